// Stand-in for Android-PickerView (not served here): told each change of the option wheels before confirmation.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
