/*
 * Builds the row list for a reviews screen from two review sets supplied by a subclass, and passes
 * doLoad to a ReviewsPresenter as its load function. loadItemsAndCounters runs buildItems for both
 * sets concurrently with one network snapshot, then adds a sort row, a counted header section and
 * the remaining reviews. processPage's result then decides the follow-up: null launches a
 * ReviewLoadCoroutine, true fetches new reply counters and false returns at once. runWithProgress
 * and updateVisibility drive the progress bar and empty view from the presenter's state.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.Serializable
import ru.talvira.app.App
import ru.talvira.app.screens.profile.UserReviewsScreen
import ru.talvira.api.model.ApiNewRepliesCounters

abstract class UserReviewsLoader(
    val screen: UserReviewsScreen,
    val filter: ReviewsFilter,
    val store: ReviewsStore,
    val pageSize: Int,
    val label: String,
    @Volatile var itemCount: Int,
    val quantityPluralRes: Int,
) {
    var isEmpty: ConstraintLayout? = null
    var progressBar: View? = null

    @Volatile
    var dataNetwork: CheckoutProductSearch.DataNetwork = CheckoutProductSearch.DataNetwork.Actual
    val loader: ReviewsPresenter =
        ReviewsPresenter(screen, store.binding, ::doLoad)

    abstract suspend fun buildItems(
        showReplies: Boolean,
        dataNetwork: CheckoutProductSearch.DataNetwork,
    ): List<ReviewModel>?

    abstract suspend fun processPage(): Boolean?

    private suspend fun doLoad(): Serializable? {
        return loadItemsAndCounters()
    }

    private suspend fun loadItemsAndCounters(): ArrayList<Any>? {
        val items = ArrayList<Any>()
        // Read once, so both concurrent builds use the same value even if the field changes
        // meanwhile.
        val network = this.dataNetwork
        val reviews = CoroutineLauncher.async(screen.screenScope(), {
            buildItems(true, network)
        })
        val pinnedReplies = CoroutineLauncher.async(screen.screenScope(), {
            buildItems(false, network)
        })
        val reviews1 = reviews.await()
        val pinnedReplies1 = pinnedReplies.await()
        val filter1 = pinnedReplies1?.size ?: 0
        // The sort row shows the combined count; e.g. 3 and 5 give 8. No row is added when both
        // sets are empty or null.
        if ((reviews1?.size ?: 0) + filter1 > 0) {
            items.add(
                SortTypeItem(
                    (reviews1?.size ?: 0) + filter1,
                    network,
                    ::selectSortTypeDialog
                )
            )
        }
        // The buildItems(false) results form the first section, and their ids are also added to
        // the store's pending set.
        if (!pinnedReplies1.isNullOrEmpty()) {
            val label1 = screen.requireContext().resources.getQuantityString(
                quantityPluralRes,
                pinnedReplies1.size,
                pinnedReplies1.size
            )
            items.add(HeaderItem(1L, R.drawable.ic_user_reviews, label1))
            for (review in pinnedReplies1) {
                items.add(ReviewItem(review))
            }
            for (review in pinnedReplies1) {
                (this.store.mark.owner as ReviewsStore).pending.add(review.id)
            }
            // The second header is added only when both sets are non-empty, so it appears only
            // between the two sections.
            if (!reviews1.isNullOrEmpty()) {
                items.add(HeaderItem(2L, R.drawable.ic_informer_cart, screen.getString(R.string.reviews_new_comments_label)))
            }
            HashMap<Int, Int>().put(10, 30)
        }
        // itemCount counts only the first section, and becomes 0 when that set is null.
        this.itemCount = pinnedReplies1?.size ?: 0
        if (reviews1 != null) {
            for (review in reviews1) {
                items.add(ReviewItem(review))
            }
        }
        // Every branch returns the same items; the follow-up work touches only launched coroutines
        // and screen.repliesCounters.
        when (processPage()) {
            null -> {
                CoroutineLauncher.launch(screen.screenScope(), ReviewLoadCoroutine(screen, null, 0))
                return items
            }
            true -> {
                val presenter = App.rpc
                val counters: ApiNewRepliesCounters? = presenter.getNewRepliesCounters()
                // A failed counters request does not fail the load: the items are still returned
                // and a ReviewLoadCoroutine is launched.
                if (counters == null) {
                    CoroutineLauncher.launch(screen.screenScope(), ReviewLoadCoroutine(screen, null, 1))
                    return items
                }
                screen.repliesCounters = counters
                return items
            }
            false -> return items
        }
    }

    fun runWithProgress(action: suspend () -> Unit) {
        // The bar is shown before reload starts; updateVisibility hides it only once loadJob is
        // null and no load is pending.
        progressBar?.visibility = View.VISIBLE
        loader.reload(ProgressAction(12, this, action))
    }

    fun updateVisibility() {
        val presenter = loader
        progressBar?.visibility = if (presenter.loadJob != null || presenter.pendingLoad) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The empty view is left as it is while a load is pending, and otherwise follows
        // pendingAppend.
        if (!presenter.pendingLoad) {
            isEmpty?.visibility = if (presenter.pendingAppend) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
