package unnamed

import android.location.Location
import android.util.Size
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapLoadStatistics
import com.yandex.mapkit.map.MapLoadedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.talvira.api.model.ApiMapArea
import ru.talvira.app.App
import ru.talvira.app.model.local.Text
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Constants
import ru.talvira.app.utils.ScreenParams

/**
 * Base view model of the map screens: the app's services, the map the screen hands over
 * (setupMap / attachMap / detachMap), its camera and the user's location. Camera commands sent
 * while no map is attached wait for the next attach; navigation and messages go to the screen of
 * the last setupMap.
 */
abstract class BasePresenter(val screenParams: ScreenParams) : ViewModel(), LocationListener {

    open val tag: String get() = javaClass.simpleName

    fun logTag(): String = tag

    val coroutineScope: CoroutineScope get() = viewModelScope

    private val background by lazy { viewModelScope + Dispatchers.Default }

    fun backgroundScope(): CoroutineScope = background

    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun launchScoped(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    fun launchOn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, handler: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { handler(it) } }

    private val session = Session()

    fun session(): Session = session

    fun api(): ApiClient = App.rpc

    fun features() = App.features

    val commands = ViewCommands()

    /// Map

    private var map: Map? = null
    private var screen: AppScreen<*>? = null
    private var mapInitialized = false

    /** Last camera zoom the map reported (a finished move). */
    @Volatile
    var mapZoom: Float = 0f
        private set

    /** Size of the map's view in pixels, the screen's size until the screen hands a map over. */
    var viewportSize: Size = Size(0, 0)
        private set

    val cameraListener = object : CameraListener {
        override fun onCameraPositionChanged(
            map: Map,
            cameraPosition: CameraPosition,
            cameraUpdateReason: CameraUpdateReason,
            finished: Boolean
        ) {
            if (finished) mapZoom = cameraPosition.zoom
            this@BasePresenter.onCameraPositionChanged(
                map,
                cameraPosition,
                finished,
                cameraUpdateReason == CameraUpdateReason.GESTURES
            )
        }
    }

    private val mapLoadedListener = object : MapLoadedListener {
        override fun onMapLoaded(statistics: MapLoadStatistics) {
            // The camera is placed once per view model; a map of a re-created view keeps it.
            if (!mapInitialized) {
                mapInitialized = true
                onMapInitialized()
            }
        }
    }

    /**
     * The screen hands over its map once its views exist.
     */
    fun setupMap(screen: AppScreen<*>, map: Map) {
        this.screen = screen
        screen.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@BasePresenter.screen === screen) this@BasePresenter.screen = null
            }
        })
        val metrics = screen.resources.displayMetrics
        viewportSize = Size(metrics.widthPixels, metrics.heightPixels)
        map.setMapLoadedListener(mapLoadedListener)
        onMapReady(map)
    }

    fun attachMap(map: Map) {
        this.map = map
        map.addCameraListener(cameraListener)
        onMapAttached(map)
        commands.flush()
    }

    fun detachMap(map: Map) {
        map.removeCameraListener(cameraListener)
        if (this.map === map) this.map = null
        onMapDetached(map)
    }

    open fun onMapReady(map: Map) {}

    open fun onMapAttached(map: Map) {}

    open fun onMapDetached(map: Map) {}

    open fun onMapInitialized() {}

    open fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, finished: Boolean, byUser: Boolean) {}

    open fun onAreaChanged(area: ApiMapArea?) {}

    /**
     * Carries out [command] on the attached map; false when no map is attached.
     */
    fun applyCamera(command: CameraCommand): Boolean {
        val map = map ?: return false
        val current = map.cameraPosition
        when (command) {
            is MoveCameraCommand -> map.move(CameraPosition(command.point, command.zoom, 0f, 0f))
            is MapCameraRequest -> move(map, CameraPosition(command.point, current.zoom, 0f, 0f), command.animation)
            is PointMoveAction -> move(map, CameraPosition(command.point, current.zoom, 0f, 0f), MapAnimation.Normal)
            is ZoomRequest -> move(map, CameraPosition(command.point, current.zoom + command.zoomBy, 0f, 0f), command.animation)
            is RegionShape -> move(
                map,
                map.cameraPosition(command.shape),
                if (command.animated) MapAnimation.Normal else MapAnimation.None
            )
        }
        return true
    }

    private fun move(map: Map, position: CameraPosition, animation: MapAnimation) {
        val smooth = animation.animation
        if (smooth == null) map.move(position) else map.move(position, smooth, null)
    }

    /// Location

    /** The user's last tracked location, null until one is tracked. */
    @Volatile
    var currentLocation: Location? = null
        private set

    /** Centre of the selected region (Moscow until one is selected). */
    val defaultLocation: Location
        get() = Location("default").apply {
            val region = App.data.selectedRegion
            latitude = if (region != null) App.data.cityLatitude else Constants.getMoscowCity().latitude
            longitude = if (region != null) App.data.cityLongitude else Constants.getMoscowCity().longitude
        }

    override fun onLocationTrackedSuccess(location: Location) {
        val initial = currentLocation == null
        currentLocation = location
        onLocationUpdated(location, initial, false)
    }

    open fun onLocationUpdated(location: Location, initial: Boolean, needStartFlow: Boolean) {}

    /**
     * What the map screens read of the user's session: the cart context, favourite pharmacies
     * (the cart context's), authorization and region.
     */
    class Session {
        val cartContextState: CartContextState get() = App.data.cartContext

        val cartContextFlow: Flow<CartContextState> get() = App.data.cartContextFlow

        val favoritesStore = FavoritePharmacies()

        fun favoritePharmacyIds(): Set<Long> = App.data.userCart?.cartContext?.activeFavoritePharmacyIds ?: emptySet()

        fun authorizationFlow(): Flow<Boolean> = App.data.userProfileFlow.map { it != null }.distinctUntilChanged()

        fun isAuthorized(): Boolean = App.data.isLoggedIn

        fun hasSelectedRegion(): Boolean = App.data.selectedRegion != null

        /** A region was suggested and is not chosen yet. */
        fun isRegionLoading(): Boolean = App.data.selectedRegion == null && App.data.suggestedRegionId != -1L

        fun regionTitle(): String = App.data.cartContext.regionTitle

        fun selectedCityParam(): String? = App.data.selectedRegion?.alias

        class FavoritePharmacies {
            val items: Flow<Set<Long>> = App.data.cartFlow
                .map { it?.cartContext?.activeFavoritePharmacyIds ?: emptySet() }
                .distinctUntilChanged()
        }
    }

    /**
     * What the view model asks of its map and screen. Camera moves wait for a map; navigation and
     * messages for a screen.
     */
    inner class ViewCommands {
        private val pending = ArrayList<Any>()

        fun send(action: Any) {
            viewModelScope.launch(Dispatchers.Main) {
                pending.add(action)
                flush()
            }
        }

        fun navigate(target: TargetScreen) = send(target)

        fun showMessage(@StringRes resId: Int) = send(resId)

        fun showText(text: Text) = send(text)

        internal fun flush() {
            val iterator = pending.iterator()
            while (iterator.hasNext()) {
                val action = iterator.next()
                val done = when (action) {
                    is CameraMoveAction -> applyCamera(action.command)
                    is TargetScreen -> screen?.let { it.navigateTo(action, null); true } ?: false
                    is Int -> screen?.let { it.showErrorNotification(action); true } ?: false
                    is Text -> screen?.let { it.showTextSimple(action); true } ?: false
                    else -> true
                }
                if (done) iterator.remove()
            }
        }
    }
}
