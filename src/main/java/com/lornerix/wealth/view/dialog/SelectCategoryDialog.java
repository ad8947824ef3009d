/*
 * Full-screen category picker that shows SimpleBean items in a three-column grid and hands the
 * chosen one to an OnCategorySelectedListener. The adapter is built in the constructor, so lists
 * can be given through setListSimple, setNewData or show(List) before the layout exists, while the
 * views are only bound in onCreate on the first show. The selection lives in two places that are
 * kept in step: the isSelect flag on each bean and the simpleData field. Tapping a grid item and
 * pressing cancel both write these, and pressing confirm reads simpleData.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;

import java.util.List;

public class SelectCategoryDialog extends Dialog {

    /**
     * Kept so onCreate can build the GridLayoutManager from it.
     */
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;

    private LinearLayout llContent;
    private LinearLayout llSelect;

    private TextView tvPositive;
    private TextView tvNegative;
    private TextView tvTypeTittle;

    private ImageView topHome;

    private ImageView ivFold;


        /**
         * Created in the constructor with no data, so it exists before onCreate and can take lists
         * while the dialog is still hidden.
         */
        private CategoryAdapter categoryAdapter;


    private OnCategorySelectedListener onCategorySelectedListener;
    /**
     * Pending choice; it stays null until a grid tap or the cancel button sets it, and while it is
     * null confirm only closes the dialog.
     */
    private SimpleBean simpleData;

    private String typeTittle;




    /**
     * The dialog only forwards fold clicks to this callback; the caller changes the icon with
     * setFoldState.
     */
    public void setOnFoldClickListener(OnFoldClickListener onFoldClickListener) {
        this.onFoldClickListener = onFoldClickListener;
    }

    public SelectCategoryDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public SelectCategoryDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        inflater = LayoutInflater.from(context);

        categoryAdapter = new CategoryAdapter(null,context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_category);
        // The window fills the screen, so llContent acts as a backdrop whose taps dismiss the
        // dialog, while taps on llSelect are consumed before they reach it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.DialogAnimRight);
        recyclerView = findViewById(R.id.rv_service_detail);
        llContent = findViewById(R.id.ll_content);
        llSelect = findViewById(R.id.ll_select);
        tvPositive = findViewById(R.id.tv_pos);
        tvNegative = findViewById(R.id.tv_cancel);
        tvTypeTittle = findViewById(R.id.tv_type_tittle);
        ivFold = findViewById(R.id.ivFold);

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Consumes clicks so they don't reach the dismissing background
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleData == null) {
                    dismiss();
                    return;
                }
                // If an item is selected but no listener is registered, the click does nothing and
                // the dialog stays open.
                if (onCategorySelectedListener != null) {
                    onCategorySelectedListener.onCategorySelected(simpleData);
                    dismiss();
                }
            }
        });

        // Cancel does not close the dialog. It moves the selection back to the first item: with A,
        // B and C shown and B selected, A becomes the only flagged item and the value of
        // simpleData.
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset the selection to the first item
                SimpleBean bean = categoryAdapter.getData().get(0);

                // Every flag is cleared before one is set, so exactly one bean stays selected.
                for (SimpleBean simpleBean : categoryAdapter.getData()) {
                    simpleBean.setSelect(false);
                }

                bean.setSelect(true);

                categoryAdapter.notifyDataSetChanged();

                simpleData = bean;
            }
        });

        ivFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onFoldClickListener!=null){
                    onFoldClickListener.onFoldClick();
                }
            }
        });



        recyclerView.requestFocus();
        // Three columns, so the items fill rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        categoryAdapter.setEnableLoadMore(false);
        // The clicks come from tv_gold, which convert registers for each row. The handler uses the
        // same clear-then-set pattern as cancel: tapping B after A leaves only B flagged and
        // stores B in simpleData.
        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleBean bean = categoryAdapter.getData().get(position);
                for (SimpleBean si: categoryAdapter.getData()) {
                    si.setSelect(false);
                }
                bean.setSelect(true);
                adapter.notifyDataSetChanged();
                simpleData = bean;
            }

        });
        recyclerView.setAdapter(categoryAdapter);
    }

    public void setFoldVisible(){
        ivFold.setVisibility(View.VISIBLE);
    }

    /**
     * super.show() runs first, so on the first call onCreate has already attached the adapter to
     * the grid; setNewData then replaces the list.
     */
    public void show(List<SimpleBean> listSimple){
        super.show();
        categoryAdapter.setNewData(listSimple);
    }

    /**
     * 获取所有类别
     */
    public List<SimpleBean> getListSimple(){
        return categoryAdapter.getData();
    }

    /**
     * 设置所有类别集合
     */
    public void setListSimple(List<SimpleBean> data){
        categoryAdapter.setNewData(data);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Binds each SimpleBean's type name and selection flag to one grid cell.
     */
    public class CategoryAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {

        private Context context;
        private int num = 1;
        private List<SimpleBean> mData;

        public CategoryAdapter(@Nullable List<SimpleBean> data, Context context) {
            super(R.layout.item_classified_catalogue, data);
            this.context = context;
            this.mData = data;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, SimpleBean item) {
            final TextView tv_name = (TextView) viewHolder.getView(R.id.tv_gold);
            // Routes taps on tv_gold to the dialog's OnItemChildClickListener.
            viewHolder.addOnClickListener(R.id.tv_gold);
            viewHolder.getPosition();

            tv_name.setText(item.getTypeName());

            // Copying the flag both ways means a recycled cell never keeps the highlight of the
            // row it showed before.
            if (item.isSelect()) {
                tv_name.setSelected(true);
            } else {
                tv_name.setSelected(false);
            }

        }

    }


    public OnCategorySelectedListener getOnCategorySelectedListener() {
        return onCategorySelectedListener;
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener onCategorySelectedListener) {
        this.onCategorySelectedListener = onCategorySelectedListener;
    }

    public void setTypeTittle(String tittle){
        tvTypeTittle.setText(String.valueOf(tittle));
    }

    /**
     * Only swaps the fold icon between two drawables; it does not call the fold listener.
     */
    public void setFoldState(boolean isFold){
        if(isFold){
            ivFold.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.shanglashouhui));
        }else {
            ivFold.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xialagengduo));
        }
    }

    public interface OnFoldClickListener{
        void onFoldClick();
    }

    private SelectCategoryDialog.OnFoldClickListener onFoldClickListener;


    public interface OnCategorySelectedListener {
        void onCategorySelected(SimpleBean bean);
    }

    /**
     * Replaces the whole list, the same way setListSimple does.
     */
    public void setNewData(List<SimpleBean> newData) {
        if (categoryAdapter != null) {
            categoryAdapter.setNewData(newData);
        }
    }

}
