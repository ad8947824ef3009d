package com.lornerix.wealth.dormant;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.ActiveCenterActivity;
import com.lornerix.wealth.ui.activity.ChangePersonDataActivity;
import com.lornerix.wealth.ui.activity.HomeGuessGameActivity;
import com.lornerix.wealth.ui.activity.HomeRecommendSearchActivity;
import com.lornerix.wealth.ui.activity.HomeRecommendTeacherListActivity;
import com.lornerix.wealth.ui.activity.LiveSearchActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MineCommentActivity;
import com.lornerix.wealth.ui.activity.RealTimeArticalListActivity;
import com.lornerix.wealth.ui.activity.RealTimeGameDetailActivity;
import com.lornerix.wealth.ui.activity.SearchArticleListActivity;
import com.lornerix.wealth.ui.activity.SearchTeacherListActivity;
import com.lornerix.wealth.ui.activity.TaskCenterActivity;
import com.lornerix.wealth.ui.activity.TeacherArticalDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherGameDetalActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.activity.WealthClassroomActivity;
import com.lornerix.wealth.ui.fragment.DiscoveryFragment;
import com.lornerix.wealth.ui.fragment.GeniusLiveFragment;
import com.lornerix.wealth.ui.fragment.GeniusMicroFragment;
import com.lornerix.wealth.ui.fragment.MineAttentionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 13: each of the other versions' screens not driven by a job test opens by its intent (the
 * extras its starters pass) or, for a page, in the activity that hosts tabs, and shows data the
 * stand-in server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DormantScreensTest {

    @Test
    public void eachScreenShowsItsServerData() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.giveAppToken();
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        Thread.sleep(1100);
        login.findViewById(R.id.login_tv).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        open(WealthClassroomActivity.class); // stores the types the older screens read

        assertShows(open(ActiveCenterActivity.class), "模拟炒股月赛（第13期）");
        assertShows(open(ChangePersonDataActivity.class), "小林");
        assertShows(open(HomeGuessGameActivity.class), "上证指数收盘涨跌竞猜");
        assertShows(open(HomeRecommendSearchActivity.class, "word", "周"), "利率下行周期的债券配置");
        assertShows(open(HomeRecommendTeacherListActivity.class), "陈分析师");
        assertShows(open(LiveSearchActivity.class, "word", "周"), "债市周观察");
        assertShows(open(MineCommentActivity.class), "谢谢支持。");
        assertShows(open(RealTimeArticalListActivity.class, "articalId", "1", "articalName", "股票"), "高股息策略回测复盘");
        assertShows(open(RealTimeGameDetailActivity.class, "typeId", "1"), "模拟炒股月赛（第12期）");
        assertShows(open(SearchArticleListActivity.class, "word", "周"), "利率下行周期的债券配置");
        assertShows(open(SearchTeacherListActivity.class, "word", "周"), "周老师");
        assertShows(open(TaskCenterActivity.class), "阅读文章");
        assertShows(open(TeacherArticalDetailActivity.class, "contentId", "101"), "高股息这条线我也认同。");
        assertShows(open(TeacherGameDetalActivity.class, "InstructorID", "2", "Code", "600519", "TypeId", "1"), "示例酒业回踩均线，加仓一成。");
        assertShows(open(TeacherIndexActivity.class, "InstructorID", "2"), "深度：如何读懂一家公司的现金流");

        FragmentActivity main = open(MainActivity.class);
        assertShows(host(main, new DiscoveryFragment()), "周老师");
        assertShows(host(main, MineAttentionFragment.newInstant("1")), "周老师");
        assertShows(host(main, GeniusLiveFragment.newInstant("2")), "周老师盘中直播：午后行情解读");
        assertShows(host(main, GeniusMicroFragment.newInstant("2")), "模拟炒股月赛（第12期）");
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
        T a = Robolectric.buildActivity(screen, in).setup().get();
        AppTestSupport.settle();
        return a;
    }

    private static View host(FragmentActivity a, Fragment page) {
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        AppTestSupport.settle();
        return page.getView();
    }

    private static void assertShows(Activity a, String text) {
        assertTrue(a.getClass().getSimpleName() + " shows " + text, shows(a.getWindow().getDecorView(), text));
    }

    private static void assertShows(View v, String text) {
        assertTrue("shows " + text, shows(v, text));
    }

    /** Lays the view out and says whether one of its visible texts is the text. */
    private static boolean shows(View v, String text) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        AppTestSupport.idle();
        return find(v, text);
    }

    private static boolean find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
