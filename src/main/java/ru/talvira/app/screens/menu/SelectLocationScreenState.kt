/*
 * Lists the states the location selection screen can be in: nothing shown, a first-load spinner,
 * data for the first suggestion, a search spinner, and shown content with an error flag. The
 * object states compare by identity and have fixed hash codes, while the two classes compare by
 * value.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.ApiCity

sealed interface SelectLocationScreenState {

    object Empty : SelectLocationScreenState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Empty) return false

            return true
        }

        override fun hashCode(): Int {
            return 1339459829
        }

        override fun toString(): String {
            return "Empty"
        }
    }

    object InitialLoader : SelectLocationScreenState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitialLoader) return false

            return true
        }

        override fun hashCode(): Int {
            return -84947937
        }

        override fun toString(): String {
            return "InitialLoader"
        }
    }

    /**
     * Holds the region and an optional city geo id, and both take part in equality.
     */
    class FirstSuggestionData(
        val cityGeoId: Long?,
        val region: ApiCity,
    ) : SelectLocationScreenState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FirstSuggestionData) return false

            if (cityGeoId != other.cityGeoId) return false
            if (region != other.region) return false

            return true
        }

        override fun hashCode(): Int {
            // A null cityGeoId counts as 0, so with a region hash of 5 the result is 0 * 31 + 5 =
            // 5.
            return (cityGeoId?.hashCode() ?: 0) * 31 + region.hashCode()
        }

        override fun toString(): String {
            return "FirstSuggestionData(cityGeoId=$cityGeoId, region=$region)"
        }
    }

    object SearchLoader : SelectLocationScreenState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchLoader) return false

            return true
        }

        override fun hashCode(): Int {
            return -1046236365
        }

        override fun toString(): String {
            return "SearchLoader"
        }
    }

    /**
     * hasError defaults to false, so any two ShowContent() instances are equal, and the hash is
     * Boolean's: 1237 for false and 1231 for true.
     */
    class ShowContent(
        val hasError: Boolean = false,
    ) : SelectLocationScreenState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowContent) return false

            return hasError == other.hasError
        }

        override fun hashCode(): Int {
            return hasError.hashCode()
        }

        override fun toString(): String {
            return "ShowContent(hasError=$hasError)"
        }
    }
}
