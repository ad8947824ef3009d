/*
 * A dialog that asks for red-packet information for the current user as soon as its view is
 * created. When a type 255 response has msg "1", its textMsg is shown in tvNum. Both the close
 * icon and the finish text dismiss the dialog.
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
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.utils.JsonUtils;

public class ReadPacketDialogFragment extends BaseDialogFragment {


    private ImageView ivDismiss;
    private TextView tvNum;
    private View rootView;
    private TextView tvFinish;
    private CommonProtocol protocol;

    {
        // The instance initializer runs at construction, so protocol is ready before onCreateView
        // calls initData.
        protocol  = new CommonProtocol();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.readpacket_dialog,null);
        // initView has to come first, because initListener and the response callback use the views
        // it looks up.
        initView();
        initData();
        initListener();
        return rootView;

    }

    private void initListener() {
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
        protocol.getRedPacket(callBackWealth(false, false), getUserID());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only type 255 is handled. When msg is anything other than "1", tvNum keeps the text from
        // the layout.
        if (reqType == 255){
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg.equals("1")) {
                String textMsg = msgOrTextMsgBean.getTextMsg();
                tvNum.setText(textMsg);
            }
        }
    }

    private void initView() {
        ivDismiss = (ImageView) rootView.findViewById(R.id.ivDismiss);
        tvNum = (TextView) rootView.findViewById(R.id.tvNum);
        tvFinish = (TextView)rootView. findViewById(R.id.tvFinish);
    }
}
