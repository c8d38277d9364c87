/*
 * Wraps each api call in the async helper so the caller gets a Deferred to await; every call sends
 * sessionToken and reads the reply's result with a safe call, so a null reply yields null.
 */
package ru.cyrafen.talvira.model

import kotlinx.coroutines.Deferred
import ru.cyrafen.talvira.utils.async

// This file shows part 7 of 9 of the Repository class. This part holds the
// async request methods for delivery, medical kits, brands, pharmacies and
// product counts. Members used here but declared in other parts:
//   val selectedCityId: Long
//   val sessionToken: String
class Repository(
    private val api: Api
) {

    /**
     * The city is passed here as a String, and no selectedCityId default applies.
     */
    fun getDeliveryTypeList(providerId: Long, city: String, product: List<ShortCart>): Deferred<DeliveryTypeList?> =
        async { api.getDeliveryTypeList(sessionToken, providerId, city, product)?.result }

    /**
     * The selectedCityId default is read anew at each call, so later calls use the current city.
     */
    fun getDeliveryList(product: List<ShortCart>, cityId: Long = selectedCityId): Deferred<ArrayList<DeliveryInfo>?> =
        async { api.getDeliveryList(sessionToken, cityId, product)?.result }

    /**
     * The medical kit and brand calls pass sessionToken last, after the ids, unlike the delivery
     * and pharmacy calls.
     */
    fun getMedicalKitList(cityId: Long = selectedCityId): Deferred<List<MedicalKitShort>?> =
        async { api.getMedicalKitList(cityId, sessionToken)?.result }

    fun getMedicalKitById(medicalKitId: Long, cityId: Long = selectedCityId): Deferred<MedicalKit?> =
        async { api.getMedicalKitById(medicalKitId, cityId, sessionToken)?.result }

    /**
     * Brands come back as the same MedicalKitShort and MedicalKit types as medical kits.
     */
    fun getBrandList(cityId: Long = selectedCityId): Deferred<List<MedicalKitShort>?> =
        async { api.getBrandList(cityId, sessionToken)?.result }

    fun getBrandById(brandId: Long, cityId: Long = selectedCityId): Deferred<MedicalKit?> =
        async { api.getBrandById(brandId, cityId, sessionToken)?.result }

    /**
     * This call takes full ProductInfo items and needs an explicit cityId.
     */
    @Deprecated("Use getPharmacyListByCart()")
    fun getPharmacyList(cityId: Long, product: ArrayList<ProductInfo>): Deferred<ArrayList<PharmacyInfo>?> =
        async { api.getPharmacyList(sessionToken, cityId, product)?.result }

    fun getPharmacyNetworks(cityId: Long = selectedCityId): Deferred<ArrayList<PharmacyNetwork>?> =
        async { api.getPharmacyNetworks(sessionToken, cityId)?.result }

    fun getPharmacyCount(product: List<ShortCart>, cityId: Long = selectedCityId): Deferred<ProductCount?> =
        async { api.getPharmacyCount(sessionToken, cityId, product)?.result }

    fun getDeliveryCount(product: List<ShortCart>, cityId: Long = selectedCityId): Deferred<DeliveryCount?> =
        async { api.getDeliveryCount(sessionToken, cityId, product)?.result }

}
