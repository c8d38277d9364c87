/*
 * Models a favorite pharmacy returned by the API. It passes the shared pharmacy fields to
 * ApiPharmacy and adds cityId, pickupOnly and isActive. Equality and hashing extend the parent's
 * result with those three fields. The two with-methods rebuild the whole object with one flag
 * changed, and the companion tokens let Gson read it wrapped in ApiResponse.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

class ApiFavoritePharmacy(
    id: Long,
    pharmacyNetworkId: Long,
    title: String,
    image: String?,
    address: String,
    metroStationId: Long,
    workingHoursText: String?,
    latitude: Double,
    longitude: Double,
    is24hour: Boolean,
    isOpen: Boolean?,
    cashOnly: Boolean,
    outOfTurn: Boolean?,
    isFavorite: Boolean,
    phone: String?,
    phoneExtended: String?,
    openCloseText: String?,
    fullPickupText: String?,
    pickupText: String?,
    hasDiscount: Boolean,
    hasPickup: Boolean,
    hasPickupToday: Boolean,
    hasExtendedPickup: Boolean,
    val cityId: Long,
    val pickupOnly: Boolean,
    val isActive: Boolean
) : ApiPharmacy(
    id,
    pharmacyNetworkId,
    title,
    image,
    address,
    metroStationId,
    workingHoursText,
    latitude,
    longitude,
    is24hour,
    isOpen,
    cashOnly,
    outOfTurn,
    isFavorite,
    phone,
    phoneExtended,
    openCloseText,
    fullPickupText,
    pickupText,
    hasDiscount,
    hasPickup,
    hasPickupToday,
    hasExtendedPickup
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an ApiPharmacy or any subclass instance never
        // equals this one, even with the same shared fields.
        if (ApiFavoritePharmacy::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as ApiFavoritePharmacy
        if (cityId != other.cityId) return false
        if (pickupOnly != other.pickupOnly) return false
        return isActive == other.isActive
    }

    /**
     * Folds the three extra fields into the parent hash. For example, a parent hash of 0 with
     * cityId 5, pickupOnly false and isActive true gives 5, then 31*5+1237=1392, then
     * 31*1392+1231=44383.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + pickupOnly.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }

    /**
     * Returns a copy that differs only in pickupOnly. The parameter shadows the property, so the
     * constructor receives the new value while every other field is carried over.
     */
    fun withFavoriteMode(pickupOnly: Boolean): ApiFavoritePharmacy {
        return ApiFavoritePharmacy(
            id,
            pharmacyNetworkId,
            title,
            image,
            address,
            metroStationId,
            workingHoursText,
            latitude,
            longitude,
            is24hour,
            isOpen,
            cashOnly,
            outOfTurn,
            isFavorite,
            phone,
            phoneExtended,
            openCloseText,
            fullPickupText,
            pickupText,
            hasDiscount,
            hasPickup,
            hasPickupToday,
            hasExtendedPickup,
            cityId,
            pickupOnly,
            isActive
        )
    }

    /**
     * Overrides the parent's copy so the result stays an ApiFavoritePharmacy and keeps cityId,
     * pickupOnly and isActive; only isFavorite changes.
     */
    override fun withFavorite(isFavorite: Boolean): ApiFavoritePharmacy {
        return ApiFavoritePharmacy(
            id,
            pharmacyNetworkId,
            title,
            image,
            address,
            metroStationId,
            workingHoursText,
            latitude,
            longitude,
            is24hour,
            isOpen,
            cashOnly,
            outOfTurn,
            isFavorite,
            phone,
            phoneExtended,
            openCloseText,
            fullPickupText,
            pickupText,
            hasDiscount,
            hasPickup,
            hasPickupToday,
            hasExtendedPickup,
            cityId,
            pickupOnly,
            isActive
        )
    }

    companion object {
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiFavoritePharmacy>>() {}
        val API_RETURN_TYPE_LIST = object : TypeToken<ApiResponse<List<ApiFavoritePharmacy>>>() {}
    }
}
