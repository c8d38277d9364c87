package ru.talvira.app

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.room.Room
import ru.talvira.app.utils.video.VideoDataController
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.OkHttpClient
import ru.talvira.app.analytic.AnalyticRPC
import ru.talvira.app.api.ApiClient
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.logic.ChangeDataTracker
import ru.talvira.app.logic.TrackingUseCase
import ru.talvira.app.logic.navigation.AppLinkProcessor
import ru.talvira.app.storage.AppCachedContext
import ru.talvira.app.storage.AppContext
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.ui.notification.NotificationsController
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.http.CookieCache
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.utils.reminder.ReminderProcessingService
import unnamed.AnalyticsTracker
import unnamed.ApiServices
import unnamed.AppCompanion
import unnamed.ConfigSource
import unnamed.ConfigTracker
import unnamed.ServiceLauncher

/**
 * The Application: creates the app's services in onCreate and holds them for the whole process.
 * Each service is one field of the companion; the other names the code reads it by point at that
 * field.
 */
class App : Application(), ConfigSource {

    override val preferences: AppContext
        get() = appContext

    override fun onCreate() {
        super.onCreate()
        instance = this
        scope = MainScope()
        appContext = AppContext(getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE), this)
        val cookies = CookieCache(getSharedPreferences(COOKIES_NAME, Context.MODE_PRIVATE))
        rpc = ApiClient(endpoint(), OkHttpClient.Builder().cookieJar(cookies).build(), appContext)
        cachableData = AppCachedContext(scope, rpc)
        changeDataTracker = ChangeDataTracker(scope, rpc, appContext)
        imageHelper = ImageHelper(this)
        appLinkProcessor = AppLinkProcessor(appContext)
        features = CurrentAppFeatures(appContext)
        // AppMetrica is activated before MainUI reports the app's opening to it.
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build())
        events = Event.create(appContext, this, features)
        analytic = AnalyticsTracker(scope, AnalyticRPC(appContext, OkHttpClient.Builder().cookieJar(cookies).build(), endpoint()), appContext)
        notificationsController = NotificationsController()
        trackingUseCase = TrackingUseCase { appContext.userCart }
        configTracker = ConfigTracker(scope, rpc, appContext)
        services = ApiServices(appContext, rpc)
        AppDatabase.instance = Room.databaseBuilder(this, AppDatabase::class.java, "talvira-db").build()
        // Turns the stored reminders into alarms.
        ServiceLauncher.start(this, Intent(this, ReminderProcessingService::class.java))
    }

    /**
     * The backend's address: the system property [ENDPOINT_PROPERTY] when set (tests and the
     * README's start command point it at the local stand-in), else the string api_endpoint.
     */
    private fun endpoint(): String =
        System.getProperty(ENDPOINT_PROPERTY)?.takeIf { it.isNotBlank() } ?: getString(R.string.api_endpoint)

    /** The first run has reached its first screen: its time is kept once. */
    fun onNewRun() {
        if (appContext.firstInitializationTimeline == null) {
            appContext.firstInitializationTimeline = ZonedDateTime.now()
        }
    }

    /** The companion is the AppCompanion that Java callers hold (App.Companion, App.companion, App.INSTANCE). */
    companion object : AppCompanion() {
        const val ENDPOINT_PROPERTY = "talvira.api.endpoint"
        private const val PREFERENCES_NAME = "talvira"
        private const val COOKIES_NAME = "cookies"

        @JvmField
        val companion: AppCompanion = this

        @JvmField
        val INSTANCE: AppCompanion = this

        @JvmStatic
        lateinit var instance: App
            private set

        /** Lives as long as the process; background loads of the services run in it. */
        @JvmStatic
        lateinit var scope: CoroutineScope
            private set

        /** The local data (SharedPreferences); every storage name below is this one object. */
        @JvmStatic
        lateinit var appContext: AppContext
            private set

        @JvmStatic
        lateinit var rpc: ApiClient
            private set

        @JvmStatic
        lateinit var cachableData: LocalCachedData
            private set

        @JvmStatic
        lateinit var changeDataTracker: ChangeDataTracker
            private set

        @JvmStatic
        lateinit var imageHelper: ImageHelper
            private set

        @JvmStatic
        lateinit var appLinkProcessor: AppLinkProcessor
            private set

        /** The A/B flags (CurrentAppFeatures). */
        @JvmStatic
        lateinit var features: AppFeatures
            private set

        /** AppMetrica and Firebase events. */
        @JvmStatic
        lateinit var events: Event
            private set

        /** The backend's own analytics events (stats endpoint). */
        @JvmStatic
        lateinit var analytic: AnalyticsTracker
            private set

        /** The in-app notifications shown over the screens. */
        @JvmStatic
        internal lateinit var notificationsController: NotificationsController
            private set

        @JvmStatic
        lateinit var trackingUseCase: TrackingUseCase
            private set

        /** Keeps the app settings current (MainUI refreshes them on start). */
        @JvmStatic
        lateinit var configTracker: ConfigTracker
            private set

        /** The API client with the local data, as Navigator takes them. */
        @JvmStatic
        lateinit var services: ApiServices
            private set

        /** The video players and their one shared cache (the galleries play videos through it). */
        @JvmStatic
        val videoDataController: VideoDataController by lazy { VideoDataController(instance) }

        // Other names of the same services.
        @JvmStatic val localData: AppContext get() = appContext
        @JvmStatic val data: AppContext get() = appContext
        @JvmStatic val storage: AppContext get() = appContext
        @JvmStatic val prefs: AppContext get() = appContext
        val preferences: AppContext get() = appContext
        @JvmStatic val appPreferences: AppContext get() = appContext
        @JvmStatic val userData: AppContext get() = appContext
        @JvmStatic val settings: AppContext get() = appContext
        @JvmStatic val account: AppContext get() = appContext
        @JvmStatic val api: ApiClient get() = rpc
        @JvmStatic val apiClient: ApiClient get() = rpc
        @JvmStatic val cache: LocalCachedData get() = cachableData
        @JvmStatic val localCachedData: LocalCachedData get() = cachableData
        @JvmStatic val changeTracker: ChangeDataTracker get() = changeDataTracker
        @JvmStatic val imageLoader: ImageHelper get() = imageHelper
        @JvmStatic val images: ImageHelper get() = imageHelper
        @JvmStatic val linkProcessor: AppLinkProcessor get() = appLinkProcessor
        @JvmStatic val appFeatures: AppFeatures get() = features
        @JvmStatic val event: Event get() = events
        @JvmStatic val analytics: AnalyticsTracker get() = analytic
        @JvmStatic internal val notifications: NotificationsController get() = notificationsController
        @JvmStatic val database: AppDatabase get() = AppDatabase.instance
    }
}
