/*
 * Shows one filter group's options as tags and keeps a single selected option. setNewData takes a
 * whole group, clears the selection and stores the group's type. A tap replaces the selection,
 * redraws every tag and passes the type and the chosen option to the registered OnItemSelected
 * listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.AlbumFilterInfoBean;

public class AlbumFilterInnerAdapter extends BaseQuickAdapter<AlbumFilterInfoBean.InnerItemInfo, BaseViewHolder> {


    public void setSelectedListener(OnItemSelected selectedListener) {
        this.selectedListener = selectedListener;
    }

    private OnItemSelected selectedListener;

    public void setSelectItem(AlbumFilterInfoBean.InnerItemInfo selectItem) {
        this.selectItem = selectItem;
    }

    private AlbumFilterInfoBean.InnerItemInfo selectItem;

    //1:currency  2:deadline
    private int type;

    public int getType() {
        return type;
    }


    public AlbumFilterInnerAdapter() {
        super(R.layout.item_filter_inner);

        // Registered in the constructor, so each instance handles taps on its own tags.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof AlbumFilterInnerAdapter) {
                    AlbumFilterInnerAdapter realAdapter = (AlbumFilterInnerAdapter) adapter;
                    AlbumFilterInfoBean.InnerItemInfo realItem = realAdapter.getData().get(position);

                    if (realItem != selectItem) {
                        selectItem = realItem;
                    }

                    // Redraws all rows so the previously selected tag loses its highlight.
                    notifyDataSetChanged();

                    // Without a listener the selection still changes, but no caller learns of it.
                    if (null != selectedListener)
                        selectedListener.onSelected(type, selectItem);

                }
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumFilterInfoBean.InnerItemInfo item) {
        helper.setText(R.id.tv_tag, item.getTypeName());
        helper.getPosition();
        TextView textView = helper.getView(R.id.tv_tag);
        // Selection is compared by reference, so an equal but distinct object from reloaded data
        // is not highlighted.
        if (item == selectItem) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }


    }


    /**
     * Overloads the base setNewData with a group instead of a list; calling the list version
     * leaves type and the selection unchanged.
     */
    public void setNewData(AlbumFilterInfoBean.ItemInfo itemInfo) {
        selectItem = null;
        type = itemInfo.type;
        super.setNewData(itemInfo.getDates());
    }

    /**
     * Receives the group's type together with the option just tapped.
     */
    public interface OnItemSelected {
        public void onSelected(int type, AlbumFilterInfoBean.InnerItemInfo efoItem);
    }
}
