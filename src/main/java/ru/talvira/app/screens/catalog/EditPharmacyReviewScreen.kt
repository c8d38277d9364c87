package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.TextInputEditText

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.EditTextWrapper

import unnamed.BundleFieldUtils
import unnamed.CancelReason
import unnamed.FormViewBinding
import unnamed.PharmacyReviewTarget
import unnamed.PharmacyTextFormatter
import unnamed.RatingChangeListener
import unnamed.AccessRestriction as RequestMode
import unnamed.ReviewModel
import unnamed.ReviewTypeToken
import unnamed.ScreenId
import unnamed.SpacingDecoration
import unnamed.SpannableTexts
import unnamed.ViewUtils
import unnamed.api
import unnamed.dp
import unnamed.imageHelper

class EditPharmacyReviewScreen : AddAReviewScreen<FormViewBinding>(
    R.string.value_review_title_pharmacy_edit,
    R.string.value_review_message,
    FormViewBinding::class.java,
    ScreenId.EditPharmacyReview
) {
    /**
     * This must be assigned before setupBinding, sendReview, sendReviewAsync or saveState reads
     * it, otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var review: ReviewModel

    override suspend fun sendReviewAsync(rating: Int, pros: String, cons: String, comment: String, fileNames: ArrayList<String>): Any? {
        val api = App.api
        val reviewId = review.id
        return api.runRequest(RequestMode.None) {
            api.sendPharmacyReview(
                reviewId,
                rating,
                cons,
                comment,
                pros,
                fileNames,
            )
        }
    }

    override suspend fun sendReview(rating: Int, pros: String, cons: String, comment: String, fileNames: ArrayList<String>): Any? {
        val api = App.api
        // Editing sends to the existing review id, while sendReviewAsync posts to
        // sendPharmacyReview with the same id.
        val reviewId = review.id
        return api.runRequest(RequestMode.None) {
            api.editPharmacyReview(
                reviewId,
                rating,
                cons,
                comment,
                pros,
                fileNames,
            )
        }
    }

    override fun setupBinding(binding: FormViewBinding, inflater: LayoutInflater) {
        val toolbar = binding.appBar
        val subtitle = binding.pharmacyAddress
        ViewUtils.attachToolbar(toolbar, activity as MainUI)
        val scrollView = binding.scrollView
        ViewUtils.applyScrollInsets(scrollView)

        // подписываем нажатие на кнопку закрыть
        binding.closeLayout.apply {
            root.setOnClickListener { _ ->
                popScreen(CancelReason.Transition)
            }
        }

        binding.backButton.setOnClickListener { _ ->
            popScreen(CancelReason.Transition)
        }

        binding.title.setText(2131952340)

        binding.photoList.apply {
            adapter = photoAdapter()
            i(SpacingDecoration(0, false, 16.dp))
        }

        // подписываем нажатие на кнопку отправить
        binding.submitButton.setOnClickListener { _ ->
            handleSendReview()
        }

        binding.attachButton.setOnClickListener { _ ->
            popScreen(CancelReason.Transition)
        }

        // Scrolling drives the submit button and footer together with the scroll view.
        setupScrollListener(scrollView, binding.submitButton, binding.footer)

        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this, 2))

        // Отображаем описание аптеки
        val pharmacy = (review.target as PharmacyReviewTarget).pharmacy
        SpannableTexts.setText(binding.pharmacyName, false, PharmacyTextFormatter(pharmacy, this))
        SpannableTexts.setText(subtitle, false, PharmacyTextFormatter(this, pharmacy))
        // Clickable spans in the address respond to taps only with LinkMovementMethod set.
        subtitle.movementMethod = LinkMovementMethod.getInstance()

        // начальные значения
        uploadedFiles = ArrayList(review.photos)
        uploadingFiles.clear()
        syncFiles()

        binding.prosInput.setText(review.pros)
        binding.consInput.setText(review.cons)
        binding.commentInput.setText(review.comment)
        updateRating(review.rating, 2130903048)
    }

    override fun onEnter() {
        setLoading(false)
    }

    override fun onExit() {
        setLoading(true)
    }

    override fun restoreState(state: Bundle) {
        // If "Data" is missing or unreadable, the screen closes with an error and review stays
        // unassigned.
        val restored: ReviewModel? = BundleFieldUtils.read(state, "Data", ReviewTypeToken())
        if (restored == null) {
            popScreen(CancelReason.Error)
        } else {
            review = restored
        }
    }

    override fun saveState(): Bundle = Bundle().apply {
        // The key must match the one read in restoreState.
        BundleFieldUtils.write("Data", this, review)
    }

    override fun onReviewSent() {
        // After sending, the screen closes with the Flow reason rather than Transition.
        popScreen(CancelReason.Flow)
    }

    override fun buildTargetScreen(comment: String, fileNames: ArrayList<String>): TargetScreen =
        TargetScreen.PharmacyReviewGallery(App.imageHelper, fileNames, comment)

    fun setLoading(value: Boolean) {
        val binding = getBinding()
        // The flag goes straight through to the bottom bar setup. It is false on enter and resume
        // and true on exit.
        setupBottomBarVisibility(binding.scrollView, binding.bottomPanel, binding.footer, value)
    }

    override fun onResume() {
        super.onResume()
        setLoading(false)
    }

    override fun getRatingLabel(): TextView = getBinding().ratingLabel

    override fun getRatingBar(): RatingBarSvg = getBinding().ratingBar

    override fun getRatingHint(): TextView = getBinding().ratingHint

    override fun getDescriptionInput(): EditTextWrapper = getBinding().consLayout

    override fun getAdvantagesInput(): TextInputEditText = getBinding().prosInput

    override fun getDisadvantagesInput(): TextInputEditText = getBinding().consInput

    override fun getCommentInput(): TextInputEditText = getBinding().commentInput

    override fun getImagesView(): EditTextWrapper = getBinding().commentLayout

    override fun getScrollView(): NestedScrollView = getBinding().scrollView

    override fun getSubmitButton(): TextView = getBinding().submitButton

    override val prosFlow: Flow
        get() = getBinding().tagsFlow

    override val consInput: EditTextWrapper
        get() = getBinding().prosLayout
}
