/*
 * Lets the user choose to apply as a company, an organization or a person, with a background
 * chosen by the isGenius flag, plus a back button and an FAQ link. onCreate sets the layout and
 * binds the views through ButterKnife before initView runs, so identityBg is already set when
 * initView uses it. Each apply choice calls toApplyPage with a numeric code and passes the flag on
 * to ApplyForProfessionalActivity.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.utils.UIHelper;

@SuppressWarnings("all")
public class ApplyPreviewActivity extends BaseActivityB implements View.OnClickListener {
    private static final String TAG = "ApplyPreviewActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_company_apply)
    TextView tvCompanyApply;
    @Bind(R.id.tv_person_apply)
    TextView tvPersonApply;
    @Bind(R.id.ll_chang_page)
    LinearLayout llChangPage;
    @Bind(R.id.line_faq)
    View lineFaq;
    @Bind(R.id.tv_faq)
    TextView tvFaq;
    private boolean isGenius;
    @Bind(R.id.identity_bg)
    RelativeLayout identityBg;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_preview);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // A bundle without the key yields true, but when mBundle itself is null isGenius keeps the
        // field default false and the agent background is shown.
        if (mBundle != null) {
            isGenius = mBundle.getBoolean("isGenius", true);
        }
        if (isGenius) {
            identityBg.setBackgroundResource(R.drawable.bg_genius_apply);
        } else {
            identityBg.setBackgroundResource(R.drawable.bg_agent_apply);
        }

    }

    @OnClick(R.id.back_bar)
    @Override
    public void onClick(View view) {
        // Only the back bar reaches this method, through the @OnClick binding.
        switch (view.getId()) {
            case R.id.back_bar: // 返回
                finish();
                break;
        }
    }

    /**
     * Codes sent on: company gives 1, organization gives 2, person gives 0.
     */
    @OnClick({R.id.tv_company_apply, R.id.tv_organization_apply, R.id.tv_person_apply, R.id.tv_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_apply:
                toApplyPage(1);
                break;
            case R.id.tv_organization_apply:
                toApplyPage(2);

                break;
            case R.id.tv_person_apply:
                toApplyPage(0);

                break;
            case R.id.tv_faq:
                Bundle bundle = new Bundle();
                // A relative page path handed to WebViewTypeOneActivity under the key "url".
                bundle.putString("url", "appEmbedPage/agreement.html?agreementName=sqcjwt");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                break;
        }
    }

    /**
     * Packs the current isGenius value and the given code under the keys "isGenius" and
     * "isPerson", then opens the application form with them.
     */
    private void toApplyPage(int isPerson) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGenius", isGenius);
        bundle.putInt("isPerson", isPerson);
        UIHelper.jumpTo(this, ApplyForProfessionalActivity.class, bundle);
    }
}
