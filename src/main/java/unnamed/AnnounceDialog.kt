/*
 * Shows an announcement in a bottom sheet whose content comes from a fragment-scoped view model.
 * onAttach sets the state to loading and starts getBanner, and setupView then routes each state to
 * bindState, which renders either a text form or a product-list form through bindAnnounce. Banner,
 * button and product taps navigate through the activity-scoped MainViewModel navigator and then
 * dismiss. dismissReason must be set before dismiss() so that onDismiss logs the matching event,
 * and it does so only once. onStart records the shown id and the show time in app preferences.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bumptech.glide.request.RequestOptions
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.recyclerview.addSpaceDivider

class AnnounceDialog : BaseBottomSheetFragment<AnnounceBinding>(AnnounceBinding::class.java, "Announce") {

    override fun onBindingInflated(binding: AnnounceBinding, inflater: LayoutInflater) {
        binding.progress.root.background = null
    }

    /**
     * The view model is scoped to this fragment, while productViewModel is shared with the
     * activity and supplies the navigator.
     */
    private val viewModel: AnnounceViewModel by viewModels { AnnounceViewModel.factory }
    private val productViewModel: MainViewModel by activityViewModels()
    /**
     * Kept in the fragment arguments through argumentsStore and typed by AnnounceIdTypeToken.
     */
    var announceId: AnnounceId by ArgumentDelegate(argumentsStore, AnnounceIdTypeToken())

    val dismissLazy = lazy {
        AnnounceDismissReason.None
    }
    private val imageLazy = lazy {
        false
    }
    /**
     * Stays None unless a banner or button tap sets it before dismiss(); onDismiss maps it to the
     * logged event.
     */
    private var dismissReason: AnnounceDismissReason = AnnounceDismissReason.None
    /**
     * Becomes true after the first bindAnnounce, so the view events are logged once even if the
     * state emits again.
     */
    private var bannerViewed = false
    /**
     * Makes onDismiss log at most one closing event per instance.
     */
    private var dismissTracked = false

    /** The announce's product cards (home's card); a tap opens the product. */
    private val adapter by lazy {
        DelegateAdapter(TypedDelegate(productCardInflater, ProductCardData::class.java, ProductDiffCallback) { row ->
            val product = row.item
            with(row.binding) {
                showProduct(product)
                root.setOnClickListener {
                    // A product tap leaves dismissReason at None, so onDismiss logs "close
                    // announce popup" after the navigation.
                    logEvent("Product tap", "product_id" to product.productId)
                    productViewModel.navigator.navigateTo(TargetScreen.ProductDetails(ScreenGroup.Home, product.productId))
                    dismiss()
                }
            }
        })
    }

    override fun setupView(binding: AnnounceBinding, savedState: Bundle?) = with(binding) {
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            bindState(binding, it)
        }

        productsList.adapter = adapter
        // Converts 8dp to whole pixels; at a density of 2.625 this is 21px.
        productsList.addSpaceDivider(dpToPxFloat(8).roundToInt())
    }

    /**
     * Shows the loading, text or products form of the announce; a missing announce closes the
     * dialog.
     */
    private fun bindState(binding: AnnounceBinding, state: Any?) = with(binding) {
        // The state is untyped, so a value that matches no branch, such as null, leaves the views
        // as they are.
        when (state) {
            AnnounceDismiss -> dismiss()
            AnnounceLoadingState -> {
                progress.root.isVisible = true
                content.isVisible = false
                actionText.isVisible = false
            }
            is BannerWithText -> {
                bindAnnounce(binding, state.imageBanner)
                imagesFlow.isVisible = false
                // The text container is hidden only when both the description and the title are
                // null.
                containerText.isVisible = !(state.description == null && state.title == null)
                detailsText.setTextOrHide(state.description, true)
                titleText.setTextOrHide(state.title, true)
                val action = state.actionText
                // The action button appears only when actionText is non-null.
                if (action == null) {
                    actionText.isVisible = false
                } else {
                    actionText.isVisible = true
                    actionText.text = action
                    actionText.setOnClickListener {
                        // The reason is set even when there is no link, so a tap without a link
                        // still logs "announce button tap" on dismiss.
                        dismissReason = AnnounceDismissReason.ButtonClick
                        val url = state.actionLink
                        if (url != null) {
                            logEvent("announce button tap", "announce_id" to announceId.id, "url" to url)
                            productViewModel.navigator.navigateTo(TargetAction.OpenUri(Uri.parse(url)))
                        }
                        dismiss()
                    }
                }
                // sheetBehavior may be null, in which case the sheet is not expanded.
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            is BannerWithProducts -> {
                bindAnnounce(binding, state.imageBanner)
                imagesFlow.isVisible = true
                // In the product form only the title decides whether the container is shown,
                // because the details are always hidden here.
                containerText.isVisible = state.description != null
                detailsText.isVisible = false
                titleText.setTextOrHide(state.description, true)
                actionText.isVisible = false
                // Each products emission replaces the whole list, and the adapter diffs it with
                // ProductDiffCallback.
                adapter.replaceData(state.products)
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun bindAnnounce(binding: AnnounceBinding, announce: AnnounceImageBanner?) = with(binding) {
        // Both banner forms show the content and hide the progress, even when there is no banner.
        content.isVisible = true
        progress.root.isVisible = false
        if (announce == null) {
            image.isVisible = false
            legalInfoButton.isVisible = false
        } else {
            val imageRatio = announce.imageRatio
            // The banner view is logged only on the first bind, because bannerViewed is set
            // further down.
            if (!bannerViewed) {
                logEvent("banner view", "banner_type" to BannerPlacement.AnnounceBanner.category,
                    "banner_id" to announce.fakeApiBanner.bannerId)
            }
            image.isVisible = true
            // A null ratio leaves the image's existing dimension ratio in place.
            if (imageRatio != null) {
                // Ratios at or below 1.0 become square; 2.5 gives "2.500000:1", and Locale.ROOT
                // keeps the decimal point a dot.
                val ratioStr = if (imageRatio <= 1.0) {
                    "1:1"
                } else {
                    "%f:1".format(Locale.ROOT, imageRatio)
                }
                image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = ratioStr
                }
            }
            // The image is center-cropped first, then its corners are rounded to 16dp.
            App.images.loadImage(
                image,
                announce.image,
                requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPx(16)))
            )
            announce.legalInfo.let { legal ->
                if (legal == null) {
                    legalInfoButton.isVisible = false
                } else {
                    legalInfoButton.isVisible = true
                    legalInfoTitle.setText(R.string.announce_legal_sponsor)
                    legalInfoButton.setOnClickListener {
                        // If the navigator has no top screen, the tap does nothing.
                        productViewModel.navigator.getTopScreen()?.showLegalInfoPopup(legal, false)
                    }
                }
            }

            val link = announce.imageLink
            if (link == null) {
                // With no link the image is made unclickable instead of getting a listener.
                image.isClickable = false
            } else {
                image.setOnClickListener {
                    // Order matters here: the view model handles the click, the reason is set for
                    // onDismiss, the URI opens, and then the sheet closes.
                    viewModel.handleAnnounceBannerClick(announce)
                    dismissReason = AnnounceDismissReason.BannerClick
                    productViewModel.navigator.navigateTo(TargetAction.OpenUri(Uri.parse(link)))
                    dismiss()
                }
            }
        }

        // This runs after the banner branch, so "announce popup view" follows any "banner view"
        // event.
        if (!bannerViewed) {
            bannerViewed = true
            logEvent("announce popup view")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(viewModel) {
            // Setting loading before the fetch makes the first observed state show the progress
            // view.
            state.value = AnnounceLoadingState
            launchJob(scope) { getBanner() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss can fire more than once, and this flag keeps it to a single logged event.
        if (dismissTracked) return
        dismissTracked = true
        // The when covers all three reasons, so every dismissal logs exactly one of the three
        // events.
        val action = when (dismissReason) {
            AnnounceDismissReason.None -> "close announce popup"
            AnnounceDismissReason.BannerClick -> "announce banner tap"
            AnnounceDismissReason.ButtonClick -> "announce button tap"
        }
        logEvent(action)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the sheet repeats the preference update and the
        // log.
        App.appPreferences.shownAnnouncementIds += announceId.id
        App.appPreferences.lastAnnounceShowTimeline = ZonedDateTime.now()
        // Read into a local so that the logged event carries the id, not the fragment.
        val id = announceId
        logEvent("announce shown", "announce_id" to id.id, "order_number" to id.orderNumber)
    }
}
