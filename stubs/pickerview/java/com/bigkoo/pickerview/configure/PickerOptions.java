// Stand-in for Android-PickerView (not served here): what a builder sets and a picker view shows.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String textSubmit = "确定";
    public String textCancel = "取消";
    public String textTitle = "";
    public int colorSubmit = 0xFF057DFF;
    public int colorCancel = 0xFF057DFF;
    public int colorTitle = Color.BLACK;
    public int colorBgTitle = 0xFFF5F5F5;
    public int colorBg = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    /**
     * NumberPicker wheels in this stub never read textColorOut, dividerColor, dividerType or
     * lineSpacingMultiplier, while the library's own WheelView draws with each of them.
     */
    public int textColorOut = 0xFFA8A8A8;
    public int outSideColor = 0x60000000;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public boolean[] cyclic = {false, false, false};
    public boolean centerLabel = true;
    public int[] selectOptions = {0, 0, 0};
    public boolean outSideCancelable = true;
    public boolean isDialog = false;
    public boolean restoreItem = false;
}
