/*
 * Base activity that, on creation, registers itself with AppManager, locks portrait and snapshots
 * the intent extras, stored token and uid. It turns BaseProtocol responses into overridable
 * onSuccessCallBack, onFailCallBack and onErrorCallBack hooks, with optional toasts. Progress
 * dialogs are kept in one map by string tag, which showProgressDialog, dismissProgressDialog,
 * onLoading, finish and onDestroy all share. Each resume checks the clipboard for shared course
 * text and offers to open the match. Each activity start passes through checkDoubleClick, which
 * drops a repeat start of the same target within 500 ms.
 */
package com.lornerix.wealth.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.ResultListBean;
import com.lornerix.wealth.model.bean.SearchResult;
import com.lornerix.wealth.model.bean.TokenBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.StatusBarUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseActivityB extends AppCompatActivity implements IUIOperationB {
    /**
     * Progress dialogs by caller-chosen tag; the show methods write it inside runOnUiThread,
     * dismissProgressDialog removes entries after its delay, and finish and onDestroy dismiss
     * whatever is still held.
     */
    private Map<String, ProgressDialog> progressDialogMap = new HashMap<>();
    protected Intent mIntent;
    protected Bundle mBundle;
    public TextView mTvMore;
    public Context mContext;
    public Intent intent;
    public String token;
    public String uid;
    /**
     * Target of the last accepted or rejected start and its uptime in milliseconds; both are read
     * and overwritten only by checkDoubleClick.
     */
    private String mActivityJumpTag;
    private long mClickTime;
    private Toast mToast;

    /**
     * No layout is set here, so subclasses call setContentView themselves after super.onCreate;
     * every subclass gets the portrait request and the translucent status bar call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);    //加入ActivityStack
        final Global global = new Global();
        global.init(this);
        StatusBarUtil.setTranslate(this, false);
        //强制使用竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // mBundle stays null when the intent carries no extras, so subclasses must null-check it
        // before reading values.
        mIntent = getIntent();
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
        }
        mContext = this;
        // token and uid are read once per creation; a token saved later by toGetToken does not
        // update this field.
        token = com.lornerix.wealth.utils.SharedPreUtil.getToken();
        uid = com.lornerix.wealth.utils.SharedPreUtil.getUid(this, "com.elife.pocketassistedpat.login.SP_UID", null);
    }

    /**
     * 设置返回键
     *
     * @param toolbar 标题栏
     */
    protected void showBackIcon(Toolbar toolbar) {
        // The toolbar must contain a view with id back_bar, otherwise findViewById returns null
        // and setting the listener throws.
        toolbar.findViewById(R.id.back_bar)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }

    /**
     * 成功回调
     */
    public void onSuccessCallBack(int reqType, BaseResponse data) {
    }

    /**
     * Receives the raw response string from callBackWealth; the default does nothing, so
     * subclasses override only the hooks they need.
     */
    public void onSuccessCallBack(int reqType, String data) {
    }

    /**
     * 失败回调
     */
    public void onFailCallBack(int reqType, Message msg) {
    }

    public void onFailCallBack(int reqType, String data) {
    }

    /**
     * 错误回调
     */
    public void onErrorCallBack(int reqType, Throwable error) {
    }

    public void onErrorCallBack(int reqType, String data) {
    }

    /**
     * Delegates with the default loading text "加载中" as the message argument.
     */
    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {
        return this.callBack("加载中", showFailToast, showErrorToast);
    }

    /**
     * The returned callback casts msg.obj to BaseResponse on success and failure, so a different
     * payload throws ClassCastException before any hook runs; its String success overload is
     * empty, so only Message-based success reaches onSuccessCallBack(int, BaseResponse).
     */
    public BaseProtocol.OnHttpCallback callBack(String ProgressDialogMessage, boolean showFailToast, boolean showErrorToast) {
        return new BaseProtocol.OnHttpCallback() {
            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                BaseResponse baseData = (BaseResponse) msg.obj;
                onSuccessCallBack(reqType, baseData);
            }

            @Override
            public void onHttpSuccess(int reqType, String msg) {

            }

            @Override
            public void onHttpFail(int reqType, Message msg) {
                BaseResponse baseData = (BaseResponse) msg.obj;
                // The server's message is toasted first, then the hook always runs, whether or not
                // the toast was shown.
                if (showFailToast) {
                    showToast(baseData.getMsg());
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                // The toast text depends on connectivity at error time: a connected device gets
                // request_error_message, a disconnected one net_no_connected_message;
                // onErrorCallBack runs in both cases.
                if (showErrorToast) {
                    if (NetworkState.networkConnected(mContext)) {
                        showToast(getString(R.string.request_error_message));
                    } else {
                        showToast(getString(R.string.net_no_connected_message));
                    }
                }
                onErrorCallBack(reqType, error);
            }
        };
    }

    /**
     * 返回字符串结果的回调
     *
     * @param showFailToast  失败时是否吐司
     * @param showErrorToast 出错时是否吐司
     * @return 回调
     */
    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        // Passes an empty progress message.
        return this.callBackWealth("", showFailToast, showErrorToast);
    }

    /**
     * Expects msg.obj to be a String. Both success overloads reach onSuccessCallBack(int, String),
     * and on failure, with showFailToast, the raw string is shown as the toast.
     */
    public BaseProtocol.OnHttpCallback callBackWealth(String progressDialogMessage, boolean showFailToast, boolean showErrorToast) {
        return new BaseProtocol.OnHttpCallback() {
            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                String json = (String) msg.obj;
                onSuccessCallBack(reqType, json);
            }

            @Override
            public void onHttpSuccess(int reqType, String msg) {
                onSuccessCallBack(reqType, msg);
            }

            @Override
            public void onHttpFail(int reqType, Message msg) {
                // A non-String msg.obj throws here, before the toast or the failure hook.
                String json = (String) msg.obj;
                if (showFailToast) {
                    showToast(json);
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                if (showErrorToast) {
                    if (NetworkState.networkConnected(mContext)) {
                        showToast(getString(R.string.request_error_message));
                    } else {
                        showToast(getString(R.string.net_no_connected_message));
                    }
                }
                onErrorCallBack(reqType, error);
            }
        };
    }

    /**
     * 打印提示
     *
     * @param text 吐司内容
     */
    public void showToast(String text) {
        // A new Toast is built on each call and the mToast field is not touched, so earlier toasts
        // are not cancelled and rapid calls queue one after another.
        Toast mToast = Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT);
        // 设置toast显示的位置
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * 不可以取消的进度条
     *
     * @param message 进度内容
     */
    public void showProgressDialog(final String message, final String tag) {
        // A null or empty tag does nothing, since dialogs are found again only by tag;
        // runOnUiThread lets worker threads call this, and no dialog is created once the activity
        // is finishing.
        if (!TextUtils.isEmpty(tag)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (!isFinishing()) {
                        ProgressDialog dialog = new ProgressDialog(BaseActivityB.this);
                        dialog.setMessage(message);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        // The new dialog is shown before any earlier one under the same tag is
                        // dismissed, so each tag maps to at most one live dialog: show("A","t")
                        // then show("B","t") dismisses A and leaves t mapped to B.
                        ProgressDialog previous = progressDialogMap.get(tag);
                        if (previous != null) {
                            previous.dismiss();
                        }
                        progressDialogMap.put(tag, dialog);
                    }
                }
            });
        }
    }

    /**
     * 可取消的进度条
     *
     * @param message //内容
     * @param tag     //唯一标识
     */
    public void showProgressDialogOutDimiss(final String message, final String tag) {
        // Back press and outside touch close this dialog without removing its map entry; onLoading
        // still ignores it because it checks isShowing. A tag already in use keeps its earlier
        // dialog on screen while the map entry moves to the new one.
        if (!TextUtils.isEmpty(tag)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (!isFinishing()) {
                        ProgressDialog dialog = new ProgressDialog(BaseActivityB.this);
                        dialog.setMessage(message);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                        progressDialogMap.put(tag, dialog);
                    }
                }
            });
        }
    }

    /**
     * No-op title hooks for subclasses to override.
     */
    protected void setPageTitle(String title) {
    }

    protected void setPageTitle(String title, String more) {
    }

    /**
     * 消除进度条显示
     *
     * @param tag
     */
    public void dismissProgressDialog(final String tag) {
        // new Handler() binds to the calling thread's looper, so callers need a thread that has
        // one. The lookup happens when the 600 ms delay ends, not now: dismiss("t") at 0 ms
        // followed by show("X","t") at 100 ms closes X at 600 ms. The entry is removed even when
        // the activity is finishing.
        if (!TextUtils.isEmpty(tag)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (progressDialogMap.containsKey(tag)) {
                        ProgressDialog dialog = progressDialogMap.get(tag);
                        if (dialog != null && !isFinishing()) {
                            dialog.dismiss();
                        }
                        progressDialogMap.remove(tag);
                    }
                }
            }, 600);
        }
    }

    /**
     * 自定义提示
     *
     * @param title
     * @param message
     * @param listener
     */
    public void showDialog(String title, String message, final OnDialogClickListener listener) {
        // The negative button has no listener, so this method only ever calls onConfirm; nothing
        // is shown once the activity is finishing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * showDialog calls only onConfirm; onCancel is never called from this class.
     */
    public interface OnDialogClickListener {
        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public void showDialog(String title, String message) {
        showDialog(title, message, null);
    }

    public void showDialog(String message) {
        // Uses an empty title.
        showDialog("", message, null);
    }

    /**
     * 界面跳转
     *
     * @param _class 目标页面
     */
    public void startActivity(Class<? extends Activity> _class) {
        UIHelper.jumpTo(this, _class);
    }

    /**
     * 界面传值
     *
     * @param _class 目标页面
     * @param bundle 数据
     */
    public void startActivity(Class<? extends Activity> _class, Bundle bundle) {
        UIHelper.jumpTo(this, _class, bundle);
    }

    /**
     * 判断是否在加载
     *
     * @return true 加载中/ false 无进度条
     */
    public boolean onLoading() {
        // True when any tracked dialog is on screen; an empty map, or entries whose dialogs were
        // cancelled by the user, give false.
        Set<String> keys = progressDialogMap.keySet();
        for (String key : keys) {
            ProgressDialog dialog = progressDialogMap.get(key);
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Only clipboard text containing "jxba" starts a search, sending the
        // current user ID (an empty string when logged out) and the clipboard text as the query.
        final String searchContent = Utils.getClipboardContent(this);
        if (searchContent.contains("jxba")) {
            CommonProtocol protocol = new CommonProtocol();
            protocol.getSearchArticle(new BaseProtocol.OnHttpCallback() {
                @Override
                public void onHttpSuccess(int reqType, Message msg) {
                }

                @Override
                public void onHttpSuccess(int reqType, String data) {
                    ResultListBean resultList = JsonUtils.getParseJsonToBean(data, ResultListBean.class);
                    List<SearchResult> searchResultList = resultList.getList();
                    // Only a response of type "0" with a non-empty list prompts, and only its
                    // first result is offered. The clipboard is cleared first, so the same text
                    // does not prompt again on the next resume. Failures and errors are ignored
                    // without feedback.
                    if ("0".equals(resultList.getType()) && searchResultList != null && searchResultList.size() > 0) {
                        Utils.removeClipboardContent(mContext);
                        toShowDelMsg("是否要打开分享的课程《" + searchResultList.get(0).getTitle() + "》", searchResultList.get(0).getId(), searchContent);
                    }
                }

                @Override
                public void onHttpFail(int reqType, Message msg) {
                }

                @Override
                public void onHttpError(int reqType, Throwable error) {
                }
            }, getUserID(), searchContent, 10, 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // Dismisses every tracked dialog before the window goes away; the entries stay in the map
        // and are dismissed again in onDestroy.
        Set<String> keys = progressDialogMap.keySet();
        for (String key : keys) {
            ProgressDialog dialog = progressDialogMap.get(key);
            dialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing again after super.onDestroy also covers destruction that did not go through
        // finish; the activity is then removed from AppManager.
        Set<String> keys = progressDialogMap.keySet();
        for (String key : keys) {
            ProgressDialog dialog = progressDialogMap.get(key);
            dialog.dismiss();
        }
        AppManager.removeActivity(this);    //移除ActivityStack
    }

    /**
     * 判断token是否存在
     *
     * @return
     */
    public boolean isHaveToken() {
        // When the flag is false this only starts an asynchronous fetch and reads the flag again
        // at once, so it returns true only if toGetToken has already stored a token.
        if (!SharedPreUtil.getIsHaveToken()) {
            toGetToken();
        }
        return SharedPreUtil.getIsHaveToken();
    }

    /**
     * 获取TOKEN
     */
    private void toGetToken() {
        // On success the access token is parsed with Gson and stored, and the flag is set; on
        // failure or error the flag stays false, so the next isHaveToken call fetches again.
        CommonProtocol protocol = new CommonProtocol();
        protocol.getToken(new BaseProtocol.OnHttpCallback() {
            @Override
            public void onHttpSuccess(int reqType, Message msg) {

            }

            @Override
            public void onHttpSuccess(int reqType, String data) {
                Gson gson = new Gson();
                TokenBean bean = gson.fromJson(data, TokenBean.class);
                SharedPreUtil.saveToken(bean.getAccess_token());
                SharedPreUtil.saveIsHaveToken(true);
            }

            @Override
            public void onHttpFail(int reqType, Message msg) {

            }

            @Override
            public void onHttpError(int reqType, Throwable error) {

            }
        });
    }


    /**
     * 获取用户信息
     */
    public LoginDataBean getUserInfo() {
        // Uses the activity as the context, while getUserID uses the application context.
        LoginUtil util = new LoginUtil(this);
        return util.getUser();
    }

    /**
     * 判断是否登录的方式
     *
     * @return
     */
    public boolean isLoginAndLogin() {
        //判断是否登录  是否重新登陆
        if (isLogin()) {
            return true;
        } else {
            // When not logged in, LoginActivity opens with the extra "LoginGetData" and false is
            // returned, so callers should stop the action that needed a login.
            Bundle bundle = new Bundle();
            bundle.putString("LoginGetData", "LoginGetData");
            UIHelper.jumpTo(this, LoginActivity.class, bundle);
        }
        return false;
    }

    /**
     * 是否已经登录了
     *
     * @return
     */
    public boolean isLogin() {
        // Logged in means a non-empty stored user ID.
        String userID = getUserID();
        return !TextUtils.isEmpty(userID);
    }

    /**
     * 获取用户ID
     *
     * @return
     */
    public String getUserID() {
        // Returns an empty string rather than null when no user or no user ID is stored, which
        // lets isLogin test it with isEmpty.
        LoginUtil util = new LoginUtil(getApplicationContext());
        LoginDataBean user = util.getUser();
        if (user != null) {
            if (user.getUserId() != null) {
                return user.getUserId();
            }
        }
        return "";
    }

    @Override
    public Resources getResources() {//还原字体大小
        // Every call updates the Resources with a default Configuration, which sets font scale
        // back to 1 along with the other configuration fields, so text sizes ignore the system
        // font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 提示是否打开分享的课程
     *
     * @param msg 内容
     */
    private void toShowDelMsg(String msg, final String id, final String code) {
        // Confirm opens AlbumDetailActivity with the result id, the user ID read at click time,
        // and the clipboard text as "code". Cancel or an outside touch only closes the dialog.
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(this);
        builder_exit.setMessage("" + msg);
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("userID", getUserID());
                bundle.putString("code", code);
                UIHelper.jumpTo(mContext, AlbumDetailActivity.class, bundle);
                dialog.dismiss();
            }
        });
        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }

    /**
     * 防止重复点击
     *
     * @param intent
     * @param requestCode
     * @param options
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity also routes through this method, so plain starts are filtered
        // too; a rejected start is dropped with no feedback.
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /*
     * 判断是不是在规定时间内二次启动同一个Activity
     */
    protected boolean checkDoubleClick(Intent intent) {
        // The target is the component class name, else the action; an intent with neither always
        // passes and leaves the state unchanged. The time is updated even on a rejection: starts
        // of X at 1000, 1300 and 1900 ms are accepted, rejected (1000 >= 800), then accepted (1300
        // < 1400). A different target always passes and becomes the new tag.
        String tag;
        boolean result = true;
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            return true;
        }
        if (tag.equals(mActivityJumpTag)) {
            long currentClickTime = SystemClock.uptimeMillis();
            if (mClickTime >= currentClickTime - 500) {
                result = false; // 认为是这500毫秒内二次启动同一个Activity，抛弃掉第二次的请求
            }
        }
        mActivityJumpTag = tag;
        mClickTime = SystemClock.uptimeMillis();
        return result;
    }

}
