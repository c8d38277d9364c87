/*
 * Shows one partner's page: name, logo, site link, rating, the first pharmacy reviews, promotions,
 * legal details, a downloadable file and HTML rule pages. On first start and on deferred resume,
 * load fetches the partner, its reviews and its promotions together and posts PartnerLoading, then
 * PartnerLoaded or PartnerError, into state. bindState observes state and fills the views, or
 * leaves the screen on error. The cart buttons depend on whether the current cart's partner is
 * this one. File downloads below API 33 go through a permission launcher registered in onAttach,
 * with the requested file held until the answer arrives.
 */
package ru.talvira.app.screens.menu

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiPharmacyReviewSearch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.ContextSetter
import ru.talvira.app.databinding.ItemPromotionV2HorisontalBinding
import ru.talvira.app.databinding.ScreenPartnerDetailsBinding as PartnerDetailsBinding
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.logic.navigation.TargetScreens
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.nullIfBlank
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import ru.talvira.app.utils.setClickablePhones
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.shareUrl
import ru.talvira.app.widgets.bindPharmacyRating
import unnamed.MainTab
import unnamed.PartnerError
import unnamed.PartnerLoaded
import unnamed.PartnerLoading
import unnamed.PartnerRulesType
import unnamed.ProductReviewRowBinding
import unnamed.PromotionItem
import unnamed.BaseScreenFragment
import unnamed.dpToPx

class PartnerDetailsScreen : AppScreen<PartnerDetailsBinding>(PartnerDetailsBinding::class.java, Screen.PartnerDetails, false, group = ScreenGroup.Home) {

    /**
     * Registered in onAttach, which runs before any tap can reach downloadPartnerFile and launch
     * it.
     */
    lateinit var activityLauncher: ActivityResultLauncher<String>
    /**
     * Read from the "partnerId" argument in setupBinding or from the "PartnerId" key in
     * restoreState; it is 0 until either sets it.
     */
    var partnerId = 0L
    /**
     * Set when a loaded state is bound. While it is null the cart buttons stay hidden and a tap on
     * the reviews title does nothing.
     */
    var partner: ApiPartner? = null
    /**
     * When it equals PartnerRules, the description page's finish callback scrolls to the rules
     * title.
     */
    var cart: PartnerRulesType? = null

    /** The file that waits for the storage permission before it is downloaded. */
    private var pendingFile: Pair<String, String>? = null

    /**
     * Makes this screen present under the Home tab.
     */
    override val presentationMode: MainTab = MainTab.Home

    /** The partner's promotions (partnerListHolder). */
    val adapters = ListRecyclerViewAdapter<Any>(
        presenterOf<PromotionItem, ItemPromotionV2HorisontalBinding>({ promotion.promotionId }) { _, _, item ->
            val promotion = item.promotion
            // Each promotion row loads its image from the promotion's partner record.
            App.imageHelper.loadImage(promotionImage, promotion.partner.image)
            // Uses the full title when no short title is set.
            promotionTitle.text = promotion.titleShort ?: promotion.title
            promotionPeriod.setTextOrHide(getString(R.string.promotion_dates, promotion.startDate, promotion.endDate), false)
            root.setOnClickListener {
                logEvent("Promotion tap", "name" to promotion.title)
                navigateTo(TargetScreen.PromotionDetails(promotion.promotionId), null)
            }
        }
    )

    /** The first reviews of the partner's pharmacies. */
    val adapter = ListRecyclerViewAdapter<ApiPharmacyReview>(
        presenterOf<ApiPharmacyReview, ProductReviewRowBinding>({ reviewId }) { _, _, review -> bindPharmacyReview(this, review) }
    )

    /**
     * Holds PartnerLoading, a PartnerLoaded or PartnerError. onStart uses isInitialized on it to
     * load only once per instance.
     */
    val state = MutableLiveData<Any>()

    /**
     * Chooses between the two cart buttons. For example, a partner with pickup whose id matches
     * the cart's partnerId shows only openCartButton, and a matching partner without either pickup
     * flag shows neither. With no user cart the comparison is null against a Long, so it is false
     * and cartButton shows when pickup exists.
     */
    fun updatePriceProduct(binding: PartnerDetailsBinding) {
        val partner = partner
        val hasPickup = partner != null && (partner.hasPickup || partner.hasExtendedPickup)
        val isPartnerCart = App.localData.userCart?.cartContext?.partnerId == partnerId

        // Which button is shown depends on whether the current cart belongs to this partner
        binding.cartButton.visibility = if (hasPickup && !isPartnerCart) View.VISIBLE else View.GONE
        binding.openCartButton.visibility = if (hasPickup && isPartnerCart) View.VISIBLE else View.GONE
    }

    override fun setupBinding(b: PartnerDetailsBinding, inflater: LayoutInflater) {
        // A missing argument keeps the current value, which may have come from restoreState.
        partnerId = arguments?.getLong("partnerId", partnerId) ?: partnerId
        with(b) {
            topBar.applyUiPaddingToView(activity as MainUI?)

            // Set a toolbar
            toolbar.root.setOnClickListener { goBack() }
            titleText.setText(R.string.partner_details_title)
            descriptionView.apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        // Opened for the rules: once the page is laid out the rules title is
                        // scrolled to (with a 300 ms delay).
                        if (cart == PartnerRulesType.PartnerRules) {
                            // The 300 ms delay gives the page time to lay out, so that
                            // rulesTitleView.top holds its final position.
                            scrollView.postDelayed({ scrollView.smoothScrollTo(0, rulesTitleView.top) }, 300L)
                        }
                    }
                }
                // JavaScript, geolocation and zoom are off, while images and DOM storage are on;
                // the rule web views below repeat the same settings.
                settings.apply {
                    setGeolocationEnabled(false)
                    javaScriptEnabled = false
                    setSupportZoom(false)
                    loadsImagesAutomatically = true
                    domStorageEnabled = true
                }
            }
            // A pull reloads without posting PartnerLoading, so the full-screen loader stays
            // hidden and bindState clears the refresh indicator.
            refreshLayout.setOnRefreshListener { load() }

            partnerListHolder.title.setText(R.string.menu_promotions)
            // Promotions scroll horizontally.
            partnerListHolder.list.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            partnerListHolder.list.adapter = adapters

            cartButton.setOnClickListener { view -> searchInNetwork(view) }
            openCartButton.setOnClickListener { navigateTo(TargetScreen.Cart, null) }

            // Review widget
            val blockRoot = reviewsLayout
            blockRoot.setBackgroundResource(R.color.surface_secondary)
            // Only the top padding is changed, to 8 dp; the other three paddings are kept.
            blockRoot.setPadding(blockRoot.paddingLeft, dpToPx(8), blockRoot.paddingRight, blockRoot.paddingBottom)
            reviewsTitleText.apply {
                setText(R.string.menu_promotions)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
                // Does nothing until a partner has loaded.
                setOnClickListener { partner?.let(::openReviews) }
            }
            reviewsList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PartnerDetailsScreen.adapter
                // Puts 12 dp of space between review rows.
                addSpaceDivider(dpToPx(12), RecyclerView.VERTICAL)
            }
            // A new ImageView showing the empty-reviews picture is inserted at index 0 of the
            // empty layout each time setupBinding runs.
            ExternalImage.EmptyPharmaciesReviews.loadInto(
                android.widget.ImageView(root.context).also { reviewsEmptyLayout.addView(it, 0) }
            )

            state.observe(viewLifecycleOwner) { bindState(b, it) }
        }
    }

    /**
     * Loading shows the loader; a loaded partner fills every section; an error closes the
     * screen.
     */
    private fun bindState(binding: PartnerDetailsBinding, partnerState: Any?) {
        val loadingLayout = binding.loadingLayout
        val promotionsHolder = binding.partnerListHolder
        when (partnerState) {
            // Loading only shows the loader; the refresh indicator and other sections are left as
            // they are.
            PartnerLoading -> loadingLayout.root.isVisible = true
            is PartnerLoaded -> {
                val partnerData = partnerState.partner
                // Stored for updatePriceProduct, the reviews title tap and onResume's logo reload.
                partner = partnerData
                val reviews = partnerState.reviews
                val promotions = partnerState.promotions
                // A null or empty promotion list hides the whole section; otherwise each promotion
                // is wrapped in a PromotionItem.
                if (promotions.isNullOrEmpty()) promotionsHolder.root.isVisible = false
                else {
                    adapters.setData(promotions.map { PromotionItem(it) })
                    promotionsHolder.root.isVisible = true
                }

                val titleView = binding.titleView
                val descriptionView = binding.descriptionView
                val rulesUrlLayout = binding.rulesUrlLayout
                val loyaltyTitleView = binding.loyaltyTitleView
                val rulesTitleView = binding.rulesTitleView
                val seeAllView = binding.seeAllView
                val reviewsLayout = binding.reviewsLayout
                val reviewsEmptyLayout = binding.reviewsEmptyLayout
                titleView.text = partnerData.title
                App.imageHelper.loadImage(binding.logoImage, partnerData.image)
                val siteUrl = partnerData.siteUrl
                var uri = Uri.parse(siteUrl)
                val scheme = uri.scheme
                // A site value without a scheme, such as host/path?q, is re-parsed with a leading
                // // so that the host becomes the authority, then rebuilt with the https scheme
                // and the same path, query and fragment. removePrefix keeps a value that already
                // starts with // from getting four slashes.
                if (scheme == null || scheme.isEmpty()) uri = Uri.parse("//" + siteUrl.removePrefix("//")).let { bare -> Uri.Builder().scheme("https")
                    .authority(bare.authority)
                    .path(bare.path)
                    .query(bare.query)
                    .fragment(bare.fragment)
                    .build() }
                binding.siteUrlText.also {
                    // The text shows siteUrl as stored, while both taps open the normalized uri.
                    it.text = partnerData.siteUrl
                    it.setOnClickListener { openUri(uri, false) }
                }
                binding.siteLinkButton.setOnClickListener { openUri(uri, false) }
                val companyTitleView = binding.companyTitleView
                companyTitleView.setTextOrHide(
                    companyTitleView.context.getString(R.string.partner_company_title, partnerData.title),
                    false
                )
                binding.ratingHolder.bindPharmacyRating(partnerData.rating)
                // Up to 4 reviews are fetched. With 4, three rows show and "see all" is visible;
                // with 2, both show and "see all" is hidden; with null or none, only the empty
                // layout shows.
                if (reviews.isNullOrEmpty()) {
                    reviewsEmptyLayout.isVisible = true
                    reviewsLayout.isVisible = false
                } else {
                    reviewsEmptyLayout.isVisible = false
                    reviewsLayout.isVisible = true
                    seeAllView.isVisible = reviews.size > 3
                    seeAllView.setOnClickListener { openReviews(partnerData) }
                    adapter.setData(reviews.take(3))
                }

                // Only the partner's single phone is passed, so the layout hides when that number
                // is blank.
                bindPhones(binding.phoneLayout as android.widget.LinearLayout, listOf(partnerData.phone))
                binding.ogrnView.text = partnerData.ogrn
                binding.legalNameView.text = partnerData.legalName
                binding.legalAddressView.text = partnerData.legalAddress
                binding.innView.text = partnerData.inn
                loadHtmlText(descriptionView, partnerData.description)
                // The description is loaded even when blank, but its view and section are hidden
                // then.
                descriptionView.isVisible = !partnerData.description.isBlank()
                binding.descriptionLayout.isVisible = !partnerData.description.isBlank()
                binding.fileNameView.text = partnerData.fileName
                // Formatter.formatShortFileSize turns the byte count into a short, locale-aware
                // size string.
                binding.fileSizeView.setTextFromContext(true) { Formatter.formatShortFileSize(it, partnerData.fileSize.toLong()) }
                val fileButton = binding.fileButton
                // Both the file name and the file URL must be non-blank for the button, and the
                // file's size, to show.
                fileButton.isVisible = !partnerData.fileName.isNullOrBlank() && !partnerData.fileUrl.isNullOrBlank()
                binding.fileSizeView.isVisible = fileButton.isVisible
                fileButton.setOnClickListener { downloadPartnerFile(partnerData) }
                // The info divider is hidden in every loaded state.
                binding.infoDivider.isVisible = false
                rulesTitleView.setTextOrHide(
                    rulesTitleView.context.getString(R.string.partner_rules_title, partnerData.title),
                    false
                )
                // Visibility is decided by whether the rules are blank, overriding whatever
                // setTextOrHide set.
                rulesTitleView.isVisible = !partnerData.rules.isBlank()
                // Unlike bindRules below, this view is loaded with the rules even when they are
                // blank.
                binding.rulesWebView.also {
                    it.isVisible = !partnerData.rules.isBlank()
                    val settings = it.settings
                    settings.setGeolocationEnabled(false)
                    settings.javaScriptEnabled = false
                    settings.setSupportZoom(false)
                    settings.loadsImagesAutomatically = true
                    settings.domStorageEnabled = true
                    loadHtmlText(it, partnerData.rules)
                }
                loyaltyTitleView.isVisible = !partnerData.loyaltyRules.isNullOrBlank()
                // The loyalty title text is set even when the title is hidden.
                loyaltyTitleView.text = getString(R.string.partner_loyalty_title, partnerData.title)
                // The loyalty and distance-trading rules: the rule pages' settings; blank rules are
                // never loaded into the view.
                fun bindRules(webView: WebView, html: String?) {
                    webView.isVisible = !html.isNullOrBlank()
                    val settings = webView.settings
                    settings.setGeolocationEnabled(false)
                    settings.javaScriptEnabled = false
                    settings.setSupportZoom(false)
                    settings.loadsImagesAutomatically = true
                    settings.domStorageEnabled = true
                    if (!html.isNullOrBlank()) {
                        loadHtmlText(webView, html)
                    }
                }
                bindRules(binding.loyaltyWebView, partnerData.loyaltyRules)
                rulesUrlLayout.isVisible = !partnerData.rulesUrl.isBlank()
                // The tap opens rulesUrl as a string, without the https normalization applied to
                // the site link.
                rulesUrlLayout.setOnClickListener { openUrlString(partnerData.rulesUrl, false) }
                binding.distanceTitleView.isVisible = !partnerData.distanceTradingRules.isNullOrBlank()
                bindRules(binding.distanceWebView, partnerData.distanceTradingRules)
                // Partners with extended pickup get the extended share text.
                val shareText = if (partnerData.hasExtendedPickup) getString(R.string.partner_share_text_extended, partnerData.title)
                else getString(R.string.partner_share_text, partnerData.title)
                binding.shareButton.setOnClickListener { activity?.let { shareUrl(it, shareText) } }
                // Runs after partner is assigned, so the cart buttons reflect the loaded pickup
                // flags.
                updatePriceProduct(binding)
                loadingLayout.root.isVisible = false
                binding.refreshLayout.isRefreshing = false
            }
            PartnerError -> {
                loadingLayout.root.isVisible = false
                binding.refreshLayout.isRefreshing = false
                // Any failure to load the partner closes the screen once the loader and refresh
                // indicator are cleared.
                goBack()
            }
        }
    }

    /** One dialable line per phone number. */
    private fun bindPhones(layout: android.widget.LinearLayout, phones: List<String>) {
        // Old views are removed so that rebinding does not stack phone lines.
        layout.removeAllViews()
        val view = TextView(layout.context)
        // All non-blank numbers go into one TextView; the empty lambda is passed as the click
        // callback.
        setClickablePhones(view, phones.filter { it.isNotBlank() }) {}
        layout.addView(view)
        // For example, listOf("") still adds the empty TextView, but the layout is hidden.
        layout.isVisible = phones.any { it.isNotBlank() }
    }

    private fun openReviews(partner: ApiPartner) {
        // The review list takes a summary copy of the partner's fields, not the full partner.
        navigateTo(
            TargetScreen.PartnerReviewList(
                ApiPartnerSummary(
                    partner.alias, partner.color, partner.image, partner.partnerId, partner.pharmacyCount,
                    partner.rulesUrl, partner.squareImage, partner.title, partner.rating
                )
            ),
            null
        )
    }

    /**
     * The cart of this partner's pharmacies: signed out, the sign-in opens first and sets the
     * partner search afterwards; signed in, the partner search is set at once and, once set, the
     * catalog opens (clean). The button waits for the answer, so a second tap starts no other run.
     */
    private fun searchInNetwork(view: View) {
        logEvent("search in network")
        if (!App.localData.isLoggedIn) {
            // A signed-out user gets the partner search screen, and no cart request is made.
            navigateTo(TargetScreens.partnerSearchScreen(partnerId), null)
        } else {
            // The button is re-enabled when the answer arrives, whether or not a cart came back.
            view.isEnabled = false
            launchScope().launch {
                val cart = App.rpc.setCartContext(ContextSetter.PartnerSearch(partnerId))
                view.isEnabled = true
                // A null cart counts as failure and only shows the error notification.
                if (cart != null) router.openTarget(TargetAction.SwitchTo.CatalogClean) else mainViewModel.showErrorNotification()
            }
        }
    }

    /** From API 33 the download needs no storage permission; below it the permission is asked first. */
    private fun downloadPartnerFile(partner: ApiPartner) {
        // Without a file URL the tap does nothing.
        val fileUrl = partner.fileUrl ?: return
        // For example, fileName "rules" with fileExt "pdf" gives "rules.pdf".
        val name = partner.fileName + "." + partner.fileExt
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadFile(fileUrl, name)
        } else {
            // A later request overwrites an earlier pending file, so only the last one is
            // downloaded when permission is granted.
            pendingFile = fileUrl to name
            activityLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * partners.GetById, with the first reviews of its pharmacies (pharmacyreviews.Get, 4 rows:
     * 3 shown, the 4th tells "see all") and its promotions (promotions.Get) asked in parallel.
     */
    private fun load() {
        launchScope().launch {
            val search = ApiPharmacyReviewSearch(App.localData.cityId, partnerId)
            // Both async calls start before partnerById, so the three requests run at the same
            // time within the screen's scope.
            val reviewsTask = async { App.rpc.getPharmacyReviews(search, 0, 4) }
            // The first page of up to 20 promotions is filtered to this partner.
            val promotionsTask = async { App.rpc.promotions(null, 0, 20, partnerId) }
            val partner = App.rpc.partnerById(partnerId)
            val reviews = reviewsTask.await()
            val promotions = promotionsTask.await()
            // A null partner gives PartnerError whatever the other two calls returned; null
            // reviews or promotions are handled in bindState as empty.
            state.value = if (partner == null) PartnerError else PartnerLoaded(partner, reviews, promotions)
        }
    }

    override fun restoreState(state: Bundle) {
        // The saved key is "PartnerId", unlike the "partnerId" argument; setupBinding then prefers
        // the argument when it exists.
        partnerId = state.getLong("PartnerId", 0L)
    }

    override fun saveState(): Bundle = Bundle().apply { putLong("PartnerId", partnerId) }

    /** Another partner's page counts as another screen. */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean =
        other is PartnerDetailsScreen && other.arguments?.getLong("partnerId") == arguments?.getLong("partnerId")

    /**
     * Unlike onStart, deferred resume shows the loader and reloads whatever state holds.
     */
    override fun onDeferredResume() {
        state.value = PartnerLoading
        load()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback clears pendingFile before checking the result, so a denied request drops
        // the file.
        activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val file = pendingFile
            pendingFile = null
            if (granted && file != null) downloadFile(file.first, file.second)
        }
    }

    override fun onResume() {
        super.onResume()
        val partner = partner
        if (partner != null) {
            // Reloads the logo into the current binding on each resume once a partner is known.
            App.imageHelper.loadImage(binding.logoImage, partner.image)
        }
    }

    override fun onStart() {
        super.onStart()
        // Load only when no state has been set yet
        if (state.isInitialized) {
            return
        }
        state.value = PartnerLoading
        // Posting PartnerLoading first makes state initialized, so later starts skip this load.
        load()
    }

    override fun onReadyToShow() {
        // Recomputes the cart buttons, since the user's cart may have changed while the screen was
        // away.
        updatePriceProduct(binding)
    }

    override fun onBeforeShow() {
        // The binding can be null before the view is created.
        if (view != null) {
            // Scrolls to the top over 500 ms.
            binding.scrollView.smoothScrollTo(0, 0, 500)
        }
    }
}

/** A review's text: advantages, disadvantages and comment, each under its heading. */
internal fun reviewText(context: Context, review: ApiReview<*>): String = listOfNotNull(
    review.advantages.nullIfBlank()?.let { context.getString(R.string.review_advantages) + it },
    review.disadvantages.nullIfBlank()?.let { context.getString(R.string.review_disadvantages) + it },
    review.content.nullIfBlank()?.let { context.getString(R.string.review_comment) + it },
).joinToString("\n")

/**
 * Fills one review row; the date shows as day.month.year with two-digit day and month.
 */
internal fun bindPharmacyReview(views: ProductReviewRowBinding, review: ApiPharmacyReview) {
    val context = views.root.context
    views.name.text = review.name
    views.date.text = review.createdAt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    // The review's rating becomes the star bar's float value.
    views.ratingStars.rating = review.rating.toFloat()
    views.text.text = reviewText(context, review)
    for (action in listOf(views.actionLike, views.actionDislike, views.actionReport, views.actionEdit, views.actionDelete)) {
        // All five action buttons are hidden on these rows.
        action.visibility = View.GONE
    }
}
