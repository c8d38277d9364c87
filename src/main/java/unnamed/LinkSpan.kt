package unnamed

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Clickable span that stands in place of [urlSpan] and hands its url, with [translateHelperUrls], to [onClick].
 */
class LinkSpan(
    private val onClick: (String, Boolean) -> Unit,
    private val urlSpan: URLSpan,
    val text: String,
    private val translateHelperUrls: Boolean,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick(urlSpan.url, translateHelperUrls)
    }
}
