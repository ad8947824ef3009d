/*
 * Shows a bottom sheet where the user picks one of six preset gold amounts or types one, then
 * confirms against the stored gold balance. The constructor builds and shows a separate
 * PopupWindow from a layout. It wires one shared click listener and one text watcher, and both
 * write the chosen amount into the num field that the confirm branch reads. A preset click clears
 * the text field, and the watcher reacts to that, so the last action decides num. On confirm the
 * amount goes as text to the registered onSureClickListener, and the sheet closes.
 */
package com.lornerix.wealth.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.SharedPreUtil;

/**
 * @description: 打赏弹窗
 */
public class GiveRewardPopupWindow extends PopupWindow {
    private View view;
    private onSureClickListener onSureClickListener;
    /**
     * Amount chosen so far, in gold. 0 means nothing is chosen, and confirming is refused while it
     * stays 0. Written by preset clicks and by the text watcher.
     */
    private double num = 0;
    /**
     * Balance re-read on every confirm tap rather than at construction, so it reflects whatever is
     * stored at that moment.
     */
    private double mineMoney;
    /**
     * Drawable resource ids for unselected and selected tiles, plus resolved colour ints for the
     * preset label text.
     */
    private int llNormal, llSelected, tvColorNormal, tvColorSelect;

    /**
     * Builds, wires and shows the sheet immediately. The confirm callback must be set before the
     * user can tap confirm, because it is invoked without a null check.
     */
    public GiveRewardPopupWindow(final Activity activity) {
        // Anchor for showAtLocation: the first child of the activity's content frame. Only its
        // window is used, since gravity places the sheet at the screen bottom.
        final View parent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final View popView = View.inflate(activity, R.layout.item_teacherartical_popup, null);
        final TextView tv_sure = (TextView) popView.findViewById(R.id.tv_sure);
        final EditText edit_money = (EditText) popView.findViewById(R.id.edit_money);
        final TextView tv_mine_money = (TextView) popView.findViewById(R.id.tv_mine_money);
        final TextView tv_mine_charge = (TextView) popView.findViewById(R.id.tv_mine_charge);

        final TextView tv_gold_10 = (TextView) popView.findViewById(R.id.tv_gold_10);
        final TextView tv_gold_20 = (TextView) popView.findViewById(R.id.tv_gold_20);
        final TextView tv_gold_50 = (TextView) popView.findViewById(R.id.tv_gold_50);
        final TextView tv_gold_188 = (TextView) popView.findViewById(R.id.tv_gold_188);
        final TextView tv_gold_666 = (TextView) popView.findViewById(R.id.tv_gold_666);
        final TextView tv_gold_888 = (TextView) popView.findViewById(R.id.tv_gold_888);

        final LinearLayout ll_gold_188 = (LinearLayout) popView.findViewById(R.id.ll_gold_188);
        final LinearLayout ll_gold_10 = (LinearLayout) popView.findViewById(R.id.ll_gold_10);
        final LinearLayout ll_gold_20 = (LinearLayout) popView.findViewById(R.id.ll_gold_20);
        final LinearLayout ll_gold_50 = (LinearLayout) popView.findViewById(R.id.ll_gold_50);
        final LinearLayout ll_gold_666 = (LinearLayout) popView.findViewById(R.id.ll_gold_666);
        final LinearLayout ll_gold_888 = (LinearLayout) popView.findViewById(R.id.ll_gold_888);

        // The balance label is filled once here and is not refreshed while the sheet stays open.
        tv_mine_money.setText("我的金币：" + SharedPreUtil.getUSER_GOLD());

        // Full-width window of content height. It is focusable so the amount field can take
        // keyboard input, and outside-touchable so taps outside close it.
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.take_photo_anim);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        llNormal = R.drawable.btn_recommend_lecturer_yes;
        llSelected = R.drawable.btn_stroke_yello_radius4dp;
        tvColorNormal = activity.getResources().getColor(R.color.gray1);
        tvColorSelect = activity.getResources().getColor(R.color.color_ffae00);

        // One listener serves the confirm button and all six preset tiles, choosing by view id.
        // Each preset case highlights its own tile and label, resets the other five, clears the
        // typed amount, then stores its value.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sure:
                        // Example: with a balance of 100, num 188 shows the not-enough toast and
                        // the sheet stays open. num 100 is accepted, since only num greater than
                        // the balance is refused.
                        mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                        if (num == 0) {
                            showToast(activity, "请选择金额");
                        } else if (num > mineMoney) {
                            showToast(activity, "哎呀，金币不够呢");
                        } else {
                            // The amount is sent as String.valueOf of a double, so presets arrive
                            // with a trailing ".0" (10 becomes "10.0"), while a typed 12.5 arrives
                            // as "12.5".
                            onSureClickListener.onSureClick(String.valueOf(num));
                            popWindow.dismiss();
                        }
                        break;
                    // Preset cases differ only in which tile and label get the selected style and
                    // which value is stored. Adding a tile means touching every case and the
                    // watcher's colour reset.
                    case R.id.ll_gold_10:
                        ll_gold_10.setBackgroundResource(llSelected);
                        ll_gold_20.setBackgroundResource(llNormal);
                        ll_gold_50.setBackgroundResource(llNormal);
                        ll_gold_188.setBackgroundResource(llNormal);
                        ll_gold_666.setBackgroundResource(llNormal);
                        ll_gold_888.setBackgroundResource(llNormal);

                        tv_gold_10.setTextColor(tvColorSelect);
                        tv_gold_20.setTextColor(tvColorNormal);
                        tv_gold_50.setTextColor(tvColorNormal);
                        tv_gold_188.setTextColor(tvColorNormal);
                        tv_gold_666.setTextColor(tvColorNormal);
                        tv_gold_888.setTextColor(tvColorNormal);
                        // Clearing the field fires the watcher with empty text, which resets num
                        // to 0, so the preset value assigned next is the one kept.
                        edit_money.setText("");
                        num = 10;
                        break;
                    case R.id.ll_gold_20:
                        ll_gold_20.setBackgroundResource(llSelected);
                        ll_gold_10.setBackgroundResource(llNormal);
                        ll_gold_50.setBackgroundResource(llNormal);
                        ll_gold_188.setBackgroundResource(llNormal);
                        ll_gold_666.setBackgroundResource(llNormal);
                        ll_gold_888.setBackgroundResource(llNormal);

                        tv_gold_20.setTextColor(tvColorSelect);
                        tv_gold_10.setTextColor(tvColorNormal);
                        tv_gold_50.setTextColor(tvColorNormal);
                        tv_gold_188.setTextColor(tvColorNormal);
                        tv_gold_666.setTextColor(tvColorNormal);
                        tv_gold_888.setTextColor(tvColorNormal);
                        edit_money.setText("");
                        num = 20;
                        break;
                    case R.id.ll_gold_50:
                        ll_gold_50.setBackgroundResource(llSelected);
                        ll_gold_10.setBackgroundResource(llNormal);
                        ll_gold_20.setBackgroundResource(llNormal);
                        ll_gold_188.setBackgroundResource(llNormal);
                        ll_gold_666.setBackgroundResource(llNormal);
                        ll_gold_888.setBackgroundResource(llNormal);

                        tv_gold_50.setTextColor(tvColorSelect);
                        tv_gold_10.setTextColor(tvColorNormal);
                        tv_gold_20.setTextColor(tvColorNormal);
                        tv_gold_188.setTextColor(tvColorNormal);
                        tv_gold_666.setTextColor(tvColorNormal);
                        tv_gold_888.setTextColor(tvColorNormal);
                        edit_money.setText("");
                        num = 50;
                        break;
                    case R.id.ll_gold_188:
                        ll_gold_188.setBackgroundResource(llSelected);
                        ll_gold_10.setBackgroundResource(llNormal);
                        ll_gold_20.setBackgroundResource(llNormal);
                        ll_gold_50.setBackgroundResource(llNormal);
                        ll_gold_666.setBackgroundResource(llNormal);
                        ll_gold_888.setBackgroundResource(llNormal);

                        tv_gold_188.setTextColor(tvColorSelect);
                        tv_gold_10.setTextColor(tvColorNormal);
                        tv_gold_20.setTextColor(tvColorNormal);
                        tv_gold_50.setTextColor(tvColorNormal);
                        tv_gold_666.setTextColor(tvColorNormal);
                        tv_gold_888.setTextColor(tvColorNormal);
                        edit_money.setText("");
                        num = 188;
                        break;
                    case R.id.ll_gold_666:
                        ll_gold_666.setBackgroundResource(llSelected);
                        ll_gold_10.setBackgroundResource(llNormal);
                        ll_gold_20.setBackgroundResource(llNormal);
                        ll_gold_50.setBackgroundResource(llNormal);
                        ll_gold_188.setBackgroundResource(llNormal);
                        ll_gold_888.setBackgroundResource(llNormal);

                        tv_gold_666.setTextColor(tvColorSelect);
                        tv_gold_10.setTextColor(tvColorNormal);
                        tv_gold_20.setTextColor(tvColorNormal);
                        tv_gold_50.setTextColor(tvColorNormal);
                        tv_gold_188.setTextColor(tvColorNormal);
                        tv_gold_888.setTextColor(tvColorNormal);
                        edit_money.setText("");
                        num = 666;
                        break;
                    case R.id.ll_gold_888:
                        ll_gold_888.setBackgroundResource(llSelected);
                        ll_gold_10.setBackgroundResource(llNormal);
                        ll_gold_20.setBackgroundResource(llNormal);
                        ll_gold_50.setBackgroundResource(llNormal);
                        ll_gold_188.setBackgroundResource(llNormal);
                        ll_gold_666.setBackgroundResource(llNormal);

                        tv_gold_888.setTextColor(tvColorSelect);
                        tv_gold_10.setTextColor(tvColorNormal);
                        tv_gold_20.setTextColor(tvColorNormal);
                        tv_gold_50.setTextColor(tvColorNormal);
                        tv_gold_188.setTextColor(tvColorNormal);
                        tv_gold_666.setTextColor(tvColorNormal);
                        edit_money.setText("");
                        num = 888;
                        break;
                }
            }
        };
        ll_gold_188.setOnClickListener(listener);
        tv_mine_charge.setOnClickListener(listener);
        tv_sure.setOnClickListener(listener);
        ll_gold_10.setOnClickListener(listener);
        ll_gold_20.setOnClickListener(listener);
        ll_gold_50.setOnClickListener(listener);
        ll_gold_666.setOnClickListener(listener);
        ll_gold_888.setOnClickListener(listener);
        // Normalises typed amounts to at most two decimals and a valid leading zero, then mirrors
        // the text into num. Each setText inside afterTextChanged re-enters this watcher with the
        // corrected text, and that nested pass is what updates num.
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_money.getText().toString();
                // A lone "." becomes "0.", and the cursor moves to the end so typing continues
                // after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    String s2 = "0" + s.toString();
                    edit_money.setText(s2);
                    edit_money.setSelection(s2.length());
                }
                if (s.toString().contains(".")) {
                    // Cuts to two digits after the point. For "12.345" the point is at index 2 and
                    // the length is 6, so 6 - 1 - 2 = 3 > 2, and the text becomes substring(0, 5),
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String s11 = s.toString().substring(0, s.toString().indexOf(".") + 3);
                        edit_money.setText(s11);
                        edit_money.setSelection(s11.length());
                    }
                }
                // A leading zero followed by anything but a point collapses to "0": "05" becomes
                // "0", while "0.5" is kept. The rewrite re-enters the watcher, whose else branch
                // then parses "0" and sets num to 0.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    edit_money.setText(s.subSequence(0, 1));
                    edit_money.setSelection(1);
                } else {
                    // Nonempty text updates num, and clearing the field resets it to 0.
                    // Typing resets the preset text colours but not the tile backgrounds.
                    String mmm = edit_money.getText().toString();
                    if (!TextUtils.isEmpty(mmm)) {
                        tv_gold_10.setTextColor(tvColorNormal);
                        tv_gold_20.setTextColor(tvColorNormal);
                        tv_gold_50.setTextColor(tvColorNormal);
                        tv_gold_188.setTextColor(tvColorNormal);
                        tv_gold_666.setTextColor(tvColorNormal);
                        tv_gold_888.setTextColor(tvColorNormal);
                        // Double.valueOf parses forms the checks above allow, such as "0." (0.0)
                        // and "7.25". The typed value replaces any preset picked earlier.
                        num = Double.valueOf(mmm);
                    } else {
                        num = 0;
                    }
                }

            }
        };
        edit_money.addTextChangedListener(watch);
        // Translucent black (alpha 0xb0) drawn behind the sheet's content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        //解决遮挡问题
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at once, centred horizontally at the bottom of the anchor's window.
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Short toast centred on screen instead of at the default bottom position. It carries both
     * confirm-refusal messages.
     */
    public void showToast(Activity context, String text) {
        Toast mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Callback that receives the confirmed amount as decimal text.
     */
    public interface onSureClickListener {
        void onSureClick(String money);
    }

    public GiveRewardPopupWindow.onSureClickListener getOnSureClickListener() {
        return onSureClickListener;
    }

    /**
     * The sheet is already visible when the constructor returns, so set this right after
     * constructing.
     */
    public void setOnSureClickListener(GiveRewardPopupWindow.onSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
