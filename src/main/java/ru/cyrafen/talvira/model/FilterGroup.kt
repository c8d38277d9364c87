/*
 * A mutable filter group keyed by property id; every parameter has a default, so a no-argument
 * constructor also exists.
 */
package ru.cyrafen.talvira.model

data class FilterGroup(
    var propertyId: Long = 0,
    var title: String = ""
)
