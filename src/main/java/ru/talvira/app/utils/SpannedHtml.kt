package ru.talvira.app.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string's HTML markup as styled text. */
fun String.spannedHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The number when above zero, else null (a zero count shows nothing). */
fun Int.takeIfPositive(): Int? = takeIf { it > 0 }
