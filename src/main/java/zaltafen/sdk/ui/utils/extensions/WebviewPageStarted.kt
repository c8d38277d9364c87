package zaltafen.sdk.ui.utils.extensions

import android.webkit.WebView

/**
 * Пустой обработчик начала загрузки страницы для [setupWebview].
 */
object WebviewPageStarted : (WebView?, String?, Boolean) -> Unit {
    /**
     * Does nothing with any argument, including a null view or url.
     */
    override fun invoke(view: WebView?, url: String?, favicon: Boolean) = Unit
}
