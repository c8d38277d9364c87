package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiProductReview
import ru.talvira.app.screens.product.AProductReviewsScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/** The review list screen's lazy parts; [kind] 1: the list adapter. */
class ReviewsFactory<T>(
    private val kind: Int,
    private val screen: AProductReviewsScreen,
) : () -> T {

    private fun <VB : ViewBinding> row(check: (Any?) -> Boolean, binding: Class<VB>, bind: (VB, Int, Any?) -> Unit) =
        CommonRecyclerViewAdapter.StrictPresenter<Any?, VB>(check, binding, null) { views, _, pos, item -> bind(views, pos, item) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> ReviewsAdapter(
            row({ it is ReviewsSummary }, ReviewsSummaryBinding::class.java) { views, _, item -> screen.bindSummary(views, item as ReviewsSummary) },
            row({ it is NoReviews }, ActionBinding::class.java) { views, _, item -> screen.bindNoReviews(views, item as NoReviews) },
            row({ it is ApiProductReview }, ProductReviewRowBinding::class.java) { views, _, item -> screen.bindReview(views, item as ApiProductReview) },
        )
        else -> throw IllegalArgumentException("kind $kind")
    } as T
}
