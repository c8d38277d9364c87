package unnamed

import com.google.gson.reflect.TypeToken as TypeReference
import ru.talvira.api.model.ApiPromocodeBanner

/**
 * The subclass keeps ApiPromocodeBanner as its generic superclass, readable at runtime.
 */
internal class PromocodeBannerHolder : TypeReference<ApiPromocodeBanner>()
