/*
 * Each row is one filter group with a title and a three-column grid of options in a nested
 * FilterInnerAdapter. Six fields hold the chosen option of each group, indexed by ItemInfo.type
 * 0–5. The inner adapter's selection callback writes them, the getters expose them, and resetValue
 * clears them. On bind, a group reselects its stored choice if that choice is still among its
 * options. realInner always refers to the inner adapter of the last row bound.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.FilterInfoBean.InnerItemInfo;
import com.lornerix.wealth.model.bean.FilterInfoBean.ItemInfo;

public class FilterAdapter extends BaseQuickAdapter<ItemInfo, BaseViewHolder> {
    /**
     * Reassigned on every bind, so resetType called from outside convert acts on the last bound
     * row.
     */
    private FilterInnerAdapter realInner;
    private InnerItemInfo sortValue;//筛选值 升序降序
    private InnerItemInfo currencyValue;//筛选值 货币
    private InnerItemInfo deadlineValue;//筛选值 期限
    private InnerItemInfo riskValue;//筛选值 风险等级
    private InnerItemInfo moneyValue;//筛选值 起投金额
    private InnerItemInfo breakevenValue;//筛选值 保本

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv_item);
        LayoutManager lm = rv.getLayoutManager();
        // The layout manager is created only when missing, so a recycled row keeps its existing
        // grid.
        if (!(lm instanceof GridLayoutManager)) {
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        RecyclerView.Adapter innerAdapter = rv.getAdapter();
        // A recycled row reuses its inner adapter rather than creating a new one.
        if (innerAdapter instanceof FilterInnerAdapter) {
            realInner = (FilterInnerAdapter) innerAdapter;
        } else {
            realInner = new FilterInnerAdapter();
            rv.setAdapter(realInner);
        }
        realInner.setNewData(item);
        // The stored choice of the group is selected again on every bind, or the first option if
        // none is stored. getDates must be non-empty, or get(0) throws.
        InnerItemInfo chosen = storedValueIn(item);
        if (chosen != null) {
            realInner.setSelectItem(chosen);
            realInner.notifyDataSetChanged();
        } else {
            resetType(item);
        }
        // Replaced on every bind. The type reported by the inner adapter picks the field to store.
        // Values outside 0–5 match no case and are ignored.
        realInner.setSelectedListener(new FilterInnerAdapter.OnItemSelected() {
            @Override
            public void onSelected(int type, InnerItemInfo name) {
                switch (type) {
                    case 0://排序
                        sortValue = name;
                        break;
                    case 1://货币
                        currencyValue = name;
                        break;
                    case 2://期限
                        deadlineValue = name;
                        break;
                    case 3://风险
                        riskValue = name;
                        break;
                    case 4://金额
                        moneyValue = name;
                        break;
                    case 5://保本
                        breakevenValue = name;
                        break;
                }
            }
        });
    }

    /**
     * Selects the group's first option in realInner and redraws it. Nothing is written to the
     * stored values.
     */
    public void resetType(ItemInfo item) {
        realInner.setSelectItem(item.getDates().get(0));
        realInner.notifyDataSetChanged();
    }

    private InnerItemInfo storedValueIn(ItemInfo item) {
        // The array order must match the type numbering, 0 sort to 5 breakeven. Example: for type
        // 3, riskValue is returned only if the group's dates contain it, compared with equals. A
        // null stored value is usually not in the list, which makes the caller fall back to the
        // first option.
        InnerItemInfo[] values = {sortValue, currencyValue, deadlineValue, riskValue, moneyValue, breakevenValue};
        if (item.type < 0 || item.type >= values.length || !item.getDates().contains(values[item.type])) {
            return null;
        }
        return values[item.type];
    }

    /**
     * Rows are not redrawn here, but any row bound later falls back to its first option.
     */
    public void resetValue() {
        sortValue = null;
        currencyValue = null;
        deadlineValue = null;
        riskValue = null;
        moneyValue = null;
        breakevenValue = null;
    }

    /**
     * This getter and the five below return null for a group with no choice since construction or
     * the last resetValue.
     */
    public InnerItemInfo getSortValue() {
        return sortValue;
    }

    public InnerItemInfo getCurrencyValue() {
        return currencyValue;
    }

    public InnerItemInfo getDeadlineValue() {
        return deadlineValue;
    }

    public InnerItemInfo getRiskValue() {
        return riskValue;
    }

    public InnerItemInfo getMoneyValue() {
        return moneyValue;
    }

    public InnerItemInfo getBreakevenValue() {
        return breakevenValue;
    }
}
