/*
 * Reviews list for one product. setupBinding wires a linear list, two refresh layouts and the
 * empty-state button to ProductReviewsViewModel. It observes the reviews, error, loading, empty
 * and delete LiveData for the lifetime of the view. Paging comes from the view model's scroll
 * listener, and onDeferredResume starts a load. bindSummary and bindNoReviews fill the summary row
 * and the empty-state row. Two reviews screens count as the same one only for the same product id.
 */
package ru.talvira.app.screens.product

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import androidx.viewbinding.ViewBinding
import ru.talvira.app.screens.Screen as ScreenType
import ru.talvira.app.screens.ScreenGroup as SwipeBackMode
import unnamed.ActionBinding
import unnamed.BaseScreenFragment
import unnamed.NoReviews
import unnamed.ProductReviewsBinding
import unnamed.ProductReviewsViewModel
import unnamed.ReviewComment
import unnamed.ReviewsAdapter
import unnamed.ReviewsFactory
import unnamed.ReviewsSummary
import unnamed.ReviewsSummaryBinding
import unnamed.WindowInsetKind
import unnamed.applyInsets
import unnamed.dpToPx

abstract class AProductReviewsScreen(canSwipeBack: SwipeBackMode)
    : AProductDetailsBaseScreen<ProductReviewsBinding, ProductReviewsViewModel>(ProductReviewsBinding::class.java, ScreenType.ProductReviews, canSwipeBack) {

    val viewModel: ProductReviewsViewModel
            by viewModels { ProductReviewsViewModel.factory }

    private val adapter: ReviewsAdapter
            by lazy(ReviewsFactory(1, this))

    /**
     * Logs the request and shows a confirmation. function runs only after the user confirms,
     * together with a log of the comment id and count. This screen's id is returned at once,
     * without waiting for the answer.
     */
    fun showDeleteCommentDialog(comment: ReviewComment, count: Long, function: () -> Unit): ScreenType {
        logEvent("delete review comment",
            "product_id" to productId
        )
        showConfirmDialog(Text.fromResource(R.string.product_reviews_delete_confirm).getText(requireContext())) {
            logEvent("delete review comment confirmed", "product_id" to productId, "comment_id" to comment.commentId, "count" to count)
            function()
        }
        return screenId
    }

    override fun setupBinding(screenBinding: ProductReviewsBinding, inflater: LayoutInflater) {
        val views = screenBinding

        views.toolbar.applyInsets(top = WindowInsetKind.Padding)
        views.backButton.setOnClickListener { goBack() }

        // Tapping the error layout is handled like the screen's back click (ClickDispatcher
        // case 7).
        views.errorLayout.root.setOnClickListener { goBack() }

        val recyclerView = views.recyclerView
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The view model's own scroll listener is attached, so the paging state lives in the view
        // model rather than in the screen.
        recyclerView.addOnScrollListener(viewModel.pagingListener)
        recyclerView.addSpaceDivider(dpToPx(8))

        viewModel.reviewsData.observe(viewLifecycleOwner) { rows ->
            views.refreshLayout.isRefreshing = false
            adapter.setData(rows)
        }

        viewModel.errorData.observe(viewLifecycleOwner) { error ->
            views.errorLayout.root.visibility = if (error) View.VISIBLE else View.GONE
            views.refreshLayout.isRefreshing = false
            views.refreshItem.isRefreshing = false
        }

        views.refreshLayout.setOnRefreshListener { viewModel.loadReviews(true, false) }

        // Both refresh gestures reload with the same arguments.
        views.refreshItem.setOnRefreshListener { viewModel.loadReviews(true, false) }

        viewModel.loadingData.observe(viewLifecycleOwner) { loading ->
            views.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }

        viewModel.emptyData.observe(viewLifecycleOwner) { empty ->
            views.refreshItem.isRefreshing = false
            // An empty result swaps which refresh layout is visible: refreshItem with the empty
            // state, or refreshLayout with the list.
            views.refreshItem.visibility = if (empty) View.VISIBLE else View.GONE
            views.refreshLayout.visibility = if (empty) View.GONE else View.VISIBLE
        }
        views.emptyButton.setOnClickListener {
            // Does nothing until the view model has a product.
            val product = viewModel.product ?: return@setOnClickListener
            logEvent("add product review tap")
            navigateTo(TargetScreen.AddProductReview(product), null)
        }

        // Delete events are observed with the view lifecycle as owner, like the other observers.
        viewModel.deleteEvents.observe(viewLifecycleOwner) { showMessage(R.string.product_review_deleted) }
    }

    fun bindSummary(views: ReviewsSummaryBinding, item: ReviewsSummary) {
        // The rating text uses a dot as the decimal separator in any locale, so "4,5" becomes
        // "4.5". Image slots are filled from imageUrls in order, and a slot with no hash is
        // hidden. The extra-images label is hidden when moreImagesCount is 0.
        views.ratingView.text = getString(R.string.rating_value, item.rating).replace(",", ".")
        views.ratingBar.rating = item.rating
        views.reviewCountView.text = resources.getQuantityString(R.plurals.reviews_count, item.reviewCount, item.reviewCount)
        // The reviews' first three photos, as the product's own summary shows them, then how many more there are.
        listOf(views.imageView1 to views.imageView1, views.imageView2 to views.imageView4, views.imageView3 to views.imageView5)
            .forEachIndexed { i, (holder, image) ->
                val hash = item.imageUrls.getOrNull(i)
                holder.visibility = if (hash == null) View.GONE else View.VISIBLE
                if (hash != null) App.imageHelper.loadImageByHash(image, hash)
            }
        views.moreImagesView.setTextOrHide(if (item.moreImagesCount == 0) null else Format.formatMoney(item.moreImagesCount - 3, true), true)
        views.addReviewView.setOnClickListener {
            logEvent("add product review tap")
            navigateTo(item.target, null)
        }
    }

    fun bindNoReviews(views: ActionBinding, item: NoReviews) {
        views.button.setText(R.string.product_add_review)
        views.button.setOnClickListener {
            logEvent("add product review tap")
            navigateTo(item.target, null)
        }
    }

    /**
     * Compares only against this screen's own productId.
     */
    final override fun matchesProductId(productId: Long): Boolean = productId == this.productId

    /** A reviews list of another product is another screen. */
    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean =
        super.isSameScreen(other) && other is AProductReviewsScreen && other.matchesProductId(productId)

    override fun onDeferredResume() {
        val vm = viewModel
        // The reviews load again on every deferred resume.
        vm.loadReviews(true, true)
    }
}
