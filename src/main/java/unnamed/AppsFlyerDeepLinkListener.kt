/*
 * Turns a found AppsFlyer deep link into an ACTION_VIEW activity start. The deep link value is
 * parsed as a Uri and started through the Context held by the AppStateHolder. A result with no
 * click event or no deep link value stops without starting anything. NOT_FOUND and ERROR results
 * are ignored.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.appsflyer.share.deeplink.DeepLinkListener
import com.appsflyer.share.deeplink.DeepLinkResult

internal class AppsFlyerDeepLinkListener(reporter: AppStateHolder) : DeepLinkListener {
    private val holder = reporter

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                if (result.deepLink.clickEvent == null) {
                    Log.v("Acme_AF_Deeplink", "Deeplink data came back null!")
                    return
                }

                val isDeferred = result.deepLink.isDeferred == true

                val deepLinkValue = result.deepLink.deepLinkValue ?: return
                val uriResult = runCatching { Uri.parse(deepLinkValue) }
                // A parse failure is only logged here, and the intent is then built from
                // getOrNull().
                uriResult.exceptionOrNull()
                    ?.logWarning("Failed to parse deeplink value to uri: %s", deepLinkValue)
                // FLAG_ACTIVITY_NEW_TASK lets the start run from a non-Activity Context, and
                // SINGLE_TOP keeps an existing top instance from being recreated.
                val intent = Intent(Intent.ACTION_VIEW, uriResult.getOrNull()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                (holder.current as Context).startActivity(intent)
            }

            DeepLinkResult.Status.NOT_FOUND, DeepLinkResult.Status.ERROR -> {}
        }
    }
}
