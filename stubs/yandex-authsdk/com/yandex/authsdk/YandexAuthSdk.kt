// Stand-in for com.yandex.android:authsdk (Yandex ID sign-in, not served by the registry). There is no Yandex ID
// service behind it: the sign-in screen it opens ends at once as cancelled, so nobody gets signed in. A result
// that carries a token (EXTRA_TOKEN), as the real screen returns one, is read as a successful sign-in, so the
// app's own code after sign-in can be driven through the same contract.
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.internal.AuthSdkActivity
import kotlinx.parcelize.Parcelize

/** What the sign-in is set up with; no service is asked, so nothing of it is kept. */
class YandexAuthOptions(context: Context, loggingEnabled: Boolean)

class YandexAuthLoginOptions

@Parcelize
class YandexAuthToken(val value: String, val expiresIn: Long) : Parcelable

sealed interface YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult

    /** A sign-in the service refused; the stand-in's screen never ends so. */
    class Failure : YandexAuthResult

    object Cancelled : YandexAuthResult
}

class YandexAuthSdkContract internal constructor() :
    ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {

    override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
        Intent(context, AuthSdkActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult {
        if (intent == null || resultCode != Activity.RESULT_OK) return YandexAuthResult.Cancelled
        @Suppress("DEPRECATION")
        val token = intent.getParcelableExtra<YandexAuthToken>(EXTRA_TOKEN) ?: return YandexAuthResult.Cancelled
        return YandexAuthResult.Success(token)
    }

    companion object {
        const val EXTRA_TOKEN = "com.yandex.authsdk.EXTRA_TOKEN"
    }
}

class YandexAuthSdk private constructor() {
    val contract = YandexAuthSdkContract()

    companion object {
        @JvmStatic
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk()
    }
}
