/*
 * Auth screen model that checks a code by sending the Yandex token, phone and code to
 * App.api.updateProfileFields and logging the outcome. Phone, token and target action are
 * delegated to bundleState properties. checkCode returns false with a message both when no
 * response arrives and when the response has no result. submitCode emits the target action as a
 * screen event, and FACTORIES maps this class to its constructor.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.utils.ScreenParams

internal class YandexAuthViewModel(
    scope: ScreenScope,
    context: Context,
    savedState: Bundle?,
    params: ScreenParams,
) : CascadeAuthPresenter(scope, context, savedState, params) {

    private val phoneProperty = bundleState.string()
    override val phone: String by phoneProperty

    private val yandexTokenProperty = bundleState.string()
    private val yandexToken: String? by yandexTokenProperty

    private val targetActionProperty = bundleState.parcelable<TargetAction>()
    override val targetAction: TargetAction? by targetActionProperty

    override val isPhoneValid: Boolean get() = false

    init {
        collectState()
    }

    override suspend fun checkCode(code: String, cart: Cart?): Boolean {
        val api = App.api
        val call = api.updateProfileFields(
            yandexToken = yandexToken,
            phone = phone,
            code = code,
        )

        // Analytics receive the raw call before any null or error checks, so failed attempts are
        // logged too.
        App.analytics.logAuthResult(
            response = call,
            event = analyticsContext.screen,
            authSource = AuthSource.Yandex,
            action = AccountSource.AuthOptions,
        )
        // A null response shows the default error message and fails the check.
        call ?: run {
            view.showMessage(2131952258, MessageStyle.Nope)
            return false
        }

        call.result ?: run {
            // Known API error codes get their own message, the rest fall back to the default one
            val messageRes = when (call.error?.code) {
                501 -> 2131952368
                504 -> 2131952357
                505 -> 2131952361
                506 -> 2131951857
                else -> null
            }
            // Codes outside the four mapped ones, or a missing error, fall back to the same
            // default message used for a null response.
            view.showMessage(messageRes ?: 2131952258, MessageStyle.Nope)
            return false
        }
        return true
    }

    /**
     * The code is ignored here, and the emitted target action may be null.
     */
    override suspend fun submitCode(code: String) {
        view.sendEvent(
            ScreenEvent(TargetActionPayload(targetAction))
        )
    }

    companion object {
        @JvmField
        val FACTORIES = ScreenFactoryMapBuilder(1).apply {
            put(YandexAuthViewModel::class) { scope, context, savedState, params ->
                YandexAuthViewModel(scope, context, savedState, params)
            }
        }.build()
    }
}
