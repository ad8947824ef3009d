/*
 * Drives a live-room screen. On start it asks for the instructor's live-room details for the
 * current user and keeps the type-78 reply in bean. Taps toggle the bottom menu, the message list
 * and the comment-entry panel. Two popups are opened from here: one showing the instructor's
 * profile and follow state, and one offering share and report. isOpenMenu and isShowMsg mirror the
 * visibility they control, so every change to those views must also update the flag.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentTwo;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TeacherVideoLiveDetailBean;
import com.lornerix.wealth.ui.activity.TeacherLiveReportActivity;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.WindowUtil;
import com.lornerix.wealth.view.CircleImageView;

public class WatchLiveFragment extends BaseFragmentTwo {
    private Context context;
    private CommonProtocol protocol;
    LinearLayout ll_bottom;
    LinearLayout ll_send;
    ImageView iv_menu;
    ImageView iv_send;
    ImageView iv_comment;
    ImageView iv_gif;
    ImageView iv_more;
    RecyclerView recycleview_msg;
    EditText edit_msg;
    TextView tv_send_comment;
    TextView test;
    TextView tv_show;
    /**
     * Follows whether ll_bottom is shown. Both iv_menu and iv_send change it, so the next iv_menu
     * tap always reverses the current state.
     */
    private boolean isOpenMenu = false;
    private boolean isShowTeacher = false;
    /**
     * Follows whether recycleview_msg is shown. It starts false, so the first iv_comment tap makes
     * the list visible.
     */
    private boolean isShowMsg = false;
    String head1;
    String head2;
    String head3;
    /**
     * Set only by a type-78 response and then read by both popups.
     */
    private TeacherVideoLiveDetailBean bean;
    View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watch_live;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        ll_bottom = (LinearLayout) findView(R.id.ll_bottom);
        ll_send = (LinearLayout) findView(R.id.ll_send);

        recycleview_msg = (RecyclerView) findView(R.id.recycleview_msg);
        edit_msg = (EditText) findView(R.id.edit_msg);
        tv_send_comment = (TextView) findView(R.id.tv_send_comment);

        iv_menu = (ImageView) findView(R.id.iv_menu);
        iv_send = (ImageView) findView(R.id.iv_send);
        iv_comment = (ImageView) findView(R.id.iv_comment);
        iv_gif = (ImageView) findView(R.id.iv_gif);
        iv_more = (ImageView) findView(R.id.iv_more);

        tv_show = (TextView) findView(R.id.tv_show);
    }

    @Override
    public void initListener() {
        iv_menu.setOnClickListener(this);
        iv_send.setOnClickListener(this);
        iv_comment.setOnClickListener(this);
        iv_gif.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv_show.setOnClickListener(this);
        tv_send_comment.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String userId = SharedPreUtil.getUserId();
        if(TextUtils.isEmpty(userId)){
            // An empty user id is replaced with fixed text, so the request always carries a
            // non-empty user value.
            userId="空";
        }
        // The second argument is a fixed id passed with every request.
        protocol.getInstructorLiveInfo(callBackWealth(false, false), userId, "0fe07e89-4aa5-4746-bf39-7115862c3af1");
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // bean stays null until this response is parsed. Until then the instructor popup and the
        // report action do nothing.
        if (reqType == 78) {
            bean = JsonUtils.getParseJsonToBean(data, TeacherVideoLiveDetailBean.class);
        }
    }

    @Override
    public void onClick(View v, int id) {
         switch (v.getId()){
             case R.id.tv_show:
                 setListPopupWindow();
                 break;
             case R.id.tv_send_comment:
                 // Sending only hides the entry panel again. The bottom menu stays hidden until
                 // iv_menu is tapped.
                 ll_send.setVisibility(View.GONE);
                 String s = edit_msg.getText().toString();
                 break;
             case R.id.iv_gif:
                 showToast("发送礼物");
                 break;
             case R.id.iv_send:
                 // Opening the entry panel hides the bottom menu and clears isOpenMenu, so the
                 // next iv_menu tap shows the menu again instead of hiding an already hidden bar.
                 ll_bottom.setVisibility(View.GONE);
                 isOpenMenu = false;
                 ll_send.setVisibility(View.VISIBLE);
                 break;
             case R.id.iv_comment:
                 if (isShowMsg) {
                     recycleview_msg.setVisibility(View.GONE);
                     isShowMsg = false;
                 } else {
                     recycleview_msg.setVisibility(View.VISIBLE);
                     isShowMsg = true;
                 }
                 break;
             case R.id.iv_more:
                 showMorePupwindow();
                 break;
             case R.id.iv_menu:
                 if (isOpenMenu) {
                     ll_bottom.setVisibility(View.GONE);
                     isOpenMenu = false;
                 } else {
                     ll_bottom.setVisibility(View.VISIBLE);
                     isOpenMenu = true;
                 }
                 break;
         }
    }

    /**
     * 讲师信息弹窗
     */
    private void setListPopupWindow() {
        if (bean == null) return;


        // This does nothing until the type-78 response has set bean, because name, fans, visit
        // count, attention flag and head are all read from it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_fragment_watch_live_popupwindow, null, false);
        CircleImageView iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
        CircleImageView iv_person1 = (CircleImageView) view.findViewById(R.id.iv_person1);
        CircleImageView iv_person2 = (CircleImageView) view.findViewById(R.id.iv_person2);
        CircleImageView iv_person3 = (CircleImageView) view.findViewById(R.id.iv_person3);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_fan_num = (TextView) view.findViewById(R.id.tv_fan_num);
        TextView tv_person_funnum = (TextView) view.findViewById(R.id.tv_person_funnum);
        TextView tv_change_attention = (TextView) view.findViewById(R.id.tv_change_attention);
        ImageView iv_select = (ImageView) view.findViewById(R.id.iv_select);
        LinearLayout ll_attention= (LinearLayout) view.findViewById(R.id.ll_attention);
        tv_name.setText(bean.getName());
        // Fan count and visit count are put into labels as they are. The visit count goes through
        // string concatenation, so it becomes text whatever its type.
        tv_fan_num.setText("粉丝数：" + bean.getFans() + "人");
        tv_person_funnum.setText(bean.getVisitQuantity() + "");
        String isConcern = bean.getInstructorAttention();
        // Only the exact value "1" shows the followed state: gray border, black text and the
        // followed icon. Any other value shows the follow prompt in the primary color with a
        // yellow border.
        if(isConcern.equals("1")){
            iv_select.setBackgroundResource(R.mipmap.ic_attention);
            ll_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
            tv_change_attention.setText("已关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
            tv_change_attention.setText("关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ll_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
        }

        // The instructor head comes from bean, while the three smaller avatars come from the
        // head1–head3 fields.
        Glide.with(context).load(bean.getHead()).into(iv_head);

        Glide.with(context).load(head1).into(iv_person1);
        Glide.with(context).load(head2).into(iv_person2);
        Glide.with(context).load(head3).into(iv_person3);
        // The popup spans the full screen width and wraps its content height. The focusable flag,
        // together with setOutsideTouchable, lets a tap outside close it.
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowUtil.getInstance().getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        int[] position = new int[2];
        tv_show.getLocationOnScreen(position);
        // Shown at the top-left corner of the screen, anchored to tv_show only to get its window.
        popupWindow.showAtLocation(tv_show, Gravity.NO_GRAVITY, 0, 0);
    }



    /**
     * Builds the share/report popup and shows it centered above iv_more. Report is ignored until
     * bean has been loaded, because it needs the studio and instructor ids.
     */
    private void showMorePupwindow() {


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_fragment_watch_live_morepopwindow, null, false);
        TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
        TextView tv_report = (TextView) view.findViewById(R.id.tv_report);

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("StudioID", bean.getStudioID());
                bundle.putString("InstructorID", bean.getInstructorID());
                bundle.putString("variety", "直播室");
                // Passes the studio and instructor ids from bean together with a fixed variety
                // label.
                UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("分享");
            }
        });
        // Measuring with unspecified specs gives the popup's natural size before it is shown. That
        // size is needed to place it, since a wrap-content popup has no size yet.
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        int[] position = new int[2];
        iv_more.getLocationOnScreen(position);
        // Centers the popup over iv_more and puts its bottom edge on the icon's top. For example,
        // with the icon at x=900, icon width 60, popup width 200, the x is 900+30−100=830. With
        // the icon at y=1700 and popup height 150, the y is 1700−150=1550.
        popupWindow.showAtLocation(iv_more, Gravity.NO_GRAVITY, position[0] + iv_more.getWidth() / 2 - width / 2, position[1] - height);
    }
}
