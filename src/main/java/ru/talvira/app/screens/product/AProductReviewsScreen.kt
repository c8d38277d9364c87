package ru.talvira.app.screens.product

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import unnamed.ConfirmDialogs
import unnamed.CoroutineTasks
import unnamed.DeleteCommentAction
import unnamed.EventObserver
import unnamed.LinearSpacingDecoration
import unnamed.ObserverAdapter
import unnamed.Pixels
import unnamed.ProductReviewsBinding
import unnamed.ProductReviewsViewModel
import unnamed.ReviewComment
import unnamed.ReviewsAdapter
import unnamed.ReviewsClickListener
import unnamed.ReviewsEventCallback
import unnamed.ReviewsFactory
import unnamed.ReviewsObserver
import unnamed.ReviewsRefreshListener
import unnamed.ReviewsResetTask
import unnamed.ReviewsScreenHelper
import unnamed.ScreenBinding
import unnamed.ScreenType
import unnamed.SwipeBackMode
import unnamed.ToolbarInsets

abstract class AProductReviewsScreen(canSwipeBack: SwipeBackMode)
    : AProductDetailsBaseScreen<ProductReviewsBinding, ProductReviewsViewModel>(ProductReviewsBinding::class.java, ScreenType.ProductReviews, canSwipeBack) {

    val viewModel: ProductReviewsViewModel
            by viewModels(factoryProducer = ProductReviewsViewModel.Companion::Factory)

    private val adapter: ReviewsAdapter
            by lazy(ReviewsFactory(1, this))

    private val lifecycleHelper = ReviewsScreenHelper(this)

    /**
     * Tracks the event with the current product id before showing the confirmation dialog. Returns
     * this screen's type unchanged.
     */
    fun showDeleteCommentDialog(comment: ReviewComment, count: Long, function: () -> Unit): ScreenType {
        trackEvent("delete review comment",
            "product_id" to productId
        )
        ConfirmDialogs.show(this, Text.fromResource(R.string.product_reviews_delete_confirm), null, DeleteCommentAction(
            function, this, comment, count
        ), 14)
        return screenType
    }

    override fun setupBinding(screenBinding: ScreenBinding, inflater: LayoutInflater) {
        val views = screenBinding as ProductReviewsBinding

        ToolbarInsets.apply(views.toolbar, activity as MainUI?)

        // Tapping the error layout is handled by the same listener type used for the screen's
        // other clicks.
        views.errorLayout.root.setOnClickListener(ReviewsClickListener(this, 7))

        val recyclerView = views.recyclerView
        recyclerView.adapter = adapter
        recyclerView.j(viewModel.pagingListener)
        // Spaces review items 8dp apart.
        recyclerView.i(LinearSpacingDecoration(1, true, Pixels.fromDp(8)))

        // LiveData observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next setupBinding.
        viewModel.reviewsData.observe(viewLifecycleOwner, ObserverAdapter(8, ReviewsObserver(views, this, 2)))

        viewModel.errorData.observe(viewLifecycleOwner, ObserverAdapter(8, ReviewsObserver(views, this, 3)))

        views.refreshLayout.setOnRefreshListener(ReviewsRefreshListener(this, 0))

        views.refreshItem.setOnRefreshListener(ReviewsRefreshListener(this, 1))

        viewModel.loadingData.observe(viewLifecycleOwner, ObserverAdapter(8, ReviewsObserver(this, views)))

        viewModel.emptyData.observe(viewLifecycleOwner, ObserverAdapter(8, ReviewsObserver(views, this, 1)))

        // Delete events are observed with the screen itself as owner, not the view lifecycle.
        viewModel.deleteEvents.observeEvents(this, EventObserver(ReviewsEventCallback(this, 0), 19))
    }

    /**
     * Final. Unlike the details screen there is no override id, so only the stored productId
     * counts.
     */
    final override fun matchesProductId(productId: Long): Boolean = productId == this.productId

    override fun onDeferredResume() {
        val vm = viewModel
        // The reset is launched in the view model's scope before the reload is requested.
        val resetTask = ReviewsResetTask(vm, null, 8)
        CoroutineTasks.run(vm.coroutineScope, resetTask)
        vm.loadReviews(true, true)
    }
}
