/*
 * Holds a single DispatchTaskManager, created with a null argument when the class loads.
 */
package unnamed;

import com.huawei.location.router.dispatch.DispatchTaskManager;

public abstract class DispatchHolder {
    public static final DispatchTaskManager dispatchTaskManager = new DispatchTaskManager(null);
}
