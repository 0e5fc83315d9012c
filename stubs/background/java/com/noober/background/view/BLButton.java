// Stand-in for BackgroundLibrary (not served here): an AppCompatButton that draws the background its bl_* attributes describe.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class BLButton extends AppCompatButton {
    public BLButton(Context context) {
        this(context, null);
    }

    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        BLBackground.apply(this, context, attrs);
    }
}
