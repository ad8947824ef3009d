package com.lornerix.wealth.course;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.GoldChargeActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MineCollectionActivity;
import com.lornerix.wealth.ui.activity.SendActivity;
import com.lornerix.wealth.ui.activity.TeacherLiveReportActivity;
import com.lornerix.wealth.ui.activity.UploadCourseActivity;
import com.lornerix.wealth.ui.activity.WealthClassroomActivity;
import com.lornerix.wealth.utils.SelectedNavItem;
import com.lornerix.wealth.view.dialog.TrySeeEndDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Courses: the classroom, a course album and uploading a course. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    /** The three course tabs list the server's albums; picking a type filters them. */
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
     * A free lesson plays, the paid lesson's try-see ends in the dialog that, with too little
     * gold, leads to charging; buying is refused by the server and the gold stays.
     */
    @Test
    public void trySeeEndsAtThePaidLessonAndTooLittleGoldLeadsToCharging() throws Exception {
        AlbumDetailActivity album = openPaidAlbum("13800000004");
        assertEquals(View.VISIBLE, album.findViewById(R.id.llCharge).getVisibility());
        Dialog end = playPaidLessonToTheTrySeeEnd(album);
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
        assertFalse(rel("buys", "4|album|201"));
    }

    /** Enough gold: the purchase takes the price and the album reopens bought. */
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

        AlbumDetailActivity again = next(AlbumDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        assertTrue(shows(fragmentView(again), "已购买"));
        assertEquals(View.GONE, again.findViewById(R.id.llCharge).getVisibility());

        // the episode picker on the album's page (the player's own picker shows in landscape only)
        pickThirdLesson(again);
        assertEquals(2, SelectedNavItem.getSlectedNavItem());
    }

    /** An evaluation without stars is refused, one with stars is counted; collecting is kept; the ⋯ menu reports. */
    @Test
    public void evaluateAndCollectAnAlbum() throws Exception {
        MainActivity main = loginAndOpenMain("13800000004");
        WealthClassroomActivity room = openClassroom(main);
        ViewPager pager = room.findViewById(R.id.viewPager);
        ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AlbumDetailActivity album = next(AlbumDetailActivity.class, nextStarted());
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

        // the player's ⋯ menu: report the album
        album.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvReport).performClick();
        Intent report = nextStarted();
        assertEquals(TeacherLiveReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("202", report.getStringExtra("StudioID"));

        // "my collections": the album is on the video page
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.mine_collect).performClick();
        MineCollectionActivity collections = next(MineCollectionActivity.class, nextStarted());
        AppTestSupport.settle();
        View videos = ((ViewPager) collections.findViewById(R.id.vp_content)).getChildAt(1);
        assertTrue(shows(videos, "基金小白训练营"));
    }

    /** An expert opens "upload a course" from the publish page; its link opens in the browser. */
    @Test
    public void expertOpensUploadCourse() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002");
        main.findViewById(R.id.iv_to_fabu).performClick();
        SendActivity send = next(SendActivity.class, nextStarted());
        AppTestSupport.settle();
        RecyclerView entries = ((ViewGroup) ((ViewPager) send.findViewById(R.id.vp_content)).getChildAt(0)).findViewById(R.id.recycleview);
        row(entries, "上传课程").findViewById(R.id.rl_layout).performClick();
        UploadCourseActivity upload = next(UploadCourseActivity.class, nextStarted());
        TextView url = upload.findViewById(R.id.tvUrl);
        assertFalse(url.getText().toString().isEmpty());
        url.performClick();
        Intent browse = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(url.getText().toString(), browse.getDataString());
        AppTestSupport.settle(); // the screens left open draw their last frames now, not in the next test
    }

    // ---------------------------------------------------------------- helpers

    private static WealthClassroomActivity openClassroom(String phone) throws Exception {
        return openClassroom(loginAndOpenMain(phone));
    }

    private static WealthClassroomActivity openClassroom(MainActivity main) {
        GridView grid = main.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        WealthClassroomActivity room = next(WealthClassroomActivity.class, nextStarted());
        AppTestSupport.settle();
        return room;
    }

    /** The paid album from the classroom, logged in with the phone. */
    private static AlbumDetailActivity openPaidAlbum(String phone) throws Exception {
        WealthClassroomActivity room = openClassroom(phone);
        ViewPager pager = room.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        ((RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AlbumDetailActivity album = next(AlbumDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        return album;
    }

    /**
     * Plays the album, then its paid lesson (the picker's third), until
     * its try-see time (5 minutes) is up, with a pause of the screen on the way; returns the dialog
     * shown then.
     */
    private static Dialog playPaidLessonToTheTrySeeEnd(AlbumDetailActivity album) {
        album.findViewById(R.id.tvPlay).performClick();
        // mobile data: the app asks once before playing
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pos).performClick();
        AppTestSupport.settle();
        assertEquals(View.GONE, album.findViewById(R.id.tvPlay).getVisibility());

        assertFalse(pickThirdLesson(album).isShowing());
        AppTestSupport.idleFor(2 * 60 * 1000);
        getInstrumentation().callActivityOnPause(album);
        getInstrumentation().callActivityOnResume(album);
        AppTestSupport.idleFor(3 * 60 * 1000);
        AppTestSupport.settle();
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end instanceof TrySeeEndDialog);
        return end;
    }

    /** Picks the third lesson in the album page's episode picker; returns the picker. */
    private static Dialog pickThirdLesson(AlbumDetailActivity album) {
        fragmentView(album).findViewById(R.id.tvNumber).performClick();
        AppTestSupport.idle();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((RecyclerView) pick.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        AppTestSupport.settle();
        return pick;
    }

    private static View fragmentView(AlbumDetailActivity album) {
        return album.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** A finger on the right end of the rating bar (full stars). */
    private static void touch(View bar) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        assertTrue(((RatingBar) bar).getRating() > 0);
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }
}
