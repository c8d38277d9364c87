package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ru.talvira.app.model.local.Text

/**
 * Asks the user to confirm: [onConfirm] runs on OK, [onCancel] on cancel or when the dialog is
 * dismissed otherwise. A blank title or message is left out. Nothing is shown while the screen has
 * no context.
 */
fun Fragment.showConfirmDialog(
    title: Text,
    message: Text,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes confirmId: Int = android.R.string.ok,
    @StringRes cancelId: Int = android.R.string.cancel
) {
    val context = context ?: return
    var answered = false
    val builder = AlertDialog.Builder(context)
        .setPositiveButton(confirmId) { _, _ -> answered = true; onConfirm() }
        .setNegativeButton(cancelId) { _, _ -> answered = true; onCancel() }
        .setOnDismissListener { if (!answered) onCancel() }
    if (!message.isBlank()) builder.setMessage(message.getText(context))
    if (!title.isBlank()) builder.setTitle(title.getText(context))
    builder.show()
}
