/*
 * Turns the outcome of a Call into screen feedback, starts two scroll-related requests from one
 * scope, and binds a product before applying its instructions. onCallResult does nothing once the
 * scope is cancelled, shows an error for a null call or an unknown error code, and a limit popup
 * for code 510. Only a call with no error marks screens for reload, passes true to
 * BottomBarComponent.toggle, shows the success message and calls onDone(true); onDone is never
 * called on failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.Call
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.model.local.LocalProduct
import ru.talvira.app.screens.AppScreen

internal suspend fun onCallResult(
    scope: CoroutineScope,
    call: Call?,
    screen: AppScreen,
    mode: MapMode,
    onDone: (success: Boolean) -> Unit
) {
    if (!scope.isActive) return
    if (call == null) {
        screen.showError()
        return
    }
    when (call.error?.code) {
        null -> {
            // SCREEN mode sets the flag on every screen directly; other modes go through
            // notifyScreens instead.
            when (mode) {
                MapMode.SCREEN -> {
                    screen.getNavigation().getScreens().forEach { it.needsReload = true }
                }

                else -> {
                    screen.getNavigation().notifyScreens { it.needsReload = true }
                }
            }
            (screen.activity as MainUI?)?.let {
                BottomBarComponent.toggle(it.bottomBarComponent, true)
            }
            screen.showMessage(R.string.cart_add_success)
            onDone(true)
        }

        510 -> {
            screen.logEvent("favorite pharmacies limit popup shown")
            screen.showPopup(R.string.statistics_limit_title)
        }

        else -> {
            screen.showError()
        }
    }
}

internal suspend fun runScrollRequests(
    scope: CoroutineScope,
    requester: ScrollRectRequester,
    screen: ComposeMeasureNode,
    target: DispatchLambda,
    kind: CaptureInvoker
) {
    // Both requests are started from the same scope, the scroll first and the capture second.
    scope.startCoroutineDeferredDefault {
        requester.requestScroll(screen, target)
    }
    scope.startCoroutineDeferredDefault {
        requester.capture(kind)
    }
}

internal suspend fun FetchOwner.fetchProductInstructions(
    product: LocalProduct, apiProduct: ApiProduct, block: ApiInstructionFields?,
    receipt: Map<String, Int>
) {
    // Binding happens before applyInstructions; both casts throw if the service locator returns
    // anything other than AppServices.
    bindProduct(
        product,
        (ServiceLocator.get() as AppServices).getFavoriteScreenState(),
        (ServiceLocator.get() as AppServices).getCartContextState()
    )
    applyInstructions(apiProduct, block, receipt)
}
