/*
 * Builds share dialogs for an activity and decides what happens when the user taps a platform.
 * Each public method creates a dialog, attaches a listener and shows it. In the listener, an
 * ordinary platform hands the UMWeb page (plus text, in the later three methods) to a ShareAction
 * that reports back through the caller's UMShareListener. SHARE_MEDIA.MORE is handled apart: it
 * opens TeacherLiveReportActivity with studio, instructor and variety ids, copies a link to the
 * clipboard, posts IsPushTrueOrFalseEvent(true) on the default EventBus, or does nothing,
 * depending on the method. Before sharing, a missing READ_EXTERNAL_STORAGE grant blocks QZONE (and
 * QQ in the later three methods) with a toast, and no permission is requested. The class keeps no
 * state between calls.
 */
package com.lornerix.wealth.view;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lornerix.wealth.model.event.IsPushTrueOrFalseEvent;
import com.lornerix.wealth.ui.activity.TeacherLiveReportActivity;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.dialog.LandscapeShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 分享帮助类
 */

public class ShareHelper {

    /***
     * 横屏分享
     * @param activity
     * @param web
     * @param content
     * @param umShareListener
     */
    public static void shsowLandscapeShare(Activity activity, UMWeb web, String content, String studioID, String instructorId,
                                           String variety, UMShareListener umShareListener) {
        // Landscape variant with a report entry: MORE packs the three ids into a Bundle under the
        // keys StudioID, InstructorID and variety, so renaming a key changes what the receiving
        // activity is given.
        LandscapeShareDialog shareDialog = new LandscapeShareDialog(activity);
        shareDialog.setOnShareListener(platformName -> {
            if (platformName.equals(SHARE_MEDIA.MORE)) {
                //点击了更多
                Bundle bundle = new Bundle();
                bundle.putString("StudioID", studioID);
                bundle.putString("InstructorID", instructorId);
                bundle.putString("variety", variety);
                UIHelper.jumpTo(activity, TeacherLiveReportActivity.class, bundle);
            } else {
                // Only QZONE is blocked when the grant is missing. For example, WEIXIN without the
                // grant still shares, while QZONE without it shows the toast and sends nothing.
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && platformName
                        .equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(activity, "没有读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    // The share text is always empty in this overload, because content is not
                    // passed along here.
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText("")
                            .share();
                }
            }
        });
        shareDialog.show();
    }

    /***
     * 横屏分享(不带举报)
     * @param activity
     * @param web
     * @param umShareListener
     */
    public static void shsowLandscapeShare(Activity activity, UMWeb web, UMShareListener umShareListener, String code) {
        // Same flow without a report entry: tapping MORE falls through both branches and does
        // nothing.
        LandscapeShareDialog shareDialog = new LandscapeShareDialog(activity);
        shareDialog.setOnShareListener(platformName -> {
            if (!platformName.equals(SHARE_MEDIA.MORE)) {
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && platformName
                        .equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(activity, "没有读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText("")
                            .share();
                }
            }
        });
        shareDialog.show();

        // Copies code exactly as given, with no fallback to web.toUrl() as showShare(activity,
        // web, listener, code) has. The handler is attached after show(), so it is only set once
        // the dialog is already on screen.
        shareDialog.setOnCopyUrlListener(() -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", code);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }


    /***
     *
     * @param activity
     * @param web
     * @param content
     * @param umShareListener
     */
    public static void showShare(Activity activity, UMWeb web, String content, String studioID, String instructorId,
                                 String variety, UMShareListener umShareListener) {
        // Portrait counterpart of the first landscape method, with the same branches for MORE and
        // for QZONE without the storage grant.
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareListener(platformName -> {
            if (platformName.equals(SHARE_MEDIA.MORE)) {
                //点击了更多
                Bundle bundle = new Bundle();
                bundle.putString("StudioID", studioID);
                bundle.putString("InstructorID", instructorId);
                bundle.putString("variety", variety);
                UIHelper.jumpTo(activity, TeacherLiveReportActivity.class, bundle);
            } else {
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && platformName
                        .equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(activity, "没有读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText("")
                            .share();
                }
            }
        });
        shareDialog.show();
        // Lets a tap outside the dialog dismiss it, which ends the flow with no share and no
        // listener call from this class.
        shareDialog.setCanceledOnTouchOutside(true);
    }

    /***
     *
     * @param activity
     * @param web
     * @param umShareListener
     * @param code
     */
    public static void showShare(Activity activity, UMWeb web, UMShareListener umShareListener, String code) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareListener(platformName -> {
            // Here MORE copies a link instead of opening a report screen.
            if (platformName.equals(SHARE_MEDIA.MORE)) {
                String shareLink;
                // TextUtils.isEmpty treats both null and "" as empty. So code = null or "" copies
                // web.toUrl(), while code = "abc123" copies "abc123".
                if (!TextUtils.isEmpty(code)) {
                    shareLink = code;
                } else {
                    shareLink = web.toUrl();
                }
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", shareLink);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            } else {
                // Only QZONE is gated here too, though this toast message is worded for QQ.
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && platformName
                        .equals(SHARE_MEDIA.QZONE)) {
                    Toast.makeText(activity, "分享到QQ需要 读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText("")
                            .share();
                }
            }
        });
        shareDialog.show();

        shareDialog.setCanceledOnTouchOutside(true);
    }

    /*复制链接到剪切板 */
    private static void clipTheLink(Context context, String linkUrl) {
        // Uses the older ClipboardManager.setText call rather than building a ClipData, so no
        // label is attached.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(linkUrl);
    }

    public static void showShareTwo(Activity activity, UMWeb web, String content, String studioID, String instructorId,
                                    String variety, UMShareListener umShareListener) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareListener(platformName -> {
            if (platformName.equals(SHARE_MEDIA.MORE)) {
                // MORE posts an IsPushTrueOrFalseEvent(true) on the default EventBus instead of
                // navigating, so whichever subscriber is registered there reacts.
                EventBus.getDefault().post(new IsPushTrueOrFalseEvent(true));
            } else {
                // The parentheses make the missing-grant check cover both QQ and QZONE: without
                // the grant either one shows the toast, and any other platform still shares.
                // Without them, the expression would read as (!granted && QZONE) || QQ, which
                // blocks QQ even when the grant is held.
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && (platformName
                        .equals
                                (SHARE_MEDIA.QZONE) || platformName.equals(SHARE_MEDIA.QQ))) {
                    Toast.makeText(activity, "分享到QQ需要 读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    // Unlike the earlier methods, content is sent as the share text.
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText(content)
                            .share();
                }
            }
        });
        shareDialog.show();
        shareDialog.setCanceledOnTouchOutside(true);
    }

    public static void showShareThree(Activity activity, UMWeb web, String content, UMShareListener umShareListener) {
        // Same logic as showShareTwo, but it uses ShareDialogThree and takes no ids.
        ShareDialogThree shareDialog = new ShareDialogThree(activity);
        shareDialog.setOnShareListener(platformName -> {
            if (platformName.equals(SHARE_MEDIA.MORE)) {
                //点击了更多
                EventBus.getDefault().post(new IsPushTrueOrFalseEvent(true));
            } else {
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && (platformName
                        .equals
                                (SHARE_MEDIA.QZONE) || platformName.equals(SHARE_MEDIA.QQ))) {
                    Toast.makeText(activity, "分享到QQ需要 读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText(content)
                            .share();
                }
            }
        });
        shareDialog.show();
        shareDialog.setCanceledOnTouchOutside(true);
    }

    public static void showShareRight(Activity activity, UMWeb web, String content, String studioID, String
            instructorId, String variety, UMShareListener umShareListener) {
        // The window is set up before show(): gravity RIGHT, zero decor padding, a fixed width of
        // 850 pixels (LayoutParams width is in pixels) and full parent height, so the dialog sits
        // against the right edge.
        ShareDialogTwo shareDialog = new ShareDialogTwo(activity);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = 850;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Same MORE event and QQ/QZONE gate as showShareTwo.
        shareDialog.setOnShareListener(platformName -> {
            if (platformName.equals(SHARE_MEDIA.MORE)) {
                //点击了更多
                EventBus.getDefault().post(new IsPushTrueOrFalseEvent(true));
            } else {
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && (platformName
                        .equals
                                (SHARE_MEDIA.QZONE) || platformName.equals(SHARE_MEDIA.QQ))) {
                    Toast.makeText(activity, "分享到QQ需要 读写手机储存权限, 请到设置中更改", Toast.LENGTH_SHORT).show();
                } else {
                    new ShareAction(activity)
                            .setPlatform(platformName)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .withText(content)
                            .share();
                }
            }
        });
        // As in the other portrait methods, closing on an outside tap is enabled after show().
        shareDialog.show();
        shareDialog.setCanceledOnTouchOutside(true);
    }
}
