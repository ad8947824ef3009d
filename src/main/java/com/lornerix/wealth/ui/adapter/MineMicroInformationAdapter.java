/*
 * Fills one row of item_mine_microinformation for each micro-information post: message text,
 * formatted creation time, an optional Glide image and a like counter. The photo and the like
 * counter are registered as child click targets, so the host handles image taps and likes through
 * the adapter's child click listener. The like counter's selected state carries the post's support
 * status.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.MineMicroInformationBean;
import com.lornerix.wealth.utils.DateUtil;

import java.util.List;

public class MineMicroInformationAdapter extends BaseQuickAdapter<MineMicroInformationBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<MineMicroInformationBean.ListBean> data;

    public MineMicroInformationAdapter(Context context,@Nullable List<MineMicroInformationBean.ListBean> data) {
        super(R.layout.item_mine_microinformation,data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineMicroInformationBean.ListBean listBean) {
        ImageView ivPhoto = baseViewHolder.getView(R.id.ivPhoto);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);
        TextView tvNumber = baseViewHolder.getView(R.id.tvNumber);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);

        tvContent.setText(listBean.getMsg());
        // Slashes become dashes before DateUtil.transSameDayTime formats the time. There is no
        // empty check here, so getCreateTime() must not be null.
        tvTime.setText(DateUtil.transSameDayTime(listBean.getCreateTime().replace("/","-")));

        // The photo is reset before the image-URL check, so a recycled row never keeps the
        // previous post's visibility.
        ivPhoto.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(listBean.getImgUrl())){
            ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(context).load(listBean.getImgUrl()).asBitmap().into(ivPhoto);
        }else {
            ivPhoto.setVisibility(View.GONE);
        }

        // A positive count shows the number, so 3 shows "3". Zero or a negative count shows 赞
        // instead.
        if (listBean.getSupportCount() > 0) {
            tvNumber.setText("" + listBean.getSupportCount());
        } else {
            tvNumber.setText("赞");
        }

        // The selected state follows the post's support status, so state-based styling on tvNumber
        // can change with it.
        tvNumber.setSelected(listBean.isSupportStatus());
        baseViewHolder.addOnClickListener(R.id.ivPhoto);
        baseViewHolder.addOnClickListener(R.id.tvNumber);
    }
}
