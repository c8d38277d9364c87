/*
 * Turns each emitted value into cart view-model updates, with the behaviour picked by the mode the
 * constructor sets. In mode 0 a context state that differs from the one held is stored and pushed
 * to the view model, and a coroutine is launched if loading has not happened. In mode 1 a non-null
 * cart response becomes a summary plus a context state for the selected region. Both are stored
 * and pushed, then pending items are shown or a coroutine is launched.
 */
package unnamed

import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.App
import ru.talvira.app.model.commons.CartContextState

/**
 * Mode 0 collects [CartContextState] updates, mode 1 collects [ApiUserCartResponse] updates.
 */
public class CartStateCollector3 private constructor(
    val mode: Int,
    val viewModel: CartViewModel,
    val stateHolder: ObjectHolder2,
) : FlowCollector3 {

    /**
     * The argument order alone picks the mode: holder first gives mode 0, view model first gives
     * mode 1.
     */
    constructor(stateHolder: ObjectHolder2, viewModel: CartViewModel) : this(0, viewModel, stateHolder)

    constructor(viewModel: CartViewModel, stateHolder: ObjectHolder2) : this(1, viewModel, stateHolder)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as CartContextState?
                if (state == stateHolder.value) {
                    return
                }
                stateHolder.value = state
                viewModel.updateState(state = state)
                if (!viewModel.wasLoaded) {
                    CoroutineLauncher.launch(viewModel.getScopeContext(), Coroutine2(viewModel, null, 1))
                }
            }
            else -> {
                val response = value as ApiUserCartResponse?
                if (response == null) {
                    // A null response is ignored, and the holder and view model keep their
                    // previous values.
                    return
                }

                val summary = Preconditions.toCartSummary(response)
                val city = (App.data.getPreferences() as AppPreferences).getSelectedRegion2()
                val contextState = CartContextState.createState(response, city)

                stateHolder.value = contextState
                viewModel.updateState(
                    value = response,
                    summary = summary,
                    state = contextState,
                )

                if (viewModel.wasLoaded) {
                    val deliveryItems = viewModel.pendingDeliveryItems
                    // With no pending delivery items a coroutine is launched; otherwise the mapped
                    // items go to searchState and nothing is launched.
                    if (deliveryItems.isEmpty()) {
                        CoroutineLauncher.launch(viewModel.getScopeContext(), Coroutine2(viewModel, null, 0))
                    } else {
                        viewModel.searchState.value = viewModel.mapToCartItems(deliveryItems)
                    }
                } else {
                    val pickupItems = viewModel.pendingPickupItems
                    var removed = true
                    if (pickupItems.isNotEmpty()) {
                        // When this is false, removed becomes true only if a pending pickup
                        // product id is among the cart or disabled ids: pickup [5] with cart {3,5}
                        // sets pendingState and returns, while pickup [7] falls through to the
                        // launch.
                        if (!response.toCheckoutSegments()) {

                            val cartIds = buildSet {
                                addAll(response.cart.map { it.product.productId })
                                addAll(response.disabledProducts.map { it.product.productId })
                            }
                            val listOfId = pickupItems.map { it.productId }
                            removed = listOfId.isNotEmpty() && listOfId.any { id ->
                                cartIds.contains(id)
                            }

                        }
                        if (removed) {
                            if (pickupItems.isNotEmpty()) {
                                viewModel.pendingState.value = viewModel.mapToCartItems(pickupItems)
                            }
                            return
                        }
                    }
                    // Reached when there are no pending pickup items or none of their ids matched.
                    CoroutineLauncher.launch(viewModel.getScopeContext(), Coroutine2(viewModel, null, 1))
                }
            }
        }
    }
}
