/*
 * A single shared property reference that reads the bannerId of an ApiBanner.
 */
package unnamed;

import ru.talvira.api.model.ApiBanner;

public final class BannerIdProperty extends PropertyReference3 {
   public static final BannerIdProperty INSTANCE = new BannerIdProperty(ApiBanner.class, "bannerId", "getBannerId()J", 0);

   public BannerIdProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   /**
    * Casts its argument to ApiBanner, so any other type throws ClassCastException; the long id
    * comes back boxed.
    */
   @Override
   public final Object get(Object banner) {
      return ((ApiBanner) banner).getBannerId();
   }
}
