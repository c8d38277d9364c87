/*
 * Shows a review's images in the image viewer. A review must be set through withReview or
 * withImages before the screen is shown. It is saved in the state bundle under "ReviewData" and
 * read back with a Gson type token.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import java.time.ZonedDateTime
import ru.talvira.app.App
import ru.talvira.api.model.ApiProductReview
import ru.talvira.app.screens.Screen
import util.Defaults
import util.restore
import util.save

class ReviewImageViewerScreen : AnImageViewerScreen(Screen.ProductReviewGallery) {
    private lateinit var review: ApiProductReview

    /**
     * A bare image list is wrapped in a placeholder review with id -1. Its name is the current
     * profile name, or empty when there is no profile.
     */
    fun withImages(images: List<String>): ReviewImageViewerScreen =
        withReview(
            review = ApiProductReview(
                -1L, null, App.session().getProfile()?.name ?: "", 0, "", "", "", images,
                false, false, 0, 0, ZonedDateTime.now(), false, null, emptyList()
            )
        )

    fun withReview(review: ApiProductReview): ReviewImageViewerScreen {
        this.review = review
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        bundle.restore("ReviewData", ReviewTypeToken(), ::review, Defaults)
        // If nothing was restored, the error state is shown, since getImages and getName would
        // read the unset lateinit review.
        if (! this::review.isInitialized) showState(State.Error)
    }

    override fun saveState(): Bundle = super.saveState().apply {
        if (this@ReviewImageViewerScreen::review.isInitialized) save("ReviewData", review)
    }

    override fun getImages(): List<String> = review.imageHashes
    override fun getName(): String = review.name
}
