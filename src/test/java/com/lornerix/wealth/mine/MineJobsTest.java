/*
 * Exercises the Mine tab's screens end to end under Robolectric against the server that setUp
 * starts, and asserts on both the views and the server's JSON db. Most tests begin with loggedIn.
 * It logs in a phone number, builds MainActivity through an ActivityController kept in mainScreen,
 * switches to the Mine page and clears the intents started so far. A click then records an intent,
 * which open(Intent) resolves to its class and launches. Tests seed db arrays such as follows,
 * collects, buys and taskDone before opening a screen, so that screen's request returns the seeded
 * rows.
 */
package com.lornerix.wealth.mine;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.server.StandInServer;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The "Me" jobs: sign-in and tasks, profile, follows, collections, messages, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * The application context, used to build intents and reach the cache directory.
     */
    private Application app;
    /**
     * The server returned by startServer, kept so tests can seed and read its db directly.
     */
    private StandInServer server;
    /**
     * Set by loggedIn and null until then, so the profile test can stop and restart the main
     * screen around its edits.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets posted work run, so a click guard left closed by a failed test cannot block the next. */
    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    /** Sign in today, the day is marked and points added; a claimed task pays once. */
    @Test
    public void signInMarksTheDayAndATaskPaysItsAward() {
        // User 1 starts with no sign-in days, as the first assertion shows.
        MainActivity main = loggedIn("13800000001");
        click(main, R.id.ll_home);
        click(main.findViewById(R.id.ll_checkin));
        Activity sign = open(nextStarted());
        assertEquals("0", text(sign, R.id.tv_sign_days));

        click(sign, R.id.tv_sign);
        assertEquals("签到成功获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sign, R.id.tv_sign_days));
        assertTrue(sign.findViewById(R.id.iv_pic_1).isSelected());
        assertFalse(sign.findViewById(R.id.iv_pic_2).isSelected());
        // 305 is the starting integral plus the 5 points the toast announces, so user 1 began at
        // 300.
        assertEquals(305, (int) user("1").get("integral").getAsDouble());

        // a task done on another screen today (watching a live room): the next visit offers its award once
        server.db.getAsJsonArray("taskDone").add("1|2|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "#2#0");
        // Opening the sign screen again makes it reload, so it picks up both today's sign-in and
        // the seeded task.
        Activity again = open(new Intent(app, sign.getClass()));
        assertEquals("已签到", text(again, R.id.tv_sign));
        assertFalse(again.findViewById(R.id.tv_sign).isEnabled());
        View claim = find(again.getWindow().getDecorView(), "领取");
        click(claim);
        AppTestSupport.settle();
        // The claim raises the integral from 305 to 315, so this task's award is 10 points.
        assertEquals(315, (int) user("1").get("integral").getAsDouble());
        assertNotNull(find(again.getWindow().getDecorView(), "已领取"));
        // A claimed task's button reads "已领取" and is disabled, so the award cannot be claimed
        // twice.
        assertFalse(find(again.getWindow().getDecorView(), "已领取").isEnabled());

        click(again, R.id.iv_sign_rule);
        Dialog rules = ShadowDialog.getLatestDialog();
        // The rules dialog shows the db's texts.signRegulation string exactly as stored.
        assertNotNull(find(rules.getWindow().getDecorView(), server.db.getAsJsonObject("texts").get("signRegulation").getAsString()));
        click(rules.findViewById(R.id.iv_close_popup));
        assertFalse(rules.isShowing());

        click(again.findViewById(R.id.tv_wc_xsrw));
        Activity weixin = open(nextStarted());
        assertEquals("关注微信公众号", text(weixin, R.id.tv_pagetitle));
    }

    /** Reading an article for the reading task's minute counts toward that task. */
    @Test
    public void readingAnArticleForItsMinuteCountsTheReadingTask() {
        loggedIn("13800000001");
        // Article 101 is opened directly, without going through the article list.
        open(new Intent(app, ArticleDetailActivity.class).putExtra("contentId", "101"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // No reading entry for user 1 today exists before the timer, so the later entry comes from
        // this visit.
        assertFalse(server.db.getAsJsonArray("taskDone").toString().contains("1|1|" + today));
        // Advancing the clock past one minute lets the article screen's reading timer fire.
        AppTestSupport.idleFor(61000);
        AppTestSupport.settle();
        assertTrue(server.db.getAsJsonArray("taskDone").toString().contains("1|1|" + today + "#1#"));
    }

    /** Name (a too short one is refused), description and labels saved and shown on the Mine page. */
    @Test
    public void profileEditsAreSavedAndShownOnTheMinePage() {
        // User 2 has a profile whose name and sex are checked before editing.
        MainActivity main = loggedIn("13800000002");
        click(main.findViewById(R.id.tv_editor));
        // The main screen is paused and stopped so that its restart at the end reloads the Mine
        // page.
        mainScreen.pause().stop();
        Activity info = open(nextStarted());
        assertEquals("周老师", text(info, R.id.tv_name));
        assertEquals("男", text(info, R.id.tv_sex));

        click(info.findViewById(R.id.tv_name));
        Activity name = open(nextStarted());
        EditText field = (EditText) name.findViewById(R.id.tv_name);
        field.setText("");
        // An empty name keeps confirm disabled, so no request is sent.
        assertFalse(name.findViewById(R.id.tv_confirm).isEnabled());
        field.setText("周");
        click(name.findViewById(R.id.tv_confirm));
        // A one-character name is refused with a toast and the name screen stays open.
        assertEquals("该昵称不合规范", ShadowToast.getTextOfLatestToast());
        field.setText("周大师");
        click(name.findViewById(R.id.tv_confirm));
        // The accepted name shows on the info screen right away, before the profile is saved.
        assertEquals("周大师", text(info, R.id.tv_name));

        click(info.findViewById(R.id.tv_describe));
        Activity describe = open(nextStarted());
        ((EditText) describe.findViewById(R.id.tv_describe)).setText("专注红利与价值");
        click(describe.findViewById(R.id.title_right));
        assertEquals("专注红利与价值", text(info, R.id.tv_describe));

        // the sex picked shows here; the code's save leaves sex out (性别不提交)
        click(info.findViewById(R.id.tv_sex));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        // idle lets the sex dialog's click update the info screen.
        AppTestSupport.idle();
        assertEquals("女", text(info, R.id.tv_sex));

        click(info.findViewById(R.id.tv_mine_lable));
        Intent labelsIntent = nextStarted();
        Activity labels = open(labelsIntent);
        click(find(labels.getWindow().getDecorView(), "短线"));
        // a chosen label looks other than one not chosen
        assertNotEquals(((TextView) find(labels.getWindow().getDecorView(), "短线")).getCurrentTextColor(),
                ((TextView) find(labels.getWindow().getDecorView(), "债券")).getCurrentTextColor());
        click(labels.findViewById(R.id.title_right));
        // Robolectric does not deliver activity results by itself, so the labels screen's result
        // intent is handed to the info screen here.
        shadowOf(info).receiveResult(labelsIntent, Activity.RESULT_OK, shadowOf(labels).getResultIntent());

        click(info, R.id.title_right);
        // Saving finishes the info screen, and the saved fields are then read from the server db.
        assertTrue(info.isFinishing());
        mainScreen.restart().start().resume();
        AppTestSupport.settle();
        JsonObject u = user("2");
        assertEquals("周大师", u.get("petName").getAsString());
        assertEquals("专注红利与价值", u.get("currentIdentity").getAsString());
        // The saved label string lists 短线 after 价值投资 and 长线, comma-separated.
        assertEquals("价值投资,长线,短线", u.get("label").getAsString());
        // Territory was not edited here and still reads 股票.
        assertEquals("股票", u.get("territory").getAsString());
        assertNotNull(find(main.getWindow().getDecorView(), "周大师"));
    }

    /** My follows list the experts followed elsewhere. */
    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    public void followsShowTheExpertsFollowed() {
        MainActivity main = loggedIn("13800000001");
        // A follow of teacher 3 is added to the db, so the list shows it next to teacher 2, whom
        // user 1 already follows.
        server.db.getAsJsonArray("follows").add("1|3");
        click(main.findViewById(R.id.mine_attention));
        Activity follows = open(nextStarted());
        assertNotNull(find(follows.getWindow().getDecorView(), "周老师"));
        assertNotNull(find(follows.getWindow().getDecorView(), "陈分析师"));
        // A teacher the user does not follow is absent from the list.
        assertNull(find(follows.getWindow().getDecorView(), "李投研"));
    }

    /** An article bought and one collected elsewhere are listed; a long press uncollects. */
    @Test
    public void collectionsListAndUncollect() {
        MainActivity main = loggedIn("13800000001");
        // The seeded purchase and collection use the same "|"-joined keys the app's requests read.
        server.db.getAsJsonArray("buys").add("1|article|103");
        server.db.getAsJsonArray("collects").add("1|1|102");

        click(main.findViewById(R.id.mine_collect));
        Activity collections = open(nextStarted());
        View row = find(collections.getWindow().getDecorView(), "基金定投的三个误区");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTestSupport.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // The collects array ends up empty, so the uncollect removed the seeded entry.
        assertEquals(0, server.db.getAsJsonArray("collects").size());
        assertNull(find(collections.getWindow().getDecorView(), "基金定投的三个误区"));

        AppTestSupport.idleFor(600); // the app drops a second launch of one screen within 500 ms
        click(main.findViewById(R.id.mine_buy));
        Activity bought = open(nextStarted());
        // a paid title ends with a gold mark
        assertTrue(find(bought.getWindow().getDecorView(), R.id.tv_article_title).getText().toString().startsWith("深度：如何读懂一家公司的现金流"));
    }

    /** A reply to my comment shows under messages; replying marks it read; a long press deletes it. */
    @Test
    public void commentMessagesReplyReadAndDelete() {
        MainActivity main = loggedIn("13800000001");
        // ll_change_thum opens the comment messages screen.
        click(main.findViewById(R.id.ll_change_thum));
        Activity messages = open(nextStarted());
        View decor = messages.getWindow().getDecorView();
        assertNotNull(find(decor, "谢谢支持。"));

        // The first "回复" button belongs to the only message shown, the reply to user 1's comment.
        click(find(decor, "回复"));
        Dialog reply = ShadowDialog.getLatestDialog();
        find(reply.getWindow().getDecorView(), EditText.class).setText("不客气，继续关注");
        click(find(reply.getWindow().getDecorView(), "发送"));
        AppTestSupport.settle();
        // Sending the reply marks message 801 as read on the server.
        JsonObject m801 = message("801");
        assertTrue(m801.get("read").getAsBoolean());
        boolean replied = false;
        for (JsonElement c : server.db.getAsJsonArray("comments")) {
            JsonObject o = c.getAsJsonObject();
            // replied is OR-ed over all comments, so it is true if any comment has this content
            // and parentId "503".
            replied |= "不客气，继续关注".equals(o.get("content").getAsString()) && "503".equals(o.get("parentId").getAsString());
        }
        assertTrue(replied);

        View row = find(decor, "谢谢支持。");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        // The long press on the message row offers deletion, which "确定" confirms.
        row.performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTestSupport.settle();
        // After deletion the record lookup returns null and the row is gone from the screen.
        assertNull(message("801"));
        assertNull(find(messages.getWindow().getDecorView(), "谢谢支持。"));
    }

    /** Clear the cache, the system-message switch, a newer version downloaded and checked, feedback sent. */
    @Test
    public void settingsCacheSwitchUpdateAndFeedback() throws Exception {
        MainActivity main = loggedIn("13800000001");
        // A 4096-byte file in the cache directory makes the shown cache size non-zero before
        // clearing.
        try (java.io.FileOutputStream old = new java.io.FileOutputStream(new java.io.File(app.getCacheDir(), "old.bin"))) {
            old.write(new byte[4096]);
        }
        click(main.findViewById(R.id.iv_settting));
        Activity settings = open(nextStarted());
        assertFalse("0 KB".equals(text(settings, R.id.tv_cache)));
        click(settings.findViewById(R.id.rl_clear));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除");
        AppTestSupport.idle();
        assertEquals("0 KB", text(settings, R.id.tv_cache));
        // Clearing removes the file itself, not just the shown size.
        assertEquals(0, app.getCacheDir().listFiles().length);

        click(settings, R.id.btn_sys_msg_call);
        // One switch click updates both the server's systemMsg flag and the locally stored
        // setting.
        assertFalse(user("1").get("systemMsg").getAsBoolean());
        assertFalse(com.lornerix.wealth.utils.SharedPreUtil.getUserSettingSystemMsgBoolean());

        // A version of 40 on the server makes the update check offer a download with the new
        // description.
        server.db.getAsJsonObject("appVersion").addProperty("version", 40);
        server.db.getAsJsonObject("appVersion").addProperty("description", "新增消息提醒");
        click(settings, R.id.rl_update);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新增消息提醒"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新");
        AppTestSupport.idle();
        // On mobile data the app asks again before downloading.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前是移动网络，是否继续下载"));
        // Android binds FileDownloader's service for the app; under Robolectric its binder is handed over
        Class<? extends android.app.Service> downloads = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        android.os.IBinder binder = Robolectric.buildService(downloads).create().get().onBind(new Intent(app, downloads));
        // With this mapping, bindService for the download service receives the binder built just
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, downloads), binder);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The loop polls in real time for up to 10 s, stopping early once the "下载完成" toast has
        // shown.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !ShadowToast.showedToast("下载完成")) {
            AppTestSupport.idleFor(100); // the downloader hands progress to the main thread at intervals
            sleep(20);
        }
        // the package the stand-in serves is not signed like the app: the app refuses and deletes it
        assertTrue(ShadowToast.showedToast("安装包校验失败，请重新下载"));
        // The downloaded package no longer exists under AppUpdate after the check fails.
        assertFalse(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "AppUpdate/pocketassisteddoc.apk").exists());

        click(settings.findViewById(R.id.rl_suggestion));
        Activity suggestion = open(nextStarted());
        ((EditText) suggestion.findViewById(R.id.edit_content)).setText("太亮了");
        // A short feedback text keeps submit disabled, while the longer text below enables it.
        assertFalse(suggestion.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) suggestion.findViewById(R.id.edit_content)).setText("希望增加夜间模式，晚上看文章太亮了，眼睛不舒服。");
        ((EditText) suggestion.findViewById(R.id.edit_number)).setText("13800000001");
        click(suggestion, R.id.tv_submit);
        assertEquals("提交成功，谢谢反馈", ShadowToast.getTextOfLatestToast());
        // The first feedback record stores the phone number entered on the form.
        assertEquals("13800000001", server.db.getAsJsonArray("feedback").get(0).getAsJsonObject().get("phoneNumber").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in through LoginActivity and returns the main screen on the Mine page. */
    private MainActivity loggedIn(String phone) {
        login(phone);
        // setup runs create, start and resume, and mainScreen keeps the controller for later
        // lifecycle calls.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        AppTestSupport.settle();
        click(main, R.id.ll_mine);
        // Intents started while logging in and opening the Mine page are dropped, so the next
        // nextStarted returns the one the test's own click starts.
        drainStarted();
        // More than a second of real time passes after the tab click before the test's first
        // click.
        sleep(1100);
        return main;
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            return AppTestSupport.open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the messages record with this id, or null once it has been deleted, as the delete
     * check relies on.
     */
    private JsonObject message(String id) {
        return record("messages", "id", id);
    }
}
