/*
 * Exposes a single Map-valued property held in a ConfigStore through the Map interface. Every read
 * fetches the current map through delegate.a with the one entry in properties and treats a null
 * result as an empty map. Every write copies the current map, changes the copy and hands it back
 * through delegate.b, so the fetched map itself is not modified. clear hands over
 * BundleUtils.INSTANCE instead of a map. entrySet, keySet and values throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SubsetMap implements Map, KotlinMapMarker {
   public final ConfigStore delegate;
   /**
    * The only property descriptor, for cache with a getter returning Map; getCache2 and every
    * write pass properties[0].
    */
   public static final PropertyInfo[] properties = {new ReflectiveProperty(SubsetMap.class,"cache","getCache()Ljava/util/Map;",0)};

   public SubsetMap(BundleUtils2 builder) {
      // builder.store is cast to ConfigStore, so a store of another type throws ClassCastException
      // here.
      this.delegate = (ConfigStore)builder.store;
   }

   public final Map getCache2() {
      // May return null; each caller below checks for that before use.
      return (Map)this.delegate.a(this, properties[0]);
   }

   @Override
   public final void clear() {
      BundleUtils unset = BundleUtils.INSTANCE;
      this.delegate.b(this, properties[0], unset);
   }

   @Override
   public final boolean containsKey(Object key) {
      Map cache = this.getCache2();
      return cache != null ? cache.containsKey(key) : false;
   }

   @Override
   public final boolean containsValue(Object value) {
      Map cache = this.getCache2();
      return cache != null ? cache.containsValue(value) : false;
   }

   @Override
   public final Set entrySet() {
      throw new UnsupportedOperationException("Not allowed to modify via subsets");
   }

   @Override
   public final Object get(Object key) {
      Map cache = this.getCache2();
      return cache != null ? cache.get(key) : null;
   }

   @Override
   public final boolean isEmpty() {
      Map cache = this.getCache2();
      // True when there is no map or the map has no entries.
      return cache != null && !cache.isEmpty() ? false : true;
   }

   @Override
   public final Set keySet() {
      throw new UnsupportedOperationException("Not allowed to modify via subsets");
   }

   @Override
   public final Object put(Object key, Object value) {
      Map inc = this.getCache2();
      // Copying into a LinkedHashMap keeps the existing iteration order; with no map yet, a plain
      // HashMap starts empty. The returned value is the previous one from the copy, e.g. null for
      // a new key.
      Map copy = inc != null ? new LinkedHashMap(inc) : new HashMap();
      Object result = copy.put(key, value);
      this.delegate.b(this, properties[0], copy);
      return result;
   }

   @Override
   public final void putAll(Map from) {
      Map inc = this.getCache2();
      Map copy = inc != null ? new LinkedHashMap(inc) : new HashMap();
      copy.putAll(from);
      this.delegate.b(this, properties[0], copy);
   }

   @Override
   public final Object remove(Object key) {
      Map inc = this.getCache2();
      // Even when the key is absent, a copy is written back, so the property is replaced on every
      // remove.
      Map copy = inc != null ? new LinkedHashMap(inc) : new HashMap();
      Object result = copy.remove(key);
      this.delegate.b(this, properties[0], copy);
      return result;
   }

   @Override
   public final int size() {
      Map cache = this.getCache2();
      return cache != null ? cache.size() : 0;
   }

   @Override
   public final Collection values() {
      throw new UnsupportedOperationException("Not allowed to modify via subsets");
   }
}
