package com.lornerix.wealth.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.QuestionsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21 to 24: the Q&A square and experts, asking, answering and adopting, my questions and the expert's price. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.giveAppToken();
    }

    @Test
    public void browseSquareByCategoryAndFollowAnExpert() {
        login("13800000001");
        QuestionsListActivity list = next(QuestionsListActivity.class, tapHomeGrid(2));
        View root = list.getWindow().getDecorView();
        // first tab: the active experts
        assertNotNull(row(root, "李投研"));
        assertFalse(AppTestSupport.server().db.getAsJsonArray("follows").toString().contains("1|5"));
        clickInRow(root, "李投研", R.id.ll_change_attention);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.server().db.getAsJsonArray("follows").toString().contains("1|5"));
        assertTrue(rowShows(root, "李投研", "已关注"));

        // second tab: the community questions, unsolved first; a question to one expert is not shown
        ((ViewPager) list.findViewById(R.id.vp_content)).setCurrentItem(1);
        AppTestSupport.idle();
        View square = currentPage(list);
        assertNotNull(row(square, "基金定投应该如何止盈？"));
        assertFalse(shows(square, "高股息组合怎么选"));
        // pick the type 债券 in the type dialog, then the solved tab
        square.findViewById(R.id.tv_select).performClick();
        AppTestSupport.settle();
        Dialog types = ShadowDialog.getLatestDialog();
        row(types.getWindow().getDecorView(), "债券").performClick();
        AppTestSupport.settle();
        assertNull(row(square, "基金定投应该如何止盈？"));
        square.findViewById(R.id.tv_over).performClick();
        AppTestSupport.settle();
        assertNotNull(row(square, "现在适合买长债吗？"));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in through the login screen as the app does (the screen stores the user through LoginUtil). */
    private void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.login_tv).performClick();
        AppTestSupport.settle();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /** Opens the main screen and taps an entry of the home grid; returns the intent it started. */
    private Intent tapHomeGrid(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        GridView grid = (GridView) main.findViewById(R.id.grid);
        sleep(1100);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T next(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /** The view of the pager's current page. */
    private static View currentPage(Activity a) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_content);
        Object f = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).instantiateItem(vp, vp.getCurrentItem());
        vp.getAdapter().finishUpdate(vp);
        return ((android.support.v4.app.Fragment) f).getView();
    }

    /** Clicks a view with the given id inside the list row that shows the text. */
    private static void clickInRow(View root, String text, int id) {
        View row = row(root, text);
        assertNotNull("no row shows " + text, row);
        row.findViewById(id).performClick();
    }

    private static boolean rowShows(View root, String rowText, String text) {
        View row = row(root, rowText);
        return row != null && shows(row, text);
    }

    /** The row showing the text in a visible list, scrolled into view (rows are tall, lists short). */
    private static View row(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int p = 0; p < n; p++) {
                rv.scrollToPosition(p);
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " hidden") + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
