/*
 * Robolectric tests for the home feed, channel editing, search, articles, paying and reporting,
 * run against the test server that setUp starts. Tests log in and open screens either by tapping
 * or by building an intent and passing it to open(), then follow started activities with next().
 * After each action that reaches the server they call settle(). They then check the server's JSON
 * db through user(), rel() and last(), alongside the views. The helpers at the end find the
 * visible channel's list, read the channel order and the home tabs, and replay a drag as a series
 * of touch events.
 */
package com.lornerix.wealth.home;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ArticleComment;
import com.lornerix.wealth.model.bean.HomeListBean;
import com.lornerix.wealth.model.bean.SearchResult;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.ui.activity.ChannelManagerActivity;
import com.lornerix.wealth.ui.activity.GiftListActivity;
import com.lornerix.wealth.ui.activity.GoldChargeActivity;
import com.lornerix.wealth.ui.activity.LicaiArticleActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MineCollectionActivity;
import com.lornerix.wealth.ui.activity.RiskTestActivity;
import com.lornerix.wealth.ui.activity.SearchArticleActivity;
import com.lornerix.wealth.ui.activity.TeacherLiveReportActivity;
import com.lornerix.wealth.ui.fragment.HomeFragment;
import com.lornerix.wealth.utils.ListImgsSerializable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home feed by channel, channels, search, articles, buying, gifts, reports, the risk test. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The Robolectric application, read after the token is given; it serves for intents, the
     * clipboard and the shadow that reports popups and started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.giveAppToken();
        app = RuntimeEnvironment.getApplication();
    }

    /** Closes the screens a test opened, so their lists stop listening for the next test's events. */
    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    @Test
    public void feedShowsEachChannelsOwnItemsAndPagesOn() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001");
        // the new user's red packet: 20 gold credited once, in a dialog wide enough for its words; 完成 closes it
        Dialog packet = ShadowDialog.getLatestDialog();
        // The red-packet dialog comes up on first opening the main screen after login and is read
        // back as the latest dialog.
        assertTrue(shows(packet.getWindow().getDecorView(), "20"));
        TextView label = (TextView) find(packet.getWindow().getDecorView(), "红包");
        // The label's measured text width must fit inside its laid-out width, so the two
        // characters are not cut off.
        assertTrue(label.getPaint().measureText("红包") <= label.getWidth());
        // 140 is the 120 that user 1 holds in the other tests plus the packet's 20 gold.
        assertEquals(140, user("1").get("gold").getAsInt());
        clickText(packet.getWindow().getDecorView(), "完成");
        assertFalse(packet.isShowing());

        // the recommend tab refreshes on a tap (a screen left open elsewhere may have taken the first refresh)
        clickText(main, "推荐");
        // idleFor moves the clock 600 ms before settle, so timed work started by the tap also
        // runs.
        AppTestSupport.idleFor(600);
        AppTestSupport.settle();
        RecyclerView list = currentList(main);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page brings 10 rows; scrolling to the last item loads the next page, for 20 in
        // all.
        assertEquals(10, feed.getData().size());
        list.scrollToPosition(feed.getItemCount() - 1);
        AppTestSupport.settle();
        assertEquals(20, feed.getData().size());

        // "not interested" takes the row off and tells the server
        list.scrollToPosition(0);
        // Only rows on screen have views, so the list goes back to the top before the target row
        // is looked up.
        AppTestSupport.idle();
        row(list, "年末行情展望：三条主线值得关注").findViewById(R.id.tv_video_dislike).performClick();
        PopupWindow reasons = shadowOf(app).getLatestPopupWindow();
        clickText(reasons.getContentView(), "减少此类内容推送");
        AppTestSupport.settle();
        // The dislike is stored for user 1 and content 101, and the row leaves the list.
        assertTrue(rel("dislikes", "1|101"));
        assertFalse(shows(list, "年末行情展望：三条主线值得关注"));

        // the follow tab holds only the followed author's (周老师) items
        clickText(main.findViewById(R.id.tab_title), "关注");
        AppTestSupport.idleFor(600);
        AppTestSupport.settle();
        BaseQuickAdapter<?, ?> followed = (BaseQuickAdapter<?, ?>) currentList(main).getAdapter();
        assertFalse(followed.getData().isEmpty());
        // Every row in the follow tab must carry instructor id 2, the author that user 1 follows
        // in the fixture.
        for (Object row : followed.getData()) assertEquals("2", ((HomeListBean.HomeRecommend) row).getInstructorId());

        clickText(main, "基金");
        AppTestSupport.idleFor(600);
        AppTestSupport.settle();
        RecyclerView fund = currentList(main);
        assertTrue(shows(fund, "基金定投的三个误区"));
        assertFalse(shows(fund, "年末行情展望：三条主线值得关注"));
        BaseQuickAdapter<?, ?> fundRows = (BaseQuickAdapter<?, ?>) fund.getAdapter();
        // opinion starts at -1 and ends as the index of the last row whose variety is "7", the row
        // the next step treats as an opinion. Every row is also checked to have the type 基金.
        int opinion = -1;
        for (int i = 0; i < fundRows.getData().size(); i++) {
            HomeListBean.HomeRecommend row = (HomeListBean.HomeRecommend) fundRows.getData().get(i);
            assertEquals("基金", row.getTypeName());
            if ("7".equals(row.getVariety())) opinion = i;
        }

        // an opinion's picture opens big
        fund.scrollToPosition(opinion + fundRows.getHeaderLayoutCount());
        // Adapter positions count header rows, so the header count is added to the data index
        // before scrolling.
        AppTestSupport.idle();
        row(fund, "本周定投照常执行，回调正是积累份额的时候。").findViewById(R.id.ivImage).performClick();
        Intent big = next(BigPhotoViewActivity.class);
        // The started intent carries the picture list; its first entry must end with the opinion's
        // image path.
        assertTrue(((ListImgsSerializable) big.getSerializableExtra("ListImgsSerializable")).getStringList().get(0).endsWith("img/micro-702.png"));
        BigPhotoViewActivity photo = open(BigPhotoViewActivity.class, big);
        // One picture in the list gives one page in the big-photo pager.
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void reorderingAndRemovingChannelsReshapeTheHomeTabs() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001");
        // long press for edit mode, drag 债券 onto 理财, then close (the first tap leaves edit mode)
        ChannelManagerActivity channels = openChannels(main);
        RecyclerView grid = channels.findViewById(R.id.recyclerView);
        // A long press on 债券 turns on edit mode, and the 100 ms idle lets that take hold before
        // the drag starts from its text view.
        row(grid, "债券").performLongClick();
        AppTestSupport.idleFor(100);
        drag(grid, row(grid, "债券").findViewById(R.id.tv), row(grid, "理财"));
        channels.findViewById(R.id.imageRight).performClick();
        channels.findViewById(R.id.imageRight).performClick();
        AppTestSupport.settle();
        // After the close, the stored order has 4 and 3 swapped. The home tabs after the fixed 关注
        // and 推荐 follow it: 股票 1, 基金 2, 债券 4, 理财 3, 外汇 5, 保险 6.
        assertTrue(channels.isFinishing());
        assertEquals("1,2,4,3,5,6", myTypes());
        assertEquals(Arrays.asList("关注", "推荐", "股票", "基金", "债券", "理财", "外汇", "保险"), homeTabs(main));

        // a tap moves 外汇 to the other channels at once; closing shows the home tabs without it
        channels = openChannels(main);
        // A single tap outside edit mode removes the channel, so 5 leaves the stored list at once,
        // before the screen closes.
        clickRow((RecyclerView) channels.findViewById(R.id.recyclerView), "外汇");
        AppTestSupport.settle();
        assertEquals("1,2,4,3,6", myTypes());
        channels.findViewById(R.id.imageRight).performClick();
        AppTestSupport.settle();
        assertTrue(channels.isFinishing());
        assertEquals(Arrays.asList("关注", "推荐", "股票", "基金", "债券", "理财", "保险"), homeTabs(main));
        // The tab strip shows no 外汇 tab either, not just the pager titles.
        assertFalse(shows(main.findViewById(R.id.tab_title), "外汇"));
    }

    @Test
    public void searchFindsTitlesAndSaysWhenNothingMatches() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001");
        // A real 1.1 s pause before the tap; the same pause comes before the taps in openChannels,
        // on the gift list and in the risk test.
        Thread.sleep(1100);
        main.findViewById(R.id.iv_search).performClick();
        SearchArticleActivity search = open(SearchArticleActivity.class, next(SearchArticleActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("基金");
        // Typing alone, with no search button, starts the search, and settle lets the results
        // arrive.
        AppTestSupport.settle();
        RecyclerView results = search.findViewById(R.id.recycleview);
        // The header counts 2 articles while the adapter holds 3 results, so one of the three
        // titles is listed outside the article section.
        assertTrue(shows(results, "文章  (2)"));
        List<String> titles = new ArrayList<>();
        for (Object hit : ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) titles.add(((SearchResult) hit).getTitle());
        assertEquals(3, titles.size());
        assertTrue(titles.containsAll(Arrays.asList("基金定投的三个误区", "指数基金入门：宽基与行业", "基金小白训练营")));
        clickRow(results, "基金定投的三个误区");
        // Tapping a result starts the article screen with that result's content id.
        assertEquals("102", next(ArticleDetailActivity.class).getStringExtra("contentId"));

        ((EditText) search.findViewById(R.id.et_search)).setText("黄金");
        // The same list is reused for the new query; it must show the no-data text and none of the
        // earlier rows.
        AppTestSupport.settle();
        assertTrue(shows(results, "没有当前搜索数据"));
        assertFalse(shows(results, "基金定投的三个误区"));
    }

    @Test
    public void aCourseCodeOnTheClipboardOffersTheCourse() throws Exception {
        login("13800000001");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds a share text with the course code inside; it is set before the
        // search screen opens, and that screen then reads it.
        clip.setPrimaryClip(ClipData.newPlainText("share", "复制整段话 jxba201 打开课程"));
        // Opened with a null intent, since the screen needs no extras here.
        open(SearchArticleActivity.class, null);
        AppTestSupport.settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(shows(offer.getWindow().getDecorView(), "是否要打开分享的课程《股票投资21讲》"));
        clickText(offer.getWindow().getDecorView(), "确定");
        Intent album = next(AlbumDetailActivity.class);
        // The course screen gets course id 201 and the whole clipboard text, not only the code.
        assertEquals("201", album.getStringExtra("id"));
        assertEquals("复制整段话 jxba201 打开课程", album.getStringExtra("code"));
    }

    @Test
    public void readAnArticleCommentReplyLikeCollectAndFollow() throws Exception {
        login("13800000001");
        ArticleDetailActivity article = openArticle("101");
        assertTrue(shows(article.getWindow().getDecorView(), "年末行情展望：三条主线值得关注"));
        // a free article on sale offers no purchase and no sold-out notice
        assertFalse(shows(article.getWindow().getDecorView(), "购买文章"));
        assertFalse(shows(article.getWindow().getDecorView(), "该篇文章已下架"));
        // The comment count is taken before the sends, so the refused send can be shown to add
        // nothing.
        int comments = AppTestSupport.server().db.getAsJsonArray("comments").size();
        // Following is on at the start; the follow tap further down turns it off.
        assertTrue(rel("follows", "1|2"));

        // an empty comment is refused with the dialog's message
        article.findViewById(R.id.edit_msg).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.tv_send).performClick();
        AppTestSupport.settle();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, AppTestSupport.server().db.getAsJsonArray("comments").size());

        // The same box dialog comes back, so the text is typed into box's own field.
        article.findViewById(R.id.edit_msg).performClick();
        ((EditText) box.findViewById(R.id.edit_msg)).setText("三条主线说得清楚");
        box.findViewById(R.id.tv_send).performClick();
        AppTestSupport.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // the count stands beside the word 评论, not over it
        View bar = laidOut(article.findViewById(R.id.rl_send));
        assertTrue(article.findViewById(R.id.tv_bottom_comment_num).getLeft() >= find(bar, "评论").getRight());
        // last() gives the newest comments record, the one just sent.
        JsonObject mine = last("comments");
        assertEquals("三条主线说得清楚", mine.get("content").getAsString());
        assertEquals("101", mine.get("contentId").getAsString());

        // it heads the list; reply to it in the comment's own page
        RecyclerView list = article.findViewById(R.id.rec_comment);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The new comment is the first data item, newest first.
        assertEquals("三条主线说得清楚", ((ArticleComment) rows.getData().get(0)).getContent());
        // Scrolling to the header count brings the first data row on screen, so row() can find it.
        list.scrollToPosition(rows.getHeaderLayoutCount());
        AppTestSupport.idle();
        View row = row(list, "三条主线说得清楚");
        row.findViewById(R.id.tv_reply).performClick();
        AppTestSupport.settle();
        // The comment's page is the dialog fragment added under the tag CommentDialogFragment; its
        // own reply button opens the reply box.
        android.app.DialogFragment page = (android.app.DialogFragment) article.getFragmentManager().findFragmentByTag("CommentDialogFragment");
        page.getDialog().findViewById(R.id.tv_reply).performClick();
        Dialog replyBox = ShadowDialog.getLatestDialog();
        ((EditText) replyBox.findViewById(R.id.edt_comment)).setText("同意");
        replyBox.findViewById(R.id.tv_sendMsg).performClick();
        AppTestSupport.settle();
        JsonObject reply = last("comments");
        assertEquals("同意", reply.get("content").getAsString());
        // The reply's parent is the comment just made, which links the two records.
        assertEquals(mine.get("id").getAsString(), reply.get("parentId").getAsString());
        page.getDialog().findViewById(R.id.tv_praise).performClick();
        AppTestSupport.settle();
        // The like on the comment page is stored for user 1 and the comment's id.
        assertTrue(rel("commentLikes", "1|" + mine.get("id").getAsString()));
        // The page is dismissed and the list scrolled back, so the article's own bar controls are
        // used next.
        page.dismiss();
        list.scrollToPosition(0);
        AppTestSupport.idle();

        // Like, collect and follow are tapped in turn and settled once. Collect adds record
        // 1|1|101, and follow, which was on at the start, goes off.
        article.findViewById(R.id.ll_parise).performClick();
        article.findViewById(R.id.iv_collection).performClick();
        article.findViewById(R.id.tv_change_attention).performClick();
        AppTestSupport.settle();
        assertTrue(rel("articleLikes", "1|101"));
        assertTrue(rel("collects", "1|1|101"));
        assertFalse(rel("follows", "1|2"));
        assertTrue(article.findViewById(R.id.iv_collection).isSelected());
        assertEquals("关注", ((TextView) article.findViewById(R.id.tv_change_attention)).getText().toString());

        // sharing to WeChat: the share is recorded when it starts; Umeng answers cancelled
        article.findViewById(R.id.title_right).performClick();
        // The menu's share entry opens a dialog of targets; the share record is read after settle.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_weixin).performClick();
        AppTestSupport.settle();
        assertEquals("101", last("shares").get("typeId").getAsString());
        assertFalse("share suceess".equals(ShadowToast.getTextOfLatestToast()));

        // the collected article is under "my collections"
        Intent collected = new Intent(app, MineCollectionActivity.class);
        // Opened straight by intent with isBuy false; the article collected above must be listed.
        collected.putExtra("isBuy", false);
        MineCollectionActivity collections = open(MineCollectionActivity.class, collected);
        assertTrue(shows(collections.getWindow().getDecorView(), "年末行情展望：三条主线值得关注"));
    }

    @Test
    public void aPaidArticleIsSoldOnlyForEnoughGold() throws Exception {
        // a new user with 0 gold gets the "not enough gold" path and is not charged
        JsonObject fresh = user("1").deepCopy();
        // A deep copy of user 1 gives the new user every field user 1 has. Id, phone, gold 0 and
        // packet false then replace user 1's values, leaving user 1's own record unchanged.
        fresh.addProperty("userId", "77");
        fresh.addProperty("phoneNumber", "13800000077");
        fresh.addProperty("gold", 0);
        fresh.addProperty("packet", false);
        AppTestSupport.server().db.getAsJsonArray("users").add(fresh);
        // Giving article 103's record a price of 9.9 makes it a paid article.
        record("articles", "contentId", "103").addProperty("price", 9.9);
        login("13800000077");
        ArticleDetailActivity article = openArticle("103");
        assertTrue(article.findViewById(R.id.ll_price).isShown());
        // The price text shows the record's 9.9.
        assertEquals("9.9", text(article, R.id.tv_price));
        article.findViewById(R.id.tv_price).performClick();
        AppTestSupport.settle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(shows(refused.getWindow().getDecorView(), "当前金币不足"));
        // Refused with 0 gold: the balance stays 0 and no buys record exists.
        assertEquals(0, user("77").get("gold").getAsInt());
        assertFalse(rel("buys", "77|article|103"));
        clickText(refused.getWindow().getDecorView(), "去充值");
        assertNotNull(next(GoldChargeActivity.class));

        // with 120 gold the purchase goes through: 9.9 gold from the reader to the author
        login("13800000001");
        // Logging in as user 1 switches the reader, whose 120 gold is enough for the 9.9 price.
        article = openArticle("103");
        // no comments yet: the bar offers 抢位
        assertTrue(shows(article.findViewById(R.id.tv_bottom_comment_num), "抢位"));
        // Before buying, the text loaded into the web view lacks the phrase that only the full
        // text holds.
        assertFalse(shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("自由现金流"));
        article.findViewById(R.id.tv_price).performClick();
        AppTestSupport.settle();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // 120 minus 9.9 leaves 110.1, and the author, user 2, goes from 860 to 869.9. Both are
        // checked with a 1e-9 tolerance since the balances are doubles.
        assertEquals(110.1, user("1").get("gold").getAsDouble(), 1e-9);
        assertEquals(869.9, user("2").get("gold").getAsDouble(), 1e-9);
        assertTrue(rel("buys", "1|article|103"));
        // After the purchase the price bar is no longer shown.
        assertFalse(article.findViewById(R.id.ll_price).isShown());
        // the page shows the whole text it already held in place of the preview
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("自由现金流"));
    }

    @Test
    public void tippingAnArticlePaysTheAuthorAGift() throws Exception {
        login("13800000001");
        ArticleDetailActivity article = openArticle("101");
        article.findViewById(R.id.tv_gif).performClick();
        GiftListActivity gifts = open(GiftListActivity.class, next(GiftListActivity.class));
        // The gift screen shows user 1's balance of 120 gold.
        assertEquals("120", ((TextView) gifts.findViewById(R.id.toolbox_tv_num)).getText().toString());
        Thread.sleep(1100);
        clickRow((RecyclerView) gifts.findViewById(R.id.chart_face_gv), "咖啡");
        AppTestSupport.settle();
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // The 咖啡 gift costs 5: 120 becomes 115 and the author's 860 becomes 865, and the reward
        // record names gift 3.
        assertEquals(115, user("1").get("gold").getAsInt());
        assertEquals(865, user("2").get("gold").getAsInt());
        assertEquals("3", last("rewards").get("giftId").getAsString());
    }

    @Test
    public void reportingAnArticleFilesAComplaint() throws Exception {
        login("13800000001");
        ArticleDetailActivity article = openArticle("101");
        article.findViewById(R.id.title_right).performClick();
        AppTestSupport.idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tvReport).performClick();
        Intent i = next(TeacherLiveReportActivity.class);
        // The report screen is opened with the article's id as its StudioID extra.
        assertEquals("101", i.getStringExtra("StudioID"));
        TeacherLiveReportActivity report = open(TeacherLiveReportActivity.class, i);
        report.findViewById(R.id.tv_more).performClick();
        // Sending before a reason is picked only shows a toast.
        assertEquals("请选择一种投诉原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.recycleview);
        // The first reason row is picked. The complaint record then names user 1, user 2 as
        // informerId and article 101, and the screen closes.
        reasons.getChildAt(0).findViewById(R.id.ll_content).performClick();
        report.findViewById(R.id.tv_more).performClick();
        AppTestSupport.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = last("complaints");
        assertEquals("1", c.get("userId").getAsString());
        assertEquals("2", c.get("informerId").getAsString());
        assertEquals("101", c.get("varietyId").getAsString());
        assertTrue(report.isFinishing());

        // a comment is reported from its own page
        RecyclerView list = article.findViewById(R.id.rec_comment);
        // Scrolled so that the first comment row is on screen before it is looked up.
        list.scrollToPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        AppTestSupport.idle();
        row(list, "高股息这条线我也认同。").findViewById(R.id.tv_reply).performClick();
        AppTestSupport.settle();
        android.app.DialogFragment page = (android.app.DialogFragment) article.getFragmentManager().findFragmentByTag("CommentDialogFragment");
        // The comment page's own menu button starts a report for that comment.
        page.getDialog().findViewById(R.id.title_right).performClick();
        report = open(TeacherLiveReportActivity.class, next(TeacherLiveReportActivity.class));
        ((RecyclerView) report.findViewById(R.id.recycleview)).getChildAt(0).findViewById(R.id.ll_content).performClick();
        report.findViewById(R.id.tv_more).performClick();
        AppTestSupport.settle();
        c = last("complaints");
        // The second complaint has variety 9 and id 502, so the record points at the comment, not
        // the article.
        assertEquals("9", c.get("variety").getAsString());
        assertEquals("502", c.get("varietyId").getAsString());
    }

    @Test
    public void theRiskTestMatchesFinanceArticles() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001");
        Thread.sleep(1100);
        GridView grid = main.findViewById(R.id.grid);
        // Grid item 0 opens a prompt that comes before the risk test.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        clickText(prompt.getWindow().getDecorView(), "开始测试");
        RiskTestActivity test = open(RiskTestActivity.class, next(RiskTestActivity.class));
        // Next without an answer is refused with a toast.
        test.findViewById(R.id.tvNest).performClick();
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        // an answer changed after stepping back counts once
        test.findViewById(R.id.choiceE).performClick();
        // E is chosen for the first question, then Next and Last bring the test back to it.
        test.findViewById(R.id.tvNest).performClick();
        test.findViewById(R.id.tvLast).performClick();
        // The loop runs once per question in the server's list, answering A each time; its first
        // pass replaces the earlier E on the first question.
        int questions = AppTestSupport.server().db.getAsJsonArray("riskQuestions").size();
        for (int q = 0; q < questions; q++) {
            test.findViewById(R.id.choiceA).performClick();
            test.findViewById(R.id.tvNest).performClick();
        }
        AppTestSupport.settle();
        // All-A answers give 保守型, which is stored on user 1 and shown in the result dialog.
        assertEquals("保守型", user("1").get("riskResult").getAsString());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(shows(result.getWindow().getDecorView(), "你的风险承受能力为：保守型"));
        // The result dialog's button opens the matching finance articles: the two bond and savings
        // articles are listed and the fund article is not.
        result.findViewById(R.id.lookRecommend).performClick();
        LicaiArticleActivity matched = open(LicaiArticleActivity.class, next(LicaiArticleActivity.class));
        View screen = matched.getWindow().getDecorView();
        assertTrue(shows(screen, "利率下行周期的债券配置"));
        assertTrue(shows(screen, "家庭备用金该放在哪里"));
        assertFalse(shows(screen, "基金定投的三个误区"));
        // Tapping a matched article starts the article screen with content id 104.
        clickRow((RecyclerView) matched.findViewById(R.id.recycleview), "利率下行周期的债券配置");
        assertEquals("104", next(ArticleDetailActivity.class).getStringExtra("contentId"));
    }

    // ---------------------------------------------------------------- helpers

    private ChannelManagerActivity openChannels(MainActivity main) throws Exception {
        // Waits 1.1 s of real time, taps the add button on the main screen and opens the channel
        // screen from the started intent.
        Thread.sleep(1100);
        main.findViewById(R.id.ivAdd).performClick();
        return open(ChannelManagerActivity.class, next(ChannelManagerActivity.class));
    }

    private String myTypes() {
        // Turns the stored JSON array into a plain list by dropping brackets and quotes, so
        // ["1","2","4"] becomes 1,2,4.
        return user("1").getAsJsonArray("myTypes").toString().replaceAll("[\\[\\]\"]", "");
    }

    /**
     * Reads every page title of the home pager in order, so the list gives the tabs as the adapter
     * holds them, the fixed first two included.
     */
    private static List<String> homeTabs(MainActivity main) {
        List<String> tabs = new ArrayList<>();
        ViewPager pager = main.findViewById(R.id.vp_content);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) tabs.add(pager.getAdapter().getPageTitle(i).toString());
        return tabs;
    }

    /** The list of the home page's current channel (the pager's primary page). */
    private RecyclerView currentList(MainActivity main) {
        // Looks through each HomeFragment's child pages for one with a true user-visible hint and
        // a view, and returns that page's list; the result is null when no page qualifies.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragment)) continue;
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page != null && page.getUserVisibleHint() && page.getView() != null) return findList(page.getView());
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView with id recycleview under v; returns null if
     * there is none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.getId() == R.id.recycleview) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Drags a view by its handle onto another row, as a finger would. */
    private static void drag(RecyclerView list, View handle, View onto) {
        // Both points are centres measured from the list's own origin, which is where the list's
        // touch events are placed.
        int[] from = center(list, handle);
        int[] to = center(list, onto);
        // a little past the target's middle, as a finger moves on before letting go
        to = new int[]{to[0] + (to[0] - from[0]) / 3, to[1] + (to[1] - from[1]) / 3};
        // The drag goes down, makes ten moves 20 ms apart, each a tenth further along, then comes
        // up at t+240. Every step idles 20 ms, and the final 1000 ms idle lets the drop finish.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        AppTestSupport.idleFor(20);
        for (int i = 1; i <= 10; i++) {
            float x = from[0] + (to[0] - from[0]) * i / 10f;
            float y = from[1] + (to[1] - from[1]) * i / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            AppTestSupport.idleFor(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, to[0], to[1], 0));
        AppTestSupport.idleFor(1000);
    }

    private static int[] center(View parent, View v) {
        // Gets the window positions of both views; their difference plus half the view's size
        // gives its centre in the parent's coordinates.
        int[] a = new int[2];
        int[] b = new int[2];
        parent.getLocationInWindow(a);
        v.getLocationInWindow(b);
        return new int[]{b[0] - a[0] + v.getWidth() / 2, b[1] - a[1] + v.getHeight() / 2};
    }

    /** Opens an article the way the feed and search do. */
    private ArticleDetailActivity openArticle(String contentId) {
        // Builds an intent with only the contentId extra and opens it directly, with no tap
        // needed.
        Intent i = new Intent(app, ArticleDetailActivity.class);
        i.putExtra("contentId", contentId);
        return open(ArticleDetailActivity.class, i);
    }
}
