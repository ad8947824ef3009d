/*
 * Drives the app's money screens under Robolectric against the server that AppTestSupport starts
 * before each test and ends after it. The tests check both the views and the server's JSON store
 * of users, orders and withdrawals. Each test logs a user in by phone and walks from the 我的 tab by
 * clicks. After each step that reaches the network it calls settle or idleUntil, so that responses
 * and toasts have arrived before the assertions. The helpers follow one path: log in, open 我的,
 * click an entry, take the Intent that click started with nextStarted, and run that screen with
 * next. Reads through user() and orders() come after a settle, so they see what the app has
 * written.
 */
package com.lornerix.wealth.money;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.ConsumeRecordActivity;
import com.lornerix.wealth.ui.activity.CustomTopUpActivity;
import com.lornerix.wealth.ui.activity.DateSelectActivity;
import com.lornerix.wealth.ui.activity.GoldChargeActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.ShareMakeMoneyActivity;
import com.lornerix.wealth.ui.activity.UserAccountActivity;
import com.lornerix.wealth.ui.activity.UserAccountTopUpActivity;
import com.lornerix.wealth.ui.activity.WebViewTypeOneActivity;
import com.lornerix.wealth.ui.activity.WebviewInviteFriendActivity;
import com.lornerix.wealth.ui.activity.WithdrawalActivity;
import com.lornerix.wealth.view.dialog.LandscapeGoldChargeDialog;
import com.itheima.wheelpicker.WheelPicker;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Money: balance and records, charging, withdrawal, commission, inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Runs before every test, so each test starts from the server's seeded data; tearDown ends the
     * test after it.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    /** The balance, then the gold records of the current month and of a month chosen on the wheel. */
    @Test
    public void balanceAndRecordsOfAChosenMonth() throws Exception {
        UserAccountActivity account = openAccount("13800000001");
        // The expected balance is read from the server's record for user 1 rather than written
        // into the test, so the check follows whatever gold the seed gives.
        int gold = user("1").get("gold").getAsInt();
        assertEquals("当前金币：" + gold, text(account, R.id.tvGold));

        account.findViewById(R.id.tvGoldRecord).performClick();
        // nextStarted yields the Intent that the click started, and next turns it into the running
        // records screen.
        ConsumeRecordActivity records = next(ConsumeRecordActivity.class, nextStarted());
        AppTestSupport.settle();
        assertEquals("金币记录", text(records, R.id.tv_pagetitle));

        // the seed's charge was 40 days ago: pick its month on the wheel
        Calendar then = Calendar.getInstance();
        // 57600 minutes is 40 × 1440, that is 40 days back, which is the age of the seeded charge.
        then.add(Calendar.MINUTE, -57600);
        Calendar now = Calendar.getInstance();
        // Months between now and then across years. With now in March (MONTH 2) and then in
        // January (MONTH 0) of the same year, back = 0 + 2 − 0 = 2. With now in January and then
        // in November of the year before, back = 12 + 0 − 10 = 2.
        int back = (now.get(Calendar.YEAR) - then.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - then.get(Calendar.MONTH);
        pickMonth(records, back);
        // The title shows year/month with a one-based month, while Calendar.MONTH counts from 0,
        // hence the +1.
        assertEquals(then.get(Calendar.YEAR) + "/" + (then.get(Calendar.MONTH) + 1), text(records, R.id.title_right));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertTrue(shows(list, "充值100金币"));

        // Lets pending work finish before the wheel is opened a second time.
        AppTestSupport.idleFor(600);
        // Twenty-three months back is expected to hold no gold records, so the empty view must
        // show with its message.
        pickMonth(records, 23);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("暂无金币记录～", text(records, R.id.tv_empty));
    }

    /**
     * Preset and custom amounts through Alipay end unpaid (the stand-in answers unpaid), the
     * orders stay unpaid and the balance stays; WeChat Pay is not supported; an empty custom amount
     * does nothing.
     */
    @Test
    public void chargingEndsUnpaidAndTheBalanceStays() throws Exception {
        UserAccountActivity account = openAccount("13800000004");
        account.findViewById(R.id.tvTopUp).performClick();
        UserAccountTopUpActivity topUp = next(UserAccountTopUpActivity.class, nextStarted());
        AppTestSupport.settle();
        assertEquals("当前金币：60", text(topUp, R.id.tvGold));
        // A preset amount clicked before AliPay is chosen is refused with 暂不支持 and makes no order,
        // which is why the first stored order below is the 200 one.
        topUp.findViewById(R.id.ll_gold_100).performClick();
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());

        topUp.findViewById(R.id.AliPay).performClick();
        topUp.findViewById(R.id.ll_gold_200).performClick();
        AppTestSupport.settle();
        // idleUntil keeps running the loopers until the condition holds or the 5000 limit passes,
        // and returns whether the condition held.
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        topUp.findViewById(R.id.ll_gold_custom).performClick();
        CustomTopUpActivity custom = next(CustomTopUpActivity.class, nextStarted());
        // Toasts are cleared so that an old 支付失败 cannot satisfy the later wait.
        ShadowToast.reset();
        custom.findViewById(R.id.tvTopUp).performClick();
        AppTestSupport.settle();
        // Still one order: clicking with an empty custom amount sent nothing to the server.
        assertEquals(1, orders().size());
        EditText amount = custom.findViewById(R.id.etMoney);
        amount.setText("66");
        // The typed amount is echoed into tvGold as it is typed.
        assertEquals("66", text(custom, R.id.tvGold));
        custom.findViewById(R.id.tvTopUp).performClick();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // the charge screen the buy, gift and ask flows open; it stays open on 确认支付 until the
        // payment ends, then closes
        GoldChargeActivity charge = open(GoldChargeActivity.class, null);
        assertEquals("60", text(charge, R.id.tvBalance));
        charge.findViewById(R.id.ll_gold_500).performClick();
        assertEquals("确认支付 ￥500", text(charge, R.id.tvConfirm));
        ShadowToast.reset();
        charge.findViewById(R.id.tvConfirm).performClick();
        // Just after 确认支付 the screen is still open; it finishes only once the payment's failure
        // has come back.
        assertFalse(charge.isFinishing());
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(charge.isFinishing());
        // Orders are stored in click order: the 200 preset, the 66 custom amount and the 500 from
        // the charge screen. None is paid and the balance stays at 60.
        assertEquals(3, orders().size());
        assertEquals(200, orders().get(0).getAsJsonObject().get("price").getAsInt());
        assertEquals(66, orders().get(1).getAsJsonObject().get("price").getAsInt());
        assertEquals(500, orders().get(2).getAsJsonObject().get("price").getAsInt());
        for (JsonElement o : orders()) assertFalse(o.getAsJsonObject().get("paid").getAsBoolean());
        assertEquals(60, user("4").get("gold").getAsInt());
    }

    /** Charging in a video room (watch page): the gift panel's charge opens the landscape charge dialog; the charge ends unpaid. */
    @Test
    public void landscapeChargeInAVideoRoomEndsUnpaid() throws Exception {
        loginAndOpenMain("13800000004");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), VideoWatchDetailActivity.class);
        // The room to open is chosen by the instructorId extra.
        room.putExtra("instructorId", "2");
        VideoWatchDetailActivity live = next(VideoWatchDetailActivity.class, room);
        AppTestSupport.settle();
        live.findViewById(R.id.ivGift).performClick();
        AppTestSupport.idle();
        // The latest dialog is the gift panel; its tvTopUp opens the charge dialog checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTopUp).performClick();
        AppTestSupport.idle();
        Dialog charge = ShadowDialog.getLatestDialog();
        assertTrue(charge instanceof LandscapeGoldChargeDialog);
        // The dialog's views must show the current balance of 60 somewhere in its tree.
        assertTrue(shows(charge.getWindow().getDecorView(), "60"));
        charge.findViewById(R.id.ll_gold_1000).performClick();
        charge.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // This charge is the only order this test makes, so it sits at index 0.
        assertEquals(1000, orders().get(0).getAsJsonObject().get("price").getAsInt());
        assertFalse(orders().get(0).getAsJsonObject().get("paid").getAsBoolean());
        assertEquals(60, user("4").get("gold").getAsInt());
    }

    /** More than the withdrawable amount is refused; an unauthorised Alipay account must be bound first. */
    @Test
    public void withdrawalNeedsTheAmountAndAnAuthorisedAccount() throws Exception {
        UserAccountActivity account = openAccount("13800000004");
        account.findViewById(R.id.tvWithdrawal).performClick();
        WithdrawalActivity withdrawal = next(WithdrawalActivity.class, nextStarted());
        AppTestSupport.settle();
        EditText amount = withdrawal.findViewById(R.id.etGold);
        // The hint gives the withdrawable gold as a decimal, so 60 gold reads 60.0.
        assertEquals("可提现金币60.0", amount.getHint().toString());
        // 100 is more than the 60 that can be withdrawn, so the refusal toast comes at once, with
        // no settle needed.
        amount.setText("100");
        withdrawal.findViewById(R.id.tvWithdrawal).performClick();
        assertEquals("您输入的金额超过了可提现金额", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        withdrawal.findViewById(R.id.AliPay).performClick();
        withdrawal.findViewById(R.id.tvWithdrawal).performClick();
        AppTestSupport.settle();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(shows(bind.getWindow().getDecorView(), "您还未绑定支付宝账号"));
        bind.findViewById(R.id.topUp).performClick();
        AppTestSupport.settle();
        // String.valueOf turns a missing toast into the text "null", so the wait does not fail on
        // null. The message only needs to start with 授权失败.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"), 5000));
        // A failed authorisation leaves no withdrawal stored and the gold untouched.
        assertEquals(0, AppTestSupport.server().db.getAsJsonArray("withdrawals").size());
        assertEquals(60, user("4").get("gold").getAsInt());
    }

    /** An authorised Alipay account: the withdrawal is recorded and the gold goes down. */
    @Test
    public void withdrawalToAnAuthorisedAccountIsRecorded() throws Exception {
        UserAccountActivity account = openAccount("13800000003");
        account.findViewById(R.id.tvWithdrawal).performClick();
        WithdrawalActivity withdrawal = next(WithdrawalActivity.class, nextStarted());
        AppTestSupport.settle();
        ((EditText) withdrawal.findViewById(R.id.etGold)).setText("100");
        withdrawal.findViewById(R.id.AliPay).performClick();
        withdrawal.findViewById(R.id.tvWithdrawal).performClick();
        AppTestSupport.settle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(withdrawal.isFinishing());
        // User 3's gold falls from 420 by the 100 withdrawn, to 320.
        assertEquals(320, user("3").get("gold").getAsInt());
        assertEquals(1, AppTestSupport.server().db.getAsJsonArray("withdrawals").size());
    }

    /** A course shared from 分享赚钱 and bought by a friend through the copied link earns the sharer his commission. */
    @Test
    public void aFriendsBuyOfASharedCourseEarnsTheSharer() throws Exception {
        ViewPager pager = openShareToEarn("13800000001");
        RecyclerView hot = pager.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(shows(hot, "股票投资21讲"));
        // The row shows what the sharer earns per sale, and the other course is expected to be
        // absent from this page.
        assertTrue(shows(hot, "赚￥9"));
        assertFalse(shows(hot, "基金小白训练营"));
        // share it: the share dialog's 更多 copies the link
        hot.getChildAt(0).findViewById(R.id.tvDistributionPrice).performClick();
        AppTestSupport.settle();
        // The share dialog's 更多 option gives user 1 the share code jxbu1 on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_more).performClick();
        assertEquals("jxbu1", user("1").get("shareCode").getAsString());

        // the friend, with the link copied from the chat, logs in: the app offers the course
        loginAndOpenMain("13800000003");
        // Right after the friend logs in, the latest dialog is the offer of the shared course.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(shows(offer.getWindow().getDecorView(), "是否要打开分享的课程《股票投资21讲》"));
        offer.findViewById(R.id.tv_dialog_pos).performClick();
        Activity album = next(AlbumDetailActivity.class, nextStarted());
        AppTestSupport.settle();
        album.findViewById(R.id.tvBuy).performClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        // The friend starts with 420 gold and the course costs 99, so 321 are left.
        assertEquals(420 - 99, user("3").get("gold").getAsInt());
        // the friend has sold nothing: his 我的佣金 says so
        assertTrue(shows(openShareToEarn("13800000003").getChildAt(2).findViewById(R.id.recyclerView), "您目前还没有分销订单"));

        // the sharer's 我的佣金: the friend's order and the total
        View mine = openShareToEarn("13800000001").getChildAt(2);
        // tvAllGold shows the sharer's commission total as plain text.
        assertEquals("18", ((TextView) mine.findViewById(R.id.tvAllGold)).getText().toString());
        assertTrue(shows(mine.findViewById(R.id.recyclerView), "陈分析师"));
    }

    /** The invite page loads from the web host with the user's id; its rules open beside it. */
    @Test
    public void invitePageLoadsForTheUser() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001");
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.invite_gift).performClick();
        WebviewInviteFriendActivity invite = next(WebviewInviteFriendActivity.class, nextStarted());
        // The URL the invite WebView last loaded, read through its Robolectric shadow.
        String url = shadowOf((WebView) invite.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(AppTestSupport.server().baseUrl() + "appEmbedPage/invitation.html?userId=1", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // page as one token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The page served for user 1 carries the user's invite code and a call to
            // control.share(.
            assertTrue(page.contains("小林 的邀请码：jxbu1"));
            assertTrue(page.contains("control.share("));
        }

        invite.findViewById(R.id.title_right).performClick();
        // Butterknife's click listener enables clicks again through the looper
        AppTestSupport.idle();
        // Clicking title_right starts the rules screen with its page address in the url extra.
        Intent rules = nextStarted();
        assertEquals(WebViewTypeOneActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(AppTestSupport.server().baseUrl() + "appEmbedPage/agreement.html?agreementName=yqylgz", rules.getStringExtra("url"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and opens 分享赚钱 from the 我的 tab; returns its pager (courses, ..., my commission). */
    private static ViewPager openShareToEarn(String phone) throws Exception {
        // Each call logs in anew, so the same test can open this page as different users one after
        // another.
        MainActivity main = loginAndOpenMain(phone);
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.shareMakeMoney).performClick();
        ShareMakeMoneyActivity share = next(ShareMakeMoneyActivity.class, nextStarted());
        AppTestSupport.settle();
        // Page 0 of the pager lists the hot courses and page 2 holds my commission; callers reach
        // them with getChildAt, which relies on the pages being attached in that order.
        return share.findViewById(R.id.viewpager);
    }

    /**
     * Logs in, opens the 我的 tab and the account screen, and returns it once its data has settled.
     */
    private static UserAccountActivity openAccount(String phone) throws Exception {
        MainActivity main = loginAndOpenMain(phone);
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.userAccount).performClick();
        UserAccountActivity account = next(UserAccountActivity.class, nextStarted());
        AppTestSupport.settle();
        return account;
    }

    /** Opens the month wheel from the records' title, turns it back by the given months and confirms. */
    private static void pickMonth(ConsumeRecordActivity records, int monthsBack) {
        records.findViewById(R.id.title_right).performClick();
        DateSelectActivity dates = next(DateSelectActivity.class, nextStarted());
        ((WheelPicker) dates.findViewById(R.id.minute_pv)).setSelectedItemPosition(monthsBack);
        dates.findViewById(R.id.tv_sure).performClick();
        // Confirming closes the wheel screen; the records for the chosen month are in place after
        // the settle.
        assertTrue(dates.isFinishing());
        AppTestSupport.settle();
    }

    /**
     * The server's orders array in the order the orders were made, read again on each call.
     */
    private static com.google.gson.JsonArray orders() {
        return AppTestSupport.server().db.getAsJsonArray("orders");
    }

    /**
     * Ends the server and test state after each test, so that the next test's setUp starts fresh.
     */
    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }
}
