/*
 * Builds a flow that collects its source through a wrapping collector carrying the transform and
 * the downstream collector; mode 0 wraps with a FlagCollector sharing a fresh MutableFlag, other
 * modes with a MultiCollector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements ga4 {
   public final Function2 transform;
   public final ga4 source;
   public final int mode;

   public MappedFlow(ga4 source, Function2 transform, int mode) {
      this.mode = mode;
      this.source = source;
      this.transform = transform;
   }

   @Override
   public final Object collect(ia4 collector, Continuation continuation) {
      int mode = this.mode;
      Function2 transform = this.transform;
      ga4 source = this.source;
      Object outcome;
      Object result;
      switch(mode) {
      case 0:
         MutableFlag flag = new MutableFlag(0);
         outcome = source.collect(new FlagCollector(flag, collector, transform, 1), continuation);
         // The suspension marker must be returned unchanged so the caller's coroutine can resume
         // later; a completed collection is reported as Unit whatever the source returned.
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      default:
         outcome = source.collect(new MultiCollector(10, collector, transform), continuation);
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = outcome;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      }
   }
}
