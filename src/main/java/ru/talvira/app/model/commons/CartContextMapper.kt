/*
 * Builds a CartContextState from the user's cart response and an optional city. createState first
 * settles a general context, City when the cart context has a geo object and Region otherwise,
 * then may wrap it in a partner or favorites search.
 */
package ru.talvira.app.model.commons

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiUserCartResponse
import unnamed.AppConfig
import unnamed.IndexedFactory

/**
 * Maps the user's cart response to the search context of the cart.
 */
object CartContextMapper {

  private val lazyHolder = lazy(IndexedFactory(20))

  fun createState(userCart: ApiUserCartResponse?, city: ApiCity?): CartContextState {
    val userCartContext = userCart?.cartContext
    // Counts the active favorite pharmacy ids, or 0 when any link in the chain is null.
    val cartItemsSize = userCartContext?.activeFavoritePharmacyIds?.size ?: 0
    val cartCity = city ?: AppConfig.city.value!!
    if (userCart == null || userCartContext == null) {
      return CartContextState.Region(cartCity, cartItemsSize)
    }
    val generalContext: CartContextState.GeneralContext = when (val geoObject = userCartContext.geoObject) {
      null -> CartContextState.Region(cartCity, cartItemsSize)
      else -> CartContextState.City(cartCity, geoObject, cartItemsSize)
    }
    val partner = userCartContext.partner
    val pharmacies = userCartContext.pharmacies
    // Order matters: a partner wins over useFavorites, which wins over a one-pharmacy list; a
    // pharmacyCount other than 1 falls through to the general context.
    return when {
      partner != null -> CartContextState.PartnerSearch(generalContext, partner, cartItemsSize)
      userCartContext.useFavorites == true -> CartContextState.FavoritesSearch(generalContext, userCartContext.activeFavoritePharmacyIds)
      pharmacies != null && pharmacies.pharmacyCount == 1 -> CartContextState.FavoritesSearch(generalContext, pharmacies.pharmacyIds)
      else -> generalContext
    }
  }
}
