/*
 * Loads one tab's reviews through the paged list controller and feeds them to the presenter's
 * adapter. Each page request goes to the subclass's loadReviews with a profile search whose fields
 * are all null, and the results are wrapped as ReviewItem rows. On the first page only,
 * transformLoadedData may fetch a second list and put it on top. When a load ends, the callback
 * set by setLoadCallback runs first, then the screen refreshes this page.
 */
package unnamed

import androidx.annotation.StringRes
import ru.talvira.api.model.ApiProfileReviewSearch
import ru.talvira.api.model.ApiReview
import ru.talvira.app.App
import ru.talvira.app.screens.profile.AReviewPresenter
import ru.talvira.app.screens.profile.ReviewItem
import ru.talvira.app.screens.profile.UserReviewsScreen
import ru.talvira.app.utils.adapters.PagedLoadableListController

/**
 * One tab of the user's own reviews: the presenter's list, loaded page by page with the profile
 * search (the backend answers the signed-in user's own reviews). When others replied
 * ([newReplies] > 0), the reviews with new replies come first.
 */
abstract class APage(
    val screen: UserReviewsScreen,
    val target: ReviewTarget,
    val presenter: AReviewPresenter<*, *, *>,
    @StringRes val titleRes: Int,
    val eventName: String,
    val newReplies: Int,
) {
    /**
     * Null until setLoadCallback sets it; while null, load() only refreshes the screen page.
     */
    private var loadCallback: ((APage) -> Unit)? = null

    /**
     * Rows are told apart by reviewId, and any row that is not a ReviewItem gets a null key. A
     * null result from loadReviews stays null rather than becoming an empty list.
     */
    val controller = object : PagedLoadableListController<Any?>(
        screen, presenter.adapter, { (it as? ReviewItem<*>)?.review?.reviewId }, pageSize = PAGE_SIZE,
        doLoad = { page, pageSize -> loadReviews(ApiProfileReviewSearch(null, null, null), page, pageSize)?.map { ReviewItem(it) } }
    ) {
        override suspend fun transformLoadedData(currentlyLoaded: Int, data: List<Any?>): List<Any?> {
            // Reordering happens only when nothing is loaded yet and there are new replies. With
            // newReplies 0, or with 30 rows already loaded, the page passes through unchanged.
            if (currentlyLoaded != 0 || newReplies == 0) return data
            // This search has its third field set to true and always asks for page 0 at PAGE_SIZE.
            // A null answer leaves the first page as it came.
            val answered = loadReviews(ApiProfileReviewSearch(null, null, true), 0, PAGE_SIZE) ?: return data
            val ids = answered.map { it.reviewId }.toSet()
            // Later pages skip the reviews already shown on top.
            answered.forEach { isElementAccepted(ReviewItem(it)) }
            // If the top list has ids {5, 7} and the page has [3, 5, 9], the result is [5, 7, 3,
            // 9]: the top rows first, then the page without duplicates.
            return answered.map { ReviewItem(it) } + data.filter { (it as? ReviewItem<*>)?.review?.reviewId !in ids }
        }
    }

    val loading: Boolean get() = controller.isLoading

    /**
     * The subclass chooses the backend call, and a null return reaches the controller unchanged.
     */
    abstract suspend fun loadReviews(search: ApiProfileReviewSearch, page: Int, pageSize: Int): List<ApiReview<*>>?

    fun setLoadCallback(callback: ((APage) -> Unit)?) {
        loadCallback = callback
    }

    /** Loads the first page; the screen hears when it is in. */
    fun load() {
        // The listener runs after the reload, so a callback reading loading or the list sees the
        // new state.
        controller.reloadWithListener {
            loadCallback?.invoke(this)
            screen.refreshPage(this)
        }
    }

    companion object {
        /**
         * Used both for regular pages and for the top fetch, so at most 30 reviews go on top.
         */
        const val PAGE_SIZE = 30
    }
}

/**
 * Only the RPC differs between the two pages: product reviews here, pharmacy reviews below.
 */
class ProductReviewsPage(screen: UserReviewsScreen, target: ReviewTarget, presenter: AReviewPresenter<*, *, *>,
                         @StringRes titleRes: Int, eventName: String, newReplies: Int) :
    APage(screen, target, presenter, titleRes, eventName, newReplies) {
    override suspend fun loadReviews(search: ApiProfileReviewSearch, page: Int, pageSize: Int): List<ApiReview<*>>? =
        App.rpc.getProductReviews(search, page, pageSize)
}

class PharmacyReviewsPage(screen: UserReviewsScreen, target: ReviewTarget, presenter: AReviewPresenter<*, *, *>,
                          @StringRes titleRes: Int, eventName: String, newReplies: Int) :
    APage(screen, target, presenter, titleRes, eventName, newReplies) {
    override suspend fun loadReviews(search: ApiProfileReviewSearch, page: Int, pageSize: Int): List<ApiReview<*>>? =
        App.rpc.getPharmacyReviews(search, page, pageSize)
}
