package ru.talvira.app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.profile.PrescriptionAnalogListScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByIdScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsScreen
import ru.talvira.app.screens.profile.PrescriptionListScreen

/**
 * The signed-in user's prescriptions (prescriptions.* of the backend): the list, then one with its products, then
 * a medicine's analogs, one of which goes to the cart.
 */
class PrescriptionsJobTest : MainUITest() {

    @Test
    fun listDetailsAndAnAnalogToTheCart() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.PrescriptionList)
        idle()
        assertTrue(shown(), top is PrescriptionListScreen && findText(mainUI.window.decorView, "Городская поликлиника № 1") != null)
        click("Рецепт от 01.03.2025")
        assertTrue(shown(), top is PrescriptionDetailsScreen && findText(mainUI.window.decorView, "Кардиотал") != null)

        // Парацетамол 500 мг may be Талвидол or Цитрамед: the only item with analogs, the list's last.
        scrollToEnd()
        click(mainUI.getString(R.string.prescription_analogs))
        assertTrue(shown(), top is PrescriptionAnalogListScreen)
        scrollToEnd()
        var card: View = findText(mainUI.window.decorView, "Цитрамед") ?: throw AssertionError(shown())
        while (card.id != R.id.prescription_product_card) card = card.parent as View
        card.findViewById<View>(R.id.prescription_to_cart_button)!!.performClick()
        idle()
        val cart = runBlocking { App.rpc.loadUserCart()!!.cart }
        assertTrue(shown(), cart.any { it.product.productId == 1002L })

        // An advertised analog's tap (its weightApps) is told to the media statistics with its place (Analytic.trackProductClick).
        card.performClick()
        idleUntil { mediaClicked(1002) }
        assertTrue(shown(), mediaClicked(1002))
    }

    private fun scrollToEnd() {
        val list = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(500)
    }

    @Test
    fun anUnknownPrescriptionIdShowsAnErrorAndCloses() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.PrescriptionById(999))
        idle()
        assertNotNull(shown(), findText(mainUI.window.decorView, mainUI.getString(R.string.error_default)))
        assertFalse(shown(), top is PrescriptionDetailsByIdScreen)
    }

    /** A prescription's link over another prescription's page loads the linked one (here unknown: its error shows). */
    @Test
    fun aPrescriptionLinkOverAnotherPrescriptionLoadsItsOwn() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.PrescriptionById(1))
        idleUntil { findText(mainUI.window.decorView, "Кардиотал") != null }
        mainUI.navigator.navigateTo(TargetScreen.PrescriptionById(999))
        idle()
        assertNotNull(shown(), findText(mainUI.window.decorView, mainUI.getString(R.string.error_default)))
    }
}
