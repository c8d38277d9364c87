/*
 * Coroutine body that sends a ReportImpression for the captured phone block element to the
 * controller. It does so only when updateAnalyticsState is true and the state currently held in
 * the StateFlow is not visible. The flow is read once, at the moment the body runs, so a later
 * state change does not trigger another report.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReportSuspendLambda extends SuspendLambda implements Function2 {

   public final boolean updateAnalyticsState;

   public final ElkVisibilityController controller;

   public final PhoneBlockElk elementInfo;

   public final StateFlow currentInfoState;


   public ReportSuspendLambda(boolean updateAnalyticsState, ElkVisibilityController controller, PhoneBlockElk elementInfo, StateFlow currentInfoState, Continuation completion) {
      super(2, completion);
      this.updateAnalyticsState = updateAnalyticsState;
      this.controller = controller;
      this.elementInfo = elementInfo;
      this.currentInfoState = currentInfoState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Copies the captured flag, controller, element and state flow into a fresh instance bound
      // to the new completion. The incoming value is ignored.
      return new ReportSuspendLambda(this.updateAnalyticsState, this.controller, this.elementInfo, this.currentInfoState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for each call and runs it at once, with Unit as the resume value.
      return ((ReportSuspendLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume value is rethrown here, before any state is read.
      ResultKt.throwOnFailure(result);
      if (this.updateAnalyticsState && !((ElementState) this.currentInfoState.getValue()).isVisible) {
         this.controller.onAction(new ReportImpression(this.elementInfo));
      }

      return Unit.INSTANCE;
   }
}
