package unnamed

import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating
import com.google.gson.reflect.TypeToken as ddb

internal class ReviewRatingResponseType3 : ddb<ApiResponse<ApiReviewRating>>()
