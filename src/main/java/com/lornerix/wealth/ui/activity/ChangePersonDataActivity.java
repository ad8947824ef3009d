/*
 * Lets the signed-in user view and edit their profile. On start it requests the profile for the
 * user id kept in SharedPreUtil, and the reply fills the avatar, name, gender buttons, birthday
 * and phone fields. Clicks can upload a new avatar straight away, toggle gender, pick a birthday,
 * or open a dialog that requests an SMS code and binds a phone number. Saving sends the edited
 * values and keeps a copy in the user* fields; only when the server reports success does
 * onSuccessCallBack write that copy to SharedPreUtil, post ChangePersonDataEvent and close. Every
 * server reply is handled in onSuccessCallBack, which branches on the numeric request type.
 */
package com.lornerix.wealth.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ChangePersonDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.ChangePersonDataEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;

public class ChangePersonDataActivity extends BaseActivity {
    private static final String TAG = "MineCommentActivity";
    ImageView btn_back;
    TextView tv_more;
    /**
     * Request code passed to startActivityForResult for the photo picker; onActivityResult
     * compares against it to recognise that picker's result.
     */
    private static int CHOOSER_PITURE = 0x91;
    CircleImageView iv_head;
    TextView tv_birthday;
    TextView tv_man;
    TextView tv_women;
    TextView tv_phone;
    EditText tv_name;
    private CommonProtocol protocol;
    /**
     * The value sent on save. The loaded profile sets it, and the two gender buttons change it.
     */
    private String sex = "男";
    private String userId;
    private TimePickerView pvCustomTime;
    /**
     * Empty until an avatar upload returns a URL; on save an empty value is replaced by the stored
     * icon path, so the save request keeps the current avatar.
     */
    public String imgHeadUrl = "";
    /**
     * The userName, userPhone, userSex and userBir fields hold what the last save sent; they are
     * copied to SharedPreUtil only after the server confirms the update.
     */
    public String userName = "";
    public String userPhone = "";
    /**
     * Number typed in the bind dialog, kept so the bind-success branch can show it in tv_phone; a
     * later bind attempt overwrites it.
     */
    public String userPhoneNo = "";
    public String userSex = "";
    public String userBir = "";
    /**
     * Stays empty unless the loaded profile has a birthday or the picker sets one, and is sent as
     * is on save, so an unset birthday is saved as an empty string.
     */
    private String birth = "";

    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = findView(R.id.tv_pagetitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_person_data;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // Without a user id no profile request is made; the toast asks the user to log in again
        // and the fields keep their layout values.
        if (userId != null) {
            protocol.getUserInfo(callBackWealth(false, false), userId);
        } else {
            showToast("userID为空，请重新登录");
        }
        setPageTitle("修改资料");
        btn_back = findView(R.id.back_bar);
        tv_more = findView(R.id.title_right);
        iv_head = findView(R.id.iv_head);
        tv_birthday = findView(R.id.tv_birthday);
        tv_man = findView(R.id.tv_man);
        tv_name = findView(R.id.tv_name);
        tv_women = findView(R.id.tv_women);
        tv_phone = findView(R.id.tv_phone);
        // Builds the date picker up front; the birthday click rebuilds it only if it is still
        // null.
        initCustomTimePicker();
    }

    @Override
    public void initListener() {
        // Each view registers this activity, so all these clicks arrive in onClick(View) below.
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        tv_women.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_man.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Left empty; the clicks registered in initListener are handled by the one-argument onClick.
     */
    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // Limits the picker to one photo and allows the camera; the chosen path comes back
                // in onActivityResult under CHOOSER_PITURE.
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, CHOOSER_PITURE);
                break;
            case R.id.tv_phone:
                final String phone2 = tv_phone.getText().toString();
                // Once the profile reply has arrived, tv_phone always holds text (either the
                // number or the placeholder), so the bind dialog opens in both cases.
                if (!TextUtils.isEmpty(phone2)) {
                    AlertDialog.Builder customizeDialog = new AlertDialog.Builder(ChangePersonDataActivity.this);
                    View dialogView = LayoutInflater.from(ChangePersonDataActivity.this).inflate(R.layout.diglog_activity_changepersondata, null);
                    final EditText phone_et = (EditText) dialogView.findViewById(R.id.phone_et);
                    final EditText code_et = (EditText) dialogView.findViewById(R.id.code_et);
                    TextView msg_code_tv = (TextView) dialogView.findViewById(R.id.msg_code_tv);
                    // Asks the server to send a code to the typed number; the outcome is reported
                    // in the request-type 37 branch.
                    msg_code_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //发送验证码
                            if (TextUtils.isEmpty(phone_et.getText().toString())) {
                                showToast("手机号码不能为空");
                            } else {
                                protocol.getPhoneSms(callBackWealth(false, false), phone_et.getText().toString());
                            }
                        }
                    });
                    customizeDialog.setTitle("绑定手机号码");
                    customizeDialog.setView(dialogView);
                    customizeDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both the number and the code must be filled in before the
                                    // bind request is sent; otherwise only a toast is shown.
                                    if (TextUtils.isEmpty(phone_et.getText().toString())) {
                                        showToast("手机号码不能为空");
                                    } else if (TextUtils.isEmpty(code_et.getText().toString())) {
                                        showToast("验证码不能为空");
                                    } else {
                                        //绑定
                                        protocol.getBandPhone(callBackWealth(false, false), phone_et.getText().toString(), userId, code_et.getText().toString());
                                        // Stored when the request is sent, not when it succeeds,
                                        // because the reply itself does not carry the number.
                                        userPhoneNo = phone_et.getText().toString();
                                    }
                                }
                            });
                    customizeDialog.show();
                }
                break;
            case R.id.tv_women:
                // The yellow drawable marks the selected gender; sex changes only in memory and
                // reaches the server on the next save.
                tv_women.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                tv_man.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                sex = "女";
                break;
            case R.id.tv_man:
                tv_man.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                tv_women.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                sex = "男";
                break;
            case R.id.tv_birthday:
                // Hides a keyboard possibly left open by the name field so that it does not cover
                // the picker.
                hideSoftInput();
                if (pvCustomTime == null) {
                    initCustomTimePicker();
                }
                pvCustomTime.show();
                break;
            case R.id.back_bar:
                finish();
                break;
            case R.id.title_right:
                // Saving requires a name; with an empty name the method returns before any request
                // is made.
                String name = tv_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("用户名不能为空");
                    return;
                }
                String phone = tv_phone.getText().toString();
                // The placeholder written when the profile has no number is turned back into an
                // empty string, so the placeholder text is never sent as a phone number.
                if ("未填写".equals(phone)) {
                    phone = "";
                }

                if (TextUtils.isEmpty(imgHeadUrl)) {
                    imgHeadUrl = SharedPreUtil.getHeardIconPath();
                }
                protocol.getUpdateUserInfo(callBackWealth(false, false), userId, imgHeadUrl, name, phone, sex, birth);
                // These copies let the update-success branch store exactly what was sent, even if
                // the user keeps editing before the reply arrives.
                userName = name;
                userPhone = phone;
                userSex = sex;
                userBir = birth;
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 35) {//个人信息
            // Profile reply: each field is cached in SharedPreUtil, then shown. For gender, an
            // empty value greys both buttons and leaves sex at its default; "男" highlights the man
            // button, and any other non-empty value highlights the woman button.
            ChangePersonDataBean bean = JsonUtils.getParseJsonToBean(data, ChangePersonDataBean.class);
            SharedPreUtil.saveUSER_PET_NAME(bean.getPetName());//昵称
            SharedPreUtil.saveHeardIconPath(bean.getHeadPortrait());//头像
            SharedPreUtil.saveUSER_MOBILE_NUMBER(bean.getMobileNumber());//号码
            SharedPreUtil.saveUSER_SEXUALITY(bean.getSexuality());//性别
            SharedPreUtil.saveUSER_BIRTHDAY(bean.getBirthday());//生日
            Glide.with(mContext).load(bean.getHeadPortrait()).into(iv_head);
            tv_name.setText(bean.getPetName());
            if (TextUtils.isEmpty(bean.getSexuality())) {
                tv_man.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                tv_women.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
            } else {
                sex = bean.getSexuality();
                if (bean.getSexuality().equals("男")) {
                    tv_man.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                    tv_women.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                } else {
                    tv_women.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                    tv_man.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
                }
            }
            // An empty birthday shows a placeholder and leaves birth unchanged, so a save still
            // sends an empty birthday.
            if (TextUtils.isEmpty(bean.getBirthday())) {
                tv_birthday.setText("未填");
            } else {
                tv_birthday.setText(bean.getBirthday());
                birth = bean.getBirthday();
            }
            // A missing number shows the placeholder on a highlighted background; the save step
            // converts that placeholder back to an empty string.
            if (TextUtils.isEmpty(bean.getMobileNumber())) {
                tv_phone.setText("未填写");
                tv_phone.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
            } else {
                tv_phone.setText(bean.getMobileNumber());
                tv_phone.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } else if (reqType == 36) {//修改个人资料
            // Update reply: only msg "1" counts as success and triggers caching, the event and
            // finish; any other value leaves the screen open with a failure toast.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("修改资料成功");
                SharedPreUtil.saveHeardIconPath(imgHeadUrl);//头像
                SharedPreUtil.saveUSER_PET_NAME(userName);//昵称
                SharedPreUtil.saveUSER_SEXUALITY(userSex);//性别
                SharedPreUtil.saveUSER_BIRTHDAY(userBir);
                SharedPreUtil.saveUSER_MOBILE_NUMBER(userPhone);//号码
                EventBus.getDefault().post(new ChangePersonDataEvent(true));
                finish();
            } else {
                showToast("修改资料失败");
            }
        } else if (reqType == 38) {//绑定手机后的返回数据
            // Bind reply: "1" success, "2" wrong code, anything else failure. On success only the
            // screen text changes; the number reaches SharedPreUtil later, through a save, because
            // the save reads tv_phone.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {//绑定成功
                showToast("绑定手机成功");
                tv_phone.setText(userPhoneNo);
                tv_phone.setBackgroundColor(getResources().getColor(R.color.white));
            } else if (bean.getMsg().equals("2")) {
                showToast("验证码不正确，请重新输入");
            } else {
                showToast("绑定手机失败");
            }
        } else if (reqType == 34) {//上传图片
            // Upload reply: any msg other than "0" is taken as the new image URL, which is shown
            // and later sent with the save; "0" keeps the previous imgHeadUrl.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (!bean.getMsg().equals("0")) {
                imgHeadUrl = bean.getMsg();
                Glide.with(mContext).load(imgHeadUrl).into(iv_head);
                //刷新图片
            }
        } else if (reqType == 37) {//发送手机验证码
            // Code reply: unlike the other replies, "0" here means the code was sent, "2" means
            // the number is already bound, and anything else is a failure.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("0")) {
                showToast("验证码已发送");
            } else if (bean.getMsg().equals("2")) {
                showToast("该手机已经绑定,请换个新手机号码");
            } else {
                showToast("验证码发送失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first selected path is uploaded right away, before any save; a result without data,
        // such as a cancelled picker, is ignored.
        if (requestCode == CHOOSER_PITURE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            protocol.updateHeadImage(callBackWealth(false, false), photos.get(0));
        }
    }

    /**
     * Any exception is swallowed; for example, when no view has focus, getCurrentFocus returns
     * null and the resulting exception is caught, so the click still goes on to show the picker.
     */
    private void hideSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Configures a year-month-day picker that opens on today; the chosen date is formatted by
     * Utils.formatDatet3, shown in tv_birthday and stored in birth for the next save.
     */
    private void initCustomTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date is January 1 (Calendar month index 0) of the year 200 years
        // before the current one; the latest is the current moment.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 200, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));
        pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datet3 = Utils.formatDatet3(date);
                tv_birthday.setText(datet3);
                birth = datet3;
            }
        })
                .setDividerColor(ContextCompat.getColor(mContext, R.color.list_divider))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.c_323232))
                .setLineSpacingMultiplier(3.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleText("设置时间")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .build();
    }
}
