/*
 * Defines the row kinds of the location selection list: a title row, a city row that wraps a geo
 * object, three search result rows that keep the query that produced them, and a loader row. Each
 * class writes its own equals, hashCode and toString, so two rows are equal when every field
 * matches, as with data classes. Hashes combine fields by multiplying the running value by 31 and
 * adding the next field's hash.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiGeoObjectAutocompleteParentItem

sealed interface SelectLocationItem {

    /**
     * Heading row, and rows with the same title text are equal.
     */
    class TitleItem(
        val title: String,
    ) : SelectLocationItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TitleItem) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "TitleItem(title=$title)"
        }
    }

    /**
     * Wraps one geo object, and equality and hash delegate to ApiGeoObject.
     */
    class CityItem(
        val geo: ApiGeoObject,
    ) : SelectLocationItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CityItem) return false

            if (geo != other.geo) return false

            return true
        }

        override fun hashCode(): Int {
            return geo.hashCode()
        }

        override fun toString(): String {
            return "CityItem(geo=$geo)"
        }
    }

    /**
     * Unlike SearchRegionItem, this row also carries a nullable region title and the geoObjectId,
     * and all five fields take part in equality.
     */
    class SearchCityItem(
        val searchQuery: String,
        val cityTitle: String,
        val regionTitle: String?,
        val region: ApiCity,
        val geoObjectId: Long,
    ) : SelectLocationItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchCityItem) return false

            if (searchQuery != other.searchQuery) return false
            if (cityTitle != other.cityTitle) return false
            if (regionTitle != other.regionTitle) return false
            if (region != other.region) return false

            return geoObjectId == other.geoObjectId
        }

        override fun hashCode(): Int {
            // Worked example: with field hashes 1, 2, null, 3 and 4 this line gives 1023, then
            // 1023 * 31 + 3 = 31716, then 31716 * 31 + 4 = 983200. A null regionTitle adds 0, and
            // Int overflow wraps, so large hashes may be negative.
            val result = (searchQuery.hashCode() * 31 + cityTitle.hashCode()) * 31
            return ((result + (regionTitle?.hashCode() ?: 0)) * 31 + region.hashCode()) * 31 + geoObjectId.hashCode()
        }

        override fun toString(): String {
            return "SearchCityItem(searchQuery=$searchQuery, cityTitle=$cityTitle, regionTitle=$regionTitle, region=$region, geoObjectId=$geoObjectId)"
        }
    }

    /**
     * Search row without a region title or geo object id, and equality uses the query, the city
     * title and the region.
     */
    class SearchRegionItem(
        val searchQuery: String,
        val cityTitle: String,
        val region: ApiCity,
    ) : SelectLocationItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchRegionItem) return false

            if (searchQuery != other.searchQuery) return false
            if (cityTitle != other.cityTitle) return false
            if (region != other.region) return false

            return true
        }

        override fun hashCode(): Int {
            // With field hashes 1, 2 and 3 this gives (1 * 31 + 2) * 31 + 3 = 1026.
            return (searchQuery.hashCode() * 31 + cityTitle.hashCode()) * 31 + region.hashCode()
        }

        override fun toString(): String {
            return "SearchRegionItem(searchQuery=$searchQuery, cityTitle=$cityTitle, region=$region)"
        }
    }

    /**
     * Search row built from an autocomplete parent item instead of an ApiCity region.
     */
    class SearchGeoSuggestItem(
        val searchQuery: String,
        val cityTitle: String,
        val regionTitle: String?,
        val parent: ApiGeoObjectAutocompleteParentItem,
    ) : SelectLocationItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchGeoSuggestItem) return false

            if (searchQuery != other.searchQuery) return false
            if (cityTitle != other.cityTitle) return false
            if (regionTitle != other.regionTitle) return false
            if (parent != other.parent) return false

            return true
        }

        override fun hashCode(): Int {
            val result = (searchQuery.hashCode() * 31 + cityTitle.hashCode()) * 31
            // A null regionTitle contributes 0, the same as in SearchCityItem.
            return (result + (regionTitle?.hashCode() ?: 0)) * 31 + parent.hashCode()
        }

        override fun toString(): String {
            return "SearchGeoSuggestItem(searchQuery=$searchQuery, cityTitle=$cityTitle, regionTitle=$regionTitle, parent=$parent)"
        }
    }

    /**
     * There is a single instance, so equals is true only for LoaderItem itself and hashCode is a
     * fixed constant.
     */
    object LoaderItem : SelectLocationItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoaderItem) return false

            return true
        }

        override fun hashCode(): Int {
            return 31519570
        }

        override fun toString(): String {
            return "LoaderItem"
        }
    }
}
