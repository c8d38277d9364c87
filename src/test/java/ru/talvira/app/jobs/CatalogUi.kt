package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.MainUI

/** View look-ups for the catalog, search and scan job tests: the activity's window and a showing dialog. */
fun MainUI.shownViews(): List<View> =
    listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, window.decorView)
        .flatMap { allViews(it) }.filter { it.isShown }

fun MainUI.shownTexts(): List<String> =
    shownViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

/** Taps the shown text [text] (or the nearest parent that takes taps). */
fun MainUI.tap(text: String) {
    val view = shownViews().first { it is TextView && it.text.toString() == text }
    var target: View? = view
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    (target ?: view).performClick()
}

/** The shown list with the view id [idName]. */
fun MainUI.shownList(idName: String): RecyclerView =
    shownViews().filterIsInstance<RecyclerView>().first { it.id != View.NO_ID && resources.getResourceEntryName(it.id) == idName }
