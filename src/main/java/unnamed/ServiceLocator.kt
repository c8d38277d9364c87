/*
 * Gives static access to services held by App. Every getter is @JvmStatic, so Java code can call
 * it as a static method on ServiceLocator. Each getter reads App anew on every call and caches
 * nothing, so callers get whatever App holds at that moment.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import ru.talvira.app.App
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.ChangeDataTracker
import ru.talvira.app.logic.TrackingUseCase
import ru.talvira.app.logic.navigation.AppLinkProcessor
import ru.talvira.app.storage.AppContext
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.image.ImageHelper

object ServiceLocator {
    val analytics: AnalyticsTracker
        @JvmStatic get() = App.analytic

    /** The call form of [analytics]. */
    @JvmStatic
    fun analytics(): AnalyticsTracker = App.analytic

    val linkProcessor: AppLinkProcessor
        @JvmStatic get() = App.appLinkProcessor

    val cachableData: LocalCachedData
        @JvmStatic get() = App.cachableData

    val changeTracker: ChangeDataTracker
        @JvmStatic get() = App.changeTracker

    val data: AppContext
        @JvmStatic get() = App.data

    val events: Event
        @JvmStatic get() = App.events

    val features: AppFeatures
        @JvmStatic get() = App.features

    val imageHelper: ImageHelper
        @JvmStatic get() = App.imageHelper

    val rpc: ApiClient
        @JvmStatic get() = App.rpc

    val trackingUseCase: TrackingUseCase
        @JvmStatic get() = App.trackingUseCase

    /**
     * This reads App.appPreferences, a different member from settings and storage, which both
     * return App.appContext.
     */
    val preferences: AppContext
        @JvmStatic get() = App.appPreferences

    val services: ApiServices
        @JvmStatic get() = App.services

    // Other names of the same services.
    val api: ApiClient
        @JvmStatic get() = App.rpc

    val settings: AppContext
        @JvmStatic get() = App.appContext

    val storage: AppContext
        @JvmStatic get() = App.appContext

    val imageLoader: ImageHelper
        @JvmStatic get() = App.imageHelper

    /**
     * Looks the clock up by its context key and throws IllegalStateException through error() when
     * none is present. As a member extension, it is usable only inside ServiceLocator's scope, for
     * example within with(ServiceLocator).
     */
    val CoroutineContext.frameClock: MonotonicFrameClock
        get() = this[MonotonicFrameClock]
            ?: error(
                "A MonotonicFrameClock is not available in this CoroutineContext. " +
                    "Callers should supply an appropriate MonotonicFrameClock using withContext."
            )
}
