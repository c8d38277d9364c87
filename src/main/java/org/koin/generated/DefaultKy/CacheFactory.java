/*
 * Singleton zero-argument lambda that builds a cache from a builder bound to the context held in
 * ImageLoading.appContextLazy, with caching enabled, a zero default max age and a fixed size cap.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import unnamed.CacheBuilder;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {

   public static final CacheFactory INSTANCE = new CacheFactory();


   public CacheFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      CacheBuilder builder = new CacheBuilder((Context) ImageLoading.appContextLazy.getValue());
      builder.defaultMaxAge = 0.0;
      builder.maxSize = 10485760;
      builder.enabled = true;
      return builder.build();
   }
}
