/*
 * Mutable value entry; every field has a default, allowing no-argument construction.
 */
package ru.talvira.app.model.api

data class SearchFilterValue(
        var propertyId: Long = 0,
        var propertyValueId: Long = 0,
        var title: String = "",
        var alias: String = "")
