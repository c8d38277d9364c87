/*
 * Runs Yandex login. launchAuth opens the Yandex auth activity through a launcher registered once
 * at construction. Its result callback either reports a missing token or passes the token to
 * doYandexAuth. That method exchanges the token over RPC, records the outcome with authorize, and
 * maps the response to success, navigation or a notification. Both the missing-token path and
 * doYandexAuth finish by calling onComplete.
 */
package ru.talvira.app.utils.auth

import androidx.activity.result.ActivityResultLauncher
import com.yandex.authsdk.YandexAuthToken
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.permission.YandexAuthContract

class YandexAuth(
    screen: AppScreen<*>,
    private val onLoginSuccess: () -> Unit,
    private val onComplete: () -> Unit
) : AnAuthLogic(screen, Event.AuthType.Yandex) {

    private val launcher: ActivityResultLauncher<Unit> = screen.registerForActivityResult(YandexAuthContract()) { token ->
        if (token == null) {
            screen.showErrorNotification(R.string.W)
            onComplete()
        } else {
            doYandexAuth(token)
        }
    }

    private fun doYandexAuth(token: YandexAuthToken) {
        screen.launchScope().launch {
            try {
                val loginResponse = App.rpc.loginByYandexToken(token.value)
                val response = loginResponse?.result
                val success = response?.apiKey != null

                authorize(success)

                // Cancellation after the RPC skips the notifications, while finally still calls
                // onComplete.
                if (!isActive) {
                    return@launch
                }

                if (loginResponse == null) {
                    screen.showErrorNotification()
                } else loginResponse.error?.code.let {
                    when (it) {
                        null -> {
                            // With no error code, a missing result still shows the generic error.
                            if (loginResponse.result == null) {
                                screen.showErrorNotification()
                            } else {
                                onLoginSuccess()
                            }
                        }
                        // the account needs a confirmed phone number
                        501 -> {
                            screen.navigateTo(TargetScreen.YandexTokenSetPhone(token.value), null)
                        }
                        502 -> {
                            screen.showErrorNotification(R.string.M6)
                        }
                        400 -> {
                            screen.showErrorNotification(R.string.bc)
                        }
                        504 -> {
                            screen.showErrorNotification(R.string.o4)
                        }
                        else -> {
                            screen.showErrorNotification()
                        }
                    }
                }
            } finally {
                onComplete()
            }
        }
    }

    override fun launchAuth() {
        launcher.launch(Unit)
    }

    override fun isAvailable() = !App.appContext.appSettings.auth.yandexDisabled
}
