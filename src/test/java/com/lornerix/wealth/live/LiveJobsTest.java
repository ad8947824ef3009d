/*
 * Drives the live section of the app under Robolectric against the server that setUp starts, and
 * checks both the screens and the records in that server's JSON db. Each test reaches a room in
 * one of two ways. It either clicks through MainActivity's live tab (openLiveTab, page, firstRow)
 * or opens a detail activity directly with instructorId and instructorName extras (openTextRoom).
 * Asynchronous work is waited out with AppTestSupport.idleUntil and settle, so most assertions
 * follow one of them. Server records read afterwards (chats through chatsOf, users through user,
 * follows through rel) are compared against counts taken before the action.
 */
package com.lornerix.wealth.live;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.AskQuestionActivity;
import com.lornerix.wealth.ui.activity.GiftListActivity;
import com.lornerix.wealth.ui.activity.LiveDetailActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.TextLiveDetailActivity;
import com.lornerix.wealth.ui.activity.TextLiveInstructorDetailActivity;
import com.lornerix.wealth.ui.activity.TextLiveRankActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.fragment.ContributionListFragment;
import com.lornerix.wealth.ui.fragment.LiveFragment;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.GiftDialog;
import com.lornerix.wealth.view.dialog.LandscapeGoldChargeDialog;
import com.lornerix.wealth.view.dialog.LiveCompileMsgDialog;
import com.lornerix.wealth.view.dialog.LiveEncryptionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nativeInterface.ShadowplayerView;

/** Browse the live rooms, watch a video room (chat, gifts), follow a text room. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * Each test starts a fresh server and then gives the app a token, so a test can read rooms
     * before it logs in.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.giveAppToken();
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    @Test
    public void browseVideoAndTextRoomsAndSwitchCategory() {
        // openLiveTab only returns once the video page has at least one row, so the rows checked
        // below are already bound.
        View live = openLiveTab();
        View video = page(live, 0);
        assertNotNull(row(video, "周老师盘中直播：午后行情解读"));
        assertNotNull(row(video, "债市周观察"));

        // a room that is not live opens the other player
        find(video, RecyclerView.class).getChildAt(1).performClick();
        // Under Robolectric a started activity is recorded rather than launched, so the test reads
        // the intent the click produced.
        Intent opened = nextStarted();
        assertEquals(VideoWatchDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The second row is the room that is not live, and its intent carries instructorId "5".
        assertEquals("5", opened.getStringExtra("instructorId"));

        // the category tabs come from GetTypeName; 债券 keeps only the bond room
        TextView bonds = video.findViewById(R.id.tv_live_tab5);
        assertEquals("债券", bonds.getText().toString());
        bonds.performClick();
        // settle lets the filtered list rebind before the bond row and the missing stock row are
        // checked.
        AppTestSupport.settle();
        assertNotNull(row(video, "债市周观察"));
        assertNull(row(video, "周老师盘中直播：午后行情解读"));

        clickText(live, "文字直播");
        AppTestSupport.settle();
        // page index 1 is the text pager's child fragment, read after the tab click has settled.
        View text = page(live, 1);
        assertNotNull(row(text, "陈老师基金图文直播"));
        assertNotNull(row(text, "王经纪理财私享会"));
    }

    @Test
    public void watchVideoRoomFollowChatTwiceThenGiftWithNoGold() throws Exception {
        login("13800000001");
        View live = openLiveTab();
        // spent all, the newcomer red packet the main page handed out included
        user("1").addProperty("gold", 0);
        // The first row of the video page is the room that is live, so this click leads to
        // LiveDetailActivity rather than the other player.
        firstRow(page(live, 0)).performClick();
        Intent opened = nextStarted();
        assertEquals(LiveDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity room = open(LiveDetailActivity.class, opened);
        // The room shows a CommonDialog before playing, and this waits up to 10 s for it.
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog, 10000));
        AppTestSupport.settle();

        // on mobile data the room asks first; the player then plays the address GetLiveAddress gave
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续播放");
        AppTestSupport.settle();
        // Shadow.extract returns the player view's shadow, which exposes its playing state and the
        // URI it was given.
        ShadowplayerView player = Shadow.extract(room.findViewById(R.id.video_view));
        assertTrue(player.isPlaying());
        assertTrue(player.getUri().endsWith("video/live-2.m3u8"));

        // user 1 follows the teacher already: the room's button unfollows
        room.findViewById(R.id.tvConcern).performClick();
        AppTestSupport.settle();
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        // Follows are stored as "userId|instructorId" keys, so "1|2" is user 1 following teacher
        // 2.
        assertFalse(rel("follows", "1|2"));

        // The count before sending is kept because the db may already hold chats for this user and
        // room.
        int saved = chatsOf("1", "2", "Live").size();
        // Each pass opens the compose dialog, sends one line and waits until the pager shows it
        // after the sender's name "小林 ：".
        for (String line : new String[]{"今天成交量放大了", "老师讲得清楚"}) {
            room.findViewById(R.id.edit_msg).performClick();
            Dialog compose = ShadowDialog.getLatestDialog();
            assertTrue(compose instanceof LiveCompileMsgDialog);
            ((EditText) compose.findViewById(R.id.edit_msg)).setText(line);
            compose.findViewById(R.id.tv_send).performClick();
            final String expected = line;
            assertTrue(AppTestSupport.idleUntil(() -> shows(room.findViewById(R.id.viewpager), "小林 ：" + expected), 5000));
            AppTestSupport.settle();
        }
        // Two sends add exactly two "Live" chats for user 1 in room 2.
        assertEquals(saved + 2, chatsOf("1", "2", "Live").size());

        // 0 gold: the gift is refused on the screen and the charge goes to Alipay, which stays unpaid
        room.findViewById(R.id.ivGift).performClick();
        AppTestSupport.settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftDialog);
        // The gift dialog's balance reads the gold set to 0 above.
        assertEquals("0", ((TextView) gifts.findViewById(R.id.tvBalance)).getText().toString());
        // Clicking the first gift with 0 gold gives only the toast checked next.
        firstRow(gifts.getWindow().getDecorView()).performClick();
        AppTestSupport.settle();
        assertEquals("金币余额不足,请充值!!!", ShadowToast.getTextOfLatestToast());
        gifts.findViewById(R.id.tvTopUp).performClick();
        Dialog charge = ShadowDialog.getLatestDialog();
        assertTrue(charge instanceof LandscapeGoldChargeDialog);
        // ll_gold_100 is picked before tvConfirm, so the charge is placed for that option.
        charge.findViewById(R.id.ll_gold_100).performClick();
        charge.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        // The failure toast comes after the order request returns, hence the wait rather than a
        // direct check.
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, user("1").get("gold").getAsDouble(), 0);
        // No gift record and unchanged gold show that the refused gift and the failed charge
        // changed no balance.
        assertEquals(0, AppTestSupport.server().db.getAsJsonArray("giftRecords").size());
        // The first order in the db is the one the charge created, and its paid flag stays false.
        JsonObject order = AppTestSupport.server().db.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void giftFromTheVideoRoomChatReachesTheRanking() throws Exception {
        login("13800000001");
        // The room is opened directly for teacher 2, skipping the live tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class);
        intent.putExtra("instructorId", "2");
        intent.putExtra("instructorName", "周老师");
        Activity room = open(LiveDetailActivity.class, intent);
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog, 10000));
        AppTestSupport.settle();
        room.findViewById(R.id.edit_msg).performClick();
        // iv_gif in the compose dialog launches GiftListActivity instead of sending text.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_gif).performClick();
        Activity gifts = next(GiftListActivity.class, nextStarted());
        AppTestSupport.settle();
        // About a second of real time passes between the list opening and the gift click.
        Thread.sleep(1100);
        firstRow(gifts.getWindow().getDecorView()).performClick();

        // paid on the server, then told to the room through the chat; the ranking page asks again
        View ranking = null;
        // The ranking is a ContributionListFragment inside the room, found by type among the
        // room's fragments.
        for (Fragment f : ((LiveDetailActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContributionListFragment) ranking = f.getView();
        }
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        // The ranking refreshes asynchronously, so the test waits until its first row names the
        // giver.
        assertTrue(AppTestSupport.idleUntil(() -> rows.getChildCount() > 0
                && "小林".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText()), 10000));
        // Both balances are read back from the server db after the gift: the giver's is 119 and
        // the teacher's 861.
        assertEquals(119, user("1").get("gold").getAsDouble(), 0);
        assertEquals(861, user("2").get("gold").getAsDouble(), 0);
    }

    @Test
    public void followTextRoomsPasswordThenPostAndAsk() throws Exception {
        login("13800000001");

        // the members' room: the app compares the password itself
        TextLiveDetailActivity locked = openTextRoom("4", "王经纪");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof LiveEncryptionDialog);
        ((EditText) ask.findViewById(R.id.etPassword)).setText("1234");
        ask.findViewById(R.id.tvConfirm).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the dialog open, so the user can try again in the same dialog.
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.etPassword)).setText("8888");
        ask.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        assertFalse(ask.isShowing());
        // After the right password the room's pages load and show its announcement.
        assertTrue(shows(locked.findViewById(R.id.viewpager), "公告：会员专享"));

        // an open room: the speaker's posts, a comment, a question
        TextLiveDetailActivity room = openTextRoom("3", "陈分析师");
        View pages = room.findViewById(R.id.viewpager);
        assertTrue(shows(pages, "午后关注债基净值波动。"));
        // Text-room chats are stored with type "Text", kept apart from the "Live" chats counted in
        // the video test.
        int saved = chatsOf("1", "3", "Text").size();
        room.findViewById(R.id.edit_msg).performClick();
        Dialog compose = ShadowDialog.getLatestDialog();
        ((EditText) compose.findViewById(R.id.edit_msg)).setText("债基现在还能买吗");
        compose.findViewById(R.id.tv_send).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> shows(pages, "小林 ：债基现在还能买吗"), 5000));
        AppTestSupport.settle();
        assertEquals(saved + 1, chatsOf("1", "3", "Text").size());

        room.findViewById(R.id.iv_problem).performClick();
        Intent question = nextStarted();
        assertEquals(AskQuestionActivity.class.getName(), question.getComponent().getClassName());
        // The question screen receives both the room's id and its teacher's name as extras.
        assertEquals("3", question.getStringExtra("instructorId"));
        assertEquals("陈分析师", question.getStringExtra("instructorName"));

        // the teacher's card, and from it the room's contribution ranking
        room.findViewById(R.id.imageRight).performClick();
        Activity card = next(TextLiveInstructorDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        assertTrue(shows(card.getWindow().getDecorView(), "持证理财规划师，擅长基金组合与家庭资产配置。"));
        card.findViewById(R.id.llRanking).performClick();
        Intent rank = nextStarted();
        assertEquals(TextLiveRankActivity.class.getName(), rank.getComponent().getClassName());
        // The ranking intent's key is spelled instructorID, unlike the instructorId used by the
        // other screens.
        assertEquals("3", rank.getStringExtra("instructorID"));
    }

    /**
     * Opens MainActivity with no intent, switches to the ll_discovery tab and returns the
     * LiveFragment's root view, after waiting up to 10 s for the video page's first row.
     */
    private static View openLiveTab() {
        MainActivity main = open(MainActivity.class, null);
        AppTestSupport.settle();
        main.findViewById(R.id.ll_discovery).performClick();
        View live = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) live = f.getView();
        }
        View video = page(live, 0);
        // firstRow returns null while the list has no children, which makes it usable as the wait
        // condition.
        assertTrue(AppTestSupport.idleUntil(() -> firstRow(video) != null, 10000));
        AppTestSupport.settle();
        return live;
    }

    /** The page of the live tab's pager (0 video, 1 text). */
    private static View page(View live, int index) {
        // The live view's context is the MainActivity, whose fragment manager holds the
        // LiveFragment that owns the pager's children.
        LiveFragment host = null;
        for (Fragment f : ((MainActivity) live.getContext()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) host = (LiveFragment) f;
        }
        // Child fragments are indexed in the pager's order, so index 0 and 1 pick the video and
        // text pages.
        return host.getChildFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Opens a text room for the given teacher and returns once the room has either built its pages
     * or asked for a password.
     */
    private static TextLiveDetailActivity openTextRoom(String instructorId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextLiveDetailActivity.class);
        intent.putExtra("instructorId", instructorId);
        intent.putExtra("instructorName", name);
        TextLiveDetailActivity room = open(TextLiveDetailActivity.class, intent);
        // the room's details decide: the password first, or the pages at once
        ViewPager pages = room.findViewById(R.id.viewpager);
        // Either condition ends the wait, so callers check which one happened.
        assertTrue(AppTestSupport.idleUntil(() -> pages.getAdapter() != null || ShadowDialog.getLatestDialog() instanceof LiveEncryptionDialog, 10000));
        AppTestSupport.settle();
        return room;
    }

    /**
     * Collects every chat in the server db that matches the user, the room's instructorId and the
     * type ("Live" or "Text"). It returns a new list on each call, so sizes taken before and after
     * an action can be compared.
     */
    private static List<JsonObject> chatsOf(String userId, String room, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : AppTestSupport.server().db.getAsJsonArray("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(c.get("userId").getAsString()) && room.equals(c.get("instructorId").getAsString())
                    && type.equals(c.get("type").getAsString())) l.add(c);
        }
        return l;
    }

    /**
     * Returns the first child of the first RecyclerView under root, failing if there is none. The
     * child is null while the list is empty.
     */
    private static View firstRow(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        assertNotNull(list);
        return list.getChildAt(0);
    }
}
