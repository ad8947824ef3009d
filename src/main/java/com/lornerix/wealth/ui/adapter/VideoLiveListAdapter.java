/*
 * Binds video live rooms with a cover image, host, type, theme and online count. Status badges are
 * chosen by two tests: whether the room has a password and whether its status equals "直播中". The
 * status views are kept in fields rather than locals and are overwritten on every bind.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cunoraz.gifview.library.GifView;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.LiveListBean;

import java.util.List;

public class VideoLiveListAdapter extends BaseQuickAdapter<LiveListBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<LiveListBean.ListBean> data;
    private LinearLayout llRoomStatus;
    private GifView gifView;
    private TextView tv_live;

    public VideoLiveListAdapter(Context context, @Nullable List<LiveListBean.ListBean> data) {
        super(R.layout.adapter_videolivelist, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ListBean item) {
        ImageView ivLiveImg = helper.getView(R.id.ivLiveImg);
        TextView tvPetName = helper.getView(R.id.tvPetName);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        ImageView tvRoomStatus = helper.getView(R.id.tvRoomStatus);
        TextView tvStudioTheme = helper.getView(R.id.tvStudioTheme);
        TextView tvOnlineNum = helper.getView(R.id.tvOnlineNum);
        // These fields are reassigned for each row, so code outside convert that reads them sees
        // whichever row was bound last.
        llRoomStatus = helper.getView(R.id.llRoomStatus);
        gifView = helper.getView(R.id.gif);
        tv_live = helper.getView(R.id.tv_live);
        tvTypeName.setText(item.getTypeName());
        tvPetName.setText(item.getPetName());
        tvStudioTheme.setText(item.getStudioTheme());
        // No empty check is made here, so an empty count shows "人在线" alone and a null one shows
        // "null人在线".
        tvOnlineNum.setText(item.getVisitQuantity() + "人在线");
        // The placeholder shows while the image loads, and asBitmap keeps the loaded image static.
        Glide.with(context).load(item.getLiveImg()).asBitmap().placeholder(R.mipmap.ic_defaut_article).into(ivLiveImg);

        //有房间密码
        if (item.isHavePwd() && item.getRoomStatus().equals("直播中")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            tvRoomStatus.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.VISIBLE);
            tv_live.setVisibility(View.VISIBLE);
        } else if (!item.isHavePwd() && item.getRoomStatus().equals("直播中")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            tvRoomStatus.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            tv_live.setVisibility(View.VISIBLE);
        } else if (item.isHavePwd() && !item.getRoomStatus().equals("直播中")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            tvRoomStatus.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            tv_live.setVisibility(View.GONE);
        } else if (!item.isHavePwd() && !item.getRoomStatus().equals("直播中")) {
            // Hiding the container also hides the lock, gif and label inside it.
            llRoomStatus.setVisibility(View.GONE);
        }
    }

}
