/*
 * Logs the tag and message through LoggerAuth, then returns the factory map from the store of the
 * given DI container.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;

public abstract class ErrorLogHelper {
    public static LinkedHashMap logAndCollect(String tag, String message, Throwable t, int level, DiContainerHolder inContainer) {
        LoggerAuth.INSTANCE.log(tag, message);
        return ServiceContainer.getFactories(DiContainerHolder.getStore(inContainer));
    }
}
