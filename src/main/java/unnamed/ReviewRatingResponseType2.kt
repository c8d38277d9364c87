package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiReviewRating

/**
 * Subclassing fixes ApiResponse<ApiReviewRating>, so the full type survives erasure at runtime.
 */
class ReviewRatingResponseType2 : TypeCapture<ApiResponse<ApiReviewRating>>()
