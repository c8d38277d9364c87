/*
 * Runs the sign-in steps for the pickup confirmation screen. Each incoming intent goes to one
 * provider object: deliver forwards to zaltaFenAuth and handle forwards to tidAuth. startAuth logs
 * a sign-in analytics event built from the screen's params and the fixed PickupConfirm source.
 * onLoginSuccess runs the action given to the constructor. tidAuth, zaltaFenAuth and screen are
 * lateinit, so they must be set before the methods that read them run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Intent
import android.util.Log
import ru.talvira.app.App
import ru.talvira.app.screens.cart.PickupConfirmScreen

class AuthController(val onSuccess: ScreenActionInvoker) : IntentReceiver, IntentHandler {

    lateinit var tidAuth: TinkoffIdAuth
    lateinit var zaltaFenAuth: ZaltaFenAuthPresenter
    var vkAuth: VkIdAuthCallback? = null

    var loaderVisible: Boolean? = null
    var pickupState: PickupConfirmState? = null
    val authSource = AuthEventParams.PickupConfirm
    lateinit var screen: PickupConfirmScreen

    fun onLoginSuccess() {
        Log.v("AuthController", "onLoginSuccess")
        onSuccess.invoke()
    }

    fun startAuth(source: AnalyticsSource) {
        Log.v("AuthController", "Start auth $source")
        App.analyticsV2.signIn(
            screen.params,
            authSource.eventParams,
            AnalyticsEvent.SignIn,
            AnalyticsElement.Button,
            AccountSource.AuthOptions,
            source.eventName,
        )
    }

    override fun deliver(intent: Intent) {
        Log.v("AuthController", "onSberIntent")
        zaltaFenAuth.deliver(intent)
    }

    override fun handle(intent: Intent) {
        Log.v("AuthController", "onTinkoffIntent")
        tidAuth.handle(intent)
    }

    fun hideLoader() {
        Log.v("AuthController", "hide loader")
        // Clearing loaderVisible and cancelling the "~~AuthInProgress~~" entry on screen are both
        // needed to end the in-progress state.
        loaderVisible = null
        screen.cancelPending("~~AuthInProgress~~")
    }
}
