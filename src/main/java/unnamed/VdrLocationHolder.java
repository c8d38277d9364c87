/*
 * Links two process-wide singletons, the VDR location algorithm wrapper and a codec adapter
 * factory. Each is created lazily with double-checked locking the first time a holder is built.
 * Later holders reuse the same instances, so a context and config passed after the first creation
 * do not change the wrapper.
 */
package unnamed;

import android.content.Context;

import com.huawei.riemann.gnsslocation.core.VdrLocationAlgoWrapper;

public final class VdrLocationHolder {

    public final MediaCodecAdapterFactory engine;
    public static VdrLocationAlgoWrapper sharedWrapper;
    public volatile boolean started = false;
    public int startCount = 0;
    public int retryCount = 0;

    public VdrLocationHolder(Context context, String vdrConfig) {
        if (VdrLocationAlgoWrapper.a == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (VdrLocationAlgoWrapper.b) {
                if (VdrLocationAlgoWrapper.a == null) {
                    VdrLocationAlgoWrapper.a = new VdrLocationAlgoWrapper(context, vdrConfig);
                }
            }
        }

        sharedWrapper = VdrLocationAlgoWrapper.a;
        if (MediaCodecAdapterFactory.secondaryInstance == null) {
            synchronized (MediaCodecAdapterFactory.LOCK) {
                if (MediaCodecAdapterFactory.secondaryInstance == null) {
                    MediaCodecAdapterFactory factory = new MediaCodecAdapterFactory();
                    factory.started = false;
                    int flags = BuildInfo.sdkInt;
                    // The factory is started before it is published to the shared field.
                    factory.start();
                    MediaCodecAdapterFactory.secondaryInstance = factory;
                }
            }
        }
        this.engine = MediaCodecAdapterFactory.secondaryInstance;
    }
}
