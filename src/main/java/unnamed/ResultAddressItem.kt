/*
 * Wraps one suggested address as a search-list row, so two rows are equal exactly when their
 * addresses are equal.
 */
package unnamed

import ru.talvira.api.model.ApiSuggestAddress

internal data class ResultAddressItem(
    val address: ApiSuggestAddress,
) : SearchListItem
