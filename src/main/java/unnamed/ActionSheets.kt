package unnamed

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a list of actions over the screen; a tap runs the action and closes the list.
 */
object ActionSheets {
    @JvmStatic
    fun show(screen: Fragment, vararg actions: MenuAction) {
        val context = screen.requireContext()
        AlertDialog.Builder(context)
            .setItems(actions.map { context.getText(it.titleRes) }.toTypedArray()) { _, which -> actions[which].action() }
            .show()
    }
}
