// Stand-in for Android-PickerView (not served here): the one- to three-level option picker; the listener gets the chosen positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<? extends T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = items2 != null ? addWheel() : null;
        wheel3 = items3 != null ? addWheel() : null;
        fill(wheel1, names(items1), options.selectOptions[0], options.cyclic[0]);
        wheel1.setOnValueChangedListener((p, o, n) -> {
            refill2(options.restoreItem ? 0 : value(wheel2));
            changed();
        });
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> {
            refill3(options.restoreItem ? 0 : value(wheel3));
            changed();
        });
        if (wheel3 != null) wheel3.setOnValueChangedListener((p, o, n) -> changed());
        refill2(options.selectOptions[1]);
    }

    private void refill2(int selected) {
        if (wheel2 == null) return;
        fill(wheel2, names(at(items2, value(wheel1))), selected, options.cyclic[1]);
        refill3(options.selectOptions[2]);
    }

    private void refill3(int selected) {
        if (wheel3 == null) return;
        List<? extends List<? extends T>> cities = at(items3, value(wheel1));
        fill(wheel3, names(at(cities, value(wheel2))), selected, options.cyclic[2]);
    }

    private static <E> E at(List<? extends E> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    /**
     * Items show only through String.valueOf here, while the library shows getPickerViewText() for
     * items that implement its IPickerViewData.
     */
    private static String[] names(List<?> list) {
        if (list == null) return new String[0];
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(list.get(i));
        return out;
    }

    private void changed() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(value(wheel1), value(wheel2), value(wheel3));
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.optionsSelectListener != null && items1 != null && !items1.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(value(wheel1), value(wheel2), value(wheel3), submit);
        }
    }
}
