package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiUserCartResponse

/** Readings of the API models that the map screen (AMapScreen) makes. */
object ModelUtils {

    /** The cart context as a map mode: favourites search, a chosen city, else the whole region. */
    @JvmStatic
    fun pickupModeOf(cart: ApiUserCartResponse?): PickupMode {
        val context = cart?.cartContext ?: return PickupMode.Region
        val pharmacies = context.pharmacies
        return when {
            context.useFavorites == true -> PickupMode.AllFavorites
            pharmacies != null && pharmacies.pharmacyCount == 1 -> PickupMode.SingleFavorite
            context.geoObject != null -> PickupMode.City
            else -> PickupMode.Region
        }
    }

    @JvmStatic
    fun cityNameOf(city: ApiCity): String? = city.title

    @JvmStatic
    fun isWithoutLocation(address: ApiSuggestAddress): Boolean = address.latitude == null || address.longitude == null

    /** A house is a point; streets, districts and the like are areas. */
    @JvmStatic
    fun isPreciseAddress(address: ApiSuggestAddress): Boolean = address.type == "house"
}
