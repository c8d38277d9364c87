/*
 * Feeds a home screen's lists and banner blocks and reports what the user sees and taps. Five
 * recycler adapters are built as fields when the screen is created, each wrapping one of the bind
 * functions. The render methods push new lists into those adapters or into three banner
 * controllers. Bound items route taps to click handlers, which send an analytics event and then
 * navigate. The pendingRequests field carries state across scroll callbacks so that each square
 * card index is reported only once.
 */
package ru.talvira.app.screens

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemHomeScreenV2MedicalKitBinding
import ru.talvira.app.databinding.ItemHomeScreenV2SelfPromotionBlockBinding
import ru.talvira.app.databinding.ItemPartnerPartnersBlockBinding
import ru.talvira.app.databinding.ItemPressBinding
import ru.talvira.app.databinding.PageHomeScreenV2HeaderOrderBinding
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.screens.home.OrderDetails
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListHolderRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import unnamed.dpToPx
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.widgets.AdvertsBlockInListController
import ru.talvira.app.widgets.AdvertsGroupBlockInListController
import ru.talvira.app.widgets.bindTotalRating

class HomeV2Screen :
    AHomeScreen<ScreenHomeV2Binding>(),
    IOrderCountsAware,
    IRemindersAware {

    // Highest square card index already reported to analytics
    @Volatile
    private var pendingRequests: Int = -1

    /**
     * Section three feeds topAdvertsBlock, section two feeds advertsGroupBlock and section one
     * feeds advertsBlock, so the section numbers do not follow field order.
     */
    private val topAdvertsBlock = AdvertsBlockInListController(this, adaptM2305Banner = true)
    private val advertsGroupBlock = AdvertsGroupBlockInListController(this, adaptM2305Banner = true)
    private val advertsBlock = AdvertsBlockInListController(this, adaptM2305Banner = true)

    /**
     * advertsAdapter and headersAdapter come from the same builder and bind items as
     * ApiReadingLink through ItemPressBinding, but each call makes its own adapter with its own
     * data.
     */
    private val advertsAdapter = buildPressListAdapter()
    private val medicalKitsAdapter = buildMedicKitsAdapter()
    private val partnersAdapter = buildPartnerListAdapter()
    private val headersAdapter = buildPressListAdapter()
    /**
     * Holds OrderDetails built by renderOrders, not raw ApiOrderList items.
     */
    private val moreProductsAdapter = buildOrdersAdapter()

    /**
     * Marker type: renderBlocks picks its analytics event by checking each element against the
     * concrete subtypes below.
     */
    private interface Block
    private data class BannerReferralBlock(val bonusesAmount: Int) : Block { }
    private class UpdateBannerBlock : Block
    private object TalviraPromoBlock : Block
    /**
     * The source value alone decides which event renderBlocks sends for this block.
     */
    private data class HorizontalListBlock(val source: ListSource) : Block

    /**
     * onSquareCardsScrolled casts headersAdapter items to this type and sends name as the card
     * parameter.
     */
    interface Header {

        val name: String
    }

    /**
     * renderBlocks has a branch for every value, and the Promotions branch sends no event.
     */
    private enum class ListSource {

        Headers,
        UsefulProducts,
        CanBeUsefulProducts,
        MedicalKits,
        Partners,
        Promotions,
        PressList,
        OrderedProducts,
        SeasonalProducts,
    }

    /**
     * The hint text comes from the cart state and is resolved with the search input's own context.
     */
    private fun applyCartContext(binding: ScreenHomeV2Binding, state: CartContextState) {

        binding.textSubtitle.text = state.locationTitle
        binding.searchInput.hint = state.getText(
            binding.searchInput.context,
            CartContextState.TextType.SearchHint)
    }

    private fun bindSelfPromotion(binding: ItemHomeScreenV2SelfPromotionBlockBinding, adapter: CommonRecyclerViewAdapter<Any>, index: Int, item: TalviraPromoBlock) {


    }

    /**
     * The transforms run in the order given, so the image is cropped to the view first and the 16
     * dp corners are then rounded on that cropped result.
     */
    private fun bindMedicalKit(
        binding: ItemHomeScreenV2MedicalKitBinding,
        adapter: CommonRecyclerViewAdapter<Any>,
        index: Int,
        item: ApiKitSummary
    ) {

        imageHelper.loadUrl(
            binding.kitImage,
            item.image,
            0,
            0,
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(dpToPx(16))
            ))

        imageHelper.loadImage(
            binding.medicalKitIcon,
            item.icon,
            0)

        binding.titleText.text = item.title
        // Passes the screen and the tapped view to the handler, which tracks the kit title and
        // opens the kit.
        binding.root.setOnClickListener { onMedicalKitClick(this, item, it) }
    }

    private fun bindPartner(
        binding: ItemPartnerPartnersBlockBinding,
        adapter: CommonRecyclerViewAdapter<Any>,
        index: Int,
        item: ApiPartnerSummary
    ) {

        imageHelper.loadImage(
            binding.image,
            item.image,
            0,
            0)

        binding.root.setOnClickListener { onPartnerClick(this, item, it) }
        // Only the total rating is shown on the partner card.
        binding.rating.bindTotalRating(item.rating.totalRating)
    }

    /**
     * Binds one order card, and the timeline and action views are never shown together. If
     * warningText is null or "", the timeline is visible and the action is gone. If warningText is
     * "Pay now", the timeline is gone and the action shows that text. The action also gets an end
     * arrow only when withArrow is true.
     */
    private fun bindOrder(
        binding: PageHomeScreenV2HeaderOrderBinding,
        adapter: CommonRecyclerViewAdapter<Any>,
        index: Int,
        item: OrderDetails
    ) {

        val order = item.order

        imageHelper.loadImage(
            binding.productImage,
            item.productImageUrl,
            R.drawable.ic_product_placeholder,
            R.drawable.ic_product_placeholder
        )

        binding.productCount.setTextOrHide(item.moreProductsInfo, true)
        binding.titleView.text = item.statusText

        val visibleTimeline = item.warningText.isNullOrEmpty()
        binding.orderTimeline.visibility = if (visibleTimeline) View.VISIBLE else View.GONE
        binding.orderTimeline.text = item.timelineText

        binding.action.visibility = if (visibleTimeline) View.GONE else View.VISIBLE
        binding.action.text = item.warningText
        binding.action.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (item.withArrow) R.drawable.ic_arrow_end else 0, 0)

        // There are four fixed thumb slots. getOrNull gives null past the end of the list, so with
        // two thumbs, slots 3 and 4 are hidden.
        bindProgressThumb(binding.orderProgressThumb1, item.progressThumbs.getOrNull(0))
        bindProgressThumb(binding.orderProgressThumb2, item.progressThumbs.getOrNull(1))
        bindProgressThumb(binding.orderProgressThumb3, item.progressThumbs.getOrNull(2))
        bindProgressThumb(binding.orderProgressThumb4, item.progressThumbs.getOrNull(3))
        binding.iconFirst.setImageDrawable(item.progressLine)

        // The tap handler receives the wrapped ApiOrderList, not the OrderDetails built from it.
        binding.root.setOnClickListener { onOrderClick(this, order, it) }
    }

    /**
     * A null drawable hides the view. Animation is started on the drawable itself and on each
     * layer of a LayerDrawable that is Animatable, so a layer list with animated parts animates
     * too. This runs again on every rebind.
     */
    private fun bindProgressThumb(view: ImageView, drawable: Drawable?) {

        view.visibility = if (drawable != null) View.VISIBLE else View.GONE
        view.setImageDrawable(drawable)
        (drawable as? Animatable)?.start()
        (drawable as? LayerDrawable)?.let { layers ->
            for (index in 0 until layers.numberOfLayers) {
                (layers.getDrawable(index) as? Animatable)?.start()
            }
        }
    }

    private fun buildPressListAdapter(): ListRecyclerViewAdapter<Any> {

        // Inside the lambda, this is the item binding, so the screen has to be passed explicitly
        // as this@HomeV2Screen.
        return ListRecyclerViewAdapter(
            ListHolderRecyclerViewAdapter.simple<ApiReadingLink, ItemPressBinding> { adapter, i, link ->
                bindPressItem(this@HomeV2Screen, this, adapter, i, link)
            }
        )
    }

    private fun buildMedicKitsAdapter(): ListRecyclerViewAdapter<Any> {

        return ListRecyclerViewAdapter(
            ListHolderRecyclerViewAdapter.simple<ApiKitSummary, ItemHomeScreenV2MedicalKitBinding>(
                { medicKitIdOf(this) }
            ) { adapter, i, item ->
                bindMedicalKit(this, adapter, i, item)
            }
        )
    }

    private fun buildPartnerListAdapter(): ListRecyclerViewAdapter<Any> {

        return ListRecyclerViewAdapter(
            ListHolderRecyclerViewAdapter.simple<ApiPartnerSummary, ItemPartnerPartnersBlockBinding> { adapter, i, item ->
                bindPartner(this, adapter, i, item)
            }
        )
    }

    private fun buildOrdersAdapter(): ListRecyclerViewAdapter<Any> {
        // The key for each card is the orderId of the order it wraps.
        return ListRecyclerViewAdapter(
            ListHolderRecyclerViewAdapter.simple<OrderDetails, PageHomeScreenV2HeaderOrderBinding>(
                { order.orderId }
            ) { adapter, i, itemData ->
                bindOrder(this, adapter, i, itemData)
            }
        )
    }

    private suspend fun showAnnouncement(announcement: AnnounceV2BottomSheet.Announcement) {

        showAnnouncePopup(announcement)
    }

    /**
     * Sends one view event for each element, so two blocks of the same kind send two events. A
     * Block of any other subtype sends nothing.
     */
    private fun renderBlocks(elements: List<Block>) {

        for (element in elements) {
            if (element is HorizontalListBlock) {
                when (element.source) {
                    ListSource.Headers -> {
                        trackEvent("block square cards view")

                    }
                    ListSource.PressList -> {
                        trackEvent("block source view")

                    }
                    ListSource.Promotions -> {

                    }
                    ListSource.Partners -> {
                        trackEvent("block partners view")

                    }
                    ListSource.MedicalKits -> {
                        trackEvent("block kit view")

                    }
                    ListSource.CanBeUsefulProducts -> {
                        trackEvent("block mightneeding view")

                    }
                    ListSource.UsefulProducts -> {
                        trackEvent("block usefulproducts view")

                    }
                    ListSource.SeasonalProducts -> {
                        trackEvent("block seasonal view")

                    }
                    ListSource.OrderedProducts -> {
                        trackEvent("block orderedproducts view")

                    }
                }
            } else if (element is BannerReferralBlock) {
                trackEvent("block Share promocode view")

            } else if (element is UpdateBannerBlock) {
                trackEvent("block update_banner view")

            } else if (element is TalviraPromoBlock) {
                trackEvent("block talvira_info view")

            }
        }
    }

    /**
     * pendingRequests is not reset here. If new headers are set after index 5 was reported, cards
     * at indices 0 to 5 of the new list are not reported again.
     */
    private fun renderSectionFour(elements: List<Header>) {

        headersAdapter.setData(elements)
    }

    private fun onPartnerClick(
        screen: HomeV2Screen,
        item: ApiPartnerSummary,
        view: View
    ) {

        // The partner title is sent as the name parameter before navigation, so the event is
        // logged even if navigation fails.
        screen.trackEventWithParams("Partner tap", "name" to item.title)
        screen.navigateTo(TargetScreen.PartnerDetails(item.partnerId))
    }

    private fun onPrimaryActionClick(
        screen: HomeV2Screen,
        view: View
    ) {

        screen.navigateTo(TargetScreen.HomeSelectLocation())
    }

    /**
     * The event parameters come from Event.orderParam for the whole order, while navigation needs
     * only orderId.
     */
    private fun onOrderClick(
        screen: HomeV2Screen,
        item: ApiOrderList,
        view: View
    ) {

        screen.trackEventWithParams(
            "Order details tap",
            Event.orderParam(item)
        )
        screen.navigateTo(TargetScreen.OrderDetail(item.orderId))
    }

    private fun onSecondaryActionClick(
        screen: HomeV2Screen,
        view: View
    ) {

        screen.navigateTo(TargetScreen.forShowSerciesId())
    }

    private fun onMedicalKitClick(
        screen: HomeV2Screen,
        item: ApiKitSummary,
        view: View
    ) {

        screen.trackEventWithParams("Kit tap", "name" to item.title)
        screen.navigateTo(TargetScreen.MedicalKit(item))
    }

    /**
     * Only scrolls of headersAdapter are handled, and any other adapter falls through the when.
     * The reported range ends at lastItem, not lastVisibleItem. Because the stored index starts at
     * -1, a first call with lastItem 2 reports indices 0, 1 and 2.
     */
    private fun onSquareCardsScrolled(
        adapter: CommonRecyclerViewAdapter<Any>,
        lastVisibleItem: Int,
        lastItem: Int
    ) {

        when (adapter) {
            headersAdapter -> {
                val max = pendingRequests
                // Cards are reported only when the list reaches past the stored index. With 3
                // stored and lastItem 6, the cards at indices 4 through 6 are sent and 6 is
                // stored. A later call with 5 sends nothing. Every item in headersAdapter must
                // implement Header, or the cast throws.
                if (max < lastItem) {
                    // The new high mark is stored before the loop sends any events.
                    pendingRequests = lastItem
                    for (i in (max + 1)..lastItem) {
                        trackEventWithParams(
                            "square cards view",
                            "card" to (headersAdapter.items[i] as Header).name
                        )
                    }
                }
            }
        }
    }

    private fun renderSectionSix(elements: List<ApiPartnerSummary>) {

        partnersAdapter.setData(elements)
    }

    private fun renderSectionFive(elements: List<ApiKitSummary>) {

        medicalKitsAdapter.setData(elements)
    }

    /**
     * Each order becomes an OrderDetails built with requireContext() and the view model's
     * orderDetailsConfig, and the adapter's whole list is replaced at once.
     */
    private fun renderOrders(orders: List<ApiOrderList>) {

        moreProductsAdapter.setData(orders.map { order ->
            OrderDetails.create(requireContext(), order, viewModel.orderDetailsConfig)
        })
    }

    private fun renderAdvertsList(elements: List<Any>) {

        advertsAdapter.setData(elements)
    }

    /**
     * Serves as the kit key for medicalKitsAdapter in buildMedicKitsAdapter.
     */
    private fun medicKitIdOf(item: ApiKitSummary): Long {

        return item.id
    }

    /**
     * TalviraPromoBlock is an object, so one fixed id covers every occurrence.
     */
    private fun talviraPromoId(item: TalviraPromoBlock): Long {

        return 1
    }

    private fun renderSectionThree(elements: List<Any>) {

        topAdvertsBlock.setBanners(elements)
    }

    /**
     * Section two takes banner groups rather than single banners, unlike sections one and three.
     */
    private fun renderSectionTwo(elements: List<Any>) {

        advertsGroupBlock.setBannerGroups(elements)
    }

    private fun renderSectionOne(elements: List<Any>) {

        advertsBlock.setBanners(elements)
    }

    companion object
}
