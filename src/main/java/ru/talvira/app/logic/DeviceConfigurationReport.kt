/*
 * Extensions on TrackingUseCase turn the device Configuration into a DeviceConfiguration of
 * readable labels and send it to AppMetrica as a "Device configuration" event. updateConfig
 * decodes the screenLayout and uiMode bit fields through their masks. It asks AccessibilityManager
 * for high-contrast text by reflection and compares the result with the copy stored in
 * App.localData. The scope extension reads App.scope, which is lateinit, so App.onCreate must have
 * run before it is read.
 */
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
    // screenLayout packs several independent fields, and each when below masks out one of them
    // before matching.
    val screenLayout = configuration.screenLayout
    // Any value not listed, including 0, maps to "Undefined".
    val screenSize = when (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
        Configuration.SCREENLAYOUT_SIZE_SMALL -> "Small"
        Configuration.SCREENLAYOUT_SIZE_NORMAL -> "Normal"
        Configuration.SCREENLAYOUT_SIZE_LARGE -> "Large"
        Configuration.SCREENLAYOUT_SIZE_XLARGE -> "XLarge"
        else -> "Undefined"
    }
    // For a normal-size, long, LTR, non-round screen, screenLayout is SIZE_NORMAL | LONG_YES |
    // LAYOUTDIR_LTR | ROUND_NO, which gives Normal, Yes, LTR and No.
    val screenIsLong = when (screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
        Configuration.SCREENLAYOUT_LONG_NO -> "No"
        Configuration.SCREENLAYOUT_LONG_YES -> "Yes"
        else -> "Undefined"
    }
    val screenRtl = when (screenLayout and Configuration.SCREENLAYOUT_LAYOUTDIR_MASK) {
        Configuration.SCREENLAYOUT_LAYOUTDIR_LTR -> "LTR"
        Configuration.SCREENLAYOUT_LAYOUTDIR_RTL -> "RTL"
        else -> "Undefined"
    }
    val screenRound = when (screenLayout and Configuration.SCREENLAYOUT_ROUND_MASK) {
        Configuration.SCREENLAYOUT_ROUND_NO -> "No"
        Configuration.SCREENLAYOUT_ROUND_YES -> "Yes"
        else -> "Undefined"
    }
    val uiMode = configuration.uiMode
    // Unlisted values map to "Undefined".
    val dayNightMode = when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_NO -> "Day"
        Configuration.UI_MODE_NIGHT_YES -> "Night"
        else -> "Undefined"
    }
    val uiTypeMode = when (uiMode and Configuration.UI_MODE_TYPE_MASK) {
        Configuration.UI_MODE_TYPE_NORMAL -> "Normal"
        Configuration.UI_MODE_TYPE_DESK -> "Desk"
        Configuration.UI_MODE_TYPE_CAR -> "Car"
        Configuration.UI_MODE_TYPE_TELEVISION -> "TV"
        Configuration.UI_MODE_TYPE_APPLIANCE -> "Appliance"
        Configuration.UI_MODE_TYPE_WATCH -> "Watch"
        Configuration.UI_MODE_TYPE_VR_HEADSET -> "VR"
        else -> "Undefined"
    }
    // isHighTextContrastEnabled is looked up by reflection
    val highContrast = runCatching {
        // A null AccessibilityManager makes the result null. A missing or inaccessible method
        // throws inside runCatching. Both end as "Not available".
        val accessibilityManager = context.getSystemService(AccessibilityManager::class.java)
        accessibilityManager?.let {
            // as? Boolean yields null instead of throwing when the call does not return a Boolean.
            it.javaClass.getMethod("isHighTextContrastEnabled").invoke(it) as? Boolean
        }
    }
    // The failure is only printed, and the report still goes out.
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
    // Arguments are positional in the constructor's order. Data-class equality over all eleven
    // fields drives the check below, so a change in fontScale alone triggers a new report.
    val deviceConfiguration = DeviceConfiguration(
        densityDpi, screenSize, screenIsLong, screenRtl, screenRound,
        fontScale, screenHeightDp, screenWidthDp, dayNightMode, uiTypeMode, highContrastScheme
    )
    // Reported only when the configuration differs from the stored one
    if (App.localData.lastDeviceConfiguration != deviceConfiguration) {
        // It is stored before reporting, so an unchanged configuration is not sent again. The map
        // keys are the event's attribute names and differ from the field names, for example
        // screenRTL, heightDP and widthDP.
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
