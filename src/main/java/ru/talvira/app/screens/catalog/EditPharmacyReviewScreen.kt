/*
 * Edits an existing pharmacy review with the shared form from AddAReviewScreen, prefilled from the
 * ApiPharmacyReview held as the screen argument. setupBinding fills the form and wires its
 * buttons, and the overridden view properties tell the base class which view of this layout fills
 * which role. Both submission calls target the current review's id: sendReviewAsync returns field
 * errors, and sendReview returns the call. The review survives recreation through saveState and
 * restoreState under one bundle key, and a missing saved review closes the screen with an error.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken

import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.Call
import ru.talvira.api.model.FieldError
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenEditPharmacyReviewBinding as FormViewBinding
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
import unnamed.setTextOrHide

class EditPharmacyReviewScreen : AddAReviewScreen<FormViewBinding>(
    R.string.value_review_title_pharmacy_edit,
    R.string.value_review_message,
    FormViewBinding::class.java,
    ScreenId.EditPharmacyReview
) {
    /**
     * The screen argument TargetScreen.EditPharmacyReview puts; restoreState may replace it.
     */
    var review: ApiPharmacyReview by ArgumentDelegate(argumentsStore, object : TypeToken<ApiPharmacyReview>() {})

    override suspend fun sendReviewAsync(rating: Int, comment: String, pros: String, cons: String, fileNames: ArrayList<String>): List<FieldError>? {
        val api = App.rpc
        // The id is read from the current review, which restoreState may have replaced.
        val reviewId = review.reviewId
        // A null response yields null rather than an empty error list.
        return api.editPharmacyReview(
            reviewId,
            rating,
            cons,
            comment,
            pros,
            fileNames,
        )?.result
    }

    override suspend fun sendReview(rating: Int, comment: String, pros: String, cons: String, fileNames: ArrayList<String>): Call<*>? {
        val api = App.rpc
        // Editing sends to the existing review id (pharmacyreviews.Update), while sendReviewAsync
        // checks the same form first (pharmacyreviews.ValidateUpdate).
        val reviewId = review.reviewId
        return api.sendPharmacyReview(
            reviewId,
            rating,
            cons,
            comment,
            pros,
            fileNames,
        )
    }

    override fun setupBinding(binding: FormViewBinding, inflater: LayoutInflater) {
        val toolbar = binding.appBarLayout
        val subtitle = binding.subtitleLabel
        toolbar.applyUiPaddingToView(activity as MainUI)
        val scrollView = binding.scrollView
        scrollView.applyPaddingExceptTop()

        // подписываем нажатие на кнопку закрыть
        binding.toolbarBinding.apply {
            // A tap anywhere on the toolbar root closes the screen with the Transition reason.
            root.setOnClickListener { _ ->
                closeScreen(CancelReason.Transition)
            }
        }

        binding.tagFourLabel.setText(R.string.pharmacy_review_edit_title)

        binding.photosList.apply {
            adapter = getImagesAdapter()
            // Photos are separated by 16 dp, converted to pixels with dpToPx.
            addItemDecoration(SpaceDividerItemDecoration(0, dpToPx(16), false))
        }

        // подписываем нажатие на кнопку отправить
        binding.commentLabel.setOnClickListener { _ ->
            submitReview()
        }

        binding.ratingLabel.setOnClickListener { _ ->
            closeScreen(CancelReason.Transition)
        }

        setupScrollListener(scrollView, binding.commentLabel, binding.contentFrame)

        // The bar's value is cut to a whole number by toInt before it is passed to updateRating.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            updateRating(rating.toInt(), R.array.pharmacy_review_rating_hints)
        }

        // Отображаем описание аптеки
        val pharmacy = review.pharmacy
        binding.titleLabel.setTextOrHide(pharmacy?.title, false)
        subtitle.setTextOrHide(pharmacy?.address, false)
        // Makes links in the address text respond to taps.
        subtitle.movementMethod = LinkMovementMethod.getInstance()

        // начальные значения
        uploadedFiles = ArrayList(review.imageHashes)
        uploadingFiles.clear()
        syncFiles()

        binding.phoneInput.setText(review.advantages)
        binding.commentInput.setText(review.disadvantages)
        binding.nameInput.setText(review.content)
        // Uses the same hint array as the rating bar listener, so the initial rating and later
        // changes show hints from one set.
        updateRating(review.rating, R.array.pharmacy_review_rating_hints)
    }

    override fun onEnter() {
        setLoading(false)
    }

    override fun onExit() {
        setLoading(true)
    }

    override fun restoreState(state: Bundle) {
        // Reads the "Data" key that saveState writes.
        val restored: ApiPharmacyReview? = state.getObjectFromBundle("Data", object : TypeToken<ApiPharmacyReview>() {})
        if (restored == null) {
            closeScreen(CancelReason.Error)
        } else {
            review = restored
        }
    }

    override fun saveState(): Bundle = Bundle().apply {
        putObjectToBundle("Data", review)
    }

    override fun onReviewSent() {
        closeScreen(CancelReason.Flow)
    }

    override fun buildTargetScreen(selected: String, fileNames: ArrayList<String>): TargetScreen =
        TargetScreen.PharmacyReviewGallery(review.copy(imageHashes = ArrayList(fileNames)), fileNames.indexOf(selected))

    /**
     * The flag goes straight to setupBottomBarVisibility. onEnter and onResume pass false, and
     * onExit passes true.
     */
    fun setLoading(value: Boolean) {
        val binding = binding
        setupBottomBarVisibility(binding.scrollView, binding.ratingFrame, binding.contentFrame, value)
    }

    override fun onResume() {
        super.onResume()
        setLoading(false)
    }

    /**
     * These overrides map each role of the base form onto a view of this layout, using the binding
     * names as they stand.
     */
    override val imagesTitle: TextView get() = binding.phoneLabel

    override val ratingBar: RatingBarSvg get() = binding.ratingBar

    override val ratingHint: TextView get() = binding.tagOneLabel

    override val disadvantagesWrapper: EditTextWrapper get() = binding.commentWrapper

    override val advantagesInput: TextInputEditText get() = binding.phoneInput

    override val disadvantagesInput: TextInputEditText get() = binding.commentInput

    override val commentInput: TextInputEditText get() = binding.nameInput

    override val commentWrapper: EditTextWrapper get() = binding.nameWrapper

    override val scrollView: NestedScrollView get() = binding.scrollView

    override val submitButton: TextView get() = binding.commentLabel

    override val ratingFlow: Flow
        get() = binding.tagFlow

    override val advantagesWrapper: EditTextWrapper
        get() = binding.phoneWrapper
}
