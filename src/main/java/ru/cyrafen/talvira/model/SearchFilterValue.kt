/*
 * Holds one filter choice as property id, value id, title and alias; every field has a default, so
 * no-argument construction works.
 */
package ru.cyrafen.talvira.model

data class SearchFilterValue(
    var propertyId: Long = 0,
    var propertyValueId: Long = 0,
    var title: String = "",
    var alias: String = "",

    )
