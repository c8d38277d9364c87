package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.app.screens.product.AProductReviewsScreen
import ru.talvira.app.screens.profile.ProductReviewPresenter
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
        // The reviews are the product review presenter's rows (rate, reply, photos, report, own review's menu).
        1 -> ProductReviewPresenter(
            screen,
            row({ it is ReviewsSummary }, ReviewsSummaryBinding::class.java) { views, _, item -> screen.bindSummary(views, item as ReviewsSummary) },
            row({ it is NoReviews }, ActionBinding::class.java) { views, _, item -> screen.bindNoReviews(views, item as NoReviews) },
            onReviewRemoved = { screen.viewModel.loadReviews(true, false) },
        ).adapter
        else -> throw IllegalArgumentException("kind $kind")
    } as T
}
