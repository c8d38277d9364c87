/*
 * Saves the state of a suspended RealImageLoader.execute call: label holds the resume point, and
 * the other fields keep values needed after resuming.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageLoadContinuation extends Continuation2 {
   public int label;
   public RealImageLoader owner;
   public Object result;
   public Bitmap bitmap;
   public ImageJob job;
   public ImageDispatcher dispatcher;
   public ImageLoadRequest scope;
   public final RealImageLoader owner2;

   public ImageLoadContinuation(RealImageLoader owner2, Continuation2 continuation) {
      super(continuation);
      this.owner2 = owner2;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before execute is re-entered with this continuation.
      this.label |= Integer.MIN_VALUE;
      return RealImageLoader.execute(this.owner2, null, 0, this);
   }
}
