/*
 * A centered tip dialog built from its own layout, with a title, a message and OK and cancel
 * buttons. Button visibility is left exactly as the layout defines it. The views are inflated in
 * the constructor, so the chained setters work straight after construction. onCreate fixes only
 * the window width on first show, leaving the height unchanged.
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

public class OpenRecordTipDialog extends Dialog {

    Context mContext;
    private View line1;
    private TextView btn_ok;
    private TextView btn_cancel;
    private TextView title;
    private TextView editText;
    private boolean single = true;

    public OpenRecordTipDialog(Context context) {
        super(context, R.style.CustomInputStyle);
        mContext = context;
        // Inflates here so every view field is set before a setter can be called.
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DisplayMetrics dp = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dp);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Only the width is set, for example 810 on a 1080-pixel-wide display; the height keeps
        // the window's existing value.
        layoutParams.width = (int) (dp.widthPixels * 0.75);
        getWindow().setAttributes(layoutParams);

    }

    public void initView() {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the layout root's own size attributes are dropped.
        view = inflater.inflate(R.layout.dialog_open_record, null);
        title = view.findViewById(R.id.title);
        editText = view.findViewById(R.id.et_input);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        line1 = view.findViewById(R.id.line1);
        // No visibility changes are made here, unlike the single mode of CustomContentDialog.
        super.setContentView(view);
    }

    /**
     * Null or empty input falls back to a default title; returns this for chaining.
     */
    public OpenRecordTipDialog setTile(String s) {
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        } else {
            title.setText("提示");
        }
        return this;
    }

    /**
     * Null or empty input clears the message.
     */
    public OpenRecordTipDialog setContent(String s) {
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
    public OpenRecordTipDialog setCancelText(String s) {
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
    public OpenRecordTipDialog setOklText(String s) {
        if (!TextUtils.isEmpty(s)) {
            btn_ok.setText(s);
        } else {
            btn_ok.setText("确定");
        }
        return this;
    }

    public View getEditText() {
        return editText;
    }

    /**
     * Clicking OK only runs this listener; dismissing the dialog is up to the caller.
     */
    public void setOnSureListener(View.OnClickListener listener) {
        btn_ok.setOnClickListener(listener);
    }

    public void setOnCanlceListener(View.OnClickListener listener) {
        btn_cancel.setOnClickListener(listener);
    }

}
