// Stand-in for iPlayer (not served here): the bar under the picture: play/pause, played time, seek bar, total time.
package com.android.iplayer.widget.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.iplayer.base.BaseControlWidget;
import com.android.iplayer.model.PlayerState;
import com.android.iplayer.utils.PlayerUtils;

public class ControlFunctionBarView extends BaseControlWidget {
    private final TextView play;
    private final TextView current;
    private final TextView total;
    private final SeekBar seekBar;
    private boolean tracking;

    public ControlFunctionBarView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        play = ControlToolBarView.label(context, "\u25B6", 16);
        play.setOnClickListener(v -> {
            if (controller != null) controller.getPlayer().togglePlay();
        });
        current = ControlToolBarView.label(context, "00:00", 12);
        total = ControlToolBarView.label(context, "00:00", 12);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser) current.setText(PlayerUtils.getInstance().stringForAudioTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                tracking = false;
                if (controller != null) controller.getPlayer().seekTo(s.getProgress());
            }
        });
        bar.addView(play);
        bar.addView(current);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(total);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** This player has no full-screen mode, so there is no full-screen button to show or hide. */
    public void enableFullScreen(boolean enable) {
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        boolean playing = state == PlayerState.STATE_PLAY || state == PlayerState.STATE_BUFFER;
        play.setText(playing ? "\u275A\u275A" : "\u25B6");
    }

    @Override
    public void onProgress(long now, long duration) {
        if (tracking) return;
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) now);
        current.setText(PlayerUtils.getInstance().stringForAudioTime(now));
        total.setText(PlayerUtils.getInstance().stringForAudioTime(duration));
    }
}
