/*
 * Shows message rows in a list whose cards can be multi-selected. Selection lives in map, keyed by
 * adapter position: convert reads it to set each row's checkbox and card colour, while checkbox
 * taps, setSelectItem and initMap write it. isshowBox decides whether checkboxes appear on the
 * next bind, but the toggles here don't refresh any rows, so callers must notify the adapter.
 * Clicks and long clicks go to one registered listener with the position read from the clicked
 * view's tag, and a long click first clears every selection.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListAdapter extends BaseQuickAdapter<SystemMsgRecycleListBean, BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    /**
     * Checkbox visibility flag, read only in convert; false hides the boxes.
     */
    private boolean isshowBox = false;
    /**
     * Selection state per adapter position; true means the row's box is checked and its card is
     * yellow_07.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private RecyclerViewOnItemClickListener onItemClickListener;

    /**
     * Kept from the constructor and used by initMap to size the reset; setNewData does not replace
     * it.
     */
    private List<SystemMsgRecycleListBean> list;

    public ListAdapter(@Nullable List<SystemMsgRecycleListBean> list, Context context) {
        super(R.layout.list_item, list);
        this.context = context;
        this.list = list;
        initMap();
    }

    /**
     * Replacing the data also resets the selection flags, so checks from the old rows don't show
     * on the new ones.
     */
    @Override
    public void setNewData(@Nullable List<SystemMsgRecycleListBean> data) {
        super.setNewData(data);
        initMap();
    }

    /**
     * Marks every index of the list given to the constructor, and every key already in map, as
     * unchecked. Keys at or beyond that list's size are not removed.
     */
    private void initMap() {
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                map.put(i, false);
            }
        }

    }

    public void setNoSelect () {
        initMap();
    }


    @Override
    protected void convert(final BaseViewHolder helper, final SystemMsgRecycleListBean item) {
        // Captured once per bind; the checkbox callback below writes map under this value.
        final int position = helper.getPosition();
        TextView tv_msg = helper.getView(R.id.tv_msg);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_dot = helper.getView(R.id.tv_dot);
        TextView tv_content = helper.getView(R.id.tv_content);
        final CheckBox checkBox = helper.getView(R.id.cb);
        final CardView cardview = helper.getView(R.id.cardview);
        tv_msg.setText(item.getTitle());
        tv_content.setText(Utils.checkP(item.getMsg()));
        tv_time.setText(item.getCreateTime());
        if (isshowBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, and before setChecked runs, because a recycled
        // checkbox would otherwise still hold the previous row's listener and write that row's key
        // when its state is restored below.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.put(position, isChecked);

                if (isChecked) {
                    cardview.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_07));
                } else {
                    cardview.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        });
        // A row first seen here gets an explicit false, so the unboxing in setChecked and in the
        // colour test below always has a value.
        if (map.get(position) == null) {
            map.put(position, false);
        }
        // If this changes the box's state, the listener above fires, writes the same value back to
        // map and recolours the card.
        checkBox.setChecked(map.get(position));

        // The colour is also set here because the listener only runs when the checked state
        // actually changes.
        if (map.get(position)) {
            cardview.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_07));
        } else {
            cardview.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }



    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The view's tag must be an Integer position; a missing or differently typed tag
            // throws here.
            onItemClickListener.onItemClickListener(v, ((Integer) v.getTag()).intValue());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Clears all selections before the listener sees the long click; returns the listener's
        // result, or false (not consumed) when none is registered.
        initMap();
        if (onItemClickListener != null) {
            return onItemClickListener.onItemLongClickListener(v, ((Integer) v.getTag()).intValue());
        }
        return false;
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback pair; the boolean from the long-click method becomes the long click's consumed
     * flag.
     */
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View v, int position);

        boolean onItemLongClickListener(View v, int position);
    }

    public void setShowBox () {
        // Toggles rather than sets, so calling it twice hides the boxes again; no rows are
        // refreshed here.
        isshowBox = !isshowBox;
    }

    public void setNoShowBox () {
        isshowBox = false;
    }


    public boolean getShowBox () {
        return isshowBox;
    }


    /**
     * Flips one flag and rebinds only that row. With three rows all false, setSelectItem(1) leaves
     * {0:false, 1:true, 2:false}, and convert then checks row 1 and paints it yellow_07.
     */
    public void setSelectItem(int position) {
        if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the live map rather than a copy, so callers see later taps, and writes through it
     * change what convert shows.
     */
    public Map<Integer, Boolean> getMap () {
        return map;
    }


}
