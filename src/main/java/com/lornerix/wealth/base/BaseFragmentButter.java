/*
 * Abstract Fragment base that supplies no view of its own: onCreateView falls through to Fragment,
 * so subclasses build their UI. onCreate captures the host as a BaseActivityB, a context and the
 * arguments, and the callBack* factories use them to manage progress dialogs and toasts before
 * calling the overridable onSuccessCallBack, onFailCallBack and onErrorCallBack hooks. showToast
 * does nothing when the fragment is detached and swallows exceptions, so late network replies
 * cannot crash the UI. isHaveToken fetches a token when none is flagged and shows toasts on
 * failure, and getUserID returns an empty string instead of failing.
 */
package com.lornerix.wealth.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public abstract class BaseFragmentButter extends Fragment implements IUIOperationB {

    /*当前activity*/
    public BaseActivityB mActivity;
    private Toast mToast;
    /*当前上下文*/
    protected Context mContext;

    /**
     * Public slot for a token; nothing in this class reads or writes it.
     */
    public String token;

    public Bundle mBundle;
    public TextView mTvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A detached fragment yields null here; a host that is not a BaseActivityB makes this cast
        // throw ClassCastException.
        mActivity = (BaseActivityB) getActivity();
        // Falls back to the application context when there is no host activity.
        mContext = mActivity==null?MyApp.getContext():mActivity;
        // Arguments are read once here, not on each view creation.
        mBundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // Fragment's default returns no view, so a subclass must override this to show anything.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 销毁fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delegates with an empty message; these callbacks never show a progress dialog.
     */
    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        return callBackWealth("", showFailToast, showErrorToast);
    }
    public BaseProtocol.OnHttpCallback callBackWealthArray(boolean showFailToast, boolean showErrorToast) {
        return callBackWealthArray("", showFailToast, showErrorToast);
    }
    public BaseProtocol.OnHttpCallback callBackWealth(String message, boolean showFailToast, boolean showErrorToast) {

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
                // The failure payload is treated as text and, when asked for, shown as a toast.
                String json = (String) msg.obj;

                if (showFailToast) {
                    showToast(json);
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                if (showErrorToast) {
                    // Guards against a missing context before checking the network; with no
                    // context or no network the no-connection toast is used.
                    if (mContext != null && NetworkState.networkConnected(mContext)) {
                        // The request-error toast needs a non-null error message that does not
                        // contain "null". For example, "Connection reset" shows it, while a null
                        // message shows nothing.
                        if (isAdded() && error.getMessage() != null && !error.getMessage().contains("null")) {
                            showToast(getString(R.string.request_error_message));
                        }
                    } else {
                        if (isAdded()) {
                            showToast(getString(R.string.net_no_connected_message));
                        }
                    }
                }
                onErrorCallBack(reqType, error);
            }
        };
    }

    /**
     * Same flow as callBackWealth, except the error branch has no null-context or message checks.
     */
    public BaseProtocol.OnHttpCallback callBackWealthArray(String message, boolean showFailToast, boolean showErrorToast) {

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
                        if (isAdded()) {
                            showToast(getString(R.string.request_error_message));
                        }
                    } else {
                        if (isAdded()) {
                            showToast(getString(R.string.net_no_connected_message));
                        }
                    }
                }
                onErrorCallBack(reqType, error);
            }
        };
    }

    /**
     * Detaches a view from its current parent so it can be added elsewhere; it does nothing when
     * there is no parent.
     */
    public void unbindWidthParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * 以下是回调
     */
    public void onSuccessCallBack(int reqType, Object data) {

    }

    /**
     * Hook that receives callBack's BaseResponse on success.
     */
    public void onSuccessCallBack(int reqType, BaseResponse data) {

    }

    /**
     * Hook that receives JSON text from the callBackWealth and callBackWealthArray success paths.
     */
    public void onSuccessCallBack(int reqType, String data) {

    }

    /**
     * Hook for a failure reply, called after any toast.
     */
    public void onFailCallBack(int reqType, Message msg) {
    }

    /**
     * Hook for a transport error, called after any toast.
     */
    public void onErrorCallBack(int reqType, Throwable error) {
    }

    /**
     * 以下是进度条回调
     */
    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {
        // Shows the progress dialog with a loading text.
        return callBack("加载中", showFailToast, showErrorToast);
    }

    public BaseProtocol.OnHttpCallback callBackNoProgressDialog(boolean showFailToast, boolean showErrorToast) {
        // Passing null skips the progress dialog.
        return callBack(null, showFailToast, showErrorToast);
    }

    public BaseProtocol.OnHttpCallback callBack(String ProgressDialogMessage, boolean showFailToast, boolean showErrorToast) {
        // The time-based tag ties dismissal to this request's dialog; requests made in the same
        // millisecond share it.
        final String tag = "" + System.currentTimeMillis();
        if (ProgressDialogMessage != null && mActivity != null) {
            mActivity.showProgressDialog(ProgressDialogMessage, tag);
        }
        return new BaseProtocol.OnHttpCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                // Each outcome dismisses the dialog by tag before its hook, so the dialog never
                // outlives the reply.
                if (mActivity != null) {
                    mActivity.dismissProgressDialog(tag);
                }
                //判断请求返回数据类型，前台转化成相应的JAVABEAN来获取数据BaseData<JAVABEAN>
                BaseResponse baseData = (BaseResponse) msg.obj;

                // msg.obj must be a BaseResponse, or the cast above throws.
                onSuccessCallBack(reqType, baseData);
            }

            @Override
            public void onHttpSuccess(int reqType, String msg) {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onHttpFail(int reqType, Message msg) {
                if (mActivity != null) {
                    mActivity.dismissProgressDialog(tag);
                }
                if (showFailToast) {
                    // The cast to BaseResponse happens only when a toast is requested.
                    BaseResponse baseData = (BaseResponse) msg.obj;
                    showToast(baseData.getMsg());
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                if (mActivity != null) {
                    mActivity.dismissProgressDialog(tag);
                }
                if (showErrorToast) {
                    if (NetworkState.networkConnected(mContext)) {
                        if (isAdded()) {
                            showToast(getString(R.string.request_error_message));
                        }
                    } else {
                        if (isAdded()) {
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
     * 当前加载状态
     */
    public final boolean onLoading() {
        // False when there is no BaseActivityB host.
        return mActivity != null && mActivity.onLoading();
    }

    public void showToast(String text) {
        // Any exception from building or showing the toast is discarded.
        try {
            // Replies that arrive after the fragment has detached show no toast.
            if (mContext != null && isAdded()) {
                Toast mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holds the last Intent built by either startActivity helper.
     */
    public Intent intent;

    public void startActivity(Class<? extends Activity> _class) {
        intent = new Intent(getContext(), _class);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> _class, String name, Bundle bundle) {
        intent = new Intent(getContext(), _class);
        // The Bundle is stored as one extra under name, so the receiver reads it with
        // getBundleExtra(name).
        intent.putExtra(name, bundle);
        startActivity(intent);
    }

    /**
     * 返回uid
     */
    public final String getUid() {
        // Reads the saved uid through the application context; null when absent.
        return SharedPreUtil.getUid(MyApp.getContext(),
                "com.elife.pocketassistedpat.login.SP_UID", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 判断是否有Token,没有就去获取
     */
    public boolean isHaveToken() {
        CommonProtocol commonProtocol = new CommonProtocol();
        // Starts an asynchronous token request only when no token is flagged and a context exists.
        // The method returns the current flag without waiting, so it reports false while the
        // request is pending.
        if (!SharedPreUtil.getIsHaveToken() && getContext() != null) {
            commonProtocol.getToken(new BaseProtocol.OnHttpCallback() {
                @Override
                public void onHttpSuccess(int reqType, Message msg) {

                }

                @Override
                public void onHttpSuccess(int reqType, String data) {
                    Gson gson = new Gson();
                    // The JSON reply is parsed into a TokenBean, and its access token and the
                    // have-token flag are both saved before MainActivity opens.
                    TokenBean bean = gson.fromJson(data, TokenBean.class);
                    SharedPreUtil.saveToken(bean.getAccess_token());
                    SharedPreUtil.saveIsHaveToken(true);
                    startActivity(new Intent(getActivity(), MainActivity.class));

                }

                @Override
                public void onHttpFail(int reqType, Message msg) {
                    // A failed token request shows the raw failure text.
                    String json = (String) msg.obj;
                    showToast(json);
                }

                @Override
                public void onHttpError(int reqType, Throwable error) {
                    // Picks the request-error or no-connection message as the other callbacks do,
                    // toasting only while attached.
                    if (NetworkState.networkConnected(mContext)) {
                        if (isAdded()) {
                            showToast(getString(R.string.request_error_message));
                        }
                    } else {
                        if (isAdded()) {
                            showToast(getString(R.string.net_no_connected_message));
                        }
                    }
                }
            });
        }
        return SharedPreUtil.getIsHaveToken();
    }

    public LoginDataBean getUserInfo() {
        // Creates a LoginUtil from the current activity on each call.
        LoginUtil loginUtil = new LoginUtil(getActivity());
        return loginUtil.getUser();
    }
    public String getUserID() {
        // Detached fragments get an empty string instead of a LoginUtil lookup.
        if ((getActivity()) == null ) {
            return "";
        } else {
            LoginUtil loginUtil = new LoginUtil(getActivity());
            LoginDataBean user = loginUtil.getUser();
            // Empty string when there is no stored user or the user has no id, so callers never
            // receive null.
            return user != null && user.getUserId() != null ? user.getUserId() : "";
        }
    }
}
