/*
 * Shows a popup below an anchor view that fills the space down to the screen bottom instead of
 * covering what is above the anchor. initPopupView wraps the content in a transparent,
 * right-aligned layout, builds the window, keeps it in a static field and shows it below the
 * parent. The overridden showAsDropDown then recomputes the height. dismisspow closes that stored
 * window, so initPopupView must run first.
 */
package com.dortezo.linphonelibrary.app.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 解决PopupWindow会遮盖或工具栏的问题
 *
 * PopupWindow全屏展示
 */
public class FixPopupWindow extends PopupWindow{


    public FixPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The anchor's global visible rect gives its bottom edge on screen. With a 1920 px display
        // and an anchor ending at 300, the popup height becomes 1620 px, reaching the screen
        // bottom.
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    // 解决PopupWindow会遮盖标题栏或工具栏的问题
    public static void initPopupView(Context context, View contentView, View parentView){
        // PopupWindow 弹出窗口布局
        LinearLayout linearLayout = new LinearLayout(context);
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int windowManagerWith = windowManager.getDefaultDisplay().getWidth();
        int windowManagerHeight = windowManager.getDefaultDisplay().getHeight();
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(contentView);
        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.setBackgroundColor(Color.argb(0x00, 0, 0, 0));
        Log.e("height==", windowManagerHeight+"");
        mFixPopupWindow = new FixPopupWindow(linearLayout, windowManagerWith, windowManagerHeight);
        mFixPopupWindow.setFocusable(true);
        // A background drawable is set together with outside touchability so that touches outside
        // the window dismiss it.
        mFixPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFixPopupWindow.setOutsideTouchable(true);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFixPopupWindow.dismiss();
            }
        });
        mFixPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("pop===","1");
            }
        });
        mFixPopupWindow.showAsDropDown(parentView);
    }

    static FixPopupWindow mFixPopupWindow;
    public static void dismisspow(){
        mFixPopupWindow.dismiss();
    }
}
