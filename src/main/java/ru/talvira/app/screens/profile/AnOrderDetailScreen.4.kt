package ru.talvira.app.screens.profile

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCourierInfo
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyNetwork
import ru.talvira.api.model.ApiProductOrder
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemCommonsInfoBlockBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockCourierInfoBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockDeliveryAddressBinding
import ru.talvira.app.databinding.ItemOrderDetailBlockPharmacyDeliveryInfoBinding
import ru.talvira.app.databinding.ItemOrderInfoLineBinding
import ru.talvira.app.databinding.ItemOrderProductItemBinding
import ru.talvira.app.databinding.OnboardingNewFavoritesInOrderDetailsBinding
import ru.talvira.app.databinding.ScreenOrderDetailBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.Item
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.ui.OnboardingPane
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.getOffsetFromParent
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.withLabel
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.widgets.copyTextWithNotification

abstract class AnOrderDetailScreen : AnOrderProcessingScreen<ScreenOrderDetailBinding>() {
  companion object {
    /**
     * Every CourierInfoItem gets the same id, 1.
     */
    private fun CourierInfoItem.getCourierInfoId() = 1L

    private fun ItemOrderDetailBlockCourierInfoBinding.bindCourierInfo(adapter: CommonRecyclerViewAdapter, position: Int, itemData: CourierInfoItem) {
      itemData.courier.run {
        secondText.text = deliveryIntervalFrom
      }
    }

    private fun DeliveryAddressItem.getDeliveryAddressId() = 1L

    private fun ItemOrderDetailBlockDeliveryAddressBinding.bindDeliveryAddress(adapter: CommonRecyclerViewAdapter, position: Int, itemData: DeliveryAddressItem) {
      val info = itemData.deliveryInfo
      // listOfNotNull drops missing parts, and the rest are joined with ", ". For example, an
      // address plus only a labelled flat gives "address, flat".
      deliveryAddress.setTextFromContext { ctx ->
        listOfNotNull(
          info.address,
          info.flat.withLabel(ctx, R.string.v),
          info.entrance.withLabel(ctx, R.string.u),
          info.intercom.withLabel(ctx, R.string.x),
          info.floor.withLabel(ctx, R.string.w)
        ).joinToString()
      }
      comment.setTextOrHide(info.comment, true)
    }

    /**
     * The id comes from the icon resource, so two info blocks with the same icon share an id.
     */
    private fun InfoBlockItem.getInfoBlockId() = iconResId.toLong()

    private fun ItemCommonsInfoBlockBinding.bindInfoBlock(adapter: CommonRecyclerViewAdapter, position: Int, itemData: InfoBlockItem) {
      text.text = itemData.text
      text.setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.iconResId, 0, 0, 0)
    }

    private fun CallInfoBlock.getCallInfoBlockId() = 1L

    private fun isPharmacyInfoItem(it: Item) = it is PharmacyInfoItem

    private fun DeliveryProviderInfoItem.getNetworkId() = provider.id

    /**
     * The id comes from the text's hash, so rows with equal text5 get the same id.
     */
    private fun InfoLineItem.getInfoLineId() = text5.hashCode().toLong()

    private fun productIdText(it: ApiProductOrder): CharSequence = it.productId.toString()

    private fun ItemOrderDetailBlockPharmacyDeliveryInfoBinding.bindPharmacyDeliveryInfo(screen: AnOrderDetailScreen, adapter: CommonRecyclerViewAdapter, position: Int, itemData: DeliveryProviderInfoItem) {
      val network = itemData.provider
      val partner = itemData.partner
      // The same drawable serves as both placeholder and error image.
      screen.imageHelper().loadUrl(pharmacyLogo, network.image, R.drawable.k1, R.drawable.k1,
        RequestOptions()
          .downsample(DownsampleStrategy.d)
          .j0(RoundedCorners(10.dp)))

      pharmacyTitle.setTextFromContext { formatPharmacyTitle(network, it) }
      // The partner line is always hidden on this screen.
      pharmacyPartner.setTextOrHide(null, true)
      infoText.setTextOrHide(itemData.infoText, true)

      firstText.setOnClickListener { onPartnerRulesClick(screen, partner) }
    }

    private fun ItemOrderInfoLineBinding.bindInfoLine(screen: AnOrderDetailScreen, adapter: CommonRecyclerViewAdapter, position: Int, itemData: InfoLineItem) {
      valueText.text = itemData.title
      valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(itemData.iconResId, 0, 0, 0)
      hintText.text = itemData.text5
      // The notice block is hidden when the notice is null or empty. Its label text is still
      // assigned.
      infoBlock.isVisible = !itemData.noticeText.isNullOrEmpty()
      labelText.text = itemData.noticeText
      iconImage.setOnClickListener { onInfoBlockClick(screen) }
    }

    private fun onOrderNumberClick(screen: AnOrderDetailScreen, order: ApiOrder) {
      screen.reportEventWithParams(
        "order number tap",
        "network" to order.partner?.title,
        "region" to screen.appState().currentCity()?.title)
      // Surrounding whitespace is trimmed before copying.
      screen
        .copyTextWithNotification(
          order.displayOrderId.trim(), R.string.N2, R.string.v9)
    }

    private fun onRemoveItemClick(screen: AnOrderDetailScreen, adapter: CommonRecyclerViewAdapter, position: Int, view: View) {
      screen.showConfirmDialog(
        R.string.S3, 0, R.string.T3, R.string.Q3) {
        adapter
          .removeItemAt(screen, position)
      }
    }

    private fun onPartnerRulesClick(screen: AnOrderDetailScreen, partner: ApiPartner) {
      screen.navigateTo(
        TargetScreen.PartnerDetails(
          partner.partnerId,
          PartnerDetailsScreen.Anchor.PartnerRules))
    }

    private fun formatPharmacyTitle(network: ApiPharmacyNetwork, ctx: Context): CharSequence {
      return ctx.getString(R.string.wb, network.title)
    }

    @Suppress("UNCHECKED_CAST")
    private fun CommonRecyclerViewAdapter.removeItemAt(
      screen: AnOrderDetailScreen,
      position: Int,
    ) {
      // Unchecked cast: the adapter must be a ListHolderRecyclerViewAdapter<Item>, or this throws
      // ClassCastException.
      val listAdapter = this as ListHolderRecyclerViewAdapter<Item>
      // Builds a new list without the given index. An out-of-range position leaves the data
      // unchanged.
      listAdapter.data = listAdapter.data
        .filterIndexed { index, _ -> index != position }
      // The row is removed locally first, then the order update runs as a background task.
      screen.launchTask { screen.updateOrder() }
    }

    private fun onInfoBlockClick(screen: AnOrderDetailScreen) {
      screen.hideInfoNote()
    }

    private fun onOnboardingClose(screen: AnOrderDetailScreen, onClose: (() -> Unit)?) {
      // onClose runs only while the app state is active, so the follow-up step is skipped
      // otherwise.
      if (screen.appState().isActive()) onClose?.invoke()
    }

    private fun onPharmacyInfoClick(screen: AnOrderDetailScreen, pharmacy: ApiPharmacy, view: View) {
      screen.reportEventWithParams(
        "additional information",
        "network_id" to pharmacy.pharmacyNetworkId,
        screen.eventContext().defaultParam())
      screen.buildPharmacyMenu(pharmacy)
    }
  }

  private enum class OnboardingShowType {
    NotShow,
    Show,
    TemporaryHide
  }

  private data class DeliveryAddressItem(val deliveryInfo: ApiDeliveryInfo) : Item

  private data class CourierInfoItem(val courier: ApiOrderCourierInfo) : Item

  private data class InfoBlockItem(val iconResId: Int, val text: CharSequence) : Item

  private var onboardingPane: OnboardingPane? = null

  private var expirationVisible = false

  private val mainAdapter: ListHolderRecyclerViewAdapter<Item>

  private fun showRemoveOrderDialog() {
    reportEvent("delete")
    showConfirmDialog(
      R.string.R9, R.string.Q9, R.string.Jc) { removeOrder() }
  }

  private fun removeOrder() {
    launchJob {
      finish()
    }
  }

  private fun TextView.bindOrderNumber(order: ApiOrder) {
    // An order id containing this word, in any letter case, is treated as not yet assigned. Its
    // icon is tinted with colour 0, which is fully transparent, and tapping does nothing.
    if (order.displayOrderId.contains("скоро", true)) {
      TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(0))
      isClickable = false
    } else {
      val iconTint = ContextCompat.getColorStateList(context, R.color.h)
      TextViewCompat.setCompoundDrawableTintList(this, iconTint)
      setOnClickListener { onOrderNumberClick(this@AnOrderDetailScreen, order) }
    }
  }

  private fun showFavoritesOnboardingIfNeeded(showOnboardingStatus: OnboardingShowType, onShow: (() -> Unit)? = null, onClose: (() -> Unit)? = null): Boolean {
    when (showOnboardingStatus) {
      OnboardingShowType.Show -> {
        // indexOfFirst gives -1 when no pharmacy row exists, and takeIf turns that into an early
        // false.
        val pharmacyInfoItemIndex = mainAdapter.indexOfFirst { isPharmacyInfoItem(it) }
          .takeIf { it >= 0 } ?: return false

        val item = mainAdapter[pharmacyInfoItemIndex] as? PharmacyInfoItem ?: return false
        val pharmacy = item.pharmacy

        // A pane is already showing, so only onShow runs and no second pane is created. This still
        // counts as shown.
        if (onboardingPane != null) {
          onShow?.invoke()
          return true
        }

        val linearLayoutManager = requireBinding().recyclerView.layoutManager as? LinearLayoutManager ?: return false
        // The pharmacy row must be on screen with enough room below it for the onboarding
        val targetView = (pharmacyInfoItemIndex.takeIf { linearLayoutManager.findFirstVisibleItemPosition() <= it && it <= linearLayoutManager.findLastVisibleItemPosition() }
          ?.let(linearLayoutManager::findViewByPosition)
          ?.takeIf { requireBinding().recyclerView.height - it.top >= 112.dp })
          ?: return false

        // Vertical position of the pharmacy row inside the root view, pushed 6dp lower, so the
        // onboarding lines up just under the row's top edge.
        val offsetY = requireBinding().root.getOffsetFromParent(targetView).y + 6.dp

        // onShow runs before the pane is created. The close callback runs later, from the pane
        // itself.
        onShow?.invoke()
        onboardingPane = mainUi()?.showOnboarding(OnboardingNewFavoritesInOrderDetailsBinding::class.java,
          { onOnboardingClose(this, onClose) }) { onboarding ->
          bindOnboarding(offsetY, this@AnOrderDetailScreen, pharmacy, this, onboarding)
        }
        return true
      }

      // Nothing is shown, but both callbacks still run at once so callers finish their flow. The
      // result is false.
      OnboardingShowType.NotShow -> {
        onShow?.invoke()
        onClose?.invoke()
      }

      // Returns false without running either callback, so the caller's flow stays paused.
      OnboardingShowType.TemporaryHide -> return false
    }

    return false
  }

  private fun buildProductListAdapter(
    showPrice: Boolean = true,
    countGet: (ApiProductOrder) -> Int = { quantityOf(it) },
  ): ListRecyclerViewAdapter<ApiProductOrder> {
    // Products are keyed by productIdOf, which gives the adapter a stable id per product.
    return ListRecyclerViewAdapter.simple<ApiProductOrder, ItemOrderProductItemBinding>({ productIdOf(this) }) { adapter, position, product ->
      bindProductItem(countGet, showPrice, this@AnOrderDetailScreen, this, adapter, position, product)
    }
  }
}
