/*
 * Base activity that locks portrait orientation and registers itself with AppManager for its
 * lifetime. It reads the launching intent's extras, inflates the subclass layout, then runs the
 * subclass hooks initBeforeContent, initView, initListener and initData in that order. HTTP
 * results come through callback objects from callBack or callBackWealth, which can toast failures
 * and then route to overridable hooks keyed by request type. Progress dialogs are kept in a map
 * under a caller-chosen tag so each can be dismissed on its own, and finish and onDestroy dismiss
 * every dialog still in the map.
 */
package com.lornerix.wealth.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivityTwo extends AppCompatActivity implements IUIOperationTwo {

    protected Bundle mBundle;

    protected Intent mIntent;
    public Intent intent;

    public TextView mTvMore;

    private Map<String, ProgressDialog> progressDialogMap = new HashMap<>();

    public Context mContext;

    public String token,uid;

    /**
     * initBeforeContent runs before setContentView so it can prepare anything the layout needs.
     * Click wiring must follow setContentView because it walks the inflated views. mContext, token
     * and uid are set before initView so every later hook can use them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mIntent = getIntent();
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
        }
        initBeforeContent();

        setContentView(getLayoutRes());

        // android.R.id.content is the parent of the layout set above, so Utils receives the whole
        // inflated tree with this activity as listener.
        View root = findViewById(android.R.id.content);
        Utils.findButtonAndSetOnClickListener(root, this);
        mContext = this;
        token = SharedPreUtil.getToken();
        uid = SharedPreUtil.getUid(this, "com.elife.pocketassistedpat.login.SP_UID",null);
        initView();
        initListener();
        initData();
    }

    /**
     * The toolbar must contain a view with id back_bar; otherwise findViewById returns null and
     * setOnClickListener throws.
     */
    protected void showBackIcon(Toolbar toolbar) {
        toolbar.findViewById(R.id.back_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Default hooks do nothing. callBack delivers success to the BaseResponse overload and
     * callBackWealth to the String overload; failures from both reach the Message overload and
     * errors the Throwable overload.
     */
    public void onSuccessCallBack(int reqType, BaseResponse data) {
    }

    public void onSuccessCallBack(int reqType, String data) {
    }

    public void onFailCallBack(int reqType, Message msg) {
    }

    public void onFailCallBack(int reqType, String data) {
    }


    public void onErrorCallBack(int reqType, Throwable error) {
    }

    public void onErrorCallBack(int reqType, String data) {
    }


    /**
     * Delegates with a fixed default message; the returned callback expects msg.obj to hold a
     * BaseResponse.
     */
    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {
        return callBack("加载中", showFailToast, showErrorToast);
    }


    /**
     * The callback casts msg.obj to BaseResponse on success, and on failure when showFailToast is
     * set, so any other object there throws ClassCastException. Its String success overload does
     * nothing.
     */
    public BaseProtocol.OnHttpCallback callBack(String ProgressDialogMessage, final boolean showFailToast, final boolean showErrorToast) {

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

                if (showFailToast) {
                    BaseResponse baseData = (BaseResponse) msg.obj;
                    showToast(baseData.getMsg());
                }

                onFailCallBack(reqType, msg);
            }

            // The toast text depends on connectivity when the error arrives: with a connection it
            // reports a request error, without one it reports no network. The hook runs whether or
            // not a toast was shown.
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



    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        return callBackWealth("", showFailToast, showErrorToast);
    }


    /**
     * String-based counterpart of callBack: both success overloads end in onSuccessCallBack(int,
     * String), the Message form casting msg.obj to String. With showFailToast the failure string
     * itself is toasted.
     */
    public BaseProtocol.OnHttpCallback callBackWealth(String progressDialogMessage, final boolean showFailToast, final boolean showErrorToast) {

        return new BaseProtocol.OnHttpCallback() {


            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                String data = (String) msg.obj;
                onSuccessCallBack(reqType, data);

            }

            @Override
            public void onHttpSuccess(int reqType, String msg) {
                onSuccessCallBack(reqType, msg);
            }

            @Override
            public void onHttpFail(int reqType, Message msg) {

                if (showFailToast) {
                    String data = (String) msg.obj;
                    showToast(data);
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
     * Unchecked cast to the caller's inferred type; a wrong target type fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Centres a short toast; it relies on mContext, which onCreate sets.
     */
    public void showToast(String text) {
        Toast mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * An empty or null tag shows nothing, since such a dialog could never be looked up for
     * dismissal. The work is posted to the UI thread so any thread may call this, and a finishing
     * activity gets no dialog.
     */
    public void showProgressDialog(final String message, final String tag) {

        if (!TextUtils.isEmpty(tag)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (isFinishing()) return;

                    ProgressDialog dialog = new ProgressDialog(BaseActivityTwo.this);
                    dialog.setMessage(message);

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);

                    dialog.show();

                    progressDialogMap.put(tag, dialog);
                }
            });
        }
    }


    /**
     * Same as showProgressDialog, but back or a touch outside cancels it. A cancelled dialog stays
     * in the map until dismissProgressDialog removes it, and onLoading ignores it because it is no
     * longer showing.
     */
    public void showProgressDialogOutDimiss(final String message, final String tag) {

        if (!TextUtils.isEmpty(tag)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (isFinishing()) return;

                    ProgressDialog dialog = new ProgressDialog(BaseActivityTwo.this);
                    dialog.setMessage(message);

                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                    dialog.show();

                    progressDialogMap.put(tag, dialog);
                }
            });
        }
    }

    protected void setPageTitle(String title) {
    }

    protected void setPageTitle(String title, String more) {
    }

    /**
     * Dismissal is delayed 600 ms through a Handler on the calling thread's looper, so the caller
     * needs a looper. Example: dismiss called 100 ms after show, the dialog closes at about 700
     * ms. The entry is removed even when the activity is finishing and the dialog is not
     * dismissed.
     */
    public void dismissProgressDialog(final String tag) {

        if (!TextUtils.isEmpty(tag)) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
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
     * Only the confirm button reaches the listener; the cancel button has no handler, so onCancel
     * is never called from here. Nothing is shown once the activity is finishing.
     */
    public void showDialog(String title, String message, final OnDialogClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (listener != null)
                    listener.onConfirm(dialog);
            }
        });

        builder.setNegativeButton("取消", null);

        if (!isFinishing())
            builder.create().show();
    }

    public void showDialog(String title, String message) {
        showDialog(title, message, null);
    }

    public void showDialog(String message) {
        showDialog("", message, null);
    }

    public interface OnDialogClickListener {
        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public void startActivity(Class<? extends Activity> _class) {
        UIHelper.jumpTo(this, _class);
    }

    public void startActivity(Class<? extends Activity> _class, Bundle bundle) {

        UIHelper.jumpTo(this, _class, bundle);
    }


    /**
     * True as soon as any tracked dialog is showing. Null entries and dismissed or cancelled
     * dialogs do not count, and an empty map gives false.
     */
    public boolean onLoading() {

        for (String key : progressDialogMap.keySet()) {

            ProgressDialog dialog = progressDialogMap.get(key);
            if (dialog == null) {
                continue;
            } else if (dialog.isShowing()) {
                return true;
            }

        }

        return false;
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Dismisses every tracked dialog before finishing so none outlives the window; the entries
     * stay in the map.
     */
    @Override
    public void finish() {
        for (String key : progressDialogMap.keySet()) {

            ProgressDialog dialog = progressDialogMap.get(key);

            dialog.dismiss();
        }
        super.finish();
    }

    /**
     * Dismisses the tracked dialogs again, which also covers destruction without finish(), then
     * unregisters from AppManager to match addActivity in onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        for (String key : progressDialogMap.keySet()) {

            ProgressDialog dialog = progressDialogMap.get(key);

            dialog.dismiss();
        }
        AppManager.removeActivity(this);

    }
}
