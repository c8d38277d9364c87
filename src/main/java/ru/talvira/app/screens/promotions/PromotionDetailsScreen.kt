/*
 * Shows one promotion's header above a product list that the controller loads, filters and sorts
 * under baseFilter. The promotion is fetched separately into the promotion field. bindPromotion
 * writes it into the toolbar title and into a header that setupBinding inflates into the filter
 * container. onStart hands the controller its filter views. onResume then either reloads the list
 * or fetches a still-missing promotion, and a reload fetches that promotion through
 * onBeforeReload. Only the controller's state goes through saveState and restoreState, so after
 * recreation the promotion is fetched again.
 */
package ru.talvira.app.screens.promotions

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiPromotion
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.LayoutToolbarHeaderPromotionDetailsBinding
import ru.talvira.app.databinding.ScreenPromotionDetailsBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.AProductListScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.catalog.ProductListController
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.parseHtml
import ru.talvira.app.utils.shareUrl
import ru.talvira.app.utils.siteUrl
import unnamed.BaseScreenFragment

/**
 * One promotion: its picture, partner, dates and description over the promotion's products, with
 * filters and sorting. The promotion comes from the "promotionId" argument.
 */
class PromotionDetailsScreen : AProductListScreen<ScreenPromotionDetailsBinding>(
    ScreenPromotionDetailsBinding::class.java,
    Screen.PromotionDetails,
    ScreenGroup.Home
) {
    override val botMenuItem: BotMenuItem get() = BotMenuItem.Home

    /**
     * With no arguments, or no such key, this is 0.
     */
    private val promotionId get() = arguments?.getLong("promotionId") ?: 0L

    /**
     * Stays null until a fetch succeeds. It outlives the view, so a rebuilt view is filled without
     * a new request. While it is null, sharing does nothing.
     */
    private var promotion: ApiPromotion? = null

    /**
     * Set in setupBinding and read by bindPromotion, so binding is only done while a view exists.
     */
    private lateinit var headerBinding: LayoutToolbarHeaderPromotionDetailsBinding

    /** Every search on this screen is limited to this promotion and the current city. */
    private fun baseFilter() = ApiProductSearch(cityId = App.localData.cityId, promotionId = promotionId)

    /**
     * Created on first use by restoreState, onStart or onResume, and kept for the fragment's
     * lifetime, so list state survives view rebuilds.
     */
    private val productListController by lazy {
        // Rows that are not ProductItem get a null id. baseFilter is passed as a reference, so
        // each load reads the current city.
        object : ProductListController<Item>(
            this@PromotionDetailsScreen, ProductListAdapter, { (it as? ProductItem)?.product?.productId },
            this@PromotionDetailsScreen::baseFilter,
            SortOption.DefaultForSearchResults
        ) {
            override fun createItem(product: ApiProductSummary): Item = ProductItem(product)

            // A pull-to-refresh after a failed load brings the promotion's header too.
            override fun onBeforeReload() {
                if (promotion == null) loadPromotion()
            }
        }
    }

    /**
     * Returns the screen itself for chaining, e.g. PromotionDetailsScreen().withPromotionId(42).
     */
    fun withPromotionId(promotionId: Long) = apply {
        putArgs("promotionId" to promotionId)
    }

    /**
     * Another promotion's page counts as another screen.
     */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean =
        other is PromotionDetailsScreen && other.promotionId == promotionId

    override fun buildProductDetailScreen(productId: Long) = TargetScreen.ProductDetails(ScreenGroup.Home, productId)

    override fun setupBinding(binding: ScreenPromotionDetailsBinding, inflater: LayoutInflater) {
        binding.appBarLayout.applyUiPaddingToView(activity as MainUI?)
        binding.toolbarBackButton.root.setOnClickListener { goBack() }
        binding.toolbarShareButton.root.setOnClickListener { sharePromotion() }
        // The promotion's header scrolls away with the list, above the filter and sort bar.
        headerBinding = LayoutToolbarHeaderPromotionDetailsBinding
            .inflate(inflater, binding.productListFilters.container, true)
        // A rebuilt view is filled from the already loaded promotion without a request.
        promotion?.let { bindPromotion(binding, it) }
    }

    override fun onStart() {
        super.onStart()
        productListController.bindViews(binding.productListFilters)
    }

    override fun onResume() {
        super.onResume()
        // When the controller starts no load, a missing promotion is still fetched, so the header
        // fills in when the user returns.
        if (productListController.canStartLoad()) productListController.reloadData()
        else if (promotion == null) loadPromotion()
    }

    /** Loads the promotion's details; a failed load shows the error and leaves the list as it is. */
    private fun loadPromotion() {
        lifecycleScope.launch {
            val loaded = App.rpc.getPromotion(promotionId)
            if (loaded == null) {
                (activity as MainUI?)?.showErrorToast()
                return@launch
            }
            promotion = loaded
            // The request may end after the view is gone. In that case the kept promotion is bound
            // by the next setupBinding.
            if (view != null) bindPromotion(binding, loaded)
        }
    }

    private fun bindPromotion(binding: ScreenPromotionDetailsBinding, promotion: ApiPromotion) {
        // The toolbar shows the short title, falling back to the full title when that is null.
        binding.titleText.text = promotion.titleShort ?: promotion.title
        headerBinding.title.text = promotion.title
        headerBinding.subtitle.text = getString(R.string.promotion_dates, promotion.startDate, promotion.endDate)
        headerBinding.caption.text = promotion.description.parseHtml()
        App.imageHelper.loadImage(headerBinding.image, promotion.image)
        App.imageHelper.loadImage(headerBinding.icon, promotion.partner.image)
    }

    /** Shares the promotion's site page, the address the app's link handling opens again. */
    private fun sharePromotion() {
        val promotion = promotion ?: return
        logEvent("share")
        // Alias "spring-sale" with id 42 gives the path "/promotions/spring-sale-42".
        activity?.let { shareUrl(it, siteUrl("/promotions/${promotion.alias}-${promotion.promotionId}")) }
    }

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        productListController.restoreState(state)
    }

    /**
     * The promotion is not saved, so onResume fetches it again after restore.
     */
    override fun saveState(): Bundle = Bundle().also { productListController.saveState(it) }

    override fun getScreenParams(source: Boolean): Map<String, Any> = mapOf("promotion_id" to promotionId)
}
