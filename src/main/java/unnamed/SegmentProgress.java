/*
 * Float range backed by the first keyframe of the list, so an empty list fails at construction.
 * containsOffset acts as a repeat check, and isSatisfiedBy ignores its argument and depends only
 * on whether the keyframe is static.
 */
package unnamed;

import java.util.List;

public final class SegmentProgress implements FloatRange {

   public final Keyframe segment;
   public float lastProgress = -1.0F;

   public SegmentProgress(List keyframes) {
      this.segment = (Keyframe)keyframes.get(0);
   }

   @Override
   public final float getMax() {
      return this.segment.getEndProgress();
   }

   @Override
   public final float getMin() {
      return this.segment.getStartProgress();
   }

   @Override
   public final Keyframe getBounds() {
      return this.segment;
   }

   @Override
   public final boolean isSatisfiedBy(float number) {
      return !this.segment.isStatic();
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   @Override
   public final boolean containsOffset(float offset) {
      // Example: 0.5 then 0.5 gives false then true, and 0.7 next gives false; because of the -1
      // start, a first call with -1 returns true.
      if (this.lastProgress == offset) {
         return true;
      } else {
         this.lastProgress = offset;
         return false;
      }
   }
}
