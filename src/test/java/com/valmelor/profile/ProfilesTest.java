/*
 * Robolectric tests of a host's profile page, its more menu (report, block and unblock), photo
 * preview and the signed-in user's own account: avatar, album, feedback and phone binding, against
 * ApiServer. Before each test, signIn logs in through TestLogin, resets VIP to 0 and registers the
 * test on the default EventBus, so onEvent collects every EventMessage posted until close
 * unregisters it. profile opens a host page and waits for its data, row binds list rows by hand,
 * and pickPng answers the system picker with a new file. Assertions compare what the screens show
 * with the server records read through ApiServer.state() and me().
 */
package com.valmelor.profile;

import static com.valmelor.TestWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmelor.TestLogin;
import com.valmelor.activity.AlbumActivity;
import com.valmelor.activity.ChatActivity;
import com.valmelor.activity.EditInfoActivity;
import com.valmelor.activity.FeedBackActivity;
import com.valmelor.activity.HomePageActivity;
import com.valmelor.activity.PhoneBindingActivity;
import com.valmelor.activity.PhotoPreviewActivity;
import com.valmelor.activity.ReportActivity;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.util.HomeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.event.EventMessage;
import app.storage.prefs.PreferenceHelper;
import io.rong.imlib.RongIMClient;
import server.api.ApiServer;
import server.api.ApiState;
import xyz.doikki.videoplayer.player.VideoView;

/** Profiles and the user's own account against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * HOST is the host's profile and chat id; HOST_USER_ID is the id that the server's reports,
     * block list and host status use.
     */
    private static final String HOST = "80000001", HOST_USER_ID = "90000001";
    /**
     * Set by signIn for each test; me() looks it up again by its id.
     */
    private ApiState.User me;
    /**
     * Copy-on-write, so posted() can iterate while events are added from whatever thread posts
     * them.
     */
    private final List<EventMessage<?>> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signIn() {
        me = TestLogin.signIn("profile-device", "");
        // Every test starts as a non-VIP viewer; the VIP test switches this itself.
        HomeHelper.setVip(0);
        // Registered per test and unregistered in close, so the instance from an earlier test
        // stops collecting.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event);
    }

    /** Runs the main looper for a while (answers that nothing on screen shows). */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition reads only the clock, so this keeps the looper running until the time has
        // passed.
        waitFor("time", () -> System.currentTimeMillis() > end);
    }

    /** Row position of a list, bound as the list binds it (the layouts give lists no size here). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Waits until the adapter holds the row, e.g. position 1 needs at least 2 items.
        waitFor("row " + position, () -> adapter.getItemCount() > position);
        // The holder is created and bound outside the list and never attached, yet clicks on its
        // views still reach the adapter's listeners.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(Activity a, int id) {
        // Fails with ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static HomePageActivity profile(String vsId) {
        // The vsId extra picks whose profile the page loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("vsId", vsId);
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // The host's name on screen marks that the profile request has answered.
        waitFor("the host's profile", () -> text(page, R.id.name_tv).equals("Ananya"));
        settle(300); // the block state, asked for at the same time
        return page;
    }

    /** Opens the "more" menu of a profile and taps one of its rows. */
    private static String tapMore(HomePageActivity page, int row) {
        page.findViewById(R.id.more).performClick();
        // The menu is taken as the latest popup window the application opened, which is the one
        // just shown by the tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView item = popup.getContentView().findViewById(row);
        // Read before the click, because rows such as block switch between Block and Unblock.
        String label = item.getText().toString();
        item.performClick();
        return label;
    }

    /** The signed-in account as the stand-in holds it now (read under its lock). */
    private ApiState.User me() {
        // A fresh lookup on each call, so waits see changes the server made after the test began.
        return ApiServer.state().userById(me.id);
    }

    private boolean posted(String type, String data) {
        // Matches only when both type and data are equal.
        for (EventMessage<?> e : events) if (type.equals(e.type) && data.equals(e.data)) return true;
        return false;
    }

    private static String blacklist() {
        // The blacklist is one string of ids, each followed by a comma, e.g. HOST + "," for one
        // blocked host.
        return PreferenceHelper.getPrefs().getString("Blacklist", "");
    }

    /** IM as the home screen starts it (blacklisting goes through the IM client). */
    private static void connectIm() {
        IMHelper.initRongIM();
        // Only connects; no message listener is set, since these tests need the connection and
        // nothing else.
        IMHelper.connect();
        waitFor("IM", () -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @Test
    public void profileShowsTheStandInsHostAndSaysHiInChat() {
        // IM is set up but not connected; the say-hi tap only has to start the chat screen.
        IMHelper.initRongIM();
        HomePageActivity page = profile(HOST);
        assertEquals("ID:" + HOST, text(page, R.id.tv_id));
        assertEquals("IN", text(page, R.id.country_tv));
        assertEquals("2", text(page, R.id.secrets_num));
        assertEquals("Love music and long talks.", text(page, R.id.description_tv));

        page.findViewById(R.id.im_button_sayhi).performClick();
        // The chat screen is only started, not built; the test checks where it points.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(HOST, chat.getStringExtra("targetId"));
    }

    @Test
    public void onlyVipViewersSeeThePriceAndTheRealState() {
        // The host is set offline on the server before the page loads.
        ApiServer.state().setHostStatus(HOST_USER_ID, ApiState.OFFLINE);
        HomePageActivity page = profile(HOST);
        // A non-VIP viewer sees no price and "online" even though the server says offline.
        assertEquals(View.GONE, page.findViewById(R.id.ll_price).getVisibility());
        assertEquals("online", text(page, R.id.online_tv));

        HomeHelper.setVip(1);
        HomePageActivity vipPage = profile(HOST);
        assertEquals(View.VISIBLE, vipPage.findViewById(R.id.ll_price).getVisibility());
        // A VIP viewer sees the host's price of 60 and the offline state the server holds.
        assertEquals("60", text(vipPage, R.id.price_tv));
        assertEquals("offline", text(vipPage, R.id.online_tv));
    }

    @Test
    public void reportAddsToTheBlacklistAndPostsRerort() {
        HomePageActivity page = profile(HOST);
        tapMore(page, R.id.report_tv);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        report.findViewById(R.id.radio_Harassment).performClick();
        type(report, R.id.content_et, "Rude messages");
        // Harassment is selected with a written reason before sending.
        report.findViewById(R.id.next).performClick();

        waitFor("the report", report::isFinishing);
        assertEquals(HOST_USER_ID, ApiServer.state().reports.get(0).get("reportUserId"));
        // The harassment choice is stored as report type 3.
        assertEquals(3, ApiServer.state().reports.get(0).get("type"));
        // Reporting also blacklists the host locally, leaving exactly HOST + ",".
        assertEquals(HOST + ",", blacklist());
        assertTrue(posted("RERORT", HOST));
    }

    @Test
    public void blockingThenUnblocking() {
        // Blocking goes through the IM client, so it must be connected first.
        connectIm();
        HomePageActivity page = profile(HOST);
        // A host that is not blocked offers Block.
        assertEquals("Block", tapMore(page, R.id.block_tv));
        waitFor("the block", () -> blacklist().equals(HOST + ","));
        assertTrue(me().blocked.contains(HOST_USER_ID));
        assertTrue(posted("BLOCK", HOST));

        // After blocking, the same row offers Unblock.
        assertEquals("Unblock", tapMore(page, R.id.block_tv));
        waitFor("the unblock", () -> blacklist().isEmpty());
        assertFalse(me().blocked.contains(HOST_USER_ID));
    }

    @Test
    public void unblockingLeavesAnotherIdThatEndsLikeIt() {
        connectIm();
        // A blacklist entry whose id ends with HOST but is a different id.
        PreferenceHelper.getPrefs().putString("Blacklist", "1" + HOST + ",");
        HomePageActivity page = profile(HOST);
        tapMore(page, R.id.block_tv);
        // Blocking appends, e.g. "180000001," becomes "180000001,80000001," when HOST is 80000001.
        String both = "1" + HOST + "," + HOST + ",";
        waitFor("the block", () -> blacklist().equals(both));
        assertEquals("Unblock", tapMore(page, R.id.block_tv));
        waitFor("the unblock", () -> !blacklist().equals(both));
        // Unblocking removes only the exact entry, so "180000001," is left untouched.
        assertEquals("1" + HOST + ",", blacklist());
    }

    @Test
    public void avatarUploadReachesTheStandInsStorageAndChangesHeadImg() throws Exception {
        // Storage permissions are granted so the screens go straight to the picker.
        grantStorage();
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.findViewById(R.id.head_img).performClick();
        // Tapping the avatar opened the picker; pickPng answers it with a file.
        byte[] png = pickPng(edit);

        waitFor("the new head image", () -> me().headImg != null && me().headImg.contains("/oss/"));
        // headImg is a full URL under the server's base URL; stripping that prefix gives the
        // stored path, whose bytes must match the file picked.
        String path = me().headImg.substring(ApiServer.baseUrl().length());
        assertArrayEquals(png, ApiServer.state().file(path).bytes);
    }

    @Test
    public void albumAddsAnUploadedPhotoAndRemovesIt() throws Exception {
        grantStorage();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler_view);
        // With an empty album, row 0 is the add button.
        row(list, 0).findViewById(R.id.iv_add).performClick();
        byte[] png = pickPng(album);

        // The photo count shows 1 once the upload and album update have finished.
        waitFor("the added photo", () -> text(album, R.id.photo_tv).equals("1"));
        assertArrayEquals(png, ApiServer.state().file(me().album.get(0).substring(ApiServer.baseUrl().length())).bytes);
        // The same first row now holds the photo, and its close button deletes it.
        row(list, 0).findViewById(R.id.iv_close).performClick();
        waitFor("the removed photo", () -> text(album, R.id.photo_tv).equals("0"));
        assertTrue(me().album.isEmpty());
    }

    @Test
    public void previewShowsCoversInALoopAndSecretsAsVideo() {
        HomePageActivity page = profile(HOST);
        RecyclerView covers = page.findViewById(R.id.viewpager_secrets);
        // Tapping the second cover opens the preview screen.
        row(covers, 1).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), started.getComponent().getClassName());
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, started).setup().get();
        waitFor("the host's name", () -> text(preview, R.id.name_tv).equals("Ananya"));
        ViewPager pager = preview.findViewById(R.id.viewpager);
        // One dot for each of the host's two covers.
        assertEquals(2, ((ViewGroup) preview.findViewById(R.id.looper_point_container_lv)).getChildCount());
        // The pager stands on a position above 0 that is a multiple of 2.
        assertEquals(0, pager.getCurrentItem() % 2);
        assertTrue(pager.getCurrentItem() > 0);

        // the device's media engine: every source plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The video list is a second list on the profile page, separate from the covers.
        RecyclerView secrets = page.findViewById(R.id.viewpager_album);
        row(secrets, 0).performClick();
        PhotoPreviewActivity video = Robolectric.buildActivity(PhotoPreviewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // The player is the first child of the preview's parent layout.
        VideoView player = (VideoView) ((ViewGroup) video.findViewById(R.id.parent)).getChildAt(0);
        waitFor("the secret playing", () -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Once playing, the still image over the video is hidden.
        assertEquals(View.GONE, video.findViewById(R.id.video_img).getVisibility());
    }

    /** Answers the system picker that activity opened with a new PNG file; returns its bytes. */
    private static byte[] pickPng(Activity activity) throws Exception {
        // The picker was started for a result; the test reads its intent and answers it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Sorted so the check does not depend on the order the screen lists the two types in.
        assertArrayEquals(new String[]{"image/jpeg", "image/png"}, sorted(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        // The last byte is random, from 0 to 99, so each picked file differs from earlier uploads.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, (byte) (Math.random() * 100)};
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), png);
        // The chosen file comes back as a file Uri, as the picker's result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return png;
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String[] sorted(String[] a) {
        // Sorts the given array in place and returns that same array.
        java.util.Arrays.sort(a);
        return a;
    }

    @Test
    public void feedbackIsStored() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The bug choice is stored as feedback type 2.
        feedback.findViewById(R.id.radio_bug).performClick();
        type(feedback, R.id.content_et, "The call dropped");
        type(feedback, R.id.email_et, "me@example.com");
        feedback.findViewById(R.id.next).performClick();

        waitFor("the feedback", feedback::isFinishing);
        assertEquals("The call dropped", ApiServer.state().feedbacks.get(0).get("content"));
        assertEquals(2, ApiServer.state().feedbacks.get(0).get("type"));
    }

    @Test
    public void aWrongOtpIsRefusedAndTheSentOneBinds() {
        PhoneBindingActivity binding = Robolectric.buildActivity(PhoneBindingActivity.class).setup().get();
        type(binding, R.id.phone_et, "9876543210");
        binding.findViewById(R.id.get_otp).performClick();
        // The server records the code it sent for country code 86 and this number; the test reads
        // it from there.
        waitFor("the code", () -> ApiServer.state().otp("86", "9876543210") != null);
        String code = ApiServer.state().otp("86", "9876543210");

        // A code that is surely wrong: 111111 if the real one is 000000, otherwise 000000.
        type(binding, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        binding.findViewById(R.id.next).performClick();
        // After 1.5 s the screen must still be open and no number bound.
        settle(1500);
        assertFalse(binding.isFinishing());
        assertNull(me().mobile);

        // The code the server sent binds the number and closes the screen.
        type(binding, R.id.code_et, code);
        binding.findViewById(R.id.next).performClick();
        waitFor("the binding", binding::isFinishing);
        assertEquals("9876543210", me().mobile);
    }
}
