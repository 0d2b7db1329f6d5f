package g.common.lib.net;

/**
 * Receives each exchange that HttpInfoCatchInterceptor captured, on the thread that ran the call.
 */
public interface HttpInfoCatchListener {

    void onInfoCaught(HttpInfo httpInfo);
}
