package com.lornerix.wealth.dormant;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.event.VideoWatchDetailCommentDownUrlEvent;
import com.lornerix.wealth.model.service.VideoDownloadService;
import com.lornerix.wealth.ui.activity.ActiveCenterActivity;
import com.lornerix.wealth.ui.activity.AddLableActivity;
import com.lornerix.wealth.ui.activity.AppEverydaySignActivity;
import com.lornerix.wealth.ui.activity.ChangePersonDataActivity;
import com.lornerix.wealth.ui.activity.HomeGuessGameActivity;
import com.lornerix.wealth.ui.activity.HomeRecomArticalListActivity;
import com.lornerix.wealth.ui.activity.HomeRecommendSearchActivity;
import com.lornerix.wealth.ui.activity.HomeRecommendTeacherListActivity;
import com.lornerix.wealth.ui.activity.LiveSearchActivity;
import com.lornerix.wealth.ui.activity.LiveWatchDetailActivity;
import com.lornerix.wealth.ui.activity.LocalVideoWatchDetailActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MineAccountActivity;
import com.lornerix.wealth.ui.activity.MineCommentActivity;
import com.lornerix.wealth.ui.activity.NewInvestmentActivity;
import com.lornerix.wealth.ui.activity.RealTimeArticalListActivity;
import com.lornerix.wealth.ui.activity.RealTimeGameDetailActivity;
import com.lornerix.wealth.ui.activity.RecommendTeacherActivity;
import com.lornerix.wealth.ui.activity.SearchArticleListActivity;
import com.lornerix.wealth.ui.activity.SearchLiveListActivity;
import com.lornerix.wealth.ui.activity.SearchTeacherListActivity;
import com.lornerix.wealth.ui.activity.SelectInvestActivity;
import com.lornerix.wealth.ui.activity.SystemMsgActivity;
import com.lornerix.wealth.ui.activity.TaskCenterActivity;
import com.lornerix.wealth.ui.activity.TeacherArticalDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherGameDetalActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.activity.TeacherVideoDownloadActivity;
import com.lornerix.wealth.ui.activity.UserWatchListoryActivity;
import com.lornerix.wealth.ui.activity.WatchLiveActivityTwo;
import com.lornerix.wealth.ui.activity.WealthClassroomActivity;
import com.lornerix.wealth.ui.fragment.DiscoveryFragment;
import com.lornerix.wealth.ui.fragment.GeniusLiveFragment;
import com.lornerix.wealth.ui.fragment.GeniusMicroFragment;
import com.lornerix.wealth.ui.fragment.HomeRecommendFragment;
import com.lornerix.wealth.ui.fragment.HomeSpecialFragment;
import com.lornerix.wealth.ui.fragment.LiveLiveFragment;
import com.lornerix.wealth.ui.fragment.LiveTextFragment;
import com.lornerix.wealth.ui.fragment.LiveVideoFragment;
import com.lornerix.wealth.ui.fragment.MineAttentionFragment;
import com.lornerix.wealth.ui.fragment.VideoWatchDetailSubCommentFragment;
import com.lornerix.wealth.ui.fragment.VideoWatchDetailSubRankFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** More of the older screens, and one pass over the rest of them: each opened by its intent. */
@RunWith(RobolectricTestRunner.class)
public class DormantBTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.giveAppToken();
        login("13800000001");
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    /**
     * The live tabs (hosted as the home page hosts its tabs) list each type's rooms and videos;
     * tapping a room opens it with the room's data and its web page from wealth.web.url and records
     * the watch; the watch history lists the rooms, and deleting a line removes it on the server.
     */
    @Test
    public void liveRoomAndWatchHistory() {
        ArrayList<DiscoveryFragmentAllTypeListBean> types = new ArrayList<>();
        types.add(new DiscoveryFragmentAllTypeListBean("股票", "1"));
        types.add(new DiscoveryFragmentAllTypeListBean("基金", "2"));
        FragmentActivity main = open(MainActivity.class);
        assertNotNull(find(laidOut(host(main, LiveTextFragment.newInstant(types))), "陈老师基金图文直播"));
        assertNotNull(find(laidOut(host(main, LiveVideoFragment.newInstant(types))), "周老师复盘：年末仓位怎么配"));
        View rooms = host(main, LiveLiveFragment.newInstant(types));
        laidOut(rooms);
        View row = find(rooms, "周老师盘中直播：午后行情解读");
        while (row.getId() != R.id.ll_content) row = (View) row.getParent();
        row.performClick();
        AppTestSupport.settle();
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveWatchDetailActivity.class.getName(), in.getComponent().getClassName());
        Activity room = AppTestSupport.open(LiveWatchDetailActivity.class, in);
        AppTestSupport.settle();
        // the follow in the room's first tab can be seen; a tap unfollows the teacher
        View follow = find(room.findViewById(R.id.viewpager), R.id.tv_change_attention);
        assertTrue(follow.getHeight() > 0);
        assertTrue(rel("follows", "1|2"));
        click((View) follow.getParent());
        AppTestSupport.settle();
        assertFalse(rel("follows", "1|2"));
        assertNotNull(find(laidOut(room.getWindow().getDecorView()), "粉丝数：1人"));
        assertNotNull(find(laidOut(room.getWindow().getDecorView()), "每个交易日 13:30 开播"));
        android.webkit.WebView page = room.findViewById(R.id.webview);
        assertEquals(AppTestSupport.server().baseUrl() + "Barrage", page.getUrl());
        String records = AppTestSupport.server().db.getAsJsonArray("watchRecords").toString();
        assertFalse(records.contains("\"1501\"")); // the room's line was written anew, still one line
        assertEquals(2, AppTestSupport.server().db.getAsJsonArray("watchRecords").size());
        // the player's share control opens the room's share dialog
        clickText(laidOut(room.getWindow().getDecorView()), "分享");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rb_more));

        Activity a = open(UserWatchListoryActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleview);
        assertNotNull(find(laidOut(list), "周老师盘中直播：午后行情解读"));
        assertNotNull(find(laidOut(list), "陈老师基金图文直播"));

        list.getChildAt(0).findViewById(R.id.ll_del).performClick();
        AppTestSupport.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTestSupport.server().db.getAsJsonArray("watchRecords").toString().contains("午后行情解读"));
        assertNull(find(laidOut(list), "周老师盘中直播：午后行情解读"));
    }

    /**
     * The recommended strategies list shows the server's articles; the recommend and special
     * home tabs, hosted as the home page hosts its tabs, show the server's banners, articles and topics;
     * the daily sign page signs in on opening.
     */
    @Test
    public void recommendedStrategiesShowArticles() {
        Activity a = open(HomeRecomArticalListActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleview);
        assertNotNull(find(laidOut(list), "年末行情展望：三条主线值得关注"));
        assertNotNull(find(laidOut(list), "周老师"));

        FragmentActivity main = open(MainActivity.class);
        View page = host(main, new HomeRecommendFragment());
        assertNotNull(find(laidOut(page.findViewById(R.id.recycleview_method)), "年末行情展望：三条主线值得关注"));
        assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.viewpager_top)).getAdapter().getCount());
        assertNotNull(find(laidOut(host(main, new HomeSpecialFragment())), "年末行情展望：三条主线值得关注"));

        open(AppEverydaySignActivity.class);
        assertEquals("签到成功+5积分", ShadowToast.getTextOfLatestToast());
    }

    /** The interests page lists the server's types; the choice is saved and the teachers page follows. */
    @Test
    public void pickInterestsThenRecommendedTeachers() throws Exception {
        Activity a = open(SelectInvestActivity.class);
        RecyclerView grid = a.findViewById(R.id.recycleview);
        assertNotNull(find(laidOut(grid), "股票"));
        assertNotNull(find(laidOut(grid), "债券"));
        clickText(laidOut(grid), "基金");
        clickText(laidOut(grid), "债券");
        a.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.settle();
        assertEquals("[\"2\",\"4\"]", user("1").get("myTypes").toString());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecommendTeacherActivity.class.getName(), next.getComponent().getClassName());

        Activity teachers = AppTestSupport.open(RecommendTeacherActivity.class, next);
        AppTestSupport.settle();
        assertNotNull(find(laidOut(teachers.findViewById(R.id.recycleview)), "陈分析师"));
    }

    /** The system messages list shows the user's notice; opening it marks it read on the server. */
    @Test
    public void systemMessageOpensAndIsRead() {
        Activity a = open(SystemMsgActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleview);
        assertNotNull(find(laidOut(list), "系统升级通知：本周六凌晨维护一小时。"));
        list.getChildAt(0).performClick();
        AppTestSupport.settle();
        JsonObject m = AppTestSupport.server().db.getAsJsonArray("messages").get(1).getAsJsonObject();
        assertEquals("802", m.get("id").getAsString());
        assertTrue(m.get("read").getAsBoolean());
    }

    /**
     * A video's comment page shows the video; a comment appears in the list; a gold tip the
     * server finds too big is refused and moves nothing, a tip within the gold moves it to the teacher,
     * and so does a gift; the video's ranking lists the tipper.
     */
    @Test
    public void videoCommentAndGoldTip() throws Exception {
        open(MineAccountActivity.class); // the account page keeps the user's gold for the tip window
        FragmentActivity host = AppTestSupport.open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VideoWatchDetailSubCommentFragment.newInstant("1601")).commitNow();
        AppTestSupport.settle();
        View page = host.getWindow().getDecorView();
        assertNotNull(find(laidOut(page), "周老师复盘：年末仓位怎么配"));

        page.findViewById(R.id.tv_comment).performClick();
        ((EditText) page.findViewById(R.id.edit_content)).setText("仓位思路很清楚");
        page.findViewById(R.id.tv_send_comment).performClick();
        AppTestSupport.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(laidOut(page.findViewById(R.id.recycleview)), "仓位思路很清楚"));
        assertTrue(AppTestSupport.server().db.getAsJsonArray("videoComments").toString().contains("仓位思路很清楚"));

        // gold spent elsewhere since the login: the screen still thinks 120, the server has 10
        user("1").addProperty("gold", 10);
        double teacherGold = user("2").get("gold").getAsDouble();
        tip(page, R.id.ll_gold_20);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(10, user("1").get("gold").getAsDouble(), 0);
        assertEquals(teacherGold, user("2").get("gold").getAsDouble(), 0);

        user("1").addProperty("gold", 120);
        tip(page, R.id.ll_gold_20);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user("1").get("gold").getAsDouble(), 0);
        assertEquals(teacherGold + 20, user("2").get("gold").getAsDouble(), 0);

        page.findViewById(R.id.iv_gif).performClick();
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(gifts);
        ((RecyclerView) gifts.findViewById(R.id.recycleview)).getChildAt(0).findViewById(R.id.ll_content).performClick();
        AppTestSupport.settle();
        assertEquals(teacherGold + 21, user("2").get("gold").getAsDouble(), 0);
        assertNotNull(find(laidOut(host(host, VideoWatchDetailSubRankFragment.newInstant("1601"))), "小林"));
    }

    /**
     * A video downloaded from its comment page (the page's host hands it the video's address)
     * is listed on the downloads page; tapping it opens the local player on the saved file.
     */
    @Test
    public void videoDownloadListedAndPlayed() {
        FragmentActivity host = AppTestSupport.open(FragmentActivity.class, null);
        host(host, VideoWatchDetailSubCommentFragment.newInstant("1601"));
        EventBus.getDefault().post(new VideoWatchDetailCommentDownUrlEvent(true,
                AppTestSupport.server().baseUrl() + "video/1601.m3u8", "img/video-1601.png"));
        host.findViewById(R.id.iv_down).performClick();
        Intent down = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(VideoDownloadService.class, down).create().startCommand(0, 1);
        assertTrue(AppTestSupport.idleUntil(() -> "某某讲师的点播视频下载完成了".equals(ShadowToast.getTextOfLatestToast()), 10000));

        Activity downloads = open(TeacherVideoDownloadActivity.class);
        RecyclerView list = downloads.findViewById(R.id.recycleview);
        assertNotNull(find(laidOut(list), "莫视频标题"));
        list.getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalVideoWatchDetailActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2 * 16 * 188, new java.io.File(play.getStringExtra("videoUrl")).length());
        Robolectric.buildActivity(LocalVideoWatchDetailActivity.class, play).setup();
        // the player screen keeps the screen on while the saved video plays
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * A room found by the live search opens in the player SDK's live screen with the app's
     * overlay on it; the overlay's menu opens.
     */
    @Test
    public void searchedRoomOpensLivePlayer() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchLiveListActivity.class).putExtra("word", "午后");
        Activity a = AppTestSupport.open(SearchLiveListActivity.class, in);
        AppTestSupport.settle();
        RecyclerView list = a.findViewById(R.id.recycleview);
        assertNotNull(find(laidOut(list), "周老师盘中直播：午后行情解读"));
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WatchLiveActivityTwo.class.getName(), next.getComponent().getClassName());
        ActivityController<WatchLiveActivityTwo> screen = Robolectric.buildActivity(WatchLiveActivityTwo.class, next).setup();
        // it asks for landscape, so a device turns the screen and builds it again, overlay included
        Activity player = screen.recreate().get();
        AppTestSupport.settle();
        player.findViewById(R.id.iv_menu).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_bottom).getVisibility());
        screen.pause().stop().destroy();
    }

    /**
     * A teacher's live-trade entry takes one like from a double tap made while the reply is on its
     * way, and shows the count the server keeps.
     */
    @Test
    public void tradeEntryLikedByADoubleTapCountsOnce() {
        Activity a = open(TeacherGameDetalActivity.class, "InstructorID", "2", "Code", "600519", "TypeId", "1");
        RecyclerView list = a.findViewById(R.id.recycleview);
        View row = row(laidOut(list), "示例酒业回踩均线，加仓一成。");
        int likes = Integer.parseInt(((TextView) row.findViewById(R.id.tv_agree_up)).getText().toString());
        synchronized (AppTestSupport.server()) {
            row.findViewById(R.id.ll_agree_up).performClick();
            row.findViewById(R.id.ll_agree_up).performClick();
        }
        AppTestSupport.settle();
        row = row(laidOut(list), "示例酒业回踩均线，加仓一成。");
        assertEquals(String.valueOf(likes + 1), ((TextView) row.findViewById(R.id.tv_agree_up)).getText().toString());
    }

    /**
     * Each other-version screen that no test above drives opens by its intent (the extras its
     * starters pass) or as a tab in the activity that hosts tabs, and shows data the server holds.
     */
    @Test
    public void eachOtherScreenShowsItsServerData() {
        open(WealthClassroomActivity.class); // stores the types the older screens read
        assertNotNull(find(laidOut(open(ActiveCenterActivity.class).getWindow().getDecorView()), "模拟炒股月赛（第13期）"));
        assertNotNull(find(laidOut(open(AddLableActivity.class).getWindow().getDecorView()), "我的标签")); // no server data: its title
        assertNotNull(find(laidOut(open(ChangePersonDataActivity.class).getWindow().getDecorView()), "小林"));
        assertNotNull(find(laidOut(open(HomeGuessGameActivity.class).getWindow().getDecorView()), "上证指数收盘涨跌竞猜"));
        assertNotNull(find(laidOut(open(HomeRecommendSearchActivity.class, "word", "周").getWindow().getDecorView()), "利率下行周期的债券配置"));
        assertNotNull(find(laidOut(open(HomeRecommendTeacherListActivity.class).getWindow().getDecorView()), "陈分析师"));
        assertNotNull(find(laidOut(open(LiveSearchActivity.class, "word", "周").getWindow().getDecorView()), "债市周观察"));
        assertNotNull(find(laidOut(open(MineCommentActivity.class).getWindow().getDecorView()), "谢谢支持。"));
        assertNotNull(find(laidOut(open(NewInvestmentActivity.class).getWindow().getDecorView()), "3.20%"));
        assertNotNull(find(laidOut(open(RealTimeArticalListActivity.class, "articalId", "1", "articalName", "股票").getWindow().getDecorView()), "高股息策略回测复盘"));
        assertNotNull(find(laidOut(open(RealTimeGameDetailActivity.class, "typeId", "1").getWindow().getDecorView()), "模拟炒股月赛（第12期）"));
        assertNotNull(find(laidOut(open(SearchArticleListActivity.class, "word", "周").getWindow().getDecorView()), "利率下行周期的债券配置"));
        assertNotNull(find(laidOut(open(SearchTeacherListActivity.class, "word", "周").getWindow().getDecorView()), "周老师"));
        assertNotNull(find(laidOut(open(TaskCenterActivity.class).getWindow().getDecorView()), "阅读文章"));
        assertNotNull(find(laidOut(open(TeacherArticalDetailActivity.class, "contentId", "101").getWindow().getDecorView()), "高股息这条线我也认同。"));
        assertNotNull(find(laidOut(open(TeacherGameDetalActivity.class, "InstructorID", "2", "Code", "600519", "TypeId", "1").getWindow().getDecorView()), "示例酒业回踩均线，加仓一成。"));
        assertNotNull(find(laidOut(open(TeacherIndexActivity.class, "InstructorID", "2").getWindow().getDecorView()), "深度：如何读懂一家公司的现金流"));

        FragmentActivity main = open(MainActivity.class);
        assertNotNull(find(laidOut(host(main, new DiscoveryFragment())), "周老师"));
        assertNotNull(find(laidOut(host(main, MineAttentionFragment.newInstant("1"))), "周老师"));
        View live = laidOut(host(main, GeniusLiveFragment.newInstant("2")));
        assertNotNull(find(live, "周老师盘中直播：午后行情解读"));
        assertEquals("正在直播", ((TextView) live.findViewById(R.id.tv_live_status)).getText().toString());
        assertNotNull(find(laidOut(host(main, GeniusMicroFragment.newInstant("2"))), "模拟炒股月赛（第12期）"));
    }

    // ---------------------------------------------------------------- helpers

    private static void tip(View page, int amount) {
        page.findViewById(R.id.iv_pay).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(amount).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.settle();
    }

    /** Shows the tab page in the activity, as the home page hosts its tabs, and returns its view. */
    private static View host(FragmentActivity a, android.support.v4.app.Fragment tab) {
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        AppTestSupport.settle();
        return tab.getView();
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
        T a = AppTestSupport.open(screen, in);
        AppTestSupport.idle();
        return a;
    }
}
