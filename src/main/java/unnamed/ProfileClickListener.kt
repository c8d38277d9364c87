/*
 * Runs the action of one of the profile form's buttons, chosen by a fixed kind, using the screen's
 * binding, the stored profile and the screen's logging and navigation.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.profile.AProfileScreen
import ru.talvira.app.ui.bottomsheet.SetEmailBottomSheet
import ru.talvira.app.utils.showKeyboardFromFragment

/**
 * The profile form's buttons. [kind]: 0 edit (focus the name), 1 restore the stored values,
 * 2 set the e-mail (sheet), 3 delete the account.
 */
class ProfileClickListener(private val screen: AProfileScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = screen.binding
        when (kind) {
            0 -> {
                binding.firstInput.requestFocus()
                screen.showKeyboardFromFragment(binding.firstInput)
            }
            // Without a stored profile the tap does nothing; otherwise both inputs go back to the
            // stored name and e-mail.
            1 -> App.localData.userProfile?.let { profile ->
                binding.firstInput.setText(profile.name)
                binding.secondInput.setText(profile.email)
            }
            2 -> {
                screen.logEvent("set email")
                screen.showBottomSheet(SetEmailBottomSheet(App.rpc, screen.lifecycleScope) { screen.logEvent("email set") })
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so any unlisted kind opens account
                // removal.
                screen.logEvent("delete")
                screen.navigateTo(TargetScreen.RemoveProfile, null)
            }
        }
    }
}
