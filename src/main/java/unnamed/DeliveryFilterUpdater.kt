/*
 * Reloads delivery options in two concurrent passes, then marks the cheapest and fastest partner
 * under the repository lock. It replaces a saved filter that would hide every option, applies the
 * options and reports a loaded state. With no options it reports an empty state, which notes
 * favorites only for a user with a session token.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryOption

class DeliveryFilterUpdater(
    private val repository: DeliveryOptionsViewModel,
    private val trigger: SearchStage
) {
    suspend fun run() {
        var newFilter: DeliveryFilter
        // Both loads start in the view model's scope, and awaitAll waits for both before the
        // options are read.
        listOf(
            repository.viewModelScope.async { repository.loadOptions(true) },
            repository.viewModelScope.async { repository.loadOptions(false) }
        ).awaitAll()
        val allOptions: List<DeliveryOption> = repository.lock.read { repository.options }
        val totalSize = allOptions.size
        if (totalSize != 0) {
            if (totalSize != 1) {
                val comparator1 = compareBy<DeliveryOption>({ it.price }, { it.minDeliveryDate })
                val comparator = compareBy<DeliveryOption>({ it.minDeliveryDate }, { it.price })
                val cheapest = allOptions.sortedWith(comparator1).first()
                // The fastest option is picked among the others, excluding the cheapest one
                val fastest = allOptions.filter { it != cheapest }.sortedWith(comparator).first()
                repository.lock.write {
                    repository.cheapestPartnerId = cheapest.partnerId
                    // Example: cheapest at price 100 arriving day 5, other at 200 arriving day 3,
                    // so fastest gets its id; if the cheapest arrives strictly first, fastest is
                    // -1.
                    repository.fastestPartnerId =
                        if (cheapest.minDeliveryDate >= fastest.minDeliveryDate) fastest.partnerId else -1L
                }
            } else {
                repository.lock.write {
                    // With a single option, neither mark is set.
                    repository.cheapestPartnerId = -1L
                    repository.fastestPartnerId = -1L
                }
            }
            newFilter = repository.filterState
            // A set filter that matches none of the loaded options falls back to DEFAULT, so the
            // list is not left empty.
            if (newFilter.isSet() && newFilter.filter(allOptions).isEmpty()) newFilter = DeliveryFilter.DEFAULT
            repository.applyOptions(trigger, filter = newFilter)
            repository.optionsState.setState(OptionsLoaded)
        } else {
            var hasFavorites = false
            if ((ServiceLocator.getData() as AppPreferences).hasSessionToken()) {
                val favorites = ServiceLocator.getRpc().getFavorites()
                hasFavorites = !favorites.isNullOrEmpty()
            }
            repository.optionsState.setState(OptionsEmpty(hasFavorites))
        }
    }

}
