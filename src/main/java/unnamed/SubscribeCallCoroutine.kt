/*
 * Submits an order for the product through the shared rpc client and turns the result into
 * feedback on the view model. Depending on the result it shows an alert, queues a subscribe
 * dialog, or shows a snackbar and optionally opens a target.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.utils.ScreenParams

suspend fun MainViewModel.subscribeCall(
    info: ProductInfo,
    subscribeMessage: String,
    targetOnSubscribed: Target?,
    screenParams: ScreenParams
) {
    val rpc = App.rpc
    val call = rpc.submitOrderWithRetry(info.productId, rpc.session.userId())
    // A null result from the retrying submit ends the flow with only the progress indicator
    // hidden.
    if (call == null) {
        hideProgress()
        return
    }

    val code = call.error?.code
    // Code 409 is grouped with "no error" and takes the success branch, while codes missing from
    // the when get no UI reaction here.
    if (code != null && code != 409) {
        when (code) {
            406 -> {
                App.events.track(screenParams, "product subscription limit popup shown")
                showAlert(R.string.product_limit_alert)
            }
            404 -> showAlert(R.string.shop_closed_alert)
            412 -> navigator.dialogQueue.push(TargetDialog.SubscribeProduct(info, screenParams, targetOnSubscribed))
            422 -> showErrorAlert(R.string.shop_error_alert)
        }
    } else {
        showSnackBar(2131953295, subscribeMessage)
        targetOnSubscribed?.let { navigator.openTarget(it) }
    }
}
