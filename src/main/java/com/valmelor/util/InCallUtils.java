package com.valmelor.util;

import android.app.Activity;

import app.activity.ActivityStack;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Whether the user is in a call: the top activity is one of the call screens (named here, so this
 * check needs none of the screens' own classes).
 */
public class InCallUtils {

    private static final Set<String> CALL_SCREENS = new HashSet<>(Arrays.asList(
            "com.valmelor.activity.CallWaitActivity",
            "com.valmelor.activity.VideoChatViewActivity",
            "com.valmelor.activity.RobotCallFromIMActivity"));

    private InCallUtils() {
    }

    public static boolean inCallActivity() {
        Activity top = ActivityStack.instance.getActivity();
        return top != null && !top.isFinishing() && CALL_SCREENS.contains(top.getClass().getName());
    }
}
