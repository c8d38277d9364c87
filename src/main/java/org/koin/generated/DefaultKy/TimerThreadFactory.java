/*
 * Creates and starts a background HandlerThread named "Timer thread" and returns a TimerHandler
 * bound to its looper; each invoke starts another thread.
 */
package org.koin.generated.DefaultKy;

import android.os.HandlerThread;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.DeferredValue;
import kotlin.jvm.internal.Lambda;

public final class TimerThreadFactory extends Lambda implements Function0 {
   public static final TimerThreadFactory INSTANCE = new TimerThreadFactory();

   public TimerThreadFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      DeferredValue lazyValue = SharedState.lazyValue;
      HandlerThread thread = new HandlerThread("Timer thread");
      // The thread is started first because getLooper returns null for a thread that is not alive;
      // requireNonNull turns a null looper into an exception.
      thread.start();
      return new TimerHandler(Objects.requireNonNull(thread.getLooper()));
   }
}
