// Stand-in for Android-PickerView (not served here): the wheel's divider types the pickers are given (the wheels are Android NumberPickers).
package com.contrarywind.view;

public final class WheelView {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelView() {
    }
}
