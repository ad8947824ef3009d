/*
 * Dialog that lists strings in a vertical RecyclerView, with an optional message line and a cancel
 * button. The adapter is built in the constructor, so items can be added, set or removed before
 * the dialog is shown. The message is read only in onCreate. Picking a row passes the view, the
 * item text and its position to OnChooseListener, and the dialog stays open.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.adapter.SingleChooseAdapter;

import java.util.List;

public class SingleChooseDialog extends Dialog {

    private TextView tvCancle;
    private RecyclerView listView;
    private LayoutInflater inflater;
    private SingleChooseAdapter adapter;

    private String message;

    private TextView tvMessage;

    private OnChooseListener onChooseListener;

    public SingleChooseDialog(Context context) {
        this(context, R.style.AppTheme_Dialog);
    }

    public SingleChooseDialog(Context context, int theme) {
        super(context, theme);

        inflater = LayoutInflater.from(context);
        // Starts with no data, so the list is empty until addItem, addItems or setItems supply
        // strings.
        adapter = new SingleChooseAdapter(null,context);
    }

    public void setMessage(String message){
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_single_choose);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tvCancle = findViewById(R.id.tv_cancle);
        tvMessage = findViewById(R.id.tv_message);
        listView =  findViewById(R.id.lv_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onChooseListener != null){
                    // The item is passed on as its toString() text, together with its adapter
                    // position.
                    onChooseListener.onChoose(view,adapter.getItem(position).toString(),position);
                }
            }
        });

        // A null or empty message hides the line entirely instead of showing an empty row.
        if(!TextUtils.isEmpty(message)){
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }else{
            tvMessage.setVisibility(View.GONE);
        }

        listView.setAdapter(adapter);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void addItem(String text){
        adapter.addData(text);
    }

    public void addItems(List<String> texts){
        adapter.addData(texts);
    }

    public void setItems(List<String> texts){
        adapter.setNewData(texts);
    }

    /**
     * Removes the item at this index; the items after it move up one position.
     */
    public void removeItem(int position){
        adapter.remove(position);
    }

    public OnChooseListener getOnChooseListener() {
        return onChooseListener;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener{
        void onChoose(View view,String text,int position);
    }
}
