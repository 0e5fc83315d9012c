// Stand-in for Android-PickerView (not served here): the date-time picker; the listener gets the chosen Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        int[] min = {1900, 1, 1, 0, 0, 0};
        int[] max = {2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            NumberPicker p = addWheel();
            // With centerLabel true, the default, this stub shows no unit label at all, while the
            // library draws the label once beside the centre item and puts it on every item only
            // when centerLabel is false.
            final String label = options.centerLabel ? "" : LABELS[i];
            p.setFormatter(v -> String.format(Locale.ROOT, "%02d", v) + label);
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            p.setValue(value(i));
            p.setWrapSelectorWheel(options.cyclic[0]);
            pickers[i] = p;
        }
        NumberPicker.OnValueChangeListener dayRange = (p, o, n) -> read();
        if (pickers[0] != null) pickers[0].setOnValueChangedListener(dayRange);
        if (pickers[1] != null) pickers[1].setOnValueChangedListener(dayRange);
        read();
    }

    private int value(int i) {
        int v = calendar.get(FIELDS[i]);
        return i == 1 ? v + 1 : v;
    }

    // Takes the wheels' values into the calendar and keeps the day within the chosen month.
    private void read() {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null || i == 2) continue;
            calendar.set(FIELDS[i], i == 1 ? pickers[i].getValue() - 1 : pickers[i].getValue());
        }
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = pickers[2] != null ? pickers[2].getValue() : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (pickers[2] != null) pickers[2].setMaxValue(days);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, days));
    }

    @Override
    protected void onSubmit(View submit) {
        read();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(calendar.getTime(), submit);
    }
}
