package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

import unnamed.CancelReason
import unnamed.OwnReviewBinding
import unnamed.ReviewActions
import unnamed.ReviewConfig
import unnamed.ReviewData
import unnamed.ReviewEntry
import unnamed.ReviewTarget
import unnamed.ScreenId
import unnamed.SpaceItemDecoration
import unnamed.applyInsetSpace
import unnamed.applyWindowInsetsAsPadding
import unnamed.dpToPx
import unnamed.startResumeJob

abstract class AnOwnReviewScreen<Data : ReviewData>(
    screenId: ScreenId,
    private val repository: ReviewTarget,
    private val config: ReviewConfig
) : AppScreen<OwnReviewBinding>(OwnReviewBinding::class.java, screenId) {

    /**
     * Zero until restoreState runs. restoreState stores -1 when the bundle has no ARG_ID.
     */
    private var reviewId = 0L

    protected val reviewActions by lazy {
        ReviewActions(repository, config)
    }

    abstract fun getTitleFor(review: ReviewEntry): String

    abstract suspend fun loadReview(reviewId: Long): Data

    override fun setupBinding(binding: OwnReviewBinding, inflater: LayoutInflater) {
        binding.appBarLayout.applyInsetSpace(activity as MainUI)
        val recyclerView = binding.recyclerView
        recyclerView.applyWindowInsetsAsPadding()

        binding.toolbar.root.setOnClickListener {
            onBackAction()
        }
        binding.titleView.setText(R.string.menu_settings_feedback)
        binding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is cleared at once, so reload progress is not shown through it.
            binding.refreshLayout.isRefreshing = false
            reviewActions.reload()
        }

        // Uses whatever reviewId holds at setup time.
        reviewActions.holder.actions.reviewIds.add(reviewId)
        recyclerView.adapter = reviewActions.createAdapter()
        recyclerView.addItemDecoration(SpaceItemDecoration(1, false, dpToPx(24)))
        binding.emptyStateBinding.root.visibility = View.VISIBLE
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
        // The loaded item gets a close callback that pops this screen with CancelReason.Flow.
        val onClose = { onPopScreen(CancelReason.Flow) }
        // Runs on every resume, so the review is loaded and added again each time the screen comes
        // back.
        startResumeJob(screenScope()) {
            val review = loadReview(reviewId)
            reviewActions.addItem(review, onClose)
        }
    }

    companion object {
        private const val ARG_ID = "ReviewId"
    }
}
