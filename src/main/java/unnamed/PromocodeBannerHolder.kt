/*
 * TypeToken subclass that keeps the ApiPromocodeBanner type available to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiPromocodeBanner

internal class PromocodeBannerHolder : TypeToken<ApiPromocodeBanner>()
