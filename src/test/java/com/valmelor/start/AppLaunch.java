package com.valmelor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.storage.prefs.PreferenceHelper;
import server.api.ApiServer;
import server.api.ApiState;

/**
 * The launch StartApp runs (not a test of the suite). The stand-in servers start inside
 * Robolectric's sandbox, before it creates the manifest's application, so the app and the other
 * stand-ins share their state (ApiServer.state()). Then this starts the MAIN/LAUNCHER activity, runs the main looper, starts the screens
 * the app asks for in the order it asked, as Android would (the one below pauses, the new one
 * resumes, the one below stops; a finished top screen pauses, the one below restarts and resumes,
 * then the finished one stops and is destroyed) and prints the screen that shows: its class and the
 * visible texts of its view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        System.out.println("API stand-in on " + ApiServer.start());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // the device's media: every video the players open lasts 15 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15_000, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        start(main.setClassName(app, launcher.activityInfo.name));

        run(app);
        // -Dstart.click=id,id,... taps those views, in order, on the dialog or screen showing
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (id.trim().isEmpty() || screens.isEmpty()) continue;
            Activity top = screens.get(screens.size() - 1).get();
            int viewId = top.getResources().getIdentifier(id.trim(), "id", app.getPackageName());
            View view = top.findViewById(viewId);
            String on = top.getClass().getSimpleName();
            for (Map.Entry<String, View> over : overlays(app)) { // the newest that holds the view
                if (over.getValue().findViewById(viewId) != null) {
                    view = over.getValue().findViewById(viewId);
                    on = over.getKey();
                }
            }
            if (view == null) {
                System.out.println("No view " + id.trim() + " on " + on);
                break;
            }
            System.out.println("Tap " + id.trim() + " on " + on);
            view.performClick();
            run(app);
        }
        // -Dstart.host.says=TEXT: a host writes to the signed-in user; -Dstart.host.calls=true: a host calls
        String says = System.getProperty("start.host.says"), me = PreferenceHelper.getPrefs().getString("userId", "");
        ApiState.User host = ApiServer.state().hosts().get(0);
        if (says != null) {
            System.out.println(host.nickname + " writes: " + says);
            Thread.sleep(6000); // IM lets messages through 6 s after it connects
            ApiServer.state().giveHostReply(host.userId, me, says);
            run(app, 1000); // the banner shows 5 s
        }
        if (Boolean.getBoolean("start.host.calls")) {
            System.out.println(host.nickname + " calls");
            ApiServer.state().inviteCall(host.userId, me);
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
        for (Map.Entry<String, View> over : overlays(app)) {
            System.out.println("Over it: " + over.getKey());
            print(over.getValue(), top.getResources());
        }
    }

    /** The dialogs, then the popup, showing over the screens: each one's name and root view. */
    private static List<Map.Entry<String, View>> overlays(Application app) {
        List<Map.Entry<String, View>> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(Map.entry(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView()));
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(Map.entry("popup", popup.getContentView()));
        return roots;
    }

    /** Runs the main looper start.millis ms (default 3000), starting and ending screens as asked. */
    private void run(Application app) throws Exception {
        run(app, Long.getLong("start.millis", 3000));
    }

    private void run(Application app, long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20); // answers of the stand-ins arrive on their own threads
            List<Intent> asked = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) asked.add(0, next); // newest comes first
            for (Intent next : asked) start(next);
            for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
                if (!c.get().isFinishing()) continue;
                boolean top = c == screens.get(screens.size() - 1);
                screens.remove(c);
                if (top) { // the others are stopped already
                    c.pause();
                    if (!screens.isEmpty()) screens.get(screens.size() - 1).restart().resume();
                    c.stop();
                }
                c.destroy();
            }
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && !screens.isEmpty()) {
            // the system's permission dialog: the user allows
            Activity top = screens.get(screens.size() - 1).get();
            ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            System.out.println("Allowed: " + String.join(", ", asked.requestedPermissions));
            shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            return;
        }
        if (intent.getComponent() == null) { // another app's screen, unless the manifest takes it
            ResolveInfo own = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (own == null) {
                System.out.println("Leaves the app: " + intent);
                return;
            }
            intent.setClassName(own.activityInfo.packageName, own.activityInfo.name);
        }
        String name = intent.getComponent().getClassName();
        System.out.println("Starting " + name);
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) below.pause();
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) below.stop();
    }

    /** Each visible text view (buttons, fields, boxes) with its id and text. */
    private static void print(View view, Resources res) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : res.getResourceEntryName(view.getId()); // a label's id is generated
            String hint = ((TextView) view).getHint() == null ? "" : "  (hint: " + ((TextView) view).getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": \"" + ((TextView) view).getText() + "\"" + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), res);
        }
    }
}
