/*
 * Suspend helpers for map and region screens. One fetches statistics for the visible map bounds
 * and filters, then updates the screen and its count button. One records a count before emitting a
 * value and may post an event. One switches the selected city: it clears stored delivery data,
 * flags every open screen for refresh, tells the server, and then notifies and navigates.
 */
package unnamed

import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient
import ru.talvira.app.api.ContextSetter
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.storage.AppContext as AppPreferences

// Loads the map statistics for the filters and shows the pharmacy count on the button.
internal suspend fun TaskScope.updateMapStatistics(
    screen: AMapScreen,
    filters: ApiMapFilters,
    skipFilterUpdate: Boolean,
    binding: PharmacyCountBinding,
    action: MapFilterAction
) {
    val api: ApiClient = ServiceLocator.api()
    val screenBounds = screen.visibleBounds()
    val query = screen.mapQuery()
    val statistics = api.getMapStatistics(screenBounds, filters, query, api.session.sessionId())

    // Checked after the request returns, so a cancelled scope leaves the screen and button
    // untouched even if data arrived.
    if (!ScopeChecks.isActive(this)) return

    if (statistics == null) {
        screen.showLoadError()
        return
    }

    // With skipFilterUpdate true, the applied filters and countInView keep their old values, but
    // the button is still refreshed.
    if (!skipFilterUpdate) {
        screen.appliedFilters = filters
        screen.countInView = statistics.countInView
        // Schedules ScreenAction(screen, 6) to run 500 ms later under the label Filter.
        screen.runDelayed("Filter", 500L, ScreenAction(screen, 6))
    }

    val countButton = binding.countButton
    val resources = countButton.context.resources
    val pharmacyCount = statistics.pharmacyCount
    // pharmacyCount both picks the plural form and fills the format, so a count of 1 and a count
    // of 5 can produce different wording.
    countButton.text = resources.getQuantityString(
        R.plurals.app_mapNPharmacies,
        pharmacyCount,
        statistics.pharmacyCount
    )
    countButton.setOnClickListener(ScreenClickListener(screen, action, 2))
}

// Stores the current count, emits the value and, if asked, posts a change event.
internal suspend fun ValueCollector.emitWithCount(
    counter: IntRef,
    source: CountSource,
    value: Any?,
    notify: Boolean
) {
    // count() is cast to Number and truncated to Int, for example 3L gives 3, and the counter is
    // updated before emit.
    counter.element = (source.countProvider().count() as Number).toInt()
    emit(value)

    if (notify) {
        // A null value gives hash 0 in the event.
        val hashCode = value?.hashCode() ?: 0
        source.events.post(
            CountEvent(hashCode, counter.element, value)
        )
    }
}

// Switches the user's region and refreshes the data that depends on it.
internal suspend fun TaskScope.selectRegion(
    host: MainScreenHost,
    city: ApiCity,
    previousCityId: Long?,
    showCartMessage: Boolean,
    target: Target?
) {
    // Stored data is reset and delivery address and pickup point are cleared before the new city
    // is saved.
    ServiceLocator.dataReset().reset()

    (ServiceLocator.preferences() as AppPreferences).setDeliveryAddress(null)
    (ServiceLocator.preferences() as AppPreferences).setPickupPoint(null)

    val analytics = ServiceLocator.analytics()
    analytics.trackEvent("Region selected", mapOf("region" to city.title))

    val userProperties = ServiceLocator.analytics()
    userProperties.setUserProperties("region" to city.alias)

    (ServiceLocator.preferences() as AppPreferences).setCity(city)

    val pairs = (host.navigator().screens() as Iterable<*>).map {
        it as AppScreen<*>
    }
    // Every screen on the navigator stack is marked for refresh, not only the visible one.
    for (item in pairs) {
        item.needsRefresh = true
    }

    // Reload tasks 0, 1 and 2 are launched only for a logged-in user, before the server call
    // below.
    if ((ServiceLocator.preferences() as AppPreferences).isLoggedIn()) {
        CoroutineLaunchers.launch(this, RegionReloadTask(host, city, null, 0))
        CoroutineLaunchers.launch(this, RegionReloadTask(host, city, null, 1))
        CoroutineLaunchers.launch(this, RegionReloadTask(host, city, null, 2))
    }

    val api = ServiceLocator.api()
    val cityId = city.cityId
    val accessToken = api.session.accessToken()
    val userResponse = api.setUserCity(ContextSetter.City(previousCityId), accessToken, cityId)

    // A null response shows an error, and the local changes made above stay in place.
    if (userResponse == null) {
        host.showError()
        return
    }

    // The cart is notified only after the server accepts the city.
    ServiceLocator.updates().notifyChanged(DataKind.Cart)

    if (showCartMessage) {
        // Reads back the city that was just saved.
        val region = (ServiceLocator.preferences() as AppPreferences).getCity()
        val cartContext = CartContextState.fromResponse(userResponse, region)
        host.showMessage(cartContext.buildText(TextBuilderContext.DEFAULT), 0)
    }

    // Navigation runs last and only after success.
    if (target != null) {
        host.navigator().navigateTo(target)
    }
}
