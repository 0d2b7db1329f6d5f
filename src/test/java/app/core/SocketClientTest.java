/*
 * Drives the socket client the way the home screen starts it, through LavSocketClient, against the
 * socket and API test servers. The first @Before starts ApiServer, logs a device in and builds an
 * activity. It then initialises the socket with a config whose listener is wrapped in Recorder, so
 * each listener call is noted in the static calls list before it is passed on. Every test first
 * waits, through await, for a counted server login on a connected client, then re-stores the
 * session and registers an Events subscriber for EventBus messages. Since config is only set once,
 * all tests share one connection, one config and one growing calls list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.ActivityStack;
import app.activity.event.EventMessage;
import app.core.listener.SocketEventListener;
import app.storage.prefs.PreferenceHelper;
import com.ralneria.SocketConfig;
import com.valmelor.DataHandler;
import com.valmelor.data.bean.Socket2007Bean;
import com.valmelor.float_screen.BarrageView;
import com.valmelor.sefgk.R;
import com.valmelor.service.LavSocketClient;
import com.valmelor.util.HomeHelper;
import net.ixvatra.BaseMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import server.api.ApiServer;
import server.api.ApiState;
import server.socket.SocketServer;

/**
 * The socket client as HomeActivity.initSocket starts it (LavSocketClient -> SocketClient), against
 * the socket stand-in on the API stand-in's state. The client is a process-wide singleton: it is
 * started once and each test begins with it logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketClientTest {

    /**
     * Used for both logins; logging in the same device again issues a new token to the same user.
     */
    private static final String DEVICE = "socket-test-device";
    /**
     * Null only before the first test, so it doubles as the once-only flag; it also holds the
     * token the client uses when it connects again.
     */
    private static SocketConfig config;
    private static ApiState.User user;
    private static AppCompatActivity activity;
    /**
     * Static so the static Recorder can reach it; it is never cleared, so names gather over the
     * whole run.
     */
    private static final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * A new instance per test, registered in loggedIn and unregistered after each test.
     */
    private final Events events = new Events();

    public static class Events {
        final List<EventMessage<?>> got = new CopyOnWriteArrayList<>();

        /**
         * With no thread mode given, EventBus calls this on the posting thread, so got is a
         * thread-safe list.
         */
        @Subscribe
        public void on(EventMessage<?> event) {
            got.add(event);
        }

        EventMessage<?> find(String type) {
            // Returns the first event of that type, or null; calling equals on the argument keeps
            // an event with a null type from throwing.
            for (EventMessage<?> e : got) if (type.equals(e.type)) return e;
            return null;
        }
    }

    @Before
    public void loggedIn() {
        if (config == null) {
            ApiServer.start();
            user = ApiServer.state().login(DEVICE);
            ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before setup runs onCreate, since an AppCompatActivity needs an
            // AppCompat theme by then.
            screen.get().setTheme(R.style.AppTheme);
            activity = screen.setup().get();
            // Lets app code find a current activity; the barrage test looks for its view in this
            // activity's decor.
            ActivityStack.instance.activityRef = new WeakReference<>(activity);
            // as HomeActivity.initSocket does; a 1 s timeout makes reconnects come after 1 s
            config = new SocketConfig(activity.getApplication(), System.getProperty("socket.host", "socket.example"),
                    Integer.getInteger("socket.port", 8888));
            config.setMAppId("YOUR_APP_ID");
            config.setMAppKey("YOUR_APP_KEY");
            config.setMToken(user.token);
            config.setMUserId(user.userId);
            config.setMTimeOutSeconds(1);
            LavSocketClient.getSingle().initSocket(activity, config);
            // The app's own listener exists only after initSocket, so the wrapper is put in
            // afterwards and passes every call on to it.
            SocketEventListener app = config.getSocketEventListener();
            config.setSocketEventListener(new Recorder(app));
        }
        // Requires both a server-side login and a connected client, so every test starts from a
        // live session.
        await("login", () -> SocketServer.logins(user.userId) > 0 && SocketClient.INSTANCE.getConnection().isConnected());
        // as the login screen stores them (Robolectric clears the preferences before each test)
        PreferenceHelper.getInstance().putString("userToken", config.getMToken());
        PreferenceHelper.getInstance().putString("userId", user.userId);
        // Without the @After unregister, a second register of the same subscriber would throw.
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void logsInWithTheTokenAndBeatsOnTheWatchdogsPeriod() {
        assertFalse(BaseMessage.cipherKey.isEmpty());
        // Two pulses show that beats repeat, not just that one was sent.
        await("heartbeats", () -> SocketServer.pulses(user.userId) >= 2);
        // each pulse reply sets the count of unanswered beats back
        await("pulse replies", () -> SocketClient.INSTANCE.getConnection().getSession().missedBeats.get() == -1);
    }

    @Test
    public void lostConnectionReconnects() {
        // Snapshot taken before the drop, so any reconnect shows up as a higher count.
        int logins = SocketServer.logins(user.userId);
        SocketServer.drop(user.userId);
        await("reconnect", () -> SocketServer.logins(user.userId) > logins);
        assertTrue(calls.contains("onSocketDisConnected"));
    }

    @Test
    public void badTokenIsReportedAndNotRetried() {
        // This new token makes the one still in config stale.
        String fresh = ApiServer.state().login(DEVICE).token; // the client's token is no longer valid
        int logins = SocketServer.logins(user.userId);
        SocketServer.drop(user.userId);
        await("token invalid", () -> calls.contains("onTokenInvalid"));
        // After the token is rejected, the client stays down and the server counts no new login.
        assertFalse(SocketClient.INSTANCE.getConnection().isConnected());
        assertEquals(logins, SocketServer.logins(user.userId));

        // The config is shared, so the new token is what connect and all later tests use.
        config.setMToken(fresh);
        LavSocketClient.getSingle().connect();
        await("login with the new token", () -> SocketServer.logins(user.userId) > logins);
    }

    @Test
    public void incomingCallPushPostsCallInviteAndIsAcknowledged() {
        ApiState.Call call = SocketServer.raiseIncomingCall(null, user.userId);
        await("Call_Invite", () -> events.find("Call_Invite") != null);
        assertEquals(call.cname, ((Socket2007Bean) events.find("Call_Invite").data).getCname());
        // Zero pending means the client acknowledged the push.
        await("ack", () -> SocketServer.pending(user.userId) == 0);
        // Ends the call so it does not remain on the shared server.
        ApiServer.state().hostEndsCall(call.cname);
    }

    @Test
    public void balancePushUpdatesTheBalance() {
        ApiServer.state().giveCoins(user.userId, 250);
        // Compares against the server's own record rather than a fixed 250, since coins may
        // already be on the account.
        await("balance", () -> HomeHelper.getUserGold() == user.coins && events.find("Change_Enough") != null);
    }

    @Test
    public void barragePushQueuesAFloatScreen() {
        ApiServer.state().giveVip(user.userId, 30);
        HomeHelper.refreshVip(null);
        // Waits until the refreshed account reports VIP before the barrage is pushed.
        await("VIP", HomeHelper::isVip);
        DataHandler.setShowRobotMsg(true);
        SocketServer.barrage("<b>Ann</b> won 500 coins");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        await("barrage on screen", () -> {
            // Only direct children of the decor view are searched.
            for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof BarrageView) return true;
            return false;
        });
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so one that already holds returns at once, without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what + " within 10 s");
            // Runs main-thread tasks the socket code has posted, then sleeps so its background
            // threads can move on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Hands every event on to the app's listener and notes its name. */
    private static final class Recorder extends SocketEventListener {
        /**
         * The listener the app installed, which gets every call after it is noted.
         */
        private final SocketEventListener app;

        Recorder(SocketEventListener app) {
            this.app = app;
        }

        @Override
        public void onLoginSuccess(String json) {
            calls.add("onLoginSuccess");
            app.onLoginSuccess(json);
        }

        @Override
        public void onTokenInvalid() {
            calls.add("onTokenInvalid");
            app.onTokenInvalid();
        }

        @Override
        public void onTokenIncorrect() {
            calls.add("onTokenIncorrect");
            app.onTokenIncorrect();
        }

        /**
         * Passed on without being noted; no test looks for these names.
         */
        @Override
        public void onSocketConnected() {
            app.onSocketConnected();
        }

        @Override
        public void onSocketDisConnected(Exception e) {
            calls.add("onSocketDisConnected");
            app.onSocketDisConnected(e);
        }

        @Override
        public void onSocketConnectionFailed(Exception e) {
            app.onSocketConnectionFailed(e);
        }

        @Override
        public void onSocketStartReconnect() {
            app.onSocketStartReconnect();
        }
    }
}
