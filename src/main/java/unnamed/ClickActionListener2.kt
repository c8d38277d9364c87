/*
 * Handles a view click by running one of six behaviours chosen by an integer action code: the map
 * favourites filter, a category filter option, a pharmacy favourite toggle, a release-form choice,
 * a checkable row toggle, or closing a pharmacy pin. The target and payload are cast to the types
 * each code expects, so every code must be built with matching objects. In most branches the flag
 * holds the current state and the branch acts on its inverse.
 */
package unnamed

import android.view.View
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiReleaseForm
import ru.talvira.app.model.storable.FilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.favorites.SelectPharmMapScreen
import ru.talvira.app.screens.order.AnOrderDetailScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.product_filter.AProductFilterCategoryScreen

/**
 * Click listener shared by several screens; [action] selects which behaviour runs.
 */
class ClickActionListener2(val action: Int, val target: Any, val payload: Any, val flag: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        val action = action
        val flag = flag
        val payload = payload
        val target = target
        when (action) {
            0 -> {
                val v = target as AMapV2Screen
                val pharm = payload as AnalyticsSource
                Analytics.get().trackFilter(AnalyticsScreen.Map, AnalyticsFilter.Favorites, pharm)
                val mParam = v.getMapViewModel()
                // copy replaces only the favorite field, so the other filter values are kept.
                mParam.setFilters(mParam.getFilters().copy(favorite = ValueUtils.valueIf(!flag, false) as Boolean?))
                return
            }
            1 -> {
                val v2 = target as AProductFilterCategoryScreen
                val data = payload as FilterElement
                // The logged button value is the state the tap switches to, so flag false logs
                // "on".
                val s2 = if (!flag) "on" else "off"
                val itemTitle = data.title
                v2.logEvent("filter option tap", Pair("button", s2), Pair("option_name", itemTitle))
                val viewModel21 = v2.getViewModel2()
                val passionId = data.id
                // Add the option to the selection when it was off, remove it otherwise
                FilterValuesPresenter.applyQuery(
                    viewModel21,
                    null,
                    if (!flag) LocationMarkerData.plus(viewModel21.getActualState(), passionId) else LocationMarkerData.minus(viewModel21.getActualState(), passionId),
                    1
                )
                return
            }
            2 -> {
                val v3 = target as AnOrderDetailScreen
                val pharmacy = payload as ApiPharmacy
                // The favourite argument is the inverted flag, so a pharmacy with flag true is
                // sent false.
                AppScreen.toggleFavoritePharmacy(v3, pharmacy.id, ApiCityTitle.titleOf(pharmacy), !flag, null, null, DispatchFunction1(24, v3, pharmacy), 120)
                return
            }
            3 -> {
                val v4 = target as SettingsPresenter
                val selected = payload as ApiReleaseForm
                // The optional callback fires only when flag is false, but the dialog is dismissed
                // in every case.
                if (!flag) {
                    val onFormSelected = v4.onFormSelected
                    if (onFormSelected != null) {
                        onFormSelected.invoke(selected)
                    }
                }
                v4.dismiss()
                return
            }
            4 -> {
                val v5 = target as ReviewItemDelegate
                val pack = payload as CheckableItem
                val host = v5.host
                val itemId = pack.id
                // checked is the row's state after the tap.
                val checked = !flag
                val viewModel = (host as CheckableHostAdapter).owner.getListViewModel()
                val rows = viewModel.rows
                val checkedIds = viewModel.checkedIds
                // The id set changes first, and the rows are then rebuilt to match it.
                if (!flag) {
                    checkedIds.add(itemId)
                } else {
                    checkedIds.remove(itemId)
                }
                // If the rows have no current value, only the id set changes.
                val list = rows.currentValue() as List<*>?
                if (list != null) {
                    // Rebuild the rows with the toggled item and publish only when something changed
                    val updated = list.map { row ->
                        if (row is CheckableRow && row.item.id == itemId) CheckableRow(row.item, checked) else row
                    }
                    if (list != updated) {
                        rows.updateValue(updated)
                    }
                }
                return
            }
            else -> {
                // Every action code outside 0 to 4 lands here, so a target that is not a
                // SelectPharmMapScreen throws ClassCastException at this cast.
                val v6 = target as SelectPharmMapScreen
                val pharmacy2 = payload as ApiPharmacy
                // Unlike the other branches, this one logs the flag as it is rather than inverted.
                v6.logEvent("close pharmacy pin", Pair("pharmacy_id", pharmacy2.id), Pair("network_id", pharmacy2.pharmacyNetworkId), Pair("favorite_pharmacy", flag))
                v6.hideBottomSheet()
                v6.getViewModel13().refresh()
                return
            }
        }
    }

    /**
     * Each secondary constructor fixes the action code (3 here, 1 below) and takes its arguments
     * in a different order from the primary constructor.
     */
    constructor(flag: Boolean, target: SettingsPresenter, payload: ApiReleaseForm) : this(3, target, payload, flag)

    constructor(target: AProductFilterCategoryScreen, flag: Boolean, payload: FilterElement) : this(1, target, payload, flag)
}
