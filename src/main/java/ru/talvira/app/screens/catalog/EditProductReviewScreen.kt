/*
 * Lets a user change a product review they already posted, or delete it. The review comes in as a
 * screen argument and fills the form in setupBinding, so it has to be set before setupBinding
 * runs. The form logic lives in AddAReviewScreen. This subclass connects it to the layout through
 * the overridden view properties and supplies the update and validation calls, both keyed by
 * review.reviewId. After a successful send, onReviewSent returns to the product's flow. saveState
 * and restoreState keep the review under the "Data" key.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.Call
import ru.talvira.api.model.FieldError
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenEditProductReviewBinding as SearchFilterBinding
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import unnamed.ArgumentDelegate
import unnamed.CancelReason
import unnamed.ScreenId
import unnamed.dpToPx
import unnamed.launchTask
import unnamed.setTextOrHide

/**
 * Edits an existing product review (the "review" argument of TargetScreen.EditProductReview).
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
     * The screen argument TargetScreen.EditProductReview puts; restoreState may replace it.
     */
    var review: ApiProductReview by ArgumentDelegate(argumentsStore, object : TypeToken<ApiProductReview>() {})

    /**
     * The base class reaches the layout only through these overrides. The pairs must match
     * setupBinding, which puts advantages into inputComment, disadvantages into inputTitle and
     * content into inputBody.
     */
    override val disadvantagesWrapper: EditTextWrapper
        get() = binding.titleWrapper

    override val imagesTitle: TextView
        get() = binding.textRight

    override val ratingBar: RatingBarSvg
        get() = binding.ratingBar

    override val ratingHint: TextView
        get() = binding.textFirstStat

    override val ratingFlow: Flow
        get() = binding.flowTags

    override val scrollView: NestedScrollView
        get() = binding.scrollContent

    override val advantagesInput: TextInputEditText
        get() = binding.inputComment

    override val disadvantagesInput: TextInputEditText
        get() = binding.inputTitle

    override val advantagesWrapper: EditTextWrapper
        get() = binding.commentWrapper

    override val commentInput: TextInputEditText
        get() = binding.inputBody

    override val commentWrapper: EditTextWrapper
        get() = binding.bodyWrapper

    /**
     * captionTop acts as the submit button. setupBinding also wires its click to submitReview and
     * passes it to setupScrollListener.
     */
    override val submitButton: TextView
        get() = binding.captionTop

    override suspend fun sendReview(
        rating: Int, comment: String, advantages: String, disadvantages: String, files: ArrayList<String>
    ): Call<*>? {
        val api = App.rpc
        // The id is read into a local first, so the request sends that value rather than
        // reading review again.
        val reviewId = review.reviewId
        // Returns the Call from updateProductReview. The arguments go in the order advantages,
        // disadvantages, comment, which differs from this method's own parameter order.
        return api.updateProductReview(reviewId, rating, advantages, disadvantages, comment, files)
    }

    override suspend fun sendReviewAsync(
        rating: Int, comment: String, advantages: String, disadvantages: String, files: ArrayList<String>
    ): List<FieldError>? {
        val api = App.rpc
        // Uses the same id as sendReview; only the API call differs (reviews.ValidateUpdate).
        val reviewId = review.reviewId
        // Returns the field errors from the response's result, or null when saveProductReview
        // itself returns null.
        return api.saveProductReview(reviewId, rating, advantages, disadvantages, comment, files)?.result
    }

    /**
     * The gallery gets a copy of the review whose imageHashes is a new list of the current
     * uploads, not the saved ones. The index is the position of selected: with uploads [a, b, c]
     * and selected b it is 1, and a missing selected gives -1.
     */
    override fun buildTargetScreen(selected: String, uploadedFiles: ArrayList<String>): TargetScreen =
        TargetScreen.ProductReviewGallery(review.copy(imageHashes = ArrayList(uploadedFiles)), uploadedFiles.indexOf(selected))

    /**
     * Hands the scroll content, overlay and container to the base's setupBottomBarVisibility.
     * onEnter and onResume pass false, and onExit passes true.
     */
    fun setProgressVisible(visible: Boolean) {
        setupBottomBarVisibility(binding.scrollContent, binding.frameOverlay, binding.frameContainer, visible)
    }

    override fun onEnter() {
        setProgressVisible(false)
    }

    override fun onExit() {
        setProgressVisible(true)
    }

    override fun onResume() {
        super.onResume()
        setProgressVisible(false)
    }

    override fun onReviewSent() {
        // Sends the product id back to the caller, or 0 when the review has no product.
        router.openTarget(TargetAction.ReturnFromProductReview(review.product?.productId ?: 0L))
    }

    /** Deletes the review after a confirmation (reviews.Delete); once deleted the screen closes. */
    fun delete() {
        showConfirmDialog(R.string.review_delete_confirm) {
            launchTask(launchScope()) {
                val ok = App.rpc.removeProductReview(review.reviewId)
                // The request suspends, so the fragment may be detached by the time it returns. In
                // that case nothing is shown and the screen is left alone.
                if (!isAdded) return@launchTask
                // A null result is a failed request; false means the review was not removed.
                when (ok) {
                    null -> showErrorNotification()
                    false -> showErrorNotification(R.string.error_action_failed)
                    true -> {
                        showMessage(R.string.product_review_deleted)
                        // Runs only after a true result and closes with CancelReason.Flow. A
                        // failed restoreState closes with CancelReason.Error instead.
                        closeScreen(CancelReason.Flow)
                    }
                }
            }
        }
    }

    override fun setupBinding(viewBinding: SearchFilterBinding, inflater: LayoutInflater) {
        viewBinding.appBar.applyUiPaddingToView(activity as MainUI?)
        viewBinding.scrollContent.applyPaddingExceptTop()
        viewBinding.frameContainer.applyPaddingExceptTop()

        viewBinding.toolbarBack.root.setOnClickListener { goBack() }
        viewBinding.textThirdStat.setText(R.string.review_photo_requirements)

        with(viewBinding.recyclerList) {
            adapter = getImagesAdapter()
            addItemDecoration(SpaceDividerItemDecoration(0, dpToPx(16), false))
        }

        with(viewBinding.captionTop) {
            setOnClickListener {
                submitReview()
            }
        }

        viewBinding.captionBottom.setOnClickListener { delete() }
        setupScrollListener(viewBinding.scrollContent, viewBinding.captionTop, viewBinding.frameContainer)

        // The float rating is truncated to Int, so 3.5 becomes 3 before updateRating picks a hint
        // from review_rating_hints.
        viewBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            updateRating(rating.toInt(), R.array.review_rating_hints)
        }

        viewBinding.textFourthStat.setTextOrHide(
            viewBinding.textFourthStat.context.getString(R.string.review_add_for, review.product?.title.orEmpty()),
            false
        )
        // The footer shows only when fullTitle is neither null nor blank. The text is still
        // assigned otherwise, possibly null.
        viewBinding.layoutFooter.isVisible = review.product?.fullTitle.isNullOrBlank().not()
        viewBinding.textFooterRight.text = review.product?.fullTitle

        // Copied into a new list, so changes to uploadedFiles leave review.imageHashes untouched.
        uploadedFiles = ArrayList(review.imageHashes)

        // uploadedFiles is assigned just above, so syncFiles works from the review's saved images
        // with no pending uploads left over.
        uploadingFiles.clear()
        syncFiles()

        viewBinding.inputComment.setText(review.advantages)
        viewBinding.inputTitle.setText(review.disadvantages)
        viewBinding.inputBody.setText(review.content)

        // Applies the stored rating with the same hint array the rating bar's listener uses.
        updateRating(review.rating, R.array.review_rating_hints)
    }

    override fun restoreState(bundle: Bundle) {
        // Reads the key that saveState writes. If no review can be read, the screen closes with
        // CancelReason.Error and returns, so review keeps its argument value.
        review = bundle.getObjectFromBundle("Data", object : TypeToken<ApiProductReview>() {}) ?: run {
            closeScreen(CancelReason.Error)
            return
        }
    }

    /**
     * Stores the current review under "Data" for restoreState to read back.
     */
    override fun saveState() = Bundle().also { it.putObjectToBundle("Data", review) }
}
