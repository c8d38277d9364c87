/*
 * Cart options; isPartial defaults to null, so it may stay unset.
 */
package ru.talvira.app.model.api

data class ApiCartOptions(
    val isPartial: Boolean? = null
)
