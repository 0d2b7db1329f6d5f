/*
 * Tests random matching and video calls against the API, socket and RTC test servers. Each test
 * signs in through TestLogin, which resets the server, and opens screens through open, which
 * tracks them so close can destroy any still alive. gates grants VIP days or coins on the server,
 * then waits for the app to refresh its cached account. started waits for a given screen's intent
 * and drops any others. Reflection reaches EventBus's main poster, the RTC engine's preview flag
 * and the match screen's try counter.
 */
package com.valmelor.call;

import static com.valmelor.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.DataHandler;
import com.valmelor.TestLogin;
import com.valmelor.activity.CallWaitActivity;
import com.valmelor.activity.HomeActivity;
import com.valmelor.activity.MatchPrepareActivity_notVip;
import com.valmelor.activity.MatchingActivity;
import com.valmelor.activity.VideoChatViewActivity;
import com.valmelor.activity.VipOpenActivity;
import com.valmelor.data.bean.LiveMessage;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.MatchFailDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.service.AgoraManager;
import com.valmelor.sefgk.R;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.HomeHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc2.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import server.api.ApiServer;
import server.api.ApiState;
import server.socket.SocketServer;

/** Random match and video calls against the API, socket and RTC stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MatchAndCallTest {
    private static final String HOST = "90000001", GIFT_HOST = "90000003"; // the second takes gifts (its appId)
    private ApiState.User user;
    /**
     * Every screen opened in this test; close destroys those not yet destroyed.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signIn() {
        user = TestLogin.signIn("call-device", ApiServer.baseUrl() + "/seed/u.jpg");
        // Drops config beans cached by an earlier test.
        AppConfigHelper.configBeans = null;
        DataHandler.setShowRobotMsg(true);
        // the player plays what the video proxy serves for 15 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15_000, 0));
        wakeEventBus();
    }

    /**
     * Robolectric empties the main looper between tests; EventBus's main-thread poster may still
     * wait for a message that went with it, and would deliver no MAIN event again: hand it one.
     */
    private static void wakeEventBus() {
        try {
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Handler handler = (Handler) poster.get(EventBus.getDefault());
            // A message with no content is enough to get the poster handling messages again.
            handler.sendMessage(handler.obtainMessage());
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void close() {
        // Runs pending posts before the screens are torn down.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : screens) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle(); // leaves no MAIN event queued (see wakeEventBus)
    }

    /** The next screen of this class that the app started. */
    private static Intent started(Class<?> type) {
        Intent[] found = {null};
        waitFor(type.getSimpleName(), () -> {
            // Taking the next intent consumes it, so intents for other screens are dropped while
            // waiting.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    private void gates(int vipDays, long coins) {
        // Zero skips the grant; the refresh still runs, so the app's account matches the server
        // either way.
        if (vipDays > 0) ApiServer.state().giveVip(user.userId, vipDays);
        if (coins > 0) ApiServer.state().giveCoins(user.userId, coins);
        boolean[] done = {false};
        HomeHelper.refreshVip(() -> done[0] = true);
        waitFor("account", () -> done[0]);
    }

    /** The home screen, which logs in to the socket and the IM stand-ins. */
    private HomeActivity home() {
        HomeActivity home = open(HomeActivity.class, null);
        // The home screen is ready once the socket server has counted a login.
        waitFor("socket login", () -> SocketServer.logins(user.userId) > 0);
        return home;
    }

    /** The user calls the host from home: the calling screen the app starts. */
    private static Intent ring(HomeActivity home, String hostUserId) {
        ApiState.User host = ApiServer.state().userByUserId(hostUserId);
        YihaUserInfo info = new YihaUserInfo();
        info.setId(host.id);
        info.setUserId(host.userId);
        info.setAppId(host.appId);
        info.setNickname(host.nickname);
        // The host's stored head image is a path, so the server's base URL is added in front.
        info.setHeadImg(ApiServer.baseUrl() + host.headImg);
        ActivityHelper.startCallWaitAct(home, info);
        return started(CallWaitActivity.class);
    }

    /** The user calls the host from home; the stand-in accepts at once and the in-call screen opens. */
    private VideoChatViewActivity call(HomeActivity home, String hostUserId) {
        open(CallWaitActivity.class, ring(home, hostUserId));
        // The second screen comes without further input, because the call is accepted at once.
        return open(VideoChatViewActivity.class, started(VideoChatViewActivity.class));
    }

    /** The RTC engine the app made (its stand-in tells whether the camera preview runs). */
    private static RtcEngine engine() throws ReflectiveOperationException {
        // Reads the engine field of the manager singleton; tests check its previewing flag.
        Field engine = AgoraManager.class.getDeclaredField("mRtcEngine");
        engine.setAccessible(true);
        return (RtcEngine) engine.get(AgoraManager.getInstance());
    }

    private static ApiState.Call record(VideoChatViewActivity screen) {
        return ApiServer.state().call(screen.getIntent().getStringExtra("agora_channelName"));
    }

    @Test
    public void aUserWithAFreeCardMatchesAHostAndReachesMatchPrepare() throws ReflectiveOperationException {
        ApiServer.state().giveMatchCards(user.userId, 1);
        gates(0, 0);
        open(MatchingActivity.class, null);
        Intent prepare = started(MatchPrepareActivity_notVip.class);
        // The match used up the only card.
        assertEquals(0, ApiServer.state().matchCards(user));
        MatchPrepareActivity_notVip screen = open(MatchPrepareActivity_notVip.class, prepare);
        ApiState.User host = ApiServer.state().userById(((MatchAnchorBean) prepare.getSerializableExtra("MatchAnchorBean")).getLinkUid());
        assertEquals(host.nickname, ((TextView) screen.findViewById(R.id.system_name)).getText().toString());
        // the host's recorded video plays and the 15 s countdown runs
        waitFor("the countdown", () -> screen.findViewById(R.id.time_lin).getVisibility() == View.VISIBLE);
        assertTrue(engine().previewing);
        // Destroys the prepare screen, the last one opened.
        screens.get(screens.size() - 1).pause().stop().destroy();
        assertFalse("the camera stops with the screen", engine().previewing);
    }

    @Test
    public void whenNoHostIsFreeTheFailDialogLeadsHomeToDiscover() {
        for (ApiState.User h : ApiServer.state().hosts()) ApiServer.state().setHostStatus(h.userId, ApiState.OFFLINE);
        ApiServer.state().giveMatchCards(user.userId, 1);
        HomeActivity home = home();
        gates(0, 0);
        // index 0 is home here; it is stopped but kept, as if under the match screen.
        screens.get(0).pause().stop(); // home stays below the match screen
        MatchingActivity matching = open(MatchingActivity.class, null);
        DialogFragment[] fail = {null};
        waitFor("the fail dialog", () -> {
            // Each poll advances 1 s of looper time, plus TestWait's 100 ms, so retries run far
            // faster than wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a new try every 3 s, the seventh fails
            for (Object f : matching.getSupportFragmentManager().getFragments()) if (f instanceof MatchFailDialog) fail[0] = (DialogFragment) f;
            return fail[0] != null;
        });
        fail[0].getDialog().findViewById(R.id.button).performClick();
        assertTrue(matching.isFinishing());
        // Brings home back, which must then show Discover and hide the home tab.
        screens.get(0).restart().resume();
        waitFor("Discover", () -> home.getSupportFragmentManager().findFragmentByTag("RecommendFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("RecommendFragment").isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
        assertEquals(1, ApiServer.state().matchCards(user)); // no host, no card taken
    }

    @Test
    public void aMatchThatFailsWhileTheScreenIsAwayShowsTheFailDialogOnReturn() throws ReflectiveOperationException {
        for (ApiState.User h : ApiServer.state().hosts()) ApiServer.state().setHostStatus(h.userId, ApiState.OFFLINE);
        ApiServer.state().giveMatchCards(user.userId, 1);
        gates(0, 0);
        MatchingActivity matching = open(MatchingActivity.class, null);
        // No home is opened in this test, so index 0 is the match screen; it is stopped so the
        // match fails while it is away.
        screens.get(0).pause().stop();
        Field tries = MatchingActivity.class.getDeclaredField("MATCH_NUM");
        tries.setAccessible(true);
        waitFor("seven empty answers", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                // More than 6 means seven empty answers have come in.
                return tries.getInt(matching) > 6;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // The dialog may only appear once the screen is back.
        screens.get(0).restart().resume();
        waitFor("the fail dialog", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (Object f : matching.getSupportFragmentManager().getFragments()) if (f instanceof MatchFailDialog) return true;
            return false;
        });
    }

    @Test
    public void withoutACardTheSpeedUpRowSendsANonVipToTheVipPage() {
        // No VIP and no card, so the speed-up row is offered.
        gates(0, 0);
        MatchingActivity matching = open(MatchingActivity.class, null);
        waitFor("the speed-up row", () -> matching.findViewById(R.id.speed_up_lin).getVisibility() == View.VISIBLE);
        matching.findViewById(R.id.speed_up_button).performClick();
        started(VipOpenActivity.class);
    }

    @Test
    public void anOutgoingCallReachesTheCallScreenAndEndsOnHangUpWithTheRecord() {
        HomeActivity home = home();
        gates(7, 1000);
        VideoChatViewActivity chat = call(home, HOST);
        ApiState.Call call = record(chat);
        // The call is already talking when the in-call screen opens.
        assertEquals(ApiState.TALKING, call.state);
        ViewGroup remote = chat.findViewById(R.id.remote_video_view_container);
        waitFor("the host's video", () -> remote.getChildCount() == 1 && remote.getChildAt(0) instanceof SurfaceView);
        waitFor("the hang-up button", () -> chat.findViewById(R.id.btn_call).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.btn_call).performClick();
        assertTrue(chat.isFinishing());
        // Destroying the screen lets the call record be closed.
        screens.get(screens.size() - 1).pause().stop().destroy();
        waitFor("the closed record", () -> call.state == ApiState.CLOSED);
        // Coins started at 1000, so the charge equals the call's price.
        assertEquals(1000 - call.price, ApiServer.state().userByUserId(user.userId).coins);
    }

    @Test
    public void anIncomingCallFromTheSocketIsRefusedAndReported() {
        home();
        ApiState.Call call = SocketServer.raiseIncomingCall(HOST, user.userId);
        // The socket push starts the waiting screen without any tap.
        CallWaitActivity wait = open(CallWaitActivity.class, started(CallWaitActivity.class));
        // The answer row shows this is an incoming call.
        assertEquals(View.VISIBLE, wait.findViewById(R.id.answer_button_lin).getVisibility());
        wait.findViewById(R.id.cancel_button).performClick();
        waitFor("the refusal", () -> call.state == ApiState.CLOSED);
        String hostId = ApiServer.state().userByUserId(HOST).id;
        waitFor("the call record", () -> {
            // The refusal must also appear as a LiveMessage in the private chat with the host.
            for (Message m : RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, hostId)) {
                if (m.getContent() instanceof LiveMessage
                        && "Call rejected".equals(((LiveMessage) m.getContent()).getContent())) return true;
            }
            return false;
        });
        assertEquals("reject call", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallCancelledWhileItsRequestIsPendingStaysClosed() throws InterruptedException, ReflectiveOperationException {
        HomeActivity home = home();
        gates(7, 150); // a VIP with coins asks at once, and up to 200 coins may cancel at once
        Intent ringing = ring(home, HOST);
        // The click runs while this thread holds the state's lock, so the server cannot answer
        // until the cancel is done.
        synchronized (ApiServer.state()) { // the stand-in answers only after the cancel
            open(CallWaitActivity.class, ringing).findViewById(R.id.cancel_button).performClick();
        }
        // A drop below 150 coins shows the server has answered.
        waitFor("the answer", () -> ApiServer.state().userByUserId(user.userId).coins < 150);
        // Runs the looper for 1 s of wall time, so the late answer reaches the closed screen.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle(); // the answer reaches the closed screen
        }
        // Drains every intent started so far; none may be the in-call screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent().getClassName().equals(VideoChatViewActivity.class.getName()));
        }
        screens.get(screens.size() - 1).pause().stop().destroy();
        assertFalse("the camera stops with the screen", engine().previewing);
    }

    @Test
    public void aGiftInTheCallDebitsCoins() {
        HomeActivity home = home();
        gates(7, 1000);
        // This host takes gifts.
        VideoChatViewActivity chat = call(home, GIFT_HOST);
        long before = ApiServer.state().userByUserId(user.userId).coins;
        View giftButton = chat.findViewById(R.id.btn_gift);
        waitFor("the gift button", () -> giftButton.getVisibility() == View.VISIBLE);
        giftButton.performClick();
        waitFor("the gift dialog", () -> chat.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        ViewGroup pager = dialog.getDialog().findViewById(R.id.gift_vp);
        // Waits until the first page of gifts has items.
        waitFor("the gifts", () -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick(); // the first gift, 10 coins
        dialog.getDialog().findViewById(R.id.send_tv).performClick();
        ViewGroup shown = chat.findViewById(R.id.llgiftcontent);
        waitFor("the gift on screen", () -> shown.getChildCount() == 1);
        assertEquals(before - 10, ApiServer.state().userByUserId(user.userId).coins);
        // The screen's balance must match the server's.
        assertEquals(String.valueOf(before - 10), ((TextView) chat.findViewById(R.id.balance_tv)).getText().toString());
    }

    @Test
    public void lowBalanceStartsTheCountdownThatEndsTheCall() {
        HomeActivity home = home();
        gates(7, 100); // the host's first minute (60) leaves 40, less than the next one
        VideoChatViewActivity chat = call(home, HOST);
        ApiServer.state().tickCalls(); // the server's billing pushes 2009
        TextView time = chat.findViewById(R.id.time_tv);
        waitFor("the countdown", () -> time.getText().toString().startsWith("End Time"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.time_lin).getVisibility());
        assertEquals("40", ((TextView) chat.findViewById(R.id.balance_tv)).getText().toString());
        // Two more seconds bring up the recharge row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.go_recharge_lin).getVisibility());
        // 61 more seconds of looper time let the countdown end the call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(chat.isFinishing());
    }
}
