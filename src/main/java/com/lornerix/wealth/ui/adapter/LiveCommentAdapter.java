/*
 * Binds live-room chat entries to rows. An entry whose time is empty is an ordinary message. It
 * gets a badge prefix from its grade and identity type, then the sender's name, then plain text, a
 * rounded image, or an animated image with the name above it for any other chat type. If the
 * message is empty, the row shows a join notice instead. An entry with a time shows a moderation
 * notice chosen from that value. Each bind first resets visibility, background and padding,
 * because rows are recycled. Long-pressing a text message copies it to the clipboard.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.LiveCommentBean;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.RoundTransformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播消息适配器
 */
public class LiveCommentAdapter extends BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<LiveCommentBean.ListBean> data;
    private final SimpleDateFormat formatter;
    /**
     * Pixel size sent to the CDN resize query in convert; width and heght are computed once from
     * 130 and 73 dp.
     */
    private int width = 0;
    private int heght = 0;
    /**
     * One Toast reused across long presses, so repeated copies update a single message instead of
     * queuing new ones.
     */
    private Toast mToast;


    public LiveCommentAdapter(Context context, @Nullable List<LiveCommentBean.ListBean> data) {
        super(R.layout.item_live_comment, data);
        this.context = context;
        this.data = data;
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        width = DensityUtil.dip2px(context, 130);
        heght = DensityUtil.dip2px(context, 73);
    }


    @Override
    protected void convert(BaseViewHolder helper, final LiveCommentBean.ListBean bean) {
        TextView tvMsgContent = helper.getView(R.id.tvMsgContent);
        TextView tvMsgBanned = helper.getView(R.id.tvMsgBanned);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        ImageView ivMsgPhoto = helper.getView(R.id.ivMsgPhoto);
        ImageView ivGifPhoto = helper.getView(R.id.ivGifPhoto);
        // Recycled rows keep the previous entry's visibility, background and padding, so
        // everything is put back to the plain-text layout before branching.
        ivMsgPhoto.setVisibility(View.GONE);
        tvMsgBanned.setVisibility(View.GONE);
        ivGifPhoto.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        tvMsgContent.setVisibility(View.VISIBLE);
        tvMsgContent.setBackground(null);
        tvMsgContent.setPadding(Global.dp2px(15), 0, Global.dp2px(15), 0);
        LoginUtil loginUtil = new LoginUtil(mContext);
        // The current user's id, used below to hide that user's own join notice.
        String userId = loginUtil.getUser().getUserId();
        // Empty time marks an ordinary message; any non-empty time is treated as a moderation
        // notice in the else branch.
        if (TextUtils.isEmpty(bean.getTime())) {
            tvMsgContent.setVisibility(View.VISIBLE);
            tvMsgBanned.setVisibility(View.GONE);
            // Both views are cleared because the prefix is built with append, which would
            // otherwise add to the recycled row's old text.
            tvMsgContent.setText("");
            tvUserName.setText("");
            // tvUserName gets the same prefix as tvMsgContent; it is only made visible in the
            // animated-image branch, where tvMsgContent is hidden.
            tvMsgContent.append(Utils.setGrade(context, bean.getGrade()));
            tvUserName.append(Utils.setGrade(context, bean.getGrade()));
            // Identity "4" adds the icon_genius drawable, "5" adds icon_middleman, "6" adds both,
            // and any other value adds none; a null identity type throws, because a switch on a
            // null String does.
            switch (bean.getIdentityType()) {
                case "4":
                    tvMsgContent.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_genius));
                    tvUserName.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_genius));
                    break;
                case "5":
                    tvMsgContent.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_middleman));
                    tvUserName.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_middleman));
                    break;
                case "6":
                    tvMsgContent.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_genius));
                    tvMsgContent.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_middleman));
                    tvUserName.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_genius));
                    tvUserName.append(FontUtil.addCenterDrawable(context, " ", R.drawable.icon_middleman));
                    break;
            }
            // A non-empty message is chat content; an empty one falls to the join notice below.
            if (!TextUtils.isEmpty(bean.getMsg()) && bean.getMsg().length() > 0) {
                // The sender's name is drawn in #FC3535 when their user id matches the instructor
                // id, and in #222222 otherwise.
                if (TextUtils.equals(bean.getUserId(), bean.getInstructorId())) {
                    tvMsgContent.append(FontUtil.addColor("#FC3535", bean.getPetName() + " ："));
                    tvUserName.append(FontUtil.addColor("#FC3535", bean.getPetName() + " ："));
                } else {
                    tvMsgContent.append(FontUtil.addColor("#222222", bean.getPetName() + " ："));
                    tvUserName.append(FontUtil.addColor("#222222", bean.getPetName() + " ："));
                }
                // Chat type "text" and "img" get their own layouts; anything else, null included,
                // is loaded as an animated image.
                if (TextUtils.equals("text", bean.getChatType())) {
                    ivMsgPhoto.setVisibility(View.GONE);
                    tvUserName.setVisibility(View.GONE);
                    ivGifPhoto.setVisibility(View.GONE);
                    tvMsgContent.append(FontUtil.addColor("#666666", bean.getMsg()));
                    // A non-empty type adds the bg_live_comment background and 5dp vertical
                    // padding; without one the reset values are set again.
                    if (!TextUtils.isEmpty(bean.getType())) {
                        tvMsgContent.setBackground(context.getResources().getDrawable(R.drawable.bg_live_comment));
                        tvMsgContent.setPadding(Global.dp2px(15), Global.dp2px(5), Global.dp2px(15), Global.dp2px(5));
                    } else {
                        tvMsgContent.setBackground(null);
                        tvMsgContent.setPadding(Global.dp2px(15), 0, Global.dp2px(15), 0);
                    }
                } else if (TextUtils.equals("img", bean.getChatType())) {
                    ivMsgPhoto.setVisibility(View.VISIBLE);
                    ivGifPhoto.setVisibility(View.GONE);
                    tvUserName.setVisibility(View.GONE);
                    // Only a URL that contains the CDN host and ends in .jpg or .jpeg gets a
                    // resize query. With width 260 and heght 146, "a.jpg" becomes
                    // "a.jpg?imageView2/1/w/260/h/146", and any other URL is loaded unchanged.
                    Glide.with(context).load((bean.getMsg().contains("cdn.mediahost.example") &&
                            (bean.getMsg().endsWith(".jpg") || bean.getMsg().endsWith(".jpeg"))) ?
                            bean.getMsg() + "?imageView2/1/w/" + width + "/h/" + heght : bean.getMsg()).fitCenter().bitmapTransform(new RoundTransformation(context, 4)).error(R.mipmap.ic_defaut_article).into(ivMsgPhoto);
                    // Logs the same URL that was passed to Glide.
                    Log.d("LiveCommentAdapter", (bean.getMsg().contains("cdn.mediahost.example") &&
                            (bean.getMsg().endsWith(".jpg") || bean.getMsg().endsWith(".jpeg"))) ?
                            bean.getMsg() + "?imageView2/1/w/" + width + "/h/" + heght : bean.getMsg());
                } else {
                    // The animated-image layout hides the message line, so the name prefix is
                    // shown in tvUserName above the image instead.
                    tvMsgContent.setVisibility(View.GONE);
                    ivGifPhoto.setVisibility(View.VISIBLE);
                    tvUserName.setVisibility(View.VISIBLE);
                    ivMsgPhoto.setVisibility(View.GONE);
                    Glide.with(context).load((bean.getMsg().contains("cdn.mediahost.example") &&
                            (bean.getMsg().endsWith(".jpg") || bean.getMsg().endsWith(".jpeg"))) ?
                            bean.getMsg() + "?imageView2/1/w/" + width + "/h/" + heght : bean.getMsg()).asGif().fitCenter().into(ivGifPhoto);
                    Log.d("LiveCommentAdapter", (bean.getMsg().contains("cdn.mediahost.example") &&
                            (bean.getMsg().endsWith(".jpg") || bean.getMsg().endsWith(".jpeg"))) ?
                            bean.getMsg() + "?imageView2/1/w/" + width + "/h/" + heght : bean.getMsg());

                }
            } else {
                // The current user's own join is not shown; for anyone else the notice is their
                // name followed by the grey suffix text.
                if (TextUtils.equals(bean.getUserId(), userId)) {
                    tvMsgContent.setVisibility(View.GONE);
                } else {
                    tvMsgContent.append(FontUtil.addColor("#222222", bean.getPetName()));
                    tvMsgContent.append(FontUtil.addColor("#bbbbbb", "进入直播间"));
                }
            }
            // Opens the photo viewer with a one-item list holding the raw message URL at position
            // 0, without the resize query. It is set on every ordinary-message bind, but the image
            // is only visible, and so clickable, for "img" entries.
            ivMsgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                    ArrayList<String> img = new ArrayList<>();
                    img.add(bean.getMsg());
                    listImgsSerializable.setStringList(img);
                    bundle.putSerializable("ListImgsSerializable", listImgsSerializable);
                    bundle.putInt("position", 0);
                    UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundle);
                }
            });

        } else {
            // The time value selects the notice: one value shows the muted text, another the
            // unmuted text, both after the pet name, and any other non-empty value shows the
            // generic removal text.
            tvMsgBanned.setVisibility(View.VISIBLE);
            tvMsgContent.setVisibility(View.GONE);
            if (TextUtils.equals(bean.getTime(), "禁言")) {
                tvMsgBanned.setText(bean.getPetName() + "  已被房管禁言");
            } else if (TextUtils.equals(bean.getTime(), "解除禁言")) {
                tvMsgBanned.setText(bean.getPetName() + "  已被房管解除禁言");
            } else {
                tvMsgBanned.setText("该条消息涉嫌违规已被删除");
            }
        }

        //长按监听事件
        tvMsgContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //图片不能长按
                if (TextUtils.equals("text", bean.getChatType())) {
                    // Copies the raw message as a plain-text clip; the long press does nothing for
                    // image rows.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", bean.getMsg());
                    cm.setPrimaryClip(mClipData);

                    if (mToast == null) {
                        mToast = Toast.makeText(mContext, "已复制消息", Toast.LENGTH_SHORT);
                    } else {
                        mToast.setText("已复制消息");
                    }

                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();

                }
                // The long press is never marked as consumed.
                return false;
            }
        });
    }



}
