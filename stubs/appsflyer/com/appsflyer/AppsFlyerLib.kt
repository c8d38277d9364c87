// Stand-in for com.appsflyer:af-android-sdk (not served by the registry). There is no attribution server behind
// it; it only keeps the install's AppsFlyer id, made once and stored in the app's preferences.
package com.appsflyer

import android.content.Context
import java.util.UUID

class AppsFlyerLib private constructor() {
    /** The id of this install: made on first request from the time and a random part, then kept. */
    fun getAppsFlyerUID(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_UID, null)?.let { return it }
        val uid = System.currentTimeMillis().toString() + "-" + (UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE)
        prefs.edit().putString(KEY_UID, uid).apply()
        return uid
    }

    companion object {
        private const val PREFS = "appsflyer-data"
        private const val KEY_UID = "AF_INSTALLATION"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
