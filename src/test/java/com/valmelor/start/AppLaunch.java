package com.valmelor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.api.ApiServer;

/**
 * The launch StartApp runs (not a test of the suite). The stand-in servers start inside
 * Robolectric's sandbox, before it creates the manifest's application, so the app and the other
 * stand-ins share their state (ApiServer.state()). Then this starts the MAIN/LAUNCHER activity, runs the main looper, starts the screens
 * the app asks for as Android would (the one below pauses and stops, a finished one is destroyed)
 * and prints the screen that shows: its class and the visible texts of its view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        System.out.println("API stand-in on " + ApiServer.start());
        // Socket stand-in: start it here once stubs/ has it.
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        start(main.setClassName(app, launcher.activityInfo.name));

        run(app);
        // -Dstart.click=id,id,... taps those views, in order, on the screen showing
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (id.trim().isEmpty() || screens.isEmpty()) continue;
            Activity top = screens.get(screens.size() - 1).get();
            System.out.println("Tap " + id.trim() + " on " + top.getClass().getSimpleName());
            top.findViewById(top.getResources().getIdentifier(id.trim(), "id", app.getPackageName())).performClick();
            run(app);
        }
        if (ShadowToast.shownToastCount() > 0) System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        if (screens.isEmpty()) {
            System.out.println("No screen shows: the app finished every activity.");
            return;
        }
        Activity top = screens.get(screens.size() - 1).get();
        System.out.println("Screen: " + top.getClass().getName());
        print(top.getWindow().getDecorView(), top.getResources());
    }

    /** Runs the main looper start.millis ms (default 3000), starting and ending screens as asked. */
    private void run(Application app) throws Exception {
        long millis = Long.getLong("start.millis", 3000);
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5); // answers of the stand-ins arrive on their own threads
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) start(next);
            for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    screens.remove(c);
                }
            }
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("Starting " + name);
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause().stop();
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Each visible text view (buttons, fields, boxes) with its id and text. */
    private static void print(View view, Resources res) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID ? "" : res.getResourceEntryName(view.getId());
            String hint = ((TextView) view).getHint() == null ? "" : "  (hint: " + ((TextView) view).getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": \"" + ((TextView) view).getText() + "\"" + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), res);
        }
    }
}
