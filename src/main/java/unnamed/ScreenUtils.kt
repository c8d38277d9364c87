/*
 * Screen helpers. One builds the path of a named file under the app's datastore folder. The other
 * shows a sort selector dialog from a fragment: it turns the options into items and registers a
 * result listener on the fragment before presenting the dialog.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen
import java.io.File

object ScreenUtils {
    fun dataStoreFile(context: Context, name: String): File =
        File(context.applicationContext.filesDir, "datastore/$name")

    fun showSortSelector(
        fragment: Fragment,
        options: List<SortOption>,
        selected: SortOption?,
        callback: (SortOption) -> Unit,
    ) {
        // Each item's id is its option's ordinal; an item is marked selected only when selected is
        // non-null and isSelected returns true for it.
        val items = options.map { option ->
            SortItem(
                option.ordinal.toLong(),
                selected?.let { option.isSelected(it) } ?: false,
                Text.resource(option.resId).capitalized(),
            )
        }
        val onResult = SortSelectionCallback(21, options, callback)
        fragment.setResultListener("SortSelector", FragmentResultLambda(12, onResult, fragment))
        SelectorDialogFragment().apply {
            this.items = items
            if (fragment is AppScreen<*>) {
                applyScreenParams(fragment.params)
            }
        } presentBy fragment
    }
}
