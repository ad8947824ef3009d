/*
 * Binds the entries of a teacher's game detail feed. Each entry has VIP gating, support and oppose
 * controls, a view count and an optional image grid. For every bound row, convert builds a new
 * TeacherGameDeticalRecycleSubAdapter from the comma-separated image paths and attaches a
 * three-column grid. Tapping an image posts a TeacherGameDetailVolumeEvent on the default EventBus
 * and opens BigPhotoViewActivity at that image. It then raises the row's view count locally and
 * rebinds the list. Support, oppose, reward and VIP taps are only registered here and are handled
 * by the listener set with setOnItemChildClickListener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherGameDetailListBean;
import com.lornerix.wealth.model.event.TeacherGameDetailVolumeEvent;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherGameDetailRecycleAdapter extends BaseQuickAdapter<TeacherGameDetailListBean, BaseViewHolder> {

    private List<TeacherGameDetailListBean> mData;
    private Context context;

    public TeacherGameDetailRecycleAdapter(@Nullable List<TeacherGameDetailListBean> data, Context context) {
        super(R.layout.item_activity_teachergamedetail_adapter_two, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherGameDetailListBean item) {
        LinearLayout ll_vip = helper.getView(R.id.ll_vip);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // When vipOperation is true, the content shows and ll_vip is hidden. When it is false,
        // only ll_vip shows: the rest of the row is still bound but not visible.
        boolean vipOperation = item.isVipOperation();
        if (vipOperation){
            ll_vip.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
        }else{
            ll_vip.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        }
        LinearLayout agreeUpView = helper.getView(R.id.ll_agree_up);
        LinearLayout agreeDownView = helper.getView(R.id.ll_agree_down);

        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView rewardView = helper.getView(R.id.iv_reward);

        ImageView iv_unsupport = helper.getView(R.id.iv_unsupport);
        ImageView iv_support = helper.getView(R.id.iv_support);
        // A state of "1" highlights support and "2" highlights oppose. Any other value, such as
        // "0", leaves both icons in their off state.
        String state = item.getSupportState();
        if (state.equals("1")){
            iv_support.setBackgroundResource(R.mipmap.ic_teacher_agree);
            iv_unsupport.setBackgroundResource(R.mipmap.ic_teacher_unsupport_no);

        }else if (state.equals("2")){
            iv_support.setBackgroundResource(R.mipmap.ic_teacher_disagree);
            iv_unsupport.setBackgroundResource(R.mipmap.ic_teacher_unsupport_yes);

        }else{
            iv_support.setBackgroundResource(R.mipmap.ic_teacher_disagree);
            iv_unsupport.setBackgroundResource(R.mipmap.ic_teacher_unsupport_no);

        }
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_agree_down = helper.getView(R.id.tv_agree_down);
        TextView tv_agree_up = helper.getView(R.id.tv_agree_up);
        RecyclerView recycleview = helper.getView(R.id.recycleview);
        String imgPath = item.getImgPath();
        // imgPath is comma-separated. For example, "a.jpg,b.jpg" gives two grid cells. A string
        // with no comma gives one entry, and an empty string or one made of commas gives none.
        String[] split = imgPath.split(",");
        if (!imgPath.isEmpty() && split.length>0){
            List<String> img = new ArrayList<>();
            for (String s:split) {
                img.add(s);
            }
            recycleview.setVisibility(View.VISIBLE);
            TeacherGameDeticalRecycleSubAdapter adapter = new TeacherGameDeticalRecycleSubAdapter(img, context);
            // Three columns, so five images lay out as a row of three and a row of two.
            recycleview.setLayoutManager(new GridLayoutManager(context,3));
            recycleview.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // This event is posted for every child tap in the grid, before the view id is
                    // checked, and carries the id of this detail entry.
                    EventBus.getDefault().post(new TeacherGameDetailVolumeEvent(true,item.getId()));
                    switch (view.getId()){
                        case R.id.iv_img:
                            // The viewer receives the whole image list under
                            // "ListImgsSerializable" and the tapped index under "position".
                            Bundle bundle = new Bundle();
                            ListImgsSerializable listImgs = new ListImgsSerializable();
                            listImgs.setStringList(img);
                            bundle.putSerializable("ListImgsSerializable", listImgs);
                            bundle.putInt("position", position);
                            UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundle);
                            break;
                    }
                    // The count is raised only in the bean this adapter holds. For example, a
                    // volume of 7 becomes 8 and the label reads 8 followed by the suffix.
                    // notifyDataSetChanged then rebinds every row, which builds new sub adapters
                    // for all the grids.
                    item.setVolume(item.getVolume()+1);
                    tv_read_num.setText(item.getVolume() + "次浏览");
                    notifyDataSetChanged();

                }
            });
        } else {
            recycleview.setVisibility(View.GONE);
        }

        tv_time.setText(item.getTime());
        // The view count is shown as the number followed by a fixed suffix.
        tv_read_num.setText(item.getVolume() + "次浏览");
        tv_agree_up.setText(item.getSupport());
        tv_agree_down.setText(item.getUnSupport());
        tv_content.setText(item.getIntroduce());
        // These four ids are forwarded to the item-child click listener. The image grid uses its
        // own listener, set above.
        helper.addOnClickListener(R.id.ll_agree_up);
        helper.addOnClickListener(R.id.iv_reward);
        helper.addOnClickListener(R.id.ll_agree_down);
        helper.addOnClickListener(R.id.ll_vip);

    }
}
