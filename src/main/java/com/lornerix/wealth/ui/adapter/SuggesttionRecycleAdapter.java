/*
 * Shows an image grid with an optional trailing add cell. num is 1 while that cell is shown and 0
 * once it is hidden, getItemCount adds num to the base count, and getItemViewType gives the last
 * position type 666. onBindViewHolder binds that cell itself and passes all other positions to the
 * base adapter, which calls convert. addData hides the cell once the total reaches three images,
 * and setSign followed by getData turns it back on.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.LoadImgUtil;

import java.util.Collection;
import java.util.List;

public class SuggesttionRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int num = 1;
    private boolean sign = false;

    public SuggesttionRecycleAdapter(String tip) {
        super(R.layout.item_activity_suggestion_adapter_imgs, null);
        if (super.getItemCount() == 3) {
            num = 0;
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends String> newData) {
        super.addData(newData);
        if (null != newData) {
            if (newData.size() == 3) {
                num = 0;
                notifyDataSetChanged();
            } else if (newData.size() > 0 && newData.size() != 3) {
                // Example: one image is held and two are added. The batch size is 2 but the total
                // is 3, so the add cell is hidden and the list is refreshed.
                int itemCount = super.getItemCount();
                if (itemCount == 3) {
                    num = 0;
                    notifyDataSetChanged();
                }

            } else {
                num = 1;
            }
        }

    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    @NonNull
    @Override
    public List<String> getData() {
        // getData does not refresh the list itself, so the restored add cell appears only on the
        // next notify.
        if (sign) {
            num = 1;
            sign = false;
        }
        return super.getData();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == 666) {
            holder.addOnClickListener(R.id.ll_content)
                    .setVisible(R.id.iv_icon, false)
                    .setVisible(R.id.iv_add, true);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        LoadImgUtil.setLocalImgGlide(mContext, R.mipmap.default_image, item, iv);
        helper.setVisible(R.id.iv_icon, true)
                .setVisible(R.id.iv_add, false)
                .addOnClickListener(R.id.ll_content);

    }


    @Override
    public int getItemCount() {
        return super.getItemCount() + num;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: num is 1 with two images, giving a count of 3. Position 2 is the add cell, and
        // positions 0 and 1 are images.
        return ((num == 1) && ((position + 1) == getItemCount()))
                ? 666 : super.getItemViewType(position);
    }
}
