/*
 * Base activity for full-screen pages that registers with AppManager and runs a fixed creation
 * order: initBeforeContent, setContentView(getLayoutRes()), click wiring on the content root, then
 * initView, initListener and initData. It turns BaseProtocol responses into overridable success,
 * failure and error hooks with optional toasts. Progress dialogs are kept in one map by string
 * tag, shared by showProgressDialog, dismissProgressDialog, onLoading and finish. Unlike
 * BaseActivityB it sets no orientation or status bar and has no clipboard, token, login or
 * repeat-start handling.
 */
package com.lornerix.wealth.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BaseActivityFullScreen extends AppCompatActivity implements IUIOperationTwo {
    /**
     * Progress dialogs by caller tag; showProgressDialog writes it on the UI thread,
     * dismissProgressDialog removes entries after its delay, and finish dismisses what remains;
     * onDestroy does not touch it.
     */
    private Map<String, ProgressDialog> progressDialogMap = new HashMap<>();
    protected Intent mIntent;
    protected Bundle mBundle;
    public TextView mTvMore;
    public Context mContext;
    public Intent intent;
    public String token;
    public String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);    //加入ActivityStack
        // mBundle stays null when the intent has no extras, and it is set before initBeforeContent
        // so that hook can read passed values.
        mIntent = getIntent();
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
        }
        // 如果初始化操作需要放在前面， 可以重写这个方法，比如获取页面跳转的传值，来确定界面的信息
        initBeforeContent();
        // 1. 加载布局
        setContentView(getLayoutRes());

        // 2. 查找布局中的按钮并设置点击监听
        View root = findViewById(android.R.id.content);
        // Runs after setContentView, so the content root already holds the inflated layout; this
        // activity is passed as the listener.
        Utils.findButtonAndSetOnClickListener(root, this);
        // mContext, token and uid are set after initBeforeContent, so they are still null inside
        // that hook but ready for initView, initListener and initData.
        mContext = this;
        token = com.lornerix.wealth.utils.SharedPreUtil.getToken();
        uid = com.lornerix.wealth.utils.SharedPreUtil.getUid(this, "com.elife.pocketassistedpat.login.SP_UID", null);
        // 3. 初始化控件
        initView();
        // 4. 设置监听器
        initListener();
        // 5. 初始化数据
        initData();
    }

    /**
     * 成功回调
     */
    public void onSuccessCallBack(int reqType, BaseResponse data) {
    }

    /**
     * Receives the raw string from callBackWealth; the default is a no-op.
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
     * Delegates with the default loading text "加载中".
     */
    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {
        return this.callBack("加载中", showFailToast, showErrorToast);
    }

    /**
     * msg.obj must be a BaseResponse on success and failure; the String success overload is empty,
     * so only Message-based success reaches onSuccessCallBack(int, BaseResponse).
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
                if (showFailToast) {
                    showToast(baseData.getMsg());
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                // Chooses the toast by connectivity at error time; onErrorCallBack runs whether or
                // not a toast was shown.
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
     * msg.obj must be a String. With showFailToast, failure shows the raw string as the toast.
     */
    public BaseProtocol.OnHttpCallback callBackWealth(String progressDialogMessage, boolean showFailToast, boolean showErrorToast) {
        return new BaseProtocol.OnHttpCallback() {
            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                // A non-String msg.obj throws here, before any hook runs.
                String json = (String) msg.obj;
                onSuccessCallBack(reqType, json);
            }

            @Override
            public void onHttpSuccess(int reqType, String msg) {
                onSuccessCallBack(reqType, msg);
            }

            @Override
            public void onHttpFail(int reqType, Message msg) {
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
     * 通过id获取控件的封装
     *
     * @param id 控件的id
     * @return 控件的实例
     */
    public <T> T findView(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the result is
        // assigned, and an id not in the layout gives null.
        return (T) findViewById(id);
    }

    /**
     * 打印提示
     *
     * @param text 吐司内容
     */
    public void showToast(String text) {
        // Builds a new centred Toast on each call, so earlier toasts are not cancelled.
        Toast mToast = Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT);
        // 设置toast显示的位置
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * @param message 进度内容
     */
    public void showProgressDialog(final String message, final String tag) {
        // A null or empty tag does nothing. A tag already in use gets its map entry replaced
        // without the earlier dialog being dismissed. No dialog is created once the activity is
        // finishing.
        if (!TextUtils.isEmpty(tag)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (!isFinishing()) {
                        ProgressDialog dialog = new ProgressDialog(BaseActivityFullScreen.this);
                        dialog.setMessage(message);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        progressDialogMap.put(tag, dialog);
                    }
                }
            });
        }
    }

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
        // The dialog is looked up only after 600 ms, so a dialog shown under the same tag within
        // that window is the one closed; the Handler needs a looper on the calling thread.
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
        // Only onConfirm is ever called; the negative button just closes the dialog, and nothing
        // is shown while finishing.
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
        // True only if some tracked dialog is currently showing; an empty map gives false.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // Dismisses all tracked dialogs before finishing, leaving their entries in the map.
        Set<String> keys = progressDialogMap.keySet();
        for (String key : keys) {
            ProgressDialog dialog = progressDialogMap.get(key);
            dialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Only removes the activity from AppManager; tracked dialogs are dismissed in finish
        // alone.
        super.onDestroy();
        AppManager.removeActivity(this);    //移除ActivityStack
    }

}
