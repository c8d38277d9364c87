package ru.talvira.app.jobs

import android.widget.EditText
import com.yandex.mapkit.map.PlacemarkCreatedCallback
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.pharmacies.MapV2Screen
import ru.talvira.app.screens.profile.OrderDetailScreen

/** Job 9: from the cart to the map (MapV2Screen), a pharmacy picked by its pin, reserved -> PickupConfirmScreen -> the order. */
class PickupJobTest : MainUITest() {

    private val root get() = mainUI.window.decorView

    @Test
    fun pickPharmacyOnMapAndReserve() {
        launch("talvira://cart")
        tapText(root, "В корзину")
        idle()
        tapText(root, "Выбрать аптеку")
        idle(5000)
        val map = top as MapV2Screen
        // map.Cluster loaded the cart's pharmacies; a tap on one's pin (the renderer draws nothing, so the pin
        // the screen placed is tapped through the screen's own pin tap listener)
        val pinId = map.getMapViewModel().clusterData!!.pharmacyPins.keys.first()
        val pharmacy = backend.data().getAsJsonArray("pharmacies").map { it.asJsonObject }
            .first { it["id"].asLong == map.getMapViewModel().clusterData!!.pharmacyPins[pinId]!!.pharmacyId }
        val pin = map.getMapObjects().addPlacemark(object : PlacemarkCreatedCallback {
            override fun onPlacemarkCreated(placemark: PlacemarkMapObject) {
                placemark.userData = pinId
            }
        })
        map.mapTapListener!!.onMapObjectTap(pin, pin.geometry)
        idle()
        // The pharmacy sheet: its name, its price for the cart and "reserve"
        assertTrue(shownTexts(root).contains(pharmacy["title"].asString))
        shownView(root, R.id.map_offer_reserve).performClick()
        idle(5000)
        // orders.Calculate for that pharmacy
        assertTrue(top is PickupConfirmScreen)
        val texts = shownTexts(root)
        assertTrue(texts.toString(), texts.any { it.contains(pharmacy["address"].asString) })
        assertTrue(texts.contains("1 товар"))

        // A guest gives a name, phone and email, confirms the phone by the code (auth.*), and the order is made (orders.Create)
        val confirm = top as PickupConfirmScreen
        val fields = allViews(confirm.binding.registrationBlock.root).filterIsInstance<EditText>()
        fields[0].setText("Ivan")
        fields[1].setText("9005550011")
        fields[2].setText("ivan@example.com")
        confirm.binding.submitText.performClick()
        idle(5000)
        (allViews(root).first { it.isShown && it is EditText } as EditText).setText(backend.codeFor("79005550011"))
        idle(5000)
        assertTrue(top is OrderDetailScreen)
        assertTrue(shownTexts(root).contains("Заказ оформлен"))
        assertTrue(shownTexts(root).contains("Корзина"))
    }
}
