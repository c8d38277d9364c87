/*
 * Holds a prescription screen's state in LiveData and turns a prescription plus the cart into a
 * flat display list. Construction subscribes to the app-wide cart and cart-context flows through
 * PrescriptionUpdateCollector, corrects the title, then has the loader start a load with
 * PrescriptionLoadCall(this, null, 1). buildPrescriptionState maps each prescription item to an
 * entry with cart prices and offers, and posts header, entries, dividers and footer to
 * selectionState.
 */
package unnamed

import android.os.Bundle

import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiPrescription
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceSource
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams
import androidx.lifecycle.MutableLiveData

abstract class PrescriptionScreenBase(
    params: ScreenParams,
    bundle: Bundle,
    val cartEnabled: Boolean,
) : Navigator(params as EventActionParams) {

    @Volatile
    var prescription: ApiPrescription? = null

    val bundleState = ScreenArguments(bundle)
    val itemsState = MutableLiveData(InitialState)
    /**
     * Starts empty; buildPrescriptionState replaces the whole list.
     */
    val selectionState = MutableLiveData(emptyList<PrescriptionListItem>())
    /**
     * Starts at the same text the default defaultTitle returns, so init posts nothing unless a
     * subclass overrides it.
     */
    val titleState = MutableLiveData(Text.res(2131953261))

    /**
     * Subclasses perform the load the call describes; init hands PrescriptionLoadCall(this, null,
     * 1) to the loader.
     */
    abstract fun load(request: PrescriptionLoadCall): Any?

    open fun defaultTitle(): Text = Text.res(2131953261)

    init {
        CommonExtensions.collectIn(
            (AppGraph.component() as AppComponent).cartFlow,
            brb.a(this),
            PrescriptionUpdateCollector(this, 0),
        )
        CommonExtensions.collectIn(
            (AppGraph.component() as AppComponent).cartContextFlow,
            brb.a(this),
            PrescriptionUpdateCollector(this, 1),
        )
        // postValue applies later on the main thread, so the current value is compared first and
        // the post is skipped when it already matches.
        val currentTitle = titleState.getValue()
        // Called from this base init, so an override runs before the subclass's own properties are
        // initialized.
        val title = defaultTitle()
        if (currentTitle != title) {
            titleState.postValue(title)
        }
        loader.value.load(ScreenAction(this, 8), false, PrescriptionLoadCall(this, null, 1))
    }

    companion object {

        /**
         * Both defaults read the app graph at call time, so a caller may pass its own snapshot to
         * use one consistent cart state.
         */
        @JvmStatic
        fun buildPrescriptionState(
            state: PrescriptionScreenBase,
            prescription: ApiPrescription,
            productState: CartState = (AppGraph.component() as AppComponent).cartState(),
            cartContext: CartContextState = (AppGraph.component() as AppComponent).cartContext(),
        ) {
            // One product per item, the first, with items that have none left out.
            val productItems = prescription.items
                .mapNotNull { it.products.firstOrNull() }
            // Sums countOf(0, id) over those products; counts 2 and 0 give 2, and a sum of 0 means
            // no header text.
            val notAvailableCount = productItems.sumOf { productState.countOf(0, it.product.productId) }
            val notAvailableText = notAvailableCount.takeIf { it != 0 }?.let {
                Text.plural(2131820546, it, it)
            }
            val itemsState = prescription.items.mapIndexed { index, item ->
                val position = index + 1L
                when {
                    item.products.isEmpty() -> PrescriptionEmptyPositionItem(
                        position,
                        Text.res(2131952231, position, item.title),
                    )
                    else -> {
                        val productItem = item.products.first()
                        // Counts 0 and 1 give no text; any other count, such as 3, is formatted
                        // into one.
                        val notAvailableProductText = productItem.count
                            .let {
                                when (it) {
                                    0, 1 -> null
                                    else -> Text.res(2131953118, it)
                                }
                            }
                        // A target for alternatives exists only when the item lists two or more
                        // products; the empty case was handled above.
                        val alternative = item.products
                            .size
                            .let {
                                when (it) {
                                    0, 1 -> null
                                    else -> TargetScreen.PrescriptionAnalogs(item)
                                }
                            }
                        val product = ProductMappers.toProductInfo(productItem.product)
                        // A missing entry yields null and the product's own price is used; an
                        // entry of another type makes the cast throw.
                        val cartPrice: PriceSource? = productState.prices[product.id] as CartItemPrice?
                        val selectionText = Text.res(2131952231, position, item.title)
                        val selectionPrice = cartPrice?.priceInfo() ?: product.priceInfo()
                        PrescriptionProductItem(
                            position,
                            selectionText,
                            product,
                            notAvailableProductText,
                            alternative,
                            selectionPrice,
                            CartOffers.offerFor(
                                productState,
                                cartContext,
                                product.id,
                                cartPrice ?: product,
                                productItem.count,
                            ),
                        )
                    }
                }
            }
            // Cart request items are built only when the sum above is 0, one per entry whose offer
            // is AddableOffer, using that offer's count.
            val prescribedProductsList = if (notAvailableCount == 0) {
                itemsState
                    .filterIsInstance<PrescriptionProductItem>()
                    .mapNotNull {
                        when (val price = it.offer) {
                            is AddableOffer -> ApiCartRequestItem(it.product.id, price.count)
                            else -> null
                        }
                    }
            } else {
                emptyList()
            }
            // The order is the header, then each item followed by a divider numbered index + 1.
            // Two items give header, item1, divider1, item2, footer. With no items the footer
            // follows the header.
            val selectionState = buildList<PrescriptionListItem> {
                add(
                    PrescriptionHeaderItem(
                        prescription,
                        state.cartEnabled,
                        prescription.createdAt.withZoneSameInstant((AppGraph.component() as AppComponent).zoneId()),
                        notAvailableText,
                        prescribedProductsList,
                    )
                )
                itemsState.forEachIndexed { index, item ->
                    addAll(listOf(item, PrescriptionDividerItem(index + 1L)))
                }
                // The trailing divider gives way to the footer.
                if (itemsState.isEmpty()) add(PrescriptionFooterItem) else set(lastIndex, PrescriptionFooterItem)
            }
            // postValue allows calls from any thread; observers get the list later on the main
            // thread, and only the last of several quick posts.
            state.selectionState.postValue(selectionState)
        }
    }
}
