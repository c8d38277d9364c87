/*
 * Fetches location autocomplete results for query, turns them into suggestion objects and posts
 * the list to the owner's state. scope receives a result marker and, when autoSelect is set,
 * possibly a chosen location. collector.finish runs on every path before anything is posted.
 */
package unnamed

class LocationSearchCoroutine(
    val owner: LocationSuggestionLoader,
    val query: String,
    val autoSelect: Boolean,
) : suspend (TaskScope, LoadingHandle) -> Unit {

    override suspend fun invoke(scope: TaskScope, collector: LoadingHandle) {
        val state = owner.state
        val scope2 = owner.scope

        val list = ServiceLocator.api().autocompleteLocations(query)

        // A null list posts FlowResultList(true) and leaves state unchanged, while an empty list
        // clears state and posts FirstSuggestionData.
        if (list == null) {
            collector.finish()
            scope2.post(FlowResultList(true))
            return
        }
        if (list.isEmpty()) {
            collector.finish()
            state.post(emptyList<Any>())
            scope2.post(FirstSuggestionData)
            return
        }
        val arrayList = ArrayList<Any>()
        for (item in list) {
            // The parent title is kept only when the item's showParent flag is set.
            val parent = if (item.showParent) item.parentTitle else null
            val geoObjectId = item.geoObjectId
            val apiCity = item.city
            val apiGeoObjectAutocompleteParentItem = item.parent
            // Items with a city become CitySuggestion, or GeoObjectSuggestion when they also carry
            // a geo object id. Items without a city become GeoParentSuggestion when they have a
            // parent and are dropped otherwise.
            val location: Any? = if (apiCity == null) {
                if (apiGeoObjectAutocompleteParentItem != null) {
                    GeoParentSuggestion(query, item.title, parent, apiGeoObjectAutocompleteParentItem)
                } else {
                    null
                }
            } else if (geoObjectId == null) {
                CitySuggestion(query, item.title, apiCity)
            } else {
                GeoObjectSuggestion(query, item.title, parent, apiCity, geoObjectId)
            }

            if (location != null) {
                arrayList.add(location)
            }
        }

        collector.finish()
        state.post(arrayList)
        scope2.post(FlowResultList(false))
        if (autoSelect) {
            val cityId = ServiceLocator.locationSettings().selectedCityId()
            val userLocationId = ServiceLocator.locationSettings().selectedGeoObjectId()
            // Auto-selection reads the first raw item even if it was dropped above. It fires only
            // when that item has a city whose id differs from the saved city and a geo object id
            // that differs from the saved one.
            val item2 = list.first()
            val city = item2.city
            val geoObjectId = item2.geoObjectId
            if (city != null && city.cityId != cityId && geoObjectId != userLocationId) {
                // The event's city value is the item title only for geo objects, and null
                // otherwise.
                val city1 = if (geoObjectId != null) item2.title else null
                owner.trackEvent(
                    "choose location",
                    "region" to city.title,
                    "city" to city1,
                    "query" to query
                )
                scope2.post(ChosenLocation(geoObjectId, city))
            }
        }
    }
}
