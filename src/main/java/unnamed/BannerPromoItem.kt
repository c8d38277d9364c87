/*
 * Wraps a banner as a list entry that BannerController places before the adapter's items.
 */
package unnamed

import ru.talvira.api.model.ApiBanner

data class BannerPromoItem(val banner: ApiBanner)
