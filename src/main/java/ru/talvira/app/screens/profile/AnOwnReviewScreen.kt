package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import kotlinx.coroutines.launch

import ru.talvira.api.model.ApiReview
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenContentListBinding as OwnReviewBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen as ScreenId
import ru.talvira.app.utils.applyBottomPadding
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.recyclerview.addSpaceDivider

import unnamed.CancelReason
import unnamed.ReviewTarget
import unnamed.dpToPx

/**
 * One of the user's own reviews ("targetId" = its id), with its comments, shown by the kind's
 * own-review presenter; deleting it closes the screen.
 */
abstract class AnOwnReviewScreen<Data : ApiReview<*>>(
    screenId: ScreenId,
    @JvmField val repository: ReviewTarget,
    private val config: AReviewPresenter.Builder<*, Data, *>
) : AppScreen<OwnReviewBinding>(OwnReviewBinding::class.java, screenId) {

    /**
     * Zero until restoreState runs, then the navigation's "targetId" is read. restoreState stores
     * -1 when the bundle has no ARG_ID.
     */
    var reviewId = 0L
        get() = if (field == 0L) arguments?.getLong("targetId", -1L) ?: -1L else field
        private set

    protected val reviewActions by lazy {
        config.build(this, onReviewRemoved = { onPopScreen(CancelReason.Flow) }, eventParams = { arrayOf("review_id" to reviewId) })
    }

    abstract fun getTitleFor(review: Data): String?

    abstract suspend fun loadReview(reviewId: Long): Data?

    private fun onPopScreen(reason: CancelReason) = closeScreen(reason)

    override fun setupBinding(binding: OwnReviewBinding, inflater: LayoutInflater) {
        binding.appBar.applyUiPaddingToView(activity as MainUI)
        val recyclerView = binding.contentList
        recyclerView.applyBottomPadding()

        binding.backButton.root.setOnClickListener {
            goBack()
        }
        binding.emptyText.setText(R.string.menu_settings_feedback)
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner is cleared at once, so reload progress is not shown through it.
            binding.swipeRefresh.isRefreshing = false
            launchScope().launch { showReview() }
        }

        recyclerView.adapter = reviewActions.adapter
        recyclerView.addSpaceDivider(dpToPx(24))
        binding.loading.root.visibility = View.VISIBLE
    }

    override fun restoreState(bundle: Bundle) {
        reviewId = bundle.getLong(ARG_ID, -1L)
    }

    override fun saveState(): Bundle {
        return Bundle().also { bundle ->
            bundle.putLong(ARG_ID, reviewId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the review is loaded and shown again each time the screen comes
        // back. Its removal pops this screen with CancelReason.Flow (reviewActions).
        launchScope().launch { showReview() }
    }

    private suspend fun showReview() {
        val review = loadReview(reviewId)
        if (view == null) return
        binding.loading.root.visibility = View.GONE
        if (review == null) {
            showErrorNotification()
            return
        }
        getTitleFor(review)?.let { binding.emptyText.text = it }
        reviewActions.adapter.setData(listOf(ReviewItem(review)))
    }

    companion object {
        private const val ARG_ID = "ReviewId"
    }
}
