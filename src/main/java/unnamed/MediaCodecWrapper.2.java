/*
 * Declares what a codec adapter around android.media.MediaCodec must provide: starting, queuing
 * and dequeuing input and output buffers, flushing, releasing, and setting the surface, parameters
 * and listeners. Two members have defaults that implementations may override.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface MediaCodecWrapper {
    /**
     * Defaults to false for every argument, so an implementation must override this to report a
     * feature.
     */
    default boolean hasFeature(DelegateHost kw) {
        return false;
    }
    void setListener(FrameListener frameListener, Handler handler);

    /**
     * By default the task runs at once on the calling thread.
     */
    default void dispatch(DispatchTask2 tn) {
        tn.run();
    }

    void setCallbacks(ArrayList list);

    void setCallback(ArrayList list);

    void setPlaybackParams(int i, long j);

    void setVideoScalingMode(int i);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void release();

    void flush();

    void releaseOutputBuffer(int i);

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void queueSecureInputBuffer(int i, BufferCryptoInfo cryptoInfo, long j, int i2);

    void queueInputBuffer(int i, int i2, long j, int i3);

    int dequeueInputBufferIndex();

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int i);

    ByteBuffer getInputBuffer(int i);

    void start();
}
