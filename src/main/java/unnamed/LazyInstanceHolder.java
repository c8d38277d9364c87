/*
 * Lazily creates one value per holder and caches it in the volatile instance field with
 * double-checked locking: the check outside the lock skips locking once a value exists, and the
 * repeat check inside it stops two threads from both creating one. Three accessors share that
 * field, each expecting its own kind of source: get asks an InstanceProvider and rejects null,
 * getDiskCache builds a disk cache from a cache directory, and getInstance evaluates an
 * AndroidEvaluator with a Context. Each casts source and instance to its own types, so a holder
 * must be read only through the accessor that matches its source.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class LazyInstanceHolder
implements InstanceProvider {
    public volatile Object instance;
    public final Object source;

    public LazyInstanceHolder(Object holder) {
        this.source = holder;
    }

    public LazyInstanceHolder(io.sentry.android.core.util.AndroidLazyEvaluator.AndroidEvaluator z1Var) {
        this.instance = null;
        this.source = z1Var;
    }

    @Override
    public final Object get() {
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    Object object2 = ((InstanceProvider)this.source).get();
                    SelectionViewBinder.requireNonNullWithMessage(object2, "Argument must not be null");
                    this.instance = object2;
                }
            }
        }
        return this.instance;
    }

    /**
     * Creates the image_manager_disk_cache folder under the context's cache directory, with
     * maxSize 262144000, which is 250 × 1024 × 1024. If the cache directory is null or the folder
     * cannot be made, Defaults(22) is stored instead, so the result is never null and that
     * fallback is cached like a real cache.
     */
    public final CacheStore getDiskCache() {
        if ((CacheStore)this.instance == null) {
            synchronized (this) {
                if ((CacheStore)this.instance == null) {
                    File cacheDir = ((ContextHolder)((CacheDirSource)this.source).contextHolder).context.getCacheDir();
                    DiskCacheFactory cache = null;
                    File file;
                    if (cacheDir == null) {
                        file = null;
                    } else {
                        file = new File(cacheDir, "image_manager_disk_cache");
                    }
                    if (file != null && (file.isDirectory() || file.mkdirs())) {
                        cache = new DiskCacheFactory();
                        cache.callback = new IndexedCallback(28);
                        cache.directory = file;
                        cache.maxSize = 262144000L;
                        cache.handler = new IndexedHandler(7);
                    }
                    this.instance = cache;
                }
                if ((CacheStore)this.instance == null) {
                    this.instance = new Defaults(22);
                }
            }
        }
        return (CacheStore)this.instance;
    }

    public final Object getInstance(Context context) {
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    this.instance = ((io.sentry.android.core.util.AndroidLazyEvaluator.AndroidEvaluator)this.source).evaluate(context);
                }
            }
        }
        return this.instance;
    }
}
