package ru.talvira.app.storage

import ru.talvira.api.model.ApiAppSettingsAuth

/**
 * Feature switches of the running app, read from the server settings and the A/B test config.
 */
interface AppFeatures {

    val useListNewDesign: Boolean

    val enableDiscount: Boolean

    val hasCashbackProgram: Boolean

    val enableAppUpdateAvailable: Boolean

    val enableAppUpdateRequired: Boolean

    val enableCartScreenV2: Boolean

    val enableQuickActions: Boolean

    val enablePromoBannerBlock: Boolean

    val webViewUrl: String

    val experimentNewListDesignInfo: ExperimentInfo?

    val catalogSpanCount: Int?

    fun getAuth(): ApiAppSettingsAuth

    /**
     * One experiment as it is reported to analytics: its name and the variant the device got.
     */
    data class ExperimentInfo(
        val name: String,
        val value: String
    )
}
