/*
 * Base DialogFragment that must be hosted by a BaseActivityB: onCreate casts the host, keeps it
 * behind a WeakReference and falls back to the application context when that reference is empty.
 * It builds HTTP callbacks in two styles. The String-based ones are callBackWealth and
 * callBackWealthArray. The BaseResponse-based callBack can also show a progress dialog on the host
 * under a time-based tag and dismisses it on every outcome. Results go to overridable no-op hooks
 * keyed by request type. Helpers cover toasts, activity starts, the stored uid, the logged-in user
 * and fetching an access token when none is stored.
 */
package com.lornerix.wealth.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.TokenBean;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public abstract class BaseDialogFragment extends DialogFragment implements IUIOperationB {

    protected Context mContext;

    public BaseActivityB mActivity;

    public TextView mTvTitle;

    public Intent intent;
    public String token;

    public Bundle mBundle;
    private WeakReference<BaseActivityB> weakReference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity is not a BaseActivityB, this cast throws ClassCastException.
        mActivity = (BaseActivityB) getActivity();
        weakReference = new WeakReference<>(mActivity);
        // The reference was just filled from mActivity, so the application context is used only
        // when getActivity returned null.
        mContext = weakReference.get() == null ? MyApp.getContext() : weakReference.get();
        mBundle = getArguments();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void onSuccessCallBack(int reqType, BaseResponse data) {
    }


    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        return callBackWealth("", showFailToast, showErrorToast);
    }

    public BaseProtocol.OnHttpCallback callBackWealthArray(boolean showFailToast, boolean showErrorToast) {
        return callBackWealthArray("", showFailToast, showErrorToast);
    }


    /**
     * For the Message overload the callback casts msg.obj to String; the plain-string overload is
     * forwarded as it is. Both end in onSuccessCallBack(int, String).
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

            // With showFailToast the failure string from msg.obj is toasted.
            @Override
            public void onHttpFail(int reqType, Message msg) {

                if (showFailToast) {
                    String data = (String) msg.obj;
                    showToast(data);
                }

                onFailCallBack(reqType, msg);
            }

            // The error toast needs showErrorToast. isAdded guards getString, which throws on a
            // detached fragment.
            @Override
            public void onHttpError(int reqType, Throwable error) {
                if (showErrorToast) {
                    if (NetworkState.networkConnected(mContext)) {
                        if (isAdded()){
                            showToast(getString(R.string.request_error_message));
                        }
                    } else {
                        if (isAdded()){
                            showToast(getString(R.string.net_no_connected_message));
                        }
                    }
                }

                onErrorCallBack(reqType, error);

            }
        };
    }



    /**
     * Same String contract as callBackWealth. The toasts follow the two flags.
     */
    public BaseProtocol.OnHttpCallback callBackWealthArray(String progressDialogMessage, final boolean showFailToast, final boolean showErrorToast) {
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
     * Detaches a view from its current parent so it can be added to another one; a view without a
     * parent is left alone.
     */
    public void unbindWidthParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }


    /**
     * Default no-op hooks. callBack delivers success to the BaseResponse overload, and the
     * String-style factories deliver it to the String overload.
     */
    public void onSuccessCallBack(int reqType, String data) {
    }

    public void onSuccessCallBack(int reqType, Object data) {
    }

    public void onFailCallBack(int reqType, Message msg) {
    }


    public void onErrorCallBack(int reqType, Throwable error) {
    }

    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {

        return callBack("加载中", showFailToast, showErrorToast);
    }

    /**
     * A null message is what makes callBack skip the progress dialog.
     */
    public BaseProtocol.OnHttpCallback callBackNoProgressDialog(boolean showFailToast, boolean showErrorToast) {

        return callBack(null, showFailToast, showErrorToast);
    }

    /**
     * The dialog is shown when the callback is created, not when a request starts, so create the
     * callback just before sending. Every outcome dismisses it through the host with the same tag,
     * subject to the host's 600 ms delay.
     */
    public BaseProtocol.OnHttpCallback callBack(String ProgressDialogMessage, final boolean showFailToast, final boolean showErrorToast) {

        final String tag = "" + System.currentTimeMillis();
        // No dialog is shown when the message is null or the host has been collected.
        if (ProgressDialogMessage != null && weakReference.get() != null) {
            weakReference.get().showProgressDialog(ProgressDialogMessage, tag);
        }

        return new BaseProtocol.OnHttpCallback() {

            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                if (weakReference.get() != null) {
                    weakReference.get().dismissProgressDialog(tag);
                }
                // msg.obj must be a BaseResponse here, and on failure too when showFailToast is
                // set.
                BaseResponse baseData = (BaseResponse) msg.obj;

                onSuccessCallBack(reqType, baseData);

            }

            @Override
            public void onHttpSuccess(int reqType, String msg) {

            }

            @Override
            public void onHttpFail(int reqType, Message msg) {
                if (weakReference.get() != null) {
                    weakReference.get().dismissProgressDialog(tag);
                }
                if (showFailToast) {
                    BaseResponse baseData = (BaseResponse) msg.obj;
                    showToast(baseData.getMsg());
                }

                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                if (weakReference.get() != null) {
                    weakReference.get().dismissProgressDialog(tag);
                }
                if (showErrorToast) {
                    if (NetworkState.networkConnected(mContext)) {
                        if (isAdded()){
                            showToast(getString(R.string.request_error_message));
                        }
                    } else {
                        if (isAdded()){
                            showToast(getString(R.string.net_no_connected_message));
                        }
                    }
                }
                onErrorCallBack(reqType, error);

            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * False when the host is gone. Otherwise it is true if any progress dialog the host tracks is
     * showing, including dialogs started by other fragments or by the host itself.
     */
    public final boolean onLoading() {
        return weakReference.get() != null && weakReference.get().onLoading();
    }

    public void showToast(String text) {
        Toast mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void startActivity(Class<? extends Activity> _class) {
        if (Build.VERSION.SDK_INT >= 23) {//Fragment#getContext() exists from API 23 on
            intent = new Intent(getContext(), _class);
        }
        startActivity(intent);
    }

    /**
     * The bundle is stored as one Bundle extra under name, so the target reads it with
     * getBundleExtra(name) rather than from its top-level extras.
     */
    public void startActivity(Class<? extends Activity> _class, String name, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 23) {//Fragment#getContext() exists from API 23 on
            intent = new Intent(getContext(), _class);
        }
        intent.putExtra(name, bundle);
        startActivity(intent);
    }

    /**
     * Reads through the application context, so it works even when the fragment is detached.
     */
    public final String getUid() {
        return SharedPreUtil.getUid(MyApp.getContext(), "com.elife.pocketassistedpat.login.SP_UID", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings once the view hierarchy is gone, so the fragment
        // holds no views after onDestroyView.
        ButterKnife.unbind(this);
    }

    /**
     * When no token is flagged and the fragment has a context, this starts an asynchronous token
     * request. The return value is read before that request completes, so it still reflects the
     * earlier state. On success the access token is stored, the flag is set and MainActivity
     * opens. Failures and errors are dropped, so the next call requests again.
     */
    public boolean isHaveToken() {
        CommonProtocol protocol = new CommonProtocol();
        if (!SharedPreUtil.getIsHaveToken()) {
            if (getContext() != null) {
                protocol.getToken(new BaseProtocol.OnHttpCallback() {
                    @Override
                    public void onHttpSuccess(int reqType, Message msg) {
                    }

                    @Override
                    public void onHttpSuccess(int reqType, String data) {
                        // Parses the raw JSON response into TokenBean; only access_token is kept
                        // from it.
                        Gson gson = new Gson();
                        TokenBean bean = gson.fromJson(data, TokenBean.class);
                        SharedPreUtil.saveToken(bean.getAccess_token());
                        SharedPreUtil.saveIsHaveToken(true);
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }

                    @Override
                    public void onHttpFail(int reqType, Message msg) {
                    }

                    @Override
                    public void onHttpError(int reqType, Throwable error) {
                    }
                });
            }
        }
        return SharedPreUtil.getIsHaveToken();
    }

    public LoginDataBean getUserInfo() {
        LoginUtil util = new LoginUtil(getActivity());
        LoginDataBean user = util.getUser();

        return user;
    }

    /**
     * Reads the stored user through LoginUtil like getUserInfo, but dereferences it directly, so
     * it needs a stored user and throws NullPointerException when there is none.
     */
    public String getUserID () {
        LoginUtil util = new LoginUtil(getActivity());
        LoginDataBean user = util.getUser();

        return user.getUserId();
    }
}
