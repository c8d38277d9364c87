/*
 * Shows one prescription as a scrollable list: a header, one row per prescription item with
 * separators between rows, and a footer. Subclasses supply the screen title and the suspend
 * loader. setupBinding, onDeferredResume and swipe-to-refresh all go through reloadData, which
 * loads the prescription in lifecycleScope and then either closes the screen with an error or
 * rebuilds the adapter data. Product rows are drawn by the presenter from the product controller,
 * which also puts products into the cart. After any cart change, onCartUpdated rebinds every row
 * so the header counter and the row controls match the new cart.
 */
package ru.talvira.app.screens.profile

import android.content.Context
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.time.ZonedDateTime

import ru.talvira.api.model.ApiPrescription
import ru.talvira.api.model.ApiPrescriptionItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.productAmount
import ru.talvira.app.databinding.ItemPrescriptionDetailsFooterBinding
import ru.talvira.app.databinding.ItemPrescriptionDetailsHeaderBinding
import ru.talvira.app.databinding.ItemPrescriptionDetailsProductBinding
import ru.talvira.app.databinding.ItemPrescriptionDetailsSeparatorBinding
import ru.talvira.app.databinding.ScreenContentListBinding
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.AProductPresenterScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.product.AProductController
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.formatPriceOrRange
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.producerInfo
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * When brief is true, the header leaves out the organization, address and creation date, and keeps
 * only the cart controls.
 */
abstract class APrescriptionDetailsScreen(
    screen: Screen = Screen.PrescriptionDetails,
    private val brief: Boolean = false
) : AProductPresenterScreen<ScreenContentListBinding>(ScreenContentListBinding::class.java, screen) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Menu

    protected abstract fun getScreenTitle(): CharSequence

    /**
     * Gives the controller this screen's cart-update, detail-screen and pre-click callbacks, and a
     * presenter that binds ProductItem rows.
     */
    override fun buildProductController(): AProductController<*, *> {
        return object : AProductController<ProductItem, AppScreen<*>>(
            this, ::updateCartData,
            ::buildProductDetailScreen,
            ::beforeProductClick
        ) {

            override fun buildPresenter(eventParams: () -> Array<Pair<String, Any>>): CommonRecyclerViewAdapter.IPresenter<*> {
                // Rows are keyed by their 1-based position, so the keys stay unique within one
                // list build.
                return CommonRecyclerViewAdapter.presenterOf<ProductItem, ItemPrescriptionDetailsProductBinding>(
                    { position }
                ) { _, _, itemData ->
                    val item = itemData.prescriptionItem
                    title.setTextFromProvider(true) {
                        getString(R.string.prescription_item_title, itemData.position, item.title)
                    }
                    // Only the first product of an item is shown in the row. Any other products
                    // are reached through the analogs button.
                    val product = item.products.firstOrNull()
                    productBlock.isVisible = product != null
                    // The cart controls are built again on every bind, from the views of the row
                    // being bound.
                    val controlController = createCartControls(this)
                    if (product != null) {
                        val productDetail = product.product
                        productBlock.setOnClickListener {
                            // Only weighted products are reported together with their position
                            if (productDetail.weightApps > 0) {
                                this@APrescriptionDetailsScreen.mediaAnalytics.trackProductClick(
                                    productDetail,
                                    itemData.position.toInt()
                                )
                            }
                            onProductTap(productDetail)
                        }
                        imageHelper.loadProductImage(productImage, productDetail)
                        productDosage.text = productDetail.getDosageInfo()
                        productProducer.setTextOrHide(producerInfo(productDetail), true)
                        productTitle.text = productDetail.title
                        multiplier.setTextFromProvider(true) {
                            // A count of 0 or 1 gives null, so a multiplier is only written for
                            // two or more units, for example "×3".
                            when (product.count) {
                                0, 1 -> null
                                else -> getString(R.string.prescription_product_multiplier, product.count)
                            }
                        }
                        val inCart = cartResponse.productAmount(productDetail.productId)
                        val price = getProductPrice(productDetail)
                        // The prescribed count is passed as the limit, so the cart controls get
                        // both the current cart amount and the prescribed maximum.
                        val limit = product.count
                        controlController.fill(inCart, productDetail, price, limit)

                        productPrice.setTextFromProvider(true) {
                            formatPriceOrRange(this, price.minPrice, price.maxPrice)
                        }
                    } else {
                        // An item with no product still fills the controls, with zero in the cart
                        // and stub placeholders for the product and price.
                        controlController.fill(0, ApiProductSummary.STUB, ApiProductSummary.STUB)
                    }
                    // The button appears only if the item has more than one product, meaning at
                    // least one analog besides the one shown.
                    buttonAnalogs.isVisible = item.products.size > 1
                    buttonAnalogs.setOnClickListener {
                        this@APrescriptionDetailsScreen.navigateTo(TargetScreen.PrescriptionAnalogs(item), null)
                    }
                }
            }

            private fun createCartControls(
                binding: ItemPrescriptionDetailsProductBinding
            ): CartControlController = CartControlController(
                binding.toCartButton, binding.cartControlBlock, binding.add, binding.remove,
                binding.productCount, binding.disabledCartButton, binding.inCartButton, binding.disabledProductCount
            )
        }
    }

    protected abstract suspend fun loadPrescription(): ApiPrescription?

    override fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails {
        return TargetScreen.ProductDetails(ScreenGroup.Orders, productId)
    }

    /**
     * position is the number shown in the row title and is also the row's adapter key.
     */
    private data class ProductItem(
        val position: Long,
        val prescriptionItem: ApiPrescriptionItem
    ) : Item

    private data class HeaderItem(
        val prescription: ApiPrescription, val brief: Boolean,
        val createdAtCityZone: ZonedDateTime
    ) : Item

    private class FooterItem : Item
    /**
     * id is the position of the product row that follows, so two separators never share a key.
     */
    private data class SeparatorItem(
        val id: Long
    ) : Item

    override fun onCartUpdated(cart: ApiUserCartResponse?, actionType: CartAction) {
        // A cart change can alter the header's in-cart total and every row's controls, so all rows
        // are rebound instead of only one.
        listAdapter.refreshAll()
    }

    /**
     * The footer and the header use the constant key 1L, which works because each appears once per
     * list.
     */
    private val listAdapter = ListRecyclerViewAdapter<Item>(
        *arrayOf(
            CommonRecyclerViewAdapter.presenterOf<FooterItem, ItemPrescriptionDetailsFooterBinding>(
                { 1L }
            ) { _, _, _ -> },
            CommonRecyclerViewAdapter.presenterOf<SeparatorItem, ItemPrescriptionDetailsSeparatorBinding>(
                { id }
            ) { _, _, _ -> },

            CommonRecyclerViewAdapter.presenterOf<HeaderItem, ItemPrescriptionDetailsHeaderBinding>(
                { 1L }
            ) { _, _, itemData ->
                val prescription = itemData.prescription
                val brief = itemData.brief
                title.setTextFromProvider(true) {
                    if (brief) null else prescription.organization
                }
                address.setTextFromProvider(true) {
                    if (brief) null else prescription.address
                }
                createdAt.setTextFromProvider(true) {
                    if (brief) null
                    else getString(
                        R.string.prescription_created_at,
                        itemData.createdAtCityZone.format(Format.dateFormatter)
                    )
                }

                // These are the ids of the products shown in the rows; items that have no product
                // are skipped.
                val userProductIds: List<Long> = prescription.items.mapNotNull {
                    it.products.firstOrNull()?.product?.productId
                }

                // The total counts only cart entries for the shown products. Example: shown
                // products 10 and 20, cart holds 10×2 and 30×1, so inCart is 2. A null cart gives
                // 0.
                val inCart = userCart?.cart?.filter {
                    it.product.productId in userProductIds
                }?.sumOf { it.count } ?: 0
                toCart.setTextFromProvider(true) {
                    formatInCartCount(inCart, this)
                }

                toCart.setOnClickListener { navigateTo(TargetScreen.Cart, null) }

                // "Buy all" is offered only when at least one product is shown and none of them is
                // in the cart yet.
                buyAll.isVisible = userProductIds.isNotEmpty() && inCart == 0
                buyAll.setOnClickListener {
                    logEvent("add all")
                    // Each item adds its shown product with the prescribed count; items without a
                    // product add nothing.
                    val items = prescription.items.mapNotNull {
                        it.products.firstOrNull()
                    }.map { it.product to it.count }
                    productController.addProductsToCart(items)
                }
            },
            productController.buildPresenter()
        )
    )

    private fun formatInCartCount(
        count: Int, context: Context
    ): CharSequence? = when (count) {
        // Zero gives null, so the toCart text is set from null when nothing from the prescription
        // is in the cart.
        0 -> null
        else -> context.resources.getQuantityString(R.plurals.products_in_cart, count, count)
    }

    override fun onDeferredResume() {
        // The loading overlay is shown before every reload that comes from a resume.
        binding.loading.root.isVisible = true
        reloadData()
    }

    private fun reloadData() {
        lifecycleScope.launch {
            val prescription = loadPrescription()
            // If the coroutine was cancelled while loading, the result is dropped and no views are
            // touched.
            if (!isActive) return@launch
            // A null result counts as a failure: the user sees an error and the screen closes with
            // BackReason.Error.
            if (prescription == null) {
                showErrorNotification()
                closeScreen(BackReason.Error)
                return@launch
            }
            showPrescription(prescription)
            // Both the overlay and the swipe spinner are cleared only on success; on failure the
            // screen closes instead.
            binding.loading.root.isVisible = false
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showPrescription(prescription: ApiPrescription) {
        listAdapter.setData(
            buildList<Item> {
                add(
                    HeaderItem(
                        prescription, brief,
                        prescription.createdAt.withZoneSameInstant(App.localData.timeZone)
                    )
                )
                val products = prescription.items
                // Example with three items: product 1, separator 2, product 2, separator 3,
                // product 3, then the footer. position is incremented before each separator, so
                // the separator and the product after it share that number.
                var position: Long = 1
                products.forEachIndexed { index, item ->
                    if (index > 0) {
                        position++
                        add(SeparatorItem(position))
                    }
                    add(ProductItem(position, item))
                }
                add(FooterItem())
            }
        )
    }

    override fun setupBinding(binding: ScreenContentListBinding, inflater: LayoutInflater) = with(binding) {
        // The toolbar padding is taken from the hosting MainUI. The cast is nullable, so a null
        // activity is passed through as null.
        toolbar.applyUiPaddingToView(activity as MainUI?)

        backButton.root.setOnClickListener { goBack() }

        contentList.adapter = listAdapter
        emptyText.text = getScreenTitle()
        swipeRefresh.setOnRefreshListener { reloadData() }
        loading.root.isVisible = true
        // The first load starts here, with the overlay already visible. onDeferredResume and swipe
        // refresh trigger the later loads.
        reloadData()
    }
}
