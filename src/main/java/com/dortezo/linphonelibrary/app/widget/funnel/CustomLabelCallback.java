/*
 * Callback that draws one label's text through a LabelHelper at a position.
 */
package com.dortezo.linphonelibrary.app.widget.funnel;

public interface CustomLabelCallback {
    void drawText(LabelHelper labelHelper, int position);
}
