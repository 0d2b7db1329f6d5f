package g.common.lib.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads one file to url as the multipart field "file" and gives back the server's JSON reply.
 * Runs on the calling thread.
 */
public class UploadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public final String filePath;
    public final String url;

    public UploadTask(String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
    }

    /**
     * Throws IOException when the file is missing, the call fails or the reply is not a 2xx, and
     * JSONException when the reply is not a JSON object.
     */
    public JSONObject execute() throws IOException, JSONException {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new IOException("No such file: " + filePath);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(type != null ? type : "application/octet-stream"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("Upload failed: HTTP " + response.code());
            }
            return new JSONObject(responseBody.string());
        }
    }
}
