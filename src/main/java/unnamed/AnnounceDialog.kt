package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.roundToInt
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.utils.ScreenParams

class AnnounceDialog : BaseBottomSheetFragment<AnnounceBinding>(AnnounceBinding::class.java, "Announce") {

    override fun onBindingInflated(binding: AnnounceBinding, inflater: LayoutInflater) {
        binding.progress.root.background = null
    }

    private val viewModel: AnnounceViewModel by viewModels(factoryProducer = AnnounceViewModel.Companion::Factory)
    private val productViewModel: MainViewModel by activityViewModels()
    private val announceId: AnnounceId by ArgumentDelegate(argumentStore(), AnnounceIdTypeToken())
    /**
     * Lazy because the arguments are only readable once the fragment has them.
     */
    private val screenParams: ScreenParams.General by lazy {
        viewModel.events.generalScreenParams(requireArguments())
    }

    val dismissLazy = lazy {
        AnnounceDismissReason.None
    }
    private val imageLazy = lazy {
        false
    }
    private var dismissReason: AnnounceDismissReason = AnnounceDismissReason.None
    private var bannerViewed = false
    private var dismissTracked = false

    private val adapter by lazy {
        ProductsBlockView(0, productViewModel.events) { productId ->
            productViewModel.onProductClick(productId)
        }
    }

    override fun setupView(binding: AnnounceBinding, savedState: Bundle?) = with(binding) {
        viewModel.state.observe(viewLifecycleOwner) {
            bindAnnounce(binding, it)
        }

        productsList.adapter = adapter
        productsList.addItemSpacing(8.dpToPxFloat().roundToInt())
    }

    private fun bindAnnounce(binding: AnnounceBinding, announce: AnnounceImageBanner?) = with(binding) {
        content.isVisible = true
        progress.root.isVisible = false
        if (announce == null) {
            image.isVisible = false
            legalInfoButton.isVisible = false
        } else {
            val imageRatio = announce.imageRatio
            // The state can emit more than once. bannerViewed is only set after this block, so the
            // banner view is tracked on the first bind only.
            if (!bannerViewed) {
                val analytics = App.analytics
                analytics.launchTracking {
                    analytics.trackBanner(BannerPlacement.AnnounceBanner, announce.fakeApiBanner, "view")
                }
            }
            image.isVisible = true
            if (imageRatio != null) {
                // A ratio of 1.0 or less is shown as a square. A larger one becomes "W:1", e.g.
                // 1.5 gives "1.500000:1". Locale.ROOT keeps the decimal point a '.' whatever the
                // device locale.
                val ratioStr = if (imageRatio <= 1.0) {
                    "1:1"
                } else {
                    "%f:1".format(Locale.ROOT, imageRatio)
                }
                image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = ratioStr
                }
            }
            App.images.loadImage(
                image,
                announce.image,
                options = RequestOptions().transform(CenterCrop(), RoundedCorners(16.dpToPx()))
            )
            // let binds the non-null legal info so that the click listener captures it.
            announce.legalInfo.let { legal ->
                if (legal == null) {
                    legalInfoButton.isVisible = false
                } else {
                    legalInfoButton.isVisible = true
                    legalInfo.title.setText(R.string.announce_legal_sponsor)
                    legalInfoButton.setOnClickListener {
                        viewModel.showLegalInfo(legal)
                    }
                }
            }

            val link = announce.imageLink
            if (link == null) {
                image.isClickable = false
            } else {
                image.setOnClickListener {
                    viewModel.handleAnnounceBannerClick(announce)
                    // Set before navigating so that onDismiss reports a banner tap instead of a
                    // plain close.
                    dismissReason = AnnounceDismissReason.BannerClick
                    runLifecycleJob {
                        viewModel.handleDeepLink(link, screenTitle = "Announce")
                    }
                }
            }
        }

        // This also runs when the banner is null, so the popup view is tracked even without an
        // image.
        if (!bannerViewed) {
            bannerViewed = true
            App.events.trackEvent(screenParams, "announce popup view")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(viewModel) {
            // Loading state is set before the fetch starts. The observer added later in setupView
            // receives the latest value.
            state.value = AnnounceLoadingState
            scope.launchJob { getBanner() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss can be called more than once per dialog, so the dismiss action is tracked only
        // once.
        if (dismissTracked) return
        dismissTracked = true
        val action = when (dismissReason) {
            AnnounceDismissReason.None -> "close announce popup"
            AnnounceDismissReason.BannerClick -> "announce banner tap"
            AnnounceDismissReason.ButtonClick -> "announce button tap"
        }
        App.events.trackEvent(screenParams, action)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the show time is refreshed each time.
        App.appPreferences.shownAnnouncementIds += announceId.id
        App.appPreferences.lastAnnounceShowTimeline = ZonedDateTime.now()
        val analytics = App.analytics
        // Read into a local so that the queued block captures the id, not the fragment.
        val id = announceId
        analytics.enqueueTracking {
            analytics.track(id)
        }
    }
}
