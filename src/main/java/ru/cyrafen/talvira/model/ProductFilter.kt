/*
 * Mutable filter of id sets and optional sorting, checked against an empty default.
 */
package ru.cyrafen.talvira.model

data class ProductFilter(
    var mainPropertyIds: HashSet<Long> = HashSet(),
    var propertyValueIds: HashSet<Long> = HashSet(),
    var categoryIds: HashSet<Long> = HashSet(),
    var sorting: SortVariant? = null,
    var sortingIsAsc: Boolean? = null
) {

    /**
     * Clears and refills this filter's own sets rather than sharing references, keeping both
     * filters' sets separate.
     */
    fun copyFrom(filter: ProductFilter) {
        mainPropertyIds.clear()
        mainPropertyIds.addAll(filter.mainPropertyIds)
        propertyValueIds.clear()
        propertyValueIds.addAll(filter.propertyValueIds)
        categoryIds.clear()
        categoryIds.addAll(filter.categoryIds)
        sorting = filter.sorting
        sortingIsAsc = filter.sortingIsAsc
    }

    fun reset() {
        copyFrom(DEFAULT)
    }

    /**
     * Data-class equality compares all five properties, so any non-empty set or non-null sorting
     * returns true.
     */
    fun isSet() = DEFAULT != this

    companion object {
        val DEFAULT = ProductFilter()
    }
}
