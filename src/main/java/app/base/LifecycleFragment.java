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

import app.ui.framework.rx.lifecycle.LifecycleBinder;
import app.ui.framework.text.StringUtil;
import h.a.h_2;
import h.a.s.e.b.f_2;

public abstract class LifecycleFragment extends Fragment {
    public String TAG = this.getClass().getSimpleName();
    /**
     * This emits each lifecycle event to bound streams. Setup events are sent after the super call
     * and teardown events before it, so bindings end while the fragment is still in that state.
     */
    private final h.a.w.a<g.w.a.f.b> lifecycleSubject = new h.a.w.a<>();
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(g.w.a.f.b.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(g.w.a.f.b.CREATE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(g.w.a.f.b.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(g.w.a.f.b.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(g.w.a.f.b.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE is emitted before super.onPause, so streams bound to PAUSE stop before the
        // fragment actually pauses.
        lifecycleSubject.onNext(g.w.a.f.b.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(g.w.a.f.b.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(g.w.a.f.b.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(g.w.a.f.b.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(g.w.a.f.b.DETACH);
        super.onDetach();
    }
    @NonNull
    @CheckResult
    public final h_2<g.w.a.f.b> lifecycle() {
        // Callers get a wrapped view of the subject, not the subject itself.
        return new f_2<>(lifecycleSubject);
    }

    @NonNull
    @CheckResult
    public final <T> g.w.a.b<T> bindUntilEvent(@NonNull g.w.a.f.b event) {
        return LifecycleBinder.bindUntilEvent(lifecycleSubject, event);
    }

    // untyped overload for callers holding the event as Object
    public g.w.a.b bindUntilEvent(Object event) {
        // Throws ClassCastException when the event is not a lifecycle event of the expected type.
        return bindUntilEvent((g.w.a.f.b) event);
    }

    @NonNull
    @CheckResult
    public final <T> g.w.a.b<T> bindToLifecycle() {
        return LifecycleBinder.bind(lifecycleSubject, g.w.a.f.c.b_3);
    }

    public SpannedString getSpannedString(@StringRes int regId, Object... objects) {
        // Formats the string resource text with the given arguments.
        return StringUtil.getSpannedString(getText(regId), objects);
    }
}
