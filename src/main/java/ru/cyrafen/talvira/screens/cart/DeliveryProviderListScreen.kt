/*
 * Lists the delivery providers that can fulfil a cart and sends the user on to the first
 * confirmation step for the chosen one. The cart comes from with() before the screen opens, or
 * from the JSON string that saveState wrote. Each resume fetches providers asynchronously. On the
 * first load a single provider skips the list entirely; otherwise the providers fill a
 * RecyclerView. Opening also trims the parent back stack from the earliest provider list screen
 * onward.
 */
package ru.cyrafen.talvira.screens.cart

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.DeliveryInfo
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.screens.AScreen
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.updateTypeface
import java.util.ArrayList

class DeliveryProviderListScreen : AppScreen() {

    private val TAG = "DPLS"

    /**
     * Lets the single-provider shortcut fire only once. Both branches clear it, so returning here
     * later shows the list instead of forwarding again.
     */
    private var firstOpen = true
    /**
     * Must be set through with() or restoreState before onResume runs setupList, or the lateinit
     * access throws.
     */
    private lateinit var cart: List<Cart>

    override fun onOpen(navigation: AScreen.Navigation, view: View?) {
        super.onOpen(navigation, view)

        // Release and drop the first provider list screen in the back stack and every screen after it
        val iterator = parent?.backStack?.iterator()
        if (iterator != null) {
            // Becomes true at the first provider list screen found, so that screen and every entry
            // after it is released, detached and removed. For example, a stack of [A, List, B]
            // becomes [A].
            var found = false
            while (iterator.hasNext()) {
                val screen = iterator.next()
                if (screen is DeliveryProviderListScreen) {
                    found = true
                }

                if (found) {
                    screen.onRelease()
                    screen.parent = null
                    iterator.remove()
                }
            }
        }
        parent?.backStack?.forEach { }
    }

    fun with(cart: List<Cart>): DeliveryProviderListScreen {
        this.cart = cart
        return this
    }

    override fun createView(): View {
        return requireActivity().inflate(R.layout.screen_list_providers).apply {
            childOnClickListener(R.id.back_button) { goBack() }
        }
    }

    override fun restoreState(bundle: Bundle) {
        // Reads back the JSON string that saveState stored under the same "Cart" key.
        val json = bundle.getString("Cart")
        val type = object : TypeToken<List<Cart>>() {}.type
        cart = Gson().fromJson(json, type)
    }

    override fun saveState(): Bundle? {
        return Bundle().also {
            val json = Gson().toJson(cart)
            it.putSerializable("Cart", json)
        }
    }

    override fun onResume() {
        super.onResume()

        setupList(view)
    }

    private fun setupList(view: View?) = asyncUI {
        // Sends the server only product id and count per cart line, so three cart lines become
        // three ShortCart entries. A null result throws at the !! operator.
        val deliveries = App.data.getDeliveryList(cart.map { ShortCart(it.product.productId, it.count) }.toList()).await()!!

        // Exactly one provider on the first load goes straight to confirmation, and the list is
        // never built.
        if (firstOpen && deliveries.size == 1) {
            firstOpen = false

            goTo(DeliveryConfirmStep1Screen().with(cart, deliveries.first()), true)
            return@asyncUI
        } else {
            firstOpen = false
            view?.findViewById<RecyclerView>(R.id.content)?.apply {
                adapter = setupAdapter(deliveries)
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }
        }

    }

    private fun setupAdapter(pharm: ArrayList<DeliveryInfo>): SimpleRecyclerViewAdapter<DeliveryInfo> {
        return SimpleRecyclerViewAdapter (
            pharm,
            R.layout.item_delivery_provider_list,
            null
        ) { adapter, itemView, itemPos, itemData ->
            val provider = itemData.provider

            itemView.findViewById<TextView>(R.id.provider_title)?.text = provider.title
            itemView.findViewById<ImageView>(R.id.delivery_network_logo)?.apply {
                if (!TextUtils.isEmpty(provider.image))
                    Glide.with(this.context)
                        .load(Uri.parse(provider.image))
                        .apply(RequestOptions.circleCropTransform())
                        .into(this)
                else
                    this.setImageResource(R.drawable.ic_logo_grey)
            }

            itemView.findViewById<TextView>(R.id.delivery_price)?.apply {
                this.text = formatPrice(this.context, itemData.price)
                this.updateTypeface()
            }

            // Gives null when the provider has no delivery types.
            val minDeliveryTypePrice = itemData.deliveryTypes.types.map { it.price }.minOrNull()
            itemView.findViewById<TextView>(R.id.delivery_price_addon)
                ?.apply {
                    // The "from" label shows only for a positive cheapest type. For example, types
                    // priced 150 and 300 show the label from 150, while 150 and 0 hide it.
                    // INVISIBLE keeps the row layout's space.
                    if (minDeliveryTypePrice != null && minDeliveryTypePrice != 0F) {
                        this.visibility = View.VISIBLE
                        this.text = formatPrice(this.context, minDeliveryTypePrice, R.string.cart_delivery_price_from)
                        this.updateTypeface()
                    } else {
                        this.visibility = View.INVISIBLE
                    }
                }

            itemView.childOnClickListener(R.id.select_delivery) {
                // Passes the whole cart together with the provider the user tapped.
                goTo(DeliveryConfirmStep1Screen().with(cart, itemData))
            }
        }
    }

}
