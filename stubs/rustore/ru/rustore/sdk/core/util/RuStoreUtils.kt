// Stand-in for ru.rustore.sdk:core (not served by the registry): tells whether the RuStore app is installed.
package ru.rustore.sdk.core.util

import android.content.Context
import android.content.pm.PackageManager

object RuStoreUtils {
    private const val RUSTORE_PACKAGE = "ru.vk.store"

    @JvmStatic
    fun isRuStoreInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(RUSTORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
