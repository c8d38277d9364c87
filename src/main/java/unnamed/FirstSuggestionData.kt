/*
 * Suggestion state pairing an optional city geo id with its region.
 */
package unnamed

import ru.talvira.api.model.ApiCity

data class FirstSuggestionData(
    val cityGeoId: Long?,
    val region: ApiCity
) : SuggestionState
