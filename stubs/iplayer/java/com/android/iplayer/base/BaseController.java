// Stand-in for iPlayer (not served here): the layer over a VideoPlayer that holds the control widgets and hands them its state.
package com.android.iplayer.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.iplayer.model.PlayerState;
import com.android.iplayer.widget.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class BaseController extends FrameLayout {
    private final List<BaseControlWidget> widgets = new ArrayList<>();
    private final VideoPlayer player;
    private String title = "";

    public BaseController(Context context, VideoPlayer player) {
        super(context);
        this.player = player;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    public void addControllerWidget(BaseControlWidget... controlWidgets) {
        for (BaseControlWidget widget : controlWidgets) {
            widgets.add(widget);
            widget.attach(this);
            widget.onTitle(title);
            addView(widget, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        for (BaseControlWidget widget : widgets) widget.onTitle(this.title);
    }

    public void onPlayerState(PlayerState state, String message) {
        for (BaseControlWidget widget : widgets) widget.onPlayerState(state, message);
    }

    public void onProgress(long current, long total) {
        for (BaseControlWidget widget : widgets) widget.onProgress(current, total);
    }
}
