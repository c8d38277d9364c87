package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

public final class DelayedMainHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A null token is rejected up front, since it would make the handler drop every
     * pending callback and message.
     */
    public final synchronized void cancelPending(Object token) {
        token.getClass();
        this.handler.removeCallbacksAndMessages(token);
    }

    public final synchronized void postDelayed(Fragment fragment, Object token, long delayMillis, Function0 action) {
        Message message;
        Handler handler;
        Runnable task;
        fragment.getClass();
        token.getClass();
        // Any earlier post for the same token is dropped first, so at most one stays pending per
        // token; a non-positive delay only cancels.
        cancelPending(token);
        if (delayMillis > 0) {
            // Posts are tagged with token so that cancelPending can remove them.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = this.handler;
                task = () -> runIfResumed(fragment, action);
                HandlerCompat.postDelayed(handler, task, token, delayMillis);
            } else {
                handler = this.handler;
                task = () -> runIfResumed(fragment, action);
                message = Message.obtain(handler, task);
                message.obj = token;
                handler.sendMessageDelayed(message, delayMillis);
            }
        }
    }

    /**
     * The posted task (DispatchTask kind 14, whose merged class is out of the build): the action
     * runs only while the fragment is at least resumed.
     */
    private static void runIfResumed(Fragment fragment, Function0 action) {
        if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            action.invoke();
        }
    }
}
