package app.time;

public class TimeUtils {

    /**
     * The current time in milliseconds since the epoch; the requests' timestamp.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
