package unnamed;

import java.util.ArrayDeque;

public final class SizeLimitedPool extends dx2 {
   public SizeLimitedPool(long maxSize) {
      super(maxSize);
   }

   // Returns an evicted key to the shared pool for reuse.
   @Override
   public final void c(Object key, Object value) {
      q57 evictedKey = (q57) key;
      ArrayDeque queue = q57.b;
      synchronized (queue) {
         queue.offer(evictedKey);
      }
   }
}
