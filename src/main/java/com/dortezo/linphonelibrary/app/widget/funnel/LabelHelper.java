package com.dortezo.linphonelibrary.app.widget.funnel;

/**
 * Handed to CustomLabelCallback.drawText for one item's label. The funnel chart that would create
 * it is not part of this project, and nothing calls a member of it yet.
 */
public class LabelHelper {
}
