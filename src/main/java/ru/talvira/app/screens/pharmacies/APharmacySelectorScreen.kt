/*
 * Base for screens that list pharmacies offering the user's cart, where a row can be expanded to
 * show its products and a pharmacy can be picked. Subclasses supply the request items, maxItems,
 * product warnings and analog replacement; the helpers here bind one row's actions, its product
 * list, its reservation status and its select buttons. expandedPharmacies decides which rows are
 * open, analogsByPharmacy caches loaded analogs per pharmacy, and analogJobs holds their loads,
 * which onPause cancels. The companion restarts the map reload through AMapScreen and flattens
 * list items with their prices into entries.
 */
package ru.talvira.app.screens.pharmacies

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiCartAnalogProduct
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiMapByListItem
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiMapPharmacyPrice
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyNetwork
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.logic.navigation.ActionParams
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.recyclerview.CustomDividerItemDecoration
import unnamed.ActionItemBinder
import unnamed.AnalogReplaceCallback
import unnamed.AnalogsLoader
import ru.talvira.app.App
import unnamed.CallbackActionLambda
import unnamed.CardBinding2
import unnamed.CartElement
import unnamed.ItemBinder
import ru.talvira.app.databinding.ItemCommonButtonBinding as ItemPharmacyActionBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockButtonBlockBinding as ItemPharmacySelectBinding
import unnamed.CartRef
import unnamed.PharmacyPriceElement
import unnamed.ApiPlacemarkOrder as PharmacyListKind
import unnamed.PharmacyToggle
import unnamed.PriceActionLambda
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.spannedHtml
import unnamed.setTextOrHide
import kotlinx.coroutines.launch
import ru.talvira.app.R

abstract class APharmacySelectorScreen<T : ViewBinding>(
    val multiSelect: Boolean,
    tab: ScreenGroup
) : AnUserLocationTrackScreen<T>(tab) {

    /**
     * Written only by the second select button, just before its callback runs; bindPharmacyItems
     * reads expandedPharmacies instead of this.
     */
    var selectedPharmacyKey: CartRef? = null
    /**
     * Keys of pharmacies whose product list is open; a set, so each pharmacy is open at most once.
     */
    val expandedPharmacies = HashSet<CartRef>()

    /**
     * At most one analog-loading job per pharmacy key; onPause cancels them but leaves the entries
     * in the map.
     */
    val analogJobs = HashMap<CartRef, Job>()
    /**
     * Per pharmacy, analogs keyed by product id; buildCartEntries looks each cart product up here.
     */
    val analogsByPharmacy = HashMap<CartRef, Map<Long, ApiCartAnalogItem>>()

    /**
     * The cart's item total, used as plural quantity in bindReservationStatus and in the in-cart
     * count text of reloadPharmacies.
     */
    abstract val maxItems: Int

    override fun onPause() {
        super.onPause()
        analogJobs.values.forEach { it.cancel() }
    }

    abstract fun getWarningFor(productId: Long): ApiProductSummary?

    fun bindPharmacyActions(
        view: RecyclerView,
        isPaging: Boolean,
        hasWrongPrice: Boolean,
        price: Float,
        pharmacyId: Long?,
        actionParams: ActionParams?,
        block: (Any?) -> Unit
    ) {
        val actions = ArrayList<Any>()

        // Actions appear in the order added: the wrong-price action, then the paging one, then the
        // price one.
        if (App.features.enableQuickActions && hasWrongPrice) {
            actions.add(CallbackActionLambda(7, block))
        }

        if (isPaging) {
            actions.add(CallbackActionLambda(0, block))
        }

        // The price action needs both a positive price and a known pharmacy id.
        if (price > 0f && pharmacyId != null) {
            actions.add(PriceActionLambda(price, this, pharmacyId, actionParams, 2))
        }

        // With no actions the list is hidden and its previous adapter and decorations are left
        // untouched.
        view.visibility = if (actions.isNotEmpty()) View.VISIBLE else View.GONE
        if (actions.isNotEmpty()) {
            view.adapter = ListRecyclerViewAdapter(
                actions,
                CommonRecyclerViewAdapter.presenterOf<Any, ItemPharmacyActionBinding> { adapter, pos, item ->
                    ActionItemBinder(5).invoke(this, adapter, pos, item)
                }
            )
            // Drop decorations left over from a previous bind
            while (view.itemDecorationCount > 0) {
                view.removeItemDecorationAt(0)
            }
            val decoration = CustomDividerItemDecoration(1)
            decoration.setDivider(view.context, R.drawable.pharmacy_selector_divider)
            view.addItemDecoration(decoration)
        }
    }

    fun bindPharmacyItems(
        selectable: Boolean,
        pharmacy: ApiPharmacy,
        network: ApiPharmacyNetwork?,
        content: View,
        rvItems: RecyclerView,
        selector: ImageView,
        pharmacyId: CartRef,
        cartItems: List<ApiMapCartItem>,
        availableAnalogs: List<ApiCartAnalogItem>,
        listKind: PharmacyListKind,
        position: Int,
        callback: () -> Unit
    ): PharmacyToggle {
        // Expanded state comes from expandedPharmacies, not from selectedPharmacyKey.
        val isSelected = expandedPharmacies.contains(pharmacyId)
        val analogs = analogsByPharmacy[pharmacyId]

        content.visibility = if (isSelected) View.VISIBLE else View.GONE

        val withoutNetwork = network == null
        // Entries follow the order of getRequestItems, not of cartItems.
        val items = buildCartEntries(cartItems, analogs)

        val binder = ItemBinder(0, this, callback, withoutNetwork)
        val adapter = ListRecyclerViewAdapter(
            items,
            CommonRecyclerViewAdapter.presenterOf<CartElement, CardBinding2>({ cartItem.productId }) { adapter, pos, item ->
                binder.invoke(this, adapter, pos, item)
            }
        )

        // Scroll gestures over the product list go to the outer list instead of being consumed
        // here.
        rvItems.isNestedScrollingEnabled = false
        rvItems.adapter = adapter
        // Recycled rows are bound again, so old dividers are removed first to keep exactly one.
        while (rvItems.itemDecorationCount > 0) {
            rvItems.removeItemDecorationAt(0)
        }
        val decoration = CustomDividerItemDecoration(1)
        decoration.setDivider(rvItems.context, R.drawable.pharmacy_selector_item_divider)
        rvItems.addItemDecoration(decoration)

        // The selector is turned 180 degrees and tinted while the row is expanded.
        selector.rotation = if (isSelected) 180f else 0f
        selector.imageTintList = selector.context.getColorStateList(
            if (isSelected) R.color.pharmacy_icon_selected else R.color.text_on_accent
        )

        // Built for every row but run here only for an expanded one; the returned toggle also gets
        // it.
        val loadAnalogs = AnalogsLoader(analogs, this, pharmacyId, availableAnalogs, adapter, cartItems, listKind, position)
        if (isSelected) {
            loadAnalogs.invoke()
        }

        // The toggle receives the opposite of the current expanded state.
        return PharmacyToggle(
            this,
            pharmacyId,
            !isSelected,
            listKind,
            position,
            selectable,
            pharmacy,
            network,
            loadAnalogs
        )
    }

    fun bindReservationStatus(
        view: TextView,
        isPartiallyReserved: Boolean,
        prevReservedCount: Int,
        hasProblems: Boolean
    ) {
        // The plural is chosen by maxItems; e.g. maxItems 5 and prevReservedCount 3 pass 3 and 5
        // as format arguments.
        if (isPartiallyReserved) {
            view.setTextColor(view.context.getColor(R.color.map_pin_partial))
            view.text = view.resources.getQuantityString(R.plurals.pharmacy_partly_in_stock, maxItems, prevReservedCount, maxItems)
        } else {
            view.setTextColor(view.context.getColor(R.color.pharmacy_selector_status))
            view.setText(if (hasProblems) R.string.pharmacy_selector_status_problems else R.string.pharmacy_selector_status_ok)
        }
    }

    fun bindSelectButtons(
        binding: ItemPharmacySelectBinding,
        isSelected: Boolean,
        totalPrice: Float,
        totalOldPrice: Float,
        buttonText: String?,
        pharmacyId: CartRef,
        listKind: PharmacyListKind,
        callback: (Any?) -> Unit
    ) {
        val itemOne = binding.firstText
        val itemTwo = binding.secondText

        // Only an exact zero total marks the pharmacy as unavailable; the first button is shown
        // disabled and the second hidden.
        if (totalPrice == 0f) {
            itemOne.setText(R.string.pharmacy_item_not_available)
            itemOne.visibility = View.VISIBLE
            itemOne.isEnabled = false
            itemTwo.visibility = View.GONE
            return
        }

        // A selected pharmacy shows a single enabled button whose text is the HTML from
        // buttonText.
        if (isSelected) {
            itemOne.text = buttonText?.spannedHtml()
            itemOne.visibility = View.VISIBLE
            itemOne.isEnabled = true
            // The button stays disabled while the selection runs, so repeated taps queue nothing.
            itemOne.setOnClickListener {
                itemOne.isEnabled = false
                launchScope().launch {
                    callback(pharmacyId)
                    itemOne.isEnabled = true
                }
            }
            itemTwo.visibility = View.GONE
            return
        }

        // An unselected pharmacy shows only the second button, labelled with totalOldPrice
        // formatted as a number.
        itemOne.visibility = View.GONE
        itemTwo.text = getString(R.string.pharmacy_selector_old_price, Format.formatNumber(totalOldPrice, false))
        itemTwo.visibility = View.VISIBLE
        // Picks this pharmacy of the [listKind] list.
        itemTwo.setOnClickListener {
            selectedPharmacyKey = pharmacyId
            callback(pharmacyId)
        }
    }

    fun showReplaceSuggestion(
        isReplacement: Boolean,
        cartItem: ApiMapCartItem,
        analog: ApiCartAnalogItem,
        callback: () -> Unit
    ) {
        // Without a warning summary for the product, neither the event nor the sheet happens.
        val productSummary = getWarningFor(cartItem.productId) ?: return

        trackEvent(
            "view analog",
            listOf(
                Pair("source_product", cartItem.productId),
                Pair("product_id", analog.analog?.product?.productId)
            )
        )

        showBottomSheet(
            ReplaceSuggestionBottomSheet(
                isReplacement,
                productSummary,
                cartItem,
                analog,
                AnalogReplaceCallback(this, cartItem, analog, callback)
            )
        )
    }

    fun buildCartEntries(
        cartItems: List<ApiMapCartItem>,
        analogs: Map<Long, ApiCartAnalogItem>?
    ): ArrayList<CartElement> {
        // Each request item yields exactly one entry, whether or not this pharmacy offers the
        // product.
        val requestItems = getRequestItems()

        // Products missing from the pharmacy offer get an empty placeholder
        val fakeEmpty = requestItems.map { requestItem ->
            cartItems.find {
                requestItem.productId == it.productId
            } ?: ApiMapCartItem(requestItem.productId, 0, 0f, 0f, false, null)
        }

        // A null analog map, or no analog for the product id, leaves the entry's analog null.
        return ArrayList(fakeEmpty.map { CartElement(it, analogs?.get(it.productId)) })
    }

    abstract fun getRequestItems(): List<ApiCartRequestItem>
    abstract suspend fun replaceWithAnalog(productId: Long, analog: ApiCartAnalogProduct): Boolean

    companion object {
        @JvmStatic
        fun reloadPharmacies(
            screen: APharmacySelectorScreen<*>,
            force: Boolean = false,
            refresh: Boolean = false,
            onComplete: () -> Unit = {}
        ) {
            // Any screen that is not an AMapScreen fails this cast with ClassCastException.
            val mapScreen = screen as AMapScreen
            val view = mapScreen.binding.productAmount
            // The in-cart text shows maxItems before the reload starts.
            view.setTextOrHide(view.context.getString(R.string.in_cart_count, mapScreen.maxItems), false)

            // Cancel a reload that is still running before starting a new one
            val job = mapScreen.reloadJob
            if (job != null && job.isActive) {
                job.cancel()
            }
            // Kept on the screen so the next call can cancel it; onComplete runs in the same
            // coroutine after refreshMap returns.
            mapScreen.reloadJob = mapScreen.launchScope().launch {
                // force moves the camera as well; a refresh leaves the empty-state panel as it is.
                AMapScreen.refreshMap(mapScreen, force) { refresh }
                onComplete()
            }
        }

        @JvmStatic
        fun buildPharmacyEntries(
            items: List<ApiMapByListItem>,
            prices: Map<Long, ApiMapPharmacyPrice>
        ): ArrayList<PharmacyPriceElement> {
            val entries = ArrayList<PharmacyPriceElement>()
            for (item in items) {
                // Every item id must have a price in the map, or this throws NullPointerException.
                val price = prices[item.id]!!
                // A pickup item gives exactly one entry with no extended pickup.
                if (item.deliveryType == "pickup") {
                    entries.add(PharmacyPriceElement(price, null, item))
                    continue
                }
                // Other items give one entry per extended pickup whose network id equals
                // extendedPickupId: none, one or several; e.g. two matching pickups give two
                // entries sharing the same price and item.
                val extendedPickups = price.extendedPickups
                if (extendedPickups != null) {
                    for (pickup in extendedPickups) {
                        if (pickup.network.id == item.extendedPickupId) {
                            entries.add(PharmacyPriceElement(price, pickup, item))
                        }
                    }
                }
            }
            return entries
        }
    }
}
