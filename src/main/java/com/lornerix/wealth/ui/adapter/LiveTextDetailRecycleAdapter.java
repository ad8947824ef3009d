/*
 * Renders text-live posts whose body is HTML, turned into styled text by an HtmlSpanner built with
 * the screen width and this adapter's handler. HtmlSpanner reports back through the handler. Image
 * URLs it finds are collected in imglist, and a tapped image span opens ImgPreviewActivity at that
 * image's index in imglist. imglist is shared by every row, so the preview pages through images
 * from all posts bound so far.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherTextLiveDetailListBean;
import com.lornerix.wealth.ui.activity.ImgPreviewActivity;
import com.lornerix.wealth.view.htmlspanner.HtmlSpanner;
import com.lornerix.wealth.view.htmlspanner.MyImageSpan;

import java.util.ArrayList;
import java.util.List;

public class LiveTextDetailRecycleAdapter extends BaseQuickAdapter<TeacherTextLiveDetailListBean, BaseViewHolder> {

    private Context context;
    private int widthPixels;

    private List<TeacherTextLiveDetailListBean> mData;

    // what == 1: an image url was found in the html; what == 2: an image span was clicked
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is made without a looper argument, so these messages run on the looper
            // of the thread that built the adapter.
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    Log.e("jj", "url>>" + url);
                    if (!imglist.contains(url)) {
                        imglist.add(url);
                    }
                    break;
                case 2:
                    MyImageSpan myImageSpan = (MyImageSpan) msg.obj;
                    // The position stays 0 when the span's URL is not in imglist. For example,
                    // with imglist [a, b, c], a tap on b gives position 1.
                    int position = 0;
                    for (int i = 0; i < imglist.size(); i++) {
                        if (myImageSpan.getUrl().equals(imglist.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    Log.e("jj", "position>>" + position);
                    Intent intent=new Intent(context, ImgPreviewActivity.class);
                    Bundle b=new Bundle();
                    b.putInt("position",position);
                    // The index and the whole shared list go inside a nested Bundle, stored under
                    // the extra "b".
                    b.putStringArrayList("imglist",imglist);
                    intent.putExtra("b",b);
                    context.startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Nothing in this class clears this list. Each bind that parses images appends only URLs not
     * already stored, so each URL appears once.
     */
    ArrayList<String> imglist=new ArrayList<>();

    public LiveTextDetailRecycleAdapter(@Nullable List<TeacherTextLiveDetailListBean> data, Context context) {
        super(R.layout.item_activity_livetext_adapter, data);
        this.context = context;
        this.mData = data;
    }

    /**
     * Call this before rows bind; until then widthPixels is 0 when passed to HtmlSpanner.
     */
    public void setWidth(int widthPixels) {
        this.widthPixels = widthPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTextLiveDetailListBean item) {
        // Each bind builds a fresh spanner that shares this adapter's handler, so its image
        // reports feed the same imglist.
        HtmlSpanner htmlSpanner = new HtmlSpanner(context, widthPixels, handler);

        TextView tv_content;
        RecyclerView view;
        TextView tv_time;
        tv_content = helper.getView(R.id.tv_content);
        view = helper.getView(R.id.recycleview);
        tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getCreateTme());
        tv_content.setText(htmlSpanner.fromHtml(item.getMsg()));
    }
}
