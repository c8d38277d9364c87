package ru.talvira.app.utils.map_navigation

import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import wz.MapSelectorAdapter
import wz.MapSelectorBinder
import wz.MapSelectorItems
import zx.MapSelectorBinding
import zx.NavigatorItem

class MapSelectorBottomSheet(items: ArrayList<Any>) : ABottomSheet<MapSelectorBinding>(MapSelectorBinding::class.java, "Select navigator") {

    /**
     * Built once per sheet instance, so every bind reuses the same adapter; any item click
     * dismisses the sheet.
     */
    private val adapter = MapSelectorAdapter(MapSelectorItems(items),
        MapSelectorBinder(NavigatorItem::inflate, NavigatorItem::class.java, null, onItemClick = { dismiss("navigator selected") }))

    override fun MapSelectorBinding.bind(bottomSheetDialog: BottomSheet) {

        list.setAdapter(adapter)
    }
}
