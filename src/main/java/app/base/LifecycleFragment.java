/*
 * Fragment base that republishes each lifecycle callback as a FragmentEvent on a BehaviorSubject,
 * so Rx streams can be cut off at a chosen point. Events from ATTACH through RESUME are emitted
 * after the super call, and events from PAUSE through DETACH before it. A subscription bound to a
 * teardown event is therefore disposed while the fragment is still in its earlier state.
 * lifecycle() exposes the stream read-only, the bind methods turn it into transformers, and
 * getSpannedString formats string resources.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import app.ui.framework.text.StringUtil;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class LifecycleFragment extends Fragment {
    public String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a transformer built
     * mid-lifecycle learns the current state at once.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Emitting before super.onPause() lets streams bound to PAUSE stop while the fragment is
        // still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and pushing events of their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    // untyped overload for callers holding the event as Object
    public LifecycleTransformer bindUntilEvent(Object event) {
        // An argument that is not a FragmentEvent fails here with a ClassCastException.
        return bindUntilEvent((FragmentEvent) event);
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that pairs with the current one; for example, a
        // subscription made after START completes at STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    public SpannedString getSpannedString(@StringRes int regId, Object... objects) {
        // getText keeps the resource's styling spans, and StringUtil combines that text with the
        // arguments.
        return StringUtil.getSpannedString(getText(regId), objects);
    }
}
