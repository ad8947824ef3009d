/*
 * Builds tag views for a TagFlowLayout from SimpleBean items. Each tag shows the bean's type name,
 * is styled red, yellow or blue according to its numeric type ID, and shows a delete icon while
 * the bean is not selected. Pressing the delete icon removes the bean from the adapter's list and
 * calls notifyDataChanged. Only the list constructor sets the inflater, context and flow layout
 * that getView uses.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.view.flowLayout.FlowLayout;
import com.lornerix.wealth.view.flowLayout.TagAdapter;
import com.lornerix.wealth.view.flowLayout.TagFlowLayout;
import com.lornerix.wealth.view.flowLayout.TagView;

import java.util.List;

public class LableTagAdapter extends TagAdapter<SimpleBean> {
    private List<SimpleBean> data = null;
    private LayoutInflater mInflater;
    private Context context;
    private TagFlowLayout leftFl;
    /**
     * Overwritten with the tag's type ID on each toSetRandom call. Its starting value of 5 lies
     * outside the handled range of 0 to 2.
     */
    private int lastColor=5;

    public LableTagAdapter(List<SimpleBean> data, Context ctx, TagFlowLayout leftFl) {
        super(data);
        this.data = data;
        this.context = ctx;
        this.leftFl = leftFl;
        mInflater = LayoutInflater.from(ctx);
    }


    /**
     * Passes the array to TagAdapter only, so data, context, leftFl and mInflater stay unset.
     */
    public LableTagAdapter(SimpleBean[] datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, final SimpleBean s) {
        View v = mInflater.inflate(R.layout.item_lable_edit, parent, false);
        final TextView tv = (TextView) v.findViewById(R.id.tv_area);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_del);
        // The delete icon shows for beans that are not selected and is hidden for selected ones.
        if (!s.getIsSelect()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The listener holds on to bean s and removes it by equality with List.remove(Object), so
        // it removes the right bean even if that bean's position has changed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(s);
                notifyDataChanged();
            }
        });
        tv.setText(s.getTypeName());
        // Integer.parseInt throws NumberFormatException for a type ID that is not numeric. IDs
        // other than 0, 1 and 2 keep the default style from item_lable_edit.
        toSetRandom(tv, Integer.parseInt(s.getTypeID()));

        // The tag click listener is set again on each getView call. It copies the tag's checked
        // state onto the selected state of tv_area, so the selector colors match the check state,
        // and then calls notifyDataChanged.
        leftFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagView tagView = (TagView) view;
                ((TextView) tagView.findViewById(R.id.tv_area)).setSelected(tagView.isChecked());
                notifyDataChanged();
                return true;
            }
        });
        return v;
    }

    /**
     * The style is chosen directly from i, not at random. A value of 0 gives the red text selector
     * and background, 1 gives yellow and 2 gives blue; for example, a type ID of "1" gives the
     * yellow pair. Any other value leaves tv unchanged.
     */
    private void toSetRandom(TextView tv, int i) {
        lastColor = i;
        switch (i) {
            case 0:
                tv.setTextColor(context.getResources().getColorStateList(R.color.lable_red_color_selector));
                tv.setBackgroundResource(R.drawable.selector_lable_red_rectangle);
                break;
            case 1:
                tv.setTextColor(context.getResources().getColorStateList(R.color.lable_yellow_color_selector));
                tv.setBackgroundResource(R.drawable.selector_lable_yellow_rectangle);
                break;
            case 2:
                tv.setTextColor(context.getResources().getColorStateList(R.color.lable_blue_color_selector));
                tv.setBackgroundResource(R.drawable.selector_lable_blue_rectangle);
                break;

        }


    }


}
