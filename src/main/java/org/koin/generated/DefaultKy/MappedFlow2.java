/*
 * A flow that reuses the source flow but gives each collection an ElkFileCollector, which wraps
 * the downstream collector and the transform.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import unnamed.Flow2;
import unnamed.FlowCollector3;

public final class MappedFlow2 implements Flow2 {
   public final Flow2 source;
   public final FileBackedStore transform;

   public MappedFlow2(Flow2 source, FileBackedStore transform) {
      this.source = source;
      this.transform = transform;
   }

   @Override
   public final Object collect(FlowCollector3 collector, Continuation $completion) {
      Object result = this.source.collect(new ElkFileCollector(collector, this.transform), $completion);
      // If the source suspends, the suspension marker is passed through; otherwise completion is
      // reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
