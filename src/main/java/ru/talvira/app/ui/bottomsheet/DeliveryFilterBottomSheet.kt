package ru.talvira.app.ui.bottomsheet

import android.view.View
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.DeliveryFilterBottomSheet.FilterState as DeliveryOptionState
import unnamed.DeliveryFilterBinding
import unnamed.DeliverySheetClickListener
import unnamed.OptionInfoClickListener
import unnamed.ToggleOptionClickListener

class DeliveryFilterBottomSheet(
        screen: AppScreen<*>,
        val filter: ProductFilter,
        val pickupState: DeliveryOptionState,
        val deliveryState: DeliveryOptionState,
        val listener: (ProductFilter) -> Unit
) : AFastFiltersBottomSheet<DeliveryFilterBinding>(
        screen, DeliveryFilterBinding::class.java, "filter_category" to "delivery"
) {

    val initialPickup: Boolean
    val initialDelivery: Boolean

    init {
        // With no PickupDelivery filter set, both options start unselected.
        val predicate: ProductFilterElement.PickupDelivery? = filter.getFilter(
                ProductFilterElement.PickupDelivery::class.java
        )
        initialPickup = predicate?.withDelivery == true
        initialDelivery = predicate?.pickupToday == true
    }

    /**
     * These start from the stored filter and hold the state as the user toggles it. The initial
     * values are kept for comparison.
     */
    var pickup = initialPickup
    var delivery = initialDelivery

    override fun bind(binding: DeliveryFilterBinding, bottomSheet: BottomSheet) {
        binding.apply {
            pickupRow.apply {
                // A hidden option removes its row from the layout entirely.
                visibility = if (pickupState != DeliveryOptionState.Hidden) View.VISIBLE else View.GONE
                // Branches on the ordinal, so this depends on the declaration order of
                // DeliveryOptionState. Only ordinal 3 makes the row a toggle; ordinals 1 and 2
                // open info panels.
                when (pickupState.ordinal) {
                    1 -> setOnClickListener(OptionInfoClickListener(binding, 0))
                    2 -> setOnClickListener(OptionInfoClickListener(binding, 1))
                    3 -> setOnClickListener(ToggleOptionClickListener(this@DeliveryFilterBottomSheet, binding, 0))
                    else -> isClickable = false
                }
                pickupIcon.apply {
                    // The icon looks enabled only in the Enabled state. Its selection still shows
                    // the stored value.
                    isEnabled = pickupState == DeliveryOptionState.Enabled
                    isSelected = initialPickup
                }
            }
            deliveryRow.apply {
                visibility = if (deliveryState != DeliveryOptionState.Hidden) View.VISIBLE else View.GONE
                when (deliveryState.ordinal) {
                    1 -> setOnClickListener(OptionInfoClickListener(binding, 2))
                    2 -> setOnClickListener(OptionInfoClickListener(binding, 3))
                    3 -> setOnClickListener(ToggleOptionClickListener(this@DeliveryFilterBottomSheet, binding, 1))
                    else -> isClickable = false
                }
                // With the pickup row hidden, this is the only row and gets fully rounded corners.
                // Otherwise only its bottom corners are rounded.
                setBackgroundResource(
                        if (pickupState == DeliveryOptionState.Hidden) {
                            R.drawable.selector_list_item_radius_normal
                        } else {
                            R.drawable.selector_list_item_radius_bottom
                        }
                )
                deliveryIcon.apply {
                    isEnabled = deliveryState == DeliveryOptionState.Enabled
                    isSelected = initialDelivery
                }
            }
            info.root.setOnClickListener(DeliverySheetClickListener(this@DeliveryFilterBottomSheet, 0))
            closeButton.setOnClickListener(DeliverySheetClickListener(this@DeliveryFilterBottomSheet, 1))
        }
    }

    /**
     * How an option row shows: hidden, disabled (with its info panel), disabled by the other
     * filters (with its info panel), or a toggle. The rows branch on the ordinal, so the order
     * matters.
     */
    enum class FilterState { Hidden, Disabled, DisabledByFilters, Enabled }
}
