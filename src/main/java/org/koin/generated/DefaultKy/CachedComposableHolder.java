/*
 * Builds one ComposableContent around the shared ShimmerPlaceholder5 instance when the class is
 * initialised, and exposes it as a static constant.
 */
package org.koin.generated.DefaultKy;

import unnamed.ComposableContent;
import unnamed.ComposableWrapper;

public abstract class CachedComposableHolder {
   public static final ComposableWrapper cachedComposable;

   static {
      ShimmerPlaceholder5 placeholder = ShimmerPlaceholder5.INSTANCE;
      cachedComposable = new ComposableContent(placeholder, -1038211258, false);
   }
}
