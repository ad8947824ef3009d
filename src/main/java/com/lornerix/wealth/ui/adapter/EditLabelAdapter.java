/*
 * Shows labels as EditText chips. In edit mode the last chip becomes a text input and all the
 * others cannot be focused or typed into. Pressing Done on non-empty text posts a
 * NewLabelEvent(true, text) on the default EventBus and clears the field, while empty text shows a
 * toast. Chips flagged as new labels show a delete icon. Taps on the chip and on the icon go to
 * the item-child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.EditLableBean;
import com.lornerix.wealth.model.event.NewLabelEvent;
import com.lornerix.wealth.view.MyToast;

import java.util.List;

import me.iwf.photopicker.event.OnItemCheckListener;

import org.greenrobot.eventbus.EventBus;

//标签适配器
public class EditLabelAdapter extends BaseQuickAdapter<EditLableBean, BaseViewHolder> {


    private int num = 1;


    private boolean isEdit;//true 是自定义编辑状态          false 非编辑状态

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Changes only the rows bound after the call, so the caller must refresh the adapter to apply
     * it.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private Activity context;
    private List<EditLableBean> mData;

    public EditLabelAdapter(@Nullable List<EditLableBean> data, Activity context) {
        super(R.layout.item_edit_label, data);
        this.context = context;
        this.mData = data;
    }

    private OnItemCheckListener onItemCheckListener = null;

    @Override
    protected void convert(BaseViewHolder viewHolder, final EditLableBean item) {
        // Runs on each bind and sets the host Activity's window to pan, not resize, when the
        // keyboard opens.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        final EditText tv_name = viewHolder.getView(R.id.et_gold);
        ImageView ivDel = viewHolder.getView(R.id.iv_del);
        viewHolder.addOnClickListener(R.id.et_gold);
        viewHolder.addOnClickListener(R.id.iv_del);
        int position = viewHolder.getPosition();
        tv_name.setText(item.getTypeName());
        tv_name.setSelected(item.isSelect());
        // Example: with 5 labels in edit mode, position 4 becomes editable and positions 0–3 stay
        // read-only.
        if (getData() != null && getData().size() > 0) {
            if (isEdit && getData().size() - 1 == position) {
                tv_name.setInputType((InputType.TYPE_CLASS_TEXT));
                tv_name.setHint("自定义,限6字");
                tv_name.setFocusable(true);

            } else {
                // TYPE_NULL with focus off means the keyboard never opens for this chip.
                tv_name.setInputType(InputType.TYPE_NULL);
                tv_name.setFocusable(false);

            }
        }

        if (item.isNewLable()) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }

        // Kept clickable so taps still reach the child click listener when the field cannot take
        // focus.
        tv_name.setClickable(true);
        //输入完成时提交新标签
        tv_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String lable = tv_name.getText().toString();
                    if (TextUtils.isEmpty(lable)) {
                        MyToast.shortToast(context, "标签内容不能为空");

                    } else {
                        EventBus.getDefault().post(new NewLabelEvent(true, lable));
                        tv_name.setText("");
                    }


                }
                // Returning false lets the framework still apply its default handling of the
                // action.
                return false;
            }
        });

    }


    public void setOnItemCheckListener(final OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }


}
