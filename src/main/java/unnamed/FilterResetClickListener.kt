/*
 * Click handler that resets the partners filter on a map filter screen. Both branches deselect the
 * item, rebuild the filters from the held selection and options with partners set to null, and
 * send that result through MapFilterHelpers.
 */
package unnamed

import android.view.View

class FilterResetClickListener(
    val screen: MapFiltersFragment,
    val holder: FilterItemBinding,
    val filters: FilterSelection,
    val options: MapItemSortType,
    val mode: Int,
) : View.OnClickListener {

    /**
     * Mode 0 also clears input focus and restores the label and title. Any other mode hides the
     * keyboard and logs a partners reset to analytics.
     */
    override fun onClick(view: View) = if (mode == 0) {
        screen.clearInputFocus()
        MapFiltersFragment.updateSelection(this.holder, false)
        holder.labelView.setVisibility(View.VISIBLE)
        holder.titleView.setText(2131952519)
        MapFilterHelpers.sendFilterResult(screen, screen.buildFilters(filters, options).copy(partners = null))
    } else {
        ViewUtils.hideKeyboardFromFragment(screen)
        MapFiltersFragment.updateSelection(this.holder, false)
        ServiceLocator.analytics.trackMapFilter(MapScreen2.FiltersDialog, DayLabel.Partners, ValueState.Reset)
        MapFilterHelpers.sendFilterResult(screen, screen.buildFilters(filters, options).copy(partners = null))
    }
}
