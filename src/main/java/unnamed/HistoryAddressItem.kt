/*
 * History entry holding one suggested address and compared by that address.
 */
package unnamed

import ru.talvira.api.model.ApiSuggestAddress

data class HistoryAddressItem(val address: ApiSuggestAddress) : HistoryEntry
