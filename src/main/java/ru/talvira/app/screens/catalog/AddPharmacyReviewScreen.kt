/*
 * Lets a user write a review of the pharmacy behind an order, built on the shared review form of
 * AddAReviewScreen. setupBinding wires the toolbar, image strip, submit tap and rating hints, and
 * the overridden properties give the base screen the binding's widgets for each role.
 * sendReviewAsync checks the fields and sendReview posts them, both keyed by reviewParams.orderId.
 * onReviewSent then picks where to go, and changes city first when the review's region is not the
 * selected one. buildTargetScreen opens the gallery on the images picked so far.
 */
package ru.talvira.app.screens.catalog

import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.RatingBarSvg
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import java.time.ZonedDateTime
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.Call
import ru.talvira.api.model.FieldError
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenAddPharmacyReviewBinding as SuggestAddressBinding
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import unnamed.ScreenId
import unnamed.dpToPx
import unnamed.setTextFromContext

/**
 * Review form for a pharmacy order. It maps the shared review fields of the base screen onto the
 * views of its binding and sends the review against reviewParams.orderId.
 */
class AddPharmacyReviewScreen : AddAReviewScreen<SuggestAddressBinding>(
    R.string.add_pharmacy_review_input_pros_hint,
    R.string.add_pharmacy_review_input_cons_hint,
    SuggestAddressBinding::class.java,
    ScreenId.AddPharmacyReview
) {
    /**
     * Read by sendReview, sendReviewAsync, onReviewSent and buildTargetScreen, so it must be
     * assigned before any of them runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewParams: TargetScreen.AddPharmacyReview.Params

    companion object {
        const val initialValue = 0
    }

    /**
     * Only wires views and listeners; the text and images the form holds are handled by the base
     * screen.
     */
    override fun setupBinding(binding: SuggestAddressBinding, inflater: LayoutInflater) {
        with(binding) {
            // The cast needs a MainUI host activity; any other activity type throws
            // ClassCastException here.
            appBarLayout.applyUiPaddingToView(activity as MainUI)
            llContent.applyPaddingExceptTop()
            toolbar.root.setOnClickListener {
                goBack()
            }

            rvImages.apply {
                adapter = getImagesAdapter()
                // The image spacing is 16 dp, turned into pixels by dpToPx.
                addItemDecoration(SpaceDividerItemDecoration(0, dpToPx(16), false))
            }

            // This is the same view that submitButton returns.
            tvReviewTitle.setOnClickListener {
                submitReview()
            }
            // The hint follows the rating: a cleared bar (0f) hides it, any positive star count
            // shows its level.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                updateRating(rating, R.array.pharmacy_review_rating_hints)
            }
            tvImagesTitle.setTextFromContext(false) {
                getString(R.string.add_pharmacy_review_screen_title)
            }

            tvImagesDescription.setTextFromContext(false) {
                getString(R.string.add_pharmacy_review_comment_lbl)
            }
        }
    }

    override val submitButton: TextView
        get() = binding.tvReviewTitle

    override val disadvantagesWrapper: EditTextWrapper
        get() = binding.etReviewWrapper

    override val commentInput: TextInputEditText
        get() = binding.etReviewWay

    override val commentWrapper: EditTextWrapper
        get() = binding.etReviewWayWrapper

    /**
     * Despite its name, tvReviewError is the field the base screen reads the advantages text from.
     */
    override val advantagesInput: TextInputEditText
        get() = binding.tvReviewError

    override val disadvantagesInput: TextInputEditText
        get() = binding.etReview

    override val advantagesWrapper: EditTextWrapper
        get() = binding.tvReviewErrorWrapper

    override val ratingBar: RatingBarSvg
        get() = binding.ratingBar

    override val imagesTitle: TextView
        get() = binding.tvImagesError

    override val ratingHint: TextView
        get() = binding.tvRatingTitle

    override val scrollView: NestedScrollView
        get() = binding.llContent

    override val ratingFlow: Flow
        get() = binding.tvRFlow

    /**
     * Returns the RPC call so the base screen can follow its result.
     */
    override suspend fun sendReview(
        rating: Int,
        comment: String,
        advantages: String,
        disadvantages: String,
        files: ArrayList<String>
    ): Call<*>? {
        // The API takes advantages and disadvantages before comment, which is a different order
        // from this method's parameters.
        val api = App.rpc
        val orderId = reviewParams.orderId
        // The call's error goes back to the base screen unchanged.
        return api.addPharmacyReview(
            orderId,
            rating,
            advantages,
            disadvantages,
            comment,
            files
        )
    }

    /**
     * Checks the same form that sendReview sends (pharmacyreviews.ValidateByOrder), so a change
     * to one must be mirrored in the other.
     */
    override suspend fun sendReviewAsync(
        rating: Int,
        comment: String,
        advantages: String,
        disadvantages: String,
        files: ArrayList<String>
    ): List<FieldError>? {
        val api = App.rpc
        val orderId = reviewParams.orderId
        // It passes the fields in the same order as sendReview, so the check and the send see
        // identical input.
        return api.validatePharmacyReview(
            orderId,
            rating,
            advantages,
            disadvantages,
            comment,
            files
        )
    }

    override fun onReviewSent() {
        // With a partner, the target replaces this screen with that partner's review list, built
        // from the partner's fields; with no partner it goes back and asks the previous screen to
        // reload.
        val target = reviewParams.partner?.let {
            TargetAction.GoSkipMe(TargetScreen.PartnerReviewList(
                ApiPartnerSummary(it.alias, it.color, it.image, it.partnerId, it.pharmacyCount, it.rulesUrl, it.squareImage, it.title, it.rating)
            ))
        } ?: TargetAction.BackAndInvalidate
        // Switching to another city first keeps the navigation target for after the switch
        if (reviewParams.region.cityId == App.appContext.selectedRegion?.cityId) {
            // If no region is selected, the cityId on the left is compared with null. When the
            // review's cityId is non-null, this takes the setLocation branch.
            router.openTarget(target)
        } else {
            mainViewModel.setLocation(LocationSuggestion(reviewParams.region), target)
        }
    }

    /**
     * Opens the gallery on the images picked in this form, as a review of the current user's own.
     */
    override fun buildTargetScreen(selected: String, uploadedFiles: ArrayList<String>): TargetScreen {
        // The review uses id -1, the profile's name or an empty name if there is no profile, and
        // the current time. It holds a copy of uploadedFiles, so later changes to the form's list
        // don't reach it.
        val review = ApiPharmacyReview(
            -1L, null, App.appContext.userProfile?.name ?: "", 0, "", "", "", false, false, 0, 0, true,
            ZonedDateTime.now(), ArrayList(uploadedFiles), null, null, "", reviewParams.region, reviewParams.orderId, emptyList()
        )
        // indexOf gives -1 when selected is not among uploadedFiles, and that value is passed on
        // unchanged.
        return TargetScreen.PharmacyReviewGallery(review, uploadedFiles.indexOf(selected))
    }
}
