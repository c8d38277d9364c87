/*
 * Describes one category filter option, enabled unless isDisabled is set true.
 */
package ru.talvira.api.model

data class ApiFilterCategory(
    val categoryId: Long,
    val title: String,
    val alias: String,
    val isDisabled: Boolean = false,
)
