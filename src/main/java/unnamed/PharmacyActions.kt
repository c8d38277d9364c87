package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyNetwork
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemCommonButtonBinding
import ru.talvira.app.logic.navigation.ActionParams
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/** [kind] 0: more pharmacies (paging), 7: report a wrong price; a tap hands null to [block]. */
class CallbackActionLambda(val kind: Int, val block: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = block(null)
}

/** The price action of a pharmacy: [params] name it and go on to the pickup order. */
class PriceActionLambda(
    val price: Float,
    val screen: APharmacySelectorScreen<*>,
    val pharmacyId: Long,
    val params: ActionParams?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        params?.let { screen.navigateTo(TargetScreen.Pickup(it.paymentParams), null) }
    }
}

/** Binds a row of a pharmacy's action list (APharmacySelectorScreen.bindPharmacyActions); [kind] is the caller's number (5). */
class ActionItemBinder(val kind: Int) {
    operator fun invoke(binding: ItemCommonButtonBinding, adapter: CommonRecyclerViewAdapter<*>, pos: Int, item: Any) {
        val context = binding.root.context
        binding.button.text = when {
            item is PriceActionLambda -> item.params?.actionName ?: Format.formatNumber(item.price)
            item is CallbackActionLambda && item.kind == 0 -> context.getString(R.string.home_show_more)
            else -> context.getString(R.string.Z7)
        }
        @Suppress("UNCHECKED_CAST")
        binding.root.setOnClickListener { (item as () -> Unit).invoke() }
    }
}

/**
 * A tap on a pharmacy of the map list (APharmacySelectorScreen.bindPharmacyItems): [expand] opens its items (their analogs
 * load), false closes them; the row at [position] of the [listKind] list is bound again.
 */
class PharmacyToggle(
    val screen: APharmacySelectorScreen<*>,
    val pharmacyId: CartRef,
    val expand: Boolean,
    val listKind: ApiPlacemarkOrder,
    val position: Int,
    val selectable: Boolean,
    val pharmacy: ApiPharmacy,
    val network: ApiPharmacyNetwork?,
    val loadAnalogs: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (expand) screen.expandedPharmacies.add(pharmacyId) else screen.expandedPharmacies.remove(pharmacyId)
        var parent = view.parent
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        (parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
        if (expand) loadAnalogs()
    }
}
