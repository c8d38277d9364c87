package unnamed

import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * Shows the analogs of an expanded pharmacy's cart items: the pharmacy's [availableAnalogs] are
 * kept by target product id under [pharmacyId] (once; [analogs] is what was kept before) and the
 * item list is rebuilt with them. [listKind] and [position] name the pharmacy's place in the list.
 */
class AnalogsLoader(
    val analogs: Map<Long, ApiCartAnalogItem>?,
    val screen: APharmacySelectorScreen<*>,
    val pharmacyId: CartRef,
    val availableAnalogs: List<ApiCartAnalogItem>,
    val adapter: ListRecyclerViewAdapter<CartElement>,
    val cartItems: List<ApiMapCartItem>,
    val listKind: Any?,
    val position: Int,
) : () -> Unit {

    override fun invoke() {
        if (analogs != null || availableAnalogs.isEmpty()) return
        val byProduct = availableAnalogs.associateBy { it.target.productId }
        screen.analogsByPharmacy[pharmacyId] = byProduct
        adapter.setData(screen.buildCartEntries(cartItems, byProduct))
    }
}
