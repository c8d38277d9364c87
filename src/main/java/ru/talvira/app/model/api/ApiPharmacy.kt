/*
 * Models one pharmacy as the API delivers it: ids, address and coordinates, opening and pickup
 * texts, and several flags. Gson type tokens in the companion let callers parse an ApiResponse
 * that holds either one pharmacy or a list of them. The class is open, so it cannot be a data
 * class; equals and hashCode are written out over every constructor field, in the same order. All
 * fields are read-only, so withFavorite is the way to get a copy with a different favourite flag.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

open class ApiPharmacy(
    val id: Long,
    val pharmacyNetworkId: Long,
    val title: String,
    val image: String?,
    val address: String,
    val metroStationId: Long,
    val workingHoursText: String?,
    val latitude: Double,
    val longitude: Double,
    val is24hour: Boolean,
    val isOpen: Boolean?,
    val cashOnly: Boolean,
    val outOfTurn: Boolean?,
    val isFavorite: Boolean,
    val phone: String?,
    val phoneExtended: String?,
    val openCloseText: String?,
    val fullPickupText: String?,
    val pickupText: String?,
    val hasDiscount: Boolean,
    val hasPickup: Boolean,
    val hasPickupToday: Boolean,
    val hasExtendedPickup: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain ApiPharmacy,
        // even with identical fields, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as ApiPharmacy

        // Nullable fields also compare with !=, so two nulls count as equal and a null never
        // equals a value.
        if (id != other.id) return false
        if (pharmacyNetworkId != other.pharmacyNetworkId) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (address != other.address) return false
        if (metroStationId != other.metroStationId) return false
        if (workingHoursText != other.workingHoursText) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (is24hour != other.is24hour) return false
        if (isOpen != other.isOpen) return false
        if (cashOnly != other.cashOnly) return false
        if (outOfTurn != other.outOfTurn) return false
        if (isFavorite != other.isFavorite) return false
        if (phone != other.phone) return false
        if (phoneExtended != other.phoneExtended) return false
        if (openCloseText != other.openCloseText) return false
        if (fullPickupText != other.fullPickupText) return false
        if (pickupText != other.pickupText) return false
        if (hasDiscount != other.hasDiscount) return false
        if (hasPickup != other.hasPickup) return false
        if (hasPickupToday != other.hasPickupToday) return false
        if (hasExtendedPickup != other.hasExtendedPickup) return false

        return true
    }

    /**
     * Folds each field into a running value as result*31 plus its hash, in the order equals checks
     * them, with a null field adding 0; for id 5 and pharmacyNetworkId 2 the first two steps give
     * 5, then 31*5+2 = 157.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + pharmacyNetworkId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + metroStationId.hashCode()
        result = 31 * result + (workingHoursText?.hashCode() ?: 0)
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + is24hour.hashCode()
        result = 31 * result + (isOpen?.hashCode() ?: 0)
        result = 31 * result + cashOnly.hashCode()
        result = 31 * result + (outOfTurn?.hashCode() ?: 0)
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (phoneExtended?.hashCode() ?: 0)
        result = 31 * result + (openCloseText?.hashCode() ?: 0)
        result = 31 * result + (fullPickupText?.hashCode() ?: 0)
        result = 31 * result + (pickupText?.hashCode() ?: 0)
        result = 31 * result + hasDiscount.hashCode()
        result = 31 * result + hasPickup.hashCode()
        result = 31 * result + hasPickupToday.hashCode()
        result = 31 * result + hasExtendedPickup.hashCode()
        return result
    }

    /**
     * Copies every field except isFavorite, which comes from the argument. It always builds a
     * plain ApiPharmacy, so a subclass that does not override it gets back an object of another
     * class, which equals treats as unequal to the original.
     */
    open fun withFavorite(isFavorite: Boolean) = ApiPharmacy(
        id = id,
        pharmacyNetworkId = pharmacyNetworkId,
        title = title,
        image = image,
        address = address,
        metroStationId = metroStationId,
        workingHoursText = workingHoursText,
        latitude = latitude,
        longitude = longitude,
        is24hour = is24hour,
        isOpen = isOpen,
        cashOnly = cashOnly,
        outOfTurn = outOfTurn,
        isFavorite = isFavorite,
        phone = phone,
        phoneExtended = phoneExtended,
        openCloseText = openCloseText,
        fullPickupText = fullPickupText,
        pickupText = pickupText,
        hasDiscount = hasDiscount,
        hasPickup = hasPickup,
        hasPickupToday = hasPickupToday,
        hasExtendedPickup = hasExtendedPickup
    )

    companion object {
        // The anonymous subclasses keep their generic arguments at runtime, so Gson can build the
        // nested ApiResponse types despite erasure.
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiPharmacy>>() {}
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiPharmacy>>>() {}
    }
}
