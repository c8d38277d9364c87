/*
 * Base for detectors that share a DetectorTask. Construction registers one more user on the task
 * and starts its load on the given executor, with failures logged. close, which also runs on
 * lifecycle destroy, acts only once: it cancels pending work and submits a release step to the
 * task's queue.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisionDetectorBase implements Closeable, LifecycleAware {

   public static final NotificationPayload LOGGER = new NotificationPayload("MobileVisionBase", "", 1);
   public final AtomicBoolean closed = new AtomicBoolean(false);
   public final DetectorTask detector;
   public final ObjectHolder taskQueue;
   public final Executor executor;

   public VisionDetectorBase(DetectorTask detector, Executor executor) {
      this.detector = detector;
      this.taskQueue = new ObjectHolder(11);
      this.executor = executor;
      // The count goes up before loading so that close can check a registration exists.
      detector.pendingCount.incrementAndGet();
      detector.callAfterLoad(executor, NoOpCallable.INSTANCE, (CancelToken) this.taskQueue.wrapped).addOnFailureListener(TaskCallbacks.LOG_FAILURE);
   }

   @Override
   @OnLifecycle(LifecycleEvent.ON_DESTROY)
   public synchronized void close() {
      // getAndSet lets only the first close proceed; later calls return at once.
      if (!this.closed.getAndSet(true)) {
         this.taskQueue.cancelPending();
         DetectorTask detector = this.detector;
         Executor executor = this.executor;
         // Reports through Preconditions if no registration is left when closing.
         Preconditions.checkStateReport(detector.pendingCount.get() > 0);
         ErrorCallback2 errorCallback2 = new ErrorCallback2();
         DispatchRunnable3 runnable3 = new DispatchRunnable3(28, detector, errorCallback2);
         detector.queue.submit(runnable3, executor);
      }
   }
}
