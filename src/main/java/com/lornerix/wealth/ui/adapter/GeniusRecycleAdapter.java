/*
 * Binds expert profile rows: an avatar in a bordered circle, nickname, level, identity badges,
 * introduction, field of expertise, follow state, and an ask button whose label shows either the
 * price or free. Each bind clears the row's FlowLayout and fills it with small styled tag
 * TextViews built by setLaber. setLaber adds to the FlowLayout field, so convert must assign that
 * field before any tags are added. Clicks on the row, the follow button and the ask button are
 * reported through the base adapter's child-click listener. splitLabel only logs pieces of a
 * comma-separated label and does not touch the layout.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.QuestionGeniusListBean;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.FlowLayout;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class GeniusRecycleAdapter extends BaseQuickAdapter<QuestionGeniusListBean.QuestionGenius, BaseViewHolder>{

    private Context context;
    private List<QuestionGeniusListBean.QuestionGenius> mData;

    /**
     * Refetched from the row being bound on each convert. tagFlowLayout in particular must point
     * at the current row when setLaber runs.
     */
    private CircleImageView ivIcon;
    private TextView tvPetName;
    private TextView ivGradeIcon;
    private ImageView ivMiddleman;
    private ImageView ivGenius;
    private TextView tvIntroduction;
    private FlowLayout tagFlowLayout;
    private TextView tvChangeAttention;
    private TextView askQuestion;
    private View view6;

    public GeniusRecycleAdapter(@Nullable List<QuestionGeniusListBean.QuestionGenius> data, Context context) {
        super(R.layout.item_fragment_genius_adapter, data);
        this.context=context;
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionGeniusListBean.QuestionGenius item) {
        helper.getPosition();
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        tvPetName = helper.getView(R.id.tvPetName);
        TextView tvTerritory =  helper.getView(R.id.tv_territory);
        ivGradeIcon = helper.getView(R.id.ivGradeIcon);
        ivMiddleman = helper.getView(R.id.ivMiddleman);
        ivGenius = helper.getView(R.id.ivGenius);
        tvIntroduction = helper.getView(R.id.tvIntroduction);
        tagFlowLayout = helper.getView(R.id.tagFlowLayout);
        tvChangeAttention = helper.getView(R.id.ll_change_attention);
        askQuestion= helper.getView(R.id.ll_ask_question);

        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.ll_ask_question);

        // An amount above zero puts the formatted price before the ask label; zero or a negative
        // amount shows the free-question label.
        if (item.getAmount()>0){
            askQuestion.setText(Utils.getDoubleString(item.getAmount())+"提问");
        }else {
            askQuestion.setText("免费提问");
        }
        tvPetName.setText(item.getPetName());

        Glide.with(context)
                .load(item.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man) //異常替換图
                .into(ivIcon);
        ivGradeIcon.setText("LV."+item.getGrade());
        Utils.setUserIdentityType(item.getIdentityType(),ivGenius,ivMiddleman);

        if (TextUtils.isEmpty(item.getCurrentIdentity())){
            tvIntroduction.setText("简介：暂无");
        }else {
            tvIntroduction.setText("简介："+item.getCurrentIdentity());
        }
        tvIntroduction.setMaxLines(2);

        if (TextUtils.isEmpty(item.getTerritory())){
            tvTerritory.setText("擅长领域：暂无");
        }else {
            tvTerritory.setText("擅长领域："+item.getTerritory());
        }
        tvTerritory.setVisibility(View.VISIBLE);

        // Each branch sets both the button text and its background colour, so a recycled row never
        // keeps the look of the other state.
        if (item.isIsConcern()){
            tvChangeAttention.setText("已关注");
            tvChangeAttention.setBackgroundColor(Color.parseColor("#D7DBE5"));
        }else {
            tvChangeAttention.setText("关注");
            tvChangeAttention.setBackgroundColor(Color.parseColor("#F1C265"));
        }
        // Cleared first because rows are recycled; without this, tags from an earlier item would
        // stay and the new ones would be appended after them.
        tagFlowLayout.removeAllViews();
        // The label string only decides whether any tags exist; the tags themselves come from
        // getList(). An empty label shows one placeholder tag, and a non-empty label with a null
        // list shows none.
        if (TextUtils.isEmpty(item.getLabel())){
            setLaber("暂无");
        }else {
            if (item.getList() != null){
                for (int i = 0; i < item.getList().size(); i++) {
                    setLaber(item.getList().get(i));
                }
            }
        }
    }

    /**
     * Only writes label pieces to the debug log, each tagged with name and po, and adds nothing to
     * the layout. For example, the label "a,b" contains a comma and splits into "a" and "b"; "b"
     * has no comma, so both pieces are logged.
     */
    private void splitLabel(FlowLayout tagFlowLayout,String label, String name, int po){
        List<String> listLabel = new ArrayList<>();
        //切割标签
        if (label.contains(",")){
            String[] split = label.split(",");
            listLabel.add(split[0]);
            if (split[1].contains(",")){
                splitLabel(tagFlowLayout,split[1],name,po);
            }else {
                listLabel.add(split[1]);
            }
        }else {
            listLabel.add(label);
        }
        for (int i = 0; i < listLabel.size(); i++) {
            Log.d("splitLabel",name+po+"="+listLabel.get(i));
        }
    }

    /**
     * 标签
     * @param text
     */
    private void setLaber(String text) {
        // Sizes go through dip2px so the 15dp left margin and 5dp/3dp padding scale with screen
        // density.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dip2px(15), 0, 0, 0);
        TextView tv = new TextView(context);
        tv.setPadding(dip2px(5), dip2px(3), dip2px(5), dip2px(3));
        tv.setTextColor(Color.parseColor("#AAAAAA"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setBackgroundResource(R.drawable.bg_tag);
        // Adds to the tagFlowLayout field, so the tag lands in whichever row convert assigned
        // last.
        tagFlowLayout.addView(tv, lp);
    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. At
        // density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which casts to 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
