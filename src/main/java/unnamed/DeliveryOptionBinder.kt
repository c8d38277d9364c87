/*
 * Binds delivery screen state onto a DeliveryOptionHolder's views; which state it handles depends
 * on variant. Because the class is itself a function of one argument, an instance can be handed
 * wherever a plain `(Any?) -> Unit` callback is expected.
 */
package unnamed

import android.view.View
import ru.talvira.app.App
import ru.talvira.app.screens.delivery.DeliveryChooseOptionScreen

class DeliveryOptionBinder(
    val binding: DeliveryOptionHolder,
    val screen: DeliveryChooseOptionScreen,
    val variant: Int,
) : (Any?) -> Unit {
    /**
     * Variant 0 expects a DeliveryState and every other variant expects a DeliveryOptionsState;
     * the `as` casts throw ClassCastException if the value has the other type.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> with(binding) {
                val state = value as DeliveryState
                val isError = state is DeliveryUnavailable
                // For an unavailable result the loading view is hidden, the failure is tracked,
                // and retry plus option clicks are routed to screen actions 0, 1 or 2.
                if (isError) {
                    loadingView.visibility = View.GONE
                    MapStateType.DeliveryNotAvailable.track(App.imageHelper(), stateTarget)
                    retryButton.setOnClickListener(DeliveryClickListener(screen, action = 0))
                    // The option view's action depends on whether any options remain: 1 when
                    // hasOptions is true, otherwise 2.
                    if ((state as DeliveryUnavailable).hasOptions) {
                        optionView.setOnClickListener(DeliveryClickListener(screen, action = 1))
                    } else {
                        optionView.setOnClickListener(DeliveryClickListener(screen, action = 2))
                    }
                } else if (state == DeliveryAvailable) {
                    loadingView.visibility = View.VISIBLE
                    sortButton.isEnabled = true
                    resetButton.isEnabled = true
                }
                // These lines run for every DeliveryState, so content shows only in the
                // unavailable case, the empty view only for DeliveryStateSlots, and the
                // pull-to-refresh spinner always stops.
                contentView.visibility = if (isError) View.VISIBLE else View.GONE
                emptyView.visibility = if (state is DeliveryStateSlots) View.VISIBLE else View.GONE
                refreshLayout.isRefreshing = false
            }

            else -> with(binding) {
                val options = value as DeliveryOptionsState
                val option = options.selectedOption
                sortButton.text = option.title
                sortButton.setOnClickListener(DeliveryOptionClickListener(8, screen, option))
                // The reset button is visible exactly when resetVisible is true.
                resetButton.visibility = if (!options.resetVisible) View.GONE else View.VISIBLE
                resetButton.setOnClickListener(DeliveryClickListener(screen, action = 5))
                // A null count passes a null badge text rather than "0".
                val activeCount = countActiveFilters(options.filters.activeFilters)
                filterCountView.setBadgeText(activeCount?.toString(), true)
            }
        }
    }
}
