/*
 * Applies an oscillator's computed value as progress on a view. A MotionLayout gets setProgress
 * directly. Other views are tried through a public setProgress(float) found by reflection. After
 * one such lookup fails, later calls for non-MotionLayout views return at once.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressOscillator extends ViewOscillator {
    public boolean mWarningReported = false;

    @Override
    public final void applyProgress(View view, float progress) {
        if (view instanceof MotionLayout) {
            MotionLayout m = (MotionLayout) view;
            m.setProgress(computeValue(progress));
            return;
        }
        if (mWarningReported) {
            return;
        }
        // getMethod finds a public setProgress(float) on the runtime class, inherited ones
        // included. The lookup is repeated on every call.
        Method method = null;
        try {
            method = view.getClass().getMethod("setProgress", float.class);
        } catch (NoSuchMethodException e) {
            // The flag belongs to this oscillator, not to one view, so reflective attempts stop
            // for every later non-MotionLayout view.
            mWarningReported = true;
        }
        if (method != null) {
            try {
                // Invocation failures are logged under the tag ViewOscillator and do not set the
                // flag, so the next call tries again.
                method.invoke(view, computeValue(progress));
            } catch (IllegalAccessException e) {
                io.sentry.android.core.SentryLogcatAdapter.e("ViewOscillator", "unable to setProgress", e);
            } catch (InvocationTargetException e) {
                io.sentry.android.core.SentryLogcatAdapter.e("ViewOscillator", "unable to setProgress", e);
            }
        }
    }
}
