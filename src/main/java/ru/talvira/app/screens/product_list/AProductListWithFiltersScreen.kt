/*
 * Adds fast filters to the grid list. initFastFilters builds a FastFiltersLogic from the view
 * model's ui, and each onResume applies any filter left pending in App.preferences.
 */
package ru.talvira.app.screens.product_list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.App
import ru.talvira.app.screens.ScreenGroup
import unnamed.CommonListViewModel
import unnamed.FastFiltersLogic
import unnamed.FilterHelper
import unnamed.ScreenId

abstract class AProductListWithFiltersScreen<LoadingState, VM, VB : ViewBinding>(
    binding: Class<VB>,
    screen: ScreenId,
    kind: ScreenGroup,
) : AProductListScreen<VB>(binding, screen, kind) where VM : CommonListViewModel<LoadingState>, LoadingState : Any {

    lateinit var fastFiltersLogic: FastFiltersLogic

    abstract val viewModel: VM

    fun initFastFilters(filters: FilterHelper, view: RecyclerView) {
        fastFiltersLogic = FastFiltersLogic(viewModel.ui, this, view, filters)
    }

    override fun onResume() {
        super.onResume()
        // The pending filter is cleared before it is applied, so it is used only once.
        // fastFiltersLogic must be set by then, or the lateinit read throws.
        App.preferences.filterToApply?.let {
            App.preferences.filterToApply = null
            fastFiltersLogic.update(it)
        }
    }

}
