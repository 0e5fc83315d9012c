// Stand-in for iPlayer (not served here): a part of a player's controller (title bar, control bar, ...), told the player's state.
package com.android.iplayer.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.iplayer.model.PlayerState;

public abstract class BaseControlWidget extends FrameLayout {
    private String target;
    protected BaseController controller;

    public BaseControlWidget(Context context) {
        super(context);
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    /** Called when the widget is added to a controller. */
    public void attach(BaseController controller) {
        this.controller = controller;
    }

    public void onTitle(String title) {
    }

    public void onPlayerState(PlayerState state, String message) {
    }

    public void onProgress(long current, long total) {
    }
}
