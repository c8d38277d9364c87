/*
 * Describes cart context changes as values that each turn the server's current cart context
 * response into the ApiCartContext to send back. Every variant's apply has two paths. With no
 * response yet, it builds a context from scratch. Otherwise it calls toCartContext on the
 * response, passing only the fields that variant overrides. The companion's shared pharmacy and
 * context defaults keep the cleared and favorites states the same across variants.
 */
package ru.talvira.app.api

import ru.talvira.api.model.ApiCartContext
import ru.talvira.api.model.ApiCartContextPharmacies
import ru.talvira.api.model.ApiCartContextResponse
import ru.talvira.app.model.storable.Storable

sealed class ContextSetter : Storable {

    /**
     * Selecting a city also resets the pharmacy selection, turns favorites off and drops the
     * partner, but only when a context already exists. A null cityId is passed through as the geo
     * object.
     */
    data class City(private val cityId: Long?) : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            ApiCartContext(geoObjectId = cityId)
        } else {
            cartContext.toCartContext(
                pharmacies = PHARMACIES_NO_CONTEXT,
                useFavorites = false,
                geoObjectId = cityId,
                partnerId = null,
            )
        }
    }

    /**
     * A partner search always clears any pharmacy selection and turns favorites off, on both
     * paths.
     */
    data class PartnerSearch(private val partnerId: Long) : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            ApiCartContext(
                pharmacies = PHARMACIES_NO_CONTEXT,
                partnerId = partnerId,
                useFavorites = false,
            )
        } else {
            cartContext.toCartContext(
                pharmacies = PHARMACIES_NO_CONTEXT,
                partnerId = partnerId,
                useFavorites = false,
            )
        }
    }

    /**
     * Only partnerId is overridden; with no context yet, the empty default context is used.
     */
    data object ClearPartnerSearch : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            NO_CONTEXT
        } else {
            cartContext.toCartContext(partnerId = null)
        }
    }

    data object ClearCity : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            NO_CONTEXT
        } else {
            cartContext.toCartContext(geoObjectId = null)
        }
    }

    /**
     * Favorites mode sends an empty pharmacy selection and, on an existing context, clears the
     * partner.
     */
    data object AllFavoritePharmacies : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            FAVORITES_CONTEXT
        } else {
            cartContext.toCartContext(
                pharmacies = PHARMACIES_NO_CONTEXT,
                useFavorites = true,
                partnerId = null,
            )
        }
    }

    data object ClearFavoritePharmaciesSearch : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            NO_CONTEXT
        } else {
            cartContext.toCartContext(
                pharmacies = PHARMACIES_NO_CONTEXT,
                useFavorites = false,
            )
        }
    }

    /**
     * For example, pharmacyId 42 with expressPickupSelected true gives pharmacyIds {42},
     * pickupOnly true and favorites off. The partner is reset only on the existing-context path.
     */
    data class SingleFavoritePharmacy(
        private val pharmacyId: Long,
        private val expressPickupSelected: Boolean,
    ) : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?) = if (cartContext == null) {
            ApiCartContext(
                pharmacies = ApiCartContextPharmacies(
                    pharmacyIds = setOf(pharmacyId),
                    pickupOnly = expressPickupSelected,
                ),
                useFavorites = false,
            )
        } else {
            cartContext.toCartContext(
                pharmacies = ApiCartContextPharmacies(
                    pharmacyIds = setOf(pharmacyId),
                    pickupOnly = expressPickupSelected,
                ),
                useFavorites = false,
                partnerId = null,
            )
        }
    }

    /**
     * The given set is passed as is; on the existing-context path no other field is overridden.
     */
    data class UncheckProducts(private val uncheckedProductIds: Set<Long>) : ContextSetter() {
        override fun apply(cartContext: ApiCartContextResponse?): ApiCartContext = if (cartContext == null) {
            ApiCartContext(
                uncheckedProductIds = uncheckedProductIds
            )
        } else {
            cartContext.toCartContext(
                uncheckedProductIds = uncheckedProductIds
            )
        }
    }

    /**
     * Null means the server has returned no cart context yet.
     */
    abstract fun apply(cartContext: ApiCartContextResponse?): ApiCartContext

    /**
     * Shared defaults: an empty pharmacy selection, and contexts with favorites off or on.
     */
    companion object {
        private val PHARMACIES_NO_CONTEXT = ApiCartContextPharmacies()
        private val NO_CONTEXT = ApiCartContext(
            pharmacies = PHARMACIES_NO_CONTEXT,
            useFavorites = false,
        )
        private val FAVORITES_CONTEXT = ApiCartContext(
            pharmacies = PHARMACIES_NO_CONTEXT,
            useFavorites = true,
        )
    }

}
