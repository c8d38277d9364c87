/*
 * Loads one offset/limit page of reviews for the current sort option, wrapping each in ReviewItem;
 * a null page stays null.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.screens.profile.ReviewItem

internal suspend fun AProductDetailScreen.fetchReviewPage(
    offset: Int,
    limit: Int
) = rpc().getProductReviews(
    buildReviewSearch(reviewsSortOption),
    offset,
    limit
)?.map { ReviewItem(it) }
