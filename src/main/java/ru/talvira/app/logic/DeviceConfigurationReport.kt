package ru.talvira.app.logic

import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.App
import ru.talvira.app.logic.TrackingUseCase.DeviceConfiguration

/** Where MainUI runs the configuration report. */
val TrackingUseCase.scope: CoroutineScope get() = App.scope

/**
 * Reports the device configuration to AppMetrica when it differs from the last reported one.
 */
fun TrackingUseCase.updateConfig(context: Context, configuration: Configuration) {
    val screenLayout = configuration.screenLayout
    // These masks are the Configuration SCREENLAYOUT fields: 0xf is size, 0x30 is
    // long, 0xc0 is layout direction, and 0x300 is round. Any value not listed,
    // including 0, maps to "Undefined".
    val screenSize = when (screenLayout and 0xf) {
        1 -> "Small"
        2 -> "Normal"
        3 -> "Large"
        4 -> "XLarge"
        else -> "Undefined"
    }
    val screenIsLong = when (screenLayout and 0x30) {
        16 -> "No"
        32 -> "Yes"
        else -> "Undefined"
    }
    val screenRtl = when (screenLayout and 0xc0) {
        64 -> "LTR"
        128 -> "RTL"
        else -> "Undefined"
    }
    val screenRound = when (screenLayout and 0x300) {
        256 -> "No"
        512 -> "Yes"
        else -> "Undefined"
    }
    val uiMode = configuration.uiMode
    // For uiMode, 0x30 is the night mask and 0xf is the type mask. Unlisted values map
    // to "Undefined".
    val dayNightMode = when (uiMode and 0x30) {
        16 -> "Day"
        32 -> "Night"
        else -> "Undefined"
    }
    val uiTypeMode = when (uiMode and 0xf) {
        1 -> "Normal"
        2 -> "Desk"
        3 -> "Car"
        4 -> "TV"
        5 -> "Appliance"
        6 -> "Watch"
        7 -> "VR"
        else -> "Undefined"
    }
    // isHighTextContrastEnabled is looked up by reflection
    val highContrast = runCatching {
        val accessibilityManager = context.getSystemService(AccessibilityManager::class.java)
        accessibilityManager?.let {
            it.javaClass.getMethod("isHighTextContrastEnabled").invoke(it) as? Boolean
        }
    }
    // A missing manager, a missing method, a thrown exception or a return value that
    // is not Boolean all end up as "Not available". Exceptions are also printed.
    highContrast.exceptionOrNull()?.printStackTrace()
    val highContrastScheme = when (highContrast.getOrNull()) {
        null -> "Not available"
        true -> "Enabled"
        false -> "Disabled"
    }
    val densityDpi = configuration.densityDpi
    val fontScale = configuration.fontScale
    val screenHeightDp = configuration.screenHeightDp
    val screenWidthDp = configuration.screenWidthDp
    val deviceConfiguration = DeviceConfiguration(
        densityDpi, screenSize, screenIsLong, screenRtl, screenRound,
        fontScale, screenHeightDp, screenWidthDp, dayNightMode, uiTypeMode, highContrastScheme
    )
    // Reported only when the configuration differs from the stored one
    if (App.localData.lastDeviceConfiguration != deviceConfiguration) {
        // The configuration is stored before reporting, so an equal configuration on a
        // later run is not sent again. This depends on DeviceConfiguration equality.
        App.localData.lastDeviceConfiguration = deviceConfiguration
        AppMetrica.reportEvent(
            "Device configuration",
            mapOf<String, Any>(
                Pair("dpi", densityDpi),
                Pair("screenSize", screenSize),
                Pair("screenIsLong", screenIsLong),
                Pair("screenRTL", screenRtl),
                Pair("screenRound", screenRound),
                Pair("fontScale", fontScale),
                Pair("heightDP", screenHeightDp),
                Pair("widthDP", screenWidthDp),
                Pair("day/night mode", dayNightMode),
                Pair("uiTypeMode", uiTypeMode),
                Pair("highContrastScheme", highContrastScheme)
            )
        )
    }
}
