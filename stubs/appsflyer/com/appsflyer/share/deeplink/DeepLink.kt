// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): a deep link AppsFlyer resolved.
package com.appsflyer.share.deeplink

import org.json.JSONObject

interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}

class DeepLinkResult(val deepLink: DeepLink, val status: Status) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
}

class DeepLink(val clickEvent: JSONObject?) {
    val isDeferred: Boolean? get() = clickEvent?.optBoolean("is_deferred")

    val deepLinkValue: String? get() = clickEvent?.optString("deep_link_value")?.takeIf { it.isNotEmpty() }
}
