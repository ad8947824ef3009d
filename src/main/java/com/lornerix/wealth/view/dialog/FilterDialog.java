package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.FilterInfoBean;
import com.lornerix.wealth.ui.adapter.FilterAdapter;

import java.util.List;

/**
 * 理财产品筛选侧边栏: 排序、币种、周期、风险等级、额度、保本 六组单选
 */
public class FilterDialog extends Dialog {

    private OnConfirmClickListener confirmListener;
    private FilterAdapter adapter = new FilterAdapter();

    private List<FilterInfoBean.ItemInfo> datas;

    public FilterDialog(@NonNull Context context) {
        super(context, R.style.filter_dialog);
    }

    public void setConfirmListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85 + 0.5);
            wlp.gravity = Gravity.END;
            window.setAttributes(wlp);
        }

        setContentView(R.layout.dialog_filter);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 没有选择的组传空字符串
                if (confirmListener != null) {
                    confirmListener.onConfirmClick(valueOf(adapter.getSortValue()),
                            valueOf(adapter.getCurrencyValue()),
                            valueOf(adapter.getDeadlineValue()),
                            valueOf(adapter.getRiskValue()),
                            valueOf(adapter.getMoneyValue()),
                            valueOf(adapter.getBreakevenValue()));
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onResetClick();
                }
                adapter.setNewData(datas);
                adapter.resetValue();
            }
        });

        // 这个筛选没有折叠按钮
        findViewById(R.id.ivFold).setVisibility(View.GONE);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    private static String valueOf(FilterInfoBean.InnerItemInfo info) {
        return info == null ? "" : info.getTypeValues();
    }

    /**
     * 列表与上次不同时才重新加载, 再次打开同样的列表时保留已选的条件
     */
    public void show(List<FilterInfoBean.ItemInfo> infoList) {
        if (datas == null || !datas.equals(infoList)) {
            datas = infoList;
            adapter.setNewData(datas);
        }
        super.show();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String sort, String currency, String prodDay, String profitRank, String prodMin, String minPurchase);

        void onResetClick();
    }
}
