package ru.talvira.app.jobs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import ru.talvira.app.App
import stubs.backend.BackendServer

/** Calls on the backend stand-in as the app makes them (product, review, partner and favourites jobs). */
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
}
