/*
 * A centered prompt dialog with a title, a text body and OK and cancel buttons. Its layout is
 * inflated and set in the constructor, so the chainable text setters and the click setters work
 * before show. onCreate only sizes the window, which happens on the first show. Empty text falls
 * back to fixed labels for the title and buttons, while empty body text is simply cleared.
 */
package com.dortezo.linphonelibrary.ui.dialog;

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

import androidx.annotation.NonNull;

import com.dortezo.linphonelibrary.R;

public class OpenRecordTipDialog extends Dialog {


    private boolean single = true;
    Context mContext;
    private TextView btn_cancel;
    private TextView btn_ok;
    private TextView editText;
    private View line1;
    private TextView title;

    public OpenRecordTipDialog(@NonNull Context context) {
        super(context, R.style.CustomInputStyle);
        this.mContext = context;
        // Inflating here, not in onCreate, means the view fields are filled before any setter is
        // called.
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindow()
            .getWindowManager()
            .getDefaultDisplay()
            .getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Uses 75% of the display width, so a 1080 px wide screen gives an 810 px dialog; the
        // height is left as the layout sets it.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.75);
        this.getWindow().setAttributes(layoutParams);
    }


    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_record, null);
        this.title = (TextView) view.findViewById(R.id.title);
        editText = (TextView) view.findViewById(R.id.et_input);
        this.btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        this.btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        this.line1 = view.findViewById(R.id.line1);

        super.setContentView(view);

    }

    /**
     * Null or empty input shows the default title "提示".
     */
    public OpenRecordTipDialog setTile(String str) {
        if (!TextUtils.isEmpty(str)){
            title.setText(str);
        }else{
            title.setText("提示");
        }

        return this;
    }

    public OpenRecordTipDialog setContent(String str) {
        if (!TextUtils.isEmpty(str)) {
            editText.setText(str);
        } else {
            // Null or empty input clears any earlier body text.
            editText.setText("");
        }
        return this;
    }

    public OpenRecordTipDialog setCancelText(String str){
        if (!TextUtils.isEmpty(str)) {
            btn_cancel.setText(str);
        } else {
            // Null or empty input shows the default cancel label "取消".
            btn_cancel.setText("取消");
        }
        return this;
    }
    public OpenRecordTipDialog setOklText(String str){
        if (!TextUtils.isEmpty(str)) {
            btn_ok.setText(str);
        } else {
            // Null or empty input shows the default OK label "确定".
            btn_ok.setText("确定");
        }
        return this;
    }

    /**
     * Returns the body text view from the et_input id.
     */
    public View getEditText() {
        return editText;
    }


    /**
     * Replaces any earlier OK click listener, and the dialog does not dismiss itself on this
     * click.
     */
    public void setOnSureListener(View.OnClickListener listener) {
        btn_ok.setOnClickListener(listener);
    }


    /**
     * Replaces any earlier cancel click listener; closing the dialog is up to the listener.
     */
    public void setOnCanlceListener(View.OnClickListener listener) {
        btn_cancel.setOnClickListener(listener);
    }
}
