/*
 * Renders a preview of an article page from a JSON string passed in the intent extras: cover,
 * title, type, read count, time, HTML body in a WebView, price and an author card. onCreate sets
 * the layout, then initView finds each view by id, then initData parses the JSON into an
 * ArticlePreviewBean and fills those views. initData depends on initView having run first, since
 * it writes to the fields initView assigns. The follow and ask views get a fixed colour and icon,
 * and no click listener is set on any view.
 */
package com.lornerix.wealth.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.model.bean.ArticlePreviewBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;

public class ArticlePreviewActivity extends BaseActivityB {
    private ImageView backBarWhite;
    private ImageView ivMoreWhite;
    private TextView tvPagetitleWhite;
    private TextView tvPrice;
    private TextView tvTerritory;
    private ImageView ivArticleCover;
    private TextView tvArticleTitle;
    private TextView tvType;
    private TextView tvReadNum;
    private TextView tvTime;
    private WebView webView;
    private ArticlePreviewBean articlePreviewBean;
    private CircleImageView ivIcon;
    private TextView tvPetName;
    private ImageView ivGradeIcon;
    private TextView ivGenius;
    private TextView ivMiddleman;
    private TextView tvStudioLabel;
    private TextView tvIntroduction;
    private LinearLayout llPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_article_detail);
        initView();
        initData();
        initListener();
    }

    private void initListener() {

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is parsed and every view keeps its layout defaults.
        if (bundle != null) {
            String json = bundle.getString("json");
            // A missing key gives false, which skips the price-row check below.
            boolean isArticle = bundle.getBoolean("isArticle");
            Log.e("TAG",json);
            articlePreviewBean = JsonUtils.getParseJsonToBean(json, ArticlePreviewBean.class);
            Glide.with(mContext).load(articlePreviewBean.getArticleImg())
                    .into(ivArticleCover);
            tvArticleTitle.setText(articlePreviewBean.getTitle());
            tvType.setText(articlePreviewBean.getTypeName());
            // Example: a browse volume of 25 is shown as "25阅读".
            tvReadNum.setText(articlePreviewBean.getBrowseVolume() + "阅读");
            tvTime.setText(articlePreviewBean.getCreateTime());
            // With a null base URL the page resolves relative links against about:blank; the body
            // is passed as UTF-8 HTML.
            webView.loadDataWithBaseURL(null,articlePreviewBean.getMsg(), "text/html", "utf-8",  null);
            if (isArticle) {
                tvPagetitleWhite.setText("");
                // The price row is made visible only for an article priced above 0; at price 0 it
                // stays as the layout defines, while tvPrice below is filled in every case.
                if (articlePreviewBean.getPrice() > 0) {
                    llPrice.setVisibility(View.VISIBLE);
                }
            }
            tvPrice.setText(""+articlePreviewBean.getPrice());
            tvPetName.setText(articlePreviewBean.getPetName());
            // The avatar shows the placeholder while loading and is drawn through
            // GlideCircleTransform, which is passed 1 and the colour #dddddd.
            Glide.with(mContext).load(articlePreviewBean.getHeadPortrait()).fitCenter()
                    .placeholder(R.mipmap.ic_defaut_article)
                    .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).into(ivIcon);
            Utils.setGrade(mContext,ivGradeIcon,articlePreviewBean.getGrade());
            tvIntroduction.setText(articlePreviewBean.getRemark());
            // The label text is shown after a "标签: " prefix.
            tvStudioLabel.setText("标签: "+ articlePreviewBean.getLabel());
            // The territory view is hidden whatever the bean holds.
            tvTerritory.setVisibility(View.GONE);
        }
    }

    private void initView() {
        backBarWhite = (ImageView) findViewById(R.id.back_bar);
        tvPagetitleWhite = (TextView) findViewById(R.id.tv_pagetitle);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvTerritory = (TextView) findViewById(R.id.tv_territory);
        ivArticleCover = (ImageView) findViewById(R.id.iv_article_cover);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvTime = (TextView) findViewById(R.id.tv_time);
        webView = (WebView) findViewById(R.id.web_view);
        ivIcon = (CircleImageView) findViewById(R.id.ivIcon);
        tvPetName = (TextView) findViewById(R.id.tvPetName);
        ivGradeIcon = (ImageView) findViewById(R.id.ivGradeIcon);
        ivGenius = (TextView) findViewById(R.id.ivGenius);
        ivMiddleman = (TextView) findViewById(R.id.ivMiddleman);
        tvStudioLabel = (TextView) findViewById(R.id.tvStudioLabel);
        tvIntroduction = (TextView) findViewById(R.id.tvIntroduction);
        llPrice = (LinearLayout) findViewById(R.id.ll_price);
        // These two views are only restyled, so they are kept as plain View and cast to TextView
        // where used; a non-TextView here would throw ClassCastException.
        View tvChangeAttention = findViewById(R.id.tv_change_attention);
        View askQuestion = findViewById(R.id.ask_question);
        ((TextView)tvChangeAttention).setTextColor(getResources().getColor(R.color.textblack3));
        ((TextView)askQuestion).setTextColor(getResources().getColor(R.color.textblack3));
        ((TextView)tvChangeAttention).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_guanzhu_press,0,0,0);
        ((TextView)askQuestion).setCompoundDrawablesWithIntrinsicBounds(R.drawable.tiwen_bukedian,0,0,0);
        // The middleman badge is hidden; ivGenius is looked up but left as the layout defines it.
        ivMiddleman.setVisibility(View.GONE);

    }
}
