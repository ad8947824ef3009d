/*
 * Abstract Fragment base that inflates one layout per fragment instance and reuses it, and builds
 * HTTP callbacks that feed network results into overridable hooks. onCreate works out the host
 * activity and a context. onCreateView inflates getLayoutRes() once, passes the root and this
 * fragment to Utils.findButtonAndSetOnClickListener, reads the stored token, then runs initView,
 * initListener and initData in that order. The callBack* factories return
 * BaseProtocol.OnHttpCallback objects that may dismiss a progress dialog, may toast failures and
 * errors, and then call onSuccessCallBack, onFailCallBack or onErrorCallBack for subclasses to
 * override. Helpers cover toasts, starting activities, uid and user lookup, and fetching a token.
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
import com.lornerix.wealth.utils.StatusBarUtil;
import com.lornerix.wealth.utils.Utils;
import com.google.gson.Gson;

public abstract class BaseFragment extends Fragment implements IUIOperation {
    /*当前fragment的根view*/
    public View mRoot;
    /*当前activity*/
    public BaseActivityB mActivity;
    /*当前上下文*/
    protected Context mContext;

    /**
     * Stored token, read from shared preferences only when the root view is first inflated; null
     * when none is saved.
     */
    public String token;

    /**
     * Refreshed from getArguments() on every onCreateView, including when the cached root is
     * reused.
     */
    public Bundle mBundle;
    public TextView mTvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set only when the host is a BaseActivityB (the older screens host these
        // fragments in a BaseActivity). When the fragment is not attached yet, getActivity() is
        // null and the application context is used instead.
        mActivity = getActivity() instanceof BaseActivityB ? (BaseActivityB) getActivity() : null;
        // Uses getActivity() rather than mActivity, so any host activity serves as the context,
        // not only a BaseActivityB.
        mContext = getActivity()==null?MyApp.getContext():getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBundle = getArguments();
        // mRoot outlives onDestroyView, so the init methods run once per fragment instance and a
        // later onCreateView returns the same view with its state.
        if (mRoot == null) {
            // With a null parent the root's own layout_* attributes are not applied; the container
            // supplies layout params when it attaches the returned view.
            mRoot = inflater.inflate(getLayoutRes(), null);
            Utils.findButtonAndSetOnClickListener(mRoot, BaseFragment.this);
            token = SharedPreUtil.getToken(mContext,
                    "com.elife.pocketassistedpat.login.SP_TOKEN", null);
            // Views are set up first and listeners next, so initData can rely on both being ready.
            initView();
            initListener();
            initData();

        } else {
            // 复用已创建的根视图，先从旧的父布局中移除
            unbindWidthParent(mRoot);
        }
        // Runs on every view creation, including when the cached root is reused.
        StatusBarUtil.setTranslate(mActivity,false);
        return mRoot;
    }

    /**
     * A view that still has a parent cannot be added to another ViewGroup, so the reused root is
     * first removed from its old container; with no parent this does nothing.
     */
    public void unbindWidthParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * 销毁fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes an empty message to the three-argument form; no progress dialog is involved in this
     * family.
     */
    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        return callBackWealth("", showFailToast, showErrorToast);
    }
    public BaseProtocol.OnHttpCallback callBackWealthArray(boolean showFailToast, boolean showErrorToast) {
        return callBackWealthArray("", showFailToast, showErrorToast);
    }
    /**
     * Callback for requests whose payload is a JSON string. Both success forms end in
     * onSuccessCallBack(int, String). With showFailToast a failure toasts msg.obj as text.
     */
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
                // On failure msg.obj is taken as text, and that raw text is what the toast shows.
                String json = (String) msg.obj;

                if (showFailToast) {
                    showToast(json);
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                if (showErrorToast) {
                    // With a network the toast reports a request error, otherwise it reports no
                    // connection. isAdded() guards getString, which needs an attached fragment.
                    // onErrorCallBack runs in every case.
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
     * Has the same behaviour as callBackWealth; callers pick between the two only by name.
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
     * 以下是回调
     */
    public void onSuccessCallBack(int reqType, Object data) {

    }

    /**
     * Hook called by callBack's Message success path with the cast BaseResponse.
     */
    public void onSuccessCallBack(int reqType, BaseResponse data) {

    }

    /**
     * Hook called by both success forms of callBackWealth and callBackWealthArray with the JSON
     * text.
     */
    public void onSuccessCallBack(int reqType, String data) {

    }

    /**
     * Hook for a failure reply; msg is passed through untouched after any toast.
     */
    public void onFailCallBack(int reqType, Message msg) {
    }

    /**
     * Hook for a transport error, called after any error toast.
     */
    public void onErrorCallBack(int reqType, Throwable error) {
    }

    /**
     * 以下是进度条回调
     */
    public BaseProtocol.OnHttpCallback callBack(boolean showFailToast, boolean showErrorToast) {
        // Shows the progress dialog with a loading text before the request.
        return callBack("加载中", showFailToast, showErrorToast);
    }

    public BaseProtocol.OnHttpCallback callBackNoProgressDialog(boolean showFailToast, boolean showErrorToast) {
        // A null message skips the progress dialog entirely.
        return callBack(null, showFailToast, showErrorToast);
    }

    public BaseProtocol.OnHttpCallback callBack(String ProgressDialogMessage, boolean showFailToast, boolean showErrorToast) {
        // The tag pairs this request's dialog with its dismissal; two calls made in the same
        // millisecond get the same tag.
        final String tag = "" + System.currentTimeMillis();
        // The dialog appears only when a message is given and the host is a BaseActivityB.
        if (ProgressDialogMessage != null && mActivity != null) {
            mActivity.showProgressDialog(ProgressDialogMessage, tag);
        }
        return new BaseProtocol.OnHttpCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                // Every outcome dismisses the dialog by its tag before calling a hook, so the hook
                // runs with the dialog already gone.
                if (mActivity != null) {
                    mActivity.dismissProgressDialog(tag);
                }
                //判断请求返回数据类型，前台转化成相应的JAVABEAN来获取数据BaseData<JAVABEAN>
                BaseResponse baseData = (BaseResponse) msg.obj;

                // msg.obj must be a BaseResponse here, or the cast above throws
                // ClassCastException.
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
                    // The BaseResponse cast is made only when a toast is wanted, and its getMsg()
                    // text is what gets shown.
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
        // Returns false when the host is not a BaseActivityB.
        return mActivity != null && mActivity.onLoading();
    }

    /**
     * 按钮的统一的点击事件处理,可以手动调用onClick(View,int)方法
     */
    @Override
    public void onClick(View v) {
        // Routes every click to onClick(View, int) with the clicked view's id.
        onClick(v, v.getId());
    }

    /**
     * 在根视图中查找控件
     */
    public <T extends View> T findView(int id) {
        // Unchecked cast to whatever type the caller expects; mRoot is null before onCreateView,
        // so calling this earlier throws NullPointerException.
        return (T) mRoot.findViewById(id);
    }

    public void showToast(String text) {
        // Uses the application context, so a toast can still be built after the fragment is
        // detached; it is shown centred.
        Toast mToast = Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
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
        // The whole Bundle goes in as one extra under name, so the target reads it with
        // getBundleExtra(name).
        intent.putExtra(name, bundle);
        startActivity(intent);
    }

    /**
     * 返回uid
     */
    public final String getUid() {
        // Reads the uid from shared preferences through the application context, defaulting to
        // null when none is saved.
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
        // When no token flag is saved and the fragment has a context, this starts an asynchronous
        // token request but returns the flag straight away, so the first call returns false. On
        // success the token and flag are saved and MainActivity is started; fail and error are
        // ignored.
        CommonProtocol commonProtocol = new CommonProtocol();
        if (!SharedPreUtil.getIsHaveToken() && getContext() != null) {
            commonProtocol.getToken(new BaseProtocol.OnHttpCallback() {
                @Override
                public void onHttpSuccess(int reqType, Message msg) {

                }

                @Override
                public void onHttpSuccess(int reqType, String data) {
                    Gson gson = new Gson();
                    // Parses the reply as JSON into a TokenBean; only its access token is saved.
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
        return SharedPreUtil.getIsHaveToken();
    }

    public LoginDataBean getUserInfo() {
        // Builds a new LoginUtil on each call and returns its stored user.
        LoginUtil loginUtil = new LoginUtil(getActivity());
        return loginUtil.getUser();
    }
    public String getUserID() {
        LoginUtil loginUtil = new LoginUtil(getActivity());
        LoginDataBean user = loginUtil.getUser();
        // Returns the id of the user that LoginUtil has stored.
        return user.getUserId();
    }
}
