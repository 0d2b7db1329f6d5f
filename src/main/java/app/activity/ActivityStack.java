package app.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance = new ActivityStack();
    public int activityCount = 0;
    public WeakReference<AppCompatActivity> activityRef;
    public static Stack<Activity> activities;

    /**
     * Returns null when no reference was set, or when the activity has already been collected.
     */
    public AppCompatActivity getActivity() {
        if (null != activityRef && null != activityRef.get()) {
            return activityRef.get();
        } else {
            return null;
        }
    }
}
