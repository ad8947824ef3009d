/*
 * Robolectric tests of the app's launch path, run against the test server that AppTestSupport
 * starts before each test and ends after it. One test opens the loading screen and checks that it
 * stores a token the server reports as live. The other test covers a first launch that leads to
 * the welcome guide, whose enter button clears the first-open flag. It then covers a second launch
 * that reaches MainActivity, shows the expected headline, and starts LoginActivity when the
 * ll_mine view is clicked.
 */
package com.lornerix.wealth.ui;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.LoadingActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.WelcomeActivity;
import com.lornerix.wealth.utils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, from the launcher through the token, the welcome guide and the main pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        // Each test starts a fresh server, and tearDown ends it through endTest, so no token or
        // server state is carried from one test into the next.
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    @Test
    public void launchFetchesTheTokenThroughTheProtocol() {
        AppTestSupport.open(LoadingActivity.class, null);
        AppTestSupport.settle();
        assertTrue(SharedPreUtil.getIsHaveToken());
        // Storing some token is not enough to pass: the value read back from SharedPreUtil must
        // also be one the server itself reports as live.
        assertTrue(AppTestSupport.server().live(SharedPreUtil.getToken()));
    }

    @Test
    public void firstLaunchWelcomesThenTheNextGoesStraightToTheFeed() {
        AppTestSupport.open(LoadingActivity.class, null);
        AppTestSupport.settle();
        AppTestSupport.idleFor(600);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = AppTestSupport.open(WelcomeActivity.class, next);
        AppTestSupport.idle();
        // the button shows on the guide's last page: the user swipes there first
        ViewPager guide = welcome.findViewById(R.id.vp_welcome);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        AppTestSupport.idle();
        welcome.findViewById(R.id.tv_enter).performClick();
        // The default passed here is true, so this assertion passes only if the click wrote false
        // under this key; an absent key would read as true and fail.
        assertFalse(SharedPreUtil.getBoolean(app, "com.lornerix.wealth.base.FIRST_KEY_OPEN", true));

        AppTestSupport.open(LoadingActivity.class, null);
        AppTestSupport.settle();
        AppTestSupport.idleFor(600);
        next = shadowOf(app).getNextStartedActivity();
        // Skips any other started activities until the MainActivity intent is found. If none is
        // queued, next ends as null and MainActivity is opened with a null intent, as
        // LoadingActivity is above.
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        MainActivity main = AppTestSupport.open(MainActivity.class, next);
        AppTestSupport.settle();
        assertTrue(shows(main.getWindow().getDecorView(), "年末行情展望：三条主线值得关注"));

        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.idle();
        Intent login;
        // The empty body drains queued intents that have no component. If the queue runs dry,
        // login is null and the next line throws NullPointerException instead of failing the
        // assertion.
        while ((login = shadowOf(app).getNextStartedActivity()) != null && login.getComponent() == null) {
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the main screen is back on the feed
        assertEquals(0, main.findViewById(R.id.view_pager).getScrollX());
    }
}
