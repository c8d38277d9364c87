/*
 * Describes a product list's quick filters as a closed set of kinds. Each kind carries whether it
 * is selected and a clearOnly flag that defaults to false. The kinds differ in payload: untyped
 * element lists, a property id with a title, or separate pickup and delivery filter states.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.ui.bottomsheet.DeliveryFilterBottomSheet

sealed interface FastFilter {
    val selected: Boolean
    val clearOnly: Boolean

    data class MainProperty(val elements: List<*>, override val selected: Boolean, override val clearOnly: Boolean = false) : FastFilter
    data class Category(val elements: List<*>, override val selected: Boolean, override val clearOnly: Boolean = false) : FastFilter
    data class Property(val propertyId: Long, val title: String, val elements: List<*>, override val selected: Boolean, override val clearOnly: Boolean = false) : FastFilter
    data class Price(override val selected: Boolean, override val clearOnly: Boolean = false) : FastFilter
    data class Delivery(val pickupState: DeliveryFilterBottomSheet.FilterState, val deliveryState: DeliveryFilterBottomSheet.FilterState, override val selected: Boolean, override val clearOnly: Boolean = false) : FastFilter
}
