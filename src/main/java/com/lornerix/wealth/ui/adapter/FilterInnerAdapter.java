/*
 * Shows one filter group's options as tags and keeps one selected option. setNewData loads a
 * group, records its type and clears the selection. A tap makes the tapped option the selection
 * and redraws every row, so convert marks only that option's tag as selected. It then reports the
 * group type and option to the listener set through setSelectedListener.
 */
package com.lornerix.wealth.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.FilterInfoBean;

public class FilterInnerAdapter extends BaseQuickAdapter<FilterInfoBean.InnerItemInfo, BaseViewHolder> {

    public void setSelectedListener(OnItemSelected selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setSelectItem(FilterInfoBean.InnerItemInfo selectItem){
        this.selectItem=selectItem;
    }

    public int getType() {
        return type;
    }

    private int type;

    /**
     * Compared by reference, not equals, in both the click handler and convert, so an equal but
     * distinct object loaded later does not count as selected.
     */
    private FilterInfoBean.InnerItemInfo selectItem;

    public FilterInnerAdapter() {
        super(R.layout.item_filter_inner);



        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof FilterInnerAdapter) {
                    FilterInnerAdapter tempAdapter = (FilterInnerAdapter) adapter;
                    FilterInfoBean.InnerItemInfo info = tempAdapter.getData().get(position);
                    if (info != selectItem) {
                        selectItem = info;
                    }
                    // Redraws all rows rather than just the old and new ones, since the row
                    // position of the previous selection is not tracked.
                    notifyDataSetChanged();

                    if (selectedListener != null) {
                        // Fires on every tap, including a tap on the option that was already
                        // selected.
                        selectedListener.onSelected(type,selectItem);
                    }

                }

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterInfoBean.InnerItemInfo item) {
        helper.setText(R.id.tv_tag, item.getTypeName());

        helper.getPosition();
        TextView tv = helper.getView(R.id.tv_tag);
        // Both branches set the selected state, so a recycled view never keeps the highlight of
        // the item it showed before.
        if (item == selectItem) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }

    }

    public void setNewData(FilterInfoBean.ItemInfo itemInfo) {
        // Cleared before loading so a selection from the previous group cannot stay marked; the
        // type is read straight from the bean's public field.
        selectItem=null;
        type = itemInfo.type;
        super.setNewData(itemInfo.getDates());
    }

    public interface OnItemSelected {
        void onSelected(int type, FilterInfoBean.InnerItemInfo item);
    }

    private OnItemSelected selectedListener;

}
