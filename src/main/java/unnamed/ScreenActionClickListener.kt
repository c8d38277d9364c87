/*
 * One listener handles clicks for many screens and dialogs. classId picks a branch, and that
 * branch casts source and data to the types it expects. It then logs analytics, navigates, checks
 * input, starts view-model work or sends a fragment result. If source or data does not match the
 * chosen classId, the first cast throws ClassCastException. Any classId without its own branch,
 * including 9 through 12 and negative values, falls through to the expandable-section toggle at
 * the end.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import ru.evmebex.core.tid.ui.webView.TidWebViewAuthActivity
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiReminderScheduleProgressItem
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.account.RegisterScreen
import ru.talvira.app.screens.account.SetNewPasswordScreen
import ru.talvira.app.screens.account.SetPasswordScreen
import ru.talvira.app.screens.favorites.SelectPharmMapScreen
import ru.talvira.app.screens.profile.ReviewMessageBottomSheet
import ru.talvira.app.screens.promotions.PromotionListScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.reminder.ReminderOrderProductSelectorScreen
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.ui.bottomsheet.SetFavoritePharmacyModeBottomSheet
import ru.talvira.app.utils.ScreenParams

/**
 * Shared click listener; [classId] selects the action, [source] and [data] are its two arguments.
 */
class ScreenActionClickListener(
    @JvmField val classId: Int,
    @JvmField val source: Any?,
    @JvmField val data: Any?
) : View.OnClickListener {

    /**
     * The clicked view itself is used only by branches 22, 23 and 24; every other branch works on
     * the screen, binding or item passed to the constructor.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val screen = source as PromotionListScreen
                val summary = data as ApiPromotionSummary
                // The analytics entry is keyed by the promotion's title, while navigation uses its
                // promotionId.
                screen.logEvent("page promotion tap", Pair("name", summary.title))
                screen.navigateTo(TargetScreen.PromotionDetails(summary.promotionId), null)
            }
            1 -> {
                val screen = source as RegisterScreen
                val binding = data as RegisterBinding
                screen.submit(binding)
            }
            2 -> {
                val screen = source as ReminderDetailsScreen
                val summary = data as ApiProductSummary
                screen.logEvent(
                    "product tap",
                    Pair("product_id", summary.productId),
                    Pair("favorite_pharmacies", summary.isInFavoritePharmacy)
                )
                // The instruction screen always opens under ScreenSection.Home, whatever the
                // section of the current screen.
                screen.navigateTo(TargetScreen.ProductInstruction(ScreenSection.Home, summary.productId), null)
            }
            3 -> {
                val screen = source as ReminderDetailsScreen
                val reminder = data as ApiProductReminder
                screen.logEvent("details tap")
                // Three menu entries, each with its own ReminderMenuCallback bound to the same
                // screen and reminder and told apart by the index 0, 1 or 2.
                val actions = arrayOf(
                    MenuAction(2131231539, 2131952339, ReminderMenuCallback(screen, reminder, 0)),
                    MenuAction(2131231520, 2131952251, ReminderMenuCallback(screen, reminder, 1)),
                    MenuAction(2131231857, 2131953423, ReminderMenuCallback(screen, reminder, 2))
                )
                showActionMenu(screen, actions)
            }
            4 -> {
                val item = source as ApiReminderScheduleProgressItem
                val screen = data as ReminderDetailsScreen
                // The event is chosen from the item's state before the click: an incomplete item
                // logs "take in control" and a completed one logs "take in cancel". The change
                // itself then runs asynchronously in the screen's coroutine scope.
                if (!item.completed) {
                    screen.logEvent("take in control")
                } else {
                    screen.logEvent("take in cancel")
                }
                launchTracked(screen.coroutineScope(), TwoArgSuspendBlock(item, screen, null, 5))
            }
            5 -> {
                val function = source as Function0<*>
                val screen = data as ReminderListScreen
                // The function runs before refreshList, so the refreshed list already reflects
                // what it did.
                function.invoke()
                screen.refreshList()
            }
            6 -> {
                val screen = source as ReminderListScreen
                val summary = data as ApiProductReminderSummary
                screen.navigateTo(TargetScreen.ReminderDetails(summary.productReminderId, false), null)
            }
            7 -> {
                val screen = source as ReminderOrderProductSelectorScreen
                val summary = data as ApiProductSummary
                screen.navigateTo(TargetScreen.ReminderCreate(summary), null)
            }
            8 -> {
                val screen = source as ReminderProductSelectScreen
                val summary = data as ApiProductSummary
                // The keyboard is hidden before navigating so it does not stay open over the next
                // screen.
                hideKeyboard(screen)
                screen.logEvent("favorite product chosen", Pair("product_id", summary.productId))
                screen.navigateTo(TargetScreen.ReminderCreate(summary), null)
            }
            // 9: reminder/ReminderSearchScreen's chat entry tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
            // 10: reminder/ReminderSearchScreen's product tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
            // 11: reminder/ReminderSearchScreen's hint tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
            // 12: the account removal confirm lives in profile/RemoveAccountConfirmScreen.
            13 -> {
                val sheet = source as ReviewMessageBottomSheet
                val binding = data as ReviewMessageBinding
                // The message is read from the input at click time and passed with the sheet's
                // controller to onSave.
                sheet.onSave.invoke(binding.messageInput.text.toString(), sheet.controller())
            }
            14 -> {
                val screen = source as SelectPharmMapScreen
                val pharmacy = data as ApiPharmacy
                val viewModel = screen.viewModel
                val params = screen.params
                val id = pharmacy.id
                // The pickup mode is derived from the pharmacy itself, and after selection the
                // back target is always Favorites.
                val mode = pickupMode(pharmacy)
                viewModel.selectPharmacy(params, id, mode, backTarget = TargetAction.BackTo.Favorites)
            }
            15 -> {
                val dialog = source as SelectPharmacyListDialog
                val pharmacy = data as ApiPharmacy
                val viewModel = dialog.viewModel
                // This dialog has no params of its own, so fresh Simple params for
                // SelectPharmaciesMap are built. The selection mirrors branch 14, and the dialog
                // is dismissed afterwards.
                val params = ScreenParams.Simple(ScreenName.SelectPharmaciesMap)
                val id = pharmacy.id
                val mode = pickupMode(pharmacy)
                viewModel.selectPharmacy(params, id, mode, backTarget = TargetAction.BackTo.Favorites)
                dialog.dismiss()
            }
            16 -> {
                val dialog: BaseDialog = source as SelectPharmacyListDialog
                val item = data as PharmacyListItem
                val bundle = Bundle()
                // The pharmacy is copied with the list item's distance, so the receiver gets the
                // distance inside the pharmacy object. The request key must match the key the
                // receiver listens for.
                writeBundleValue("pharmacy", bundle, item.pharmacy.copy(distance = item.distance))
                sendFragmentResult(dialog, "SelectPharmacyListDialog_Pharmacy", bundle)
                dialog.dismiss()
            }
            17 -> {
                val dialog: BaseDialog = source as SortSelectorDialog
                val item = data as SortItem
                val bundle = Bundle()
                // The sort value goes out as a Long under "SortValue" with request key
                // "SortSelector", the same keys branch 24 uses.
                bundle.putLong("SortValue", item.value)
                sendFragmentResult(dialog, "SortSelector", bundle)
                dialog.dismiss()
            }
            18 -> {
                val sheet: TrackedSheet = source as SearchInputSheet
                val input = data as EditText
                // The clear action is tracked before the text is removed.
                sheet.trackAction("clear")
                input.text.clear()
            }
            19 -> (source as SearchInputSheet).submitSearch(data as SearchInputBinding)
            20 -> {
                val sheet = source as SetFavoritePharmacyModeBottomSheet
                val state = data as InitState
                // confirmed is set before close(), so anything that runs during closing already
                // sees it as true. onChanged receives the mode only after the sheet is closed.
                sheet.confirmed = true
                sheet.controller().close()
                sheet.onChanged.invoke(state.mode)
            }
            21 -> {
                val dialog = source as PharmacyModeDialog
                val state = data as InitState
                // The dialog is dismissed first. Analytics and the selection below still read its
                // params, pharmacyId, viewModel and other fields.
                dialog.dismiss()
                val tracker: AnalyticsTracker = analytics()
                val params = dialog.params
                val pharmacyPair = Pair("pharmacy_id", dialog.pharmacyId)
                // The nullable mode maps three ways. For example, true logs "pickup", false logs
                // "next day" and null logs "multiple".
                val type = when (state.mode) {
                    true -> "pickup"
                    false -> "next day"
                    null -> "multiple"
                }
                tracker.logEvent(params, "choose favorite pharmacy", pharmacyPair, Pair("type", type))
                // The pickup mode is always AnyPickup here; the chosen state.mode is passed as a
                // separate argument.
                dialog.viewModel.selectPharmacy(
                    dialog.params,
                    dialog.pharmacyId,
                    PickupMode.AnyPickup,
                    dialog.replaceExisting,
                    state.mode,
                    backTarget = dialog.backTarget
                )
            }
            22 -> {
                val screen = source as SetNewPasswordScreen
                val binding = data as SetNewPasswordBinding
                val repeatInput: EditTextWrapper = binding.repeatPasswordInput
                screen.logEvent("change password")
                hideKeyboard(screen)
                val password = screen.password
                val repeatPassword = screen.repeatPassword
                // The checks run in order and only the first failure is shown. For example,
                // password "abc" with a blank repeat gets only the empty-repeat error; "abc"
                // against "abd" gets the mismatch error.
                if (password.isBlank()) {
                    binding.passwordInput.setError(R.string.account_empty_password_error)
                } else if (repeatPassword.isBlank()) {
                    repeatInput.setError(R.string.account_empty_repeat_password_error)
                } else if (password != repeatPassword) {
                    repeatInput.setError(R.string.account_password_not_match_error)
                } else {
                    // The clicked button is disabled before the request starts, which blocks
                    // repeated submits. Nothing in this branch enables it again.
                    view.isEnabled = false
                    val viewModel: SetNewPasswordViewModel = screen.viewModel
                    launchTask(viewModel.coroutineScope(), TwoArgSuspendBlock(viewModel, password, null, 16))
                }
            }
            23 -> {
                val screen = source as SetPasswordScreen
                val binding = data as SetPasswordBinding
                val repeatInput: EditTextWrapper = binding.repeatPasswordInput
                screen.logEvent("set password")
                hideKeyboard(screen)
                // Unlike branch 22, these getters may return null; null is treated the same as a
                // blank value.
                val password = screen.password()
                val repeatPassword = screen.repeatPassword()
                if (password != null && !password.isBlank()) {
                    if (repeatPassword != null && !repeatPassword.isBlank()) {
                        if (password != repeatPassword) {
                            repeatInput.setError(R.string.account_password_not_match_error)
                        } else {
                            view.isEnabled = false
                            val viewModel: SetPasswordViewModel = screen.viewModel
                            launchTask(
                                viewModel.coroutineScope(),
                                ThreeArgSuspendBlock(viewModel, null, password, null, 22)
                            )
                        }
                    } else {
                        repeatInput.setError(R.string.account_empty_repeat_password_error)
                    }
                } else {
                    binding.passwordInput.setError(R.string.account_empty_password_error)
                }
            }
            24 -> {
                val dialog = source as SortOrderDialog
                val sortOrder = data as SortOrder
                val viewModel: SortOrderViewModel = dialog.viewModel
                // The choice is recorded in the view model before the result is sent.
                viewModel.select(sortOrder)
                val bundle = Bundle()
                putValue(bundle, "SortValue", sortOrder)
                sendFragmentResult(dialog, "SortSelector", bundle)
                // The dialog is passed to a DeferredAction that runs 100 ms later, after the
                // result has been sent, instead of being handled right away.
                view.postDelayed(DeferredAction(dialog, 24), 100L)
            }
            25 -> {
                val binding = source as EmailFormBinding
                val dialog = data as EmailFormDialog
                val input = binding.emailInput
                val layout: EditTextWrapper = binding.emailLayout
                // Null or blank text gets one error resource. Non-blank text that fails
                // isValidEmail gets a different one. Only text that passes both checks is
                // submitted.
                val email = input.text?.toString()
                if (email != null && !email.isBlank()) {
                    if (!isValidEmail(email)) {
                        layout.setError(2131952629)
                    } else {
                        // This branch disables the form's submit button rather than the clicked
                        // view.
                        binding.submitButton.isEnabled = false
                        val viewModel: EmailFormViewModel = dialog.viewModel
                        launchTask(viewModel.coroutineScope(), TwoArgSuspendBlock(viewModel, email, null, 21))
                    }
                } else {
                    layout.setError(2131952635)
                }
            }
            26 -> {
                val activity = source as TidWebViewAuthActivity
                val binding = data as TidAuthBinding
                activity.r(binding.content)
            }
            else -> {
                val binding = source as ExpandableItemBinding
                val callback = data as ExpandCallback
                // A positive arrow rotation means the section is currently expanded
                val expanded = binding.arrow.rotation > 0f
                // Details show when the arrow's rotation is positive and hide otherwise.
                binding.details.visibility = if (expanded) View.VISIBLE else View.GONE
                val arrow = binding.arrow
                // Negating the rotation flips its sign, so the next click takes the other path.
                // For example, 180 shows the details and becomes -180; the next click hides them
                // and restores 180. A rotation of 0 stays 0, so the details stay hidden on every
                // click.
                arrow.rotation = -arrow.rotation
                // The callback is posted to the root view with the computed expanded flag, so it
                // runs after this click handler returns.
                binding.root.post(ExpandToggleTask(callback, expanded, 1))
            }
        }
    }
}
