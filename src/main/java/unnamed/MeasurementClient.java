/*
 * Adapts the platform's callback-based MeasurementManager into coroutine-style methods that take a
 * Continuation and return either a result or COROUTINE_SUSPENDED. Each public instance method
 * forwards to a static helper that receives the client explicitly. The callback helpers wrap the
 * intercepted caller in a CancellableContinuation and hand the manager an InlineExecutor plus a
 * receiver holding that continuation. They then return getResult, which is the suspension marker
 * until the manager's callback completes it. deleteRegistrations instead runs a suspend lambda
 * through CoroutineScopes.withScope.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class MeasurementClient extends MeasurementApi {
   /**
    * The platform manager the helpers call, supplied once through the constructor.
    */
   public final MeasurementManager measurementManager;

   public static Object deleteAllRegistrationsImpl(MeasurementClient client, BulkDeletionRequest request, Continuation continuation) {
      new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation)).initCancellability();
      MeasurementManager manager = client.measurementManager;
      throw null;
   }

   public static Object deleteRegistrationsImpl(MeasurementClient client, DeletionRequest request, Continuation continuation) {
      // When the lambda suspends, withScope returns the marker, which is passed back so the caller
      // waits; any completed value is replaced by Unit, so callers only see Unit or the marker.
      Object result = CoroutineScopes.withScope(new SuspendLambdaContinuation(client, null, 24), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public static Object insertSourceRequestImpl(MeasurementClient client, SourceRequest request, Continuation continuation) {
      new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation)).initCancellability();
      MeasurementManager manager = client.measurementManager;
      throw null;
   }

   public static Object insertTriggerRequestImpl(MeasurementClient client, TriggerRequest request, Continuation continuation) {
      new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation)).initCancellability();
      MeasurementManager manager = client.measurementManager;
      throw null;
   }

   public static Object queryMeasurementStatus(MeasurementClient client, Continuation continuation) {
      CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
      cancellable.initCancellability();
      // Unlike the register helpers, the value from getResult is returned unchanged, so a
      // completed call delivers the status the manager reported rather than Unit.
      client.measurementManager.getMeasurementApiStatus(new InlineExecutor(2), new ContinuationOutcomeReceiver(cancellable));
      Object result = cancellable.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   public static Object registerSourceImpl(MeasurementClient client, Uri uri, InputEvent event, Continuation continuation) {
      CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
      cancellable.initCancellability();
      // The uri and input event are forwarded as given; getResult is the marker while the callback
      // is outstanding, and any completion value is discarded in favour of Unit.
      client.measurementManager.registerSource(uri, event, new InlineExecutor(2), new ContinuationOutcomeReceiver(cancellable));
      Object result = cancellable.getResult();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   public static Object registerTriggerImpl(MeasurementClient client, Uri uri, Continuation continuation) {
      CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
      cancellable.initCancellability();
      // Same flow as registerSourceImpl, but without an input event.
      client.measurementManager.registerTrigger(uri, new InlineExecutor(2), new ContinuationOutcomeReceiver(cancellable));
      Object result = cancellable.getResult();
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   public MeasurementClient(MeasurementManager measurementManager) {
      super();
      this.measurementManager = measurementManager;
   }

   public Object deleteAllRegistrations(BulkDeletionRequest request, Continuation continuation) {
      return deleteAllRegistrationsImpl(this, request, continuation);
   }

   public Object deleteRegistrations(DeletionRequest request, Continuation continuation) {
      return deleteRegistrationsImpl(this, request, continuation);
   }

   @Override
   public Object getMeasurementApiStatus(Continuation continuation) {
      return queryMeasurementStatus(this, continuation);
   }

   public Object insertSourceRequest(SourceRequest request, Continuation continuation) {
      return insertSourceRequestImpl(this, request, continuation);
   }

   public Object insertTriggerRequest(TriggerRequest request, Continuation continuation) {
      return insertTriggerRequestImpl(this, request, continuation);
   }

   @Override
   public Object registerSource(Uri uri, InputEvent event, Continuation continuation) {
      return registerSourceImpl(this, uri, event, continuation);
   }

   @Override
   public Object registerTrigger(Uri uri, Continuation continuation) {
      return registerTriggerImpl(this, uri, continuation);
   }
}
