/*
 * Shows one page of an agent application, where the user enters contact and company details. The
 * fragment keeps the next-step button enabled only while the required inputs are filled and the
 * policy box is checked. Views are bound in onCreateView, initView reads the arguments and the
 * user's phone number, and initListener then attaches the watchers. Each watcher and checkbox
 * callback reruns checkInput, which also copies the inputs into fields. A next-step click sends
 * those fields as a GeniusApplyInfo over EventBus and asks for page + 1.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
 * The fragment is its own TextWatcher for five inputs, so any edit in any of them goes through
 * afterTextChanged.
 */
public class ApplyAgentDataFragment extends BaseFragmentButter implements TextWatcher{

    private static final String TAG = "ApplyAgentDataFragment";

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_email)
    EditText tvEmail;
    @Bind(R.id.tv_qq)
    EditText tvQq;
    @Bind(R.id.tv_company_name)
    EditText tvCompanyName;
    @Bind(R.id.tv_profession)
    EditText tvProfession;
    @Bind(R.id.tv_addresss)
    TextView tvAddresss;
    @Bind(R.id.tv_next_step)
    TextView tvNextStep;
    @Bind(R.id.btn_policy)
    CheckBox btnPolicy;
    @Bind(R.id.provision)
    TextView provision;
    /**
     * page defaults to 1, but once an arguments bundle is present a missing "page" key reads as 0.
     */
    private int page = 1;
    private String name = "";
    private String phone = "";
    private String address = "";
    private String email = "";
    private String qq = "";
    private String professon = "";
    private String workExperience = "";
    private String certificateSecurities = "";
    private String personDescription;
    private String organizationCode = "";
    private String companyName = "";
    private String companyDescription;
    private int isPerson;
    private String organization;
    private String cardA;
    private String cardB;
    private String handCard;
    private String businessLicense;
    private String goodType;
    private String territoryIosLabel;
    private String position;
    private String cardNumber;
    private String companyAddress;
    private String cardUser;
    private String articalId;
    private Context context;
    private CommonProtocol protocol;
    /**
     * Stores page and isPerson in the arguments bundle, which initView reads back from mBundle.
     */
    public static ApplyAgentDataFragment newInstant(@NonNull int page,int isPerson){
        ApplyAgentDataFragment f = new ApplyAgentDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page",page);
        bundle.putInt("isPerson",isPerson);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agent_apply, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        if (mBundle != null){
            page = mBundle.getInt("page",0);
            isPerson = mBundle.getInt("isPerson",0);
        }
        // Maps isPerson 0, 1 and 2 to the strings "0", "1" and "2", and any other value to "0".
        // For example, isPerson 5 gives organization "0".
        switch (isPerson) {
            case 0:
                organization = "0";
                break;
            case 1:
                organization = "1";
                break;
            case 2:
                organization = "2";
                break;
            default:
                organization = "0";
                break;
        }

        // The regex masks the middle four digits of each eleven-digit run. For example,
        // 13812345678 becomes 138****5678, while text with no such run stays unchanged.
        phone  = getUserInfo().getPhoneNumber();
        phoneShow = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        tvPhone.setText(phoneShow);
        // The button starts disabled; it is enabled only by a later checkInput result, from an
        // edit, a checkbox change or onResume.
        tvNextStep.setEnabled(false);
    }
    /**
     * Copies the current input texts into fields as a side effect, and a next-step click sends
     * those copies. Email and qq are stored but are not required for a true result.
     */
    private boolean checkInput() {
        qq = tvQq.getText().toString().trim();
        email= tvEmail.getText().toString();
        companyAddress = tvAddresss.getText().toString().trim();
        position = tvProfession.getText().toString().trim();
        companyName = tvCompanyName.getText().toString().trim();
        // Requires a non-empty phone, company name, position and address, plus a checked policy
        // box. Any one missing returns false.
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(position) && !TextUtils.isEmpty(companyAddress) && btnPolicy.isChecked();
    }

    /**
     * The policy checkbox re-evaluates the inputs whenever its checked state changes.
     */
    private void initListener() {
        btnPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvNextStep.setEnabled(checkInput());
            }
        });
        tvQq.addTextChangedListener(this);
        tvEmail.addTextChangedListener(this);
        // tvAddresss is not edited by hand but is filled by the address dialog, and this watcher
        // makes that setText rerun checkInput.
        tvAddresss.addTextChangedListener(this);
        tvProfession.addTextChangedListener(this);
        tvCompanyName.addTextChangedListener(this);
    }

    private String phoneShow;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates every input on each edit, whichever of the five views changed, since s is
        // not used.
        tvNextStep.setEnabled(checkInput());

    }

    /**
     * ButterKnife routes all four ids here through the listeners set up in the view binder, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.tv_phone,R.id.provision, R.id.tv_addresss, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                UIHelper.jumpTo(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.provision:
                Bundle bundle3 = new Bundle();
                bundle3.putString("url","appEmbedPage/agreement.html?agreementName=jxblcjjrxy");
                UIHelper.jumpTo(mContext,WebViewTypeOneActivity.class,bundle3);
                break;
            case R.id.tv_addresss:
                BottomDialog dialog = new BottomDialog(context);
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Joins the parts with no separator and leaves out any null level. For
                        // example, a province and city with null county and street give just those
                        // two names.
                        String s = (province == null ? "" : province.name)
                                + (city == null ? "" : "" + city.name)
                                + (county == null ? "" : "" + county.name)
                                + (street == null ? "" : "" + street.name);
                        tvAddresss.setText("" + s);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_next_step:
                Log.e("getPage",""+page);
                // An empty email passes, but a non-empty one must satisfy Utils.isEmail; otherwise
                // a toast is shown and no event is sent.
                if (!email.isEmpty() && !Utils.isEmail(email)) {
                    showToast("邮箱地址不合法");
                } else {
                    // Fields not set by checkInput go out with their initial values, either "" or
                    // null.
                    GeniusApplyInfo geniusApplyInfo = new GeniusApplyInfo(name,phone,address,email,qq,professon,workExperience,certificateSecurities,personDescription,
                            getUserID(),organizationCode,companyName,companyDescription,organization,"0", cardA, cardB, handCard, businessLicense, goodType,territoryIosLabel,cardNumber,cardUser,position,companyAddress,"");
                    EventBus.getDefault().post(new GeniusInfoEvent(true, geniusApplyInfo));
                    // The page advance is posted after the data event, so a receiver handling both
                    // in posting order sees the data first.
                    EventBus.getDefault().post(new ChangePageEvent(true,page + 1));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The number is read again and masked on every resume, so a change made in
        // BindPhoneActivity after a tv_phone click shows up on return.
        phone  = getUserInfo().getPhoneNumber();
        phoneShow = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        tvPhone.setText(phoneShow);
        // Re-evaluates the button, since the phone number may have changed while the fragment was
        // paused.
        tvNextStep.setEnabled(checkInput());
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, nulling the fields, so no callback may touch them after this
        // point.
        ButterKnife.unbind(this);

    }

}
