// Stand-in for iPlayer (not served here): shown when playing finished; a tap plays again from the start.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.iplayer.base.BaseControlWidget;
import com.android.iplayer.model.PlayerState;

public class ControlCompletionView extends BaseControlWidget {
    private final TextView replay;

    public ControlCompletionView(Context context) {
        super(context);
        replay = ControlToolBarView.label(context, "重新播放", 16);
        replay.setVisibility(GONE);
        replay.setOnClickListener(v -> {
            if (controller != null) controller.getPlayer().prepareAsync();
        });
        addView(replay, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        replay.setVisibility(state == PlayerState.STATE_COMPLETION ? VISIBLE : GONE);
    }
}
