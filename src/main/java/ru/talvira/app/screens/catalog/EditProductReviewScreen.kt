package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.EditTextWrapper
import unnamed.CancelReason
import unnamed.AccessRestriction as RequestMode
import unnamed.ReviewModel
import unnamed.ScreenId
import unnamed.SearchFilterBinding
import unnamed.SpacingItemDecoration
import unnamed.api
import unnamed.applyWindowInsets
import unnamed.dpToPx
import unnamed.imageLoader
import unnamed.readField
import unnamed.setTextOrHide
import unnamed.setupAppBar
import unnamed.writeField

/**
 * Edits an existing product review on the SearchFilterBinding layout, so each overridden view is a
 * reused layout field whose name does not match its role here.
 */
class EditProductReviewScreen : AddAReviewScreen<SearchFilterBinding>(
    R.string.review_title_edit,
    R.string.review_send,
    SearchFilterBinding::class.java,
    ScreenId.EditProductReview
) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in restoreState; reading it earlier throws because it is lateinit.
     */
    lateinit var review: ReviewModel

    override val images: EditTextWrapper
        get() = binding.searchWrapper

    override val ratingLabel: TextView
        get() = binding.resultsCount

    override val ratingBar: RatingBarSvg
        get() = binding.ratingBar

    override val ratingHint: TextView
        get() = binding.footerOne

    override val prosFlow: Flow
        get() = binding.chipFlow

    override val scrollView: NestedScrollView
        get() = binding.scrollView

    override val advantages: TextInputEditText
        get() = binding.maxPriceInput

    override val disadvantages: TextInputEditText
        get() = binding.minPriceInput

    override val cons: EditTextWrapper
        get() = binding.maxPriceWrapper

    override val commentInput: TextInputEditText
        get() = binding.searchInput

    override val descriptionInput: EditTextWrapper
        get() = binding.minPriceWrapper

    override val submitButton: TextView
        get() = binding.title

    override suspend fun sendReview(
        rating: Int, advantages: String, disadvantages: String, cons: String, files: ArrayList<String>
    ): Any? {
        val api = App.api
        // The id is read into a local first, so the request block sends that value rather than
        // reading review again.
        val reviewId = review.id
        return api.request(RequestMode.None) {
            api.updateProductReview(reviewId, rating, advantages, disadvantages, cons, files)
        }
    }

    override suspend fun saveReview(
        rating: Int, advantages: String, disadvantages: String, cons: String, files: ArrayList<String>
    ): Any? {
        val api = App.api
        // Uses the same id as sendReview; only the API call differs.
        val reviewId = review.id
        return api.request(RequestMode.None) {
            api.saveProductReview(reviewId, rating, advantages, disadvantages, cons, files)
        }
    }

    override fun createGalleryScreen(selectedUrl: String, urls: ArrayList<String>): TargetScreen =
        TargetScreen.ProductReviewGallery(App.imageLoader, urls, selectedUrl)

    /**
     * Passes the flag straight to setupBottomBarVisibility: false on enter and resume, true on
     * exit.
     */
    fun setProgressVisible(visible: Boolean) {
        setupBottomBarVisibility(binding.scrollView, binding.container, binding.frame, visible)
    }

    override fun onEnter() {
        setProgressVisible(false)
    }

    override fun onExit() {
        setProgressVisible(true)
    }

    /**
     * Repeats the onEnter call so the state is set again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        setProgressVisible(false)
    }

    override fun onReviewSent() {
        router.openTarget(TargetAction.ReturnFromProductReview(review.verifiedProduct.product.productId))
    }

    override fun setupBinding(viewBinding: SearchFilterBinding, inflater: LayoutInflater) {
        setupAppBar(viewBinding.appBar, activity as MainUI?)
        viewBinding.scrollView.applyWindowInsets()
        viewBinding.frame.applyWindowInsets()

        viewBinding.includedLayout.root.setOnClickListener { uploadImages() }
        viewBinding.footerTwo.setOnClickListener { openImages() }
        viewBinding.footerThree.setText(R.string.review_photo_requirements)

        with(viewBinding.list) {
            adapter = imagesAdapter
            addItemDecoration(SpacingItemDecoration(0, false, dpToPx(16)))
        }

        with(viewBinding.title) {
            setOnClickListener {
                sendReview()
            }
        }

        viewBinding.subtitle.setOnClickListener { delete() }
        setupScrollListener(viewBinding.scrollView, viewBinding.title, viewBinding.frame)

        // The float rating is truncated to Int, so 3.5 becomes 3.
        viewBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            updateRating(rating.toInt(), R.array.review_rating_hints)
        }

        viewBinding.labelTwo.setTextOrHide(
            viewBinding.labelTwo.context.getString(R.string.review_add_for, review.verifiedProduct.product.title),
            false
        )
        // Shown only when the full title has non-whitespace text; null or blank hides it.
        viewBinding.emptyState.isVisible = review.verifiedProduct.productFullTitle.isNullOrBlank().not()
        viewBinding.labelOne.text = review.verifiedProduct.productFullTitle

        // Copied into a new list, so changes to imageFiles leave review.images untouched.
        imageFiles = ArrayList(review.images)

        // Pending uploads are dropped before syncing, so the list starts from the saved images
        // only.
        uploadingFiles.clear()
        syncFiles()

        viewBinding.maxPriceInput.setText(review.advantages)
        viewBinding.minPriceInput.setText(review.disadvantages)
        viewBinding.searchInput.setText(review.comment)

        // Sets the rating and hint from the stored value once the inputs are filled.
        updateRating(review.rating, R.array.review_rating_hints)
    }

    override fun restoreState(bundle: Bundle) {
        // With no "Data" entry the screen closes with an Error reason and returns, leaving review
        // unset.
        review = readField(bundle, "Data") ?: run {
            popScreen(CancelReason.Error)
            return
        }
    }

    /**
     * Uses the same "Data" key that restoreState reads.
     */
    override fun saveState() = Bundle().also { writeField("Data", it, review) }
}
