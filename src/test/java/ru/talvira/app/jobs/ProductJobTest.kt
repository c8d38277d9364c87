package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.product.AProductDetailsScreen

/** Job 7: a product link opens the product's details; its cart button adds it to the backend's cart. */
class ProductJobTest : MainUITest() {

    @Test
    fun productLinkShowsProductAndAddsToCart() {
        launch("talvira://product/talvidol-1001")
        val screen = top as AProductDetailsScreen
        assertTrue(texts(screen.requireView()).contains("Талвидол"))

        screen.binding.cartButton.performClick()
        idle()
        val cart = rpc("cart.Get", JsonObject().apply { addProperty("cartId", App.localData.cartId) })
        assertEquals(1001L, cart.getAsJsonArray("cart")[0].asJsonObject["product"].asJsonObject["productId"].asLong)
        assertTrue(screen.binding.cartButton.text.toString(), screen.binding.cartButton.text.contains("1"))
    }

    /** Calls the backend stand-in as the app does, answering the JSON-RPC result. */
    fun rpc(method: String, params: JsonObject): JsonObject {
        val c = URL(backend.endpoint() + "?method=" + method).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(JsonObject().apply { addProperty("method", method); add("params", params) }.toString().toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["result"].asJsonObject
    }

    fun texts(view: View): List<String> = when {
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
