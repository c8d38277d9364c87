/*
 * Holds a replaceable callback beside a retry action and a binding controller, both built with a
 * back-reference to this instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredBinding {
    public Function0 callback;
    public final RetryAction retryAction = new RetryAction(this, 1);
    public final BindingController binding;

    public DeferredBinding(BindingSource bindingSource) {
        this.binding = new BindingController(this, bindingSource);
    }
}
