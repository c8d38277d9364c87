package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.profile.ReviewItem
import ru.talvira.app.utils.ScreenParams

/**
 * View model of a product's review list: the summary (or the "no reviews" prompt) and then the
 * reviews, page by page (reviews.Get); votes, replies and deletion are the review presenter's.
 */
class ProductReviewsViewModel(
    params: ScreenParams,
    extras: Bundle?,
) : ProductScreen(params, extras ?: Bundle()) {

    /** The rows: a [ReviewsSummary] or [NoReviews] first, then the reviews as [ReviewItem]s. */
    val reviewsData = MutableState<List<Any>>()
    val errorData = MutableState(false)
    val loadingData = MutableState(false)
    val emptyData = MutableState(false)

    /** The id of each review the user deleted. */
    val deleteEvents = MutableState<Long>()

    val coroutineScope: CoroutineScope get() = this

    private val reviews = ArrayList<ApiProductReview>()
    private var header: Any? = null
    private var loading = false
    private var hasMore = true
    private var nextPage = 0

    /** Loads the next page when the list is scrolled to within three rows of its end. */
    val pagingListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 3) {
                loadReviews(false, false)
            }
        }
    }

    /**
     * [refresh] starts again from the first page (the product too, for the summary); [reset] also
     * shows the loading state instead of the current rows meanwhile.
     */
    fun loadReviews(refresh: Boolean, reset: Boolean) {
        if (loading || (!refresh && !hasMore)) return
        loading = true
        if (reset) loadingData.post(true)
        launch {
            val apiProduct: ApiProduct? = if (refresh || product == null) loadProduct(productId)?.first ?: product else product
            val page = if (refresh) 0 else nextPage
            val search = ApiProductSearch(productIds = setOf(productId), cityId = App.localData.cityId)
            val loaded = App.rpc.getProductReviews(search, page, PAGE_SIZE)
            loading = false
            loadingData.post(false)
            if (loaded == null || apiProduct == null) {
                errorData.post(true)
                return@launch
            }
            errorData.post(false)
            if (refresh) reviews.clear()
            reviews.addAll(loaded.filter { new -> reviews.none { it.reviewId == new.reviewId } })
            hasMore = loaded.size == PAGE_SIZE
            nextPage = page + 1
            val target = TargetScreen.AddProductReview(apiProduct)
            val rating = apiProduct.reviewRating
            header = if (reviews.isEmpty() || rating == null || rating == 0f) {
                NoReviews(target)
            } else {
                val images = reviews.flatMap { it.imageHashes }
                ReviewsSummary(apiProduct, rating, apiProduct.reviewCount, target, images, images.size.takeIf { it > 3 } ?: 0)
            }
            publish()
        }
    }

    private fun publish() {
        emptyData.post(reviews.isEmpty())
        reviewsData.post(listOfNotNull(header) + reviews.map { ReviewItem(it) })
    }

    companion object {
        const val PAGE_SIZE = 20

        val factory: ViewModelProvider.Factory

        init {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(ProductReviewsViewModel::class) {
                ProductReviewsViewModel(ScreenParams.Simple(Screen.ProductReviews), this[DEFAULT_ARGS_KEY])
            }
            factory = builder.build()
        }
    }
}
