package ru.talvira.app.utils

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** The string's HTML markup as styled text. */
fun String.spannedHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The number when above zero, else null (a zero count shows nothing). */
fun Int.takeIfPositive(): Int? = takeIf { it > 0 }

/** Shows the HTML as styled text; with [linksClickable] its links open on tap. */
fun TextView.setHtmlText(html: String, linksClickable: Boolean) {
    text = html.spannedHtml()
    if (linksClickable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/** HTML that a text view can't show (tables, pictures, frames, video) and so needs a web view. */
fun String.isWebContent(): Boolean =
    listOf("<table", "<img", "<iframe", "<video").any { contains(it, ignoreCase = true) }
