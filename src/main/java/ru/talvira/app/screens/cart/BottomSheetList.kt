package ru.talvira.app.screens.cart

import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.talvira.app.screens.AppScreen

/**
 * A bottom sheet with a title and a list; [adapter] builds the list's adapter and gets the sheet,
 * so that a row may close it.
 */
fun AppScreen<*>.showBottomSheetList(
    @StringRes titleResId: Int,
    adapter: (pane: BottomSheetDialog) -> RecyclerView.Adapter<*>,
) {
    val context = context ?: return
    val dialog = BottomSheetDialog(context)
    val padding = (16 * resources.displayMetrics.density).toInt()
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(0, padding, 0, padding)
    }
    content.addView(TextView(context).apply {
        setText(titleResId)
        setPadding(padding, 0, padding, padding)
    })
    content.addView(RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter(dialog)
    })
    dialog.setContentView(content)
    dialog.show()
}
