/*
 * Renders one transaction record per row. When type is "1" it shows a points amount and uses the
 * record's state type as the description. Otherwise it shows gold-coin amounts, choosing the text
 * by state type: withdrawal, recharge, or anything else. Amounts are parsed as floats and
 * formatted to one decimal place. A money string that does not parse makes the rest of that
 * branch's setText calls be skipped, because the exception is caught and ignored.
 */
package com.lornerix.wealth.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ConsumeRecordBean;
import com.lornerix.wealth.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ConsumeRecordAdapter extends BaseQuickAdapter<ConsumeRecordBean.ListBean, BaseViewHolder> {
    private String type;//1：积分交易明细记录     其他：金币交易明细记录

    public ConsumeRecordAdapter(String type, @Nullable List<ConsumeRecordBean.ListBean> data) {
        super(R.layout.item_consume_record, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordBean.ListBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvState = helper.getView(R.id.tvState);

        // The colour is set at the start of every bind, and each branch below uses this same
        // value.
        tvState.setTextColor(Color.parseColor("#fec000"));
        // type must be non-null, or equals throws.
        if (type.equals("1")) {
            tvState.setText(item.getIntegralScore() + "积分");
            tvContent.setText(item.getStateType());
        } else {
            if (!TextUtils.isEmpty(item.getStateType()) && item.getStateType().equals("金币提现")) {
                // The sign is stripped for the description, so "-12.5" becomes "提现12.5金币".
                // getPlayInDetail must be non-null for the next check.
                tvContent.setText("提现" + item.getMoney().replace("-", "") + "金币");
                if (item.getPlayInDetail().equals("提现中")) {//提现中
                    tvState.setTextColor(Color.parseColor("#fec000"));
                    tvState.setText(item.getPlayInDetail());
                } else {
                    try {
                        String money = item.getMoney();
                        float scale = Float.valueOf(money);
                        // "##0.0" keeps one decimal: "-12.5" gives "-12.5金币" and "3" gives
                        // "3.0金币". The sign is kept here, unlike in the description.
                        DecimalFormat fnum = new DecimalFormat("##0.0");
                        String dd = fnum.format(scale);
                        tvState.setText(dd + "金币");
                        tvState.setTextColor(Color.parseColor("#fec000"));
                    } catch (Exception e) {

                    }
                }

            } else if (!TextUtils.isEmpty(item.getStateType()) && item.getStateType().equals("充值")) {
                try {
                    String money = item.getMoney();
                    float scale = Float.valueOf(money);
                    DecimalFormat fnum = new DecimalFormat("##0.0");
                    String dd = fnum.format(scale);
                    tvState.setText(dd + "金币");
                    // Because the description is set after the parse, a bad amount leaves both
                    // texts unset. "+20" yields "20.0金币" and "充值20金币".
                    tvContent.setText("充值" + item.getMoney().replace("+", "") + "金币");
                } catch (Exception e) {

                }
            } else {
                try {
                    // The description is set before parsing, so it still appears when the amount
                    // is not numeric.
                    tvContent.setText(item.getPlayInDetail());
                    String money = item.getMoney();
                    float scale = Float.valueOf(money);
                    DecimalFormat fnum = new DecimalFormat("##0.0");
                    String dd = fnum.format(scale);
                    tvState.setText(dd + "金币");
                } catch (Exception e) {

                }
            }
        }
        // The time is set for every record type, outside all of the try blocks.
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));

    }
}
