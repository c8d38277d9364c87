package ru.talvira.app.screens

import androidx.appcompat.app.AlertDialog
import ru.talvira.app.model.view.MenuItem

/**
 * A list of actions; choosing one closes the list and runs its onClick. An item's topText (a
 * phone number, say) is shown under its title.
 */
fun AppScreen<*>.showMenu(vararg items: MenuItem) {
    if (items.isEmpty()) return
    val labels = items.map { item ->
        listOfNotNull(item.mainText, item.topText?.takeIf { it.isNotBlank() }).joinToString("\n")
    }.toTypedArray()
    AlertDialog.Builder(requireContext())
        .setItems(labels) { dialog, which ->
            dialog.dismiss()
            items[which].onClick()
        }
        .show()
}
