/*
 * Turns a UrlWrapper model into a LoadResult whose TimeoutFetcher gets the TIMEOUT value from the
 * options. When a model cache is present, an equal URL already cached replaces the model, so
 * repeated requests share one instance.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CachingUrlLoader implements DataLoader {
   public static final OptionKey TIMEOUT = OptionKey.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
   public final ModelCacheHolder modelCache;

   public CachingUrlLoader(ModelCacheHolder modelCache) {
      this.modelCache = modelCache;
   }

   @Override
   public LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
      UrlWrapper url = (UrlWrapper)model;
      ModelCacheHolder cacheHolder = this.modelCache;
      if (cacheHolder != null) {
         // The lookup key comes from ModelKey's pool and is offered back under the pool's lock
         // right after get, so it is not reused for put.
         BoundedCache cache = (ModelLruCache)cacheHolder.cache;
         ModelKey key = ModelKey.obtain(url);
         Object cached = cache.get(key);
         ArrayDeque keyPool = ModelKey.KEY_POOL;
         synchronized(keyPool) {
            keyPool.offer(key);
         }

         UrlWrapper cachedUrl = (UrlWrapper)cached;
         if (cachedUrl == null) {
            // On a miss the model becomes its own entry, stored under a freshly obtained key.
            cache.put(ModelKey.obtain(url), url);
         } else {
            url = cachedUrl;
         }
      }

      int timeout = (Integer)options.get(TIMEOUT);
      return new LoadResult(url, new TimeoutFetcher(url, timeout));
   }

   @Override
   public boolean handles(Object model) {
      UrlWrapper url = (UrlWrapper)model;
      // Every model is accepted, and only a non-UrlWrapper input fails, at the cast.
      return true;
   }
}
