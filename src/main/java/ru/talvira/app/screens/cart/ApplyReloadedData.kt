/*
 * Refreshes the delivery step screen once a reload finishes, returning early if the coroutine was
 * cancelled. On failure it shows the error block in place of the option list and buttons. On
 * success it uses filter stats to set filter panel visibility, selects a time slot when the sole
 * option has one variant, and handles an empty list. It then drops a filter that matches nothing
 * and redraws the content.
 */
package ru.talvira.app.screens.cart

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import ru.talvira.app.model.storable.DeliveryFilter

private suspend fun CoroutineScope.applyReloadedData(
    screen: ADeliveryConfirmStep2Screen,
    dataLoaded: Boolean
) {
    // make sure we have not cancelled before proceeding
    if(!isActive) return

    screen.binding.swipeRefresh.isRefreshing = false

    if(!dataLoaded) {
        screen.binding.errorBlock.apply { visibility = View.VISIBLE }
        screen.binding.optionListBlock.apply { visibility = View.GONE }
        screen.binding.buttonsBlock.root.visibility = View.GONE
        return
    }

    val stats = DeliveryFilter.collectStats(
        screen.localData.timeZone,
        screen.loadedOptions
    )

    val onlyOption = screen.loadedOptions.size == 1
    val singleVariant = onlyOption && screen.loadedOptions.first().hasSingleVariant

    // The panel hides only with exactly one option and nothing to filter; with two such options
    // the panel stays and only its button hides.
    screen.binding.filterPanel.root.visibility = if(!stats.canBeFiltered && onlyOption) View.GONE else View.VISIBLE
    screen.binding.filterPanel.buttonFilters.visibility = if(stats.canBeFiltered) View.VISIBLE else View.GONE

    if(singleVariant) {
        // The sole option's first time slot becomes the selection.
        screen.timeSlot = screen.loadedOptions.first().option.timeSlots.first()
    }

    if(screen.loadedOptions.isEmpty()) {
        screen.showNoDeliveryFor()
        screen.setLoading()
        return
    }

    if(screen.filterOf.isSet()) {
        val filteredOptions = screen.filterOf.filter(screen.loadedOptions)
        // A saved filter that excludes every loaded option is reset to DEFAULT before the content
        // is rebuilt.
        if(filteredOptions.isEmpty()) {
            screen.setFilterFor(DeliveryFilter.DEFAULT)
        }
    }

    screen.setSearchMode(false)
    screen.updateContentFor(forceRefresh = true)
    screen.setLoading()
}
