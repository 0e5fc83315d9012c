// Stand-in for iPlayer (not served here): the gesture layer over the picture (it takes no gestures here, so taps reach the bars under it).
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControlGestureView extends BaseControlWidget {
    public ControlGestureView(Context context) {
        super(context);
    }
}
