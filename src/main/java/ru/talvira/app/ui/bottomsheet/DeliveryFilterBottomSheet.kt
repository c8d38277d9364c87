/*
 * A quick-filter sheet with two toggles, pickup today and delivery. Both start from the
 * PickupDelivery element of the given filter. Each row's FilterState decides whether it is shown,
 * whether a tap toggles it or shows an explanation in the footer, and whether its icon looks
 * enabled. The toolbar closes the sheet, and passes a rebuilt filter to listener only if either
 * toggle differs from its starting value.
 */
package ru.talvira.app.ui.bottomsheet

import android.view.View
import ru.talvira.app.R
import ru.talvira.app.databinding.BottomSheetProductDeliveryFilterBinding
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.ProductFilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.DeliveryFilterBottomSheet.FilterState as DeliveryOptionState

class DeliveryFilterBottomSheet(
        screen: AppScreen<*>,
        val filter: ProductFilter,
        val deliveryState: DeliveryOptionState,
        val pickupState: DeliveryOptionState,
        val listener: (ProductFilter) -> Unit
) : AFastFiltersBottomSheet<BottomSheetProductDeliveryFilterBinding>(
        screen, BottomSheetProductDeliveryFilterBinding::class.java, "filter_category" to "delivery"
) {

    val initialPickup: Boolean
    val initialDelivery: Boolean

    init {
        val predicate: ProductFilterElement.PickupDelivery? = filter.getFilter(
                ProductFilterElement.PickupDelivery::class.java
        )
        // With no PickupDelivery element, or a null field, the comparison with true makes both
        // start false.
        initialPickup = predicate?.pickupToday == true
        initialDelivery = predicate?.withDelivery == true
    }

    /**
     * These are working copies that taps change; applyAndClose compares them with the initial
     * values.
     */
    var pickup = initialPickup
    var delivery = initialDelivery

    override fun bind(binding: BottomSheetProductDeliveryFilterBinding, bottomSheet: ABottomSheetHost) {
        binding.apply {
            pickupOptionLayout.apply {
                visibility = if (pickupState != DeliveryOptionState.Hidden) View.VISIBLE else View.GONE
                // Ordinal 1 is Disabled, 2 is DisabledByFilters and 3 is Enabled. Hidden (0) falls
                // to the else branch, so the row is not clickable as well as GONE.
                when (pickupState.ordinal) {
                    1 -> setOnClickListener { showInfo(binding, R.string.filter_pickup_unavailable) }
                    2 -> setOnClickListener { showInfo(binding, R.string.filter_pickup_unavailable_with_filters) }
                    3 -> setOnClickListener {
                        pickup = !pickup
                        // The icon is updated directly here, with no rebind of the row.
                        pickupIcon.isSelected = pickup
                    }
                    else -> isClickable = false
                }
                pickupIcon.apply {
                    isEnabled = pickupState == DeliveryOptionState.Enabled
                    // The icon starts with the saved value even when the option is disabled.
                    isSelected = initialPickup
                }
            }
            deliveryOptionLayout.apply {
                visibility = if (deliveryState != DeliveryOptionState.Hidden) View.VISIBLE else View.GONE
                when (deliveryState.ordinal) {
                    1 -> setOnClickListener { showInfo(binding, R.string.filter_delivery_unavailable) }
                    2 -> setOnClickListener { showInfo(binding, R.string.filter_delivery_unavailable_with_filters) }
                    3 -> setOnClickListener {
                        delivery = !delivery
                        deliveryIcon.isSelected = delivery
                    }
                    else -> isClickable = false
                }
                // The delivery row gets full rounding when the pickup row is hidden, and
                // bottom-only rounding otherwise.
                setBackgroundResource(
                        if (pickupState == DeliveryOptionState.Hidden) {
                            R.drawable.selector_list_item_radius_normal
                        } else {
                            R.drawable.selector_list_item_radius_bottom
                        }
                )
                // These are the same rules as for the pickup icon.
                deliveryIcon.apply {
                    isEnabled = deliveryState == DeliveryOptionState.Enabled
                    isSelected = initialDelivery
                }
            }
            // A tap on the shown explanation hides it again.
            footerLayout.setOnClickListener { footerLayout.visibility = View.GONE }
            toolbar.root.setOnClickListener { applyAndClose() }
        }
    }

    /** Explains why a disabled option can't be chosen. */
    private fun showInfo(binding: BottomSheetProductDeliveryFilterBinding, textResId: Int) {
        binding.labelView.setText(textResId)
        binding.footerLayout.visibility = View.VISIBLE
    }

    /** A changed choice goes to the listener as the new filter; the sheet closes either way. */
    private fun applyAndClose() {
        // Toggling one option twice restores its initial value, so nothing is sent.
        if (pickup != initialPickup || delivery != initialDelivery) {
            // Note the order: delivery first, then pickup.
            listener(filter.applyPickupTodayDeliveryFilter(delivery, pickup))
        }
        bottomSheetPane.close()
    }

    /**
     * How an option row shows: hidden, disabled (with its info panel), disabled by the other
     * filters (with its info panel), or a toggle. The rows branch on the ordinal, so the order
     * matters.
     */
    enum class FilterState { Hidden, Disabled, DisabledByFilters, Enabled }
}
