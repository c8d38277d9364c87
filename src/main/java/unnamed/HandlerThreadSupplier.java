/*
 * Supplies a new, not yet started HandlerThread on every get call, naming it from one of two
 * prefixes plus id.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ObjectSupplier {
    public final int kind;
    public final int id;

    /**
     * The first argument becomes id and the second becomes kind.
     */
    public HandlerThreadSupplier(int id, int n) {
        this.kind = n;
        this.id = id;
    }

    @Override
    public final Object get() {
        int n = this.kind;
        int n2 = this.id;
        // kind 0 takes the MediaCodecAsyncAdapter prefix; every other value falls to the default
        // branch and takes the queueing-thread prefix.
        switch (n) {
            default: {
                return new HandlerThread(Texts.withNumber(n2, "ExoPlayer:MediaCodecQueueingThread:"));
            }
            case 0: 
        }
        return new HandlerThread(Texts.withNumber(n2, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
