/*
 * Runs one preload step for a HomeViewModel, chosen by a fixed case index, and returns its result.
 * Cases 0, 2, 3 and 8 to 10 read cache repository members with fetchOrDefault(false). Cases 15 and
 * 16 call the RPC service, and the rest call the API service, mostly with the session's city id.
 * Any other index loads items through case 16 and updates the owner's item count.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import ru.talvira.api.model.ApiProductSearch

// Suspend blocks started by HomeViewModel; caseIndex selects the cache refresh or API request to run.
class PreloadCoroutine(private val owner: HomeViewModel, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
    0 -> HomeViewModel.getCacheRepository(owner).primary.fetchOrDefault(false)
    1 -> HomeViewModel.getApiService(owner).getCategories()
    2 -> HomeViewModel.getCacheRepository(owner).secondary.fetchOrDefault(false)
    3 -> HomeViewModel.getCacheRepository(owner).tertiary.fetchOrDefault(false)
    4 -> HomeViewModel.getApiService(owner).let { api -> api.listProductsFiltered(false, api.session.getCityId()) }
    5 -> HomeViewModel.getApiService(owner).let { api -> api.getItemList(api.session.getCityId()) }
    // Unlike the other API cases, the city id comes from ServiceLocator data rather than the API
    // session.
    6 -> HomeViewModel.getApiService(owner).searchProducts(ApiProductSearch(null, null, null, null, null, null, null, null, null, null, null, null, null, ServiceLocator.getData().getCityId(), null, ReviewsSource.current.config.value, ReviewsSource.current.enabled, null, null, true, null, null, null, null, null, null, null, true), 0, 13)
    7 -> HomeViewModel.getApiService(owner).let { api -> api.loadDeliveryStatus(api.session.getCityId(), api.session.getCartId2()) }
    8 -> HomeViewModel.getCacheRepository(owner).cachedQuery.fetchOrDefault(false)
    9 -> HomeViewModel.getCacheRepository(owner).actions.fetchOrDefault(false)
    10 -> HomeViewModel.getCacheRepository(owner).stale.fetchOrDefault(false)
    11 -> HomeViewModel.getApiService(owner).let { api -> api.getProductsList(null, 0, 10, api.session.getCityId()) }
    12 -> HomeViewModel.getApiService(owner).getDiscountCounters("Home")
    13 -> HomeViewModel.getApiService(owner).let { api -> api.loadSubscriptions(false, api.session.getCityId()) }
    14 -> HomeViewModel.getApiService(owner).let { api -> api.loadReviewList(false, api.session.getCityId()) }
    15 -> ServiceLocator.getRpc().getBanners()
    16 -> ServiceLocator.getRpc().loadItems()
    else -> {
      // Items are only requested for a signed-in session; otherwise the count stays 0
      val loyalty = if ((ServiceLocator.getData() as AppPreferences).hasSessionToken()) owner.viewModelScope.async(block = PreloadCoroutine(owner, 16)) else null
      // The await suspends until case 16 finishes, and its result must be a list or the cast
      // throws.
      val items = loyalty?.await() as List<*>?
      owner.loadedItemsCount = items?.size ?: 0
      // Rebuilding runs only after the count is set, and this case yields Unit.
      owner.rebuildItems()
      Unit
    }
  }
}
