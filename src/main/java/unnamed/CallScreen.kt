/*
 * An abstract presenter screen that submits the entered code through the API's updateUser call,
 * along with the stored user and both promo flags. checkCode routes every attempt through the
 * companion's sendCall. sendCall logs each outcome to analytics and reports failures through the
 * view's MessageSender. The phone comes from the stored user, and the phone is never treated as
 * valid here.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import ru.talvira.api.model.Call
import ru.talvira.app.model.local.User
import ru.talvira.app.utils.ScreenParams

abstract class CallScreen(
    params: ScreenParams, context: Context, cq: StateHandleFactory, bundle: Bundle?,
    val sendPromoEnabled: Boolean
) : CascadeAuthPresenter(cq, context, bundle, params) {

    /**
     * Both values are read through delegates backed by stateStore, so they reflect whatever the
     * state store currently holds.
     */
    val user: User by StoredProperty(stateStore, DefaultUserFactory(), 0)
    val sendPromo: Boolean by StoredBooleanProperty(stateStore, 0)

    /**
     * A null phone becomes "", so callers never see null.
     */
    final override val phone2: String get() = user.phone.orEmpty()
    final override val isPhoneValid: Boolean get() = false

    final override suspend fun checkCode(text: String, cart: Cart): Boolean? {
        return sendCall(this, text, cart)
    }

    companion object {
        @JvmStatic
        suspend fun sendCall(screen: CallScreen, text: String, cart: Cart): Boolean {
            val call: Call? = ServiceLocator.api()
                .updateUser(text, screen.user, screen.sendPromoEnabled, screen.sendPromo)
            // The cast requires the view to implement MessageSender. If it does not, the call
            // fails after the API request but before anything is logged.
            val sender = screen.view as MessageSender
            ServiceLocator.analytics()
                .logCall(call, screen.analyticsParams().screen, AnalyticsSource.Talvira, cart.analyticsLabel())
            // No call object means no usable response, so the shared message is shown and the
            // attempt fails.
            if (call == null) {
                sender.showMessage(2131952258, DelayMode.Nope)
                return false
            }
            val result = call.result as CharSequence?
            if (!result.isNullOrBlank()) {
                return true
            }
            // fall back to the common message when the error has no own text
            val messageRes = ErrorMessages.resourceFor(call.error)
            if (messageRes == null) {
                sender.showMessage(2131952258, DelayMode.Nope)
            } else {
                sender.showMessage(messageRes, DelayMode.Nope)
            }
            return false
        }
    }
}
