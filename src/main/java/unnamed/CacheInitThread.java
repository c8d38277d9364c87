package unnamed;

import android.os.ConditionVariable;

/**
 * Initializes the cache on a named thread. run holds the cache monitor for the whole
 * initialization.
 */
public final class CacheInitThread extends Thread {
    public final CacheStore cache;
    public final ConditionVariable initSignal;

    public CacheInitThread(CacheStore cache, ConditionVariable initSignal) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initSignal = initSignal;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // The signal is opened while the cache lock is held, so callers block on the lock until init completes
        synchronized (this.cache) {
            this.initSignal.open();
            // An exception here ends the thread; leaving the synchronized block still releases the
            // monitor.
            CacheStore.initialize(this.cache);
        }
    }
}
