package ru.talvira.app.model.local

import ru.talvira.app.R

/**
 * A product list order: the field products.Get sorts by ([orderBy]'s text, null for the backend's
 * own order) and the direction ([direction] true = ascending). Stored in bundles by name.
 */
enum class SortOption(val titleRes: Int, val orderBy: SortField, val direction: Boolean) {
    Default(R.string.sort_popular, SortField.Popularity, false),
    DefaultForCustomList(R.string.sort_default, SortField.Popularity, false),
    DefaultForSearchResults(R.string.sort_relevance, SortField.Relevance, false),
    PriceAscending(R.string.sort_price_ascending, SortField.Price, true),
    PriceDescending(R.string.sort_price_descending, SortField.Price, false),
    Title(R.string.sort_title, SortField.Title, true),
    Rating(R.string.sort_rating, SortField.Rating, false),
    OrderDate(R.string.sort_order_date, SortField.OrderDate, false);

    /** Two options that give the same order, e.g. Default and DefaultForCustomList. */
    fun sameAs(other: SortOption) = orderBy == other.orderBy && direction == other.direction

    companion object {
        /** The choices a product list offers. */
        @JvmStatic
        fun defaultOptions() = listOf(Default, PriceAscending, PriceDescending, Title, Rating)

        @JvmStatic
        fun default() = defaultOptions()

        /** A list's choices, the one of its first order named as the list names it (search results: 'По соответствию'). */
        @JvmStatic
        fun defaultOptions(initial: SortOption) =
            defaultOptions().map { if (it.orderBy.text == initial.orderBy.text && it.direction == initial.direction) initial else it }

        /** The choices of the order history. */
        @JvmStatic
        fun options() = listOf(OrderDate, PriceDescending, PriceAscending)
    }
}

/** The field names products.Get and orders.GetList sort by; null leaves the backend's order. */
enum class SortField(val text: String?) {
    Popularity(null),
    Relevance(null),
    Price("price"),
    Title("title"),
    Rating("rating"),
    OrderDate("createdAt"),
}
