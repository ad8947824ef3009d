/*
 * Base screen that fixes the activity to portrait, registers it with AppManager and hands
 * subclasses the launch extras, stored token and uid before calling their initView, initListener
 * and initData hooks in that order. The two callback factories turn BaseProtocol results into the
 * overridable onSuccessCallBack, onFailCallBack and onErrorCallBack hooks, optionally toasting
 * first. Progress dialogs are tracked by tag in one map shared by the show, dismiss, onLoading,
 * finish and onDestroy paths. The remaining helpers wrap toasts, confirm dialogs, navigation
 * through UIHelper, token fetching and reading the logged-in user.
 */
package com.lornerix.wealth.base;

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
import com.lornerix.wealth.model.bean.TokenBean;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.StatusBarUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;


public abstract class BaseActivity extends AppCompatActivity implements IUIOperation{


    /**
     * Not assigned in this class; the launch intent is kept in mIntent.
     */
    public Intent intent;
    public Context mContext;
    /**
     * Both are read once in onCreate, so a token saved later (for example by isHaveToken) is not
     * seen here until the activity is recreated.
     */
    public String token,uid;

    public TextView mTvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        StatusBarUtil.setTranslate(this,false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The intent and its extras are captured before setContentView and the subclass hooks, so
        // initView, initListener and initData can read mBundle, which stays null when there is no
        // intent or it carries no extras.
        mIntent = getIntent();
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
        }
        setContentView(getLayoutRes());
        View root = findViewById(android.R.id.content);
        // Passes this activity as the click handler for buttons found under the content root, so
        // it must come after setContentView has inflated the layout.
        Utils.findButtonAndSetOnClickListener(root,this);
        mContext = this;
        token = SharedPreUtil.getToken();
        uid = SharedPreUtil.getUid(BaseActivity.this, "com.elife.pocketassistedpat.login.SP_UID", null);

        // The subclass hooks run last, after mContext, token and uid are set.
        initView();
        initListener();
        initData();
    }

    protected void showBackIcon(Toolbar toolbar){
        toolbar.findViewById(R.id.back_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Empty defaults; subclasses override only the overloads matching the callback factory they
     * use.
     */
    public void onSuccessCallBack(int reqType, BaseResponse data) {}

    public void onSuccessCallBack(int reqType, String data) {}

    public void onFailCallBack(int reqType, Message msg) {}

    public void onFailCallBack(int reqType, String data) {}


    public void onErrorCallBack(int reqType, Throwable error) {}

    public void onErrorCallBack(int reqType, String data) {

    };


    /**
     * Maps a caller-chosen tag to its progress dialog; only showProgressDialog replaces and
     * dismisses an older dialog under the same tag.
     */
    private Map<String, ProgressDialog> progressDialogMap = new HashMap<>();
    /**
     * Uses a default loading text and delegates to the three-argument overload.
     */
    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {
        return callBack("加载中", showFailToast, showErrorToast);
    }

    /**
     * Builds a callback for requests whose result is a BaseResponse in msg.obj; a success
     * delivered as a plain String is ignored here, so such requests should use callBackWealth.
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
                // Requests using callBack must put a BaseResponse in msg.obj. With showFailToast its
                // message is shown before the subclass hook runs.
                BaseResponse baseData = (BaseResponse) msg.obj;
                if (showFailToast) {
                    showToast(baseData.getMsg());
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                // Picks the toast text by connectivity: a generic request error when a network is
                // connected, otherwise a no-network message; the subclass hook runs either way.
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

    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        return callBackWealth("", showFailToast, showErrorToast);
    }


    /**
     * Variant for requests whose payload is a raw String; both success overloads forward to
     * onSuccessCallBack(int, String).
     */
    public BaseProtocol.OnHttpCallback callBackWealth(String ProgressDialogMessage, boolean showFailToast, boolean showErrorToast) {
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
                // msg.obj must be a String here, and with showFailToast the raw string itself
                // becomes the toast text.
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
     * 实例化控件
     * @see {@link #findViewById(int)}
     * <p>
     *     不指明具体类型，则需强转
     *     return (T) findViewById(id);
     * </p>
     */
    public <T> T findView(int id){
        return (T) findViewById(id);
    }

    /**
     * Shows a short toast centred on screen, using mContext set in onCreate.
     */
    public void showToast(String text) {
        Toast mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void showProgressDialog(final String message, final String tag) {
        // An empty or null tag makes the call a no-op, since the dialog could never be found again
        // to dismiss it.
        if (!TextUtils.isEmpty(tag)) {
            // Posting to the UI thread lets callers request a dialog from background threads; the
            // isFinishing check avoids showing a window on an activity that is closing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        ProgressDialog dialog = new ProgressDialog(BaseActivity.this);
                        dialog.setMessage(message);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Reusing a tag dismisses the earlier dialog and replaces the map entry,
                        // so only the newest dialog under that tag remains.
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
     * Same as showProgressDialog but the dialog can be cancelled by back or an outside touch, and
     * an existing dialog under the same tag is simply overwritten in the map without being
     * dismissed.
     */
    public void showProgressDialogOutDimiss(final String message, final String tag) {
        if (!TextUtils.isEmpty(tag)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        ProgressDialog dialog = new ProgressDialog(BaseActivity.this);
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

    protected void setPageTitle(String title){

    };

    protected void setPageTitle(String title,String more) {

    }

    /**
     * Dismisses and forgets the dialog for a tag after 600 ms; the Handler binds to the calling
     * thread's Looper, so the call must come from a thread that has one, normally the UI thread.
     */
    public void dismissProgressDialog(final String tag) {
        if (!TextUtils.isEmpty(tag)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An unknown tag does nothing; the entry is removed even when the activity is
                    // finishing and the dialog is left undismissed.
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
     * The positive button calls listener.onConfirm if a listener is given; the negative button has
     * no listener, so onCancel is never invoked from this dialog.
     */
    public void showDialog(String title, String message, final OnDialogClickListener listener) {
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

        // Skips showing while finishing, since attaching a dialog to a closing activity would
        // fail.
        if (!isFinishing()) {
            builder.create().show();
        }
    }


    public void showDialog(String title, String message) {
        showDialog(title, message, null);
    }

    public void showDialog(String message) {
        // Shows the message with an empty title and no confirm listener.
        showDialog("", message, null);
    }


    public void startActivity(Class<? extends Activity> _class){
        UIHelper.jumpTo(this, _class);
    }


    public void startActivity(Class<? extends Activity> _class, Bundle bundle){
        UIHelper.jumpTo(this, _class, bundle);

    }

    /**
     * Returns true if any tracked progress dialog is currently visible, for example [loading:
     * showing, save: hidden] gives true.
     */
    public boolean onLoading() {
        for (String key : progressDialogMap.keySet()) {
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // Dismisses every tracked dialog before the activity finishes so none outlives its window.
        for (String key : progressDialogMap.keySet()) {
            ProgressDialog dialog = progressDialogMap.get(key);
            dialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same cleanup repeats here for activities destroyed without finish, followed by
        // unregistering from AppManager.
        for (String key : progressDialogMap.keySet()) {
            ProgressDialog dialog = progressDialogMap.get(key);
            dialog.dismiss();
        }
        AppManager.removeActivity(this);
    }

    /**
     * Requests a token only when the stored flag is false; on success the access token and the
     * flag are saved. The result is the flag as read after the request is issued, so it is true
     * only if a token had already been saved by then.
     */
    public boolean isHaveToken() {

        CommonProtocol protocol = new CommonProtocol();
        if (!SharedPreUtil.getIsHaveToken()) {
            protocol.getToken(new BaseProtocol.OnHttpCallback() {
                @Override
                public void onHttpSuccess(int reqType, Message msg) {

                }

                @Override
                public void onHttpSuccess(int reqType, String data) {
                    Gson gson = new Gson();
                    // The response body is parsed as TokenBean and only its access_token is kept.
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
        if (SharedPreUtil.getIsHaveToken()) {
            return true;
        }
        return false;
    }

    /**
     * 使用默认配置，不受系统字体大小设置影响
     */
    @Override
    public Resources getResources() {
        // Resetting the configuration to defaults on every lookup keeps the font scale at 1.0, so
        // text size ignores the system font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public LoginDataBean getUserInfo(){
        LoginUtil loginUtil = new LoginUtil(this);
        return loginUtil.getUser();
    }
    /**
     * Dereferences the user returned by LoginUtil directly, so it expects a logged-in user to be
     * stored.
     */
    public String getUserID(){
        LoginUtil loginUtil = new LoginUtil(this);
        LoginDataBean loginDataBean = loginUtil.getUser();
        return loginDataBean.getUserId();
    }


    /**
     * Callback for showDialog's confirm button; onConfirm receives the dialog being clicked.
     */
    public interface OnDialogClickListener {
        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }


    protected Bundle mBundle;

    protected Intent mIntent;

}
