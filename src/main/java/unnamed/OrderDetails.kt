/*
 * Bundles an API order with display-ready image, texts, progress drawables and arrow and error
 * flags; isError defaults to false.
 */
package unnamed

import android.graphics.drawable.Drawable
import ru.talvira.api.model.ApiOrderList

data class OrderDetails(
    val order: ApiOrderList,
    val productImageUrl: String?,
    val moreProductsInfo: String?,
    val progressLine: Drawable,
    val progressThumbs: List<Drawable?>,
    val statusText: String,
    val timelineText: String?,
    val warningText: String?,
    val withArrow: Boolean,
    val isError: Boolean = false
)
