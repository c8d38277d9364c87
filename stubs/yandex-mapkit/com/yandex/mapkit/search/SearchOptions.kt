// Stand-in for Yandex MapKit search (not served by the registry): options of a search or suggest request.
// There is no search service behind the stand-in; the options are only held.
package com.yandex.mapkit.search

class SearchOptions {
    /** A bit mask of SuggestType values. */
    var searchTypes: Int = SuggestType.UNSPECIFIED.value
}

enum class SuggestType(@JvmField val value: Int) {
    UNSPECIFIED(0),
    GEO(1),
    BIZ(1 shl 1),
    TRANSIT(1 shl 2),
}
