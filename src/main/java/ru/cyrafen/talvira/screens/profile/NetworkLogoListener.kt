/*
 * Glide request listener for a pharmacy network logo in one order list row. On success it logs the
 * network and, inside asyncUI, caches the drawable in the screen's logo cache keyed by network id.
 * It then notifies the adapter that the captured position changed so that row rebinds. Load
 * failures fall through to Glide's default behaviour.
 */
package ru.cyrafen.talvira.screens.profile

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.cyrafen.talvira.model.PharmacyNetwork
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.asyncUI

class NetworkLogoListener(
    private val owner: ItemChildBinder,
    private val image: String,
    private val network: PharmacyNetwork,
    private val adapter: CommonRecyclerViewAdapter<*>,
    private val position: Int
) : RequestListener<Drawable> {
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
        // Nothing is cached when the resource is null.
        resource ?: return false
        Log.d("OrderListItem", "Logo loaded for network #${network.id} ${network.title}")
        asyncUI {
            owner.screen.networkLogoCache.put(network.id, resource)
            adapter.notifyItemChanged(position)
        }
        // False keeps Glide's normal delivery of the drawable to the target.
        return false
    }
}
