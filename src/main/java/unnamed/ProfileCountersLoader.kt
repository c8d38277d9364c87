/*
 * Starts loading profile items, new-reply counters and, when requested, discount counters in
 * parallel in viewModelScope while block fetches the profile. A null profile posts a menu state
 * from buildMenuItems. Otherwise the awaited results, a prescriptions count and cached menu items
 * are combined into one LoadedState2 passed to applyState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.App

internal suspend fun ProfileMenuViewModel.loadCounters(loadDiscounts: Boolean, block: suspend () -> ApiProfile?) {
    val profileJob = viewModelScope.async { loadProfileItems() }
    val responsesJob = viewModelScope.async { loadNewRepliesCounters() }
    val discountsJob = if (loadDiscounts) viewModelScope.async { loadDiscountCounters() } else null
    val profile = block()
    if (profile == null) {
        uiState.post(MenuState(buildMenuItems(), true))
    } else {
        val prescriptions = if (profile.hasPrescriptions) App.api.fetchCount() else null
        val cachedItems = App.prefsMemoryCache.profileMenu.fetchOrDefault(false)
        // Cached items fill items only while it is still empty, so an already loaded list is kept.
        if (items.isEmpty() && !cachedItems.isNullOrEmpty()) {
            items = cachedItems
        }
        // Only a loaded list that is known to be empty counts as "no items"
        val hasProfileItems = profileJob.await()?.isNotEmpty() ?: true
        val discounts: ApiDiscountCounters? = discountsJob?.await()
        val responses: ApiNewRepliesCounters? = responsesJob.await()
        applyState(
            LoadedState2(
                requestCounter.getAndIncrement(), profile,
                hasProfileItems,
                prescriptions,
                responses,
                discounts,
                cachedItems ?: emptyList()
            )
        )
    }
}
