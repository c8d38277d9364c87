/*
 * A coroutine body that marks one Elk root as no longer loading. The key is left and right joined
 * by CommonUtils.concat, and the poster's ElkLoadingStore gets that key with loading set to false.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionCoroutine extends SuspendLambda implements Function2 {
   public final ElkEventPoster poster;
   public final String left;
   public final String right;

   public SessionCoroutine(ElkEventPoster poster, String left, String right, Continuation continuation) {
      super(2, continuation);
      this.poster = poster;
      this.left = left;
      this.right = right;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The coroutine machinery calls create for a fresh instance bound to a new continuation; the
      // captured poster and strings are reused.
      return new SessionCoroutine(this.poster, this.left, this.right, continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((SessionCoroutine) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed value is a failure; the body has no suspension points, so it
      // completes in one pass.
      ResultKt.throwOnFailure(result);
      ElkLoadingStore store = ElkEventPoster.getStore(this.poster);
      String key = CommonUtils.concat(this.left, this.right);
      ((ElkLoadingStoreImpl) store).setLoadingElkRoot(key, false);
      return Unit.INSTANCE;
   }
}
