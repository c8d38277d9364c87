package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ru.talvira.app.model.local.Text

/**
 * Asks the user to confirm: [onConfirm] runs on OK, [onCancel] on cancel or when the dialog is
 * dismissed otherwise. A blank title is left out. Nothing is shown while the screen has no context.
 */
fun Fragment.showConfirmDialog(title: Text, message: Text, onCancel: () -> Unit, onConfirm: () -> Unit) {
    val context = context ?: return
    var answered = false
    val builder = AlertDialog.Builder(context)
        .setMessage(message.getText(context))
        .setPositiveButton(android.R.string.ok) { _, _ -> answered = true; onConfirm() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> answered = true; onCancel() }
        .setOnDismissListener { if (!answered) onCancel() }
    if (!title.isBlank()) builder.setTitle(title.getText(context))
    builder.show()
}
