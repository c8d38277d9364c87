/*
 * Supplier lambda whose id picks what invoke builds. Id 0 makes a memory cache for the
 * CityPicker's context. Every other id returns an image disk cache shared through
 * BufferCache.diskCache. That cache is created on the first such call and reused afterwards, and
 * both lookup and creation are serialized on the BufferCache instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {
    public final int id;
    public final CityPicker contextHolder;

    public CacheFactory(CityPicker cityPicker, int i) {
        super(0);
        this.id = i;
        this.contextHolder = cityPicker;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Context context = (Context) contextHolder.context;
                return new MemoryCacheBuilder(context).build();
            default:
                BufferCache bufferCache = BufferCache.INSTANCE;
                Context context2 = (Context) contextHolder.context;
                ImageDiskCache diskCache;
                // The null check and the assignment both happen under this lock, so concurrent
                // callers cannot build two disk caches.
                synchronized (bufferCache) {
                    diskCache = BufferCache.diskCache;
                    if (diskCache == null) {
                        StorageSystem fileSystem = ClasspathRoot.SYSTEM;
                        TaskDispatcher dispatcher = DispatcherProvider.io;
                        CacheDispatcher cacheDispatcher = CacheDispatcher.DEFAULT;
                        Bitmap.Config[] configArr = ImageUtils.BITMAP_CONFIGS;
                        File cacheDir = context2.getCacheDir();
                        // A null cache directory stops creation with IllegalStateException.
                        // Nothing is stored, so a later call tries again.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        cacheDir.mkdirs();
                        File file = FileUtils.resolve(cacheDir, "image_cache");
                        String separator = PathName.SEPARATOR;
                        PathName directory = FlagHolder.fromFile(file);
                        // 2% of the volume size, kept between 10 MB and 250 MB
                        long maxSize;
                        if (0.02 > 0.0) {
                            // 10485760 bytes is the 10 MB floor, and it stays the size whenever
                            // the StatFs lookup below throws.
                            maxSize = 10485760L;
                            try {
                                File directoryFile = directory.toFile();
                                directoryFile.mkdir();
                                String absolutePath = directoryFile.getAbsolutePath();
                                StatFs statFs = new StatFs(absolutePath);
                                // Example: a volume of 1073741824 bytes gives 21474836, which is
                                // inside the bounds and kept. A 64 GB volume gives about
                                // 1374389534, which is cut to 262144000.
                                maxSize = RangeUtils.coerceIn((long) (0.02 * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760L, 262144000L);
                            } catch (Exception ignore) {
                            }
                        } else {
                            maxSize = 0L;
                        }
                        // The new cache is stored in the shared field and the local at once, so
                        // this call and all later ones return the same instance.
                        diskCache = BufferCache.diskCache = new ImageDiskCache(maxSize, cacheDispatcher, fileSystem, directory);
                    }
                }
                return diskCache;
        }
    }
}
