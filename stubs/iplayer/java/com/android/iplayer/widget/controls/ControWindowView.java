// Stand-in for iPlayer (not served here): the small-window mode's layer (this player has no window mode, so it shows nothing).
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControlWidget;

public class ControWindowView extends BaseControlWidget {
    public ControWindowView(Context context) {
        super(context);
    }
}
