/*
 * Mutable filter choice linking a property id, a value id and its title.
 */
package ru.talvira.app.model.api

data class FilterValue(
    var propertyId: Long = 0L,
    var propertyValueId: Long = 0L,
    var title: String = ""
)
