/*
 * Renders send-content options. The name comes from getTypeName, the text line from getTypeID, and
 * the icon is picked from the bean id. The icon is loaded through Glide with RoundTransformation,
 * using ic_default_img as the error image. Taps on rl_layout reach the owner through the
 * child-click listener, and the view fields are overwritten on each bind.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.view.RoundTransformation;

import java.util.List;

public class SendContentAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {

    private Context context;
    private List<SimpleBean> mData;
    private int num = 1;
    ImageView ivPicture;
    TextView tvName;
    TextView tvContent;

    public SendContentAdapter(@Nullable List<SimpleBean> data, Context context) {
        super(R.layout.item_send_content_adpter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleBean item) {
        ivPicture = helper.getView(R.id.iv_picture);
        tvName = helper.getView(R.id.tv_name);
        tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getTypeID());
        tvName.setText(item.getTypeName());
        // wenzhan_icon is the fallback, so an id outside 0 to 4, for example 7, shows the same
        // icon as id 1. The id is cast to int before matching.
        int itemImg = R.mipmap.wenzhan_icon;
        // icon chosen by the item's id
        switch ((int) item.getId()) {
            case 0:
                itemImg = R.mipmap.licai_icon;
                break;
            case 1:
                itemImg = R.mipmap.wenzhan_icon;
                break;
            case 2:
                itemImg = R.mipmap.guangdian_icon;
                break;
            case 3:
                itemImg = R.mipmap.kecheng_icon;
                break;
            case 4:
                itemImg = R.mipmap.tiwen_icon;
                break;
        }

        Glide.with(context).load(itemImg).transform(new RoundTransformation(context, 5))
                .error(R.mipmap.ic_default_img).into(ivPicture);
        // Registered on every bind so each recycled row reports taps with its current adapter
        // position.
        helper.addOnClickListener(R.id.rl_layout);
    }
}
