package unnamed

import ru.talvira.api.model.ApiPromocodeBanner

/**
 * PromoCodeScreen's state once the request has answered; [banner] is null when it failed.
 */
data class ApiPromocodeLoaded(val banner: ApiPromocodeBanner?)
