/*
 * Robolectric tests that drive the coin recharge and VIP screens through the Google Play payment
 * path, checking both the app and the records ApiServer.state() keeps. Before each test, login()
 * signs in again by phone. A test then uses open to wait for the screen's plans, buy to tap
 * through PaymentMethodDialog and catch the activity it starts, and payInPlay to run that activity
 * and read the server order id. Purchases are then registered with BillingClient.addTestPurchase
 * and picked up by PayUtils.addSignBuy. DataHandler.channelType is static and shared by all tests,
 * so the test that clears it restores it in finally.
 */
package com.valmelor.gp;

import static com.valmelor.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dordeno.xiaoying.vivaiap.payment.ProxyPayActivity;
import com.valmelor.DataHandler;
import com.valmelor.activity.LoginActivity;
import com.valmelor.activity.RechargeActivity;
import com.valmelor.activity.VipOpenActivity;
import com.valmelor.dialog.PayHttpHelper;
import com.valmelor.dialog.PayUtils;
import com.valmelor.dialog.PaymentMethodDialog;
import com.valmelor.dialog.RechargeSuccessDialog;
import com.valmelor.helper.GPPayManager;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.util.HomeHelper;

import io.rong.imlib.RongIMClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.storage.prefs.PreferenceHelper;
import lib.pay.iap.core.payment.PayInfo;
import server.api.ApiServer;
import server.api.ApiState;

/** Buying coins and VIP through Google Play against the billing and API stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {

    /**
     * Replaced on every login() with the record the server returns for the token just stored.
     */
    private ApiState.User user;

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before the first login() needs the server.
        ApiServer.start();
    }

    private static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        // Looks only at the activity's top-level fragments and returns the first of that type, or
        // null, so it also serves as a wait condition.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Before
    public void login() {
        // Emptying the token first makes the wait below pass only on a token the phone login just
        // stored, not on one left by an earlier test.
        PreferenceHelper.getPrefs().putString("userToken", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.phone_id_login).performClick();
        waitFor("login", () -> !PreferenceHelper.getPrefs().getString("userToken", "").isEmpty());
        user = ApiServer.state().userByToken(PreferenceHelper.getPrefs().getString("userToken", ""));
        // Clears the screens login started, so buy() sees only what the payment dialog starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main looper for this long (wall time), so the stand-ins' answers come in. */
    private static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition reads only the clock, so the wait ends at the deadline and the looper
        // keeps turning until then.
        waitFor("nothing", () -> System.currentTimeMillis() >= end);
    }

    /** Opens a buying screen and waits for its plans, the pay channel type and the Play details. */
    private static <T extends FragmentActivity> T open(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        // VipOpenActivity sells subscriptions, so it waits on the subscription list; other screens
        // wait on the in-app product list. A channelType of -1 means payments are closed.
        waitFor("plans, channels and Play details", () -> DataHandler.channelType != -1
                && !(type == VipOpenActivity.class ? GPPayManager.getInstance().getSubList() : GPPayManager.getInstance().getSkuList()).isEmpty());
        return screen;
    }

    /** Taps buy on the screen, then on the payment dialog; returns the payment started, if any. */
    private static Intent buy(FragmentActivity screen, int buyId) {
        screen.findViewById(buyId).performClick();
        waitFor("payment dialog", () -> shown(screen, PaymentMethodDialog.class) != null);
        shown(screen, PaymentMethodDialog.class).getDialog().findViewById(R.id.buy_button).performClick();
        // The 3 s cap lets the wait end when nothing is started, as with a closed channel;
        // getNextStartedActivity then returns null.
        long end = System.currentTimeMillis() + 3000;
        waitFor("payment", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || System.currentTimeMillis() > end);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the Play payment the dialog started (ProxyPayActivity); returns its server order id. */
    private static String payInPlay(Intent payment) throws Exception {
        // Fails here if the dialog started some other screen, instead of later on a missing extra.
        assertEquals(ProxyPayActivity.class.getName(), payment.getComponent().getClassName());
        ProxyPayActivity proxy = Robolectric.buildActivity(ProxyPayActivity.class, payment).setup().get();
        waitFor("payment result handed back", proxy::isFinishing);
        PayInfo info = payment.getParcelableExtra("payment_buy_intent");
        // The order id sits in the JSON string stored under SkuPayload in the PayInfo the dialog
        // put on the intent.
        return new JSONObject(info.extras.getString("SkuPayload")).getString("orderId");
    }

    private static List<Purchase> owned(String skuType) {
        // The callback may come on another thread; null marks "not answered yet", and the billing
        // result is ignored.
        AtomicReference<List<Purchase>> found = new AtomicReference<>();
        GooglePaymentMgr.getInstance().getBillingClient().queryPurchasesAsync(skuType, (r, list) -> found.set(list));
        waitFor("purchases", () -> found.get() != null);
        return found.get();
    }

    @Test
    public void aGooglePlayRechargeEndsUnpaidAndTheCoinsStay() throws Exception {
        // Balance read before the flow; with no purchase registered, the Play step alone must
        // neither pay the order nor add coins.
        long coins = user.coins;
        String orderId = payInPlay(buy(open(RechargeActivity.class), R.id.buy_button));
        assertFalse(ApiServer.state().order(orderId).paid);
        assertEquals(coins, user.coins);
    }

    @Test
    public void aPlayPurchaseIsVerifiedCreditedOnceConsumedAndShown() throws Exception {
        user.headImg = "/seed/h1.jpg"; // IMHelper's connect needs an avatar (it parses it as a Uri)
        login();
        IMHelper.initRongIM(); // as HomeActivity starts IM: the payment notice comes that way
        IMHelper.connect();
        IMHelper.IMListener();
        // Waits until IM has connected before the 6 s quiet period starts counting.
        waitFor("IM", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        run(6000); // IMHelper ignores what arrives in the first 6 s after connecting
        RechargeActivity screen = open(RechargeActivity.class);
        String orderId = payInPlay(buy(screen, R.id.buy_button));
        // Read after the payment flow but before the purchase exists, so the difference below is
        // only what verification credits.
        long coins = user.coins;
        // The purchase carries the order's product config, the user id and the order id, which
        // lets the check match it to this order.
        BillingClient.addTestPurchase(BillingClient.SkuType.INAPP, ApiServer.state().order(orderId).configId, user.userId, orderId);

        PayUtils.addSignBuy(); // HomeActivity's purchase check, which runs every 30 s
        // An in-app purchase drops out of the owned list once consumed, so an empty list means it
        // was verified and consumed.
        waitFor("consumed", () -> owned(BillingClient.SkuType.INAPP).isEmpty());
        // A second check after consumption, with a second of looper time, gives a repeated credit
        // the chance to show before the balance is compared.
        PayUtils.addSignBuy();
        run(1000);
        assertTrue(ApiServer.state().order(orderId).paid);
        assertEquals(coins + 100, user.coins); // coins_100, no award
        waitFor("success dialog", () -> shown(screen, RechargeSuccessDialog.class) != null);
    }

    @Test
    public void aVipPurchaseMakesTheAccountVip() throws Exception {
        String orderId = payInPlay(buy(open(VipOpenActivity.class), R.id.continue_tv));
        assertTrue(ShadowToast.showedToast("Pay Fial"));
        assertFalse(HomeHelper.isVip());
        // A subscription purchase for the VIP order.
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, ApiServer.state().order(orderId).configId, user.userId, orderId);

        PayUtils.addSignBuy();
        // Subscriptions are acknowledged, not consumed, so the purchase stays owned and its flag
        // is what changes.
        waitFor("acknowledged", () -> owned(BillingClient.SkuType.SUBS).get(0).isAcknowledged());
        Robolectric.buildActivity(VipOpenActivity.class).setup(); // opening the VIP page refreshes the account
        waitFor("VIP", HomeHelper::isVip);
        // Both the app's VIP flag and the server's record must agree.
        assertTrue(ApiServer.state().isVip(user));
    }

    @Test
    public void aClosedPayChannelTypeRefusesTheOrder() {
        RechargeActivity screen = open(RechargeActivity.class);
        DataHandler.channelType = -1; // what queryPayConfigExt stores when the server closes payments
        // Counting toasts first lets the check below show that the refusal raised no new one.
        int toasts = ShadowToast.shownToastCount();
        try {
            // Null means nothing was started within buy()'s 3 s cap.
            assertNull(buy(screen, R.id.buy_button));
            assertEquals(toasts, ShadowToast.shownToastCount()); // the stand-in would have answered "payment closed"
            assertNotNull(shown(screen, PaymentMethodDialog.class));
        } finally {
            // Reloads the pay config from the server so channelType is set again for later tests,
            // even when an assertion above fails.
            PayHttpHelper.postQueryPayConfigExt();
            waitFor("channel type back", () -> DataHandler.channelType != -1);
        }
    }
}
