/*
 * Loads an HTML description into the row's WebView with JavaScript, geolocation, app cache and
 * zoom turned off, and returns that WebView.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.webkit.WebView
import ru.cyrafen.talvira.R

private object WebDescriptionBinder : (View, String) -> WebView {

    override fun invoke(root: View, description: String): WebView {
        // If the row has no WebView with this id, a NullPointerException is thrown instead of
        // returning.
        return root.findViewById<WebView?>(R.id.item_description2)?.apply {
            with(settings) {
                setGeolocationEnabled(false)
                javaScriptEnabled = false
                setAppCacheEnabled(false)
                setSupportZoom(false)
                loadsImagesAutomatically = true
                domStorageEnabled = true
            }
            loadData(description, "text/html; charset=utf-8", "UTF-8")
        } ?: throw NullPointerException()
    }
}
