/*
 * Builds a popup that lists SimpleBean items in a RecyclerView and reports which one the user
 * picks. The constructor inflates the content view and binds the adapter once. showPopup later
 * attaches that same view to a FitPopupWindow anchored to a given view. When a row's child is
 * clicked, the item's type name goes to the listener and the popup is dismissed. This means
 * setOnPopItemClickListener and showPopup must both be called before the user can click.
 */
package com.lornerix.wealth.view.dislikePopupWindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.adapter.DislikeHomeAdapter;

import java.util.List;

public class FitPopupUtil {
    private Activity context;
    private View contentView;
    private FitPopupWindow mPopupWindow;
    private OnPopItemClickListener onPopItemClickListener;

    public FitPopupUtil(Activity context , List<SimpleBean> mData) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_dislike_popup, null);
        final RecyclerView recycleview = (RecyclerView) contentView.findViewById(R.id.recycleview);
        // The adapter starts with no data and receives the list through setNewData just below.
        final DislikeHomeAdapter popAdapter = new DislikeHomeAdapter(null,context);
        final LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_content);


        popAdapter.setNewData(mData);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(popAdapter);

        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleBean bean = popAdapter.getData().get(position);
                // No null check here, so the listener has to be set before the popup is shown.
                onPopItemClickListener.onItemClick(bean.getTypeName());
                popAdapter.notifyDataSetChanged();
                // mPopupWindow only exists after showPopup, which is the only way this row can
                // become clickable.
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * The window is created on the first call and reused after that, and each call attaches the
     * same content view to the new anchor. The returned view lets callers reach the popup's
     * children.
     */
    public View showPopup(View view){
        if (mPopupWindow == null) {
            mPopupWindow = new FitPopupWindow(context);
        }
        mPopupWindow.setView(contentView, view);
        mPopupWindow.show();
        return contentView;
    }
    public interface OnPopItemClickListener {
        void onItemClick(String message);
    }

    public OnPopItemClickListener getOnPopItemClickListener() {
        return onPopItemClickListener;
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }
}
