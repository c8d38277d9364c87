/*
 * Glide request listener for a pharmacy map image in one order list row. When the image arrives,
 * it logs the pharmacy and then, inside asyncUI, stores the drawable in the screen's map cache
 * keyed by order id. It then asks the adapter to rebind the captured position so the row can read
 * the cached map. Failures get no handling of their own.
 */
package ru.cyrafen.talvira.screens.profile

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.cyrafen.talvira.model.Order
import ru.cyrafen.talvira.model.Pharmacy
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.asyncUI

class MapLogoListener(
        private val pharmacy: Pharmacy,
        private val uri: Uri,
        private val owner: ItemChildBinder,
        private val order: Order,
        private val adapter: CommonRecyclerViewAdapter<*>,
        private val position: Int
) : RequestListener<Drawable> {
    /**
     * Returning false leaves the failure to Glide's normal target handling.
     */
    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
    ) = false

    override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
    ): Boolean {
        // A null drawable skips logging and caching.
        resource ?: return false
        Log.d("OrderListItem", "Map loaded for pharm #${pharmacy.id} ${pharmacy.title}")
        asyncUI {
            owner.screen.mapCache.put(order.orderId, resource)
            adapter.notifyItemChanged(position)
        }
        // Returning false lets Glide still deliver the drawable to its target as usual.
        return false
    }
}
