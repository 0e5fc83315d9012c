// Stand-in for iPlayer (not served here): a spinner while the media loads or buffers.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.iplayer.base.BaseControlWidget;
import com.android.iplayer.model.PlayerState;

public class ControlLoadingView extends BaseControlWidget {
    private final ProgressBar progress;

    public ControlLoadingView(Context context) {
        super(context);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        boolean loading = state == PlayerState.STATE_PREPARE || state == PlayerState.STATE_BUFFER;
        progress.setVisibility(loading ? VISIBLE : GONE);
    }
}
