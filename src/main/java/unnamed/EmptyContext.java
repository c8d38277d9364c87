/*
 * A fixed context that is always enabled. It hands back one config built once per instance and
 * uses the ConfigValidator singleton as its attribute map. It reports 0 as the default value,
 * answers both lookups with null and returns any value passed to enable unchanged.
 */
package unnamed;

import java.util.Map;

public final class EmptyContext implements ReflectiveSerializer {
   public final ConfigValidator emptyMap = ConfigValidator.INSTANCE;
   public final SerializersCacheImpl defaultConfig = new SerializersCacheImpl(EmptyEntries.INSTANCE, null, null, null, null, 62);

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final SerializersCacheImpl getConfig() {
      return this.defaultConfig;
   }

   @Override
   public final Map getEmptyAttributes() {
      return this.emptyMap;
   }

   @Override
   public final long getDefaultValue() {
      return 0L;
   }

   @Override
   public final Object rethrowAsCoroutineException(LookupKey key) {
      return null;
   }

   @Override
   public final Object convert(AttributeKey key) {
      return null;
   }

   @Override
   public final Object enable(AttributeKey key, AttributeValue value) {
      return value;
   }
}
