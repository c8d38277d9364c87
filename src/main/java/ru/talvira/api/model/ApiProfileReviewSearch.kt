/*
 * Review search options: three nullable values without defaults, so every argument must be passed.
 */
package ru.talvira.api.model

data class ApiProfileReviewSearch(val sorting: String?, val sortingIsAsc: Boolean?, val withNewReplies: Boolean?)
