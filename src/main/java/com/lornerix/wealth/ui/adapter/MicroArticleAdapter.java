/*
 * Binds micro-article feed rows: author avatar, name, level, identity badges, time, text, risk
 * hint, an optional image and a footer. The footer is either a like counter or a labeled link
 * button, chosen by the item's types value. Each bind reads the logged-in user through LoginUtil
 * and shows the withdraw button only when that user is the item's instructor and
 * DateUtil.transTimeMM accepts the creation time. Clicks on five child views are registered so the
 * host listener can handle link, like, avatar, withdraw and image taps.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MicroArticleBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

/**
 * @describe 微文章适配器
 */
public class MicroArticleAdapter extends BaseQuickAdapter<MicroArticleBean, BaseViewHolder> {

    /**
     * The view fields are reassigned at the start of every convert and hold the views of the row
     * most recently bound.
     */
    private List<MicroArticleBean> mData;
    private Context context;
    private TextView tvContent;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvLv;
    private ImageView tvRole;
    private ImageView ivHead;
    private TextView tvMicroType;
    private TextView tvPraise;
    private TextView tvRiskTip;
    private TextView tvWithdrow;
    private ImageView ivMicro;
    private View viewLine;
    private int num = 1;
    private TextView tvVideoDislike;

    public MicroArticleAdapter(@Nullable List<MicroArticleBean> data, Context context) {
        super(R.layout.item_micro_article_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroArticleBean item) {
        tvContent = helper.getView(R.id.tv_content);
        tvName = helper.getView(R.id.tv_name);
        tvTime = helper.getView(R.id.tv_time);
        tvLv = helper.getView(R.id.tv_lv);
        tvRole = helper.getView(R.id.tv_role);
        ImageView tvRoleGenius = helper.getView(R.id.tv_role_genius);
        ivHead = helper.getView(R.id.iv_head);
        viewLine = helper.getView(R.id.view_line);
        tvMicroType = helper.getView(R.id.tv_micro_type);
        tvPraise = helper.getView(R.id.tv_praise);
        ivMicro = helper.getView(R.id.iv_micro);
        tvWithdrow = helper.getView(R.id.tv_withdraw);
        tvRiskTip = helper.getView(R.id.tv_risk_tip);
        tvName.setText(item.getPetName());
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvContent.setText(item.getMsg());
        // The grade is prefixed literally, so a grade of 3 renders as "LV.3".
        tvLv.setText("LV." + item.getGrade());
        // Identity type "4" shows the genius badge, "5" shows the role badge and "6" shows both.
        // Other values hide both badges.
        tvRoleGenius.setVisibility(View.GONE);
        tvRole.setVisibility(View.GONE);
        // This is a switch on a String, so a null identity type throws NullPointerException. Both
        // badges were hidden just above, so any value without a case leaves them hidden.
        switch (item.getIdentityType()) {
            case "4"://天才
                tvRoleGenius.setVisibility(View.VISIBLE);
                break;
            case "5":
                tvRole.setVisibility(View.VISIBLE);
                break;
            case "6"://双料
                tvRoleGenius.setVisibility(View.VISIBLE);
                tvRole.setVisibility(View.VISIBLE);
                break;
        }
        // The current user is read on every bind. Its user id is compared with the item's
        // instructor id to decide withdraw visibility.
        LoginUtil util = new LoginUtil(context);
        LoginDataBean user = util.getUser();
        String userId = user.getUserId();
        tvRiskTip.setText(item.getRiskHint());
        // The withdraw button needs two conditions: transTimeMM must return true for the creation
        // time, and the item's instructor id must equal the logged-in user's id. Every other
        // combination sets GONE, so a recycled row does not keep a button it showed before.
        if (DateUtil.transTimeMM(item.getCreateTime())) { //撤回按钮
            if (item.getInstructorId().equals(userId)) {
                tvWithdrow.setVisibility(View.VISIBLE);
            } else {
                tvWithdrow.setVisibility(View.GONE);
            }
        } else {//不能撤回
            tvWithdrow.setVisibility(View.GONE);
        }
        // Type "0" shows only the like counter. Types "1", "2" and "3" hide the counter and show
        // the divider and the link button, with "2" and "3" sharing the same label.
        switch (item.getTypes()) {
            case "0"://点赞
                tvMicroType.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                tvPraise.setVisibility(View.VISIBLE);
                // A support count of 12 renders as "12", and a count of 0 shows the "赞" label
                // instead.
                if (item.getSupportCount() > 0) {
                    tvPraise.setText("" + item.getSupportCount());
                } else {
                    tvPraise.setText("赞");
                }
                // The selected state follows isSupportStatus, so the like view reflects whether
                // this item is already supported.
                tvPraise.setSelected(item.isSupportStatus());
                break;
            case "1"://进入文章页面
                tvMicroType.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvPraise.setVisibility(View.GONE);
                tvMicroType.setText("阅读文章");
                break;
            case "2"://进入直播室
                tvMicroType.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvPraise.setVisibility(View.GONE);
                tvMicroType.setText("进入直播室");
                break;
            case "3"://进入直播室
                tvMicroType.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvPraise.setVisibility(View.GONE);
                tvMicroType.setText("进入直播室");
                break;
        }
        // The image view is shown only when an image URL is present, and it is hidden otherwise so
        // recycled rows drop an earlier image.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(context).load(item.getImgUrl()).asBitmap().into(ivMicro);
            ivMicro.setVisibility(View.VISIBLE);
        } else {
            ivMicro.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man)
                .into(ivHead);
        // These child ids are registered so the base adapter routes their taps to the host's
        // child-click listener.
        helper.addOnClickListener(R.id.tv_micro_type);
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_withdraw);
        helper.addOnClickListener(R.id.iv_micro);

    }

}
