/*
 * Shows a focusable drop-down below an anchor view that lists categories in a three-column grid,
 * and reports the tapped category's type ID. The constructor builds and shows a separate
 * PopupWindow holding the grid, so creating an instance is enough to display it. A tap on an item
 * makes it the only selected entry, mirrors that choice into the optional source list by position,
 * calls the OnPopItemClickListener, refreshes the grid and closes the window. Clicks on the
 * surrounding content layout just close it.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.adapter.SelectCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends PopupWindow {

    private TextView tvType;
    private OnPopItemClickListener onPopItemClickListener;
    private View view;
    /**
     * Set only by the second constructor; its order must match the SimpleBean list shown, because
     * selection is copied back by index.
     */
    private List<DiscoveryFragmentAllTypeListBean> sourceList;

    public SelectPopupWindow(final Context context, List<SimpleBean> popList, View anchor) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_activity_selectd_popupwindow,null,false);
        RecyclerView recycleview = (RecyclerView)contentView.findViewById(R.id.recycleview);
        final SelectCategoryAdapter popAdapter =new SelectCategoryAdapter(null,context);
        LinearLayout ll_content = (LinearLayout)contentView.findViewById(R.id.ll_content);
        popAdapter.setNewData(popList);
        recycleview.setLayoutManager(new GridLayoutManager(context,3));
        recycleview.setAdapter(popAdapter);
        // Focusable window that matches the parent in both directions; on API 24 and later its
        // height is reset to end at the screen bottom.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        showAsDropDown(window,anchor,0,0);
        // Clicks that reach the outer content layout close the window without reporting a
        // selection.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    window.dismiss();
            }
        });
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item first so exactly one entry ends up selected.
                List<SimpleBean> data =popAdapter.getData();
                for (SimpleBean bean:data) {
                    bean.setSelect(false);
                }
                SimpleBean bean = popAdapter.getData().get(position);
                bean.setSelect(true);
                if (sourceList != null) {
                    // Copies the choice back by position: with three categories and position 1,
                    // entries 0 and 2 become unselected and entry 1 selected.
                    for (int i = 0; i < sourceList.size(); i++) {
                        sourceList.get(i).setSelect(i == position);
                    }
                }
                // There is no null check, so a listener must be set before the user can tap an
                // item.
                onPopItemClickListener.onItemClick(bean.getTypeID());
                popAdapter.notifyDataSetChanged();
                window.dismiss();
            }
        });
    }
    /**
     * Same grid for category lists kept as DiscoveryFragmentAllTypeListBean: the items are shown
     * as SimpleBean copies, and the tapped item's selection is written back to the given list.
     */
    public SelectPopupWindow(Context context, ArrayList<DiscoveryFragmentAllTypeListBean> popList, TextView anchor) {
        this(context, toSimpleBeans(popList), anchor);
        this.sourceList = popList;
    }

    /**
     * Builds one SimpleBean per category from its name, type ID and current selection, keeping the
     * list order so positions line up with the source list.
     */
    private static List<SimpleBean> toSimpleBeans(List<DiscoveryFragmentAllTypeListBean> popList) {
        List<SimpleBean> list = new ArrayList<>();
        for (DiscoveryFragmentAllTypeListBean item : popList) {
            SimpleBean bean = new SimpleBean(item.getTypeName(), item.getTypeID());
            bean.setSelect(item.isSelect());
            list.add(bean);
        }
        return list;
    }

    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android N的PopupWindow适配
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height is the screen height minus the anchor's visible bottom edge, so the
            // window ends at the screen bottom; for a 1920 px screen and an anchor ending at 300
            // px it is 1620 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }


    public OnPopItemClickListener getOnPopItemClickListener() {
        return onPopItemClickListener;
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    public interface OnPopItemClickListener {
        void onItemClick(String typeId);
    }
}
