/*
 * Kotlin property reference to ApiSubCategory's banners; the shared INSTANCE reads the value by
 * casting the receiver and calling getBanners.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import ru.talvira.api.model.ApiSubCategory;

public final class ApiSubCategoryBannersProperty extends PropertyReference1Impl {
   public static final ApiSubCategoryBannersProperty INSTANCE = new ApiSubCategoryBannersProperty(ApiSubCategory.class, "banners", "getBanners()Ljava/util/List;", 0);

   public ApiSubCategoryBannersProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   @Override
   public Object get(Object receiver) {
      // The receiver must be an ApiSubCategory, or the cast fails.
      return ((ApiSubCategory)receiver).getBanners();
   }
}
