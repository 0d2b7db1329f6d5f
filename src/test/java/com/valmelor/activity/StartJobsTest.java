/*
 * Tests the app's start flow on the manifest's MYApplication against ApiServer. It covers splash
 * routing by stored token, quick and account login, language choice, and the legal link. Screens
 * are built with Robolectric and clicked directly. nextScreen waits, through waitFor, for the
 * intent the app starts next. Results are checked in the shared preferences, the server's state
 * and UserModel.
 */
package com.valmelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.LanguageDialog;
import com.valmelor.sefgk.R;
import com.valmelor.util.DeviceIdUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsStore;
import app.storage.prefs.PreferenceHelper;
import server.api.ApiServer;
import server.api.ApiState;

/** The start jobs on the manifest's MYApplication, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; each test logs in its own device or account.
        ApiServer.start();
    }

    private static PrefsStore prefs() {
        return PreferenceHelper.getPrefs();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // The deadline sits in the loop condition, and the final assert checks one last time.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The class of the next screen the app starts, waiting for the stand-in's answer. */
    private static String nextScreen() {
        // peek does not consume the intent; get then does, so the next call sees the following
        // screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void cleanInstallStartsAtLoginAfterOneSecond() {
        // No @Config application is given, so the manifest's application class must be the one
        // running.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MYApplication);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // After 900 ms nothing has started; another 100 ms, 1000 in all, brings the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void storedTokenStartsAtHome() {
        // Only a token is stored here, with no login bean.
        prefs().putString("userToken", "stored");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void quickLoginStoresTheSessionThenAsksForTheLanguage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.phone_id_login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SelectLanguageActivity.class.getName(), nextScreen());
        // The stored token must be one the server issued to this device.
        ApiState.User user = ApiServer.state().userByToken(prefs().getString("userToken", ""));
        assertEquals(DeviceIdUtil.getDeviceId(login), user.device);
        assertEquals(user.userId, prefs().getString("userId", ""));
        assertEquals(user.id, prefs().getString("vsId", ""));
        assertEquals(user.id, UserModel.getUser().getUserInfo().getId());
        // The login screen finishes itself once it has moved on.
        assertTrue(login.isFinishing());
    }

    private static AccountLoginActivity accountLogin(String account, String password) {
        AccountLoginActivity a = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.account_edit)).setText(account);
        ((EditText) a.findViewById(R.id.password_edit)).setText(password);
        // Fields are filled before the click, so the login reads them.
        click(a, R.id.password_login);
        return a;
    }

    @Test
    public void accountLoginSignsInWithAccountAndPassword() {
        accountLogin("ravi", "secret1");
        assertEquals(SelectLanguageActivity.class.getName(), nextScreen());
        // The server records an account login under "account:" plus the account name.
        assertEquals("account:ravi", ApiServer.state().userByToken(prefs().getString("userToken", "")).device);
    }

    @Test
    public void failedLoginShowsTheServersMessage() {
        // Creates the account first, so the wrong password is a mismatch and does not sign up a
        // new account.
        ApiServer.state().login("meera", "right");
        AccountLoginActivity a = accountLogin("meera", "wrong");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        // A failed login leaves no token stored and keeps the screen open.
        assertEquals("", prefs().getString("userToken", ""));
        assertFalse(a.isFinishing());
    }

    /** A signed-in user as the login leaves it stored. */
    private static ApiState.User signedIn(String device) {
        ApiState.User user = ApiServer.state().login(device);
        prefs().putString("userToken", user.token);
        prefs().putString("userId", user.userId);
        YihaUserInfo info = new YihaUserInfo();
        info.setId(user.id);
        // Starts from "hi", so the tests below see it change.
        info.lang = "hi";
        LoginBean bean = new LoginBean();
        bean.setUserInfo(info);
        UserModel.insertLoginBean(bean);
        return user;
    }

    @Test
    public void firstRunLanguageIsSentAndSaved() {
        ApiState.User user = signedIn("first-run");
        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        click(select, R.id.language_lin_2);
        click(select, R.id.start);
        assertEquals(HomeActivity.class.getName(), nextScreen());
        // The server records the second language row as "ta".
        assertEquals("ta", user.lang);
        assertTrue(prefs().getBoolean("isFirstRun", false));
    }

    @Test
    public void languageDialogSendsAndSavesTheChoice() {
        ApiState.User user = signedIn("edit-info");
        SelectLanguageActivity host = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        LanguageDialog dialog = new LanguageDialog();
        dialog.show(host.getSupportFragmentManager(), "language");
        // Runs the dialog's creation, so its binding exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.binding.languageLin3.performClick();
        dialog.binding.continueTv.performClick();
        // Waits for the local bean first, then checks that the server got the same choice.
        waitFor(() -> "ma".equals(UserModel.getUser().getUserInfo().lang));
        assertEquals("ma", user.lang);
    }

    @Test
    public void legalLinkOpensTheWebScreenWithItsUrl() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.user_hint_1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the intent the link started, so the URL and title arrive as the app passes
        // them.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://docs.example/protocols/v1/agreement.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(login.getString(R.string.str_user_agreement), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
