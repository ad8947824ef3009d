/*
 * Binds video entries that can be selected through an optional checkbox, and keeps each entry's
 * selection in its bean's selected flag. setShowBox switches checkbox visibility for every row,
 * and getListBean collects the selected beans, so a caller turns on edit mode, lets the user tick
 * rows, and then reads the selection. The adapter also serves as a click and long-click listener
 * that passes the view's Integer tag as a position to a RecyclerViewOnItemClickListener. convert
 * itself registers only ll_content for the library's child-click callback.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherVideoDownloadListBean;
import com.lornerix.wealth.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherVideoDownAdapter extends BaseQuickAdapter<TeacherVideoDownloadListBean, BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    //适配的数据
    private List<TeacherVideoDownloadListBean> list;
    //上下文环境
    private Context context;
    //回调接口
    private RecyclerViewOnItemClickListener onItemClickListener;

    /**
     * When this is true, convert shows each row's checkbox. Rows reflect a change only after they
     * are bound again.
     */
    private boolean isshowBox = false;

    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Filled with false entries by initMap and returned by getList.
     */
    private List<Boolean> booleenList = new ArrayList<>();


    public TeacherVideoDownAdapter(@Nullable List<TeacherVideoDownloadListBean> list, Context context) {
        super(R.layout.item_videodown_adapter, list);
        this.context = context;
        this.list = list;
    }

    public void setShowBox() {
        // Flips the mode, so two calls return to the starting state. setNoShowBox always turns it
        // off.
        isshowBox = !isshowBox;
    }

    public void setNoShowBox() {
        isshowBox = false;
    }

    public boolean getShowBox() {
        return isshowBox;
    }

    @Override
    public void setNewData(@Nullable List<TeacherVideoDownloadListBean> data) {
        super.setNewData(data);
        // Reads the list back from the base adapter after the data is replaced, so setSelectItem
        // and getListBean work on the same items the rows show.
        list = getData();
    }

    /**
     * Appends one false to booleenList for each current item. An empty or null list adds nothing.
     */
    private void initMap() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                booleenList.add(false);
            }
        }
    }

    @Override
    public void remove(@IntRange(from = 0) int position) {
        super.remove(position);
    }

    /**
     * Flips the selected flag of item p and binds only that row again, which updates its checkbox
     * and background. p must be a valid index into list.
     */
    public void setSelectItem(int p) {

        if (list.get(p).isSelectd()) {
            list.get(p).setSelectd(false);
        } else {
            list.get(p).setSelectd(true);
        }
        notifyItemChanged(p);
    }

    public void removeMap(int p) {
    }

    public void setNoSelect() {

        initMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherVideoDownloadListBean item) {
        helper.getPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_size = helper.getView(R.id.tv_size);

        final CheckBox checkBox = helper.getView(R.id.cb);

        final RelativeLayout rl_content = helper.getView(R.id.rl_content);
        TextView tv_status = helper.getView(R.id.tv_status);

        helper.addOnClickListener(R.id.ll_content);

        final XCRoundRectImageView iv_content = helper.getView(R.id.iv_content);
        Glide.with(context).load(item.getHeadString()).asBitmap().into(iv_content);

        if (item.isSuccess()) {
            tv_size.setVisibility(View.VISIBLE);
            tv_status.setText("已完成");
        } else {
            tv_size.setVisibility(View.GONE);
            tv_status.setText("未完成");
        }

        tv_title.setText(item.getTitle());
        tv_name.setText(item.getTeacherName());
        tv_size.setText(item.getSize() + "MB");
        if (isshowBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked below. A recycled checkbox's old listener,
        // still tied to the previous item, therefore cannot fire and write into that item's bean.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A tick from the user writes straight into the bean, which is what getListBean
                // later reads. The background becomes yellow_07 when selected and white when not.
                item.setSelectd(b);
                if (b) {
                    rl_content.setBackgroundColor(context.getResources().getColor(R.color.yellow_07));
                } else {
                    rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
                }

            }
        });
        if (!item.isSelectd()) {
            item.setSelectd(false);
        }
        // Sets the checkbox from the bean. Because the listener now belongs to this item, any
        // callback it fires only stores the same flag again.
        checkBox.setChecked(item.isSelectd());
        // The background is also set here because setChecked fires no callback when the recycled
        // checkbox already has the same state.
        if (item.isSelectd()) {
            rl_content.setBackgroundColor(context.getResources().getColor(R.color.yellow_07));
        } else {
            rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The view's tag must be an Integer position; a missing tag makes the unboxing cast
            // throw a NullPointerException.
            onItemClickListener.onItemClickListener(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        initMap();
        // Runs initMap before forwarding the long click. It returns false when no listener is set,
        // so the long press is not consumed.
        return onItemClickListener != null && onItemClickListener.onItemLongClickListener(v, (int) v.getTag());
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<Boolean> getList() {
        return booleenList;
    }


    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * 创建一个回调接口
     */
    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);

        boolean onItemLongClickListener(View view, int position);
    }

    /**
     * Builds a new list of the beans whose selected flag is set, in display order. The list is
     * empty when nothing is selected.
     */
    public List<TeacherVideoDownloadListBean> getListBean() {
        List<TeacherVideoDownloadListBean> listBeanList = new ArrayList<>();
        for (TeacherVideoDownloadListBean bean : list) {
            if (bean.isSelectd()) {
                listBeanList.add(bean);
            }
        }
        return listBeanList;
    }

}
