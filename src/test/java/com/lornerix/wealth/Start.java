package com.lornerix.wealth;

import static com.lornerix.wealth.AppTestSupport.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start program (not part of the test suite; run with {@code mvn -B test -Dtest=Start}).
 * Starts the stand-in server, launches the app through its launcher entry as Android would, lets
 * the main looper run so the app goes on by itself, follows every activity it starts and prints,
 * for each screen reached, the activity's name and the texts its views show. Then it launches the
 * app a second time with the same app data. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final int MAX_SCREENS = 8;
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    private int toasts;

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        launch(app, "first launch");
        launch(app, "second launch (same app data)");
        for (int i = open.size() - 1; i >= 0; i--) close(open.get(i));
        AppTestSupport.stopServer();
    }

    private void launch(Application app, String title) throws Exception {
        System.out.println();
        System.out.println("=============== " + title + " ===============");
        while (shadowOf(app).getNextStartedActivity() != null) {
            // forget what earlier screens started and nobody followed
        }
        Intent next = launcherIntent(app);
        for (int screen = 0; screen < MAX_SCREENS && next != null; screen++) {
            ActivityController<? extends Activity> controller = build(next);
            Activity activity = controller.get();
            // let it load: replies from the server, then what it schedules (the splash waits 500 ms)
            AppTestSupport.settle();
            AppTestSupport.idleFor(600);
            AppTestSupport.settle();
            print(activity);
            next = nextScreen(app);
            if (next == null && enterFromPager(activity)) {
                AppTestSupport.settle();
                next = nextScreen(app);
            }
            if (next != null) {
                System.out.println("--> starts " + (next.getComponent() == null ? next : next.getComponent().getShortClassName()));
                if (activity.isFinishing()) {
                    close(controller);
                } else {
                    controller.pause().stop();
                }
            } else if (activity.isFinishing()) {
                close(controller);
            }
        }
        printToasts();
    }

    /** The next activity started, passing over the platform's own screens (a permission request). */
    private static Intent nextScreen(Application app) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() == null) {
            System.out.println("(asks the platform: " + next.getAction() + ")");
        }
        return next;
    }

    /** The launcher intent from the manifest (action MAIN, category LAUNCHER). */
    private static Intent launcherIntent(Application app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
            if (found.isEmpty()) throw new IllegalStateException("the manifest declares no launcher activity");
            intent = query.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        }
        return intent;
    }

    private ActivityController<? extends Activity> build(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println();
        System.out.println("### " + cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        open.add(controller);
        return controller;
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (open.remove(controller)) {
            Activity a = controller.get();
            if (!a.isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("(closing " + a.getClass().getSimpleName() + ": " + e + ")");
                }
            }
        }
    }

    /**
     * A guide pager that does not move on by itself: the user swipes to its last page and taps the
     * button that appears there.
     */
    private boolean enterFromPager(Activity activity) {
        View root = activity.getWindow().getDecorView();
        ViewPager pager = find(root, ViewPager.class);
        if (pager == null || pager.getAdapter() == null || activity.isFinishing()) return false;
        // only a guide of pictures: a pager whose pages hold no text
        if (find(pager, TextView.class) != null) return false;
        int last = pager.getAdapter().getCount() - 1;
        if (pager.getCurrentItem() >= last) return false;
        List<TextView> before = new ArrayList<>();
        collect(root, before);
        List<TextView> shownBefore = new ArrayList<>();
        for (TextView t : before) if (t.isShown()) shownBefore.add(t);
        for (int i = pager.getCurrentItem() + 1; i <= last; i++) {
            pager.setCurrentItem(i);
            AppTestSupport.idle();
        }
        System.out.println("(user swipes to the last page)");
        List<TextView> after = new ArrayList<>();
        collect(root, after);
        for (TextView t : after) {
            if (t.isShown() && t.isClickable() && !shownBefore.contains(t) && !(t instanceof EditText)) {
                System.out.println("(user taps \"" + t.getText() + "\")");
                t.performClick();
                AppTestSupport.idle();
                return true;
            }
        }
        return false;
    }

    private void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (activity.getTitle() == null ? "" : "  title: " + activity.getTitle()));
        printTexts(activity.getWindow().getDecorView(), "  ");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                System.out.println("  dialog " + d.getClass().getSimpleName() + ":");
                printTexts(d.getWindow().getDecorView(), "    ");
            }
        }
        printToasts();
    }

    private void printToasts() {
        int count = ShadowToast.shownToastCount();
        if (count > toasts) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast() + (count - toasts > 1 ? "  (" + (count - toasts) + " toasts)" : ""));
            toasts = count;
        }
    }

    /** The texts on screen: shown views inside the window (pages of a pager off to the side are not on screen). */
    private static void printTexts(View root, String indent) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        StringBuilder line = new StringBuilder();
        String previous = null;
        boolean laidOut = root.getWidth() > 0;
        Rect rect = new Rect();
        for (TextView t : views) {
            if (!t.isShown() || laidOut && !t.getGlobalVisibleRect(rect)) continue;
            String text = t.getText() == null ? "" : t.getText().toString().trim();
            if (text.isEmpty() && t instanceof EditText && t.getHint() != null) text = "[" + t.getHint() + "]";
            if (text.isEmpty() || text.equals(previous)) continue;
            previous = text;
            text = text.replace('\n', ' ');
            if (line.length() + text.length() > 110) {
                System.out.println(indent + line);
                line.setLength(0);
            }
            line.append(line.length() == 0 ? "" : " | ").append(text);
        }
        if (line.length() > 0) System.out.println(indent + line);
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
