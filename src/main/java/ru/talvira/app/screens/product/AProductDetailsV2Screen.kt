/*
 * Shows one product's details as a single vertical RecyclerView. Its rows come from
 * ProductDetailsViewModel states, and every item type is drawn by its own presenter in
 * buildContentAdapter. The screen owns at most one video player. The player is built when the
 * header's gallery starts with a video and released when it does not, or when I1 runs. Scroll
 * listeners on the content list and on the nested gallery pause playback while moving and try to
 * resume it at rest. The toolbar color and title fade follow the list's scroll offset. Flavor
 * chips have a collapsed mode that fits two rows. Taps go to AppViewModel for cart, favorite and
 * subscription actions, or open other screens. withProduct sets the product id and a one-shot
 * target, and that target is consumed after the next loaded state.
 */
package ru.talvira.app.screens.product

import adapters.AListRecyclerViewAdapter
import adapters.ARecyclerViewAdapter
import adapters.ChipRecyclerViewAdapter
import adapters.DataSourceRecyclerViewAdapter
import adapters.ListRecyclerViewAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cards.ContextMode
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ItemAnalogProductBinding
import databinding.ItemAnalogsButtonBinding
import databinding.ItemCharacteristicBinding
import databinding.ItemFlavorChipBinding
import databinding.ItemFlavorGroupBinding
import databinding.ItemGalleryImageBinding
import databinding.ItemGalleryVideoBinding
import databinding.ItemProductAddReviewBinding
import databinding.ItemProductAnalogsBinding
import databinding.ItemProductCharacteristicsBinding
import databinding.ItemProductFlavorsBinding
import databinding.ItemProductGalleryHeaderBinding
import databinding.ItemProductHeaderBinding
import databinding.ItemProductInstructionBinding
import databinding.ItemProductNoReviewsBinding
import databinding.ItemProductPriceBinding
import databinding.ItemProductRelevantBinding
import databinding.ItemProductReviewBinding
import databinding.ItemProductReviewsSummaryBinding
import databinding.ItemProductSectionHeaderBinding
import databinding.ItemProductUnavailableBinding
import databinding.ScreenProductDetailsV2Binding
import images.ImageLoader
import images.resizedImageUrl
import layout.GridType
import layout.OutlineProviders
import layout.gridSpanCount
import layout.viewBackgroundColor
import listeners.ProductCardListener
import media.MediaManager
import menu.MenuAction
import models.ProductModel
import productcards.ProductCardPresenters
import productcards.ProductGridDecoration
import productui.AnalogProduct
import productui.AnalogsButton
import productui.Characteristic
import productui.FlavorGroup
import productui.FlavorLayoutMode
import productui.ProductScreen
import productui.bindAddToCartBlock
import recycler.CenterSmoothScroller
import recycler.GallerySnapHelper
import recycler.TopSmoothScroller
import recycler.addItemSpacing
import recycler.scrollWhenReady
import results.CloseReason
import ru.talvira.app.App
import ru.talvira.app.AppViewModel
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.catalog.RegionPricesBottomSheet
import screenbase.ABindingScreen
import screenbase.Screen
import screenbase.ScreenKind
import screenbase.ScreenSource
import util.Formatters
import util.ShareLinks
import util.applyToolbarInsets
import util.bindOptionalText
import util.bindText
import util.bindTextBy
import util.bindTextOrGone
import util.bindTextOrHide
import util.dpToPx
import util.dpToPxF
import util.nonZeroOrNull
import util.pxToDp
import util.shareText
import util.showTooltip
import util.showTooltipRes
import util.textAppearancePaint
import java.lang.ref.WeakReference

/**
 * The constructor is private, so only classes declared inside this one can extend it. It passes
 * ScreenKind.Product, false and the given source to ABindingScreen, and it implements
 * ProductScreen through showsProduct.
 */
abstract class AProductDetailsV2Screen private constructor(
    screenSource: ScreenSource,
) : ABindingScreen<ScreenProductDetailsV2Binding>(
    ScreenProductDetailsV2Binding::class.java,
    ScreenKind.Product,
    false,
    source = screenSource,
), ProductScreen {

    /**
     * isStartScreen returns this constant, so every instance reports itself as a start screen.
     */
    private val isStarter = true

    /**
     * Backed by the screen arguments. withProduct sets it first, and each loaded state overwrites
     * it with the id of the product actually shown, which differs from the opened one after a
     * flavor is picked.
     */
    private var productId: Long by screenArguments().longArgument()

    /**
     * Null until withProduct or a loaded state sets it. resolvedProductId prefers this value and
     * falls back to productId.
     */
    private var loadedProductId: Long? = null

    /**
     * One-shot target. applyPendingTarget acts on it after a loaded state and then resets it to
     * None, so later states never repeat it.
     */
    private var pendingTarget: TargetScreen.ProductDetails.Target = TargetScreen.ProductDetails.Target.None

    private var yclid: String? by screenArguments().stringArgument()

    /**
     * Holds one chip adapter per flavor group id. flavorAdapterFor creates each adapter on first
     * use and keeps it for the life of the screen, so rebinding a group reuses its adapter and the
     * chips list is not given a new one.
     */
    private val flavorAdapters = HashMap<String, ChipRecyclerViewAdapter>()

    /**
     * Lazy, so its presenters, which capture this screen, are built on first access. It is the
     * content list's only adapter, and the span lookup and ContentGridDecoration read it by
     * position.
     */
    private val contentAdapter by lazy { buildContentAdapter() }
    /**
     * One adapter shared by every Analogs row. Each bind replaces its items.
     */
    private val analogsAdapter by lazy { buildAnalogsAdapter() }
    /**
     * Shared by the GalleryHeader row. playVisibleVideo also reads it to check whether a page is a
     * video and to count the videos before that page.
     */
    private val galleryAdapter by lazy { buildGalleryAdapter() }

    protected val appViewModel: AppViewModel by activityViewModels()

    protected val productViewModel: ProductDetailsViewModel by viewModels { ProductDetailsViewModel.factory }

    /**
     * Receives product card events from the Large and Small presenters. Tracking, opening, cart
     * changes and unsubscription are forwarded to appViewModel with the card's context mode and
     * position, as given.
     */
    private val productCardCallbacks = object : ProductCardListener {
        override fun onShown(contextMode: ContextMode, product: ProductModel, position: Int) {
            appViewModel.trackProductShown(product, contextMode, position)
        }

        override fun onClick(contextMode: ContextMode, product: ProductModel, position: Int) {
            appViewModel.openProduct(contextMode, product, position)
        }

        override fun onSubscribe(product: ProductModel) {
            logEvent("product subscription tap", "product_id" to product.id)
            // Authorized users subscribe at once. Everyone else is sent to the unauthorized
            // subscribe screen, which carries this screen's source and the product id.
            if (session().isAuthorized()) {
                appViewModel.subscribe(product, analyticsScreen())
                return
            }
            openScreen(TargetScreen.SubscribeProductInListUnauthorized(screenSource, product.id))
        }

        override fun onAddToCart(position: Int, product: ProductModel, count: Int) {
            appViewModel.addToCart(position, product, count)
        }

        override fun onRemoveFromCart(product: ProductModel, position: Int) {
            appViewModel.removeFromCart(product, position)
        }

        override fun onUnsubscribe(product: ProductModel) {
            logEvent("unsubscription tap", "product_id" to product.id)
            appViewModel.unsubscribe(product)
        }

        override fun onCountChanged(position: Int, product: ProductModel, count: Int) {
            appViewModel.changeCartCount(position, product, count)
        }
    }

    // disables pull-to-refresh while the gallery is being scrolled
    private val contentScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Pull-to-refresh comes back only when the gallery reaches the idle state, so it
                // stays off for the whole of a fling as well as a drag.
                requireBinding().refreshLayout.isEnabled = true
                return
            }
            requireBinding().refreshLayout.isEnabled = false
        }
    }

    /**
     * The media items last handed to the player. preparePlayer compares a newly built list against
     * it to skip rebuilding when the gallery's videos are unchanged.
     */
    private var videoItems: List<h8.r_2> = emptyList()

    // playback position by media item index
    private val playbackPositions = HashMap<Int, Long>()

    /**
     * Added to the gallery only when its first page is a video. Any non-idle state pauses playback
     * through pauseVideo, and coming to rest tries to play the page now in view.
     */
    private val galleryVideoScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playVisibleVideo(recyclerView)
                return
            }
            pauseVideo()
        }

        // Also called after a gallery bind and from updateVideoPlayback. It returns without
        // playing when the item at the position from j2() is not a video or no player exists. When
        // the holder there is a bound video item, its PlayerView and preview become the views the
        // player listener shows and hides.
        fun playVisibleVideo(recyclerView: RecyclerView) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = manager.j2()
            // With no position to read, playback is paused and nothing starts.
            if (position == RecyclerView.NO_POSITION) {
                pauseVideo()
                return
            }
            // An image page returns here and leaves the player as it is.
            if ((galleryAdapter.getItemOrNull(position) as? GalleryItem.Video) == null) return
            val player = videoPlayer ?: return
            val holder = recyclerView.f0(position) as? ARecyclerViewAdapter.BindingViewHolder
            if (holder != null) {
                val binding = holder.binding as? ItemGalleryVideoBinding
                if (binding != null) {
                    videoViewRef = WeakReference(binding.video)
                    videoPreviewRef = WeakReference(binding.preview)
                }
            }
            // The player holds only the gallery's videos, so the page becomes the count of videos
            // before it. Resumes from the position saved for that video, or from 0 when none was
            // saved.
            val videoIndex = (0 until position).count { galleryAdapter.getItemOrNull(it) is GalleryItem.Video }
            // Example: for a gallery of Image, Video, Image, Video and position 3, one video comes
            // before it, so videoIndex is 1 and playbackPositions[1] is the start point, or 0 if
            // nothing was saved.
            player.H(videoIndex, playbackPositions[videoIndex] ?: 0L)
            player.play()
        }
    }

    /**
     * The last state animateToolbar moved to. It starts as true, so the first call with true, as
     * made at scroll offset 0, returns without animating.
     */
    private var toolbarDark = true

    /**
     * Top bar inset that the header rows add to their top padding. It is kept at 0 on tablet
     * layouts and is set by the insets listener before that listener rebinds the header.
     */
    private var toolbarInset = 0
    /**
     * The running toolbar AnimatorSet. It is cancelled when a new transition starts, so two sets
     * never drive the toolbar at once.
     */
    private var colorAnimator: Animator? = null

    /**
     * Weak references to the video and preview views of whichever bound row hosts playback, so a
     * recycled or destroyed row is not held by this screen. The player listener reads them to swap
     * visibility, and pauseVideo clears the video one.
     */
    private var videoViewRef: WeakReference<PlayerView>? = null
    private var videoPreviewRef: WeakReference<ImageView>? = null
    /**
     * Null until preparePlayer builds a player. releasePlayer sets it back to null.
     */
    private var videoPlayer: h8.z_2? = null

    /**
     * After the base handling, calls onResumed on productViewModel.
     */
    override fun A1() {
        super.A1()
        productViewModel.onResumed()
    }

    /**
     * After the base handling, releases the player. preparePlayer builds a new one on the next
     * loaded state whose gallery starts with a video.
     */
    override fun I1() {
        super.I1()
        releasePlayer()
    }

    /**
     * Runs once the view binding exists. It wires the insets, the toolbar buttons and the content
     * list, then observes productViewModel with this screen as lifecycle owner.
     */
    override fun ScreenProductDetailsV2Binding.onBindingCreated(inflater: LayoutInflater) {
        applyToolbarInsets(toolbar, mainUI())
        // The top inset goes into toolbarInset for the header row. The left and right insets
        // become horizontal padding. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(contentList) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.i() or WindowInsetsCompat.Type.c())
            toolbarInset = if (mainUI()?.isTabletLayout() == true) 0 else bars.top
            val adapter = contentAdapter
            // Rebinds item 0 so the header's top padding picks up the new toolbarInset. This is
            // skipped while the list is empty.
            if (!adapter.isEmpty()) {
                adapter.notifyItemChanged(0)
            }
            view.setPadding(bars.left, view.paddingTop, bars.right, view.paddingBottom)
            insets
        }
        backButton.setOnClickListener { close() }
        refreshLayout.setOnRefreshListener { productViewModel.reload() }
        val list = contentList
        list.setupContentList()
        list.requestDisallowInterceptTouchEvent(true)
        // The threshold in px for the toolbar switch. animateToolbar runs once now with the
        // current offset, and again on every scroll step.
        val breakOffset = dpToPx(150)
        animateToolbar(this, list.computeVerticalScrollOffset() < breakOffset)
        // Pauses video while the content list moves and retries playback when it comes to rest.
        // The toolbar check on each step is cheap, because animateToolbar returns early unless the
        // below-threshold state flips.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateVideoPlayback()
                    return
                }
                pauseVideo()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val stickyToolbar = recyclerView.computeVerticalScrollOffset() < breakOffset
                animateToolbar(this@onBindingCreated, stickyToolbar)
            }
        })
        // A Loaded state rebinds the toolbar, the menu, the header player and the items. A Failed
        // state closes the screen. Every emission stops the refresh spinner and shows the loading
        // view only while the state is Loading.
        productViewModel.state.observe(this@AProductDetailsV2Screen) { state ->
            if (state is ProductDetailsState.Loaded) {
                // Both ids follow the product being shown, so after a flavor switch isSameAs and
                // showsProduct match the new product and not the one the screen was opened with.
                loadedProductId = state.product.id
                productId = state.product.id
                title.text = state.product.displayName
                bindFavoriteButton(this, state.product, state.isFavorite)
                // The listener is replaced on each loaded state, so the menu actions always use
                // the latest state's productInfo and reminder flag.
                moreButton.setOnClickListener {
                    logEvent("details tap")
                    showMenu(
                        MenuAction(R.drawable.ic_reminder, getString(R.string.set_reminder), action = {
                            logEvent("Reminder set tap")
                            if (state.hasReminder) {
                                // When a reminder already exists, the user first confirms
                                // replacing it. Otherwise the reminder screen opens at once.
                                showAlert(R.string.reminder_exists, positiveText = R.string.reminder_replace, onPositive = {
                                    openScreen(TargetScreen.ReminderCreate(state.productInfo))
                                })
                            } else {
                                openScreen(TargetScreen.ReminderCreate(state.productInfo))
                            }
                        }),
                        MenuAction(R.drawable.ic_share, getString(R.string.share), action = {
                            logEvent("share")
                            activity?.let {
                                // Shares a text built from the product title and
                                // ShareLinks.productLink. It is skipped when the screen has no
                                // activity.
                                shareText(
                                    it,
                                    getString(
                                        R.string.share_product_text,
                                        state.productInfo.title,
                                        ShareLinks.productLink(state.productInfo),
                                    ),
                                )
                            }
                        }),
                        MenuAction(R.drawable.ic_report, getString(R.string.report_description_error), action = {
                            logEvent("report error description")
                            openScreen(TargetScreen.ReportInvalidProductDescription(state.product.id))
                        }),
                    )
                }
                // Only a Header as the first item drives the player. With any other first item,
                // the player is left as it was.
                val header = state.items.firstOrNull() as? ProductDetailsItem.Header
                if (header != null) {
                    // A RatingHeader has no media, so it yields an empty list, and that list leads
                    // to releasePlayer.
                    val gallery: List<GalleryItem> = when (header) {
                        is ProductDetailsItem.RatingHeader -> emptyList()
                        is ProductDetailsItem.GalleryHeader -> header.items
                        is ProductDetailsItem.PictureHeader -> listOf(header.item)
                    }
                    // The player is prepared only when the first gallery entry is a video. A
                    // gallery that starts with an image releases it, even when later pages are
                    // videos.
                    if (gallery.firstOrNull() is GalleryItem.Video) {
                        preparePlayer(gallery)
                    } else {
                        releasePlayer()
                    }
                }
                // The items are set before applyPendingTarget, so a scroll target can find the
                // Instruction or Reviews row in the adapter.
                contentAdapter.setItems(state.items)
                applyPendingTarget(state.product)
            } else if (state == ProductDetailsState.Failed) {
                // A Failed state hides the loading view and closes the screen with
                // CloseReason.Error.
                hideLoading()
                close(CloseReason.Error)
            }
            refreshLayout.isRefreshing = false
            loadingView.root.visibility = if (state is ProductDetailsState.Loading) View.VISIBLE else View.GONE
        }
        // The bottom cart block follows its own LiveData and is rebound with the product and count
        // on each change. Its cart tap opens the cart screen.
        productViewModel.cartButtonState.observe(this@AProductDetailsV2Screen) { cartState ->
            addToCartButtonBlock.bindAddToCartBlock(appViewModel, cartState.product, cartState.count) {
                logEvent("Cart tap")
                openScreen(TargetScreen.Cart)
            }
        }
    }

    /**
     * Two product screens count as the same only when the base check passes, the other one is also
     * this type, and both resolve to the same product id.
     */
    override fun isSameAs(other: Screen): Boolean {
        return super.isSameAs(other) && other is AProductDetailsV2Screen &&
            other.resolvedProductId() == resolvedProductId()
    }

    /**
     * Compares against the loaded id when there is one, and otherwise against the argument id.
     */
    override fun showsProduct(id: Long): Boolean {
        return resolvedProductId() == id
    }

    /**
     * Pull-to-refresh and this screen-level refresh both reload through the view model.
     */
    override fun onRefresh() {
        productViewModel.reload()
    }

    override fun isStartScreen(): Boolean = isStarter

    /**
     * Open, so a subclass can supply its own card presenter. The default binds Small card items
     * and routes their events to productCardCallbacks.
     */
    protected open fun createSmallCardPresenter(): ARecyclerViewAdapter.Presenter {
        return ProductCardPresenters.Small(
            this,
            appViewModel,
            imageLoader(),
            ProductDetailsItem.ProductCard.Small::class.java,
            productCardCallbacks,
        )
    }

    /**
     * Open, like the small card factory. The default binds Large card items with the same
     * callbacks.
     */
    protected open fun createLargeCardPresenter(): ARecyclerViewAdapter.Presenter {
        return ProductCardPresenters.Large(
            this,
            appViewModel,
            imageLoader(),
            ProductDetailsItem.ProductCard.Large::class.java,
            productCardCallbacks,
        )
    }

    /**
     * Sets contentAdapter as the adapter and turns off item animations. setupLayoutManager then
     * adds the grid layout manager and one ContentGridDecoration.
     */
    protected fun RecyclerView.setupContentList() {
        adapter = contentAdapter
        itemAnimator = null
        setupLayoutManager(this)
    }

    /**
     * The span count depends on the new size, so the layout manager and grid decoration are
     * rebuilt. The product card rows are then rebound.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireBinding().contentList.resetLayout()
        contentAdapter.notifyItemsChanged { it is ProductDetailsItem.ProductCard }
    }

    /**
     * Removes every ProductGridDecoration, walking from the end so that a removal does not shift
     * indices still to be visited. setupLayoutManager then adds one fresh decoration for the new
     * span count.
     */
    protected fun RecyclerView.resetLayout() {
        for (index in itemDecorationCount - 1 downTo 0) {
            if (getItemDecorationAt(index) is ProductGridDecoration) {
                removeItemDecorationAt(index)
            }
        }
        setupLayoutManager(this)
    }

    /**
     * Returns this after setting both product ids, the one-shot target and the product_id
     * analytics parameter. The ids set here are overwritten by the first loaded state.
     */
    fun withProduct(id: Long, target: TargetScreen.ProductDetails.Target): AProductDetailsV2Screen {
        productId = id
        loadedProductId = id
        pendingTarget = target
        setAnalyticsParams("product_id" to id)
        return this
    }

    /**
     * Runs after each loaded state, but only the first one after withProduct finds a target. The
     * scroll targets hand the list and a row predicate to scrollWhenReady, and Optical does
     * nothing here.
     */
    private fun applyPendingTarget(product: ProductModel) {
        when (pendingTarget) {
            TargetScreen.ProductDetails.Target.None -> return
            TargetScreen.ProductDetails.Target.Instructions -> {
                val list = requireBinding().contentList
                scrollWhenReady(list, list) { it is ProductDetailsItem.Instruction }
            }
            is TargetScreen.ProductDetails.Target.Optical -> Unit
            TargetScreen.ProductDetails.Target.Reviews -> {
                val list = requireBinding().contentList
                scrollWhenReady(list, list) { it is ProductDetailsItem.Reviews }
            }
            // Subscribe acts at once with the loaded product. The target is cleared right after.
            TargetScreen.ProductDetails.Target.Subscribe -> subscribeToProduct(product)
        }
        // Cleared after any handled target, so later loaded states, such as those after a refresh
        // or a flavor change, do not repeat the scroll or the subscription.
        pendingTarget = TargetScreen.ProductDetails.Target.None
    }

    /**
     * A null product does nothing. Otherwise the switch is disabled around the unsubscribe call
     * and productViewModel.refresh, then enabled again.
     */
    private fun unsubscribeFromProduct(binding: ItemProductUnavailableBinding, product: ProductModel?) {
        if (product == null) return
        binding.subscribeSwitch.isEnabled = false
        appViewModel.unsubscribe(product)
        productViewModel.refresh()
        binding.subscribeSwitch.isEnabled = true
    }

    /**
     * Subscribes through appViewModel with this screen's analytics screen, then calls
     * productViewModel.refresh.
     */
    private fun subscribeToProduct(product: ProductModel) {
        appViewModel.subscribe(product, analyticsScreen())
        productViewModel.refresh()
    }

    /**
     * The loaded id wins over the argument id.
     */
    private fun resolvedProductId(): Long {
        return loadedProductId ?: productId
    }

    private fun mediaManager(): MediaManager {
        return App.media()
    }

    /**
     * Creates the adapter for a group id once. Later calls with the same id return the cached
     * adapter, so each flavor group keeps its own adapter across rebinds.
     */
    private fun flavorAdapterFor(groupId: String): ChipRecyclerViewAdapter {
        return flavorAdapters.getOrPut(groupId) { createFlavorAdapter() }
    }

    private fun openAddReview(target: TargetScreen.AddProductReview) {
        logEvent("add product review tap")
        openScreen(target)
    }

    /**
     * Finds the first Reviews row. A negative position means there is none, and nothing happens.
     * Otherwise the smooth scroll is posted to run after pending layout, with a TopSmoothScroller
     * aimed at that position.
     */
    private fun scrollToReviews() {
        val position = contentAdapter.findPosition { it is ProductDetailsItem.Reviews }
        if (position >= 0) {
            val list = requireBinding().contentList
            list.post {
                val manager = list.layoutManager ?: return@post
                val scroller = TopSmoothScroller(list.context)
                scroller.targetPosition = position
                manager.startSmoothScroll(scroller)
            }
        }
    }

    /**
     * A null url hides the view. Otherwise it loads the thumbnail-sized URL from resizedImageUrl
     * with the options built from ee and vd and a 10dp value.
     */
    private fun loadReviewerPhoto(view: ImageView, url: String?) {
        view.visibility = if (url != null) View.VISIBLE else View.GONE
        if (url != null) {
            imageLoader().load(
                view,
                resizedImageUrl(this, ImageLoader.Size.Thumbnail, url),
                options = ee.h_2().g(vd.n_2.e).n0(vd.j_2(), vd.d0_2(dpToPx(10))),
            )
        }
    }

    /**
     * The activated state shows the favorite flag from the state. The click listener is rebuilt on
     * every loaded state.
     */
    private fun bindFavoriteButton(binding: ScreenProductDetailsV2Binding, product: ProductModel, isFavorite: Boolean) {
        val button = binding.favoriteButton
        button.isActivated = isFavorite
        button.setOnClickListener {
            if (session().isAuthorized()) {
                // Writes the opposite of the isFavorite captured from the state this listener was
                // built with. The next loaded state brings the new value and a new listener.
                appViewModel.setFavorite(product, !isFavorite)
                return@setOnClickListener
            }
            logEvent("add to favorites", "product_id" to product.id)
            // Unauthorized taps are logged and go to openAuthForFavorite with the product id. The
            // favorite is not changed.
            openAuthForFavorite(product.id)
        }
    }

    /**
     * A true value means the scroll offset is below the threshold: the background animates from
     * the toolbar's current viewBackgroundColor toward R.color.toolbar_background, and the title
     * fades to 0. A false value animates back toward R.color.toolbar_transparent and fades the
     * title to 1. Either way, the title starts from its current alpha, so an interrupted fade
     * continues from where it stopped.
     */
    private fun animateToolbar(binding: ScreenProductDetailsV2Binding, stickyToolbar: Boolean) {
        if (toolbarDark == stickyToolbar) return
        toolbarDark = stickyToolbar
        val colorAnim = if (stickyToolbar) {
            ValueAnimator.ofArgb(
                viewBackgroundColor(binding.toolbar, R.color.toolbar_transparent),
                o6.a_2.c(binding.toolbar.context, R.color.toolbar_background),
            )
        } else {
            ValueAnimator.ofArgb(
                viewBackgroundColor(binding.toolbar, R.color.toolbar_background),
                o6.a_2.c(binding.toolbar.context, R.color.toolbar_transparent),
            )
        }
        colorAnim.addUpdateListener {
            binding.toolbar.setBackgroundColor(it.animatedValue as Int)
        }
        val titleAnim = if (stickyToolbar) {
            ValueAnimator.ofFloat(binding.title.alpha, 0f)
        } else {
            ValueAnimator.ofFloat(binding.title.alpha, 1f)
        }
        titleAnim.addUpdateListener {
            binding.title.alpha = it.animatedValue as Float
        }
        // The previous set is cancelled before starting, so it stops updating the toolbar. Both
        // animators run together for 500 ms with a decelerating curve.
        colorAnimator?.cancel()
        val set = AnimatorSet()
        set.duration = 500L
        set.interpolator = DecelerateInterpolator()
        set.playTogether(colorAnim, titleAnim)
        set.start()
        colorAnimator = set
    }

    /**
     * Reuses an existing GridLayoutManager by updating its span count and orientation. Otherwise
     * it installs a new vertical one, so the list's scroll position survives a configuration
     * change when a grid manager is already there.
     */
    private fun setupLayoutManager(recyclerView: RecyclerView) {
        val spanCount = gridSpanCount(recyclerView, GridType.ProductList)
        val current = recyclerView.layoutManager
        val manager: GridLayoutManager
        if (current is GridLayoutManager) {
            manager = current
            manager.spanCount = spanCount
            manager.orientation = RecyclerView.VERTICAL
        } else {
            manager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = manager
        }
        // Product cards take one span and every other row takes the full width. Example: with a
        // span count of 2, cards sit two per row, while headers, price and reviews each fill a
        // row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (contentAdapter[position] is ProductDetailsItem.ProductCard) {
                    return 1
                }
                return spanCount
            }
        }
        // Adds a decoration on every call. resetLayout removes the old ones first.
        recyclerView.addItemDecoration(ContentGridDecoration(spanCount, this))
    }

    /**
     * Acts only when a player exists and Z() is true. It pauses, stores k0() in playbackPositions
     * under the key a0(), and drops videoViewRef, so the player listener no longer reaches that
     * row's PlayerView.
     */
    private fun pauseVideo() {
        val player = videoPlayer
        if (player != null && player.Z()) {
            player.pause()
            playbackPositions[player.a0()] = player.k0()
            videoViewRef = null
        }
    }

    /**
     * Turns every video URL in the gallery, in order, into a media item through h8.r_2.b. Images
     * are skipped, so the player's list holds the videos only.
     */
    private fun preparePlayer(items: List<GalleryItem>) {
        val mediaItems = items.filterIsInstance<GalleryItem.Video>()
            .map { it.videoUrl }
            .map { h8.r_2.b(it) }
        // Rebuilds when the new list differs from videoItems under list equality or no player
        // exists yet. Otherwise the running player is left untouched.
        if (mediaItems != videoItems || videoPlayer == null) {
            videoItems = mediaItems
            if (mediaItems.isNotEmpty()) {
                var player = videoPlayer
                // The player is created through mediaManager and configured once. It is then
                // reused when the gallery's videos change.
                if (player == null) {
                    player = mediaManager().createPlayer()
                    player.r(false)
                    player.b0(1)
                    player.h(0f)
                    videoPlayer = player
                    // Each call on this listener swaps between the PlayerView and its preview
                    // through the weak references. It does nothing for a row that is gone.
                    player.y(object : h8.z_2.d_2 {
                        private fun hideVideo() {
                            videoViewRef?.get()?.let {
                                it.visibility = View.GONE
                                it.player = null
                            }
                            videoPreviewRef?.get()?.visibility = View.VISIBLE
                        }

                        private fun showVideo() {
                            videoViewRef?.get()?.let {
                                it.visibility = View.VISIBLE
                                // The PlayerView is attached to the player only while it is shown,
                                // and hideVideo detaches it again.
                                it.player = videoPlayer
                            }
                            videoPreviewRef?.get()?.visibility = View.GONE
                        }

                        // Every call to p0 hides the video and shows the preview.
                        override fun p0(error: h8.x_2) {
                            hideVideo()
                        }

                        // r0 with true shows the video, and with false shows the preview.
                        override fun r0(isPlaying: Boolean) {
                            if (isPlaying) {
                                showVideo()
                                return
                            }
                            hideVideo()
                        }
                    })
                }
                // Hands the whole video list to the player, so playVisibleVideo can address one
                // video by its index among the videos.
                player.j0(videoItems)
                player.g()
                return
            }
            // An empty list with an existing player calls k() on it. The player is kept and not
            // released.
            videoPlayer?.k()
        }
    }

    /**
     * Runs when the content list comes to rest and after a single-picture header binds a video. It
     * needs a player and a LinearLayoutManager, and returns early otherwise.
     */
    private fun updateVideoPlayback() {
        val player = videoPlayer ?: return
        val list = requireBinding().contentList
        val manager = list.layoutManager as? LinearLayoutManager ?: return
        val firstPosition = manager.n2()
        if (firstPosition == RecyclerView.NO_POSITION) {
            pauseVideo()
            return
        }
        // Playback only continues while n2() gives position 0, the header row. Any other value
        // pauses.
        if (firstPosition != 0) {
            pauseVideo()
            return
        }
        val holder = list.f0(0) as? ARecyclerViewAdapter.BindingViewHolder ?: return
        // A gallery header hands over to playVisibleVideo. A plain header row points the weak
        // references at its own video and preview. Any other binding returns without playing.
        when (val binding = holder.binding) {
            is ItemProductGalleryHeaderBinding -> galleryVideoScrollListener.playVisibleVideo(binding.gallery)
            is ItemProductHeaderBinding -> {
                videoViewRef = WeakReference(binding.video)
                videoPreviewRef = WeakReference(binding.preview)
            }
            else -> return
        }
        // Reached after both branches, so play() runs after the gallery branch even when
        // playVisibleVideo returned early.
        player.play()
    }

    /**
     * Stops the player first when Z() is true, then releases it and clears the field. Without a
     * player, it does nothing.
     */
    private fun releasePlayer() {
        val player = videoPlayer ?: return
        if (player.Z()) {
            player.stop()
        }
        player.release()
        videoPlayer = null
    }

    // keeps the selected flavor and a "show more" chip within the first two rows
    private fun collapsedFlavors(groupId: String, items: List<FlavorChip>): List<FlavorChip> {
        val context = requireContext()
        val paint = textAppearancePaint(context, R.style.chip_text)
        // 24dp is used twice: as every chip's icon width, and as the extra icon width added to the
        // ShowMore chip.
        val iconSize = 24
        val iconWidth = dpToPxF(iconSize)
        val padding = dpToPxF(6.5)
        // Usable row width in px: the screen width minus 23dp.
        val maxWidth = resources.displayMetrics.widthPixels - dpToPxF(23)
        // Only Flavor chips are measured and returned. Any other chip types in items are dropped.
        val flavors = items.filterIsInstance<FlavorChip.Flavor>()
        val widths = ArrayList<Float>()
        var rowWidth = 0f
        var firstRowWidth = 0f
        var hasSelected = false
        for (flavor in flavors) {
            // Chip width: the text width rounded up to whole dp and converted back to px, plus the
            // padding and the icon width.
            val chipWidth = dpToPxF(Math.ceil(pxToDp(paint.measureText(flavor.flavor.title)))) + padding + iconWidth
            val rowStart: Float
            // The first overflow starts a second row. A second overflow stops measuring. After the
            // loop, widths holds the chips that fit in two rows, and rowWidth is the width of the
            // last row.
            if (rowWidth + chipWidth > maxWidth) {
                if (firstRowWidth != 0f) {
                    break
                }
                rowStart = 0f
                firstRowWidth = rowWidth
            } else {
                rowStart = rowWidth
            }
            // Becomes true when any measured chip is selected.
            hasSelected = hasSelected || flavor.selected
            rowWidth = rowStart + chipWidth
            widths.add(chipWidth)
        }
        // When every flavor fit in two rows, all of them are returned with no ShowMore chip.
        if (flavors.size <= widths.size) {
            return flavors
        }
        // The ShowMore width uses its untrimmed text width, plus the padding, the icon width and
        // one more 24dp icon width.
        val moreWidth = paint.measureText(getString(R.string.show_more)) + padding + iconWidth + dpToPxF(iconSize)
        // Trims chips from the end of the last row until ShowMore fits. Example: width 1000, chips
        // 300 each, ShowMore 250. Two rows hold six chips, and the second row is 900. Removing one
        // chip leaves 600, and 600 + 250 fits, so five flavors and ShowMore are returned. If the
        // selected flavor was not kept, with a width of 300, then 850 + 300 overflows. One more
        // chip is removed, giving 300 + 250 + 300, and the result is four flavors, the selected
        // one and ShowMore.
        while (rowWidth > 0f) {
            val last = widths.removeLastOrNull() ?: break
            rowWidth -= last
            val next = flavors.getOrNull(widths.size) ?: break
            // Dropping the selected chip clears hasSelected, so it is appended separately after
            // the kept chips.
            if (next.selected) {
                hasSelected = false
            }
            if (rowWidth + moreWidth <= maxWidth) {
                if (hasSelected) {
                    return flavors.take(widths.size) + FlavorChip.ShowMore(groupId)
                }
                val selected = flavors.firstOrNull { it.selected }
                    ?: return flavors.take(widths.size) + FlavorChip.ShowMore(groupId)
                val selectedWidth = paint.measureText(selected.flavor.title) + padding + iconWidth
                // Removes more chips until the kept chips, the selected chip and ShowMore fit in
                // the last row.
                while (rowWidth + moreWidth + selectedWidth > maxWidth) {
                    val removed = widths.removeLastOrNull() ?: break
                    rowWidth -= removed
                }
                return flavors.take(widths.size) + selected + FlavorChip.ShowMore(groupId)
            }
        }
        // Reached when trimming runs out before ShowMore fits. Only the selected flavor, if any,
        // and ShowMore remain.
        return listOfNotNull(flavors.firstOrNull { it.selected }, FlavorChip.ShowMore(groupId))
    }

    /**
     * Builds a new adapter for the given list. Each row shows a name and a value, with an info
     * icon and tooltip when hasHint is set, and a link color and navigation when a target is
     * present.
     */
    private fun createCharacteristicsAdapter(list: List<Characteristic>): DataSourceRecyclerViewAdapter {
        return DataSourceRecyclerViewAdapter(
            ARecyclerViewAdapter.DataSource.from(list),
            ARecyclerViewAdapter.SimplePresenter(
                ItemCharacteristicBinding::inflate,
                ItemCharacteristicBinding::class.java,
                null,
            ) { _, _, characteristic: Characteristic ->
                name.text = characteristic.name
                val valueView = value
                valueView.text = characteristic.value
                if (characteristic.hasHint) {
                    valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0)
                    valueView.isClickable = true
                    valueView.setOnClickListener {
                        showTooltip(valueView, getString(R.string.characteristic_hint))
                    }
                } else {
                    // Without a hint, the icon is cleared and the value is made non-clickable. A
                    // target below can make it clickable again.
                    valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    valueView.isClickable = false
                }
                valueView.isFocusable = true
                // With both a hint and a target, the navigation listener set last replaces the
                // tooltip listener. Text color comes from R.color.text_primary without a target
                // and from R.color.link with one.
                val target = characteristic.target
                if (target == null) {
                    valueView.setTextColor(o6.a_2.d(valueView.context, R.color.text_primary))
                } else {
                    valueView.setTextColor(o6.a_2.d(valueView.context, R.color.link))
                    valueView.isClickable = true
                    valueView.setOnClickListener {
                        navigation().navigate(target)
                    }
                }
            },
        )
    }

    /**
     * Builds a new adapter for the given groups. Each group row picks a layout manager and a chip
     * list by its FlavorLayoutMode and fills its cached chip adapter.
     */
    private fun createFlavorGroupsAdapter(list: List<FlavorGroup>): DataSourceRecyclerViewAdapter {
        return DataSourceRecyclerViewAdapter(
            ARecyclerViewAdapter.DataSource.from(list),
            ARecyclerViewAdapter.SimplePresenter(
                ItemFlavorGroupBinding::inflate,
                ItemFlavorGroupBinding::class.java,
                null,
            ) { _, _, itemData: FlavorGroup ->
                if (list.size > 1) {
                    // Group titles appear only when there are two or more groups.
                    groupTitle.visibility = View.VISIBLE
                    groupTitle.text = itemData.title
                } else {
                    groupTitle.visibility = View.GONE
                }
                val chipsList = flavorsList
                // Layout is suppressed while the layout manager, adapter and items are replaced,
                // and released at the end of the bind.
                chipsList.suppressLayout(true)
                val manager: RecyclerView.LayoutManager = when (itemData.mode) {
                    FlavorLayoutMode.SingleLineScroll ->
                        LinearLayoutManager(chipsList.context, RecyclerView.HORIZONTAL, false)
                    else -> FlexboxLayoutManager(chipsList.context)
                }
                chipsList.layoutManager = manager
                // SingleLineScroll shows every flavor in one scrolling row. MultilineCollapsed
                // fits them into two rows through collapsedFlavors. MultilineExpanded shows all
                // flavors followed by a Collapse chip.
                val chips: List<FlavorChip> = when (itemData.mode) {
                    FlavorLayoutMode.SingleLineScroll -> itemData.flavors
                    FlavorLayoutMode.MultilineCollapsed -> collapsedFlavors(itemData.groupId, itemData.flavors)
                    FlavorLayoutMode.MultilineExpanded -> itemData.flavors + FlavorChip.Collapse(itemData.groupId)
                }
                val adapter = flavorAdapterFor(itemData.groupId)
                // Assigned only when it differs, so a rebind keeps the same adapter attached.
                if (adapter != chipsList.adapter) {
                    chipsList.adapter = adapter
                }
                adapter.setItems(chips)
                chipsList.suppressLayout(false)
            },
        )
    }

    /**
     * Three presenters share the chip layout: ShowMore, Collapse and Flavor. The two action chips
     * use an 8dp end padding and are never activated. Flavor chips use 12dp, and are activated
     * when selected.
     */
    private fun createFlavorAdapter(): ChipRecyclerViewAdapter {
        return ChipRecyclerViewAdapter(
            ARecyclerViewAdapter.ItemPresenter(
                ItemFlavorChipBinding::inflate,
                ItemFlavorChipBinding::class.java,
                { 1L },
            ) { _, _, itemData: FlavorChip.ShowMore ->
                chipText.setText(R.string.show_more)
                chipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0)
                chipText.setTextColor(o6.a_2.d(chipText.context, R.color.chip_action_text))
                val endPadding = dpToPx(8)
                root.setPadding(root.paddingLeft, root.paddingTop, endPadding, root.paddingBottom)
                root.isActivated = false
                root.setOnClickListener {
                    // Switches the group to the expanded mode through the view model. The new
                    // state then rebinds the group with every chip.
                    productViewModel.setGroupMode(itemData.groupId, FlavorLayoutMode.MultilineExpanded)
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemFlavorChipBinding::inflate,
                ItemFlavorChipBinding::class.java,
                { 1L },
            ) { _, _, itemData: FlavorChip.Collapse ->
                chipText.setText(R.string.collapse)
                chipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0)
                chipText.setTextColor(o6.a_2.d(chipText.context, R.color.chip_action_text))
                val endPadding = dpToPx(8)
                root.setPadding(root.paddingLeft, root.paddingTop, endPadding, root.paddingBottom)
                root.isActivated = false
                root.setOnClickListener {
                    // Switches the group back to the collapsed mode through the view model.
                    productViewModel.setGroupMode(itemData.groupId, FlavorLayoutMode.MultilineCollapsed)
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemFlavorChipBinding::inflate,
                ItemFlavorChipBinding::class.java,
                { flavor.productId },
            ) { _, _, itemData: FlavorChip.Flavor ->
                chipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                chipText.setTextColor(
                    if (itemData.flavor.isDisabled) {
                        o6.a_2.d(chipText.context, R.color.text_disabled)
                    } else {
                        o6.a_2.d(chipText.context, R.color.text_regular)
                    }
                )
                chipText.text = itemData.flavor.title
                val endPadding = dpToPx(12)
                root.setPadding(root.paddingLeft, root.paddingTop, endPadding, root.paddingBottom)
                root.isActivated = itemData.selected
                root.setOnClickListener {
                    logEvent("flavor change")
                    setAnalyticsParams("product_id" to itemData.flavor.productId)
                    // Selecting a flavor loads that flavor's product. The state observer then
                    // moves productId and loadedProductId to it, and the analytics product_id is
                    // updated first.
                    productViewModel.selectFlavor(itemData.flavor.productId)
                }
            },
        )
    }

    /**
     * Analog product cards and a button leading to the full analogs list share one adapter.
     */
    private fun buildAnalogsAdapter(): ListRecyclerViewAdapter {
        return ListRecyclerViewAdapter(
            ARecyclerViewAdapter.ItemPresenter(
                ItemAnalogProductBinding::inflate,
                ItemAnalogProductBinding::class.java,
                { product.id },
            ) { _, _, itemData: AnalogProduct ->
                val favorite = favoriteButton
                favorite.isActivated = itemData.isFavorite
                favorite.setOnClickListener {
                    // The new value comes from the view's current activated state rather than
                    // itemData. The heart is flipped at once, so repeated taps alternate before
                    // any new state arrives.
                    val isFavorite = !favorite.isActivated
                    appViewModel.setFavorite(itemData.product, isFavorite)
                    favorite.isActivated = isFavorite
                }
                imageLoader().load(
                    productImage,
                    itemData.imageUrl,
                    R.drawable.product_placeholder,
                    R.drawable.product_placeholder,
                )
                // Price, variants and title are bound through bindTextBy. The price is formatted
                // with Formatters.formatPrice.
                bindTextBy(productPrice, true) { context -> Formatters.formatPrice(context, itemData.product.price) }
                bindTextBy(productVariants, true) { itemData.variants }
                bindTextBy(productTitle, true) { itemData.title }
                // Opens another details screen for the analog, keeping this screen's source.
                root.setOnClickListener {
                    openScreen(TargetScreen.ProductDetails(source(), itemData.product.id))
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemAnalogsButtonBinding::inflate,
                ItemAnalogsButtonBinding::class.java,
                { productId },
            ) { _, _, itemData: AnalogsButton ->
                button.setText(R.string.show_analogs)
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_end, 0)
                TextViewCompat.setCompoundDrawableTintList(
                    button,
                    o6.a_2.d(button.context, R.color.analogs_icon_tint),
                )
                root.setOnClickListener {
                    logEvent("view analogs", "product_id" to itemData.productId)
                    navigation().navigate(
                        TargetScreen.AnalogsProductList(source(), itemData.productId, itemData.specificationId)
                    )
                }
            },
        )
    }

    /**
     * Gallery pages: images and videos, both with rounded corners. Tapping either opens the full
     * gallery screen at the tapped page.
     */
    private fun buildGalleryAdapter(): ListRecyclerViewAdapter {
        return ListRecyclerViewAdapter(
            ARecyclerViewAdapter.ItemPresenter(
                ItemGalleryImageBinding::inflate,
                ItemGalleryImageBinding::class.java,
                null,
            ) { adapter, position, item: GalleryItem.Image ->
                imageLoader().load(
                    image,
                    item.imageUrl,
                    R.drawable.product_placeholder,
                    R.drawable.product_placeholder,
                )
                image.clipToOutline = true
                image.outlineProvider = OutlineProviders.roundedCorners()
                root.setOnClickListener {
                    logEvent("picture tap")
                    // Opens the full gallery with every GalleryItem of this adapter at the tapped
                    // position. An empty list opens nothing.
                    val items = (adapter as AListRecyclerViewAdapter<*>).items.filterIsInstance<GalleryItem>()
                    if (items.isNotEmpty()) {
                        openScreen(TargetScreen.ProductGallery(items, position))
                    }
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemGalleryVideoBinding::inflate,
                ItemGalleryVideoBinding::class.java,
                null,
            ) { adapter, position, item: GalleryItem.Video ->
                imageLoader().load(
                    preview,
                    item.previewUrl,
                    R.drawable.product_placeholder,
                    R.drawable.product_placeholder,
                )
                // The page shows no player controls. Taps on the preview or on the video open the
                // full gallery.
                video.useController = false
                preview.clipToOutline = true
                video.clipToOutline = true
                preview.outlineProvider = OutlineProviders.roundedCorners()
                video.outlineProvider = OutlineProviders.roundedCorners()
                preview.setOnClickListener {
                    logEvent("picture tap")
                    @Suppress("UNCHECKED_CAST")
                    val items = (adapter as AListRecyclerViewAdapter<GalleryItem>).items
                    openScreen(TargetScreen.ProductGallery(items, position))
                }
                video.setOnClickListener {
                    logEvent("picture tap")
                    @Suppress("UNCHECKED_CAST")
                    val items = (adapter as AListRecyclerViewAdapter<GalleryItem>).items
                    openScreen(TargetScreen.ProductGallery(items, position))
                }
            },
        )
    }

    /**
     * One presenter per ProductDetailsItem type. The header presenters set their top padding from
     * toolbarInset, and the card presenters come from the open factory methods.
     */
    private fun buildContentAdapter(): ListRecyclerViewAdapter {
        return ListRecyclerViewAdapter(
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductHeaderBinding::inflate,
                ItemProductHeaderBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.RatingHeader ->
                bindTextBy(rating, true) { context ->
                    if (itemData.rating == 0f) {
                        null
                    } else {
                        // A zero rating yields null. Otherwise commas in the formatted value
                        // become dots, so a locale that prints 4,5 shows 4.5.
                        context.getString(R.string.rating_value, itemData.rating).replace(",", ".")
                    }
                }
                // Tapping the rating scrolls the content list to the reviews.
                rating.setOnClickListener { scrollToReviews() }
                preview.setImageResource(R.drawable.product_placeholder)
                // The placeholder is tinted with MULTIPLY through the placeholder_tint color. The
                // video view and the full-screen button are hidden, since a RatingHeader has no
                // media.
                preview.imageTintMode = PorterDuff.Mode.MULTIPLY
                preview.imageTintList = o6.a_2.d(preview.context, R.color.placeholder_tint)
                preview.clipToOutline = true
                preview.outlineProvider = OutlineProviders.roundedCorners()
                video.visibility = View.GONE
                fullScreenButton.visibility = View.GONE
                // Top padding is toolbarInset plus 4dp. The insets listener rebinds this row when
                // the inset changes.
                root.setPadding(root.paddingLeft, toolbarInset + dpToPx(4), root.paddingRight, root.paddingBottom)
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductHeaderBinding::inflate,
                ItemProductHeaderBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.PictureHeader ->
                bindTextBy(rating, true) { context ->
                    if (itemData.rating == 0f) {
                        null
                    } else {
                        context.getString(R.string.rating_value, itemData.rating).replace(",", ".")
                    }
                }
                rating.setOnClickListener { scrollToReviews() }
                when (val item = itemData.item) {
                    is GalleryItem.Image -> {
                        imageLoader().load(
                            preview,
                            item.imageUrl,
                            R.drawable.product_placeholder,
                            R.drawable.product_placeholder,
                        )
                        // An image gets the same placeholder tint as the rating header.
                        preview.imageTintMode = PorterDuff.Mode.MULTIPLY
                        preview.imageTintList = o6.a_2.d(preview.context, R.color.placeholder_tint)
                        video.visibility = View.GONE
                        fullScreenButton.visibility = View.GONE
                    }
                    is GalleryItem.Video -> {
                        imageLoader().load(
                            preview,
                            item.previewUrl,
                            R.drawable.product_placeholder,
                            R.drawable.product_placeholder,
                        )
                        // The tint is cleared because the same header views may have shown a
                        // tinted image before.
                        preview.imageTintMode = null
                        preview.imageTintList = null
                        video.visibility = View.VISIBLE
                        video.useController = false
                        video.clipToOutline = true
                        video.outlineProvider = OutlineProviders.roundedCorners()
                        fullScreenButton.visibility = View.VISIBLE
                        // Posted, so updateVideoPlayback runs after this row is laid out and can
                        // be found at position 0.
                        root.post { updateVideoPlayback() }
                    }
                }
                preview.clipToOutline = true
                preview.outlineProvider = OutlineProviders.roundedCorners()
                root.setOnClickListener {
                    logEvent("picture tap")
                    // Opens the gallery screen with just this one item, at index 0.
                    openScreen(TargetScreen.ProductGallery(listOf(itemData.item), 0))
                }
                // The same top padding as the rating header, so a switch between header types
                // keeps the content in place.
                root.setPadding(root.paddingLeft, toolbarInset + dpToPx(4), root.paddingRight, root.paddingBottom)
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductGalleryHeaderBinding::inflate,
                ItemProductGalleryHeaderBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.GalleryHeader ->
                bindTextBy(rating, true) { context ->
                    if (itemData.rating == 0f) {
                        null
                    } else {
                        context.getString(R.string.rating_value, itemData.rating).replace(",", ".")
                    }
                }
                rating.setOnClickListener { scrollToReviews() }
                // Read on every bind to decide on posting playback. It also decides on the video
                // listener, but only during the first setup of a gallery view.
                val startsWithVideo = itemData.items.firstOrNull() is GalleryItem.Video
                // Setup runs once per gallery view, detected by the adapter not yet being
                // galleryAdapter. Later binds only refresh the items, the playback and the
                // padding.
                if (gallery.adapter != galleryAdapter) {
                    gallery.adapter = galleryAdapter
                    addItemSpacing(gallery, dpToPx(4))
                    // Nested scrolling is off, so horizontal swipes stay inside the gallery.
                    gallery.isNestedScrollingEnabled = false
                    gallery.layoutManager = object : LinearLayoutManager(gallery.context, RecyclerView.HORIZONTAL, false) {
                        // every page takes the full gallery width
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                            lp.width = gallery.width
                            return true
                        }
                    }
                    GallerySnapHelper().attachToRecyclerView(gallery)
                    // Removing before adding keeps at most one copy of each listener on the
                    // gallery.
                    gallery.removeOnScrollListener(contentScrollListener)
                    gallery.addOnScrollListener(contentScrollListener)
                    gallery.removeOnScrollListener(galleryVideoScrollListener)
                    // The video listener is added only when the first page was a video at setup
                    // time.
                    if (startsWithVideo) {
                        gallery.addOnScrollListener(galleryVideoScrollListener)
                    }
                }
                galleryAdapter.setItems(itemData.items)
                if (startsWithVideo) {
                    // Posted, so playback starts after the new pages are laid out and the visible
                    // page can be found.
                    root.post { galleryVideoScrollListener.playVisibleVideo(gallery) }
                }
                // The gallery header uses toolbarInset plus 12dp, where the picture headers use
                // 4dp.
                root.setPadding(root.paddingLeft, toolbarInset + dpToPx(12), root.paddingRight, root.paddingBottom)
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductSectionHeaderBinding::inflate,
                ItemProductSectionHeaderBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.SectionHeader ->
                bindText(headerText, itemData.text, true)
            },
            createLargeCardPresenter(),
            createSmallCardPresenter(),
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductRelevantBinding::inflate,
                ItemProductRelevantBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Relevant ->
                bindTextOrGone(relevantTitle, itemData.title)
                // The title and subtitle are hidden when absent. The logo loads with the same
                // ee/vd option chain as reviewer photos, but with a 12dp value.
                bindTextOrGone(relevantSubtitle, itemData.subtitle)
                imageLoader().load(
                    relevantLogo,
                    itemData.logoUrl,
                    options = ee.h_2().g(vd.n_2.e).n0(vd.j_2(), vd.d0_2(dpToPx(12))),
                )
                root.setOnClickListener {
                    navigation().openTarget(itemData.target)
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductAnalogsBinding::inflate,
                ItemProductAnalogsBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Analogs ->
                titleBlock.visibility = View.VISIBLE
                // The more button opens the full analogs list and logs which button was used.
                moreButton.setOnClickListener {
                    logEvent("view analogs", "product_id" to itemData.productId, "button" to "more")
                    navigation().navigate(
                        TargetScreen.AnalogsProductList(source(), itemData.productId, itemData.specificationId)
                    )
                }
                // Attaches the shared analogs adapter only once per list view. The items are
                // replaced on every bind.
                if (analogsList.adapter != analogsAdapter) {
                    analogsList.adapter = analogsAdapter
                }
                analogsAdapter.setItems(itemData.products)
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductPriceBinding::inflate,
                ItemProductPriceBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Price.Available ->
                byReceiptBadge.visibility = if (itemData.byPrescription) View.VISIBLE else View.GONE
                // The price is hidden when it cannot be formatted. The average price gets a
                // tooltip explaining it.
                bindTextOrHide(price) { context -> Formatters.formatPrice(context, itemData.price) }
                bindOptionalText(priceAverage, itemData.averagePrice, true)
                priceAverage.setOnClickListener { view ->
                    logEvent("price info tap")
                    showTooltipRes(view, R.string.average_price_hint)
                }
                bindText(availableInfo, itemData.textResolver.resolve(itemData.availability), true)
                // Up to two stock entries are shown: entry 0 fills the main block and entry 1 the
                // optional block. A missing entry hides its block, and entries past index 1 are
                // not shown.
                val main = itemData.stockInfos.getOrNull(0)
                if (main == null) {
                    inStockMainBlock.visibility = View.GONE
                } else {
                    val block = inStockMainBlock
                    block.visibility = View.VISIBLE
                    block.backgroundTintList = o6.a_2.d(block.context, main.backgroundColor)
                    inStockMainIcon.setImageResource(main.icon)
                    val tint = main.iconTint
                    // An iconTint of 0 means no tint. Any other value is taken as a color
                    // resource.
                    inStockMainIcon.imageTintList = if (tint == 0) null else o6.a_2.d(inStockMainIcon.context, tint)
                    bindTextOrGone(inStockMainTitle, itemData.textResolver.resolve(main.title))
                    val subtitle = inStockMainSubtitle
                    bindTextOrGone(subtitle, main.subtitle)
                    subtitle.setTextColor(o6.a_2.d(subtitle.context, main.subtitleColor))
                    TextViewCompat.setCompoundDrawableTintList(
                        subtitle,
                        o6.a_2.d(subtitle.context, main.subtitleColor),
                    )
                    // Each block opens its own stock target through navigation.
                    block.setOnClickListener { navigation().openTarget(main.target) }
                }
                val optional = itemData.stockInfos.getOrNull(1)
                if (optional == null) {
                    inStockOptionalBlock.visibility = View.GONE
                } else {
                    val block = inStockOptionalBlock
                    block.visibility = View.VISIBLE
                    block.backgroundTintList = o6.a_2.d(block.context, optional.backgroundColor)
                    inStockOptionalIcon.setImageResource(optional.icon)
                    val tint = optional.iconTint
                    inStockOptionalIcon.imageTintList =
                        if (tint == 0) null else o6.a_2.d(inStockOptionalIcon.context, tint)
                    bindTextOrGone(inStockOptionalTitle, itemData.textResolver.resolve(optional.title))
                    val subtitle = inStockOptionalSubtitle
                    bindTextOrGone(subtitle, optional.subtitle)
                    subtitle.setTextColor(o6.a_2.d(subtitle.context, optional.subtitleColor))
                    TextViewCompat.setCompoundDrawableTintList(
                        subtitle,
                        o6.a_2.d(subtitle.context, optional.subtitleColor),
                    )
                    block.setOnClickListener { navigation().openTarget(optional.target) }
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductUnavailableBinding::inflate,
                ItemProductUnavailableBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Price.Unavailable ->
                byReceiptBadge.visibility = if (itemData.product.isPrescription) View.VISIBLE else View.GONE
                // The text is built only when minRegionPrice is non-null and nonZeroOrNull returns
                // a value. It is then formatted as a short price.
                bindTextBy(regionPrice, true) {
                    itemData.minRegionPrice
                        ?.let { nonZeroOrNull(it) }
                        ?.let { getString(R.string.price_in_other_regions, Formatters.formatShortPrice(it.toFloat())) }
                }
                regionPrice.setOnClickListener {
                    logEvent("view analogs", "source button" to "unavailable product")
                    // Smooth-scrolls to center the Analogs row after a 200 ms delay. Without an
                    // Analogs row, nothing happens.
                    val position = contentAdapter.items.indexOfFirst { it is ProductDetailsItem.Analogs }
                    if (position != -1) {
                        val list = requireBinding().contentList
                        list.postDelayed({
                            val manager = list.layoutManager
                            if (manager != null) {
                                val scroller = CenterSmoothScroller(list.context)
                                scroller.targetPosition = position
                                manager.startSmoothScroll(scroller)
                            }
                        }, 200L)
                    }
                }
                // Other-region prices are offered only when there are any.
                otherRegions.visibility = if (itemData.regionPrices.isNotEmpty()) View.VISIBLE else View.GONE
                otherRegions.setOnClickListener {
                    logEvent(
                        "prices in other regions tap",
                        "source" to "product",
                        "price" to "not available",
                        experiments().analyticsParam(),
                    )
                    // The bottom sheet lists region prices. Choosing a city changes it through
                    // appViewModel with InvalidateScreen.
                    showBottomSheet(
                        RegionPricesBottomSheet(
                            itemData.regionPrices,
                            { city ->
                                appViewModel.changeCity(null, city, true, TargetAction.InvalidateScreen)
                            },
                            {
                                // The parameters are supplied as a function, so the experiment and
                                // current city values are read when the sheet asks for them.
                                arrayOf(
                                    "source" to ScreenKind.Product.analyticsName + " screen",
                                    experiments().analyticsParam(),
                                    "region" to session().city()?.title,
                                )
                            },
                        )
                    )
                }
                val isSubscribed = itemData.isSubscribed
                val email = itemData.email
                val switch = subscribeSwitch
                // The listener is cleared before isChecked is set, so restoring the bound state
                // does not fire a subscribe or unsubscribe.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = isSubscribed
                // The branch uses isSubscribed as it was at bind time, not the new checked value.
                switch.setOnCheckedChangeListener { _, _ ->
                    if (isSubscribed) {
                        logEvent("unsubscription tap")
                        unsubscribeFromProduct(this, itemData.product)
                        return@setOnCheckedChangeListener
                    }
                    logEvent("product subscription tap")
                    if (session().isAuthorized()) {
                        subscribeToProduct(itemData.product)
                        // Shows the email hint at once without waiting for the next bind. It stays
                        // empty when no email is known.
                        bindTextBy(sendLetterHint, true) { context ->
                            if (email == null) null else context.getString(R.string.subscription_email_hint, email)
                        }
                        return@setOnCheckedChangeListener
                    }
                    // Unauthorized users are sent to the authorization screen. No subscription is
                    // made.
                    openScreen(TargetScreen.authorization())
                }
                // The hint appears only when the product is subscribed and an email is known.
                bindTextBy(sendLetterHint, true) { context ->
                    if (!isSubscribed) {
                        null
                    } else if (email == null) {
                        null
                    } else {
                        context.getString(R.string.subscription_email_hint, email)
                    }
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductFlavorsBinding::inflate,
                ItemProductFlavorsBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Flavors ->
                title.text = itemData.title
                subtitle.text = itemData.subtitle
                val list = groupsList
                // Layout is released for the adapter swap and suppressed again afterwards. A new
                // groups adapter is built on every bind, and the 12dp spacing is added only while
                // the list has no decoration.
                list.suppressLayout(false)
                list.adapter = createFlavorGroupsAdapter(itemData.groups)
                if (list.itemDecorationCount == 0) {
                    addItemSpacing(list, dpToPx(12))
                }
                list.suppressLayout(true)
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductCharacteristicsBinding::inflate,
                ItemProductCharacteristicsBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Characteristics ->
                val list = characteristicsList
                list.suppressLayout(false)
                // Same pattern as the flavors row: a new adapter on every bind, and 14dp spacing
                // added once.
                list.adapter = createCharacteristicsAdapter(itemData.items)
                if (list.itemDecorationCount == 0) {
                    addItemSpacing(list, dpToPx(14))
                }
                list.suppressLayout(true)
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductInstructionBinding::inflate,
                ItemProductInstructionBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Instruction ->
                title.text = itemData.title
                // Both buttons open the same instruction screen with the item's product id, name,
                // type and url.
                readButton.setOnClickListener {
                    navigation().navigate(
                        TargetScreen.ProductInstruction(source(), itemData.productId, itemData.name, itemData.type, itemData.url)
                    )
                }
                openButton.setOnClickListener {
                    navigation().navigate(
                        TargetScreen.ProductInstruction(source(), itemData.productId, itemData.name, itemData.type, itemData.url)
                    )
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductAddReviewBinding::inflate,
                ItemProductAddReviewBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Reviews.AddReview ->
                addReviewButton.setOnClickListener { openAddReview(itemData.target) }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductNoReviewsBinding::inflate,
                ItemProductNoReviewsBinding::class.java,
                { 1L },
            ) { _, _, _: ProductDetailsItem.Reviews.Empty ->
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductReviewsSummaryBinding::inflate,
                ItemProductReviewsSummaryBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Reviews.Summary ->
                ratingBar.rating = itemData.rating
                // A review count of zero yields null. Otherwise it uses the plural form for that
                // count.
                bindTextBy(reviewsCount, true) { context ->
                    val count = itemData.reviewsCount
                    if (count == 0) {
                        null
                    } else {
                        context.resources.getQuantityString(R.plurals.reviews_count, count, count)
                    }
                }
                bindTextBy(rating, true) { context ->
                    if (itemData.rating == 0f) {
                        null
                    } else {
                        context.getString(R.string.rating_value, itemData.rating).replace(",", ".")
                    }
                }
                ratingBlock.setOnClickListener { view ->
                    logEvent("rating tap")
                    // The plural form is chosen by reviewsCount, and both the rating and the count
                    // are passed as format arguments.
                    val text = view.context.resources.getQuantityString(
                        R.plurals.rating_description,
                        itemData.reviewsCount,
                        itemData.rating,
                        itemData.reviewsCount,
                    )
                    showTooltip(view, text)
                }
                // Opens the product's full reviews list.
                allReviewsButton.setOnClickListener {
                    navigation().navigate(TargetScreen.ProductReviews(source(), itemData.productId))
                }
                addReviewButton.setOnClickListener { openAddReview(itemData.addReview) }
                // The three avatar slots take photos 0 to 2. Slots with no photo are hidden by
                // loadReviewerPhoto.
                loadReviewerPhoto(reviewerPhotoFirst, itemData.photos.getOrNull(0))
                loadReviewerPhoto(reviewerPhotoSecond, itemData.photos.getOrNull(1))
                loadReviewerPhoto(reviewerPhotoThird, itemData.photos.getOrNull(2))
                bindTextBy(reviewPhotosCounter, true) { context ->
                    val count = itemData.photosCount
                    // Example: 7 photos show a counter for 4 more. Three or fewer show no counter.
                    if (count <= 3) {
                        null
                    } else {
                        // three photos are shown, the counter tells how many more there are
                        context.getString(R.string.review_photos_more, Formatters.formatNumber(count - 3))
                    }
                }
            },
            ARecyclerViewAdapter.ItemPresenter(
                ItemProductReviewBinding::inflate,
                ItemProductReviewBinding::class.java,
                { 1L },
            ) { _, _, itemData: ProductDetailsItem.Reviews.Review ->
                productRatingBar.rating = itemData.rating
                // A review row repeats the summary's rating header, so its binding mirrors the
                // summary presenter above.
                bindTextBy(reviewsCount, true) { context ->
                    val count = itemData.reviewsCount
                    if (count == 0) {
                        null
                    } else {
                        context.resources.getQuantityString(R.plurals.reviews_count, count, count)
                    }
                }
                bindTextBy(rating, true) { context ->
                    if (itemData.rating == 0f) {
                        null
                    } else {
                        context.getString(R.string.rating_value, itemData.rating).replace(",", ".")
                    }
                }
                ratingBlock.setOnClickListener { view ->
                    logEvent("rating tap")
                    val text = view.context.resources.getQuantityString(
                        R.plurals.rating_description,
                        itemData.reviewsCount,
                        itemData.rating,
                        itemData.reviewsCount,
                    )
                    showTooltip(view, text)
                }
                // Tapping anywhere on the review opens the product's full reviews list.
                root.setOnClickListener {
                    navigation().navigate(TargetScreen.ProductReviews(source(), itemData.productId))
                }
                loadReviewerPhoto(reviewerPhotoFirst, itemData.photos.getOrNull(0))
                loadReviewerPhoto(reviewerPhotoSecond, itemData.photos.getOrNull(1))
                loadReviewerPhoto(reviewerPhotoThird, itemData.photos.getOrNull(2))
                bindTextBy(reviewPhotosCounter, true) { context ->
                    val count = itemData.photosCount
                    // The counter follows the same rule as the summary: it is shown only above
                    // three photos, with the rest counted.
                    if (count <= 3) {
                        null
                    } else {
                        // three photos are shown, the counter tells how many more there are
                        context.getString(R.string.review_photos_more, Formatters.formatNumber(count - 3))
                    }
                }
                // reviewRatingBar shows this review's own score, while productRatingBar above
                // shows the product's rating.
                reviewRatingBar.rating = itemData.reviewRating
                author.text = itemData.author
                date.text = itemData.date
                bindText(reviewContent, itemData.text, true)
            },
        )
    }

    /**
     * Tells ProductGridDecoration which positions are grid cells. Only ProductCard items count,
     * and getOrNull makes positions outside the adapter count as non-grid items.
     */
    private class ContentGridDecoration(
        spanCount: Int,
        private val screen: AProductDetailsV2Screen,
    ) : ProductGridDecoration(spanCount) {
        override fun isGridItem(position: Int): Boolean {
            return screen.contentAdapter.getOrNull(position) is ProductDetailsItem.ProductCard
        }
    }
}
