package g.common.lib.net;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

/**
 * Runs an UploadTask when subscribed: emits the server's reply and completes, or emits the failure.
 */
public class UploadTaskSource implements ObservableOnSubscribe<JSONObject> {

    private final UploadTask task;

    public UploadTaskSource(UploadTask task) {
        this.task = task;
    }

    @Override
    public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
        JSONObject result = task.execute();
        emitter.onNext(result);
        emitter.onComplete();
    }
}
