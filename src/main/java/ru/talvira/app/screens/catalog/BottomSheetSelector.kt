package ru.talvira.app.screens.catalog

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.talvira.app.screens.AppScreen

/**
 * A bottom sheet with one row per option; the selected one is bold. A tap closes the sheet and
 * calls [onSelect] on the option.
 */
fun <T> AppScreen<*>.showBottomSheetSelector(
    options: List<T>,
    isSelected: T.() -> Boolean,
    title: T.(Context) -> CharSequence,
    onSelect: T.() -> Unit,
) {
    val context = context ?: return
    val dialog = BottomSheetDialog(context)
    val padding = (16 * resources.displayMetrics.density).toInt()
    val list = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(0, padding, 0, padding)
    }
    options.forEach { option ->
        list.addView(TextView(context).apply {
            text = option.title(context)
            setPadding(padding, padding, padding, padding)
            if (option.isSelected()) setTypeface(typeface, Typeface.BOLD)
            setOnClickListener {
                dialog.dismiss()
                option.onSelect()
            }
        })
    }
    dialog.setContentView(list)
    dialog.show()
}
