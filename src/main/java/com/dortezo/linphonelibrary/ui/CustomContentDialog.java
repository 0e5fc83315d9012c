/*
 * A centered dialog with a title, a message and an OK button, plus a cancel button with a divider
 * unless built in single mode. The views are inflated in the constructor, so the chained setters
 * can be called straight after construction. onCreate, which runs on first show, sizes the window
 * relative to the display. Button clicks only run the listeners set by the caller.
 */
package com.dortezo.linphonelibrary.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortezo.linphonelibrary.R;

public class CustomContentDialog extends Dialog {

    Context mContext;
    private View line1;
    private TextView btn_ok;
    private TextView btn_cancel;
    private TextView title;
    private TextView editText;
    /**
     * True hides the cancel button and its divider, leaving only OK.
     */
    private boolean single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DisplayMetrics dp = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dp);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The cast truncates: on a 1080 x 1920 display the window is 810 wide and 480 high.
        layoutParams.height = (int) (dp.heightPixels * 0.25);
        layoutParams.width = (int) (dp.widthPixels * 0.75);
        getWindow().setAttributes(layoutParams);
    }


    public CustomContentDialog(Context context, boolean single) {
        super(context, R.style.CustomInputStyle);
        mContext = context;
        this.single = single;
        // Must run in the constructor so title, editText and the buttons are non-null before any
        // setter is called.
        initView();
    }

    public void initView() {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root's size from the layout is not applied; onCreate
        // sets the window size instead.
        view = inflater.inflate(R.layout.content_dialog, null);
        title = view.findViewById(R.id.title);
        editText = view.findViewById(R.id.et_input);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        line1 = view.findViewById(R.id.line1);

        if (single) {
            btn_cancel.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            btn_ok.setVisibility(View.VISIBLE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_ok.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        }
        super.setContentView(view);
    }

    /**
     * Null or empty input falls back to a default title; returns this for chaining.
     */
    public CustomContentDialog setTile(String s) {
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        } else {
            title.setText("提示");
        }
        return this;
    }

    /**
     * Null or empty input clears the message rather than keeping old text.
     */
    public CustomContentDialog setContent(String s) {
        if (!TextUtils.isEmpty(s)) {
            editText.setText(s);
        } else {
            editText.setText("");
        }
        return this;
    }

    /**
     * Null or empty input restores the default cancel label.
     */
    public CustomContentDialog setCancelText(String s) {
        if (!TextUtils.isEmpty(s)) {
            btn_cancel.setText(s);
        } else {
            btn_cancel.setText("取消");
        }
        return this;
    }

    /**
     * Null or empty input restores the default OK label.
     */
    public CustomContentDialog setOklText(String s) {
        if (!TextUtils.isEmpty(s)) {
            btn_ok.setText(s);
        } else {
            btn_ok.setText("确定");
        }
        return this;
    }

    /**
     * Returns the message TextView, typed as View.
     */
    public View getEditText() {
        return editText;
    }

    /**
     * The click does not close the dialog on its own; the listener must call dismiss if that is
     * wanted.
     */
    public void setOnSureListener(View.OnClickListener listener) {
        btn_ok.setOnClickListener(listener);
    }

    public void setOnCanlceListener(View.OnClickListener listener) {
        btn_cancel.setOnClickListener(listener);
    }

}
