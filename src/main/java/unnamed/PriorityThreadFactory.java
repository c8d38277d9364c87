/*
 * Creates threads through the delegate, wrapping each runnable with the configured level. It maps
 * that level to a Java thread priority using PriorityUtil.thresholds.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
   public final int priority;
   public final DelegateThreadFactory delegate;

   public PriorityThreadFactory(int priority, DelegateThreadFactory delegate) {
      this.priority = priority;
      this.delegate = delegate;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      int level = priority;

      // Thread priority is one past the first threshold the level reaches, else 10
      int threadPriority = 0;
      while (true) {
         if (threadPriority >= 10) {
            threadPriority = 10;
            break;
         }

         // If the level first reaches thresholds[3], the priority is 4. If none of the ten entries
         // is reached, it is 10, so the value stays within 1..10.
         if (level >= PriorityUtil.thresholds[threadPriority]) {
            threadPriority = threadPriority + 1;
            break;
         }

         ++threadPriority;
      }

      Thread thread = delegate.newThread(new PriorityRunnable(level, runnable));
      thread.setPriority(threadPriority);
      return thread;
   }
}
