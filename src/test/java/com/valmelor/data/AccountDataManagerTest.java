/*
 * Runs AccountDataManager calls against a local ApiServer under Robolectric, so that callbacks
 * queued on the main looper can be pumped by the test. Each test builds a ResponseBody and passes
 * it to the manager through await, which turns the success or fault callback into one returned
 * value. Calls that need a session first log in with a device string; authed then copies that
 * login's token and userId into the request. The server is started once for the class, so all
 * tests share its state.
 */
package com.valmelor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.LoginResponse;
import com.valmelor.data.bean.PostSendGiftBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import server.api.ApiServer;

/** Each call family through AccountDataManager against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDataManagerTest {

    /**
     * Runs once before any test, so every test talks to the same server and its accumulated state.
     * Each test logs in with its own device string.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** Runs the call and waits for its result on the main looper; returns success data or "fault:msg". */
    private static <T> Object await(java.util.function.Consumer<OnSuccessAndFaultSub<BaseResponse<T>>> call) {
        // Null means "no answer yet", and the loop below waits on that. A success holds the
        // BaseResponse; a fault holds a string prefixed "fault:", so callers can tell the two
        // apart.
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<T>>() {
            @Override
            public void onSuccess(BaseResponse<T> r) {
                result.set(r);
            }

            @Override
            public void onFault(String errorMsg) {
                result.set("fault:" + errorMsg);
            }
        }));
        // Polls for up to 10 seconds. Each round idles the main looper so queued callbacks run,
        // then sleeps 10 ms so work off the main thread can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A timeout shows up as this assertion failure, not as a null return.
        assertNotNull("no answer from the stand-in", result.get());
        return result.get();
    }

    @SuppressWarnings("unchecked")
    private static LoginBean login(String device) {
        LoginResponse login = new LoginResponse();
        login.setDevice(device);
        ResponseBody<LoginResponse> body = new ResponseBody<>();
        body.setBusiness(login);
        // The raw OnSuccessAndFaultSub cast lets the generic subscriber fit the manager's login
        // signature. The result is cast to BaseResponse<LoginBean>, so a fault string here would
        // end in a ClassCastException.
        Object r = await(s -> AccountDataManager.getInstance().login(body, (OnSuccessAndFaultSub) s));
        return ((BaseResponse<LoginBean>) r).getData();
    }

    /**
     * Puts the login's token and its numeric userId into the auth part of the body. The business
     * object is attached as given.
     */
    private static <B> ResponseBody<B> authed(LoginBean user, B business) {
        UserAuthBean auth = new UserAuthBean();
        auth.setToken(user.getToken());
        auth.setUserId(user.getUserInfo().getUserId());
        ResponseBody<B> body = new ResponseBody<>();
        body.setUserAuth(auth);
        body.setBusiness(business);
        return body;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceLoginGivesATokenThatUserInfoAccepts() {
        LoginBean user = login("device-info");
        assertFalse(user.getToken().isEmpty());

        HashMap<String, String> query = new HashMap<>();
        // The query carries the profile id (vsId), not the userId. The assertion then checks that
        // the returned profile has the same userId as the login.
        query.put("vsId", user.getUserInfo().getId());
        Object info = await(s -> AccountDataManager.getInstance().postUserVsId(authed(user, query), (OnSuccessAndFaultSub) s));
        assertEquals(user.getUserInfo().getUserId(), ((BaseResponse<YihaUserInfo>) info).getData().getUserId());

        // A made-up token with no userId must come back through onFault, which await marks with
        // the "fault:" prefix.
        UserAuthBean stale = new UserAuthBean();
        stale.setToken("not-a-token");
        ResponseBody<HashMap<String, String>> body = new ResponseBody<>();
        body.setUserAuth(stale);
        body.setBusiness(query);
        assertTrue(String.valueOf(await(s -> AccountDataManager.getInstance().postUserVsId(body, (OnSuccessAndFaultSub) s))).startsWith("fault:"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGiftDebitsCoinsAndIsRefusedWhenTheyDontCoverIt() {
        LoginBean user = login("device-gift");
        // The receiver is the first host in the server state, so the test needs at least one
        // seeded host.
        String host = ApiServer.state().hosts().get(0).userId;
        HashMap<String, Object> gift = new HashMap<>();
        gift.put("receiverUserId", host);
        gift.put("goodsId", 1);
        gift.put("goodsNum", 1);

        // A new user has no coins: the stand-in answers 3002009, which the client counts as success.
        Object refused = await(s -> AccountDataManager.getInstance().postSendGift(authed(user, gift), (OnSuccessAndFaultSub) s));
        assertEquals(3002009, ((BaseResponse<PostSendGiftBean>) refused).getCode());

        // Credits 1000 coins directly in server state. The same gift then returns 200, and a
        // senderGold below 1000 shows the coins were debited.
        ApiServer.state().giveCoins(user.getUserInfo().getUserId(), 1000);
        Object sent = await(s -> AccountDataManager.getInstance().postSendGift(authed(user, gift), (OnSuccessAndFaultSub) s));
        assertEquals(200, ((BaseResponse<PostSendGiftBean>) sent).getCode());
        assertTrue(((BaseResponse<PostSendGiftBean>) sent).getData().getSenderGold() < 1000);
    }

    @Test
    public void signJoinsSortedKeysAndValues() {
        // Traced from the expected string: the keys content=c, method=me, module=m, rpcType=dubbo
        // and timestamp=7 are sorted and joined as key then value, with a fixed suffix at the end.
        // So the arguments (7, "m", "me", "dubbo", "c") map to timestamp, module, method, rpcType
        // and content.
        assertEquals("contentcmethodmemodulemrpcTypedubbotimestamp7vivalive-qa",
                AccountDataManager.getInstance().sign(7, "m", "me", "dubbo", "c"));
    }
}
