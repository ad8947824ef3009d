/*
 * Base for fragments that turn BaseProtocol results into overridable hooks: callBackWealth builds
 * a callback that forwards successes, failures and errors to onSuccessCallBack, onFailCallBack and
 * onErrorCallBack, optionally showing a toast first. onCreateView sets mRoot before running the
 * IUIOperation setup steps, so findView works inside them, and every button click funnels into
 * onClick(View, int). mContext is fixed in onCreate and is available to all later steps.
 */
package com.lornerix.wealth.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.Utils;

/**
 * 直播/视频详情页里的子页面基类：每次创建视图都重新加载布局，再依次调用 initView、initListener、initData。
 * 宿主可以是任意 Activity。
 */

public abstract class BaseFragmentTwo extends Fragment implements IUIOperation {

    /*当前fragment的根view*/
    public View mRoot;
    /*当前上下文*/
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the application context when there is no activity yet; mContext is
        // assigned only here and is not refreshed on a later attach.
        mContext = getActivity() == null ? MyApp.getContext() : getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayoutRes(), container, false);
        Utils.findButtonAndSetOnClickListener(mRoot, this);
        initView();
        initListener();
        initData();
        return mRoot;
    }

    /**
     * 在根视图中查找控件
     */
    public <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong type parameter surfaces as a ClassCastException at the
        // caller; before onCreateView, mRoot is null and this throws.
        return (T) mRoot.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        // Forwards to the two-argument onClick with the view's id, so subclasses can switch on the
        // id.
        onClick(v, v.getId());
    }

    public void showToast(String text) {
        // Uses the application context, so the toast can still show after the fragment leaves its
        // activity.
        Toast mToast = Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void onSuccessCallBack(int reqType, String data) {
    }

    public void onFailCallBack(int reqType, Message msg) {
    }

    public void onErrorCallBack(int reqType, Throwable error) {
    }

    /**
     * The returned callback is an anonymous inner class of this fragment, so BaseProtocol's
     * screenClosed finds the fragment through it and drops results once getActivity() returns
     * null.
     */
    public BaseProtocol.OnHttpCallback callBackWealth(boolean showFailToast, boolean showErrorToast) {
        return new BaseProtocol.OnHttpCallback() {
            @Override
            public void onHttpSuccess(int reqType, Message msg) {
                // Both success forms reach the same hook; for the Message form, msg.obj must be a
                // String or the cast throws.
                onSuccessCallBack(reqType, (String) msg.obj);
            }

            @Override
            public void onHttpSuccess(int reqType, String data) {
                onSuccessCallBack(reqType, data);
            }

            @Override
            public void onHttpFail(int reqType, Message msg) {
                // msg.obj is shown as is; coming from BaseProtocol, it is the error body or the
                // HTTP reason text.
                if (showFailToast) {
                    showToast((String) msg.obj);
                }
                onFailCallBack(reqType, msg);
            }

            @Override
            public void onHttpError(int reqType, Throwable error) {
                // isAdded guards getString, which needs an attached fragment; the message chosen
                // depends on whether the device has a network connection at that moment.
                if (showErrorToast && isAdded()) {
                    showToast(getString(NetworkState.networkConnected(mContext)
                            ? R.string.request_error_message : R.string.net_no_connected_message));
                }
                onErrorCallBack(reqType, error);
            }
        };
    }
}
