package com.lornerix.wealth.dormant;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.ui.activity.AccountGoldChargeActivity;
import com.lornerix.wealth.ui.activity.AccountIntegralChareActivity;
import com.lornerix.wealth.ui.activity.HomeGuessGameActivity;
import com.lornerix.wealth.ui.activity.HomeGuessGameVoterActivity;
import com.lornerix.wealth.ui.activity.Main0Activity;
import com.lornerix.wealth.ui.activity.MineAccountActivity;
import com.lornerix.wealth.ui.activity.MineVipActivity;
import com.lornerix.wealth.ui.activity.MineVipListoryActivity;
import com.lornerix.wealth.ui.activity.PlayerActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.activity.TestBActivity;
import com.lornerix.wealth.utils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The older screens nothing in the running app opens, each started
 * by its intent with the extras its starters pass, against the stand-in server. The user id is
 * stored with SharedPreUtil.saveUserId, as the older login (Main0Activity) stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class DormantATest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.giveAppToken();
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    /** The VIP page shows the end date from the server; CD-keys and points purchases need payment; the records list the grants. */
    @Test
    public void vipPageShowsMembershipAndRefusesUnpaidVip() throws Exception {
        logIn("2", 1200);
        MineVipActivity vip = open(MineVipActivity.class, null);
        String end = vipOf("2").get("endTime").getAsString().split(" ")[0];
        assertEquals("您的VIP会员将于" + end + "到期", text(vip, R.id.tv_mine_vip_time));

        type(vip, R.id.edit_code, "8");
        click(vip, R.id.tv_sure);
        assertEquals("兑换VIP失败", ShadowToast.getTextOfLatestToast());

        // a stale local balance lets the click through; the server still asks for 10000 points
        SharedPreUtil.saveUSER_INTEGRAL("20000");
        click(vip, R.id.tv_cash_seven);
        assertEquals("积分不足 ，不能兑换", ShadowToast.getTextOfLatestToast());
        assertEquals(end, vipOf("2").get("endTime").getAsString().split(" ")[0]);
        assertEquals(1200, user("2").get("integral").getAsInt());

        // 明细: the VIP records the server keeps
        click(vip, R.id.tv_mine_vip_detail);
        View records = open(MineVipListoryActivity.class, nextStarted()).findViewById(R.id.recycleview);
        assertTrue(shows(records, "积分兑换月VIP"));
        assertTrue(shows(records, "-30000"));
    }

    /** The account page shows gold and points; a top-up the cashier leaves unpaid adds no gold; an exchange needs the gold. */
    @Test
    public void accountShowsBalancesAndUnpaidChargeAddsNoGold() throws Exception {
        logIn("1", 300);
        MineAccountActivity account = open(MineAccountActivity.class, null);
        assertEquals("120", text(account, R.id.tv_gold_num));
        assertEquals("300", text(account, R.id.tv_integral_num));

        click(account, R.id.tv_gold_charge);
        AccountGoldChargeActivity charge = open(AccountGoldChargeActivity.class, nextStarted());
        click(charge, R.id.ll_gold_100);
        click(charge, R.id.tv_sure);
        AppTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        AppTestSupport.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("120", SharedPreUtil.getUSER_GOLD());
        assertEquals(120, user("1").get("gold").getAsInt());

        click(account, R.id.tv_integral_charge);
        AccountIntegralChareActivity exchange = open(AccountIntegralChareActivity.class, nextStarted());
        click(exchange, R.id.ll_gold_1000);
        click(exchange, R.id.tv_sure);
        assertEquals("兑换积分失败", ShadowToast.getTextOfLatestToast());
        click(exchange, R.id.ll_gold_100);
        click(exchange, R.id.tv_sure);
        assertEquals("兑换积分成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20, user("1").get("gold").getAsInt());
        assertEquals(1300, user("1").get("integral").getAsInt());
        assertEquals("1300", text(exchange, R.id.tv_integral_num));
    }

    /** The game shows the open round; an up guess stakes 10 points, a points stake beyond the balance is refused. */
    @Test
    public void guessGameShowsRoundAndStakesPoints() throws Exception {
        logIn("1", 300);
        HomeGuessGameActivity game = open(HomeGuessGameActivity.class, null);
        assertEquals("上证指数收盘涨跌竞猜", text(game, R.id.tv_title));
        assertEquals("12.35", text(game, R.id.tv_zhishu));
        assertEquals("52人看涨", text(game, R.id.tv_mine_up_num));

        click(game, R.id.tv_mine_up);
        assertEquals("竞猜成功", ShadowToast.getTextOfLatestToast());
        assertEquals("53人看涨", text(game, R.id.tv_mine_up_num));
        assertEquals(290, user("1").get("integral").getAsInt());

        // the voter screen as the game opens it; the server holds the real balance
        logIn("4", 150);
        SharedPreUtil.saveUSER_INTEGRAL("500");
        Bundle extras = new Bundle();
        extras.putString("number", "1217");
        extras.putString("zhishu", "12.35");
        HomeGuessGameVoterActivity voter = open(HomeGuessGameVoterActivity.class, new Intent().putExtras(extras));
        type(voter, R.id.edit_yuce, "12");
        type(voter, R.id.edit_yazhu, "200");
        click(voter, R.id.tv_vote);
        assertEquals("竞猜失败", ShadowToast.getTextOfLatestToast());
        assertEquals(150, user("4").get("integral").getAsInt());
    }

    /** The teacher home shows the teacher's header and the articles of the first type. */
    @Test
    public void teacherHomeShowsHeaderAndArticles() throws Exception {
        logIn("1", 300);
        Bundle extras = new Bundle();
        extras.putString("InstructorID", "2");
        extras.putParcelableArrayList("ListSerializablePop", new ArrayList<DiscoveryFragmentAllTypeListBean>());
        TeacherIndexActivity teacher = open(TeacherIndexActivity.class, new Intent().putExtras(extras));
        AppTestSupport.settle();
        assertEquals("周老师", text(teacher, R.id.tv_name));
        assertEquals("已关注", text(teacher, R.id.tv_change_attention));
        assertTrue(shows(teacher.getWindow().getDecorView(), "年末行情展望：三条主线值得关注"));
    }

    /** The test screen logs in with the stored WeChat token and calls the test API on this machine; the start screen plays. */
    @Test
    public void testHarnessCallsTheStandInServer() throws Exception {
        SharedPreUtil.saveOpenID("wx-open-9");
        SharedPreUtil.saveWxToken("wx-token-9");
        TestBActivity harness = open(TestBActivity.class, null);
        click(harness, R.id.login_wx2);
        assertEquals("wx-token-9", text(harness, R.id.login_wx2));
        assertTrue(AppTestSupport.server().db.getAsJsonArray("users").toString().contains("\"openId\":\"wx-open-9\""));
        ShadowToast.reset();
        click(harness, R.id.login_wx3);
        // the app logs the test API's answer; on success it neither complains nor closes
        assertTrue(AppTestSupport.idleUntil(() -> ShadowLog.getLogsForTag("HttpUtil").stream()
                .anyMatch(log -> log.msg.startsWith("200 \"ok ")), 5000));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(harness.isFinishing());

        // the harness's start screen: its 播放 opens the test player
        clickText(open(Main0Activity.class, null), "播放");
        assertNotNull(next(PlayerActivity.class));
    }

    // ---------------------------------------------------------------- helpers

    private static void logIn(String userId, int points) {
        SharedPreUtil.saveUserId(userId);
        SharedPreUtil.saveUSER_INTEGRAL(String.valueOf(points));
    }

    private static JsonObject vipOf(String id) {
        return record("vips", "userId", id);
    }
}
