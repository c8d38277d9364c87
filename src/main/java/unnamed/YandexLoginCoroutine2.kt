/*
 * Runs one login attempt with an auth token: it sends the token to the backend and reports the
 * outcome to the presenter and to analytics, then acts on the response. A missing response shows a
 * message. An error code maps to its own message, or for 501 opens the phone-setting screen with
 * the same token. A result with no error code completes authentication.
 */
package unnamed

import com.yandex.authsdk.YandexAuthToken
import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.app.logic.navigation.TargetScreen

class YandexLoginCoroutine2(private val presenter: AuthPresenter, private val token: YandexAuthToken) {

    suspend operator fun invoke() {
        val response = ServiceLocator.rpc.updateProfileFields(token = token.value)
        var result: ApiLoginByJWTResponse? = null
        // Success needs a response, a non-null result and an apiKey. The also call captures the
        // result so the apiKey check can read it.
        val success = response != null && response.result.also { result = it } != null && result?.apiKey != null
        val source = AnalyticsSource.Yandex
        presenter.reportAuthResult(source, success)
        val e = presenter.getDispatcher()
        ServiceLocator.analytics.handleCallResult(response, presenter.getLoginParams().entryPoint, source, AuthScreen.AuthOptions)
        var code: Int? = null
        if (response == null) {
            e.showMessage(2131952258, DelayMode.Nope)
        } else {
            val error = response.error
            if (error != null) {
                code = error.code
            }
            if (code != null) {
                if (code == 400) {
                    e.showMessage(2131953371, DelayMode.Nope)
                } else if (code == 501) {
                    // For 501, login continues on another screen that gets the login params, the
                    // raw token and the return target.
                    CoroutineContextHolder.navigateTo(presenter,
                        TargetScreen.YandexTokenSetPhone(presenter.getLoginParams(), token.value, presenter.getReturnTarget())
                    )
                } else if (code == 502) {
                    e.showMessage(2131952641, DelayMode.Nope)
                } else if (code == 504) {
                    e.showMessage(2131952357, DelayMode.Nope)
                } else {
                    // Codes not listed above show the same message as a missing response.
                    e.showMessage(2131952258, DelayMode.Nope)
                }
            } else if (response.result != null) {
                presenter.onAuthenticated()
            } else {
                e.showMessage(2131952258, DelayMode.Nope)
            }
        }
    }
}
