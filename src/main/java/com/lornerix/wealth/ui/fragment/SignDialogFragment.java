/*
 * Shows a daily sign-in dialog: when the view is created it looks up its widgets, fires the rules
 * and sign-in requests, and draws a seven-day placeholder strip. Server replies arrive in
 * onSuccessCallBack, which picks a branch by request type. A sign-in result of "1" or "2" triggers
 * a further sign-time request, and that reply rebuilds the shared seven-entry list and redraws the
 * strip.
 */
package com.lornerix.wealth.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseDialogFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AppEverydaySignTimeBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgSignBean;
import com.lornerix.wealth.model.bean.SignRegulationBean;
import com.lornerix.wealth.model.bean.SigninBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.SigninView;

import java.util.ArrayList;

public class SignDialogFragment extends BaseDialogFragment {


    private View rootView;
    private ImageView ivDismiss;
    private TextView tvTime, tvSignNumber, tvSignRegulation;
    private SigninView signinView;
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Day entries for the SigninView, written first by initData and later rebuilt by the sign-time
     * reply; 1 marks a signed day and -1 an unsigned one.
     */
    private ArrayList<SigninBean> signinBen = new ArrayList<>();
    private SignRegulationBean signinBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sign_dialog, null);
        // initView must run before initData, because initData draws into signinView and the
        // replies write into the text views it finds.
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        // 249: sign-in rules, 95: sign-in result, 96: sign-in history
        if (reqType == 249) {

            signinBean = JsonUtils.getParseJsonToBean(data, SignRegulationBean.class);

            tvTime.setText("活动时间 : " + signinBean.getCreateTime());
            tvSignRegulation.setText(signinBean.getSignRegulation());

        } else if (reqType == 95) {

            MsgOrTextMsgSignBean msgSignBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgSignBean.class);

            // Both "1" and "2" lead to the same refresh of the sign-time data; any other message
            // only shows a failure toast.
            if (msgSignBean.getMsg().equals("1")) {
                protocol.getSignTime(callBackWealth(false, false), getUserID());
            } else if (msgSignBean.getMsg().equals("2")) {
                protocol.getSignTime(callBackWealth(false, false), getUserID());
            } else {
                showToast("签到失败");
            }
        } else if (reqType == 96) {

            AppEverydaySignTimeBean signTimeBean = JsonUtils.getParseJsonToBean(data, AppEverydaySignTimeBean.class);

            tvSignNumber.setText(signTimeBean.getSignTime());

            // Clearing drops the placeholder days from initData, so the strip keeps seven entries
            // and does not grow to fourteen.
            signinBen.clear();

            // Exactly indices 0 to 6 are read, so the reply list needs at least seven entries. For
            // example, a signed entry with integral 3 becomes SigninBean(1, "3", showTime); unlike
            // the placeholders, these labels carry no "+".
            for (int i = 0; i < 7; i++) {

                if (signTimeBean.getList().get(i).isSignStatus()) {

                    signinBen.add(new SigninBean(1, signTimeBean.getList().get(i).getIntegral() + "", signTimeBean.getList().get(i).getShowTime()));

                } else {

                    signinBen.add(new SigninBean(-1, signTimeBean.getList().get(i).getIntegral() + "", signTimeBean.getList().get(i).getShowTime()));
                }

            }

            signinView.setStepNum(signinBen);
        }
    }

    private void initListener() {

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {


        protocol.getSignRegulation(callBackWealth(false, false));

        // Both requests share one protocol instance, and their replies come back through
        // onSuccessCallBack.
        protocol.getQDAppSign(callBackWealth(false, false), getUserID());


        // Placeholder strip until the server reply arrives: day one is marked signed, and the
        // other six are marked unsigned with labels "+2" to "+7".
        signinBen.add(new SigninBean(1, "+" + "1", ""));
        signinBen.add(new SigninBean(-1, "+" + "2", ""));
        signinBen.add(new SigninBean(-1, "+" + "3", ""));
        signinBen.add(new SigninBean(-1, "+" + "4", ""));
        signinBen.add(new SigninBean(-1, "+" + "5", ""));
        signinBen.add(new SigninBean(-1, "+" + "6", ""));
        signinBen.add(new SigninBean(-1, "+" + "7", ""));
        signinView.setStepNum(signinBen);

    }

    private void initView() {

        ivDismiss = (ImageView) rootView.findViewById(R.id.ivDismiss);
        tvTime = (TextView) rootView.findViewById(R.id.tvTime);
        tvSignNumber = (TextView) rootView.findViewById(R.id.tvSignNumber);
        tvSignRegulation = (TextView) rootView.findViewById(R.id.tvSignRegulation);
        signinView = (SigninView) rootView.findViewById(R.id.signinView);
    }
}
