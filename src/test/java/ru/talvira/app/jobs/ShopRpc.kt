package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import ru.talvira.app.App
import stubs.backend.BackendServer

/** Calls on the backend stand-in as the app makes them, and looks at the texts a view shows (product, review, partner and favourites jobs). */
object ShopRpc {

    /** Posts [method] with [params] (and the app's session token, if any); answers the JSON-RPC result. */
    fun call(backend: BackendServer, method: String, params: JsonObject = JsonObject()): JsonElement {
        val c = URL(backend.endpoint() + "?method=" + method).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        App.preferences.sessionToken.takeIf { it.isNotBlank() }?.let { c.setRequestProperty("Authorization2", it) }
        c.outputStream.use { it.write(JsonObject().apply { addProperty("method", method); add("params", params) }.toString().toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["result"]
    }

    /** Signs in as the data file's first user (79001234567 / secret1), as the app keeps a session. */
    fun signIn(backend: BackendServer) {
        val params = JsonObject().apply { addProperty("phone", "79001234567"); addProperty("password", "secret1") }
        App.preferences.sessionToken = call(backend, "auth.Login", params).asString
    }

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [view] whose text is [text]. */
    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view with [text] under [root] the way a finger does: on the nearest view that takes clicks. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("No \"$text\" in " + texts(root))
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }
}
