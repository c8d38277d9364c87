package unnamed

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/** The browser that opens Custom Tabs on this device. */
object CustomTabsPackages {
    /** Its package, or null when no installed browser supports Custom Tabs. */
    fun find(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
