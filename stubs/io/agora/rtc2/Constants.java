/* Stand-in for the constants of Agora's RTC engine (io.agora.rtc2, native code that can't run here): only the values the app reads. */
package io.agora.rtc2;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;

    public static final int REMOTE_VIDEO_STATE_STARTING = 1;
}
