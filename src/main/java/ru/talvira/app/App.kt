package ru.talvira.app

import android.app.Application
import android.content.Context
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.OkHttpClient
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.ChangeDataTracker
import ru.talvira.app.logic.navigation.AppLinkProcessor
import ru.talvira.app.storage.AppCachedContext
import ru.talvira.app.storage.AppContext
import ru.talvira.app.storage.LocalCachedData
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.image.ImageHelper
import unnamed.AppPreferences
import unnamed.ConfigSource

/**
 * The Application: creates the app's services in onCreate and holds them for the whole process.
 * Each service is one field of the companion; the other names the code reads it by point at that
 * field.
 */
class App : Application(), ConfigSource {

    override val preferences: AppPreferences
        get() = appPreferences

    override fun onCreate() {
        super.onCreate()
        instance = this
        scope = MainScope()
        val sharedPreferences = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val appContext = AppContext(sharedPreferences, this)
        localData = appContext
        appPreferences = AppPreferences(sharedPreferences, this)
        rpc = ApiClient(endpoint(), OkHttpClient(), appContext)
        cachableData = AppCachedContext(scope, rpc)
        changeDataTracker = ChangeDataTracker(scope, rpc, appContext)
        imageHelper = ImageHelper(this)
        appLinkProcessor = AppLinkProcessor(appPreferences)
    }

    /**
     * The backend's address: the system property [ENDPOINT_PROPERTY] when set (tests and the
     * README's start command point it at the local stand-in), else the string api_endpoint.
     */
    private fun endpoint(): String =
        System.getProperty(ENDPOINT_PROPERTY)?.takeIf { it.isNotBlank() } ?: getString(R.string.api_endpoint)

    /**
     * The first run has reached its first screen: the first start's time and version are kept
     * once.
     */
    fun onNewRun() {
        if (appPreferences.firstInitializationTimeline == null) {
            appPreferences.firstInitializationTimeline = ZonedDateTime.now()
            appPreferences.firstInstalledVersion = appPreferences.currentVersion.asString()
        }
    }

    companion object {
        const val ENDPOINT_PROPERTY = "talvira.api.endpoint"
        private const val PREFERENCES_NAME = "talvira"

        @JvmStatic
        lateinit var instance: App
            private set

        /** Lives as long as the process; background loads of the services run in it. */
        @JvmStatic
        lateinit var scope: CoroutineScope
            private set

        @JvmStatic
        lateinit var localData: LocalData
            private set

        @JvmStatic
        lateinit var appPreferences: AppPreferences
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

        // Other names of the same services.
        @JvmStatic val api: ApiClient get() = rpc
        @JvmStatic val data: LocalData get() = localData
        @JvmStatic val storage: LocalData get() = localData
        @JvmStatic val prefs: LocalData get() = localData
        @JvmStatic val cache: LocalCachedData get() = cachableData
        @JvmStatic val changeTracker: ChangeDataTracker get() = changeDataTracker
        @JvmStatic val imageLoader: ImageHelper get() = imageHelper
        @JvmStatic val linkProcessor: AppLinkProcessor get() = appLinkProcessor
    }
}
