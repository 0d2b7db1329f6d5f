/*
 * Tests analytics going to SLS, the SLS token refresh, and media upload and download, against
 * ApiServer. Each test signs in fresh, storing the token and user id and saving a login bean,
 * which sets the common parameters written with each log record. waitFor runs the main looper
 * until a condition holds or 10 s pass. The token test wraps the client's token provider to count
 * requests and puts the original back in finally. The media test uploads a file two ways and
 * downloads it, comparing sizes on the server and bytes on disk.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aliyun.sls.android.producer.LogProducerResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.data.download.DownloadDataManager;
import com.valmelor.data.download.DownloadListener;
import com.valmelor.data.upload.ProgressRequestBody;
import com.valmelor.data.upload.UploadDataManager;
import com.valmelor.data.upload.bean.UploadResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.storage.prefs.PreferenceHelper;
import app.upload.sls.SlsClient;
import app.upload.sls.SlsProducerCallback;
import app.upload.sls.SlsTokenCallback;
import app.upload.sls.SlsTokenProvider;
import server.api.ApiServer;
import server.api.ApiState;

/** Analytics to SLS with its token refresh, media upload/download, on MYApplication against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndMediaTest {

    private ApiState.User user;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** Signed in as the login leaves it: token stored, login bean saved (which sets the SLS common params). */
    @Before
    public void signIn() {
        // A new login per test, so the stored token is always one the server has just issued.
        user = ApiServer.state().login("analytics-device");
        PreferenceHelper.getPrefs().putString("userToken", user.token);
        PreferenceHelper.getPrefs().putString("userId", user.userId);
        YihaUserInfo info = new YihaUserInfo();
        info.setId(user.id);
        LoginBean bean = new LoginBean();
        bean.setUserInfo(info);
        // The id set here is what the log record must carry as UserId.
        UserModel.insertLoginBean(bean);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // The deadline sits in the loop condition and the assert comes last, so one final check
        // runs even after a timeout.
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

    @Test
    public void eventReachesSlsLogFileWithCommonParams() throws Exception {
        Analytics.INSTANCE.recordKv("buyButtonClick", "sku", "vip_1");

        JsonObject record = null;
        // Every line is scanned and the last match wins, so older records of the same event in the
        // file do not hide this one.
        for (String line : Files.readAllLines(new File(SlsClient.INSTANCE.logFilePath).toPath(), StandardCharsets.UTF_8)) {
            JsonObject o = JsonParser.parseString(line).getAsJsonObject();
            if ("buyButtonClick".equals(o.get("eventName").getAsString())) record = o;
        }
        assertNotNull(record);
        // content is itself a JSON string, so it is parsed a second time.
        assertEquals("vip_1", JsonParser.parseString(record.get("content").getAsString()).getAsJsonObject().get("sku").getAsString());
        JsonObject common = JsonParser.parseString(record.get("commonParams").getAsString()).getAsJsonObject();
        assertEquals(user.id, common.get("UserId").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), common.get("packageName").getAsString());
    }

    @Test
    public void unauthorizedSendRefreshesTokenOnceFromServer() {
        SlsClient client = SlsClient.INSTANCE;
        SlsTokenProvider app = client.tokenProvider;
        AtomicInteger requests = new AtomicInteger();
        AtomicReference<String> key = new AtomicReference<>();
        // Counts requests and records the key, then forwards both outcomes to the client's own
        // callback.
        client.tokenProvider = (callback, token) -> {
            requests.incrementAndGet();
            app.getSlsToken(new SlsTokenCallback() {
                @Override
                public void onTokenSuccess(String accessKey, String accessSecret, String securityToken) {
                    key.set(accessKey);
                    callback.onTokenSuccess(accessKey, accessSecret, securityToken);
                }

                @Override
                public void onTokenFailure() {
                    key.set("failed");
                    callback.onTokenFailure();
                }
            }, token);
        };
        // Clears flags that earlier use of this shared client may have left set.
        client.refreshing = false;
        client.lastErrorTime = 0;
        try {
            SlsProducerCallback callback = new SlsProducerCallback(client);
            int unauthorized = LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED.getCode();
            // A second unauthorized result arrives while the first refresh may still be running.
            callback.onCall(unauthorized, "no access key set", "", 1, 0);
            callback.onCall(unauthorized, "no access key set", "", 1, 0);
            waitFor(() -> key.get() != null && !client.refreshing);
            // A third result after the refresh has ended must not ask again; the count stays 1.
            callback.onCall(unauthorized, "no access key set", "", 1, 0);

            assertEquals(1, requests.get());
            // The key is the message, so a failure shows what came back, such as "failed".
            assertTrue(key.get(), key.get().startsWith("AK"));
        } finally {
            // Restored even on failure, because SlsClient.INSTANCE outlives this test.
            client.tokenProvider = app;
        }
    }

    @Test
    public void uploadReachesServerAndDownloadWritesFileWithProgress() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] bytes = new byte[5000];
        // The cast wraps, so the bytes cycle through 0 to 255; for example, index 300 holds 44.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(video.toPath(), bytes);

        AtomicReference<BaseResponse<List<UploadResponse>>> uploaded = new AtomicReference<>();
        UploadDataManager.getInstance().uploadVideo(video, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
            }

            @Override
            public void onError() {
                throw new AssertionError("upload failed");
            }

            @Override
            public void onFinish(BaseResponse<List<UploadResponse>> response) {
                uploaded.set(response);
            }
        });
        waitFor(() -> uploaded.get() != null);
        // The url is read through Gson's JSON tree, not through a getter.
        String url = new Gson().toJsonTree(uploaded.get().getData().get(0)).getAsJsonObject().get("url").getAsString();
        // Only the part from "/files/" on names the stored file on the server.
        assertEquals(bytes.length, ApiServer.state().file(url.substring(url.indexOf("/files/"))).bytes.length);

        // Robolectric denies these permissions until they are granted, and the path-based upload
        // and the download come after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // blockingFirst waits on the calling thread for the first reply.
        JSONObject reply = UploadDataManager.getInstance().upload(video.getPath()).blockingFirst();
        String path = reply.getJSONArray("data").getJSONObject(0).getString("url");
        assertEquals(bytes.length, ApiServer.state().file(path.substring(path.indexOf("/files/"))).bytes.length);

        List<Integer> progress = new CopyOnWriteArrayList<>();
        AtomicReference<String> finished = new AtomicReference<>();
        DownloadDataManager.getInstance(RuntimeEnvironment.getApplication()).download(url, new DownloadListener() {
            public void onStart() {
            }

            public void onProgress(int percent) {
                progress.add(percent);
            }

            public void onFinish(String localPath) {
                finished.set(localPath);
            }

            public void onFailure() {
                finished.set("failed");
            }

            public void getFile(File file) {
            }
        });
        waitFor(() -> finished.get() != null);
        // More than one update shows real progress, not just a final 100.
        assertTrue(progress.size() > 1);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // On failure, finished holds "failed", so this byte comparison fails.
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(new File(finished.get()).toPath())));
    }
}
