/*
 * Map screen for picking a delivery address that publishes its subtitle, messages and pending
 * action through LiveValue fields. Each camera change launches a "SearchAddress" job on the map
 * controller's registry and shows the fallback prompt. While the camera is in transit, it also
 * schedules a lookup for the camera target under the same key, 200 ms later. showAddress turns an
 * address into a ScreenTask, and only an address with a non-blank street carries the
 * DeliveryChooseOption destination. Params are read from the bundle, and the current address comes
 * from the scope's store, so a stored address is shown as soon as the screen is built.
 */
package unnamed

import android.location.Location
import android.os.Bundle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SuggestType
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiMapArea
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

class DeliveryAddressMapScreen(
        bundle: Bundle?,
        scope: ScreenScope
) : BaseScreenFragment() {
    @JvmField
    val lazyScreenValue = lazy(ScreenLazyInit(this, 0))

    @JvmField
    val title: Text = Text.resource(2131952161)

    @JvmField
    val lazyPlaceholder = lazy(SimpleFactory(1))

    @JvmField
    val searchOptions = SearchOptions().apply {
        // Limits suggestions to the GEO type.
        searchTypes = SuggestType.GEO.value.toInt()
    }

    /**
     * Set by the first location update so that later updates do not move the camera.
     */
    @JvmField
    var locationHandled = false

    @JvmField
    val searchListener = AddressSearchListener(this)

    /**
     * Decoded from the bundle by DeliveryParamsCodec.
     */
    private val deliveryParams: TargetScreen.Delivery.Params by BundleProperty(BundleReader(bundle), DeliveryParamsCodec(), 0)

    /**
     * Read and written through the scope's store using AddressCodec.
     */
    private var currentApiDeliveryAddress: ApiDeliveryAddress? by StoredProperty(ScopeStore(scope), AddressCodec(), scope)

    @JvmField
    val messages = LiveValue<Any>()

    @JvmField
    val subtitle = LiveValue(title)

    @JvmField
    val pendingActions = LiveValue<ScreenTask>()

    @JvmField
    val lazyMapController = lazy(ScreenLazyInit(this, 1))

    init {
        // With a stored address, that address is shown; without one, the pending action uses the
        // city id from preferences.
        currentApiDeliveryAddress?.also {
            showAddress(it)
        } ?: kotlin.run {
            val text = Text.resource(2131951933)
            pendingActions.setValue(ScreenTask(App.preferences.cityId, text))
        }
    }

    override fun onEnter(map: Map) {
        super.onEnter(map)
        // Messages are cleared before the fallback subtitle and action are set.
        messages.postValue(ClearSource)
        showFallbackMessage()
    }

    override fun onExit(map: Map) {
        super.onExit(map)
        val tasks = lazyMapController.value as TaskRegistry
        // Leaving the map launches a registry block in the controller's own scope.
        CoroutineLaunch.launch(tasks.scope, RegistryBlock(tasks, null, 23))
    }

    fun showAddress(address: ApiDeliveryAddress) {
        pendingActions.setValue(
            if (address.street.isNotBlank()) {
                ScreenTask(
                    Text.resource(2131951933),
                    TargetScreen.DeliveryChooseOption(address, deliveryParams),
                    null,
                    address.cityId,
                    AndroidUtils.cleanAddress(address.address),
                )
            } else {
                ScreenTask(
                    Text.resource(2131953735),
                    Text.resource(2131952978),
                    address.cityId,
                    AndroidUtils.cleanAddress(address.address),
                )
            },
        )
    }

    fun showFallbackMessage() {
        subtitle.setValue(Text.resource(2131952283))
        val text = Text.resource(2131953736)
        pendingActions.setValue(ScreenTask(App.preferences.cityId, text))
    }

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, isInTransit: Boolean, fromUser: Boolean) {
        val tasks = lazyMapController.value as TaskRegistry
        // Launched on every camera change, whether or not the camera is in transit.
        CoroutineLaunch.launch(tasks.scope, JobBlock(tasks, "SearchAddress", null, 0))
        showFallbackMessage()

        if (isInTransit) {
            val zoom = cameraPosition.zoom
            val point = cameraPosition.target
            val delayedTasks = lazyMapController.value as TaskRegistry
            val search = CameraSearchBlock(this, point, zoom, null)
            // The address lookup is started 200 ms from now.
            val startAt = System.currentTimeMillis() + 200L
            // The job gets the same "SearchAddress" key and an absolute start time, not a relative
            // delay.
            CoroutineLaunch.launch(delayedTasks.scope, DelayedJobBlock(delayedTasks, "SearchAddress", startAt, search, null))
        }
    }

    override fun onLocationUpdated(location: Location, isFirst: Boolean, fromUser: Boolean) {
        // Only the first location update moves the camera.
        if (!locationHandled) {
            // The flag is set before moving, so it does not depend on isFirst.
            locationHandled = true
            val point = AndroidUtils.toPoint(location)
            moveTo(MapAnimation.Normal, point)
        }
    }

    override fun restoreLastPosition() {
        messages.setValue(PendingSource)
        // A null lastMapState or position leaves the camera where it is.
        val point = (App.preferences as AppPreferences).lastMapState?.position
        point?.let { BaseScreenFragment.centerOn(this, it) }
    }

    override fun onMapAreaSelected(item: ApiMapArea?) {
        // A null area falls back to defaultLocation.
        val point = AndroidUtils.toPoint(if (item == null) defaultLocation else AreaLocations.centerOf(item))
        BaseScreenFragment.centerOn(this, point)
    }

    companion object {
        @JvmField
        val FACTORY = FactoryBuilder(1).let { builder ->
            builder.add(DeliveryAddressMapScreen::class, IndexedCallback(26))
            builder.build()
        }

        /**
         * Runs the lookup block on the main dispatcher and returns its result.
         */
        @JvmStatic
        suspend fun fetchAddressAt(screen: DeliveryAddressMapScreen, point: Point, zoomLevel: Int): Any =
            CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, AddressLookupBlock(screen, point, zoomLevel, null))

        @JvmStatic
        fun reportAddressAction(screen: DeliveryAddressMapScreen, action: AddressAction) {
            val params = screen.eventParams
            val tracker = App.eventTracker
            // Reports the action under the event name "changeAddress" with the screen's event
            // params.
            tracker.launch(ActionEventTask(tracker, params, action, "changeAddress", null))
        }
    }
}
