/*
 * Base for one animation step holding a type, a duration and an optional interpolator. Callers
 * push raw progress in through setProgress and read the eased value back through
 * getInterpolatedProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimationStep {
   public final long durationMillis;
   public final Interpolator interpolator;
   public float progress;
   public final int type;

   public AnimationStep(int type, Interpolator interpolator, long durationMillis) {
      this.type = type;
      this.interpolator = interpolator;
      this.durationMillis = durationMillis;
   }

   public float getWeight() {
      return 1.0F;
   }

   public long getDuration() {
      return this.durationMillis;
   }

   /**
    * With no interpolator the raw value passes through, so progress 0.5 yields 0.5; otherwise the
    * interpolator maps it.
    */
   public float getInterpolatedProgress() {
      float progress = this.progress;
      float interpolated = progress;
      if (this.interpolator != null) {
         interpolated = this.interpolator.getInterpolation(progress);
      }

      return interpolated;
   }

   public int getType() {
      return this.type;
   }

   public void setProgress(float progress) {
      this.progress = progress;
   }
}
