/*
 * Toggles a plus or minus reaction on a review comment: kind 0 works on the plus vote, any other
 * kind on the minus vote. An existing reaction of that kind is removed through unreact, otherwise
 * the matching react call is made. Either way an analytics event is logged first, and the
 * repository call's rating is returned.
 */
package unnamed

import ru.talvira.api.model.ApiReviewRating

class ToggleReviewReaction(
    private val kind: Int,
    private val reviewItem: ReviewComment,
    private val repository: ActionPayload,
    private val reaction: Review,
) {
    suspend operator fun invoke(): ApiReviewRating {
        val rating = reviewItem.votes
        val commentId = reviewItem.commentId
        val screen = repository.screen
        // Example: kind 1 with isMyMinus true logs "unreact on review" with reaction_type negative
        // and then calls unreact.
        val hasReacted = if (kind == 0) rating.isMyPlus() else rating.isMyMinus()
        val type = if (kind == 0) "positive" else "negative"
        return if (hasReacted) {
            screen.logEvent(
                "unreact on review",
                "reaction_type" to type,
                *repository.analyticsParams(reaction),
            )
            repository.unreact(commentId)
        } else {
            screen.logEvent(
                "react on review",
                "reaction_type" to type,
                *repository.analyticsParams(reaction),
            )
            if (kind == 0) {
                repository.reactPositive(commentId)
            } else {
                repository.reactNegative(commentId)
            }
        }
    }
}
