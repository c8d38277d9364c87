/*
 * Singleton factory that builds a CacheConfig for an image cache in the sid_image_cache
 * subdirectory of the app's cache directory. It reads the app Context from AppContextHolder, takes
 * the default scope and policy, and sizes the cache. Because sizeFraction is fixed at zero, the
 * size is always 10 MiB.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

import kotlin.jvm.functions.Function0;

import unnamed.CacheConfig;
import unnamed.CachePolicy;
import unnamed.CacheScope;
import unnamed.CacheScopeHolder;
import unnamed.DispatcherHolder;
import unnamed.FileUtils;
import unnamed.FlagHolder;
import kotlin.jvm.internal.Lambda;
import unnamed.MathUtils;
import unnamed.PathName;
import unnamed.TaskDispatcher;

public final class ImageCacheProvider extends Lambda implements Function0 {
    public static final ImageCacheProvider INSTANCE = new ImageCacheProvider();

    public ImageCacheProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // 10,485,760 bytes is 10 MiB, the same value every branch below ends with.
        long maxSize = 10485760L;
        CacheScope scope = CacheScopeHolder.DEFAULT;
        TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
        CachePolicy policy = CachePolicy.DEFAULT;
        File cacheDir = ((Context) AppContextHolder.appContext.getValue()).getCacheDir();
        String separator = PathName.SEPARATOR;
        PathName directory = FlagHolder.fromFile(FileUtils.resolveChild(cacheDir, "sid_image_cache"));
        // Share of the disk to use; zero keeps the fixed minimum size
        double sizeFraction = 0.0D;
        // With a positive fraction, size is fraction times block count times block size, given to
        // MathUtils.clamp with bounds of 10 MiB and 250 MiB; for example, 0.02 of a 32 GiB volume
        // gives about 655 MiB, and the 250 MiB bound applies.
        if (sizeFraction > 0.0D) {
            try {
                File dir = directory.toFile();
                // StatFs needs an existing path, so the directory is created first; the mkdir
                // result is not checked.
                dir.mkdir();
                StatFs stats = new StatFs(dir.getAbsolutePath());
                long size = (long) (sizeFraction * (double) stats.getBlockCountLong() * (double) stats.getBlockSizeLong());
                maxSize = MathUtils.clamp(size, 10 * 1024 * 1024L, 250 * 1024 * 1024L);
            } catch (Exception e) {
                maxSize = 10 * 1024 * 1024L;
            }
        } else {
            maxSize = 10 * 1024 * 1024L;
        }

        return new CacheConfig(maxSize, policy, scope, directory);
    }
}
