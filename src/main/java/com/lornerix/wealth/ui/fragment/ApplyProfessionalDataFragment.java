/*
 * Shows one page of a paged application form, collecting contact, professional and description
 * details in either person mode or company mode. The mode and the page index come from the
 * fragment arguments. Every watched text change, certificate choice and policy-checkbox tap reruns
 * checkInput. That method copies the form into member strings and enables or disables Next. When
 * Next is tapped, the email is validated and two EventBus events are posted: one carrying a
 * GeniusApplyInfo built from those strings, then one asking for the following page. Taps on the
 * address fields open an address picker dialog, and taps on the phone fields open the
 * phone-binding screen.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusApplyInfo;
import com.lornerix.wealth.model.event.ChangePageEvent;
import com.lornerix.wealth.model.event.GeniusInfoEvent;
import com.lornerix.wealth.ui.activity.BindPhoneActivity;
import com.lornerix.wealth.ui.activity.WebViewTypeOneActivity;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is itself the TextWatcher, so a single afterTextChanged handles edits from every
 * registered field.
 */
public class ApplyProfessionalDataFragment extends BaseFragmentButter implements TextWatcher {

    private static final String TAG = "ApplyProfessionalDataFragment";
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_email)
    EditText tvEmail;
    @Bind(R.id.tv_qq)
    EditText tvQq;
    @Bind(R.id.tv_profession)
    EditText tvProfession;
    @Bind(R.id.tv_year)
    EditText tvYear;
    @Bind(R.id.tv_certificate_of_securities)
    TextView tvCertificateOfSecurities;
    @Bind(R.id.tv_certificate_yes)
    RadioButton tvCertificateYes;
    @Bind(R.id.tv_certificate_no)
    RadioButton tvCertificateNo;
    @Bind(R.id.certificate_of_securities)
    EditText certificateOfSecurities;
    @Bind(R.id.added_person_description)
    EditText addedPersonDescription;
    @Bind(R.id.tv_word_count)
    TextView tvWordCount;
    @Bind(R.id.added_company_description)
    EditText addCompanyDescription;
    @Bind(R.id.person_word_count)
    TextView personWordCount;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * The strings below hold the form as it stood when checkInput last ran. onClick reads them
     * when Next builds the GeniusApplyInfo.
     */
    private Context context;
    private String name = "";
    private String phone = "";
    private String address = "";
    private String email = "";
    private String qq = "";
    private String professon = "";
    private String workExperience = "";
    private String certificateSecurities = "";
    private String certificateSecuritiesImg = "";
    private CommonProtocol protocol;
    @Bind(R.id.btn_policy)
    CheckBox btnPolicy;
    @Bind(R.id.provision)
    TextView provision;
    @Bind(R.id.ll_user_policy)
    LinearLayout llUserPolicy;
    @Bind(R.id.ll_content)
    ScrollView llContent;
    /**
     * Set to "0" in person mode and "1" otherwise by initView, then sent as-is in the application
     * info.
     */
    private String organization;
    private String organizationCode = "";
    private String companyName = "";
    private String companyDescription;
    private String personDescription;
    private String territoryIosLabel;
    private String goodType;
    private String handCard;
    private String businessLicense;
    private String cardA;
    private String cardB;
    private String cardNumber;
    private String cardUser;
    private String articalId;
    private String zhizhao;
    private String type;
    private String position;
    private String companyAddress;
    /**
     * Index of this page, read from the "articalId" argument. Next requests page + 1.
     */
    int page;
    @Bind(R.id.ll_person)
    LinearLayout llPerson;
    @Bind(R.id.tv_company_name)
    EditText tvCompanyName;
    @Bind(R.id.tv_business_license)
    EditText tvBusinessLicense;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @Bind(R.id.tv_company_email)
    EditText tvCompanyEmail;
    @Bind(R.id.tv_company_qq)
    EditText tvCompanyQq;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.company_name)
    TextView tcompanyName;
    @Bind(R.id.business_license)
    TextView tbusinessLicense;
    @Bind(R.id.ll_company_describe)
    LinearLayout llCompanyDescribe;
    @Bind(R.id.rl_company_describe)
    RelativeLayout rlCompanyDescribe;
    /**
     * 0 selects person mode, 2 selects organization labels, and any other value selects enterprise
     * labels.
     */
    private int isPerson = 0;
    private String phoneShow = "";

    //是否刷新了
    boolean refresh2;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The page index is stored under the key "articalId", and initView reads it back under that
     * same key.
     */
    public static ApplyProfessionalDataFragment newInstant(@NonNull int page, int isperson) {
        ApplyProfessionalDataFragment f = new ApplyProfessionalDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("articalId", page);
        bundle.putInt("isperson", isperson);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_professional_apply, container, false);
        // Binding must happen before initView and initListener, because both dereference the bound
        // views.
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        if (mBundle != null) {
            page = mBundle.getInt("articalId");
            // If the key is absent, the default of 0 puts the fragment in person mode.
            isPerson = mBundle.getInt("isperson", 0);
        }
        phone = getUserInfo().getPhoneNumber();
        // Masks the middle four digits of the first run of 11 digits, e.g. 13812345678 becomes
        // 138****5678. A shorter number contains no match and is shown unchanged.
        phoneShow = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // Next stays disabled until checkInput passes.
        tvNext.setEnabled(false);

        // Person mode hides the company block and both company-description containers, and shows
        // the masked phone in the person phone field.
        if (isPerson == 0) {
            llPerson.setVisibility(View.VISIBLE);
            llCompany.setVisibility(View.GONE);
            organization = "0";
            llCompanyDescribe.setVisibility(View.GONE);
            rlCompanyDescribe.setVisibility(View.GONE);
            tvPhone.setText(phoneShow);
        } else {
            llPerson.setVisibility(View.GONE);
            llCompany.setVisibility(View.VISIBLE);
            llCompanyDescribe.setVisibility(View.VISIBLE);
            rlCompanyDescribe.setVisibility(View.VISIBLE);
            organization = "1";
            // Both company variants set organization to "1". They differ only in labels and hints:
            // organization name and organization code versus enterprise name and registration
            // number.
            if (isPerson == 2){
                tcompanyName.setText("组织名称");
                tvCompanyName.setHint("请输入名称");
                tbusinessLicense.setText("组织机构代码");
                tvBusinessLicense.setHint("请输入组织机构代码");
            }else {
                tcompanyName.setText("企业名称");
                tvCompanyName.setHint("请输入名称");
                tbusinessLicense.setText("企业注册号");
                tvBusinessLicense.setHint("请输入企业注册号");
            }

            tvCompanyPhone.setText(phoneShow);
        }

    }

    public void initListener() {
        // tvPhone, tvAddress and tvCompanyAddress are also updated with setText, which notifies
        // TextWatchers too. So filling an address from the picker re-checks the form as well.
        tvPhone.addTextChangedListener(this);
        tvAddress.addTextChangedListener(this);
        tvEmail.addTextChangedListener(this);
        addedPersonDescription.addTextChangedListener(this);
        tvCompanyName.addTextChangedListener(this);
        tvQq.addTextChangedListener(this);
        tvProfession.addTextChangedListener(this);
        tvYear.addTextChangedListener(this);
        certificateOfSecurities.addTextChangedListener(this);
        tvCompanyQq.addTextChangedListener(this);

        tvBusinessLicense.addTextChangedListener(this);
        tvCompanyAddress.addTextChangedListener(this);
        tvCompanyPhone.addTextChangedListener(this);
        tvCompanyEmail.addTextChangedListener(this);
        addedPersonDescription.addTextChangedListener(this);
        addCompanyDescription.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_address, R.id.tv_phone, R.id.tv_next, R.id.btn_policy, R.id.provision, R.id.tv_company_address, R.id.tv_company_phone})
    public void onClick(View v) {
        // A dialog is built on every click, but only the two address cases attach a listener and
        // show it.
        BottomDialog dialog = new BottomDialog(context);
        switch (v.getId()) {
            case R.id.tv_address:
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // A null part contributes an empty string and the parts are joined with no
                        // separator. For example, province "A", city "B", county "C" and a null
                        // street give "ABC".
                        String s = (province == null ? "" : province.name) + (city == null ? "" : "" + city.name) + (county == null ? "" : "" + county.name) + (street == null ? "" : "" + street.name);
                        tvAddress.setText("" + s);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_phone:
                UIHelper.jumpTo(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.tv_next:
                // email here is whatever checkInput last copied, and Next is enabled only while
                // checkInput returns true. So by this point the email is known to be non-empty,
                // and isEmail checks its format.
                if (Utils.isEmail(email)) {
                    GeniusApplyInfo geniusApplyInfo = new GeniusApplyInfo(name, phone, address, email, qq, professon, workExperience, certificateSecurities, personDescription, getUserID(), organizationCode, companyName, companyDescription,
                            organization, "1", cardA, cardB, handCard, businessLicense, goodType, territoryIosLabel, cardNumber, cardUser, position, companyAddress, "");
                    // The info event is posted before the page-change event, so the data is sent
                    // ahead of the request to move to page + 1.
                    EventBus.getDefault().post(new GeniusInfoEvent(true, geniusApplyInfo));
                    EventBus.getDefault().post(new ChangePageEvent(true, page + 1));
                } else {
                    // An invalid email only shows a toast and stays on this page.
                    showToast("邮箱地址不合法");
                }
                break;
            case R.id.btn_policy:
                // Reruns the full form check, which includes the checkbox state.
                tvNext.setEnabled(checkInput());
                break;
            case R.id.provision:
                Bundle bundle = new Bundle();
                bundle.putString("url", "appEmbedPage/agreement.html?agreementName=jxbnrxy");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                break;
            case R.id.tv_company_address:
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        String s = (province == null ? "" : province.name) + (city == null ? "" : "" + city.name) + (county == null ? "" : "" + county.name) + (street == null ? "" : "" + street.name);
                        tvCompanyAddress.setText("" + s);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_company_phone:
                UIHelper.jumpTo(getActivity(), BindPhoneActivity.class);
                break;
        }
    }


    /**
     * Besides validating, this copies the form into the member fields that the Next click sends,
     * so those values are as of its last run. Person mode needs phone, email,
     * address, personal description and the policy box. Company mode also needs name, code and
     * company description. A certificate number is required only while "yes" is checked.
     */
    private boolean checkInput() {
        boolean flag = false;
        if (isPerson == 0) {
            // The phone comes from the user info, not from the masked text in the view, so masking
            // never affects the value sent.
            phone = getUserInfo().getPhoneNumber();
            email = tvEmail.getText().toString().trim();
            qq = tvQq.getText().toString().trim();
            email = tvEmail.getText().toString().trim();
            address = tvAddress.getText().toString().trim();
            professon = tvProfession.getText().toString().trim();
            workExperience = tvYear.getText().toString().trim();
            certificateSecurities = certificateOfSecurities.getText().toString().trim();
            // The descriptions are not trimmed, so whitespace alone passes the non-empty check.
            personDescription = addedPersonDescription.getText().toString();
            companyDescription = addCompanyDescription.getText().toString();
            // Person mode always sends an empty name.
            name = "";
            // Example: yes unchecked, an empty certificate, a non-empty phone, email, address and
            // description, and a checked policy box together give true. Checking yes then makes
            // the result depend on the certificate text.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)
                    && !TextUtils.isEmpty(address)
                    && !(tvCertificateYes.isChecked() && TextUtils.isEmpty(certificateSecurities))
                    && !TextUtils.isEmpty(personDescription)
                    && btnPolicy.isChecked()) {
                flag = true;
            }
        } else {
            // Company mode never refreshes professon or workExperience. They keep their earlier
            // values, the empty string unless set before.
            name = tvCompanyName.getText().toString().trim();
            phone = getUserInfo().getPhoneNumber();
            email = tvCompanyEmail.getText().toString().trim();
            qq = tvCompanyQq.getText().toString().trim();
            address = tvCompanyAddress.getText().toString().trim();
            certificateSecurities = certificateOfSecurities.getText().toString().trim();
            organizationCode = tvBusinessLicense.getText().toString().trim();
            personDescription = addedPersonDescription.getText().toString();
            companyDescription = addCompanyDescription.getText().toString();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(organizationCode)
                    && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)
                    && !TextUtils.isEmpty(address)
                    && !(tvCertificateYes.isChecked() && TextUtils.isEmpty(certificateSecurities))
                    && !TextUtils.isEmpty(personDescription)
                    && !TextUtils.isEmpty(companyDescription)
                    && btnPolicy.isChecked()) {
                flag = true;
            }
        }
        return flag;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Hiding the certificate input does not clear its text, so checkInput still copies that text
     * into certificateSecurities. Re-checking afterwards is needed because choosing yes can make
     * an empty certificate invalid.
     */
    @OnClick({R.id.tv_certificate_yes, R.id.tv_certificate_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certificate_yes:
                certificateOfSecurities.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_certificate_no:
                certificateOfSecurities.setVisibility(View.GONE);
                break;
        }
        tvNext.setEnabled(checkInput());
    }

    /**
     * Only afterTextChanged does any work; the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit reruns the full checkInput, so every snapshot field is refreshed, not just the
        // one that changed.
        if (checkInput()) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }
}
