/*
 * Binds a home feed that mixes three row kinds, each inflated from its own layout: a live-room
 * card, an image-only game banner and a text-method card. The library asks each item for its type,
 * and convert casts the item to the bean class for that type before filling the views. Each row
 * kind puts a tap listener on one child view. That listener packs ids from the bound bean into a
 * Bundle and opens a detail activity, but only when SharedPreUtil.getIsHaveToken() is true;
 * otherwise the tap does nothing. The adapter starts with no data, so rows appear only once the
 * host supplies items.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeSpecialRecycleBeanOne;
import com.lornerix.wealth.model.bean.HomeSpecialRecycleBeanTwo;
import com.lornerix.wealth.model.bean.HomeSpecialRecycleBeanZero;
import com.lornerix.wealth.ui.activity.HomeStockGameActivity;
import com.lornerix.wealth.ui.activity.LiveWatchDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherTextLiveTwoActivity;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

public class HomeSpecialRecycleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type constants: an item's getItemType must return one of these to be paired with the
     * layout registered in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;

    public static final int TYPE_LEVEL_1 = 1;

    public static final int TYPE_LEVEL_2 = 2;

    private Context context;
    private String type;

    /**
     * Passing null gives the library an empty list. Each addItemType call pairs a type constant
     * with the layout inflated for rows of that type.
     */
    public HomeSpecialRecycleAdapter(Context context) {
        super(null);
        addItemType(TYPE_LEVEL_0, R.layout.fragment_home_special_type1);
        addItemType(TYPE_LEVEL_1, R.layout.fragment_home_special_type2);
        addItemType(TYPE_LEVEL_2, R.layout.fragment_home_special_type3);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The switch reads the holder's view type, so the cast below matches the layout that was
        // inflated. An item whose reported type and class disagree throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                final HomeSpecialRecycleBeanZero zero = (HomeSpecialRecycleBeanZero) item;
                ImageView iv_live_bg = helper.getView(R.id.iv_live_bg);
                Glide.with(context).load(zero.getImgUrl()).into(iv_live_bg);

                TextView tv_live_name, tv_live_type, tv_live_content, tv_live_time, tv_live_go;
                tv_live_name = helper.getView(R.id.tv_live_name);
                tv_live_type = helper.getView(R.id.tv_live_type);
                tv_live_content = helper.getView(R.id.tv_live_content);
                tv_live_time = helper.getView(R.id.tv_live_time);
                tv_live_go = helper.getView(R.id.tv_live_go);
                tv_live_name.setText(zero.getMsg());
                tv_live_time.setText(zero.getShowTime());
                tv_live_content.setText(zero.getTheme());
                tv_live_type.setText(zero.getThematicTypeName());
                // The child is registered with the library and then given its own listener. A View
                // keeps one OnClickListener, so the listener set next decides what a tap does.
                helper.addOnClickListener(R.id.tv_live_go);
                tv_live_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The bean is held in a final local, so the listener reads the item bound
                        // at this moment. Without a token the Bundle is built and then dropped.
                        Bundle bundle = new Bundle();
                        bundle.putString("roomId", zero.getRoomNumber());
                        bundle.putString("instructorId", zero.getPrimaryKeyId());
                        if (SharedPreUtil.getIsHaveToken()) {
                            UIHelper.jumpTo(context, LiveWatchDetailActivity.class, bundle);
                        }
                    }
                });
            }
            break;
            case TYPE_LEVEL_1:
                final HomeSpecialRecycleBeanOne one = (HomeSpecialRecycleBeanOne) item;
                ImageView iv_game_content = helper.getView(R.id.iv_game_content);
                Glide.with(context).load(one.getImgUrl()).into(iv_game_content);
                // Only the image is bound for a game banner. A tap passes the bean's primary key
                // under "activityId".
                helper.addOnClickListener(R.id.iv_game_content);
                iv_game_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("activityId", one.getPrimaryKeyId());
                        if (SharedPreUtil.getIsHaveToken()) {
                            UIHelper.jumpTo(context, HomeStockGameActivity.class, bundle);
                        }

                    }
                });
                break;
            case TYPE_LEVEL_2:
                final HomeSpecialRecycleBeanTwo two = (HomeSpecialRecycleBeanTwo) item;
                TextView tv_method_look = helper.getView(R.id.tv_method_look);

                TextView tv_method_title, tv_method_content, tv_method_time;

                tv_method_title = helper.getView(R.id.tv_method_title);

                tv_method_content = helper.getView(R.id.tv_method_content);
                tv_method_time = helper.getView(R.id.tv_method_time);

                tv_method_title.setText(two.getTheme());
                tv_method_time.setText(two.getShowTime());
                tv_method_content.setText(two.getMsg());
                helper.addOnClickListener(R.id.tv_method_look);
                tv_method_look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Each tap logs the whole bean, then sends room number, primary key, theme
                        // type name and pet name under four keys to TeacherTextLiveTwoActivity.
                        LogUtils.e("two", two.toString());
                        bundle.putString("roomId", two.getRoomNumber());
                        bundle.putString("instructorId", two.getPrimaryKeyId());
                        bundle.putString("studioTheme", two.getThematicTypeName());
                        bundle.putString("liveName", two.getPetName());
                        if (SharedPreUtil.getIsHaveToken()) {
                            UIHelper.jumpTo(context, TeacherTextLiveTwoActivity.class, bundle);
                        }
                    }
                });
                break;
        }
    }
}
