/*
 * Full-screen share sheet like ShareDialog, except that the report button is always hidden and
 * there is no copy-link hook. onCreate inflates dialog_share, fills the screen, binds the five
 * share buttons plus the hidden one, and attaches a checked-change handler to each. When a button
 * becomes checked and a listener is set, the matching SHARE_MEDIA value goes to OnShareListener
 * and the dialog dismisses; the close text cancels it.
 */
package com.lornerix.wealth.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lornerix.wealth.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogThree extends Dialog {

    private OnShareListener onShareListener;
    private RadioButton rbSina;
    private RadioButton rbQQ;
    private RadioButton rbWeixin;
    private RadioButton rbQqZone;
    private RadioButton rbLink;
    private RadioButton rbReport;

    public ShareDialogThree(Context context) {
        super(context,R.style.AppTheme_Dialog);
    }

    public ShareDialogThree(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rbSina= (RadioButton) findViewById(R.id.rb_sina);
        rbQQ= (RadioButton) findViewById(R.id.rb_qq);
        rbWeixin= (RadioButton) findViewById(R.id.rb_weixin);
        rbQqZone= (RadioButton) findViewById(R.id.rb_qqzone);
        rbLink= (RadioButton) findViewById(R.id.rb_wechatMoments);
        // Looks up rb_report, not the rb_more id that ShareDialog uses, in the same dialog_share
        // layout.
        rbReport= (RadioButton) findViewById(R.id.rb_report);
        // INVISIBLE rather than GONE keeps the button's slot, so the other buttons stay where they
        // are.
        rbReport.setVisibility(View.INVISIBLE);
        rbSina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires only on the change to checked; with no listener the tap neither shares nor
                // closes the dialog.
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
        // rbLink maps to the rb_wechatMoments view and shares to WEIXIN_CIRCLE.
        rbLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    onShareListener.operateShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    dismiss();
                }
            }
        });
        // Still wired even though the button is invisible; an invisible view receives no taps, so
        // this fires only if the button is made visible again or checked in code.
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
                // cancel also runs any cancel listener before dismissing.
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
