/*
 * Routes a view tap to one of many screens, dialogs and list states through one listener type. The
 * integer kind, fixed at construction, picks a branch. That branch casts the stored target to the
 * type it expects and calls its back, click, auth or dismiss action. Every screen-typed branch
 * calls goBack, while the dialog and consent branches change state directly.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import ru.talvira.app.screens.auth.ActionAuthorizationScreen
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen
import ru.talvira.app.screens.catalog.AReportScreen
import ru.talvira.app.screens.kit.AKitScreen
import ru.talvira.app.screens.menu.AnInfoScreen
import ru.talvira.app.screens.product.AProductInstructionScreen
import ru.talvira.app.screens.product.AScanScreen
import ru.talvira.app.screens.product_list.ASimpleProductListScreen
import ru.talvira.app.screens.profile.AProfileScreen
import ru.talvira.app.screens.referral.ARulesScreen

// Shared click listener; [kind] selects which action of [target] runs.
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val target = target
        // The target must have the type the chosen kind casts to; a mismatch throws
        // ClassCastException when the tap happens, not when the listener is built.
        when (kind) {
            0 -> {
                val fragment = target as AKitScreen
                fragment.goBack()
            }
            // Kind 1 is the only branch that passes the tapped view on to the target.
            1 -> (target as PharmacyTapHandler).invoke(view)
            2 -> (target as PharmacyCardActions).onClick()
            3 -> (target as PharmacyListActions).onClick()
            4 -> (target as MapControlAction).onClick()
            5 -> (target as Page2State).onButtonNextClick()
            6 -> {
                val fragment = target as AProductInstructionScreen
                fragment.goBack()
            }
            // 7: the reviews screen's back (error layout tap) lives in product/AProductReviewsScreen (goBack listeners).
            8 -> (target as AProfileScreen).goBack()
            9 -> (target as ClickableItem).onClick()
            10 -> (target as ClickableHeader).onClick()
            11 -> (target as AReportInvalidDescriptionScreen).goBack()
            12 -> {
                val fragment = target as AReportScreen
                fragment.goBack()
            }
            13 -> (target as ARulesScreen).goBack()
            14 -> {
                val fragment = target as AScanScreen
                fragment.goBack()
            }
            15 -> (target as ASimpleProductListScreen).goBack()
            16 -> {
                val dialog = target as ResultDialog
                // Set before dismiss so the flag is already true while the dialog closes; kind 20
                // dismisses its dialog without any flag.
                dialog.confirmed = true
                dialog.dismiss()
            }
            17 -> {
                val consentView = target as ConsentView
                val checkIcon: ImageView = consentView.checkIcon
                // Ties the confirm button to the check icon: a tap on an unselected icon selects
                // it and enables the button, and a second tap disables both again.
                val selected = !checkIcon.isSelected
                checkIcon.isSelected = selected
                consentView.confirmButton.isEnabled = selected
            }
            18 -> {
                val fragment = target as ActionAuthorizationScreen
                fragment.goBack()
            }
            // 19: the review attachment tap (limit 5, picker) lives in catalog/AddAReviewScreen.onAttachClick.
            20 -> {
                val dialog = target as InfoDialog
                dialog.dismiss()
            }
            21 -> (target as AnInfoScreen).goBack()
            22 -> (target as MenuItemState).onMenuClick()
            23 -> (target as MenuHeaderState).onClick()
            24 -> (target as AuthOfferState).doAuth()
            25 -> (target as AuthHintState).onClick()
            26 -> (target as AuthPromptState).doAuth()
            // Kind 27 and any unlisted value, including 7 and 19, run this same reminder action.
            27 -> (target as ReminderScreenAction).invoke()
            else -> (target as ReminderScreenAction).invoke()
        }
    }
}
