/*
 * Runs a wrapped Runnable as a Callable that records its executing thread while running and marks
 * itself finished afterwards.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class ThreadTrackingTask extends FutureTaskBase implements Callable {
  public ThreadTrackingTask(Runnable adapter) {
    super(adapter);
  }

  @Override
 public Object call() {
    FutureTask finished = FutureTaskBase.FINISHED;

    runner = Thread.currentThread();
    try {
      runnable.run();
      return null;
    } finally {
      lazySet(finished);
      runner = null;
    }
  }
}
