/*
 * Full-screen share picker in which six radio buttons each map a tap to one action, and the dialog
 * then closes. Five of them pass a SHARE_MEDIA target to the OnShareListener, while rbMore calls
 * the copy-URL listener instead. The listeners are plain fields read at tap time, so they may be
 * set before or after show(). The button fields exist only once onCreate has run, and
 * setReportINVisibility relies on that.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LandscapeShareDialog extends Dialog {

    /**
     * Receives the platform choice from five of the buttons; when it is null those buttons still
     * become checked but nothing is shared and the dialog stays open.
     */
    private OnShareListener onShareListener;
    private RadioButton rbMore;
    private RadioButton rbSina;
    private RadioButton rbQQ;
    private RadioButton rbWeixin;
    private RadioButton rbQqZone;
    private RadioButton rbLink;
    /**
     * Typed as ShareDialog.OnCopyUrlListener, so setOnCopyUrlListener takes that interface rather
     * than the one nested in this class; only rbMore reads it.
     */
    private ShareDialog.OnCopyUrlListener onCopyUrlListener;

    public LandscapeShareDialog(@NonNull Context context) {
        // Uses the app's AppTheme_Dialog style; the other constructor lets the caller pick the
        // theme instead.
        super(context, R.style.AppTheme_Dialog);
    }

    public LandscapeShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }



    /**
     * Hides rbMore but keeps its space in the row (INVISIBLE, not GONE); rbMore is assigned in
     * onCreate, so call this only after the dialog has been created, for example after show().
     */
    public void setReportINVisibility(){
        rbMore.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_landscape_share);
        // Applied after setContentView so the window covers the whole screen instead of wrapping
        // the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rbSina = (RadioButton) findViewById(R.id.rb_sina);
        rbQQ = (RadioButton) findViewById(R.id.rb_qq);
        rbWeixin = (RadioButton) findViewById(R.id.rb_weixin);
        rbQqZone = (RadioButton) findViewById(R.id.rb_qqzone);
        rbLink = (RadioButton) findViewById(R.id.rb_wechatMoments);
        rbMore = (RadioButton) findViewById(R.id.rb_more);

        // Each handler acts only on the change to checked, so tapping a button that is already
        // checked fires nothing new; dismiss runs only when a listener was present to receive the
        // choice.
        rbSina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onShareListener != null) {
                        onShareListener.operateShare(SHARE_MEDIA.SINA);
                        dismiss();
                    }
                }
            }
        });

        rbQQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onShareListener != null) {
                        onShareListener.operateShare(SHARE_MEDIA.QQ);
                        dismiss();
                    }
                }
            }
        });

        rbWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onShareListener != null) {
                        onShareListener.operateShare(SHARE_MEDIA.WEIXIN);
                        dismiss();
                    }

                }
            }
        });

        rbQqZone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onShareListener != null) {
                        onShareListener.operateShare(SHARE_MEDIA.QZONE);
                        dismiss();
                    }

                }
            }
        });

        // rbLink, found by rb_wechatMoments, shares to SHARE_MEDIA.WEIXIN_CIRCLE rather than
        // copying anything.
        rbLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onShareListener != null) {
                        onShareListener.operateShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                        dismiss();
                    }

                }
            }
        });

        // Unlike the other five, rbMore ignores onShareListener and calls copyUrl, so it has an
        // effect only after setOnCopyUrlListener.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onCopyUrlListener != null) {
                        onCopyUrlListener.copyUrl();
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * share listener
     */
    public interface OnShareListener {
        void operateShare(SHARE_MEDIA media);
    }

    /**
     * copy url
     */
    public interface OnCopyUrlListener {
        void copyUrl();
    }

    public void setOnCopyUrlListener(ShareDialog.OnCopyUrlListener onCopyUrlListener) {
        this.onCopyUrlListener = onCopyUrlListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }
}
