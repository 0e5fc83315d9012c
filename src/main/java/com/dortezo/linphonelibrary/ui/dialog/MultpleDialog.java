/*
 * A bottom sheet that lists titles and lets the user tick several rows, keeping the ticked rows as
 * their positions written as decimal strings. The title and selection lists go in through the
 * constructor and reach the adapter only in onCreate, which runs when the dialog is first shown.
 * Tapping a row adds or removes its position in the adapter's selection list and redraws the list.
 * The next button hands that list to the listener, and the cancel button only notifies it; neither
 * handler dismisses the dialog.
 */
package com.dortezo.linphonelibrary.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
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
import com.dortezo.linphonelibrary.R;
import com.dortezo.linphonelibrary.adapter.DialogMultpleAdapter;
import com.dortezo.linphonelibrary.databinding.DialogFilterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class MultpleDialog extends BottomSheetDialog {




    /**
     * Row labels shown by the adapter; empty unless the titles constructor is used.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Positions already selected, as strings such as "0" or "3"; the two short constructors start
     * it empty.
     */
    private List<String> selListInfo;
    private DialogMultpleAdapter mAdapter;
    /**
     * Receives the cancel and next callbacks, and may be null. Row taps toggle the selection only
     * while it is set.
     */
    private OnItemClickListener onItemClickListener;

    public MultpleDialog(@NonNull Context context) {
        super(context);
        selListInfo=new ArrayList<>();
    }

    /**
     * Uses the BottomSheetDialog style and keeps both lists as given, so they must not be null by
     * the time the dialog is shown.
     */
    public MultpleDialog(@NonNull Context context, List<String> titles, List<String> selListInfo) {
        super(context, R.style.BottomSheetDialog);
        new ArrayList<>();
        this.titles=titles;
        this.selListInfo=selListInfo;
        Log.i("11111", "MyBottomSheetDialog: ");
    }

    protected MultpleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        selListInfo=new ArrayList<>();
    }

    public interface OnItemClickListener {
        /**
         * item选中监听
         */
        void onItemClick(View v, List<String> list);

        /**
         * Called from the cancel button; the dialog stays open unless the listener closes it.
         */
        void onCanelClick();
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
        DialogFilterLayoutBinding dialogFilterLayoutBinding = DialogFilterLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(dialogFilterLayoutBinding.getRoot());
        // Makes the sheet window fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAdapter = new DialogMultpleAdapter();
        dialogFilterLayoutBinding.rvTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogFilterLayoutBinding.rvTitle.setAdapter(mAdapter);
        // The selection is handed over before the titles, so it is already in place when setList
        // triggers the first draw.
        mAdapter.setItemlist(selListInfo);
        mAdapter.setList(titles);
        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onItemClickListener != null) {
                    // toggle the position in the selected list
                    if(mAdapter.getItemlist().contains(position+"")){
                        // Because the argument is a String, List.remove(Object) is called and it
                        // removes the matching entry, not the element at index position.
                        mAdapter.getItemlist().remove(position+"");
                    }else{
                        mAdapter.getItemlist().add(position+"");
                    }

                    // The whole list is redrawn so that each row can show its new state.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        dialogFilterLayoutBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCanelClick();
                }
            }
        });

        dialogFilterLayoutBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,mAdapter.getItemlist());
                }
            }
        });
        // Forces the next button visible, since this dialog needs it to report the selection.
        dialogFilterLayoutBinding.tvNext.setVisibility(View.VISIBLE);

    }


}
