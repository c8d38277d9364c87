/*
 * Shared stateless factory whose invoke returns a new ReentrantReadWriteLock each time, so callers
 * who must share one lock need to keep the returned object.
 */
package org.koin.generated.DefaultKy;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LockProvider extends Lambda implements Function0 {
   public static final LockProvider instance = new LockProvider();

   public LockProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ReentrantReadWriteLock();
   }
}
