package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating

internal class ReviewRatingResponseType3 : ddb<ApiResponse<ApiReviewRating>>()
