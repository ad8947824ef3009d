/*
 * Robolectric tests that walk the app's expert, contest and product screens against the local test
 * server that setUp starts and tearDown ends. Each test taps into a screen and follows the chain
 * of screens by handing the intent from shadowOf(app).getNextStartedActivity() to next(). It then
 * checks both the visible views and the records in the server's JSON db. Actions that reach the
 * server are followed by AppTestSupport.settle() before any db or view check, so the reply has
 * been applied. The contest helper bundles the three-screen walk from the contest screen to one
 * contest's page, which three tests share.
 */
package com.lornerix.wealth.expert;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.GeniusDetailActivity;
import com.lornerix.wealth.ui.activity.GeniusGameActivity;
import com.lornerix.wealth.ui.activity.GeniusGameListActivity;
import com.lornerix.wealth.ui.activity.GeniusGameRankDetailActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameIntroduceActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameNoticeActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameRankActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameRankDetailActivity;
import com.lornerix.wealth.ui.activity.NewCancastActivity;
import com.lornerix.wealth.ui.activity.NewCancastListActivity;
import com.lornerix.wealth.ui.activity.NewInvestmentDetailActivity;
import com.lornerix.wealth.ui.activity.QuestionsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An expert's page, expert contests, the stock trading contest, investable products. */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    /**
     * The running Robolectric application, read in setUp; its shadow reports each activity that
     * the tests cause to start.
     */
    private Application app;

    @Before
    public void setUp() {
        // The server comes up first, before any screen or login in the test can send a request.
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.giveAppToken();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passing or failing, so the support's per-test state is
        // closed even when an assert throws.
        AppTestSupport.endTest();
    }

    @Test
    public void visitAnExpertPageTheTabsAndFollow() {
        login("13800000001");
        // tapHomeGrid(2) opens the expert list, and the expert's row is then clicked on its
        // ll_content view, found by the expert's name text.
        QuestionsListActivity list = next(QuestionsListActivity.class, tapHomeGrid(2));
        clickInRow(currentPage(list), "周老师", R.id.ll_content);
        GeniusInfoActivity info = next(GeniusInfoActivity.class, shadowOf(app).getNextStartedActivity());
        View root = info.getWindow().getDecorView();
        assertTrue(shows(root, "十年A股实战"));
        // the four tabs: articles, courses, opinions, contests
        ViewPager vp = (ViewPager) info.findViewById(R.id.vp_content);
        // Page 0 is on show first; each later page is chosen with setCurrentItem and settled, so
        // its list has loaded before it is read.
        assertNotNull(row(currentPage(info), "高股息策略回测复盘"));
        vp.setCurrentItem(1);
        AppTestSupport.settle();
        assertNotNull(row(currentPage(info), "股票投资21讲"));
        vp.setCurrentItem(2);
        AppTestSupport.settle();
        assertNotNull(row(currentPage(info), "今天成交量明显放大"));
        vp.setCurrentItem(3);
        AppTestSupport.settle();
        assertNotNull(row(currentPage(info), "模拟炒股月赛（第12期）"));
        // a contest row: his trades in it
        clickInRow(currentPage(info), "模拟炒股月赛（第12期）", R.id.ll_content);
        // The contest row opens the expert's record in that contest, which is read from the newly
        // started screen.
        GeniusGameRankDetailActivity trades = next(GeniusGameRankDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertNotNull(row(trades.getWindow().getDecorView(), "示例银行"));
        // his details
        click(info.findViewById(R.id.tv_to_detail));
        // The info screen stays alive behind the pages it opened, so its own detail and follow
        // buttons can still be clicked.
        GeniusDetailActivity detail = next(GeniusDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(detail.getWindow().getDecorView(), "北京"));

        // unfollow, then follow again
        assertTrue(rel("follows", "1|2"));
        // The fixture starts with user 1 following author 2. Each tap on the follow button flips
        // that record, and the fans count follows it: 1 to 0 on the unfollow, then back to 1 on
        // the follow.
        click(info.findViewById(R.id.tv_change_attention));
        AppTestSupport.settle();
        assertFalse(rel("follows", "1|2"));
        assertEquals("0", ((TextView) info.findViewById(R.id.tv_fans_num)).getText().toString());
        click(info.findViewById(R.id.tv_change_attention));
        AppTestSupport.settle();
        assertTrue(rel("follows", "1|2"));
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_fans_num)).getText().toString());
    }

    @Test
    public void commentOnContestsAndBrowseTheirLists() {
        login("13800000001");
        GeniusGameActivity games = next(GeniusGameActivity.class, tapHomeGrid(3));
        View root = games.getWindow().getDecorView();
        assertNotNull(row(root, "这期比赛竞争很激烈。"));
        // an empty comment: the app's message, nothing sent
        clickInRow(root, "发送", R.id.tv_send_comment);
        // The send button sits in a row found by its 发送 text; tapping it opens the comment dialog,
        // which is read back as the latest dialog.
        Dialog say = ShadowDialog.getLatestDialog();
        click(say.findViewById(R.id.tv_send));
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        // One record means only the seeded comment: the refused empty send added nothing on the
        // server.
        assertEquals(1, AppTestSupport.server().db.getAsJsonArray("matchComments").size());
        // The test keeps using say after this tap, so the same dialog instance is expected to come
        // back for the second try.
        clickInRow(root, "发送", R.id.tv_send_comment);
        ((EditText) say.findViewById(R.id.edit_msg)).setText("周老师这期收益领先！");
        click(say.findViewById(R.id.tv_send));
        AppTestSupport.settle();
        // The new comment makes two records, and the list shows it beside the seeded one.
        assertEquals(2, AppTestSupport.server().db.getAsJsonArray("matchComments").size());
        assertNotNull(row(root, "周老师这期收益领先！"));
        assertNotNull(row(root, "这期比赛竞争很激烈。"));

        // the lists by state: running, open for sign-up, ended; each row labelled with its state
        clickInRow(root, "发送", R.id.game_in_play);
        // The three list buttons are clicked through the row holding the 发送 text, each by its own
        // id, and each tap starts one GeniusGameListActivity.
        GeniusGameListActivity running = next(GeniusGameListActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(row(running.getWindow().getDecorView(), "模拟炒股月赛（第12期）"), "比赛中"));
        // The 13th contest is only open for sign-up, so the running list must not hold it.
        assertNull(row(running.getWindow().getDecorView(), "模拟炒股月赛（第13期）"));
        clickInRow(root, "发送", R.id.game_in_applying);
        GeniusGameListActivity applying = next(GeniusGameListActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(row(applying.getWindow().getDecorView(), "模拟炒股月赛（第13期）"), "报名中"));
        clickInRow(root, "发送", R.id.game_end);
        GeniusGameListActivity ended = next(GeniusGameListActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(row(ended.getWindow().getDecorView(), "模拟炒股月赛（第11期）"), "已结束"));
    }

    @Test
    public void signUpForTheTradingContestWithThePhoneCode() {
        login("13800000001");
        GeniusGameActivity games = next(GeniusGameActivity.class, tapHomeGrid(3));
        // The sign-up contest is reached from the applying list, whose page shows the submit label
        // before any tap.
        HomeStockGameActivity contest = contest(games, R.id.game_in_applying, "模拟炒股月赛（第13期）");
        assertEquals("东方证券-初赛场（第13期）", ((TextView) contest.findViewById(R.id.tv_game_name)).getText().toString());
        TextView submit = (TextView) contest.findViewById(R.id.tv_submit);
        assertEquals("我要报名", submit.getText().toString());
        click(submit);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.phone_et)).setText("13900000011");
        // Asks for a code for the typed number; after settle the server holds it under that
        // number, so the test reads it from smsCodes instead of knowing it.
        click(form.findViewById(R.id.msg_code_tv));
        AppTestSupport.settle();
        String code = AppTestSupport.server().smsCodes.get("13900000011");
        assertNotNull(code);
        ((EditText) form.findViewById(R.id.code_et)).setText(code);
        // Confirm sends phone and code; on success the submit label changes on the contest page
        // itself, not in the dialog.
        click(form.findViewById(R.id.tv_confirm));
        AppTestSupport.settle();
        assertEquals("已报名", submit.getText().toString());
        // Scans every sign-up record with |=, so one match anywhere is enough and order does not
        // matter. A match needs activity id 602, user 1 and the phone typed in the form, not the
        // login number.
        boolean entered = false;
        for (JsonElement e : AppTestSupport.server().db.getAsJsonArray("matchEntries")) {
            JsonObject x = e.getAsJsonObject();
            entered |= x.get("activityId").getAsString().equals("602") && x.get("userId").getAsString().equals("1")
                    && x.get("phone").getAsString().equals("13900000011");
        }
        assertTrue(entered);
        // the contest's introduction
        click(contest.findViewById(R.id.tv_introduce));
        // The contest page is still open after the sign-up, so its introduction button starts the
        // intro screen.
        HomeStockGameIntroduceActivity intro = next(HomeStockGameIntroduceActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(intro.getWindow().getDecorView(), "新年第一赛。"));
    }

    @Test
    public void contestRanksVoteDetailAndMessageBoard() {
        login("13800000001");
        GeniusGameActivity games = next(GeniusGameActivity.class, tapHomeGrid(3));
        HomeStockGameActivity contest = contest(games, R.id.game_in_play, "模拟炒股月赛（第12期）");
        click(contest.findViewById(R.id.tv_rank));
        // Only the first rank screen is kept for the returns board and message board below; a
        // second one is opened later for the popularity board.
        HomeStockGameRankActivity rank = next(HomeStockGameRankActivity.class, shadowOf(app).getNextStartedActivity());
        // not a player: the boards show no card of his, and the failed reply's text is not
        // toasted, since the boards ask for no failure toast
        assertFalse(ShadowToast.showedToast("未参赛"));
        // the returns board: the leaders on the cards
        View board = currentPage(rank);
        assertEquals(View.GONE, board.findViewById(R.id.ll_content).getVisibility());
        assertEquals("周老师", ((TextView) board.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("陈分析师", ((TextView) board.findViewById(R.id.tv_name2)).getText().toString());
        // vote for the second
        click(board.findViewById(R.id.tv_guess2));
        // The second card's vote button opens a confirm dialog, and only tv_sure sends the vote.
        // After settle, the toast and a vote record holding 601|1|3 show that it reached the
        // server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        AppTestSupport.settle();
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.server().db.getAsJsonArray("matchVotes").toString().contains("601|1|3"));
        // the popularity board, opened again, leads with the most votes
        click(contest.findViewById(R.id.tv_rank));
        // The rank screen is opened a second time so its popularity board loads after the vote;
        // its pager is moved to page 1 for that board.
        HomeStockGameRankActivity again = next(HomeStockGameRankActivity.class, shadowOf(app).getNextStartedActivity());
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        View votes = currentPage(again);
        assertEquals("陈分析师", ((TextView) votes.findViewById(R.id.tv_name)).getText().toString());
        // the leader's detail: his trades
        click(board.findViewById(R.id.tv_detail));
        // The first rank screen's returns board is still in place, so its leader's detail button
        // is used even though a second rank screen opened after it.
        HomeStockGameRankDetailActivity player = next(HomeStockGameRankDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(player.getWindow().getDecorView(), "周老师"));
        // The leader's trades list must hold a row with 600000 in it.
        assertNotNull(row(player.getWindow().getDecorView(), "600000"));
        // the message board
        ((ViewPager) rank.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The message board is page 2 of the first rank screen; settling loads its posts before
        // they are read.
        AppTestSupport.settle();
        View words = currentPage(rank);
        assertNotNull(row(words, "周老师加油！"));
        ((EditText) words.findViewById(R.id.edit_msg)).setText("陈老师稳健！");
        // A post is checked twice: in the server's forum records and as a new row on the board.
        click(words.findViewById(R.id.tv_send));
        AppTestSupport.settle();
        assertTrue(AppTestSupport.server().db.getAsJsonArray("forum").toString().contains("陈老师稳健！"));
        assertNotNull(row(words, "陈老师稳健！"));
    }

    @Test
    public void anEndedContestShowsItsNoticesAndBoard() {
        login("13800000001");
        GeniusGameActivity games = next(GeniusGameActivity.class, tapHomeGrid(3));
        // The ended contest is reached from the ended list, and its notice button opens the
        // results screen.
        HomeStockGameActivity contest = contest(games, R.id.game_end, "模拟炒股月赛（第11期）");
        click(contest.findViewById(R.id.tv_notice));
        HomeStockGameNoticeActivity notice = next(HomeStockGameNoticeActivity.class, shadowOf(app).getNextStartedActivity());
        View root = notice.getWindow().getDecorView();
        // The notice screen names the winner and the round and shows a return of 15.10%.
        assertEquals("陈分析师", ((TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("股神大赛-初赛场（第11期）", ((TextView) notice.findViewById(R.id.tv_qishu_name)).getText().toString());
        assertTrue(shows(root, "15.10%"));
        // its board shows the three leaders on the cards
        click(contest.findViewById(R.id.tv_rank));
        HomeStockGameRankActivity rank = next(HomeStockGameRankActivity.class, shadowOf(app).getNextStartedActivity());
        // tv_name3 is the third card, so an ended contest's board fills all three cards.
        assertEquals("王经纪", ((TextView) currentPage(rank).findViewById(R.id.tv_name3)).getText().toString());
    }

    @Test
    public void browseProductsByFilterAndOpenOne() {
        // This test does not log in; the product screen opens from home grid slot 4 without a
        // user.
        NewCancastActivity products = next(NewCancastActivity.class, tapHomeGrid(4));
        View root = products.getWindow().getDecorView();
        // bank products and funds (the rows show yield, term, minimum and risk)
        assertNotNull(row(products.findViewById(R.id.rvBankProduct), "3.20%"));
        assertNotNull(row(products.findViewById(R.id.rvBankProduct), "起购金额5万   中风险"));
        assertNull(row(products.findViewById(R.id.rvBankProduct), "2.85%"));
        assertNotNull(row(products.findViewById(R.id.rvFundProduct), "2.85%"));
        // pulled twice before the server answers: each list still gets its own products
        synchronized (AppTestSupport.server()) {
            // Both pulls, with 1000 ms of idling between them, run while the test holds the server
            // object's monitor, and settle runs only after the block is left. The checks below
            // then require each list to hold only its own kind.
            pullDown(products.findViewById(R.id.swiperefreshlayout));
            AppTestSupport.idleFor(1000);
            pullDown(products.findViewById(R.id.swiperefreshlayout));
        }
        AppTestSupport.settle();
        assertNotNull(row(products.findViewById(R.id.rvBankProduct), "3.20%"));
        assertNull(row(products.findViewById(R.id.rvFundProduct), "3.20%"));
        assertNotNull(row(products.findViewById(R.id.rvFundProduct), "2.85%"));
        // the banner opens the product it shows
        ViewPager pages = find(products.findViewById(R.id.banner), ViewPager.class);
        pages.setCurrentItem(0);
        AppTestSupport.idle();
        click(pages.getChildAt(0));
        NewInvestmentDetailActivity detail = next(NewInvestmentDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(detail.getWindow().getDecorView(), "稳享90天理财"));
        // The detail repeats the banner product's yield and shows its risk level text.
        assertEquals("3.20%", ((TextView) detail.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("低级风险", ((TextView) detail.findViewById(R.id.tvRanks)).getText().toString());

        // all bank products, by yield falling (the second tap on the yield order)
        click(products.findViewById(R.id.tvMoreBankProduct));
        NewCancastListActivity list = next(NewCancastListActivity.class, shadowOf(app).getNextStartedActivity());
        // Two taps on the yield header, each settled, give falling order: 3.60% at adapter
        // position 0 and 3.20% at position 1.
        click(list.findViewById(R.id.tvYield));
        AppTestSupport.settle();
        click(list.findViewById(R.id.tvYield));
        AppTestSupport.settle();
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(0, rows.getChildAdapterPosition(row(rows, "3.60%")));
        assertEquals(1, rows.getChildAdapterPosition(row(rows, "3.20%")));
        // The full list holds bank products only, so the fund's 2.85% is absent.
        assertNull(row(rows, "2.85%"));
        // With View.NO_ID no child id is named, so the click goes to the row found by its 3.20%
        // text.
        clickInRow(rows, "3.20%", View.NO_ID);
        detail = next(NewInvestmentDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(detail.getWindow().getDecorView(), "稳享90天理财"));
    }

    // ---------------------------------------------------------------- helpers

    /** Pulls the content of a refresh layout down by hand, far enough to refresh. */
    private static void pullDown(View layout) {
        // One timestamp serves every event. The finger goes down at y 10 and moves in steps of
        // 275, giving three moves at 60, 335 and 610. It then lifts at 610, 600 px below the
        // touch-down.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 275) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /** Opens a contest from one of the lists of the contest screen. */
    private HomeStockGameActivity contest(GeniusGameActivity games, int list, String title) {
        // The list buttons are reached through the row holding the 发送 text, as in the comment
        // test; the list screen then opens a contest by clicking rl_layout in the row carrying the
        // title.
        clickInRow(games.getWindow().getDecorView(), "发送", list);
        GeniusGameListActivity rows = next(GeniusGameListActivity.class, shadowOf(app).getNextStartedActivity());
        clickInRow(rows.getWindow().getDecorView(), title, R.id.rl_layout);
        // Returns the contest's page started by that click; the contest and list screens stay open
        // behind it.
        return next(HomeStockGameActivity.class, shadowOf(app).getNextStartedActivity());
    }
}
