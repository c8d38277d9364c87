/*
 * Pairs an API category with its optional image info for autocomplete results.
 */
package ru.talvira.api.model

data class ApiAutocompleteCategory(
    val category: ApiCategory,
    val imageInfo: ApiImageInfo?
)
