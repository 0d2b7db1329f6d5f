package app.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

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

    /**
     * The top activity's fragment manager while a dialog can still be shown on it; null when no
     * activity is left or its state is already saved, where showing would throw.
     */
    public FragmentManager dialogManager() {
        AppCompatActivity activity = getActivity();
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            return null;
        }
        return activity.getSupportFragmentManager();
    }
}
