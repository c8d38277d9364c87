// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): outcome of a request to AppsFlyer.
package com.appsflyer.share.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()

    fun onError(code: Int, message: String)
}
