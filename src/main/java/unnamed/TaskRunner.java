/*
 * Holds the app's task scopes, executors and coroutine dispatchers, plus two handlers built on
 * first use. runBlockingCheckedOrNull blocks the calling thread while block runs on dispatcherA
 * with the given timeout. An interruption of the waiting thread becomes a null result.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskRunner {
   public final TaskScope executorA;
   public final TaskScope executorB;
   public final Executor executorC;
   public final CoroutineDispatcher2 dispatcherA;
   public final Executor executorD;
   public final CoroutineDispatcher2 dispatcherB;
   public final Executor executorE;
   public final CoroutineDispatcher2 dispatcherC;
   public final SynchronizedLazy handlerLazy;
   public final SynchronizedLazy mainHandlerLazy;

   public TaskRunner(TaskScope scope, TaskScope scope0, Executor executor0, CoroutineDispatcher2 coroutineDispatcher0, Executor executor1, CoroutineDispatcher2 coroutineDispatcher1, Executor executor2, CoroutineDispatcher2 coroutineDispatcher2, Function0 function0, HandlerProvider handlerProvider) {
      // Only the scopes and executors are null-checked; the dispatchers and the two initializer
      // sources are used as given.
      scope.getClass();
      scope0.getClass();
      executor0.getClass();
      executor1.getClass();
      executor2.getClass();
      this.executorA = scope;
      this.executorB = scope0;
      this.executorC = executor0;
      this.dispatcherA = coroutineDispatcher0;
      this.executorD = executor1;
      this.dispatcherB = coroutineDispatcher1;
      this.executorE = executor2;
      this.dispatcherC = coroutineDispatcher2;
      // Neither handler exists until getValue is first called on its lazy; the constructor only
      // stores the initializers.
      this.handlerLazy = LazyFactory2.createSynchronizedLazy(new HandlerInitializer(function0, 2));
      this.mainHandlerLazy = LazyFactory2.createSynchronizedLazy(new MainHandlerInitializer(handlerProvider, 3));
   }

   public final Handler getHandler() {
      return (Handler)this.handlerLazy.getValue();
   }

   public final Object runBlockingCheckedOrNull(long timeout, Function1 block) {
      try {
         // The blocking call can throw InterruptedException without declaring it
         if (false) {
            throw (InterruptedException) null;
         }
         CoroutineDispatcher2 dispatcher = this.dispatcherA;
         // The lambda gets this runner, block and timeout, and its last argument is null.
         return BlockingCoroutines.runBlocking(dispatcher, new RunBlockingLambda(this, block, timeout, null));
      } catch (InterruptedException interrupted) {
         // A null return can mean either interruption or a null block result. The interruption is
         // logged at info level with an empty tag.
         Log.i("", "runBlockingCheckedOrNull cancelled by thread interruption", (Throwable)interrupted);
         return null;
      }
   }
}
