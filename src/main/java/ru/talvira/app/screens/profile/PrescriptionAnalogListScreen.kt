/*
 * Shows the products of one prescription item as a list made of a header with the prescription
 * title, product rows with separator rows between them, and a footer. The item has to be set
 * through withPrescriptionItem or restored from the saved bundle before onResume runs; if it is
 * still null, the screen hides the loading state and goes back. Product rows are bound by an
 * anonymous product controller that fills the cart controls from the current cart response and the
 * product price. Each resume rebuilds the rows from the prescription, and each cart update rebinds
 * all of them through refreshAll.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ru.talvira.api.model.ApiPrescriptionItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.productAmount
import ru.talvira.app.databinding.ItemPrescriptionDetailsFooterBinding
import ru.talvira.app.databinding.ItemPrescriptionDetailsProductBinding
import ru.talvira.app.databinding.ItemPrescriptionDetailsSeparatorBinding
import ru.talvira.app.databinding.ItemPrescriptionHeaderBinding
import ru.talvira.app.databinding.ScreenContentListBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.AProductPresenterScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.product.AProductController
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.formatPriceOrRange
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.producerInfo
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide

class PrescriptionAnalogListScreen : AProductPresenterScreen<ScreenContentListBinding>(
    ScreenContentListBinding::class.java,
    Screen.PrescriptionAnalogList
) {

    /**
     * Stays null until withPrescriptionItem or restoreState sets it, and onResume treats null as
     * having nothing to show.
     */
    private var prescriptionItem: ApiPrescriptionItem? = null

    override val botMenuItem: BotMenuItem = BotMenuItem.Menu

    /**
     * buildAdapter runs during construction and calls productController.buildPresenter at that
     * point.
     */
    private val adapter: ListRecyclerViewAdapter<Item> = buildAdapter()

    override fun restoreState(args: Bundle) {
        super.restoreState(args)
        // Overwrites the field only when the bundle yields an item, so a missing key keeps any
        // value set earlier through withPrescriptionItem.
        args.getObjectFromBundleByClass("PrescriptionItem", ApiPrescriptionItem::class.java)?.let { prescriptionItem = it }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        // Stored under the same key that restoreState reads; when the item is null, the returned
        // bundle is empty.
        prescriptionItem?.let { bundle.putObjectToBundle("PrescriptionItem", it) }
        return bundle
    }

    override fun buildProductController(): AProductController<*, *> =
        object : AProductController<ProductItem, AppScreen<*>>(
            this@PrescriptionAnalogListScreen,
            ::updateCartData,
            ::buildProductDetailScreen,
            ::beforeProductClick
        ) {
            // The row id is the ProductItem position, so products get ids 0, 1, 2 and so on in
            // prescription order.
            override fun buildPresenter(eventParams: () -> Array<Pair<String, Any>>): CommonRecyclerViewAdapter.IPresenter<*> =
                CommonRecyclerViewAdapter.presenterOf<ProductItem, ItemPrescriptionDetailsProductBinding>(
                    { position },
                    { _, _, itemData -> bindProduct(this@PrescriptionAnalogListScreen, itemData) }
                )

            private fun ItemPrescriptionDetailsProductBinding.bindProduct(
                screen: PrescriptionAnalogListScreen,
                item: ProductItem
            ) {

                val cartControl = buildCartControls()

                title.visibility = View.GONE

                val summary = item.product
                productCard.setOnClickListener {
                    onAnalogsClick(summary, screen, item, it)
                }

                imageHelper.loadProductImage(productImage, summary)

                productDosage.text = summary.getDosageInfo()
                productProducer.setTextOrHide(producerInfo(summary), true)
                productTitle.text = summary.title

                // A multiplier is produced only for amounts other than 0 and 1: amount 3 formats
                // product_multiplier with 3, while amount 1 passes null to the provider.
                multiplier.setTextFromProvider(true) {
                    if (item.amount != 0 && item.amount != 1) getString(R.string.product_multiplier, item.amount) else null
                }

                // Reads the count from the current cartResponse, which is why refreshing the
                // adapter after a cart change shows updated counts.
                val productCount = cartResponse.productAmount(summary.productId)
                val price = getProductPrice(summary)

                // The prescribed amount is passed alongside the cart count, so the controls know
                // both the count in the cart and the count the prescription asks for.
                cartControl.fill(productCount, summary, price, item.amount)

                productPrice.setTextFromProvider {
                    formatPriceOrRange(this, price.minPrice, price.maxPrice)
                }

                buttonAnalogs.visibility = View.GONE
            }

            private fun onAnalogsClick(
                summary: ApiProductSummary,
                it: PrescriptionAnalogListScreen,
                item: ProductItem,
                view: View
            ) {
                // Only products with a positive weightApps are reported to mediaAnalytics, using
                // the row position as the list index, while logProductTap runs for every tap.
                if (summary.weightApps > 0) {
                    it.mediaAnalytics.trackProductClick(summary, item.position.toInt())
                }
                logProductTap(summary)
            }

            private fun ItemPrescriptionDetailsProductBinding.buildCartControls() =
                CartControlController(
                    toCartButton,
                    cartControlBlock,
                    add,
                    remove,
                    productCount,
                    disabledCartButton,
                    inCartButton,
                    disabledProductCount
                )
        }

    override fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails =
        TargetScreen.ProductDetails(ScreenGroup.Orders, productId)

    override fun onCartUpdated(info: ApiUserCartResponse?, action: CartAction) {
        adapter.refreshAll()
    }

    override fun setupBinding(binding: ScreenContentListBinding, inflater: LayoutInflater) = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        backButton.root.setOnClickListener { goBack() }
        contentList.adapter = adapter
        // Reads the field at binding time, so the text is null if no item has been set yet.
        emptyText.text = prescriptionItem?.title
        // Pull-to-refresh is switched off because the rows come only from the prescription item
        // held by this screen.
        swipeRefresh.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // The local copy lets the mutable property be smart-cast to non-null for the call below.
        val prescriptionItem = prescriptionItem
        if (prescriptionItem != null) {
            updateItems(prescriptionItem)
        } else {
            hideLoading()
            goBack()
        }
    }

    /**
     * Returns the screen itself so that a caller can configure it and navigate in one expression.
     */
    fun withPrescriptionItem(prescriptionItem: ApiPrescriptionItem): AppScreen<*> {
        this.prescriptionItem = prescriptionItem
        return this
    }

    /**
     * One presenter per row type: the footer and header use the fixed id 1L, and each separator
     * uses its own index.
     */
    private fun buildAdapter(): ListRecyclerViewAdapter<Item> = ListRecyclerViewAdapter<Item>(
        CommonRecyclerViewAdapter.presenterOf<FooterItem, ItemPrescriptionDetailsFooterBinding>(
            { 1L },
            { _, _, _ -> }
        ),
        CommonRecyclerViewAdapter.presenterOf<SeparatorItem, ItemPrescriptionDetailsSeparatorBinding>(
            { id },
            { _, _, _ -> }
        ),
        CommonRecyclerViewAdapter.presenterOf<HeaderItem, ItemPrescriptionHeaderBinding>(
            { 1L },
            { _, _, itemData -> title.text = itemData.prescriptionSummary.title }
        ),
        productController.buildPresenter()
    )

    private fun updateItems(prescriptionItem: ApiPrescriptionItem) {
        // For products A, B and C this builds Header, Product(0, A), Separator(1), Product(1, B),
        // Separator(2), Product(2, C), Footer. With no products the list is just Header and
        // Footer.
        val items = mutableListOf<Item>(HeaderItem(prescriptionItem))

        val iterator = prescriptionItem.products.iterator()

        if (iterator.hasNext()) {
            iterator.next().also {
                items.add(ProductItem(0, it.product, it.count))
            }
            var index = 1L

            while (iterator.hasNext()) {
                items.add(SeparatorItem(index))
                iterator.next().also {
                    items.add(ProductItem(index, it.product, it.count))
                }
                index += 1
            }
        }

        items.add(FooterItem())

        adapter.setData(items)
    }

    private data class HeaderItem(val prescriptionSummary: ApiPrescriptionItem) : Item

    /**
     * position serves both as the row id and as the index sent to analytics.
     */
    private data class ProductItem(val position: Long, val product: ApiProductSummary, val amount: Int) : Item

    private data class SeparatorItem(val id: Long) : Item

    /**
     * A plain class rather than a data class, so two footers compare equal only when they are the
     * same instance.
     */
    private class FooterItem : Item
}
