/*
 * Binds text live rooms, showing the theme, instructor text, host name and online count. Which
 * status badges appear depends on two facts: whether the room has a password and whether its
 * status string equals "直播中". The dislike view is hidden on every bind.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cunoraz.gifview.library.GifView;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.LiveListBean;

import java.util.List;

public class TextLiveListAdapter extends BaseQuickAdapter<LiveListBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<LiveListBean.ListBean> data;

    public TextLiveListAdapter(Context context, @Nullable List<LiveListBean.ListBean> data) {
        super(R.layout.adapter_textlivelist_live, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ListBean item) {
        LinearLayout llRoomStatus = helper.getView(R.id.llRoomStatus);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView it_lock = helper.getView(R.id.tvLock);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvName = helper.getView(R.id.tvName_text);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        TextView disLike = helper.getView(R.id.tv_video_dislike);
        GifView gif = helper.getView(R.id.gif);
        TextView tv_live = helper.getView(R.id.tv_live);
        disLike.setVisibility(View.GONE);
        tvTitle.setText(item.getStudioTheme());
        tvContent.setText(item.getAboutInstructor());
        tvName.setText(item.getPetName());
        // The concatenation belongs only to the else branch of the ternary. An empty count
        // therefore shows "0" alone, while a count of "35" shows "35人在线".
        tvNumber.setText(TextUtils.isEmpty(item.getVisitQuantity()) ? "0" : item.getVisitQuantity() + "人在线");

        // There are four cases. With a password while live, the lock, gif and live label all show.
        // Live without a password hides only the lock. A password while not live shows only the
        // lock. Otherwise the whole strip is hidden. getRoomStatus must not return null, because
        // equals is called on it.
        if (item.isHavePwd() && item.getRoomStatus().equals("直播中")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            it_lock.setVisibility(View.VISIBLE);
            gif.setVisibility(View.VISIBLE);
            tv_live.setVisibility(View.VISIBLE);
        } else if (!item.isHavePwd() && item.getRoomStatus().equals("直播中")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            it_lock.setVisibility(View.GONE);
            gif.setVisibility(View.VISIBLE);
            tv_live.setVisibility(View.VISIBLE);
        } else if (item.isHavePwd() && !item.getRoomStatus().equals("直播中")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            it_lock.setVisibility(View.VISIBLE);
            gif.setVisibility(View.GONE);
            tv_live.setVisibility(View.GONE);
        } else {
            // Only the container is hidden here. Child visibilities left over from an earlier
            // binding stay as they were, but they cannot be seen.
            llRoomStatus.setVisibility(View.GONE);
        }

    }
}
