/*
 * Process-wide atomic reference that starts from the default initial state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {

    public static final AtomicReference state = new AtomicReference(Defaults.initialState);

}
