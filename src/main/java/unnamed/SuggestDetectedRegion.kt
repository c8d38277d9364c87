/*
 * Screen payload pairing a title text with a location suggestion; both take part in equality, and
 * the hash is the suggestion hash plus 31 times the title hash.
 */
package unnamed

import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.LocationSuggestion

class SuggestDetectedRegion(
    val suggestionTitle: Text,
    val locationSuggestion: LocationSuggestion
) : ScreenPayload {

    override fun equals(other: Any?): Boolean =
        this === other || other is SuggestDetectedRegion && suggestionTitle == other.suggestionTitle && locationSuggestion == other.locationSuggestion

    override fun hashCode(): Int = locationSuggestion.hashCode() + suggestionTitle.hashCode() * 31

    override fun toString(): String =
        "SuggestDetectedRegion(suggestionTitle=" + suggestionTitle + ", locationSuggestion=" + locationSuggestion + ")"
}
