/*
 * Acts as a two-argument suspend callback whose effect depends only on kind and the target it
 * casts to, such as re-enabling a view, refreshing address suggestions, invoking a stored action
 * or resetting a refresh state. Both callback arguments are ignored, and a target of the wrong
 * type for its kind throws ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.TextView

import ru.talvira.app.App
import ru.talvira.app.screens.reminder.ReminderDetailsScreen

// One class for several screen callbacks; kind selects which target is updated.
class ScreenUpdateLambda(val target: Any, val kind: Int) : suspend (Any?, Any?) -> Unit {
    /**
     * Receiver and value are discarded; the update runs synchronously without suspending.
     */
    override suspend fun invoke(receiver: Any?, value: Any?) = update()

    private fun update() {
        when (kind) {
            0 -> (target as TextView).isEnabled = true
            // 1: the review submit button re-enabled lives in catalog/AddAReviewScreen (submit).

            2 -> {
                (target as CatalogService).apply {
                    // A null or empty history yields AddressHistoryEmpty; otherwise each entry is
                    // wrapped and flagged when it equals selectedAddress2.
                    val history = App.prefs.getSearchAddressHistory()
                    // the currently selected address is marked in the history list
                    suggestsState.value = if (!history.isNullOrEmpty()) (selectedAddress2.let { current ->
                        history.map { item ->
                            AddressHistoryItem(
                                item,
                                item == current
                            )
                        }.let(::AddressHistoryState)
                    }) else AddressHistoryEmpty
                }
            }

            3 -> (target as EmailParams).submitButton.isEnabled = true
            4 -> (target as ZaltaFenAuthPresenter).onFailure.invoke()
            // Kind 5 is accepted but has no effect.
            5 -> {}
            6 -> (target as View).isEnabled = true
            7 -> {
                (target as ReminderDetailsScreen).binding.apply {
                    // Stops the pull-to-refresh indicator and hides the empty placeholder
                    // together.
                    swipeRefresh.isRefreshing = false
                    emptyView.visibility = View.GONE
                }
            }

            else -> (target as PickupConfirmState).onAction.invoke()
        }
    }
}
