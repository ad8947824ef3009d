/*
 * Shows one live room for an instructor. newInstant stores the instructor id, and onCreateView
 * binds the annotated views, looks up two groups of display views by id, then calls initView to
 * read the id and send the live room request. onSuccessCallBack parses the reply into a
 * GeniusLiveBean and fills only one group, chosen by roomType. A click on the empty-state text
 * sends the same request again.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusLiveBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.CircleImageView;

/**
 * 天才直播
 */

public class GeniusLiveFragment extends BaseFragmentButter {
    private static final String TAG = "GeniusLiveFragment";
    /**
     * Also a click target: its listener forwards to onViewClicked, which ignores it.
     */
    @Bind(R.id.vs_live)
    ViewStub vsLive;

    @Bind(R.id.vs_live_text)
    ViewStub vsLiveText;
    /**
     * Set in initView and used by Glide in onSuccessCallBack, so it must be assigned before any
     * reply arrives.
     */
    private Context context;
    private CommonProtocol protocol;

    private ImageView ivLiveCover;
    private TextView tvLiveType;
    private TextView tvLiveTittle;
    private CircleImageView ivLiveHead;
    private TextView tvLiveName;
    private TextView tvLiveDislike;
    private TextView tvLiveTime;
    private TextView tvLiveStatus;

    private CircleImageView liveTextHead;
    private TextView liveTextType;
    private TextView liveTextStatus;
    private TextView liveTextTittle;
    private TextView liveTextName;
    private TextView liveTextTime;

    /*如果这个界面没有 ，就显示为空*/
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    /**
     * getCaseRecord sets this before each request: true for a refresh, false for a next page.
     */
    boolean refresh2;


    private String instructorID;
    private String userId;
    private String type;

    /**
     * Reset to 1 on refresh and raised by one otherwise, but the live request does not send it.
     */
    int page = 1;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The id goes under the key "instructorId", the same key initView later reads from mBundle.
     */
    public static GeniusLiveFragment newInstant(@NonNull String instructorId) {
        GeniusLiveFragment f = new GeniusLiveFragment();
        Bundle b = new Bundle();
        b.putString("instructorId", instructorId);
        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genius_live, container, false);
        // Binding has to run before initView so the annotated fields are filled, while the plain
        // fields below are looked up directly on the inflated view.
        ButterKnife.bind(this, view);
        ivLiveCover = (ImageView) view.findViewById(R.id.iv_live_cover);
        tvLiveType = (TextView) view.findViewById(R.id.tv_live_type);
        tvLiveTittle = (TextView) view.findViewById(R.id.tv_live_tittle);
        ivLiveHead = (CircleImageView) view.findViewById(R.id.iv_live_head);
        tvLiveName = (TextView) view.findViewById(R.id.tv_live_name);
        tvLiveDislike = (TextView) view.findViewById(R.id.tv_live_dislike);
        tvLiveTime = (TextView) view.findViewById(R.id.tv_live_time);

        // The text group's head image and title come from the ids iv_content and tv_content.
        liveTextHead = (CircleImageView) view.findViewById(R.id.iv_content);
        liveTextType = (TextView) view.findViewById(R.id.live_text_type);
        tvLiveStatus = (TextView) view.findViewById(R.id.tv_live_status);
        liveTextStatus = (TextView) view.findViewById(R.id.live_text_status);
        liveTextTittle = (TextView) view.findViewById(R.id.tv_content);
        liveTextName = (TextView) view.findViewById(R.id.live_text_name);
        liveTextTime = (TextView) view.findViewById(R.id.tv_time);

        initView();
        return view;
    }


    public void initView() {
        // If mBundle is null, instructorID stays null and the request is still sent with it.
        context = getActivity();
        protocol = new CommonProtocol();
        if (mBundle != null) {
            instructorID = mBundle.getString("instructorId");
        }
        getCaseRecord(true);

    }

    /**
     * A refresh puts page back to 1, and otherwise it moves up by one, e.g. 3 becomes 4. Either
     * way the same live request is sent for instructorID.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getGeniusCentreLive(callBackWealth(false, false), instructorID);
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        /*天才直播*/
        if (reqType == 185) {
            // Only replies with reqType 185 are parsed here; the superclass alone sees the others.
            GeniusLiveBean geniusLive = JsonUtils.getParseJsonToBean(data, GeniusLiveBean.class);
            // A roomType of "1" fills the cover group with the image, head, name, theme, status,
            // type and time. Any other value, null included, fills the text group instead.
            if ("1".equals(geniusLive.getRoomType())) {

                // thumbnail(0.2f) first shows the image at a fifth of its size while the full one
                // loads, and a failed load shows the default article image.
                Glide.with(context).load(geniusLive.getImgUrl()).error(R.mipmap.ic_defaut_article).thumbnail(0.2f).into(ivLiveCover);
                Glide.with(context).load(geniusLive.getHeadPortrait()).error(R.mipmap.ic_default_person_head_man).into(ivLiveHead);

                tvLiveName.setText(geniusLive.getPetName());
                tvLiveTittle.setText(geniusLive.getStudioTheme());
                // This raw roomStatus is replaced a few lines below by one of two fixed labels.
                tvLiveStatus.setText(geniusLive.getRoomStatus());
                tvLiveType.setText(geniusLive.getTypeName());
                // createTime is appended after a fixed prefix.
                tvLiveTime.setText("\u76f4\u64ad\u65f6\u95f4\uff1a" + geniusLive.getCreateTime());

                // A roomStatus of "0" picks the first label, and any other value, such as "1" or
                // null, picks the second.
                if ("0".equals(geniusLive.getRoomStatus())) {
                    tvLiveStatus.setText("\u672a\u76f4\u64ad");
                } else {
                    tvLiveStatus.setText("\u6b63\u5728\u76f4\u64ad");
                }
            } else {
                Glide.with(context).load(geniusLive.getHeadPortrait()).error(R.mipmap.ic_default_person_head_man).into(liveTextHead);
                liveTextName.setText(geniusLive.getPetName());
                liveTextTittle.setText(geniusLive.getStudioTheme());
                // Same status rule as the cover group: "0" gives the first label and anything else
                // gives the second.
                if ("0".equals(geniusLive.getRoomStatus())) {
                    liveTextStatus.setText("\u672a\u76f4\u64ad");
                } else {
                    liveTextStatus.setText("\u6b63\u5728\u76f4\u64ad");
                }
                liveTextType.setText(geniusLive.getTypeName());
                liveTextTime.setText("\u76f4\u64ad\u65f6\u95f4\uff1a" + geniusLive.getCreateTime());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both stubs and tv_empty route here, but only tv_empty does anything: it repeats the request
     * as a refresh.
     */
    @OnClick({R.id.vs_live, R.id.vs_live_text, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_empty:
                getCaseRecord(true);
                break;
            default:
                break;
        }
    }
}
