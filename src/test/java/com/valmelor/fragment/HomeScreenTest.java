/*
 * Drives HomeActivity and its tabs under Robolectric against a local ApiServer. Before each test,
 * TestLogin signs in a new session and static client state is reset. A test then builds the
 * activity, uses waitFor until asynchronous loads reach the views, and clicks. It checks the UI,
 * the next started activity and the server-side records in ApiServer.state(). Small helpers find
 * fragments by type, read views inside dialog fragments and take the next started intent. close
 * tears down the activity that home() built.
 */
package com.valmelor.fragment;

import static com.valmelor.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.DataHandler;
import com.valmelor.TestLogin;
import com.valmelor.activity.HomeActivity;
import com.valmelor.activity.MatchingActivity;
import com.valmelor.activity.VipDetailsActivity;
import com.valmelor.activity.VipOpenActivity;
import com.valmelor.activity.WebViewActivity;
import com.valmelor.adapter.PopularListAdapter;
import com.valmelor.data.bean.AngleListNewBean;
import com.valmelor.dialog.GetCardFailDialog;
import com.valmelor.dialog.GetCardSuccessDialog;
import com.valmelor.dialog.PermissionsDialog;
import com.valmelor.dialog.SignInDialog;
import com.valmelor.dialog.SignSuccessDialog;
import com.valmelor.dialog.UpdateDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.util.HomeHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import g.m.a.permission.PermissionFragment;
import g.m.a.permission.PermissionGroups;
import server.api.ApiServer;
import server.api.ApiState;

/** The home screen and its tabs against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Server-side record of the signed-in account. Its userId, token and counters are compared
     * with URLs and server state.
     */
    private ApiState.User user;
    /**
     * Set only by home(). It stays null when a test never builds the activity, which close checks.
     */
    private ActivityController<HomeActivity> controller;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signIn() {
        // The avatar URL points at the server's /seed path.
        user = TestLogin.signIn("home-device", ApiServer.baseUrl() + "/seed/u.jpg");
        // Process-wide state that outlives a test in the same sandbox.
        AppConfigHelper.configBeans = null;
        DataHandler.linkCardNum = 0;
        PermissionFragment.instance = null;
    }

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy, so it is gone before the next test
        // builds a new one.
        if (controller != null) controller.pause().stop().destroy();
    }

    private HomeActivity home() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    /**
     * Returns the first added fragment of the given type, or null. Only this manager's own list is
     * searched, so fragments nested inside another fragment need that fragment's child manager.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Waits until a fragment of the type is present, labelling the wait with its simple name, then
     * looks it up again to return it.
     */
    private static <T extends Fragment> T waitShown(FragmentManager fm, Class<T> type) {
        waitFor(type.getSimpleName(), () -> find(fm, type) != null);
        return find(fm, type);
    }

    /**
     * A dialog fragment's views live in its Dialog window, not under getView. The assertion fails
     * early if the dialog has not been created yet.
     */
    private static View in(DialogFragment d, int id) {
        Dialog dialog = d.getDialog();
        assertNotNull(dialog);
        return dialog.findViewById(id);
    }

    /**
     * Peeking while waiting leaves the intent queued. getNextStartedActivity then removes it, so
     * the next call sees only later starts.
     */
    private static String nextScreen() {
        waitFor("a started screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * HomeFragment is looked up in the activity's own manager, unlike PopularFragment, which sits
     * in RecommendFragment's child manager.
     */
    private HomeFragment homeTab(HomeActivity home) {
        return waitShown(home.getSupportFragmentManager(), HomeFragment.class);
    }

    @Test
    public void popularTabShowsTheHostsTheStandInReturns() {
        HomeActivity home = home();
        // The tab is clicked only after the flag becomes true.
        waitFor("feature flags", DataHandler::isShowHomeList);
        home.findViewById(R.id.view_quality).performClick();
        RecommendFragment recommend = waitShown(home.getSupportFragmentManager(), RecommendFragment.class);
        PopularFragment popular = waitShown(recommend.getChildFragmentManager(), PopularFragment.class);
        Supplier<PopularListAdapter> list = () -> (PopularListAdapter) ((RecyclerView) popular.getView()
                .findViewById(R.id.viewpager_vertical)).getAdapter();
        waitFor("hosts", () -> !list.get().getDataSource().isEmpty());
        // Set comparison ignores order and duplicates. The list must show every host id the server
        // holds and no other.
        Set<String> shown = new HashSet<>(), served = new HashSet<>();
        for (AngleListNewBean bean : list.get().getDataSource()) shown.add(bean.getVsId());
        for (ApiState.User host : ApiServer.state().hosts()) served.add(host.id);
        assertEquals(served, shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gameTabOpensAConfiguredGameWithTheSession() {
        HomeActivity home = home();
        waitFor("feature flags", DataHandler::isShowRobotMsg);
        home.findViewById(R.id.view_game).performClick();
        GameFargment tab = waitShown(home.getSupportFragmentManager(), GameFargment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Expects exactly two games from the server before touching the list.
        waitFor("the games", () -> list.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> games = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The test creates and binds the holder for position 0 itself instead of depending on
        // laid-out children, then clicks its item view.
        RecyclerView.ViewHolder first = games.createViewHolder(list, games.getItemViewType(0));
        games.bindViewHolder(first, 0);
        first.itemView.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is the server base with /web/game/fruits plus appId, then the session's
        // userId and token as query parameters.
        assertEquals(ApiServer.baseUrl() + "/web/game/fruits?appId=YOUR_APP_ID&userId=" + user.userId + "&token=" + user.token,
                page.getStringExtra("webview_url"));
    }

    @Test
    public void signInMarksTheDayAndCredits() {
        HomeFragment tab = homeTab(home());
        tab.getView().findViewById(R.id.sign_in).performClick();
        SignInDialog signIn = waitShown(tab.getChildFragmentManager(), SignInDialog.class);
        // "+ 10" on day one shows the sign-in data has loaded. After signing, the success dialog
        // reads "+10" with no space. On the server, signDays is 1 and coins is 10, and
        // HomeHelper's cached balance later reaches 10.
        waitFor("the 7-day grid", () -> "+ 10".contentEquals(((TextView) in(signIn, R.id.one_day_text)).getText()));
        in(signIn, R.id.sign_button).performClick();
        SignSuccessDialog done = waitShown(tab.getChildFragmentManager(), SignSuccessDialog.class);
        assertEquals("+10", ((TextView) in(done, R.id.coins_number)).getText().toString());
        ApiState.User served = ApiServer.state().userByUserId(user.userId);
        assertEquals(1, served.signDays);
        assertEquals(10, served.coins);
        waitFor("the new balance", () -> HomeHelper.getUserGold() == 10);
    }

    @Test
    public void freeMatchCardIsAwardedOnceADayThenRefused() {
        HomeFragment tab = homeTab(home());
        View claim = tab.getView().findViewById(R.id.get_free_card);
        // get_card_img becoming visible marks a claimable card, and get_card_tv marks it as taken
        // for today. The second tap must show the fail dialog, and the server still counts exactly
        // one card.
        waitFor("a claimable card", () -> tab.getView().findViewById(R.id.get_card_img).getVisibility() == View.VISIBLE);
        claim.performClick();
        GetCardSuccessDialog got = waitShown(tab.getChildFragmentManager(), GetCardSuccessDialog.class);
        assertEquals("Free match card × 1", ((TextView) in(got, R.id.card_number)).getText().toString());
        waitFor("taken for today", () -> tab.getView().findViewById(R.id.get_card_tv).getVisibility() == View.VISIBLE);
        claim.performClick();
        waitShown(tab.getChildFragmentManager(), GetCardFailDialog.class);
        assertEquals(1, ApiServer.state().matchCards(ApiServer.state().userByUserId(user.userId)));
    }

    @Test
    public void aFreeCardWhoseCountdownRanOutIsClaimedOnTap() {
        // A 60-second delay rule makes the card start with a visible countdown instead of being
        // claimable.
        ApiServer.state().setRule("freeCardDelaySeconds", 60);
        HomeFragment tab = homeTab(home());
        waitFor("the countdown", () -> tab.getView().findViewById(R.id.get_card_time).getVisibility() == View.VISIBLE);
        // Both clocks must move. The server's time is advanced by 60000 ms, and the looper's
        // pending tasks due within 60 s are run, so the client countdown ends too.
        ApiServer.state().advanceTime(60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor("a claimable card", () -> tab.getView().findViewById(R.id.get_card_img).getVisibility() == View.VISIBLE);
        tab.getView().findViewById(R.id.get_free_card).performClick();
        GetCardSuccessDialog got = waitShown(tab.getChildFragmentManager(), GetCardSuccessDialog.class);
        assertEquals("Free match card × 1", ((TextView) in(got, R.id.card_number)).getText().toString());
    }

    @Test
    public void matchEntrySendsANonVipWithoutCardsToTheVipPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeFragment tab = homeTab(home());
        TextView price = tab.getView().findViewById(R.id.free_card_number);
        // "Free ×0" confirms no match cards, so the tap opens VipOpenActivity. After a card is
        // granted, pause and resume make the tab reload until it reads "Free ×1", and the same tap
        // then opens MatchingActivity.
        waitFor("the card count", () -> "Free ×0".contentEquals(price.getText()));
        tab.getView().findViewById(R.id.match_button).performClick();
        assertEquals(VipOpenActivity.class.getName(), nextScreen());
        ApiServer.state().giveMatchCards(user.userId, 1);
        controller.pause().resume();
        waitFor("the new card count", () -> "Free ×1".contentEquals(price.getText()));
        tab.getView().findViewById(R.id.match_button).performClick();
        assertEquals(MatchingActivity.class.getName(), nextScreen());
    }

    @Test
    public void updatePromptAppearsOnlyForANewerVersion() {
        ApiServer.state().setConfig("updateVersion", "10026_0"); // the installed 1.0.26
        HomeActivity home = home();
        waitFor("the stored config", () -> AppConfigHelper.getVaueByKey("updateVersion").equals("10026_0"));
        // Runs posted work, so any prompt would already be added before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        // A higher version with suffix _1 brings the prompt on the next resume, and the prompt
        // cannot be cancelled.
        ApiServer.state().setConfig("updateVersion", "10027_1");
        controller.pause().resume();
        waitFor("the prompt", () -> home.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertFalse("a type-1 update can't be closed", prompt.isCancelable());
        // The restored dialog is looked up in the rebuilt activity's manager. Its close icon stays
        // GONE, so the non-closable state survives recreation.
        controller.recreate(); // e.g. turned: the system rebuilds the prompt
        UpdateDialog restored = find(controller.get().getSupportFragmentManager(), UpdateDialog.class);
        assertEquals(View.GONE, in(restored, R.id.iv_close).getVisibility());
    }

    @Test
    public void withoutStorageThePromptAsksForEveryPermission() {
        HomeActivity home = home();
        // The permission dialog appears on start. Tapping allow must lead to a system request for
        // PermissionGroups.ALL_PERMISSIONS, compared in order.
        PermissionsDialog prompt = waitShown(home.getSupportFragmentManager(), PermissionsDialog.class);
        in(prompt, R.id.allow).performClick();
        waitFor("the system request", () -> shadowOf(home).getLastRequestedPermission() != null);
        assertEquals(Arrays.asList(PermissionGroups.ALL_PERMISSIONS),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void mineSendsANonVipToTheVipPageAndAVipToTheDetails() {
        HomeActivity home = home();
        home.findViewById(R.id.view_mine).performClick();
        MineFragment mine = waitShown(home.getSupportFragmentManager(), MineFragment.class);
        // buy_coins_layout being GONE marks the loaded non-VIP detail. After 7 VIP days are
        // granted and the activity goes through stop, restart and resume, the layout becomes
        // VISIBLE and the same entry opens VipDetailsActivity.
        waitFor("account detail", () -> mine.getView().findViewById(R.id.buy_coins_layout).getVisibility() == View.GONE);
        mine.getView().findViewById(R.id.membership_center_layout).performClick();
        assertEquals(VipOpenActivity.class.getName(), nextScreen());

        ApiServer.state().giveVip(user.userId, 7);
        controller.pause().stop().restart().resume();
        waitFor("VIP detail", () -> mine.getView().findViewById(R.id.buy_coins_layout).getVisibility() == View.VISIBLE);
        mine.getView().findViewById(R.id.membership_center_layout).performClick();
        assertEquals(VipDetailsActivity.class.getName(), nextScreen());
    }

    @Test
    public void gatesReadTheStandInsState() {
        // Array elements let the lambdas flag completion while the captured variables stay
        // effectively final. Each refresh gets its own flag, so a wait cannot be satisfied by the
        // earlier callback.
        boolean[] told = {false, false};
        // Calls HomeHelper directly, without the activity. A fresh account is not VIP; after the
        // server grants VIP and 300 coins, a second refresh reports VIP and a gold balance of 300.
        HomeHelper.refreshVip(() -> told[0] = true);
        waitFor("account", () -> told[0]);
        assertFalse(HomeHelper.isVip());

        ApiServer.state().giveVip(user.userId, 1);
        ApiServer.state().giveCoins(user.userId, 300);
        HomeHelper.refreshVip(() -> told[1] = true);
        waitFor("refresh", () -> told[1]);
        assertTrue(HomeHelper.isVip());
        assertEquals(300, HomeHelper.getUserGold());

        boolean[] cards = {false, false};
        HomeHelper.getCardNum(() -> cards[0] = true);
        waitFor("no call cards", () -> cards[0]);
        // With no call card, showFreeState(60) is false. After one card is granted and the count
        // refreshed, 60 returns true but 80 returns false.
        assertFalse("no card left", HomeHelper.showFreeState(60));
        ApiServer.state().giveCallCards(user.userId, 1);
        HomeHelper.getCardNum(() -> cards[1] = true);
        waitFor("a call card", () -> cards[1]);
        assertTrue(HomeHelper.showFreeState(60));
        assertFalse("the card covers up to 60/min", HomeHelper.showFreeState(80));
    }
}
