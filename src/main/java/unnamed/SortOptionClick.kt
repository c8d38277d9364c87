package unnamed

import android.view.View
import android.view.ViewGroup
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * A tap on a choice of the map's filter sheet (AMapScreen.bindFilterOption): it becomes the
 * selection, shows as the active one and is reported to [listener].
 */
class SortOptionClick(
    private val view: View,
    private val option: DeliveryDay,
    private val screen: AMapScreen,
    private val selection: CameraStateHolder,
    private val listener: SortChangeListener,
    private val options: List<*>,
    private val binding: FiltersSheetBinding,
    private val controller: SheetController,
) : View.OnClickListener {

    override fun onClick(clicked: View) {
        if (selection.value == option) return
        selection.value = option
        (view.parent as? ViewGroup)?.let { group ->
            for (i in 0 until group.childCount) group.getChildAt(i).isActivated = false
        }
        view.isActivated = true
        screen.logEvent("filter option tap", "option" to option.name)
        listener.onChanged(option)
    }
}
