/*
 * Builds a cache key from a File's path and, when includeModified is set, appends ':' and its
 * last-modified time, so a changed file yields a new key.
 */
package unnamed;

import java.io.File;

public final class FileCacheKeyFactory implements CacheKeyFactory {
    public final boolean includeModified;

    public FileCacheKeyFactory(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object data, ImageRequestOptions2 options) {
        File file = (File) data;
        if (this.includeModified) {
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
