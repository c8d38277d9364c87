/*
 * Optional order-search filters and sort settings; each field defaults to null, so callers set
 * only the ones they need.
 */
package ru.talvira.app.model.api

data class ApiOrderSearch(
    val isActive: Boolean? = null,
    val isCancelled: Boolean? = null,
    val isCompleted: Boolean? = null,
    val isFinished: Boolean? = null,
    val sorting: String? = null,
    val sortingIsAsc: Boolean? = null
)
