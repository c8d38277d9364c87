package ru.talvira.app.logic

/**
 * Tracking that belongs to no single screen. The last reported device configuration is kept in
 * LocalData, so an unchanged configuration is not reported again.
 */
class TrackingUseCase {

    /** The screen and UI mode of the device, as reported to AppMetrica ("Device configuration"). */
    data class DeviceConfiguration(
        val densityDpi: Int,
        val screenSize: String,
        val screenIsLong: String,
        val screenRtl: String,
        val screenRound: String,
        val fontScale: Float,
        val screenHeightDp: Int,
        val screenWidthDp: Int,
        val dayNightMode: String,
        val uiTypeMode: String,
        val highContrastScheme: String,
    )
}
