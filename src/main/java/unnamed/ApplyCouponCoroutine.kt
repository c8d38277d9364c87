/*
 * Sends a cart recalculation request that carries the coupon code and store id. On failure it
 * reports an error on the pickup confirmation screen. On success it copies the phone-verification
 * flag from the response into the screen's calculated cart and then calls onSuccess.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiCartDiscount
import ru.talvira.app.screens.cart.PickupConfirmScreen

/** Recalculates the cart with a coupon and stores whether phone verification is needed. */
class ApplyCouponCoroutine(
    private val screen: PickupConfirmScreen,
    private val storeId: Int,
    private val couponCode: String,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = AppServices.api()
        val call = api.executeCall(
            ApiErrorMode.None,
            CartRequestBlock(api, screen.pharmacyId, screen.products, screen.pharmacyNetworkId, null, storeId, couponCode, 1)
        )
        // If the scope was cancelled while the request ran, the screen is left untouched.
        if (!scope.isActive) return
        // A null call means no response at all, unlike an error response that has a null result.
        if (call == null) {
            screen.showUnknownError()
            return
        }
        val result = call.result as ApiCartDiscount?
        if (result == null) {
            // The screen's own message for the call error is preferred, and the string resource is
            // used only when that returns null.
            val message = screen.errorMessage(call.error) ?: screen.getString(2131952258)
            screen.showErrorMessage(message)
            return
        }
        val cart = screen.calculatedCart
        screen.calculatedCart = cart.copy(isPhoneVerificationNeeded = result.isPhoneVerificationNeeded)
        // Called once the coupon has applied and the calculated cart is updated.
        onSuccess.invoke()
    }
}
