// Stand-in for Android-PickerView (not served here): the settings both picker builders share.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions options = new PickerOptions();

    public B setSubmitText(String text) { options.textSubmit = text; return (B) this; }
    public B setCancelText(String text) { options.textCancel = text; return (B) this; }
    public B setTitleText(String text) { options.textTitle = text; return (B) this; }
    public B setSubmitColor(int color) { options.colorSubmit = color; return (B) this; }
    public B setCancelColor(int color) { options.colorCancel = color; return (B) this; }
    public B setTitleColor(int color) { options.colorTitle = color; return (B) this; }
    public B setTitleBgColor(int color) { options.colorBgTitle = color; return (B) this; }
    public B setBgColor(int color) { options.colorBg = color; return (B) this; }
    public B setSubCalSize(int sp) { options.textSizeSubmitCancel = sp; return (B) this; }
    public B setTitleSize(int sp) { options.textSizeTitle = sp; return (B) this; }
    public B setContentTextSize(int sp) { options.textSizeContent = sp; return (B) this; }
    public B setTextColorCenter(int color) { options.textColorCenter = color; return (B) this; }
    public B setTextColorOut(int color) { options.textColorOut = color; return (B) this; }
    public B setOutSideColor(int color) { options.outSideColor = color; return (B) this; }
    public B setDividerColor(int color) { options.dividerColor = color; return (B) this; }
    public B setDividerType(WheelView.DividerType type) { options.dividerType = type; return (B) this; }
    public B setLineSpacingMultiplier(float m) { options.lineSpacingMultiplier = m; return (B) this; }
    public B isCenterLabel(boolean center) { options.centerLabel = center; return (B) this; }
    public B setOutSideCancelable(boolean cancelable) { options.outSideCancelable = cancelable; return (B) this; }
    public B isDialog(boolean dialog) { options.isDialog = dialog; return (B) this; }
}
