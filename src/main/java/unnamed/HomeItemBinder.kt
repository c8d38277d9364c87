/*
 * Fills in one home screen row from its view binding and data item, acting as a four-argument
 * function. The index fixed at construction picks one branch. Each branch casts the binding and
 * item to fixed types, so a mismatched pair throws ClassCastException. Branches load images
 * through imageLoader, set texts, and attach click listeners that carry the screen, the item and a
 * numeric tag. The pager and horizontal list branches reuse adapters owned by HomeScreen and only
 * rewire callbacks when the view's adapter differs, so rebinding a recycled view does not stack
 * them.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.app.R
import ru.talvira.app.screens.home.HomeScreen

/**
 * Binds one kind of home screen item; [index] selects which kind.
 */
class HomeItemBinder(
    val screen: HomeScreen,
    val index: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * holder and position are never read, and the result is always Unit.
     */
    override fun invoke(rawBinding: Any?, holder: Any?, position: Any?, rawItem: Any?): Any? {
        when (index) {
            0 -> {
                val binding = rawBinding as PartnerInfoBannerBinding
                val partner = rawItem as ApiPartnerSummary
                imageLoader().load(binding.partnerImage, partner.image, 0, 0)
                binding.itemView.setOnClickListener(ScreenClickListener(22, screen, partner))
                // Only the partner's total rating is shown.
                bindRatingValue(binding.partnerRating, partner.rating.totalRating)
            }

            1 -> {
                val binding = rawBinding as MedicalKitBannerBinding
                val medicalKit = rawItem as ApiKitSummary
                // The kit image loads with extra options built from a 16 dp value, while the icon
                // loads into image2 with a single extra argument.
                imageLoader().load(binding.image, medicalKit.image, 0, 0, ve9().v(cy1(), tk9(16.dp())))
                imageLoader().load(binding.image2, medicalKit.icon, 0)
                binding.title.text = medicalKit.title
                binding.itemView.setOnClickListener(ScreenClickListener(23, screen, medicalKit))
            }

            2 -> {
                val binding = rawBinding as BannerPagerBinding
                val pager = binding.pager
                // ViewPager2 keeps two pages on each side of the current one laid out, so
                // neighbouring banners are ready while swiping.
                pager.offscreenPageLimit = 2
                val bannersAdapter = screen.bannersAdapter
                // The adapter comparison ensures the page change callback is registered only when
                // the adapter is first set or replaced; registering on every bind would add
                // another callback to the same pager each time.
                if (pager.adapter != bannersAdapter.value) {
                    pager.adapter = bannersAdapter.value
                    pager.registerOnPageChangeCallback(ScreenPageCallback(screen, 3))
                }
                // setPageTransformer replaces any earlier transformer, so calling it on every bind
                // does not accumulate.
                pager.setPageTransformer(PageOffsetTransformer(8.dp()))
            }

            3 -> {
                val binding = rawBinding as PromotionStoriesBannerBinding
                val storiesItem = rawItem as PromotionStoriesItem
                val container = binding.container
                // Clipping to the outline lets the container's shape trim its children.
                container.clipToOutline = true
                container.setOnClickListener(ScreenActionClickListener(screen, 5))
                binding.titleTextView.apply {
                    // The title shares one lazily created outline provider across rows and is
                    // clipped to it.
                    outlineProvider = ItemTitleBindingLazies.roundOutlineProvider.value
                    clipToOutline = true
                }
                val messageView = binding.messageView
                val context = messageView.context
                // The bonus amount is formatted by Formats.price with false and inserted into the
                // promotions bonus string.
                messageView.setTextOrHide(
                    context.getString(R.string.home_banner_promotions_bonus, Formats.price(storiesItem.bonusAmount, false)),
                    false,
                )
                binding.invite.setOnClickListener(ScreenActionClickListener(screen, 6))
            }

            4 -> {
                val binding = rawBinding as MessageBannerBinding
                binding.container.setOnClickListener(ScreenActionClickListener(screen, 7))
            }

            5 -> {
                val binding = rawBinding as HorizontalListBinding
                val listItem = rawItem as HorizontalListItem
                // A positive titleResId sets the title text, and zero hides the title row; a
                // negative id leaves the row visible without setting text.
                val listId = listItem.titleResId
                val listSource = listItem.source
                val listAction = listItem.onClick
                if (listId > 0) {
                    binding.titleTextView.setText(listId)
                }
                val title = binding.title
                title.isVisible = listId != 0
                if (listAction == null) {
                    title.isClickable = false
                } else {
                    title.setOnClickListener(ScreenClickListener(24, screen, listAction))
                }
                // The arrow appears only when the item has an action.
                binding.arrowVisible.isVisible = listAction != null
                val listView = binding.listView
                // The when covers every HomeListSource. Headers and Promotions use the screen's
                // adapters directly; the other sources read .value from the screen's holders.
                val listAdapter = when (listSource) {
                    HomeListSource.Headers -> screen.headersAdapter
                    HomeListSource.UsefulProducts -> screen.usefulProductsData.value
                    HomeListSource.CanBeUseful -> screen.canBeUsefulProductsData.value
                    HomeListSource.MedicalKits -> screen.medicalKitsData.value
                    HomeListSource.Partners -> screen.partnersData.value
                    HomeListSource.Promotions -> screen.promotionsAdapter
                    HomeListSource.Press -> screen.pressListData.value
                    HomeListSource.Ordered -> screen.orderedProductsData.value
                    HomeListSource.Seasonal -> screen.seasonalProductsData.value
                }
                // Listeners are attached only when the adapter changes
                if (listView.adapter != listAdapter) {
                    listView.adapter = listAdapter
                    // Old listeners are cleared first because the new ones capture listAdapter,
                    // and listeners left from an earlier adapter would report against the wrong
                    // one.
                    listView.clearOnScrollListeners()
                    listView.addOnScrollListener(ElementShownListener(screen::onListElementShown, listAdapter))
                    val onListScrolled = screen::onListScrolled
                    listView.addOnScrollListener(ListScrollListener { onListScrolled(listAdapter) })
                    if (listSource == HomeListSource.Promotions) {
                        // Only the Promotions list gets the screen's shared extra scroll listener.
                        listView.addOnScrollListener(screen.promotionsScrollListener.value)
                    }
                    listView.itemAnimator = null
                }
                // All decorations are removed on every bind because addItemSpacing runs on every
                // bind too; without this, spacing would stack each time a view is rebound.
                while (listView.itemDecorationCount > 0) {
                    listView.removeItemDecorationAt(0)
                }
                listView.addItemSpacing(listItem.spacing, 2)
                // The item's own binder finishes the row after the shared setup.
                listItem.binder.bind(binding)
            }

            6 -> {
                val binding = rawBinding as ActionBannerBinding
                val actionItem = rawItem as ActionBannerItem
                binding.title.setTextIfPresent(false, actionItem.title)
                binding.icon.setImageResource(actionItem.iconRes)
                val actionButton = binding.actionButton
                actionButton.setTextOrHide(actionItem.buttonText, true)
                actionButton.setBackgroundResource(actionItem.buttonBackgroundRes)
                // Tapping the action row passes the item to the screen with tag 2.
                binding.itemView.setOnClickListener(ScreenItemClickListener(2, screen, actionItem))
            }

            7 -> {
                val binding = rawBinding as PromocodeBannerBinding
                val titleItem = rawItem as TitleBannerItem
                // This branch reuses PromocodeBannerBinding but takes a TitleBannerItem and sets
                // only the title.
                binding.promocodeTitle.setText(titleItem.title)
                binding.itemView.setOnClickListener(ScreenClickListener(25, screen, titleItem))
            }

            8 -> {
                val binding = rawBinding as BonusBannerBinding
                val bonusItem = rawItem as BonusBannerItem
                val bonusText = binding.bonusText
                val context = bonusText.context
                bonusText.setTextOrHide(context.getString(2131952233, bonusItem.bonusInfo.bonusCashback), false)
                // The bonus row forwards its item with tag 29.
                binding.itemView.setOnClickListener(ScreenClickListener(29, screen, bonusItem))
            }

            9 -> {
                val binding = rawBinding as PromocodeBannerBinding
                val promocodeItem = rawItem as PromocodeBannerItem
                val promotion = promocodeItem.promotion
                // The discount is negated so it shows as a deduction: a discount of 200 is passed
                // as -200, with true as Formats.price's second argument.
                binding.promocodeTitle.setTextOrHide(Formats.price(-promotion.discount, true), false)
                binding.promocodeSummary.setText(R.string.promocode_banner_summary)
                // The listener carries both the item and its promotion, tagged 5.
                binding.itemView.setOnClickListener(ScreenPairClickListener(screen, promocodeItem, promotion, 5))
            }

            10 -> {
                val binding = rawBinding as LegalInfoBannerBinding
                val banner = (rawItem as BannerItem).banner
                imageLoader().load(
                    binding.image,
                    imageLoader().resolveUrl(banner.image),
                    options = ve9().v(cy1(), tk9(16.dp())),
                )
                val legalInfo = banner.legalInfo
                val legalInfoButton = binding.legalInfoButton
                // With no legal info the button is set to GONE. Otherwise it is shown, labelled
                // informational for social banners and advertising for all others, and its tap
                // passes both the legal info and the banner.
                if (legalInfo == null) {
                    legalInfoButton.isGone = true
                } else {
                    legalInfoButton.isVisible = true
                    binding.legalInfoTitle.textView.setText(if (banner.isSocial) R.string.map_item_state_informational else R.string.map_item_state_advertising)
                    legalInfoButton.setOnClickListener(ScreenPairClickListener(screen, legalInfo, banner, 6))
                }
                binding.itemView.setOnClickListener(ScreenItemClickListener(3, screen, banner))
            }

            11 -> {
                val binding = rawBinding as PromotionBannerBinding
                val promotion = (rawItem as PromotionItem).promotion
                imageLoader().load(binding.promotionIcon, promotion.partner.image, 0, 0)
                var shortTitle = promotion.titleShort
                // The short title is preferred: when titleShort is null, the full title is used
                // instead.
                if (shortTitle == null) {
                    shortTitle = promotion.title
                }
                binding.title.text = shortTitle
                val date = binding.date
                // The date line fills the template with the start and end dates.
                date.setTextOrHide(date.context.getString(R.string.promotion_date_template, promotion.startDate, promotion.endDate), false)
                binding.itemView.setOnClickListener(ScreenClickListener(27, screen, promotion))
            }

            12 -> {
                val binding = rawBinding as SingleLinkBannerBinding
                val linkItem = rawItem as SingleLinkItem
                binding.itemView.setOnClickListener(ScreenClickListener(26, screen, linkItem))
            }

            13 -> {
                val binding = rawBinding as OrderShortBinding
                val orderDetails = rawItem as OrderDetails
                val shortOrder = orderDetails.order
                val drags = orderDetails.drawables
                val imagesView = imageLoader()
                val orderImage = binding.orderImage
                val summaryText = binding.summaryText
                imagesView.load(orderImage, orderDetails.imageUrl, R.drawable.ic_product_placeholder, R.drawable.ic_product_placeholder)
                binding.title.setTextOrHide(orderDetails.title, true)
                binding.orderNumber.text = orderDetails.orderNumber
                val timerText = orderDetails.timerText
                // Timer and summary are mutually exclusive: non-empty timer text shows the timer
                // and hides the summary, while null or empty timer text shows the summary instead.
                val timerVisible = !(timerText.isNullOrEmpty())
                summaryText.isVisible = !timerVisible
                summaryText.text = orderDetails.summary
                val orderTimer = binding.orderTimer
                orderTimer.isVisible = timerVisible
                orderTimer.text = timerText
                // A drawable id of 0 clears the end drawable, so only orders being placed show the
                // ordering icon.
                val drawableEnd = if (orderDetails.isOrdering) R.drawable.ic_ordering else 0
                orderTimer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableEnd, 0)
                // Up to four drawables are shown, and getOrNull gives null for missing slots; with
                // two drawables, dragView3 and dragView4 receive null.
                HomeScreen.showAnimatedDrawable(binding.dragView1, drags.getOrNull(0) as Drawable?)
                HomeScreen.showAnimatedDrawable(binding.dragView2, drags.getOrNull(1) as Drawable?)
                HomeScreen.showAnimatedDrawable(binding.dragView3, drags.getOrNull(2) as Drawable?)
                HomeScreen.showAnimatedDrawable(binding.dragView4, drags.getOrNull(3) as Drawable?)
                binding.progressIcon.setImageDrawable(orderDetails.progressDrawable)
                // The tap passes the order itself, not the OrderDetails wrapper.
                binding.itemView.setOnClickListener(ScreenItemClickListener(1, screen, shortOrder))
            }

            else -> {
                // Every index outside 0 to 13, negatives included, lands here and binds a reading
                // link.
                val binding = rawBinding as ReadingLinkBinding
                val readingLink = rawItem as ApiReadingLink
                imageLoader().load(binding.pressImage, readingLink.image)
                binding.pressTitle.text = readingLink.description
                binding.itemView.setOnClickListener(ScreenClickListener(28, screen, readingLink))
            }
        }
        return Unit
    }
}
