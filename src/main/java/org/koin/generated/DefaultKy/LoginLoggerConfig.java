/*
 * Shared ComposableProvider wrapping ShimmerPlaceholder.INSTANCE, created once when the class
 * initializes.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import unnamed.ComposableProvider;

public abstract class LoginLoggerConfig {
    public static final ComposableProvider loggerConfig = new ComposableContent(ShimmerPlaceholder.INSTANCE, 1420883400, false);
}
