package com.lornerix.wealth.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.VideoIDBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.GoldChargeActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MineCollectionActivity;
import com.lornerix.wealth.ui.activity.SendActivity;
import com.lornerix.wealth.ui.activity.UploadCourseActivity;
import com.lornerix.wealth.ui.activity.WealthClassroomActivity;
import com.lornerix.wealth.utils.SelectedNavItem;
import com.lornerix.wealth.view.dialog.TrySeeEndDialog;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

/** Issue "Courses": job 19 (the classroom), job 20 (a course album) and job 44 (upload a course). */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    /** Job 19: the three course tabs list the server's albums; picking a type filters them. */
    @Test
    public void classroomListsTheTabsAndFiltersByType() throws Exception {
        WealthClassroomActivity room = openClassroom("13800000001");
        ViewPager pager = room.findViewById(R.id.viewPager);
        assertTrue(shows(pager.getChildAt(0), "基金小白训练营"));
        assertFalse(shows(pager.getChildAt(0), "股票投资21讲"));
        assertTrue(shows(pager.getChildAt(1), "股票投资21讲"));
        assertTrue(shows(pager.getChildAt(1), "99金币"));
        assertEquals(2, ((RecyclerView) pager.getChildAt(2).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        room.findViewById(R.id.ivScreen).performClick();
        AppTestSupport.settle();
        AppTestSupport.idle();
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(shows(types.getWindow().getDecorView(), "课程类型"));
        RecyclerView list = types.findViewById(R.id.recyclerView);
        clickRow(list, "股票");
        AppTestSupport.settle();
        // the open and the classic tab take the type: only the stock album is left, which is not a free (open) course
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.tv_empty).getVisibility());
        RecyclerView classic = pager.getChildAt(2).findViewById(R.id.recyclerView);
        assertEquals(1, classic.getAdapter().getItemCount());
        assertTrue(shows(classic, "股票"));
    }

    /**
     * Job 20: a free lesson plays, the paid lesson's try-see ends in the dialog that, with too little
     * gold, leads to charging; buying is refused by the server and the gold stays.
     */
    @Test
    public void trySeeEndsAtThePaidLessonAndTooLittleGoldLeadsToCharging() throws Exception {
        AlbumDetailActivity album = openPaidAlbum("13800000004");
        assertEquals(View.VISIBLE, album.findViewById(R.id.llCharge).getVisibility());
        album.findViewById(R.id.tvPlay).performClick();
        // mobile data: the app asks once before playing
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pos).performClick();
        AppTestSupport.settle();
        assertEquals(View.GONE, album.findViewById(R.id.tvPlay).getVisibility());

        fragmentView(album).findViewById(R.id.tvNumber).performClick();
        AppTestSupport.idle();
        Dialog blues = ShadowDialog.getLatestDialog();
        ((RecyclerView) blues.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        AppTestSupport.settle();
        assertFalse(blues.isShowing());
        // the player's signal at the end of the try-see time (the stand-in player plays nothing)
        EventBus.getDefault().post(new VideoIDBean("试看结束"));
        AppTestSupport.settle();
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end instanceof TrySeeEndDialog);
        assertTrue(shows(end.getWindow().getDecorView(), "金币剩余 60(余额不足, 请充值)"));
        end.findViewById(R.id.tvConfirm).performClick();
        assertEquals(GoldChargeActivity.class.getName(), nextStarted().getComponent().getClassName());

        album.findViewById(R.id.tvBuy).performClick();
        AppTestSupport.idle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(shows(buy.getWindow().getDecorView(), "本专辑课程共3小节,需支付"));
        buy.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买失败，是否去充值？"));
        JsonObject user = user("4");
        assertEquals(60, user.get("gold").getAsInt());
        assertFalse(AppTestSupport.server().db.getAsJsonArray("buys").toString().contains("4|album|201"));
    }

    /** Job 20, enough gold: the purchase takes the price and the album reopens bought. */
    @Test
    public void buyingWithEnoughGoldOpensTheAlbumBought() throws Exception {
        AlbumDetailActivity album = openPaidAlbum("13800000001");
        album.findViewById(R.id.tvBuy).performClick();
        AppTestSupport.idle();
        Dialog buy = ShadowDialog.getLatestDialog();
        int gold = user("1").get("gold").getAsInt();
        assertTrue(gold > 99);
        assertTrue(shows(buy.getWindow().getDecorView(), String.valueOf(gold)));
        buy.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        assertEquals(gold - 99, user("1").get("gold").getAsInt());
        assertEquals(860 + 99, user("2").get("gold").getAsInt());
        assertTrue(album.isFinishing());

        AlbumDetailActivity again = (AlbumDetailActivity) build(AlbumDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        assertTrue(shows(fragmentView(again), "已购买"));
        assertEquals(View.GONE, again.findViewById(R.id.llCharge).getVisibility());

        // the episode picker on the album's page (the player's own picker shows in landscape only)
        fragmentView(again).findViewById(R.id.tvNumber).performClick();
        AppTestSupport.idle();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((RecyclerView) pick.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        AppTestSupport.settle();
        assertEquals(2, SelectedNavItem.getSlectedNavItem());
    }

    /** Job 20: an evaluation without stars is refused, one with stars is counted; collecting is kept. */
    @Test
    public void evaluateAndCollectAnAlbum() throws Exception {
        MainActivity main = loginAndOpenMain("13800000004");
        WealthClassroomActivity room = openClassroom(main);
        ViewPager pager = room.findViewById(R.id.viewPager);
        ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AlbumDetailActivity album = (AlbumDetailActivity) build(AlbumDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        View intro = fragmentView(album);
        assertTrue(shows(intro, "免费"));
        assertEquals("1", ((TextView) intro.findViewById(R.id.tvCount)).getText().toString());

        intro.findViewById(R.id.llScore).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_good).performClick();
        AppTestSupport.settle();
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());

        intro.findViewById(R.id.llScore).performClick();
        AppTestSupport.idle();
        Dialog evaluation = ShadowDialog.getLatestDialog();
        touch(evaluation.findViewById(R.id.rb_evaluation));
        evaluation.findViewById(R.id.tv_good).performClick();
        AppTestSupport.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) intro.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(2, AppTestSupport.server().db.getAsJsonArray("albumScores").size());

        intro.findViewById(R.id.tvCollectState).performClick();
        AppTestSupport.settle();
        assertEquals("已收藏", ((TextView) intro.findViewById(R.id.tvCollectState)).getText().toString());
        assertEquals("4|0|202", AppTestSupport.server().db.getAsJsonArray("collects").get(0).getAsString());

        // "my collections": the album is on the video page
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.mine_collect).performClick();
        MineCollectionActivity collections = (MineCollectionActivity) build(MineCollectionActivity.class, nextStarted());
        AppTestSupport.settle();
        View videos = ((ViewPager) collections.findViewById(R.id.vp_content)).getChildAt(1);
        assertTrue(shows(videos, "基金小白训练营"));
    }

    /** Job 44: an expert opens "upload a course" from the publish page; its link opens in the browser. */
    @Test
    public void expertOpensUploadCourse() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002");
        main.findViewById(R.id.iv_to_fabu).performClick();
        SendActivity send = (SendActivity) build(SendActivity.class, nextStarted());
        AppTestSupport.settle();
        RecyclerView entries = ((ViewGroup) ((ViewPager) send.findViewById(R.id.vp_content)).getChildAt(0)).findViewById(R.id.recycleview);
        rowOf(entries, "上传课程").findViewById(R.id.rl_layout).performClick();
        UploadCourseActivity upload = (UploadCourseActivity) build(UploadCourseActivity.class, nextStarted());
        TextView url = upload.findViewById(R.id.tvUrl);
        assertFalse(url.getText().toString().isEmpty());
        url.performClick();
        Intent browse = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(url.getText().toString(), browse.getDataString());
        AppTestSupport.settle(); // the screens left open draw their last frames now, not in the next test
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in through the login screen (as opened for fresh user data), then opens the main screen. */
    private static MainActivity loginAndOpenMain(String phone) throws Exception {
        AppTestSupport.giveAppToken();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        i.putExtra("LoginGetData", "LoginGetData");
        LoginActivity login = (LoginActivity) open(LoginActivity.class, i);
        Thread.sleep(600);
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.login_tv).performClick();
        AppTestSupport.settle();
        MainActivity main = (MainActivity) open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppTestSupport.settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // the fast-click guards (500 and 1000 ms of real time)
        Thread.sleep(1100);
        return main;
    }

    private static WealthClassroomActivity openClassroom(String phone) throws Exception {
        return openClassroom(loginAndOpenMain(phone));
    }

    private static WealthClassroomActivity openClassroom(MainActivity main) {
        GridView grid = main.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        WealthClassroomActivity room = (WealthClassroomActivity) build(WealthClassroomActivity.class, nextStarted());
        AppTestSupport.settle();
        return room;
    }

    private static AlbumDetailActivity openPaidAlbum(String phone) throws Exception {
        WealthClassroomActivity room = openClassroom(phone);
        ViewPager pager = room.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        ((RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AlbumDetailActivity album = (AlbumDetailActivity) build(AlbumDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        return album;
    }

    private static Intent nextStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null || next.getAction() != null) return next;
        }
        throw new AssertionError("no activity started");
    }

    private static Activity build(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity a = open(type, intent);
        AppTestSupport.idle();
        return a;
    }

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        OPENED.add(c);
        return c.setup().get();
    }

    /**
     * Destroys the screens a test opened, so their EventBus subscriptions (the bus is static) do not
     * take events, sticky ones included, from the next test's screens.
     */
    @After
    public void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app
            }
        }
        OPENED.clear();
        AppTestSupport.idle();
    }

    private static View fragmentView(AlbumDetailActivity album) {
        return album.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static JsonObject user(String id) {
        for (com.google.gson.JsonElement e : AppTestSupport.server().db.getAsJsonArray("users")) {
            if (id.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + id);
    }

    /** A finger on the right end of the rating bar (full stars). */
    private static void touch(View bar) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        assertTrue(((RatingBar) bar).getRating() > 0);
    }

    private static View rowOf(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppTestSupport.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void clickRow(RecyclerView list, String text) {
        rowOf(list, text).performClick();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
