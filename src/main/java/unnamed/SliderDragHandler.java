/*
 * Function over a shared SliderState. The drag path turns a float delta into whole steps and
 * clamps the move to minValue..maxValue. It then moves the selection to a shifted SliderNode or,
 * when none is found, shifts the scroll offset and invalidates the layout node. It returns the
 * part of the delta it counts as consumed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderDragHandler implements Function1 {
   // 0 handles a drag delta, anything else emits the callback outside of snapshot observation
   public final int variant;
   public final SliderState state;

   public SliderDragHandler(SliderState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      Function1 readObserver = null;
      SliderNode targetNode = null;
      SliderState state = this.state;
      if (variant == 0) {
         Float delta = (Float)value;
         Number original = delta;
         float consumed = delta;
         long position = PositionUtils.getPosition(state);
         // The fraction left after rounding carries into the next call, so small deltas add up:
         // residual 0.3 plus delta 0.4 gives 0.7, and if that rounds to 1 the residual becomes
         // -0.3.
         float accumulated = state.residualFraction + consumed;
         long step = DensityMath.round(accumulated);
         state.residualFraction = accumulated - step;
         // Deltas smaller than 0.0001 move nothing and are returned unchanged, although their
         // fraction is already stored.
         if (!(Math.abs(consumed) < 0.0001F)) {
            long target = position + step;
            long clampedTarget = RangeUtils.clamp(target, state.minValue, state.maxValue);
            boolean clamped = target != clampedTarget;
            long applied = clampedTarget - position;
            float appliedDelta = applied;
            state.lastDelta = appliedDelta;
            // The direction flags change only on a real move, so a zero step keeps the last
            // direction.
            if (Math.abs(applied) != 0L) {
               ((ObservableState)state.movingForward).setValue(appliedDelta > 0.0F);
               ((ObservableState)state.movingBackward).setValue(appliedDelta < 0.0F);
            }

            SliderNode node = (SliderNode)((ObservableState)state.nodeState).getValue();
            int appliedSteps = (int)applied;
            // Nodes are searched at the negated step count, so applied 2 looks up find(-2).
            int shift = -appliedSteps;
            SliderNode shifted = node.find(shift);
            if (shifted != null) {
               SliderNode current = state.currentNode;
               // If currentNode exists it must shift as well, and if it cannot, targetNode stays
               // null and the scroll fallback runs.
               if (current != null) {
                  SliderNode shiftedCurrent = current.find(shift);
                  if (shiftedCurrent != null) {
                     state.currentNode = shiftedCurrent;
                     targetNode = shifted;
                  }
               } else {
                  targetNode = shifted;
               }
            }

            if (targetNode != null) {
               state.selectNode(targetNode, state.selectedIndex, true);
               state.changeSignal.setValue(Unit.INSTANCE);
            } else {
               SliderScrollSource scrollSource = state.scrollSource;
               SliderState owner = (SliderState)scrollSource.owner;
               // A zero track length yields 0 instead of a division by zero, and 3 steps over a
               // length of 120 add 0.025 to the offset.
               float fraction = owner.getTrackLength() != 0 ? (float)appliedSteps / owner.getTrackLength() : 0.0F;
               float offset = scrollSource.getOffset() + fraction;
               ((MutableFloatValue)(FloatValue)scrollSource.offsetState).setFloatValue(offset);
               InvalidationTarget layoutNode = (InvalidationTarget)((ObservableState)state.layoutNodeState).getValue();
               if (layoutNode != null) {
                  layoutNode.invalidate();
               }
            }

            // When clamping cut the move, only the applied steps are reported, so position 98, max
            // 100 and step 5 return 2.
            consumed = (clamped ? Long.valueOf(applied) : original).floatValue();
         }

         return consumed;
      } else {
         ValueSink sink = (ValueSink)value;
         StateSnapshot snapshot = SnapshotScopes.current();
         if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
         }

         StateSnapshot previous = SnapshotScopes.enterNonObservable(snapshot);

         try {
            sink.emit(state.callback);
         } finally {
            // Runs in finally, so an exception from emit cannot leave the snapshot non-observable.
            SnapshotScopes.restore(snapshot, previous, readObserver);
         }

         return Unit.INSTANCE;
      }
   }
}
