package ru.talvira.app.screens.catalog

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.ui.EditTextWrapper
import unnamed.AccessRestriction as ErrorMode
import unnamed.ScreenId
import unnamed.SuggestAddressBinding
import unnamed.SuggestItemDecoration
import unnamed.api
import unnamed.applyInsetsSystemUI
import unnamed.data
import unnamed.dpToPx
import unnamed.imageHelper
import unnamed.setTextFromContext

/**
 * Review form for a pharmacy order. It maps the shared review fields of the base screen onto the
 * views of SuggestAddressBinding and sends the review against params.orderId.
 */
class AddPharmacyReviewScreen : AddAReviewScreen<SuggestAddressBinding>(
    R.string.add_pharmacy_review_input_pros_hint,
    R.string.add_pharmacy_review_input_cons_hint,
    SuggestAddressBinding::class.java,
    ScreenId.AddPharmacyReview
) {
    /**
     * Must be assigned before setupBinding, sendReview or onReviewSent run. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var params: TargetScreen.AddPharmacyReview.Params

    companion object {
        const val initialValue = 0
    }

    override fun setupBinding(binding: SuggestAddressBinding, inflater: LayoutInflater) {
        with(binding) {
            // Assumes the host activity is MainUI. Any other host fails here with
            // ClassCastException.
            appBar.applyInsetsSystemUI(activity as MainUI)
            contentScroll.applyInsetsSystemUI()
            toolbarLayout.backButton.setOnClickListener {
                popScreen()
            }

            suggestList.apply {
                adapter = imagesAdapter
                i(SuggestItemDecoration(0, false, dpToPx(16)))
            }

            searchLabel.setOnClickListener {
                callRequestIfFull()
            }
            // Submit validity follows the rating alone. A cleared bar (0f) marks the form invalid,
            // and any positive star count marks it valid.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                updateValidation(rating > 0f)
            }
            titleText.setTextFromContext(clearText = false) {
                string(R.string.add_pharmacy_review_screen_title)
            }

            subtitleText.setTextFromContext(clearText = false) {
                string(R.string.add_pharmacy_review_comment_lbl)
            }
        }
    }

    override fun getSubmitButton(): TextView {
        return getBinding().searchLabel
    }

    override fun getImagesView(): EditTextWrapper {
        return getBinding().searchWrapper
    }

    override fun getCommentInput(): TextInputEditText {
        return getBinding().cityInput
    }

    override fun getDescriptionInput(): EditTextWrapper {
        return getBinding().cityWrapper
    }

    override fun getAdvantagesInput(): TextInputEditText {
        return getBinding().houseInput
    }

    override fun getDisadvantagesInput(): TextInputEditText {
        return getBinding().streetInput
    }

    override fun getConsInput(): EditTextWrapper {
        return getBinding().houseWrapper
    }

    override fun getRatingBar(): RatingBarSvg {
        return getBinding().ratingBar
    }

    override fun getRatingLabel(): TextView {
        return getBinding().footerText
    }

    override fun getRatingHint(): TextView {
        return getBinding().hintText
    }

    override fun getScrollView(): NestedScrollView {
        return getBinding().contentScroll
    }

    override fun getProsFlow(): Flow {
        return getBinding().tagFlow
    }

    /**
     * In this call the title comes after description and comment, while the product screen passes
     * it second. Keep each call's argument order when editing.
     */
    override suspend fun sendReview(
        rating: Int,
        title: String,
        description: String,
        comment: String,
        images: ArrayList<Bitmap>
    ): Any? {
        val api = App.api
        val orderId = params.orderId
        // With ErrorMode.None the request result goes back to the base screen unchanged.
        return api.request(ErrorMode.None) {
            api.addPharmacyReview(
                orderId,
                rating,
                description,
                comment,
                title,
                images
            )
        }
    }

    /**
     * Sends the same request as sendReview, so a change to one must be mirrored in the other.
     */
    override suspend fun sendReviewAsync(
        rating: Int,
        title: String,
        description: String,
        comment: String,
        images: ArrayList<Bitmap>
    ): Any? {
        val api = App.api
        val orderId = params.orderId
        return api.request(ErrorMode.None) {
            api.addPharmacyReview(
                orderId,
                rating,
                description,
                comment,
                title,
                images
            )
        }
    }

    override fun onReviewSent() {
        // With a partner, open that partner's review list via GoSkipMe. Without one, go back with
        // BackAndInvalidate.
        val target = params.partner?.let { TargetAction.GoSkipMe(TargetScreen.PartnerReviewList(it)) } ?: TargetAction.BackAndInvalidate
        // Switching to another city first keeps the navigation target for after the switch
        if (params.region.cityId == App.data.myCityId) {
            router.navigate(target)
        } else {
            mainViewModel.directSwitchToCityWithNavigation(null, params.region, true, target)
        }
    }

    /**
     * Opens the gallery on the bitmaps picked in this form, titled with the review title.
     */
    override fun buildTargetScreen(title: String, images: ArrayList<Bitmap>): TargetScreen {
        return TargetScreen.PharmacyReviewGallery(App.imageHelper, images, title)
    }
}
