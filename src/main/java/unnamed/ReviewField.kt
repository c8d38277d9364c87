package unnamed

/** The blocks of the review form, top to bottom (AddAReviewScreen.scrollToField matches them by position). */
enum class ReviewField {
    Rating,
    Pros,
    Cons,
    Comment,
    Images,
}
