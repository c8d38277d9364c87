package ru.talvira.app.utils

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.time.ZoneId

/**
 * The string's HTML markup as styled text; [imageGetter] supplies the pictures of its img tags.
 */
fun String.parseHtml(imageGetter: Html.ImageGetter? = null): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)

/**
 * The string itself, or null when it is null, empty or only whitespace.
 */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/**
 * The ids a search already has together with the filter's, each once; null when there are none,
 * so the search sends no such field.
 */
fun mergeIds(ids: Collection<Long>?, filterIds: Collection<Long>?): Collection<Long>? =
    ((ids ?: emptyList()) + (filterIds ?: emptyList())).distinct().ifEmpty { null }

/**
 * The zone the backend names, such as "Europe/Moscow"; the device's zone when the text is no zone.
 */
fun String.toZoneId(): ZoneId = toZoneIdOrNull() ?: ZoneId.systemDefault()
