/*
 * Runs DiContainerHolder.init() and then returns the second argument's store; the first argument
 * is only checked for null.
 */
package org.koin.generated.DefaultKy;

public abstract class ServiceResolver6 {
    public static ServiceContainer resolveScope(DiContainerHolder $this$resolveOrNull, DiContainerHolder holder) {
        $this$resolveOrNull.getClass();
        DiContainerHolder.init();
        return DiContainerHolder.getStore(holder);
    }
}
