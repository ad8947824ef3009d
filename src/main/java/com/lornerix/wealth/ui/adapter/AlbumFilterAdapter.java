/*
 * Lists filter groups, each drawing its options in a nested three-column grid driven by
 * AlbumFilterInnerAdapter. convert reuses the row's existing inner adapter or installs a new one,
 * then loads the group and preselects its first option. It also registers a listener that records
 * the last tapped option per group type. Callers read the recorded choices through
 * getCurrencyValue and getSortValue and clear them with resetValue.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.AlbumFilterInfoBean;

public class AlbumFilterAdapter extends BaseQuickAdapter<AlbumFilterInfoBean.ItemInfo, BaseViewHolder> {


    private AlbumFilterInfoBean.InnerItemInfo currencyValue;
    private AlbumFilterInfoBean.InnerItemInfo deadlineValue;
    //内层adapter
    private AlbumFilterInnerAdapter realInner;

    public AlbumFilterAdapter() {
        super(R.layout.item_filter);
    }


    @Override
    protected void convert(BaseViewHolder helper, AlbumFilterInfoBean.ItemInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv_item);
        final RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // The grid layout manager is installed once per nested RecyclerView; recycled rows keep
        // theirs.
        if (!(lm instanceof GridLayoutManager)) {
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter instanceof AlbumFilterInnerAdapter) {
            realInner = (AlbumFilterInnerAdapter) adapter;
        } else {
            realInner = new AlbumFilterInnerAdapter();
            rv.setAdapter(realInner);
        }


        realInner.setNewData(item);
        // Must follow setNewData, which clears the inner selection before the first option is
        // chosen.
        resetType(item);

        // Preselection does not call this listener, so currencyValue and deadlineValue stay null
        // until an option is tapped, even though the first option already shows as selected. Types
        // other than 1 and 2 are ignored.
        realInner.setSelectedListener(new AlbumFilterInnerAdapter.OnItemSelected() {
            @Override
            public void onSelected(int type, AlbumFilterInfoBean.InnerItemInfo efoItem) {
                switch (type) {
                    //货币
                    case 1:
                        currencyValue = efoItem;
                        break;
                    //期限
                    case 2:
                        deadlineValue = efoItem;
                        break;
                }
            }
        });
    }

    /**
     * Requires item.getDates() to hold at least one entry; on an empty list get(0) throws
     * IndexOutOfBoundsException.
     */
    public void resetType(AlbumFilterInfoBean.ItemInfo item) {
        //默认选中第一项
        realInner.setSelectItem(item.getDates().get(0));

        realInner.notifyDataSetChanged();

    }

    /**
     * Only the stored values are cleared; options already highlighted in the grids stay as they
     * are.
     */
    public void resetValue() {
        currencyValue = null;
        deadlineValue = null;
    }

    /**
     * Returns the option recorded for type 2.
     */
    public AlbumFilterInfoBean.InnerItemInfo getSortValue(){
        return deadlineValue;
    }

    public AlbumFilterInfoBean.InnerItemInfo getCurrencyValue(){
        return currencyValue;
    }


}
