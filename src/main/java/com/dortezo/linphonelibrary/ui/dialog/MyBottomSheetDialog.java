/*
 * A bottom sheet that lists titles for a single choice and passes the tapped row's position
 * straight to a listener. The titles come from the constructor and are handed to the adapter in
 * onCreate, so they must be set before the dialog is first shown. The cancel button only notifies
 * the listener, and the dialog closes only if something else dismisses it. A helper reads the
 * system status bar height, or zero if that resource is not found.
 */
package com.dortezo.linphonelibrary.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortezo.linphonelibrary.adapter.MyCommonBottomAdapter;
import com.dortezo.linphonelibrary.databinding.DialogCommonBottomLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class MyBottomSheetDialog extends BottomSheetDialog {


    /**
     * Row labels; the context-only constructor replaces them with a fresh empty list, and the
     * protected constructor keeps the initializer's empty list.
     */
    private List<String> titles=new ArrayList<>();
    private MyCommonBottomAdapter mAdapter;
    private OnItemClickListener onItemClickListener;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
        titles=new ArrayList<>();
    }

    /**
     * Takes the theme from the caller and keeps the given list as it is, so a null list would
     * reach the adapter in onCreate.
     */
    public MyBottomSheetDialog(@NonNull Context context, int theme, List<String> titles) {
        super(context, theme);
        new ArrayList<>();
        this.titles=titles;
        Log.i("11111", "MyBottomSheetDialog: ");
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface OnItemClickListener {
        /**
         * item选中监听
         */
        void onItemClick(View v, int position);

        /**
         * Called from the cancel button; the dialog itself does nothing more.
         */
        void onCanelClick();
    }

    /**
     * 获取状态栏的高度
     *
     * @param context 上下文对象
     * @return 状态栏的高度
     */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's dimen resource by name; getIdentifier returns 0 when no such
        // resource exists.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = 0;
        // A zero id means the lookup failed, so the height stays 0 instead of reading a missing
        // resource.
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStatusBarHeight(getContext());
        DialogCommonBottomLayoutBinding dialogCommonBottomLayoutBinding = DialogCommonBottomLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(dialogCommonBottomLayoutBinding.getRoot());
        Log.i("11111", "onCreate: ");

        // Stretches the window to full width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAdapter = new MyCommonBottomAdapter();
        dialogCommonBottomLayoutBinding.rvTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogCommonBottomLayoutBinding.rvTitle.setAdapter(mAdapter);
        mAdapter.setList(titles);
        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps with no listener set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });

        dialogCommonBottomLayoutBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCanelClick();
                }
            }
        });

    }


}
