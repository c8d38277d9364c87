/*
 * Mutable category entry with id, title and alias, all non-null.
 */
package ru.talvira.app.model.api

data class SearchCategoriesFilter(
        var categoryId: Long,
        var title: String,
        var alias: String)
