package ru.talvira.app.utils.map_navigation

import ru.talvira.app.ui.bottomsheet.ABottomSheetHost
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import zx.MapSelectorBinding
import zx.NavigatorItem

class MapSelectorBottomSheet(items: ArrayList<MapItem>) : ABottomSheet<MapSelectorBinding>(MapSelectorBinding::class.java, "Select navigator") {

    /**
     * Built once per sheet instance, so every bind reuses the same adapter; any item click
     * starts that map app and dismisses the sheet.
     */
    private val adapter = ListRecyclerViewAdapter<MapItem>(items,
        CommonRecyclerViewAdapter.presenterOf<MapItem, NavigatorItem> { _, _, item ->
            icon.setImageDrawable(item.appIcon)
            title.text = item.title
            root.setOnClickListener {
                root.context.startActivity(item.intent)
                bottomSheetPane.dismiss()
            }
        })

    override fun bind(binding: MapSelectorBinding, bottomSheet: ABottomSheetHost) = with(binding) {

        list.setAdapter(adapter)
    }
}
