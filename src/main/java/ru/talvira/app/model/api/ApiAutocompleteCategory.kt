/*
 * Pairs a category with optional image info for autocomplete.
 */
package ru.talvira.app.model.api

data class ApiAutocompleteCategory (
   val category: ApiCategory,
   val imageInfo: ApiImageInfo?
)
