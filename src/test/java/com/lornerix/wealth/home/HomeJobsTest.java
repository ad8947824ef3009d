package com.lornerix.wealth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.activity.ChannelManagerActivity;
import com.lornerix.wealth.ui.activity.GiftListActivity;
import com.lornerix.wealth.ui.activity.LicaiArticleActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.RiskTestActivity;
import com.lornerix.wealth.ui.activity.SearchArticleActivity;
import com.lornerix.wealth.ui.activity.TeacherLiveReportActivity;
import com.lornerix.wealth.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 7 to 15: the home feed by channel, channels, search, articles, buying, gifts, reports, the risk test. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.giveAppToken();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void feedShowsEachChannelsOwnItemsAndPagesOn() throws Exception {
        MainActivity main = loginAndOpenMain("13800000001");
        // the new user's red packet: 20 gold credited once
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20"));
        assertEquals(140, user("1").get("gold").getAsInt());

        RecyclerView list = currentList(main);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, feed.getData().size());
        list.scrollToPosition(feed.getItemCount() - 1);
        AppTestSupport.settle();
        assertEquals(20, feed.getData().size());

        clickText(main, "基金");
        AppTestSupport.idleFor(600);
        AppTestSupport.settle();
        BaseQuickAdapter<?, ?> fund = (BaseQuickAdapter<?, ?>) currentList(main).getAdapter();
        assertTrue(shows(currentList(main), "基金定投的三个误区"));
        assertFalse(shows(currentList(main), "年末行情展望：三条主线值得关注"));
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity loginAndOpenMain(String phone) throws Exception {
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        AppTestSupport.idleFor(600);
        AppTestSupport.settle();
        return main;
    }

    /** Logs in through the login screen, as a user would. */
    private void login(String phone) throws Exception {
        Thread.sleep(1100);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.login_tv).performClick();
        AppTestSupport.settle();
        drainStarted();
    }

    private List<Intent> drainStarted() {
        List<Intent> l = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) l.add(i);
        return l;
    }

    private Intent started(Class<?> cls) {
        for (Intent i : drainStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    private <T extends Activity> T open(Class<T> cls, Intent i) {
        assertNotNull(cls.getSimpleName() + " was not started", i);
        T a = Robolectric.buildActivity(cls, i).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /** The list of the home page's current channel (the pager's primary page). */
    private RecyclerView currentList(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragment)) continue;
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page != null && page.getUserVisibleHint() && page.getView() != null) return findList(page.getView());
            }
        }
        return null;
    }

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

    private JsonObject user(String id) {
        for (JsonElement e : AppTestSupport.server().db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void clickText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        return withText(v, text) != null;
    }
}
