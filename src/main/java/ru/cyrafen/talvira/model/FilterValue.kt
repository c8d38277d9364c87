/*
 * A mutable filter value identified by property id and value id; all defaults also give a
 * no-argument constructor.
 */
package ru.cyrafen.talvira.model

data class FilterValue(
    var propertyId: Long = 0,
    var propertyValueId: Long = 0,
    var title: String = ""
)
