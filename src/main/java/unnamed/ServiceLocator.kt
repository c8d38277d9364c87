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
        @JvmStatic get() = App.analytic

    val linkProcessor: AppLinkProcessor
        @JvmStatic get() = App.appLinkProcessor

    val cachableData: HomeDataSource
        @JvmStatic get() = App.cachableData

    val changeTracker: CartRefresher
        @JvmStatic get() = App.changeTracker

    val data: HistoryRepository
        @JvmStatic get() = App.data

    val events: Analytics
        @JvmStatic get() = App.events

    val features: FeatureRegistry
        @JvmStatic get() = App.features

    val imageHelper: ProductImageLoader
        @JvmStatic get() = App.imageHelper

    val rpc: ApiClient
        @JvmStatic get() = App.rpc

    val trackingUseCase: AppStateHolder
        @JvmStatic get() = App.trackingUseCase

    val preferences: AppPreferences
        @JvmStatic get() = App.appPreferences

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
