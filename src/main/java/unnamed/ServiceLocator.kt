package unnamed

import kotlin.coroutines.CoroutineContext
import ru.talvira.app.App
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.navigation.AppLinkProcessor

/**
 * Each property reads the App field on every access; nothing is cached here.
 */
object ServiceLocator {
    val analytics: AnalyticsTracker
        get() = App.analytic

    val appLinkProcessor: AppLinkProcessor
        get() = App.appLinkProcessor

    val cachableData: HomeDataSource
        get() = App.cachableData

    val changeTracker: CartRefresher
        get() = App.changeTracker

    val data: HistoryRepository
        get() = App.data

    val events: Analytics
        get() = App.events

    val features: FeatureRegistry
        get() = App.features

    val imageHelper: ProductImageLoader
        get() = App.imageHelper

    val rpc: ApiClient
        get() = App.rpc

    val trackingUseCase: AppStateHolder
        get() = App.trackingUseCase

    /**
     * Looked up by the MonotonicFrameClock context key. Throws IllegalStateException instead of
     * returning null when the context has no clock.
     */
    val CoroutineContext.frameClock: MonotonicFrameClock
        get() = this[MonotonicFrameClock]
            ?: error(
                "A MonotonicFrameClock is not available in this CoroutineContext. " +
                    "Callers should supply an appropriate MonotonicFrameClock using withContext."
            )
}
