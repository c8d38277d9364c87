/*
 * Exchanges a Yandex token for an API key and records whether login succeeded. It also tracks the
 * attempt in analytics before checking for cancellation. It then maps the call's error code to a
 * screen reaction.
 */
package unnamed

import com.yandex.authsdk.YandexAuthToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen

/** Logs in with a Yandex token and reports the outcome on the pickup confirmation screen. */
class YandexLoginCoroutine(
    private val state: PickupConfirmState,
    private val token: YandexAuthToken
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authContext = state.authContext
        val screen = state.screen as PickupConfirmScreen
        val call = AppServices.api().updateProfileFields(token.value)
        val apiKey = (call?.result as ApiLoginByJWTResponse?)?.apiKey
        // Authorized only when the response carries a non-null apiKey; set before the scope check,
        // so it is stored even if the coroutine was cancelled.
        state.setAuthorized(apiKey != null)
        AppServices.analytics().trackLogin(call, authContext.origin, AnalyticsSource.Yandex, AccountSource.AuthOptions)
        if (!scope.isActive) return
        if (call == null) {
            screen.showUnknownError()
            return
        }
        // With no error code, a present result calls onLoggedIn and a null result shows the
        // generic error. Code 501 opens the phone entry screen with the token. Codes 400, 502 and
        // 504 show toasts, and any other code shows the generic error.
        when (call.error?.code) {
            null -> if (call.result == null) screen.showUnknownError() else state.onLoggedIn.invoke()
            400 -> ScreenToaster.showToast(screen, R.string.error_yandex_phone_is_used)
            501 -> screen.openScreen(TargetScreen.YandexTokenSetPhone(authContext, token.value, TargetAction.ClearSighIn), null)
            502 -> ScreenToaster.showToast(screen, R.string.account_yandex_provider_failed)
            504 -> ScreenToaster.showToast(screen, R.string.account_yandex_user_cancelled)
            else -> screen.showUnknownError()
        }
    }
}
