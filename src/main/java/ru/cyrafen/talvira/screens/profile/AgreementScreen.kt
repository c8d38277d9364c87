/*
 * Shows either the confidentiality agreement or the user licence in a WebView, chosen by the flag
 * set through with(). While the text loads asynchronously, a progress view takes the place of the
 * content. When the text arrives it is loaded with JavaScript and file and content access turned
 * off. A null result shows an error snackbar instead. The back button returns to the previous
 * screen.
 */
package ru.cyrafen.talvira.screens.profile

import android.os.Build
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.inflate

class AgreementScreen : AppScreen() {

    private var isConfidence = false

    fun with(isConfidence: Boolean) : AgreementScreen {
        this.isConfidence = isConfidence
        return this
    }

    override fun createView(): View = inflate(requireActivity(), R.layout.screen_agreement).also { body ->
        body.isUpdate(true)

        body.findViewById<TextView>(R.id.title)?.text = if (isConfidence) getString(R.string.agreement_confidence) else getString(
            R.string.agreement_user
        )

        asyncUI {
            val html = if (isConfidence) App.data.agreement.await() else App.data.licence.await()

            if (html != null) {
                body.findViewById<WebView>(R.id.agreement_text)?.run {
                    settings.run {
                        defaultFontSize = 14
                        displayZoomControls = false
                        javaScriptEnabled = false
                        allowFileAccessFromFileURLs = false
                        allowFileAccess = false
                        allowContentAccess = false
                        allowUniversalAccessFromFileURLs = false

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            safeBrowsingEnabled = true
                        }
                    }
                    // loadData takes the page as a data URL, and base64 encoding keeps characters
                    // such as # and % in the HTML from being read as URL syntax.
                    loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
                }
            } else {
                snackBar(R.string.data_error)
            }

            // This runs after both branches, so on failure the spinner is still hidden and the
            // empty content area takes its place.
            body.isUpdate(false)
        }

        body.childOnClickListener(R.id.back_button) {
            goBack()
        }
    }

    /**
     * Swaps visibility between the two views: true shows only the progress view, and false shows
     * only the content.
     */
    private fun View.isUpdate(flag: Boolean) {
        val progress = get(R.id.progress)
        val content = get(R.id.content)

        if (flag) {
            progress.visibility = View.VISIBLE
            content.visibility = View.GONE
        } else {
            progress.visibility = View.GONE
            content.visibility = View.VISIBLE
        }
    }
}
