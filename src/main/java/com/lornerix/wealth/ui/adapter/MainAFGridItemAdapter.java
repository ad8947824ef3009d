/*
 * Fills a grid from two parallel lists: titles from itemName, which also sets the count, and
 * drawable resource ids from imageList at the same index. getView reuses each cell's ViewHolder
 * through the view tag, turns escaped line breaks in a title into real ones, and loads the icon
 * with Glide without any caching.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lornerix.wealth.R;

import java.util.List;

public class MainAFGridItemAdapter extends BaseAdapter {
    /**
     * Must be no longer than imageList, since getView reads imageList at every position that
     * itemName allows.
     */
    List<String> itemName;
    Context context;
    List<Integer> imageList;

    public MainAFGridItemAdapter(Context context, List<String> itemName, List<Integer> imageList) {
        this.itemName = itemName;
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount( ) {
        return itemName.size();
    }

    @Override
    public Object getItem(int position) {
        return itemName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout's own root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_head_main_a_fragment_mid_two, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String itemTitle = itemName.get(position);
        // Only one form is replaced: CRLF wins if present, otherwise the two-character sequence
        // backslash-n, so "Top\nUp" typed as literal text becomes two lines.
        if (itemTitle.contains("\r\n")){
            itemTitle = itemTitle.replace("\r\n", "\n");
            viewHolder.tvItem.setText(itemTitle);
        } else if (itemTitle.contains("\\n")){
            itemTitle = itemTitle.replace("\\n", "\n");
            viewHolder.tvItem.setText(itemTitle);
        } else {
            viewHolder.tvItem.setText(itemTitle);
        }

        // Memory and disk caching are both off, so each bind decodes the resource again.
        Glide.with(context).load(imageList.get(position)).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.ivItem);
        return convertView;
    }

    /**
     * Holds a cell's two views, bound once by ButterKnife when the cell is inflated.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_item)
        TextView tvItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
