/*
 * Wraps the auth SDK's own activity-result contract so a caller launches login with no input and
 * gets back a token or null. One SDK instance is created lazily per contract object and shared
 * between building the intent and parsing the result.
 */
package ru.talvira.app.utils.permission

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.authsdk.YandexAuthToken
import ru.talvira.app.App

class YandexAuthContract : ActivityResultContract<Unit, YandexAuthToken?>() {

    @Volatile
    private var sdk: YandexAuthSdk? = null

    /**
     * Synchronized together with the volatile field so concurrent callers create at most one SDK;
     * whichever context arrives first is the one used for the options.
     */
    @Synchronized
    private fun getOrCreateSdk(context: Context): YandexAuthSdk {
        var result = sdk
        if (result == null) {
            // parseResult passes the application context: an activity made again (a rotation, or
            // the process restored) gets its result on a new instance that never ran createIntent.
            val options = YandexAuthOptions(context, false)
            result = YandexAuthSdk.create(options)
            sdk = result
        }
        return result
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return getOrCreateSdk(context).contract.createIntent(
            context, YandexAuthLoginOptions()
        )
    }

    /**
     * Cancellation, failure and any exception thrown while parsing all become null, so callers
     * cannot tell these cases apart.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthToken? {
        return runCatching {
            getOrCreateSdk(App.instance).contract.parseResult(resultCode, intent).let {
                when (it) {
                    YandexAuthResult.Cancelled -> null
                    is YandexAuthResult.Failure -> null
                    is YandexAuthResult.Success -> it.token
                }
            }
        }.getOrNull()
    }
}
