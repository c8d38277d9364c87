/*
 * Toggles the current user's reaction on a review and returns the ApiReviewRating from the
 * repository call that was made. The review's current rating decides between reacting and
 * unreacting. Each branch first logs an analytics event on the screen, then makes exactly one
 * call: unreact, reactPositive or reactNegative.
 */
package unnamed

import ru.talvira.api.model.ApiReviewRating
import ru.talvira.app.screens.AppScreen

// kind 0 is the positive reaction, any other kind the negative one; reacting again removes the reaction
suspend fun Repository.reactToReview(
    kind: Int,
    reviewState: ReviewModel,
    screen: AppScreen,
    reactionSource: () -> Array<out Pair<String, Any?>>,
): ApiReviewRating {
    // Only the rating and id are read from the review state.
    val reviewCopy = reviewState.rating
    val reviewId = reviewState.id
    // Any non-zero kind, including negative values, takes the negative branch.
    return if (kind == 0) {
        if (reviewCopy.isMyPlus()) {
            // The event carries reaction_type first, then the caller's pairs, then the review's
            // own parameters. It is logged before the call, so it is recorded even if the call
            // throws.
            screen.logEvent(
                "unreact on review",
                "reaction_type" to "positive",
                *reactionSource(),
                *reviewAnalyticsParams(reviewState),
            )
            unreact(reviewId)
        } else {
            screen.logEvent(
                "react on review",
                "reaction_type" to "positive",
                *reactionSource(),
                *reviewAnalyticsParams(reviewState),
            )
            reactPositive(reviewId)
        }
    } else {
        // For example, kind 1 with isMyMinus true logs "unreact on review" with reaction_type
        // negative, then calls unreact(reviewId).
        if (reviewCopy.isMyMinus()) {
            screen.logEvent(
                "unreact on review",
                "reaction_type" to "negative",
                *reactionSource(),
                *reviewAnalyticsParams(reviewState),
            )
            unreact(reviewId)
        } else {
            screen.logEvent(
                "react on review",
                "reaction_type" to "negative",
                *reactionSource(),
                *reviewAnalyticsParams(reviewState),
            )
            reactNegative(reviewId)
        }
    }
}
