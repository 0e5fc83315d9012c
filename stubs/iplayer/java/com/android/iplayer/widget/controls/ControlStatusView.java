// Stand-in for iPlayer (not served here): shown when playing failed; a tap tries again.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.iplayer.base.BaseControlWidget;
import com.android.iplayer.model.PlayerState;

public class ControlStatusView extends BaseControlWidget {
    private final TextView status;

    public ControlStatusView(Context context) {
        super(context);
        status = ControlToolBarView.label(context, "播放失败，点击重试", 14);
        status.setVisibility(GONE);
        status.setOnClickListener(v -> {
            if (controller != null) controller.getPlayer().prepareAsync();
        });
        addView(status, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        status.setVisibility(state == PlayerState.STATE_ERROR ? VISIBLE : GONE);
    }
}
