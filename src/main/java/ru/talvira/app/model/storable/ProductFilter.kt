/*
 * Holds an immutable set of product filter elements and builds new filters from it. Each apply
 * method passes lambdas to the shared applyFilter routine, which updates, drops or appends the
 * element of one kind; each clear method removes elements by type. Instances are created only by
 * DEFAULT and by these methods, so callers start from DEFAULT, chain calls and keep the returned
 * value. The insertion-ordered set holds at most one element per kind, or one per propertyId for
 * Property elements. Read properties such as categoryIds, hasPrice and asEvent find elements by
 * their runtime type.
 */
package ru.talvira.app.model.storable

/**
 * The set passed in is never changed afterwards, because every update builds a fresh set. This
 * lets the shared DEFAULT and any other instance be held by many callers at once.
 */
class ProductFilter private constructor(
    private val filters: Set<ProductFilterElement> = LinkedHashSet()
) {

    /**
     * Counts elements rather than selected values, so a price range plus two properties gives 3.
     */
    val count: Int get() = filters.size
    val isSet: Boolean get() = filters.isNotEmpty()
    val asEvent: Pair<String, Any?>
        get() = "filters" to if (filters.isNotEmpty()) {
            filters.flatMap {
                when (it) {
                    is ProductFilterElement.MainProperty -> listOf("mainProperty_ids" to it.propertyValueIds)
                    is ProductFilterElement.Category -> listOf("category_ids" to it.categoryIds)
                    is ProductFilterElement.PickupDelivery -> listOf(
                        "pickupToday" to it.pickupToday,
                        "withDelivery" to it.withDelivery
                    )
                    is ProductFilterElement.Price -> listOfNotNull(
                        it.priceMin?.run { "priceMin" to this },
                        it.priceMax?.run { "priceMax" to this }
                    )
                    is ProductFilterElement.Property -> listOf(it.title to it.selectedPropertyValueIds)
                    is ProductFilterElement.ByReceipt -> listOf("by_receipt" to it.byReceipt)
                }
            }.toMap()
        } else null

    /**
     * Returns the first element whose class is T or a subtype of T, or null if there is none.
     */
    inline fun <reified T : ProductFilterElement> getFilter(): T? =
        getFilter(T::class.java)

    override fun equals(other: Any?): Boolean {
        // Set equality ignores insertion order, so filters built in different orders are equal;
        // hashCode uses the same set, so the two stay consistent.
        return other is ProductFilter && other.filters == filters
    }

    override fun hashCode(): Int {
        return filters.hashCode()
    }

    /**
     * The list follows the order in which each kind was first added. An adjusted element keeps its
     * slot because mapNotNullTo writes into a LinkedHashSet in iteration order.
     */
    val filtersInHistoricalOrder: List<ProductFilterElement>
        get() = filters.toList()

    // Adds the created element only when no existing element of the same kind was changed
    private fun <T : ProductFilterElement> applyFilter(
        totalMatcher: T.() -> Boolean,
        removeIf: T.() -> Boolean,
        adjuster: T.() -> T,
        creator: () -> T,
        elementMatcher: T.() -> Boolean = { true }
    ): ProductFilter {
        // Built first so that its runtime class identifies the kind to match, even when the new
        // element is later discarded.
        val newFilter = creator()
        val newFilters = filters.mapNotNullTo(LinkedHashSet<ProductFilterElement>()) {
            var element: ProductFilterElement? = it
            // The unchecked cast holds because the classes are equal. elementMatcher further
            // narrows the match, for example to a single propertyId.
            if (it.javaClass == newFilter.javaClass && (it as T).elementMatcher()) {
                if (it.totalMatcher()) {
                    // This is a non-local return out of the inline mapNotNullTo. The whole call
                    // returns this unchanged instance when the element already holds the requested
                    // values.
                    return this
                }
                element = it.adjuster()
                // An adjusted element that has become empty is dropped. For example, Price(100,
                // null) with applyPriceMin(null) becomes Price(null, null) and disappears.
                if (element.removeIf()) element = null
            }
            element
        }
        // An unchanged set means no matching element existed, so the new element is appended last
        // unless it is empty itself. For example, applyPriceMin(null) on an empty filter adds
        // nothing and returns a new empty filter equal to DEFAULT.
        if (newFilters == filters && !newFilter.removeIf()) newFilters.add(newFilter)
        return ProductFilter(newFilters)
    }

    private inline fun <reified T : ProductFilterElement> clear(
        noinline matcher: T.() -> Boolean = { true }
    ): ProductFilter {
        val newFilters = LinkedHashSet(filters)
        // T is reified, so the type check works at runtime; matcher selects which elements of that
        // type are removed.
        val elementRemoved = newFilters.removeIf { it is T && it.matcher() }
        // When nothing was removed, the same instance comes back.
        return if (elementRemoved) ProductFilter(newFilters) else this
    }

    fun applyPrice(priceMin: Int?, priceMax: Int?): ProductFilter {
        return applyFilter<ProductFilterElement.Price>(
            totalMatcher = { this.priceMin == priceMin && this.priceMax == priceMax },
            removeIf = {  this.priceMin == null && this.priceMax == null },
            adjuster = { copy(priceMin = priceMin, priceMax = priceMax) },
            creator = { ProductFilterElement.Price(priceMin = priceMin, priceMax = priceMax) }
        )
    }

    /**
     * Only the lower bound changes and an existing upper bound is kept: Price(100, 500) with
     * applyPriceMin(200) gives Price(200, 500).
     */
    fun applyPriceMin(priceMin: Int?): ProductFilter {
        return applyFilter<ProductFilterElement.Price>(
            totalMatcher = { this.priceMin == priceMin },
            removeIf = { this.priceMin == null && this.priceMax == null },
            adjuster = { copy(priceMin = priceMin) },
            creator = { ProductFilterElement.Price(priceMin = priceMin, priceMax = null) }
        )
    }

    /**
     * Mirrors applyPriceMin; the element is removed once both bounds are null.
     */
    fun applyPriceMax(priceMax: Int?): ProductFilter {
        return applyFilter<ProductFilterElement.Price>(
            totalMatcher = { this.priceMax == priceMax },
            removeIf = { this.priceMin == null && this.priceMax == null },
            adjuster = { copy(priceMax = priceMax) },
            creator = { ProductFilterElement.Price(priceMin = null, priceMax = priceMax) }
        )
    }

    fun clearPrice(): ProductFilter {
        return clear<ProductFilterElement.Price>()
    }

    /**
     * removeIf is always false, so ByReceipt(false) stays as an element. Only clearByReceipt
     * removes it.
     */
    fun applyByReceiptFilter(byReceipt: Boolean): ProductFilter {
        return applyFilter<ProductFilterElement.ByReceipt>(
            totalMatcher = { this.byReceipt == byReceipt },
            removeIf = { false },
            adjuster = { copy(byReceipt = byReceipt) },
            creator = { ProductFilterElement.ByReceipt(byReceipt) }
        )
    }

    fun clearByReceipt(): ProductFilter {
        return clear<ProductFilterElement.ByReceipt>()
    }

    val hasByReceiptFilter: Boolean
        get() = filters.filterIsInstance<ProductFilterElement.ByReceipt>().any()

    /**
     * A newly created element has withDelivery false. Setting pickupToday to false while
     * withDelivery is false removes the element.
     */
    fun applyPickupTodayFilter(pickupToday: Boolean): ProductFilter {
        return applyFilter<ProductFilterElement.PickupDelivery>(
            totalMatcher = { this.pickupToday == pickupToday },
            removeIf = { !this.withDelivery && !this.pickupToday },
            adjuster = { copy(pickupToday = pickupToday) },
            creator = { ProductFilterElement.PickupDelivery(withDelivery = false, pickupToday = pickupToday) }
        )
    }

    /**
     * Mirrors applyPickupTodayFilter for the delivery flag, and keeps any existing pickupToday
     * value.
     */
    fun applyDeliveryFilter(withDelivery: Boolean): ProductFilter {
        return applyFilter<ProductFilterElement.PickupDelivery>(
            totalMatcher = { this.withDelivery == withDelivery },
            removeIf = { !this.withDelivery && !this.pickupToday },
            adjuster = { copy(withDelivery = withDelivery) },
            creator = { ProductFilterElement.PickupDelivery(withDelivery = withDelivery, pickupToday = false) }
        )
    }

    /**
     * Sets both flags at once; passing false for both removes the element.
     */
    fun applyPickupTodayDeliveryFilter(withDelivery: Boolean, pickupToday: Boolean): ProductFilter {
        return applyFilter<ProductFilterElement.PickupDelivery>(
            totalMatcher = { this.withDelivery == withDelivery && this.pickupToday == pickupToday },
            removeIf = { !this.withDelivery && !this.pickupToday },
            adjuster = { copy(withDelivery = withDelivery, pickupToday = pickupToday) },
            creator = { ProductFilterElement.PickupDelivery(withDelivery = withDelivery, pickupToday = pickupToday) }
        )
    }

    fun clearPickupDelivery(): ProductFilter {
        return clear<ProductFilterElement.PickupDelivery>()
    }

    val hasPickupDeliveryFilter: Boolean
        get() = filters.filterIsInstance<ProductFilterElement.PickupDelivery>().any()

    /**
     * An empty id set removes the Category element instead of storing it.
     */
    fun applyCategoryFilter(categoryIds: Set<Long>): ProductFilter {
        return applyFilter<ProductFilterElement.Category>(
            totalMatcher = { this.categoryIds == categoryIds },
            removeIf = { this.categoryIds.isEmpty() },
            adjuster = { copy(categoryIds = categoryIds) },
            creator = { ProductFilterElement.Category(categoryIds = categoryIds) }
        )
    }

    fun clearCategory(): ProductFilter {
        return clear<ProductFilterElement.Category>()
    }

    fun <T : ProductFilterElement> getFilter(filterType: Class<T>): T? {
        // The cast is unchecked. isAssignableFrom lets subclasses of filterType match as well.
        return filters.firstOrNull { filterType.isAssignableFrom(it::class.java) } as T?
    }

    val hasPrice: Boolean
        get() = filters.filterIsInstance<ProductFilterElement.Price>().any()

    val categoryIds: Set<Long>
        get() = filters.filterIsInstance<ProductFilterElement.Category>().firstOrNull()?.categoryIds ?: emptySet()

    fun applyPropertyFilter(
        title: String,
        propertyId: Long,
        selectedPropertyValueIds: Set<Long>,
        propertyValueIds: Set<Long>
    ): ProductFilter {
        // elementMatcher keys elements by propertyId, so each property keeps its own element. An
        // empty selection removes that property's element.
        return applyFilter<ProductFilterElement.Property>(
            totalMatcher = { this.selectedPropertyValueIds == selectedPropertyValueIds },
            removeIf = { this.selectedPropertyValueIds.isEmpty() },
            adjuster = { copy(selectedPropertyValueIds = selectedPropertyValueIds, propertyValueIds = propertyValueIds) },
            creator = {
                ProductFilterElement.Property(
                    propertyId = propertyId,
                    title = title,
                    selectedPropertyValueIds = selectedPropertyValueIds,
                    propertyValueIds = propertyValueIds
                )
            },
            elementMatcher = { this.propertyId == propertyId }
        )
    }

    fun clearProperty(propertyId: Long): ProductFilter {
        // Removes only the element for this propertyId and leaves other properties in place.
        return clear<ProductFilterElement.Property> { this.propertyId == propertyId }
    }

    fun getProperty(propertyId: Long): ProductFilterElement.Property? {
        return filters.filterIsInstance<ProductFilterElement.Property>().firstOrNull { it.propertyId == propertyId }
    }

    val propertyValueIds: Set<Long>
        get() = filters.filterIsInstance<ProductFilterElement.Property>().flatMap {
            it.propertyValueIds
        }.toSet()

    val mainPropertyIds: Set<Long>
        get() = filters.filterIsInstance<ProductFilterElement.MainProperty>().firstOrNull()?.propertyValueIds
            ?: emptySet()

    fun applyMainPropertyFilter(propertyValueIds: Set<Long>): ProductFilter {
        return applyFilter<ProductFilterElement.MainProperty>(
            totalMatcher = { this.propertyValueIds == propertyValueIds },
            removeIf = { this.propertyValueIds.isEmpty() },
            adjuster = { copy(propertyValueIds = propertyValueIds) },
            creator = { ProductFilterElement.MainProperty(propertyValueIds = propertyValueIds) }
        )
    }

    fun clearMainProperty(): ProductFilter {
        return clear<ProductFilterElement.MainProperty>()
    }

    fun clear(): ProductFilter {
        // Returning the shared instance is enough because instances are never modified.
        return DEFAULT
    }

    companion object {
        /**
         * The empty filter that every chain of apply calls starts from.
         */
        val DEFAULT = ProductFilter()
    }
}
