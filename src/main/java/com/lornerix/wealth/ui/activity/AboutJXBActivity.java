/*
 * Shows the About page: version text, a scrollable text block, and links to the user agreement and
 * the privacy policy. Each link opens as a relative URL passed in a Bundle to
 * WebViewTypeOneActivity. The four clickable views share this activity as their listener, and
 * onClick picks the action by view id. Calling the support line goes through a confirm dialog and
 * a CALL_PHONE runtime check. If the permission is missing, the call is placed from
 * onRequestPermissionsResult once the user grants it.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.dialog.CommonDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class AboutJXBActivity extends BaseActivity {

    private final String TAG = AboutJXBActivity.class.getSimpleName();
    private ImageView btn_back;
    private TextView versionName, termsService, textView, terms_of_protect, tvTelUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about_jxb;
    }

    @Override
    protected void setPageTitle(String title) {
        // The null check skips setting the title when no view with tv_pagetitle is found.
        TextView tvTitle = (TextView) findView(R.id.tv_pagetitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        // initView looks up the views that initListener then uses, so initListener must run after
        // it or the listeners are set on null fields.
        setPageTitle("关于我们");
        btn_back = findViewById(R.id.back_bar);
        versionName = findViewById(R.id.version_name);
        termsService = findViewById(R.id.terms_of_service);
        textView = findViewById(R.id.textView4);
        terms_of_protect = findViewById(R.id.terms_of_protect);
        tvTelUs = (TextView) findView(R.id.tv_tel_us);
        versionName.setText("V3.0.1");
        //让文本框可以滚动
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initListener() {
        // Passing the activity itself routes taps on all four views to onClick(View) below.
        btn_back.setOnClickListener(this);
        termsService.setOnClickListener(this);
        terms_of_protect.setOnClickListener(this);
        tvTelUs.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made for each click and carries the page path under the key url; only
        // the two agreement cases use it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.terms_of_service: //跳转到用户使用协议
                bundle.putString("url", "appEmbedPage/agreement.html?agreementName=jxbwftk");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                break;
            case R.id.terms_of_protect: //跳转到隐私政策
                bundle.putString("url", "appEmbedPage/agreement.html?agreementName=jxbyszc");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                break;
            case R.id.tv_tel_us:
                // Builds a confirm dialog, so the call is placed only from the positive button,
                // never directly from the tap.
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setMessage(getString(R.string.is_call_tel));
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The permission is checked when the button is tapped because it can be
                        // revoked at runtime. When it is missing, the request uses PERMISSION_CODE
                        // so onRequestPermissionsResult can recognise the answer and place the
                        // call.
                        if (!EasyPermissions.hasPermissions(AboutJXBActivity.this, Manifest.permission.CALL_PHONE)) {
                            showToast("没有拨打电话权限, 请到设置中更改");
                            //没有权限拨打电话
                            EasyPermissions.requestPermissions(AboutJXBActivity.this, "请授予拨打电话权限，否则无法正常使用", PERMISSION_CODE, Manifest.permission.CALL_PHONE);
                        } else {
                            // ACTION_CALL dials straight away without showing the dialer, which is
                            // why it needs CALL_PHONE. The lint warning is suppressed because the
                            // check above guards this branch.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01000000000"));
                            startActivity(intent);
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                CommonDialog dialog = builder.create();
                // Tapping outside the dialog dismisses it, with the same effect as Cancel.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.back_bar://返回事件
                finish();
                break;
        }
    }

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; any value works as
     * long as both use it.
     */
    private int PERMISSION_CODE = 300;

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            // A value of 0 is PackageManager.PERMISSION_GRANTED. An empty result array, which the
            // system returns when the request is interrupted, counts here as a refusal.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:(010)00000000"));
                startActivity(intent);
            } else {
                showToast("已拒绝拨打电话权限");
            }
        }
    }
}
