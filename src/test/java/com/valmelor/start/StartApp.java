package com.valmelor.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the app the way Android does, with Robolectric as the host. AppLaunch,
 * run through JUnitCore so that Robolectric hosts it, brings the stand-in servers of stubs/ up on
 * 127.0.0.1, creates the manifest's application, launches the MAIN/LAUNCHER activity, runs the main
 * looper and prints the screen that shows.
 *
 * mvn -q -B test-compile exec:java -Dexec.mainClass=com.valmelor.start.StartApp -Dexec.classpathScope=test
 *
 * -Dstart.click=id,id,... taps those views in order (e.g. phone_id_login,language_lin_2,start);
 * -Dstart.millis=N runs the main looper N ms after the start and after each tap (default 3000).
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        // as the surefire runs: Robolectric instruments android-all itself
        System.setProperty("robolectric.usePreinstrumentedJars",
                System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        Result result = new JUnitCore().run(AppLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
