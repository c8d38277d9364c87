/*
 * Holds one shared HandlerExecutor bound to the main looper, created when the class is
 * initialized.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainExecutorHolder {
    public static final HandlerExecutor mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
}
