/*
 * Shows a full-screen share sheet with one radio button per share target and passes the chosen
 * target to an OnShareListener as a SHARE_MEDIA value. onCreate inflates the layout, stretches the
 * window and attaches a checked-change handler to each button. Each handler calls the listener
 * only when its button becomes checked, then dismisses the dialog. The close text cancels the
 * dialog instead. The views exist only after onCreate has run, so any call that touches them must
 * come after the dialog is created.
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

public class ShareDialog extends Dialog {

    private OnShareListener onShareListener;
    private OnCopyUrlListener onCopyUrlListener;
    private RadioButton rbSina;
    private RadioButton rbQQ;
    private RadioButton rbWeixin;
    private RadioButton rbQqZone;
    private RadioButton rbLink;
    /**
     * Bound to the rb_more view and reports SHARE_MEDIA.MORE.
     */
    private RadioButton rbReport;

    public ShareDialog(Context context) {
        super(context,R.style.AppTheme_Dialog);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }
    /**
     * Hides the last button but keeps its space in the layout; rbReport is assigned in onCreate,
     * so call this only after the dialog has been created, for example after show().
     */
    public void setReportINVisibility(){
        rbReport.setVisibility(View.INVISIBLE);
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
        rbReport= (RadioButton) findViewById(R.id.rb_more);
        rbSina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only when the button turns checked, and a change to unchecked passes
                // false and is ignored; without a listener the dialog stays open.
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
        rbLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked&&onShareListener!=null){
                    // The button held as rbLink is bound to rb_wechatMoments and shares to
                    // WEIXIN_CIRCLE.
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
        // Uses cancel rather than dismiss, so a registered cancel listener also runs when the user
        // closes without sharing.
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public void setOnCopyUrlListener(OnCopyUrlListener onCopyUrlListener) {
        this.onCopyUrlListener = onCopyUrlListener;
    }
    public interface OnShareListener{
        void operateShare(SHARE_MEDIA shareMedia);
    }
    public interface OnCopyUrlListener{
        void copyUrl();
    }
}
