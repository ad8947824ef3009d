/*
 * Share sheet that uses the dialog_sharetwo layout and keeps the window size its theme gives, with
 * no button hidden in code. onCreate binds each radio button to a checked-change handler. When its
 * button becomes checked and a listener is set, the handler passes the matching SHARE_MEDIA value
 * to OnShareListener and dismisses the dialog. The close text cancels the dialog. The listener can
 * be set before or after show, because each handler reads the field at tap time.
 */
package com.lornerix.wealth.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lornerix.wealth.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogTwo extends Dialog {

    private OnShareListener onShareListener;
    private RadioButton rbSina;
    private RadioButton rbQQ;
    private RadioButton rbWeixin;
    private RadioButton rbQqZone;
    private RadioButton rbLink;
    private RadioButton rbReport;

    public ShareDialogTwo(Context context) {
        super(context,R.style.AppTheme_Dialog);
    }

    public ShareDialogTwo(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setLayout call follows, so the window size comes from the AppTheme_Dialog style or
        // from the theme passed in.
        setContentView(R.layout.dialog_sharetwo);
        rbSina= (RadioButton) findViewById(R.id.rb_sina);
        rbQQ= (RadioButton) findViewById(R.id.rb_qq);
        rbWeixin= (RadioButton) findViewById(R.id.rb_weixin);
        rbQqZone= (RadioButton) findViewById(R.id.rb_qqzone);
        rbLink= (RadioButton) findViewById(R.id.rb_wechatMoments);
        // Bound to rb_report; its handler reports SHARE_MEDIA.MORE.
        rbReport= (RadioButton) findViewById(R.id.rb_report);
        rbSina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the change to checked counts, and a change to unchecked passes false and is
                // ignored; without a listener the dialog stays open.
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.SINA);
                    dismiss();
                }
            }
        });
        rbQQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.QQ);
                    dismiss();
                }
            }
        });
        rbWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.WEIXIN);
                    dismiss();
                }
            }
        });
        rbQqZone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.QZONE);
                    dismiss();
                }
            }
        });
        // rbLink is the rb_wechatMoments view and shares to WEIXIN_CIRCLE.
        rbLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    dismiss();
                }
            }
        });
        rbReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.MORE);
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs any cancel listener before the dialog is dismissed.
                cancel();
            }
        });
    }

    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }
    public interface OnShareListener{
        void operateShare(SHARE_MEDIA shareMedia);
    }
}
