/*
 * Keeps a single ComposableLambda around CachedProviderContentA, created once at class
 * initialization and shared by every reader of the cache field.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CachedProviderHolderA {
	public static final ComposableLambda cache = new ComposableContent(CachedProviderContentA.INSTANCE, -1379422220, false);
}
