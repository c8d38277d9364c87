/*
 * Product details screen. It shows a grid RecyclerView of content rows, renders the view model's
 * loading and content states, and drives the cart button from the cart state. It also plays a
 * muted gallery video through a single ExoPlayer that is built lazily. Content is loaded by
 * ProductLoader on the view model, both on deferred resume and on refresh. showState then fills
 * the adapter and uses up the one-shot target. Every scroll recolors the toolbar around a 150 dp
 * threshold and calls scrollToTopIfNeeded, which pauses the video away from the first row and
 * resumes it there. The player is released in onStop and rebuilt on the next play.
 */
package ru.talvira.app.screens.product

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.LastSeenProduct
import ru.talvira.app.utils.image.ImageHelper.ImageSize
import ru.talvira.app.utils.image.mediaUrlForSize
import ru.talvira.app.screens.Screen as ScreenType
import ru.talvira.app.screens.ScreenGroup as SwipeBackMode
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.screens.product_list.ProductCartButtonState
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.shareUrl
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.utils.siteUrl
import unnamed.BaseScreenFragment
import unnamed.ProductScreen as BaseProductViewModel
import unnamed.BlurTransform
import unnamed.CollapseVariantsItem
import unnamed.GalleryVideoBinding
import unnamed.GridSpacingDecoration
import unnamed.Instruction
import unnamed.LoadingState
import unnamed.MultipleImageGallery
import unnamed.NoReviews
import unnamed.PriceActionItem
import unnamed.ProductCardItem
import unnamed.ProductContent
import unnamed.ProductContentAdapter
import unnamed.ProductDetailsBinding
import unnamed.ProductDetailsButtonContent
import unnamed.ProductDetailsFactory
import unnamed.ProductDetailsViewModel
import unnamed.ProductGalleryBinding
import unnamed.ProductGridItem
import unnamed.ProductLoader
import unnamed.ProductVideoBinding
import unnamed.ProductVideoListener
import unnamed.RelevantProducts
import unnamed.ReviewsSummary
import unnamed.ReviewsWithBest
import unnamed.SectionTitle as ProductSpacerItem
import unnamed.SeeMoreItem
import unnamed.ShowAllVariantsItem
import unnamed.SimilarProductsSection
import unnamed.SingleImageGallery
import unnamed.TitleDisplayMode
import unnamed.UnavailableCartInfo
import unnamed.VariantValueItem
import unnamed.WindowInsetKind
import unnamed.applyInsets
import unnamed.dpToPx

/**
 * Subclasses choose only the swipe-back group; the binding, the view model type and the screen
 * type are fixed here.
 */
abstract class AProductDetailsScreen(canSwipeBack: SwipeBackMode)
    : AProductDetailsBaseScreen<ProductDetailsBinding, ProductDetailsViewModel>(ProductDetailsBinding::class.java, ScreenType.Product, canSwipeBack) {

    /**
     * Weak references to the player and preview views of the row that currently shows the video,
     * so a recycled row is not kept alive; saveScrollPosition drops the player reference when it
     * pauses playback.
     */
    var videoViewRef: WeakReference<PlayerView>? = null

    var previewViewRef: WeakReference<ImageView>? = null

    /**
     * The screen's one ExoPlayer, created on demand by player() and released and nulled in onStop;
     * while it is null, scrollToTopIfNeeded and saveScrollPosition do nothing.
     */
    var scrollHelper: ExoPlayer? = null

    private var scrollOffset = 0

    /**
     * The running toolbar fade, kept so that it can be cancelled before a new one starts and two
     * animations never write the toolbar at once.
     */
    private var fadeAnimatorSet: AnimatorSet? = null

    /**
     * When set, this id stands in for productId in isSameScreen and matchesProductId.
     */
    private var productIdOverride: Long? = null

    /**
     * The screen's one-shot intent: once content arrives, showState acts on Subscribe or Reviews
     * and then resets the target to None.
     */
    var target: TargetScreen.ProductDetails.Target = TargetScreen.ProductDetails.Target.None

    private val itemStates = HashMap<Any?, Any?>()

    /**
     * These adapters are created on first use. addToShoppingCart searches reviewsAdapter and the
     * main adapter, and attachGalleryVideo reads the first item of galleryAdapter.
     */
    val adapter: ProductContentAdapter by lazy(ProductDetailsFactory(0, this))

    val reviewsAdapter: ListRecyclerViewAdapter<Any?> by lazy(ProductDetailsFactory(1, this))

    val galleryAdapter: ListRecyclerViewAdapter<Any?> by lazy(ProductDetailsFactory(2, this))

    /**
     * A fragment-scoped view model built by the view model's shared factory.
     */
    val viewModel: ProductDetailsViewModel
            by viewModels { ProductDetailsViewModel.factory }

    /**
     * Pauses the gallery's video while the pager is away from the first page and resumes it there.
     */
    val galleryPageListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The listener acts only when the pager settles. If the manager is missing or no page
            // is fully visible, the value is not 0, so playback is paused.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            if (first == 0) attachGalleryVideo(recyclerView) else saveScrollPosition()
        }
    }

    /**
     * Registered on the pager only when its first page is a video: playback stops as soon as the
     * user drags the pager.
     */
    val galleryVideoListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) saveScrollPosition()
        }
    }

    /**
     * Top system bar inset of the content list; the gallery rows add it to their top padding.
     */
    var currentPage = 0

    private var items: List<Any?> = emptyList()

    // Saved playback position per media item index
    private val scrollStates = HashMap<Int, Long>()

    /**
     * Starts as true, so the first animateToolbar call from setupBinding, made at scroll offset 0,
     * starts no animation.
     */
    private var isBackgroundLight = true

    /**
     * In this class it is only passed to the analytics trackers with favourite and product-view
     * events.
     */
    val similarAdapter: unnamed.ProductEventData by lazy(ProductDetailsFactory(5, this))

    /**
     * Runs on every scroll of the content list. With no player there is nothing to pause or
     * resume. If no row is fully visible (-1) or the first fully visible row is not the header,
     * playback pauses. If the header at position 0 is fully visible, a gallery pager resumes its
     * video only on its first page, and a single-video header takes the view references and
     * resumes the player.
     */
    fun scrollToTopIfNeeded() {
        val helper = scrollHelper ?: return
        val recyclerView = binding.recyclerView
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        when (manager.findFirstCompletelyVisibleItemPosition()) {
            -1 -> saveScrollPosition()
            0 -> {
                // While the header is being laid out, its holder may be missing or of another
                // type; nothing changes then.
                val holder = recyclerView.findViewHolderForAdapterPosition(0) as? CommonRecyclerViewAdapter.BinderVH<*> ?: return
                when (val view = holder.viewBinding) {
                    is ProductGalleryBinding -> {
                        val page = (view.imagesList.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        if (page == 0) attachGalleryVideo(view.imagesList)
                        // attachGalleryVideo already sets playWhenReady through play, so this
                        // branch returns without reaching the line below.
                        return
                    }
                    is ProductVideoBinding -> {
                        videoViewRef = WeakReference(view.playerView)
                        previewViewRef = WeakReference(view.imageView)
                    }
                    else -> return
                }
                // Resumes the existing player; the media item and its position stay as they were.
                helper.playWhenReady = true
            }
            else -> saveScrollPosition()
        }
    }

    /**
     * A null url hides the view and loads nothing. On API 31+ the blur is a RenderEffect of radius
     * 4 on the view itself, and passing false clears a blur left over from an earlier bind of a
     * reused view. On older versions the bitmap is blurred instead. Both paths load the
     * thumbnail-size variant of the url, center-cropped, with 10 dp corners.
     */
    fun loadImage(view: ImageView, url: String?, blur: Boolean) {
        view.isGone = url == null
        url ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val radius = if (blur) 4f else 0f
            view.setRenderEffect(if (blur) {
                RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
            } else {
                null
            })
        }
        val loader = App.imageHelper
        val thumbnailUrl = requireContext().mediaUrlForSize(ImageSize.Thumbnail, url)
        // Before API 31 the blur is applied as an image transformation
        val options = if (blur && Build.VERSION.SDK_INT < 31) {
            RequestOptions().set(DownsampleStrategy.OPTION, DownsampleStrategy.DEFAULT).transform(
                BlurTransform(requireContext()),
                CenterCrop(),
                RoundedCorners(dpToPx(10))
            )
        } else {
            RequestOptions().set(DownsampleStrategy.OPTION, DownsampleStrategy.DEFAULT).transform(
                CenterCrop(),
                RoundedCorners(dpToPx(10))
            )
        }
        loader.loadImage(view, thumbnailUrl, requestOptions = options)
    }

    fun scrollToFirstSpacer() {
        val index = adapter.data.indexOfFirst { it is ProductSpacerItem }
        if (index >= 0) {
            val recyclerView = binding.recyclerView
            // The scroll is posted so it runs after the current layout pass. If there is no spacer
            // row, nothing happens.
            recyclerView.post { recyclerView.scrollToPosition(index) }
        }
    }

    override fun setupBinding(binding: ProductDetailsBinding, inflater: LayoutInflater) {
        val views = binding
        views.toolbar.applyInsets(top = WindowInsetKind.Padding)
        val recyclerView = views.recyclerView
        // Stores the top inset of the system bars and passes the insets on as they came.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { _, insets ->
            currentPage = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            insets
        }
        views.backButton.setOnClickListener { closeScreen() }
        views.refreshLayout.setOnRefreshListener { refreshContent() }
        views.favoriteButton.setOnClickListener { onFavoriteClick(it as ImageView) }
        views.shareButton.setOnClickListener { onShareClick() }
        views.reminderButton.setOnClickListener { onReminderClick() }
        views.reportButton.setOnClickListener {
            logEvent("report error description tap", "product_id" to viewModel.actualProductId)
            navigateTo(TargetScreen.ReportInvalidProductDescription(viewModel.actualProductId), null)
        }
        views.cartButton.setOnClickListener { onCartButtonClick() }
        recyclerView.adapter = adapter
        // Without an item animator, rows that setData replaces change in place with no animation.
        recyclerView.itemAnimator = null
        setupGrid(recyclerView)
        recyclerView.requestDisallowInterceptTouchEvent(true)
        // An offset under 150 dp means the light toolbar state. For example, an offset of 160 dp
        // switches the toolbar to the scrolled look. The check runs once here and then on every
        // scroll.
        val threshold = dpToPx(150)
        animateToolbar(views, recyclerView.computeVerticalScrollOffset() < threshold)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                animateToolbar(views, recyclerView.computeVerticalScrollOffset() < threshold)
                scrollToTopIfNeeded()
            }
        })
    }

    /**
     * Returns early when the requested state is already current, so only a crossing of the
     * threshold starts an animation. Each animation starts from the toolbar's present color and
     * shadow alpha, so a fade that was cancelled halfway continues from where it stopped. If the
     * background is not a ColorDrawable, the color it would be coming from is used as the start.
     */
    fun animateToolbar(views: ProductDetailsBinding, toLight: Boolean) {
        val toolbar = views.toolbar

        if (isBackgroundLight == toLight) return
        isBackgroundLight = toLight

        val toColorAnimator = if (toLight) {
            val currentColor = (toolbar.background as? ColorDrawable)?.color
                ?: toolbar.context.getColor(R.color.text_primary_dark)
            ValueAnimator.ofArgb(currentColor, toolbar.context.getColor(R.color.product_header_scrolled))
        } else {
            val currentColor = (toolbar.background as? ColorDrawable)?.color
                ?: toolbar.context.getColor(R.color.product_header_scrolled)
            ValueAnimator.ofArgb(currentColor, toolbar.context.getColor(R.color.text_primary_dark))
        }
        toColorAnimator.addUpdateListener { animation ->
            toolbar.setBackgroundColor(animation.animatedValue as Int)
        }

        val fabAnimator = if (toLight) {
            ValueAnimator.ofFloat(views.toolbarShadow.alpha, 0f)
        } else {
            ValueAnimator.ofFloat(views.toolbarShadow.alpha, 1f)
        }
        fabAnimator.addUpdateListener { animation ->
            views.toolbarShadow.alpha = animation.animatedValue as Float
        }

        // The old set is cancelled before being replaced, so it stops updating the toolbar.
        fadeAnimatorSet?.cancel()

        fadeAnimatorSet = AnimatorSet().apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            playTogether(toColorAnimator, fabAnimator)

            start()
        }
    }

    /**
     * The column count comes from the screen width in dp: widthPixels / density / 165 + 0.2,
     * truncated and kept within 1..5. For example, 1080 px at density 2.75 is about 392.7 dp,
     * giving 2.38 + 0.2 = 2.58, so 2 columns; a 1200 dp screen gives 7.47, capped to 5. An
     * existing GridLayoutManager is reused and reset to vertical; otherwise a new one replaces the
     * current manager.
     */
    fun setupGrid(view: RecyclerView) {
        val metrics = view.context.resources.displayMetrics
        val spanCount = (metrics.widthPixels / metrics.density / 165f + 0.2f).toInt().coerceIn(1, 5)
        val layoutManager = view.layoutManager
        val grid: GridLayoutManager
        if (layoutManager is GridLayoutManager) {
            grid = layoutManager
            grid.spanCount = spanCount
            grid.orientation = RecyclerView.VERTICAL
        } else {
            grid = GridLayoutManager(view.context, spanCount)
            view.layoutManager = grid
        }
        // The span lookup and the decoration take the same spanCount as the manager, so all three
        // must be rebuilt together.
        // Similar product cards take one column each; every other row spans the whole width.
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A position with no item is not a ProductGridItem, so it spans the full row.
            override fun getSpanSize(position: Int) = if (adapter.getOrNull(position) is ProductGridItem) 1 else spanCount
        }
        // Each call adds another decoration, which is why refreshDecorations removes the old
        // GridSpacingDecoration before calling this again.
        view.addItemDecoration(GridSpacingDecoration(spanCount, dpToPx(8)))
    }

    /**
     * Two product screens match only when the base check passes and their effective ids (the
     * override, else productId) are equal. For example, productId 10 with override 12 matches a
     * screen for 12, not one for 10.
     */
    override fun isSameScreen(screen: BaseScreenFragment<*>): Boolean {
        return super.isSameScreen(screen) && screen is AProductDetailsScreen
                && (screen.productIdOverride ?: screen.productId) == (productIdOverride ?: productId)
    }

    /**
     * Acts only on a playing player. It stores currentPosition under currentMediaItemIndex and
     * drops the player view reference. A paused or absent player leaves the stored positions
     * unchanged.
     */
    fun saveScrollPosition() {
        with(scrollHelper ?: return) {
            if (playWhenReady) {
                playWhenReady = false
                val key = currentMediaItemIndex
                val value = currentPosition
                scrollStates[key] = value
                videoViewRef = null
            }
        }
    }

    fun refreshDecorations(view: RecyclerView) {
        // The loop walks from the last index down, so a removal does not shift the indices still
        // to be visited. setupGrid then adds one decoration for the new span count.
        for (i in view.itemDecorationCount - 1 downTo 0) {
            if (view.getItemDecorationAt(i) is GridSpacingDecoration) {
                view.removeItemDecorationAt(i)
            }
        }
        setupGrid(view)
    }

    override fun onBindingReady(binding: ProductDetailsBinding, savedInstanceState: Bundle?) {
        val views = binding
        // The observers are tied to the view lifecycle, so they stop with the view and a recreated
        // view registers fresh ones.
        viewModel.cartItemState.observe(viewLifecycleOwner) { showCartButton(views, it) }
        viewModel.state.observe(viewLifecycleOwner) { showState(views, it) }
    }

    final override fun matchesProductId(productId: Long): Boolean {
        return (productIdOverride ?: this.productId) == productId
    }

    override fun onDeferredResume() {
        val vm = viewModel
        // Every section loads again for the requested product.
        val requestedId = vm.actualProductId
        vm.launch { ProductLoader(requestedId, vm)(this) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A change of width can change the column count, so the span lookup and the decoration are
        // rebuilt. Grid cards are then rebound so they lay out at the new column width.
        refreshDecorations(binding.recyclerView)

        val adapter = adapter
        adapter.forEachIndexed { index, item ->
            if (item is ProductGridItem) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val vm: BaseProductViewModel = viewModel
        // Nothing is stored before the product has loaded, nor for a guest or an unavailable
        // product; the time saved is the moment of leaving.
        val product = vm.product ?: return
        if (App.localData.isLoggedIn && product.isAvailable) {
            val cart = App.localData.cartInfo
            // Remember the product only while it is not in the cart
            if (cart.countOf(viewModel.actualProductId, 0) == 0) {
                App.localData.lastSeenProduct = LastSeenProduct.from(product.toProductInfo())
                App.localData.lastSeenProductTimeline = System.currentTimeMillis()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is released on every stop and rebuilt by player() on the next play; the
        // positions in scrollStates are kept.
        scrollHelper?.let {
            if (it.playWhenReady) {
                // Stops playback and clears the shown cues
                it.stop()
            }
            it.release()
            scrollHelper = null
        }
    }

    // ---------------------------------------------------------------- content state

    /** Pull-to-refresh and MultiTaskRunnable2: the product loads again from the server. */
    fun refreshContent() {
        val vm = viewModel
        // The state is marked as refreshing first, so showState turns the spinner on before the
        // reload with the current actual id.
        vm.state.value = LoadingState(true)
        val productId = vm.actualProductId
        vm.launch { ProductLoader(productId, vm)(this) }
    }

    private fun showState(views: ProductDetailsBinding, state: Any?) {
        // Any state other than a refreshing LoadingState turns the spinner off; only
        // ProductContent changes the rows and buttons.
        views.refreshLayout.isRefreshing = state is LoadingState && state.refreshing
        if (state is ProductContent) {
            adapter.setData(state.content)
            views.favoriteButton.isActivated = state.isFavorite
            views.reminderButton.isActivated = state.hasReminder
            // Back from the sign-in that a subscription asked for: the product is subscribed to once.
            if (target == TargetScreen.ProductDetails.Target.Subscribe) {
                target = TargetScreen.ProductDetails.Target.None
                mainViewModel.subscribeForProduct(state.productInfo, params)
            }
            // Opened at its reviews (from the user's own review): the list scrolls to them once they are in.
            val reviews = state.content.indexOfFirst { it is ReviewsSummary || it is ReviewsWithBest || it is NoReviews }
            // If the content has no reviews row yet, target stays Reviews and a later content
            // state tries again.
            if (target == TargetScreen.ProductDetails.Target.Reviews && reviews >= 0) {
                target = TargetScreen.ProductDetails.Target.None
                views.recyclerView.post { views.recyclerView.scrollToPosition(reviews) }
            }
        }
    }

    private fun showCartButton(views: ProductDetailsBinding, content: ProductDetailsButtonContent?) {
        val button = views.cartButton
        val state = content?.buttonState
        // A null content or button state disables the button and clears its text; NotAvailable is
        // the only non-null state that also disables it.
        button.isEnabled = state != null && state != ProductCartButtonState.NotAvailable
        button.text = when (state) {
            null -> null
            is ProductCartButtonState.InCart -> getString(R.string.product_in_cart_format, state.inAmount())
            is ProductCartButtonState.InCartNotAvailable -> getString(R.string.product_in_cart_format, state.inCartAmount)
            is ProductCartButtonState.InCartNotAvailableInContext -> getString(R.string.product_in_cart_format, state.inCartAmount)
            is ProductCartButtonState.Available -> getString(R.string.product_to_cart_format, Format.formatNumber(state.price.minPrice))
            ProductCartButtonState.NotAvailable -> getString(R.string.product_not_available_button)
            else -> getString(R.string.add_to_cart)
        }
    }

    private fun ProductCartButtonState.InCart.inAmount() = inCartAmount

    /** The cart button: a product in the cart opens the cart, otherwise one more is added. */
    private fun onCartButtonClick() {
        // Nothing happens until a cart state has been posted.
        val content = viewModel.cartItemState.value ?: return
        when (content.buttonState) {
            is ProductCartButtonState.InCart, is ProductCartButtonState.InCartNotAvailable,
            is ProductCartButtonState.InCartNotAvailableInContext -> mainViewModel.switchToCartGroup()
            ProductCartButtonState.NotAvailable -> Unit
            else -> {
                // The product's current count in the cart is passed along with the added quantity
                // of 1.
                mainViewModel.addProductToCart(App.localData.cartInfo.countOf(content.product.productId), content.product, 1)
            }
        }
    }

    /** A similar product's favourite mark (ClickListener case 1). */
    fun onGridFavoriteClick(favoriteView: ImageView, product: ru.talvira.app.model.local.ProductInfo) {
        // The view flips at once; the change itself goes to the main view model.
        val activated = !favoriteView.isActivated
        logEvent(if (activated) "add to favorites" else "remove from favorites", "product_id" to product.productId)
        mainViewModel.setFavorite(product, activated)
        favoriteView.isActivated = activated
    }

    /** Toolbar favourite: the new state is the inverse of the shown one (ClickListener case 1). */
    private fun onFavoriteClick(favoriteView: ImageView) {
        // Works from the view model's suggestion, so the button does nothing until one exists.
        val product = viewModel.suggestion ?: return
        val activated = !favoriteView.isActivated
        App.analytic.trackFavorite(similarAdapter, product.productId, activated)
        logEvent(if (activated) "add to favorites" else "remove from favorites", "product_id" to product.productId)
        mainViewModel.setFavorite(product, activated)
        favoriteView.isActivated = activated
    }

    private fun onShareClick() {
        val product = viewModel.product ?: return
        logEvent("share product", "product_id" to product.productId)
        // The site link is built from the alias and id: alias "aspirin" with id 42 gives
        // /product/aspirin-42/. Without an attached activity nothing is shared.
        activity?.let { shareUrl(it, siteUrl("/product/${product.alias}-${product.productId}/")) }
    }

    private fun onReminderClick() {
        val product = viewModel.product ?: return
        logEvent("create reminder tap", "product_id" to product.productId)
        navigateTo(TargetScreen.ReminderCreate(product), null)
    }

    // ---------------------------------------------------------------- gallery and video

    private fun galleryElements(items: List<GalleryItem>) = items.map {
        when (it) {
            is GalleryItem.Image -> TargetScreen.Gallery.Element.ImageElement(it.imageUrl)
            is GalleryItem.Video -> TargetScreen.Gallery.Element.VideoElement(it.videoUrl, it.previewUrl)
        }
    }

    fun onGalleryItemClick(adapter: CommonRecyclerViewAdapter<*>, index: Int) {
        logEvent("picture tap")
        // Items that are not gallery items are dropped, but index is passed on unchanged, so it
        // has to count gallery items only.
        val items = adapter.mapNotNull { it as? GalleryItem }
        navigateTo(TargetScreen.ProductGallery(galleryElements(items), index), null)
    }

    /** A single picture or video (ScreenActionListener case 26). */
    fun openGallery(item: SingleImageGallery) {
        logEvent("picture tap")
        navigateTo(TargetScreen.ProductGallery(galleryElements(listOf(item.item)), 0), null)
    }

    /**
     * Returns the existing player, or builds a muted one with ProductVideoListener attached and
     * stores it in scrollHelper so that later calls reuse it.
     */
    private fun player(): ExoPlayer = scrollHelper ?: ExoPlayer.Builder(requireContext()).build().also {
        it.addListener(ProductVideoListener(this))
        it.volume = 0f
        scrollHelper = it
    }

    private fun play(url: String) {
        val player = player()
        // A new media item is set only when the url differs from the current one. It starts at the
        // position stored for media index 0, or else at 0 ms. The same url only resumes.
        if (player.currentMediaItem?.localConfiguration?.uri?.toString() != url) {
            player.setMediaItem(MediaItem.fromUri(url), scrollStates[0] ?: 0L)
            player.prepare()
        }
        player.playWhenReady = true
    }

    /** The single-video header: plays its video in the header's player. */
    fun startGalleryVideo() {
        // This needs the header row bound as a single-video view and a video as the adapter's
        // first item; otherwise nothing plays. The view references are set before play, so they
        // point at this row.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(0) as? CommonRecyclerViewAdapter.BinderVH<*> ?: return
        val views = holder.viewBinding as? ProductVideoBinding ?: return
        val video = ((adapter.getOrNull(0) as? SingleImageGallery)?.item as? GalleryItem.Video) ?: return
        videoViewRef = WeakReference(views.playerView)
        previewViewRef = WeakReference(views.imageView)
        play(video.videoUrl)
    }

    /** The gallery pager whose first page is a video: plays it on that page. */
    fun playFirstGalleryVideo(binding: ProductGalleryBinding) {
        attachGalleryVideo(binding.imagesList)
    }

    private fun attachGalleryVideo(list: RecyclerView) {
        // Only the pager's first page can play. Its holder has to be bound with the video layout,
        // and the gallery adapter's first item has to be a video.
        val holder = list.findViewHolderForAdapterPosition(0) as? CommonRecyclerViewAdapter.BinderVH<*> ?: return
        val views = holder.viewBinding as? GalleryVideoBinding ?: return
        val video = galleryAdapter.getOrNull(0) as? GalleryItem.Video ?: return
        videoViewRef = WeakReference(views.playerView)
        previewViewRef = WeakReference(views.imageView)
        play(video.videoUrl)
    }

    // ---------------------------------------------------------------- rows

    fun onRatingClick() {
        navigateTo(TargetScreen.ProductReviews(kind, viewModel.actualProductId), null)
    }

    /** A strict analog card (ScreenClickListener2 kind 0): tracked, then its details open. */
    fun onProductCardClick(view: View, productId: Long) {
        App.analytic.trackProductView(similarAdapter, productId)
        logEvent("product tap", "product_id" to productId)
        navigateTo(TargetScreen.ProductDetails(kind, productId), null)
    }

    fun addToShoppingCart(productId: Long) {
        // The product is looked for first among the cards in reviewsAdapter, then among the grid
        // items of the main adapter. An id found in neither does nothing.
        val product = reviewsAdapter.firstNotNullOfOrNull { (it as? ProductCardItem)?.product?.takeIf { p -> p.productId == productId } }
            ?: (adapter.firstNotNullOfOrNull { (it as? ProductGridItem)?.product?.takeIf { p -> p.productId == productId } })
            ?: return
        mainViewModel.addProductToCart(App.localData.cartInfo.countOf(productId), product, 1)
    }

    /** The "see all" item of the analogs (ScreenActionListener case 24). */
    fun onSeeMoreClick(item: SeeMoreItem) {
        logEvent("view analogs", "product_id" to item.baseProductId)
        navigateTo(TargetScreen.AnalogsProductList(kind, item.baseProductId, item.baseProductTitle), null)
    }

    /** The analogs block's "more" link (ScreenActionListener, default case). */
    fun onSimilarProductsClick(section: SimilarProductsSection) {
        logEvent("view analogs", "product_id" to section.productId, "button" to "more")
        navigateTo(TargetScreen.AnalogsProductList(kind, section.productId, section.title), null)
    }

    fun onByReceiptClick() = showByReceiptInfo()

    fun showByReceiptInfo() {
        view?.showTooltip(R.string.product_by_receipt_info)
    }

    fun onAveragePriceClick() {
        view?.showTooltip(R.string.product_average_price_info)
    }

    /** An availability line runs its scenario (quick pickup, pharmacies map, delivery). */
    fun onAvailabilityLineClick(line: PriceActionItem) {
        router.navigateTo(line.action)
    }

    fun buildNoteTitle(item: UnavailableCartInfo): CharSequence {
        val price = item.strictAnalogsMinPrice
        // A null or non-positive price shows the no-analogs text: 0f counts as none, while 159.5
        // is formatted into the min-price string.
        return if (price != null && price > 0f) {
            getString(R.string.product_analogs_min_price, Format.formatNumber(price))
        } else {
            getString(R.string.product_analogs_none)
        }
    }

    /** Changes the e-mail of the availability notice: the subscription dialog asks for it. */
    fun editNote() {
        val product = viewModel.suggestion ?: return
        router.openTarget(TargetDialog.SubscribeProduct(product, params, null))
    }

    /** Prices in other regions. */
    fun onShowReceiptImagesClick(item: UnavailableCartInfo) {
        logEvent("prices in other regions tap", "source" to "product", "price" to "not available")
        showTooltip(item)
    }

    private fun showTooltip(item: UnavailableCartInfo) {
        // One line per region, with the city title and the formatted minimum price. With no items
        // the joined text is empty, so the generic other-regions string is shown instead.
        val text = item.items.joinToString("\n") { "${it.city.title}: ${Format.formatNumber(it.minPrice)}" }
        view?.showTooltip(text.ifEmpty { getString(R.string.product_other_regions_prices) })
    }

    /** Switching off a subscription. */
    fun onReceiptCheckedChange(binding: ViewBinding, item: UnavailableCartInfo, isChecked: Boolean) {
        // Only unchecking acts here; checking does nothing.
        if (!isChecked) mainViewModel.unsubscribeForProduct(item.product)
    }

    /** Subscribing to availability. */
    fun onReceiptSwitchChange(view: View, item: UnavailableCartInfo, isChecked: Boolean) {
        if (isChecked) {
            logEvent("subscribe product", "product_id" to item.product.productId)
            // A guest signs in first; the sign-in comes back to this card, which then subscribes.
            if (!App.localData.isLoggedIn) navigateTo(TargetScreen.authorization(), null)
            else mainViewModel.subscribeForProduct(item.product, params)
        }
    }

    /** ScreenActionListener case 25. */
    fun onInstructionClick(item: Instruction) {
        navigateTo(TargetScreen.ProductInstruction(kind, item.apiProduct, item.instructionFields), null)
    }

    /** No reviews yet: the button adds one (ScreenActionListener case 28). */
    fun onActionItemClick(item: NoReviews) {
        logEvent("add product review tap")
        navigateTo(item.target, null)
    }

    fun onAddReviewClick(item: ReviewsSummary) {
        logEvent("add product review tap")
        navigateTo(item.target, null)
    }

    fun onAddGoodReviewClick(item: ReviewsWithBest) {
        logEvent("add product review tap")
        navigateTo(item.target, null)
    }

    fun onOpenSummaryReviews(item: ReviewsSummary, position: Int) = onRatingClick()

    fun onOpenGoodReviews(item: ReviewsWithBest) = onRatingClick()

    fun bindReviewPreview(view: ImageView, imageHash: String?, blur: Boolean) = loadImage(view, imageHash, blur)

    fun onRelevantProductsClick(item: RelevantProducts) {
        navigateTo(item.linkTarget, null)
    }

    /** ActionClickListener case 0. */
    fun showCharacteristicHint(view: View) {
        view.showTooltip(getString(R.string.product_report_hint))
    }

    /** ActionClickListener case 1. */
    fun openTargetScreen(target: TargetScreen) {
        router.navigateTo(target)
    }

    fun onShowAllVariantsClick(item: ShowAllVariantsItem) {
        // Both this and the collapse handler store the display mode in the view model under the
        // item's key.
        viewModel.updateItemExpanded(item.key, TitleDisplayMode.MultilineExpanded)
    }

    fun onCollapseVariantsClick(item: CollapseVariantsItem) {
        viewModel.updateItemExpanded(item.key, TitleDisplayMode.MultilineCollapsed)
    }

    /** ActionClickListener case 3: another variant reloads the screen with its product. */
    fun onVariantClick(item: VariantValueItem) {
        val variantId = item.releaseForm.productId
        logEvent("flavor change", "product_id" to variantId)
        val vm = viewModel
        // Reload only when another variant was picked
        if (vm.actualProductId != variantId) {
            // The view model id, the screen argument and the params all change before the reload,
            // so the refresh and isSameScreen both see the new variant.
            vm.actualProductId = variantId
            updateProductId(variantId)
            refreshContent()
        }
    }
}
