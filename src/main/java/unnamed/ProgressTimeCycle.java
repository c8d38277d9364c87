/*
 * Drives a view's progress along a time cycle. A MotionLayout gets setProgress directly. Any other
 * view has a public setProgress(float) looked up and invoked through reflection. reflectionFailed
 * is kept per instance, so once the method lookup fails, every later call on a non-MotionLayout
 * view returns false at once.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressTimeCycle extends TimeCycle {

    /**
     * Set only when the setProgress lookup finds no such method. Invoke errors do not set it.
     */
    public boolean reflectionFailed;

    @Override
    public final boolean applyProgress(float value, long nanotime, CycleState state, View target) {
        if(target instanceof MotionLayout) {
            MotionLayout motionLayout = (MotionLayout)target;
            motionLayout.setProgress(computeValue(value,nanotime,state, target));
            return shouldContinue;
        } else if (reflectionFailed) {
            return false;
        }

        // Other views are driven through a reflective setProgress(float)
        Method method;
        try {
            // The lookup repeats on every call until it fails once.
            method = target.getClass().getMethod("setProgress", Float.TYPE);
        } catch (NoSuchMethodException e) {
            reflectionFailed = true;
            method = null;
        }
        if(method != null) {
            try {
                method.invoke(target, computeValue(value,nanotime,state, target));
            } catch (IllegalAccessException e) {
                // Access and invocation failures are only logged. The method still returns
                // shouldContinue.
                io.sentry.android.core.SentryLogcatAdapter.e("ViewTimeCycle", "unable to setProgress", e);
            } catch (InvocationTargetException e) {
                io.sentry.android.core.SentryLogcatAdapter.e("ViewTimeCycle", "unable to setProgress", e);
            }
        }
        return shouldContinue;
    }
}
