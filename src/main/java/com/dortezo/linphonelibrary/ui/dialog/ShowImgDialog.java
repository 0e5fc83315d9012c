/*
 * A centered dialog that shows an image loaded from a string source, with a title and one or two
 * buttons. The layout is inflated in the constructor, where the single flag chooses the buttons,
 * so setters can be called before show. On first show, onCreate sizes the window relative to the
 * display. Title and button text fall back to fixed labels when empty, and the image is loaded
 * only for a non-empty source.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortezo.linphonelibrary.R;
import com.dortezo.linphonelibrary.app.widget.GlideEngine;

public class ShowImgDialog extends Dialog {


    /**
     * When true, only the OK button is shown; it is set before initView reads it, and later
     * changes have no effect.
     */
    private boolean single;
    Context mContext;
    private TextView btn_cancel;
    private TextView btn_ok;
    private ImageView img;
    private View line1;
    private TextView title;

    public ShowImgDialog(@NonNull Context context, boolean single) {
        super(context, R.style.CustomInputStyle);
        this.mContext = context;
        this.single = single;
        // Must follow the single assignment, because initView uses that flag to choose the
        // buttons.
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
        // Sizes the window from the display, for example 1080 × 1920 px gives an 864 px wide, 960
        // px tall dialog.
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.5);
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        this.getWindow().setAttributes(layoutParams);
    }


    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_img, null);
        this.title = (TextView) view.findViewById(R.id.title);
        img = (ImageView) view.findViewById(R.id.img);
        this.btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        this.btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        this.line1 = view.findViewById(R.id.line1);
        // Single mode hides the cancel button and its divider line, leaving OK as the only action.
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

    public ShowImgDialog setTile(String str) {
        if (!TextUtils.isEmpty(str)){
            title.setText(str);
        }else{
            // Null or empty input shows the default title "提示".
            title.setText("提示");
        }

        return this;
    }

    /**
     * The string is passed to GlideEngine.loadImage as the image source; when it is null or empty,
     * the image view keeps whatever it showed before.
     */
    public ShowImgDialog setContent(String str) {
        if (!TextUtils.isEmpty(str)) {
            GlideEngine.createGlideEngine().loadImage(mContext,str, img);
        }
        return this;
    }

    public ShowImgDialog setCancelText(String str){
        if (!TextUtils.isEmpty(str)) {
            btn_cancel.setText(str);
        } else {
            // Null or empty input shows the default cancel label "取消".
            btn_cancel.setText("取消");
        }
        return this;
    }
    public ShowImgDialog setOklText(String str){
        if (!TextUtils.isEmpty(str)) {
            btn_ok.setText(str);
        } else {
            // Null or empty input shows the default OK label "确定".
            btn_ok.setText("确定");
        }
        return this;
    }

    /**
     * Despite the name, returns the image view.
     */
    public View getEditText() {
        return img;
    }


    /**
     * Replaces any earlier OK listener; the dialog does not dismiss itself on click.
     */
    public void setOnSureListener(View.OnClickListener listener) {
        btn_ok.setOnClickListener(listener);
    }


    /**
     * Has no visible effect in single mode, where the cancel button is hidden.
     */
    public void setOnCanlceListener(View.OnClickListener listener) {
        btn_cancel.setOnClickListener(listener);
    }
}
