/*
 * Maps a timestamp to a progress value in two phases. Before the second phase starts, progress
 * rises from 0 to at most 0.5. After it starts, progress moves from 1 - ratio up to 1.
 */
package unnamed;

public final class ProgressCurve {
   public long startTime;
   public long lastTime;
   public int duration;
   public long delayStart;
   public int secondDuration;
   public float ratio;
   public int offset;
   public float from;
   public float to;

   public final float getProgress(long timestamp) {
      float progress = 0.0F;
      if (timestamp >= startTime) {
         // A negative delayStart turns off the second phase.
         if (delayStart >= 0L) {
            long delay = delayStart;
            if (timestamp >= delay) {
               // With ratio 0.5, secondDuration 200 and the timestamp 100 past delayStart, this
               // gives 0.5 + 0.5 × 0.5 = 0.75.
               progress = 1.0F - ratio;
               progress = progress
                  + MathUtils.clamp((float)(timestamp - delay) / (float)secondDuration, 0.0F, 1.0F)
                     * ratio;
               return progress;
            }
         }

         // Elapsed time over duration is clamped to 0..1 and then halved, so halfway through
         // duration gives 0.25.
         progress = MathUtils.clamp((float)(timestamp - startTime) / (float)duration, 0.0F, 1.0F) * 0.5F;
      }

      return progress;
   }
}
