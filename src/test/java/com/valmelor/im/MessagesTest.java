/*
 * Robolectric tests of chat, the conversation list, the in-app banner and the support desk, with
 * IM messages going through the API server. signIn creates a fresh account directly in ApiState,
 * stores it as login would, starts HomeActivity and waits until IM is connected and the VIP and
 * robot-message state has settled. openChat starts one ChatActivity per target. Every controller
 * goes into the static screens list, which closeScreens tears down after each test. Checks compare
 * three things: the IM client's local history, the server's imSent record and the texts drawn on
 * screen.
 */
package com.valmelor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.DataHandler;
import com.valmelor.UserModel;
import com.valmelor.activity.ChatActivity;
import com.valmelor.activity.HomeActivity;
import com.valmelor.activity.VipOpenActivity;
import com.valmelor.data.bean.FeedBackMessage;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.fragment.YihaConversationFragment;
import com.valmelor.sefgk.R;
import com.valmelor.util.HomeHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsStore;
import app.storage.prefs.PreferenceHelper;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.api.ApiServer;
import server.api.ApiState;

/** Messages: chat, conversation list, banner and support desk over the IM stand-in, whose server is the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * HOST_ID is the host's chat target and HOST_USER_ID the id that the server's block list and
     * host replies use; DESK is the support desk's chat target.
     */
    private static final String HOST_ID = "80000001", HOST_USER_ID = "90000001", DESK = "999999999";
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private HomeActivity home;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** Only one screen is in front at a time, as on a device. */
    @After
    public void closeScreens() {
        // Tears down in reverse order, so the newest screen is paused and destroyed first, as the
        // back stack would do.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        screens.clear();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper 20 ms of virtual time, then sleeps 5 ms of real
            // time so the IM client and server threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers and lambdas need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a condition met on the last pass still passes,
        // while one never met fails after 10 s of wall time.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle() {
        // 100 ms of looper time lets work posted by a click or a screen start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A new account, stored as login leaves it, with the home screen up (it connects IM). */
    private ApiState.User signIn(boolean vip) {
        ApiState s = ApiServer.state();
        // A random device name gives each test a new account, so no history, block or VIP state
        // carries over.
        ApiState.User u = s.login("im-" + UUID.randomUUID());
        if (vip) s.giveVip(u.userId, 30);
        PrefsStore prefs = PreferenceHelper.getPrefs();
        prefs.putString("userToken", u.token);
        prefs.putString("userId", u.userId);
        prefs.putString("vsId", u.id);
        YihaUserInfo info = new YihaUserInfo();
        info.setId(u.id);
        info.setUserId(u.userId);
        info.setAppId(u.appId);
        info.setNickname(u.nickname);
        info.setHeadImg("");
        LoginBean bean = new LoginBean();
        bean.setUserInfo(info);
        // Stores the login bean as a real login response would, so screens that read the current
        // user find this account.
        UserModel.insertLoginBean(bean);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        screens.add(controller);
        home = controller.get();
        // Asks the app to reload its VIP state; the wait below checks the result equals vip.
        HomeHelper.refreshVip(null);
        // Tests start only after the home screen has connected IM as this account, set the
        // first-send flag, taken the VIP state and enabled robot messages, so none of this
        // start-up work can race the test.
        waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && u.id.equals(RongIMClient.getInstance().getCurrentUserId())
                && prefs.getBoolean("First_Send_GuanFang", false)
                && HomeHelper.isVip() == vip && DataHandler.isShowRobotMsg());
        return u;
    }

    private static ChatActivity openChat(String targetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("targetId", targetId);
        // The targetId extra picks which private conversation the chat screen opens.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    private static YihaConversationFragment chatFragment(ChatActivity chat) {
        return (YihaConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void send(ChatActivity chat, String text) {
        // Scans only the bar's direct children and clicks each Button labelled Send; if none is
        // found, nothing is sent and the later waits time out.
        RongExtension bar = chatFragment(chat).getView().findViewById(R.id.rc_extension);
        bar.getInputEditText().setText(text);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof Button && "Send".contentEquals(((Button) v).getText())) v.performClick();
        }
        idle();
    }

    private static List<Message> history(String targetId) {
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId);
    }

    private static String text(Message m) {
        // Throws ClassCastException for non-text content, so it is only used on messages known to
        // be text.
        return ((TextMessage) m.getContent()).getContent();
    }

    /** The text messages the server took from this IM id. */
    private static List<String[]> sentBy(String imId) {
        List<String[]> list = new ArrayList<>();
        // Each entry is read as sender id at 0, target id at 1 and message type at 2; only plain
        // text messages are counted.
        for (String[] m : ApiServer.state().imSent) if (m[0].equals(imId) && m[2].equals("RC:TxtMsg")) list.add(m);
        return list;
    }

    /** Every text shown under view. */
    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        // Visibility is checked on each TextView itself, not on its parents; the walk is
        // depth-first, so texts come in layout order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    @Test
    public void aTextSentInChatIsStoredSentAndShown() {
        // A VIP account, so the send is allowed through.
        ApiState.User me = signIn(true);
        ChatActivity chat = openChat(HOST_ID);
        send(chat, "Hi Ananya");
        // Waits for exactly one stored message that has also reached SENT, not just one queued
        // locally.
        waitFor(() -> history(HOST_ID).size() == 1 && history(HOST_ID).get(0).getSentStatus() == Message.SentStatus.SENT);
        Message m = history(HOST_ID).get(0);
        assertEquals("Hi Ananya", text(m));
        assertEquals(me.id, m.getSenderUserId());
        waitFor(() -> texts(chatFragment(chat).getView()).contains("Hi Ananya"));
        List<String[]> sent = sentBy(me.id);
        // Exactly one text reached the server, addressed to the host.
        assertEquals(1, sent.size());
        assertEquals(HOST_ID, sent.get(0)[1]);
        assertEquals("RC:TxtMsg", sent.get(0)[2]);
    }

    @Test
    public void aHostsReplyIsListedUnreadAndRaisesTheBannerOutsideChat() throws Exception {
        // A non-VIP account, so the banner and unread counts are checked for an account that
        // cannot reply freely.
        ApiState.User me = signIn(false);
        home.setChoice(3);
        screens.get(0).pause().resume(); // a see-through screen (the system's permission prompt) came and went
        idle();
        // IMHelper's listener ignores what arrives in the first 6 s after connecting
        Field connected = IMHelper.class.getDeclaredField("connectionTime");
        connected.setAccessible(true);
        // Moves the static connect time 7 s back; 7 s is more than the 6 s window, so the reply
        // below counts as arriving after it.
        connected.setLong(null, connected.getLong(null) - 7000);
        // The server sends the host's reply to this account through IM.
        ApiServer.state().giveHostReply(HOST_USER_ID, me.userId, "Hello from Ananya");

        View list = home.getSupportFragmentManager().findFragmentByTag("MsgFragment").getView();
        waitFor(() -> texts(list).contains("Hello from Ananya"));
        List<String> shown = texts(list);
        // The row shows the host's name and an unread count of 1, and the support desk entry is
        // still listed.
        assertTrue(shown.toString(), shown.contains("Ananya") && shown.contains("1") && shown.contains("Support Desk"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_message_num)).getText().toString());

        // The banner view may not exist until the first message inflates it, hence the null check
        // before the visibility check.
        waitFor(() -> home.findViewById(R.id.rc_robot_msg_container) != null
                && home.findViewById(R.id.rc_robot_msg_container).getVisibility() == View.VISIBLE);
        View banner = home.findViewById(R.id.rc_robot_msg_container);
        assertEquals("Ananya", ((TextView) banner.findViewById(R.id.tv_robot_push_msg_nickname)).getText().toString());
        assertEquals("Hello from Ananya", ((TextView) banner.findViewById(R.id.tv_robot_msg_content)).getText().toString());
    }

    @Test
    public void theSupportDeskFaqInsertsTheQuestionAndItsAnswer() {
        signIn(false);
        ChatActivity chat = openChat(DESK);
        // The desk conversation already holds one message when the chat opens, before any tap.
        assertEquals(1, history(DESK).size());
        // Four FAQ rows are shown under the desk conversation.
        waitFor(() -> chatFragment(chat).getView().<RecyclerView>findViewById(R.id.recycleView).getChildCount() == 4);
        // Tapping the first FAQ row adds a sent question and a received answer, so history grows
        // from 1 to 3.
        chatFragment(chat).getView().<RecyclerView>findViewById(R.id.recycleView).getChildAt(0)
                .findViewById(R.id.textView).performClick();
        waitFor(() -> history(DESK).size() == 3);
        Message question = history(DESK).get(1), answer = history(DESK).get(2);
        assertEquals(Message.MessageDirection.SEND, question.getMessageDirection());
        assertEquals(chat.getString(R.string.str_how_to_be), text(question));
        assertEquals(Message.MessageDirection.RECEIVE, answer.getMessageDirection());
        assertEquals(chat.getString(R.string.str_click_profile), text(answer));
        waitFor(() -> texts(chatFragment(chat).getView()).contains(chat.getString(R.string.str_click_profile)));

        // Tapping the fourth row adds a complaint text and a feedback card, so history grows from
        // 3 to 5.
        chatFragment(chat).getView().<RecyclerView>findViewById(R.id.recycleView).getChildAt(3)
                .findViewById(R.id.textView).performClick();
        waitFor(() -> history(DESK).size() == 5);
        assertEquals(chat.getString(R.string.str_report_camplaints), text(history(DESK).get(3)));
        assertTrue(history(DESK).get(4).getContent() instanceof FeedBackMessage);
    }

    @Test
    public void aBlockedUsersSendIsRefused() throws Exception {
        ApiState.User me = signIn(true);
        // The block is set on the server record with the host's user id, while the chat is opened
        // by its chat id.
        me.blocked.add(HOST_USER_ID);
        ChatActivity chat = openChat(HOST_ID);
        // The fragment's private block flag is filled in asynchronously after the chat opens;
        // waiting for it keeps the send from happening before the block is known.
        Field block = YihaConversationFragment.class.getDeclaredField("block");
        block.setAccessible(true);
        waitFor(() -> {
            try {
                return block.getBoolean(chatFragment(chat));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        send(chat, "Are you there?");
        assertEquals(chat.getString(R.string.str_had_blocked_him), ShadowToast.getTextOfLatestToast());
        assertTrue(history(HOST_ID).isEmpty());
        // The refusal happens before IM: nothing is stored locally and nothing reaches the server.
        assertTrue(sentBy(me.id).isEmpty());
    }

    @Test
    public void aNonVipsSendOpensTheVipPageAndIsNotSentButTheSupportDeskStaysOpen() {
        ApiState.User me = signIn(false);
        ChatActivity chat = openChat(HOST_ID);
        // Drains every started screen the home screen queued, so the next read is only what the
        // send triggers.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the screens the home screen asked for
        }
        send(chat, "Hi");
        // Fails with a NullPointerException rather than an assertion if the send started no
        // screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipOpenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(history(HOST_ID).isEmpty());
        assertTrue(sentBy(me.id).isEmpty());

        ChatActivity desk = openChat(DESK);
        send(desk, "Help please");
        // Two messages: the one the desk conversation starts with and this one, now sent.
        waitFor(() -> history(DESK).size() == 2 && history(DESK).get(1).getSentStatus() == Message.SentStatus.SENT);
        // The only text the server received from this account went to the desk.
        assertEquals(DESK, sentBy(me.id).get(0)[1]);
    }
}
