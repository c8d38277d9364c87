package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Views of a window as a user sees them: every view under [root], the texts shown, a tap on a shown text or view. */
fun allViews(root: View): List<View> =
    if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf(root)

fun shownTexts(root: View): List<String> =
    allViews(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

fun shownView(root: View, id: Int): View = allViews(root).first { it.isShown && it.id == id }

/** Taps the shown text [text], or the nearest parent that handles clicks. */
fun tapText(root: View, text: String) {
    val view = allViews(root).first { it.isShown && it is TextView && it.text.toString() == text }
    var target: View? = view
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    (target ?: view).performClick()
}
