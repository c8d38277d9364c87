/*
 * Surface texture listener that only raises the holder's available flag when a new frame arrives,
 * leaving other code to act on the flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableFlagListener implements SurfaceTexture.OnFrameAvailableListener {
   public final FrameSurfaceHolder frameReady;

   @Override
   public void onFrameAvailable(SurfaceTexture texture) {
      this.frameReady.available.set(true);
   }

   public FrameAvailableFlagListener(FrameSurfaceHolder frameReady) {
      this.frameReady = frameReady;
   }
}
