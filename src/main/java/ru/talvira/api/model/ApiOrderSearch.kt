/*
 * Order filtering and sorting options; every field defaults to null, so any can be left out.
 */
package ru.talvira.api.model

data class ApiOrderSearch(
    val isActive: Boolean? = null,
    val isCancelled: Boolean? = null,
    val isCompleted: Boolean? = null,
    val isFinished: Boolean? = null,
    val sorting: String? = null,
    val sortingIsAsc: Boolean? = null,
)
