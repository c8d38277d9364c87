/*
 * Holds a category filter's id, title and alias; all three can be changed after construction.
 */
package ru.cyrafen.talvira.model

data class SearchCategoriesFilter(
    var categoryId: Long,
    var title: String,
    var alias: String
)
