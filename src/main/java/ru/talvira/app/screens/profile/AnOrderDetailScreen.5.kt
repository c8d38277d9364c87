package ru.talvira.app.screens.profile

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.app.R
import ru.talvira.app.api.cardFormat
import ru.talvira.app.databinding.ItemOrderDetailBlockLoyaltyCardBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockProductListBinding
import ru.talvira.app.databinding.ItemOrderProductItemBinding
import ru.talvira.app.databinding.OnboardingNewFavoritesInOrderDetailsBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.OnboardingPane
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.getProducerCountry
import ru.talvira.app.utils.requestInsetsWhenAttached
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.TrackVisibleItems
import ru.talvira.app.utils.recyclerview.CustomDividerItemDecoration
import ru.talvira.app.widgets.renderCardBarcode

abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {

    private var expirationVisible = false
    private var hasLoadedOnce = false
    private var order: ApiOrder? = null
    private val actionsEnabled: Boolean
    private val screenState: MutableLiveData<ScreenState>
    private val mainAdapter: ListHolderRecyclerViewAdapter
    private val changedProductsAdapter: ListRecyclerViewAdapter
    private val visibleItemsTracker: TrackVisibleItems

    private data class LoyaltyCardBlockItem(
        val loyaltyCard: ApiDiscountCard
    ) : Item

    private enum class OnboardingShowType { NotShow, Show, TemporaryHide }

    private fun bindOnboarding(
        inset: Int,
        pharmacy: ApiPharmacy,
        binding: OnboardingNewFavoritesInOrderDetailsBinding,
        onboarding: OnboardingPane
    ) {
        // Keep the highlighted button aligned with the screen while the pane pads itself for system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, barsInsets.top, v.paddingRight, barsInsets.bottom)
            binding.pharmacyFavoriteButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The root is padded by the status bar height, so the margin subtracts it to keep
                // the button at `inset` pixels from the screen top. For example, with inset 120
                // and a bar of 24, padding 24 plus margin 96 gives 120.
                topMargin = inset - barsInsets.top
            }
            insets
        }
        // The listener is registered before insets are requested, so the first dispatch already
        // reaches it.
        binding.root.requestInsetsWhenAttached()
        // Every way of closing the pane marks the onboarding as shown, closes it, and clears its
        // status. The status is cleared only when the state is OrderInfo; any other state is left
        // untouched.
        binding.image.setOnClickListener {
            preferences().setOrderFavoritesOnboardingShown(true)
            onboarding.close()
            (screenState.value as? ScreenState.OrderInfo)?.let { state ->
                screenState.value = state.copy(showOnboardingStatus = OnboardingShowType.NotShow)
            }
        }
        binding.title.setOnClickListener {
            preferences().setOrderFavoritesOnboardingShown(true)
            onboarding.close()
            (screenState.value as? ScreenState.OrderInfo)?.let { state ->
                screenState.value = state.copy(showOnboardingStatus = OnboardingShowType.NotShow)
            }
        }
        binding.pharmacyFavoriteButton.setOnClickListener {
            preferences().setOrderFavoritesOnboardingShown(true)
            // Only this exit also adds the pharmacy to favorites, and it does so before the pane
            // closes.
            requestFavoriteChange(pharmacy, true)
            onboarding.close()
            (screenState.value as? ScreenState.OrderInfo)?.let { state ->
                screenState.value = state.copy(showOnboardingStatus = OnboardingShowType.NotShow)
            }
        }
        // This is the margin before any insets arrive. The listener above replaces it with `inset`
        // minus the top bar height.
        binding.pharmacyFavoriteButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = inset }
    }

    // The screen holds a single loyalty card block, so its id is constant
    private fun loyaltyCardItemId(item: LoyaltyCardBlockItem): Long = 1L

    /**
     * A non-null updated count overrides the originally ordered count.
     */
    private fun actualCount(product: ApiProductOrder): Int = product.updatedCount ?: product.count

    private fun productItemId(product: ApiProductOrder): Long = product.productId

    private fun productsListItemId(item: ProductsListBlockItem): Long = item.id

    private fun productIdText(product: ApiProductOrder): CharSequence = product.productId.toString()

    private fun bindLoyaltyCardItem(
        screen: AnOrderDetailScreen,
        binding: ItemOrderDetailBlockLoyaltyCardBinding,
        adapter: CommonRecyclerViewAdapter,
        i: Int,
        item: LoyaltyCardBlockItem
    ) {
        val loyaltyCard = item.loyaltyCard
        binding.root.setOnClickListener {
            screen.openScreen(TargetScreen.LoyaltyCardBarcode(loyaltyCard))
        }
        binding.firstText.text = loyaltyCard.code
        val cardFormat = loyaltyCard.cardFormat
        val qRCode = cardFormat == CardFormat.QRCode
        // One bitmap is rendered and set on both images, and the card format decides which one is
        // visible.
        val renderedCodeImage = screen.renderCardBarcode(loyaltyCard, false)
        binding.barcodeImage.setImageBitmap(renderedCodeImage)
        binding.barcodeImage.visibility = if (qRCode) View.GONE else View.VISIBLE
        binding.qrcodeImage.setImageBitmap(renderedCodeImage)
        binding.qrcodeImage.visibility = if (qRCode) View.VISIBLE else View.GONE
        // The warning row is shown only when the warning text is not blank.
        binding.loyaltyCardWarning.visibility =
            if (!loyaltyCard.warning.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.fourthText.text = loyaltyCard.warning
    }

    private fun bindProductsListBlock(
        binding: ItemOrderDetailBlockProductListBinding,
        adapter: CommonRecyclerViewAdapter,
        i: Int,
        item: ProductsListBlockItem
    ) {
        val amount: Int
        val summary = item.summary
        // Without a summary the whole totals area and the product count are hidden. `amount` is
        // assigned and read only in the other branch.
        if (summary == null) {
            binding.summaryBlock.visibility = View.GONE
            binding.orderProductsCount.visibility = View.GONE
        } else {
            binding.summaryBlock.visibility = View.VISIBLE
            // A null, zero or negative delivery or discount counts as absent.
            val hasDelivery = summary.delivery?.let { it > 0f } == true
            val hasDiscount = summary.discount?.let { it > 0f } == true
            binding.deliveryPrice.text = summary.delivery?.let { Format.formatMoney(it) }
            // The discount is shown negated, so a discount of 150 is formatted as -150.
            binding.discountPrice.text = summary.discount?.let { Format.formatMoney(-it) }
            binding.deliveryBlock.visibility = if (hasDelivery) View.VISIBLE else View.GONE
            binding.discountBlock.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            // The subtotal row and separator appear only when a delivery or discount separates the
            // subtotal from the total.
            binding.productAmountBlock.visibility = if (hasDelivery || hasDiscount) View.VISIBLE else View.GONE
            binding.summarySeparator.visibility = if (hasDelivery || hasDiscount) View.VISIBLE else View.GONE
            amount = summary.productsAmount
            // The subtotal texts are set only when the row is visible.
            if (hasDelivery || hasDiscount) {
                binding.productAmountTitle.setTextFromProvider { c -> productsAmountTitle(amount, c) }
                binding.productAmountPrice.text = Format.formatMoney(summary.productsSum)
            }
            binding.totalPrice.text = Format.formatMoney(summary.totalAmount)
            binding.totalPriceOld.setTextFromProvider(true) { c ->
                oldTotalPriceText(summary, c)
            }
            binding.orderProductsCount.setTextFromProvider(true) { c ->
                productsCountText(summary, amount, c)
            }
        }
        val reminderBanner = binding.reminderBanner
        val reminderBannerOnClick = item.reminderBannerOnClick
        reminderBanner.visibility = if (reminderBannerOnClick != null) View.VISIBLE else View.GONE
        if (reminderBannerOnClick != null) {
            reminderBanner.setOnClickListener {
                reminderBannerOnClick()
            }
        }
        binding.productsList.apply {
            // The product list sits inside an outer list, so its own nested scrolling is turned
            // off.
            isNestedScrollingEnabled = false
            // The adapter is reassigned only when it differs, because rebinding the same one would
            // reset the inner list.
            if (this.adapter != item.productsAdapter) this.adapter = item.productsAdapter
            // The divider is added once, since every rebind would otherwise stack another one.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    CustomDividerItemDecoration(
                        DividerItemDecoration.VERTICAL
                    ).apply { setDivider(binding.productsList.context, R.drawable.W2) }
                )
            }
        }
    }

    private fun bindProductItem(
        quantity: (ApiProductOrder) -> Number,
        oldRpil: Boolean,
        screen: AnOrderDetailScreen,
        binding: ItemOrderProductItemBinding,
        adapter: CommonRecyclerViewAdapter,
        i: Int,
        item: ApiProductOrder
    ) {
        // The quantity is truncated to an Int, so 2.5 becomes 2.
        val actualQuantity = quantity(item).toInt()
        val quantityTextId = if (oldRpil) {
            R.string.x9
        } else {
            R.string.w9
        }
        binding.root.setOnClickListener {
            screen.reportEvent(
                "product tap",
                "product_id" to item.productId,
                "favorite_pharmacies" to item.isInFavoritePharmacy
            )
            screen.openScreen(TargetScreen.ProductDetails(ScreenGroup.Orders, item.productId))
        }
        binding.quantityText.run {
            // An expiration date takes priority over the low-stock note. The low-stock note shows
            // only after the first load has finished, and in any other case the label is hidden.
            when {
                screen.expirationVisible && !item.expirationDate.isNullOrBlank() -> {
                    setText(screen.getString(R.string.fb, item.expirationDate))
                    val color = context.getColor(R.color.C)
                    setTextColor(color)
                    // Background and padding are cleared, and the icon is tinted with the same
                    // color as the text.
                    setBackgroundResource(0)
                    setPadding(0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                    isVisible = true
                    setOnClickListener {
                        showTooltip(screen.getString(R.string.gb))
                    }
                }
                screen.hasLoadedOnce && item.isLowQuantity -> {
                    setText(R.string.p7)
                    val color = context.getColor(R.color.C)
                    setTextColor(color)
                    setBackgroundResource(0)
                    setPadding(0)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.P2, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                    isVisible = true
                    // The tooltip depends on whether the order has an extended pickup.
                    if (screen.order?.extendedPickup == null) {
                        setOnClickListener { screen.showLowStockTooltip(this) }
                    } else {
                        setOnClickListener { screen.showExtendedPickupTooltip(this) }
                    }
                }
                else -> {
                    isVisible = false
                }
            }
        }
        screen.imageHelper().loadProductImage(binding.productImage, item)
        // Non-blank descriptors are joined with ", ", so "10 mg", "" and "30 pcs" become "10 mg,
        // 30 pcs".
        binding.priceText.text = listOf(
            item.dose,
            item.dosageFormSize,
            item.dosage,
            item.dfc,
            item.packDosage,
            item.amountText,
        ).filter {
            it.isNotBlank()
        }.joinToString()
        binding.noteText.text = item.title
        binding.productProducer.setTextOrHide(getProducerCountry(item), true)
        binding.productPrice.setTextFromProvider(true) { c ->
            formatUpdatedPrice(oldRpil, item, c)
        }
        binding.productPriceOld.setTextFromProvider(true) { c ->
            formatOldPriceText(oldRpil, item, actualQuantity, quantityTextId, c)
        }
        binding.productAmount.setTextFromProvider(true) { c ->
            formatCountText(actualQuantity, oldRpil, quantityTextId, c)
        }
        binding.labelBinding.root.isVisible = item.hasRecipe
    }

    private fun buildPharmacyMenu(pharmacy: ApiPharmacy) {
        val items = mutableListOf<MenuItem>()
        // Call entries are added only for non-blank numbers. The route entry is always present,
        // and the report entry is added only when actions are enabled.
        if (!pharmacy.phone.isNullOrBlank()) {
            items += MenuItem(
                R.drawable.h2,
                subtitle = pharmacy.phone,
                title = getString(R.string.ya)
            ) {
                callPharmacy(pharmacy)
            }
        }
        if (!pharmacy.phoneExtended.isNullOrBlank()) {
            items += MenuItem(
                R.drawable.h2,
                subtitle = pharmacy.phoneExtended,
                title = getString(R.string.ya)
            ) {
                callPharmacyExtended(pharmacy)
            }
        }
        items += MenuItem(
            R.drawable.q1,
            title = getString(R.string.T5)
        ) {
            openRouteToPharmacy(pharmacy)
        }
        if (actionsEnabled) {
            items += MenuItem(
                R.drawable.g1,
                title = getString(R.string.Z7)
            ) {
                reportInvalidPharmacy(pharmacy)
            }
        }
        showMenu(items)
    }

}
