package unnamed

import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen

/**
 * The replace sheet's confirm (ReplaceSuggestionBottomSheet.onReplace) on a pharmacy selector:
 * the cart item [cartItem] is replaced by the analog of [analog] (the screen's replaceWithAnalog),
 * then [callback] runs. An analog without a product replaces nothing.
 */
class AnalogReplaceCallback(
    val screen: APharmacySelectorScreen<*>,
    val cartItem: ApiMapCartItem,
    val analog: ApiCartAnalogItem,
    val callback: () -> Unit,
) : (ApiProductSummary, ApiMapCartItem, ApiProductSummary, Int?) -> Unit {

    override fun invoke(oldProduct: ApiProductSummary, item: ApiMapCartItem, newProduct: ApiProductSummary, branchId: Int?) {
        val replacement = analog.analog ?: return
        screen.launchScope().launch {
            screen.replaceWithAnalog(cartItem.productId, replacement)
            callback()
        }
    }
}
