/*
 * Lists two sort options, each tied to a fixed string in text.
 */
package ru.cyrafen.talvira.model

enum class SortVariant(val text: String) {
    Price("sort-price"),
    Popularity("sort-popularity")
}
