package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Looks up the addresses that match [query] for the map's address field (AMapScreen) and hands
 * them to [callback], unless the field has moved on to another text meanwhile.
 */
class SuggestTask(
    private val screen: AMapScreen,
    private val query: String,
    private val callback: (List<ApiSuggestAddress>) -> Unit,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addresses = ServiceLocator.api.suggestMapAddresses(query) ?: return
        if (screen.lastAddress == query) callback(addresses)
    }
}
