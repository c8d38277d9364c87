/*
 * Profile review query; each field is nullable and has no default.
 */
package ru.talvira.app.model.api

data class ApiProfileReviewSearch(
    val sorting: String?,
    val sortingIsAsc: Boolean?,
    val withNewReplies: Boolean?
)
