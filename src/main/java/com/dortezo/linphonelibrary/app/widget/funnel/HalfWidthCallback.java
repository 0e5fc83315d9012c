/*
 * Strategy that returns a half width from a maximum value, item count and index.
 */
package com.dortezo.linphonelibrary.app.widget.funnel;

public interface HalfWidthCallback {
        float getHalfStrategy(float maxValue, int count, int index);
    }
