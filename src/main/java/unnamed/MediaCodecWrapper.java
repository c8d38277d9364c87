/*
 * Adapts an Android MediaCodec to the MediaCodecWrapper2 interface, mostly by one-to-one
 * delegation. On API 35 and above, the optional listener is attached when the wrapper is built and
 * detached just before the codec is released. Both dequeue calls use a zero timeout, so they never
 * block, and queued input always starts at offset 0. release stops the codec first only on API 30
 * to 32, and it releases the codec even when that stop fails.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecWrapper implements MediaCodecWrapper2 {
   public final MediaCodec codec;
   public final CodecListener listener;

   public MediaCodecWrapper(MediaCodec codec, CodecListener listener) {
      this.codec = codec;
      this.listener = listener;
      // The attach is tied to the same API level and null check as the detach in release, so the
      // two stay paired.
      if (Build.VERSION.SDK_INT >= 35 && listener != null) {
         listener.attach(codec);
      }
   }

   @Override
   public final void detachOutputSurface() {
      this.codec.detachOutputSurface();
   }

   @Override
   public final int dequeueInputBufferIndex() {
      // A zero timeout returns at once, giving MediaCodec.INFO_TRY_AGAIN_LATER when no input
      // buffer is free.
      return this.codec.dequeueInputBuffer(0L);
   }

   @Override
   public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
      while (true) {
         int index = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
         // MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED (-3) is swallowed and the dequeue is retried at
         // once. Other info codes, such as try-again-later or a format change, go back to the
         // caller.
         if (index != -3) {
            return index;
         }
      }
   }

   @Override
   public final MediaFormat getOutputFormat() {
      return this.codec.getOutputFormat();
   }

   @Override
   public final ByteBuffer getInputBuffer(int index) {
      return this.codec.getInputBuffer(index);
   }

   @Override
   public final ByteBuffer getOutputBuffer(int index) {
      return this.codec.getOutputBuffer(index);
   }

   @Override
   public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
      // The offset is fixed at 0, so callers must write the input data from the start of the
      // buffer.
      this.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   @Override
   public final void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags) {
      // Passes the platform MediaCodec.CryptoInfo held inside the wrapper's CryptoInfo.
      this.codec.queueSecureInputBuffer(index, 0, info.platformInfo, presentationTimeUs, flags);
   }

   @Override
   public final void flush() {
      this.codec.flush();
   }

   @Override
   public final void release() {
      CodecListener listener = this.listener;
      MediaCodec codec = this.codec;
      int sdkInt;
      try {
         sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 30 && sdkInt < 33) {
            codec.stop();
         }
      } catch (Throwable error) {
         if (Build.VERSION.SDK_INT >= 35 && listener != null) {
            listener.detach(codec);
         }

         codec.release();
         throw error;
      }

      if (sdkInt >= 35 && listener != null) {
         listener.detach(codec);
      }

      codec.release();
   }

   @Override
   public final void releaseOutputBuffer(int index) {
      // Passing false returns the buffer to the codec without rendering it to the output surface.
      this.codec.releaseOutputBuffer(index, false);
   }

   @Override
   public final void releaseOutputBufferAt(int index, long renderTimestampNs) {
      // This overload renders the buffer at the given system time in nanoseconds.
      this.codec.releaseOutputBuffer(index, renderTimestampNs);
   }

   @Override
   public final void setOutputSurface(Surface surface) {
      this.codec.setOutputSurface(surface);
   }

   @Override
   public final void setVideoScalingMode(int mode) {
      this.codec.setVideoScalingMode(mode);
   }

   @Override
   public final void subscribeToVendorParameters(ArrayList names) {
      this.codec.subscribeToVendorParameters(names);
   }

   @Override
   public final void unsubscribeFromVendorParameters(ArrayList names) {
      this.codec.unsubscribeFromVendorParameters(names);
   }

   @Override
   public final void setParameters(Bundle params) {
      this.codec.setParameters(params);
   }

   @Override
   public final void setOnFrameRenderedListener(FrameListener listener, Handler handler) {
      // The FrameListener is wrapped together with this wrapper, so the platform callback reaches
      // it through FrameRenderedCallback.
      FrameRenderedCallback frameRenderedCallback = new FrameRenderedCallback(this, listener, 1);
      this.codec.setOnFrameRenderedListener(frameRenderedCallback, handler);
   }
}
