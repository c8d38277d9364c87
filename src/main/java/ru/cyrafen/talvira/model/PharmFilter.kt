/*
 * Mutable pharmacy filter settings, reset by copying a shared default into them and checked
 * against that default to tell whether anything changed.
 */
package ru.cyrafen.talvira.model

import com.google.gson.annotations.Expose

data class PharmFilter(
    var isOpen: Boolean = true,
    var minPrice: Int? = null,
    var maxPrice: Int? = null,
    var pickupOnly: Boolean = false,
    @Expose(serialize = false,deserialize = false)
    var selectedAddress: AddressModel? = null
) {
    fun copyFrom(filter: PharmFilter) {
        this.isOpen = filter.isOpen
        this.minPrice = filter.minPrice
        this.maxPrice = filter.maxPrice
        this.pickupOnly = filter.pickupOnly
        this.selectedAddress = filter.selectedAddress
    }

    /**
     * Mutates this instance in place, so every holder of the reference sees the reset.
     */
    fun reset() = copyFrom(DEFAULT)
    /**
     * Data-class equality includes selectedAddress, so choosing only an address makes this true.
     */
    fun isSet() = DEFAULT != this

    companion object {
        val DEFAULT = PharmFilter()
    }
}
