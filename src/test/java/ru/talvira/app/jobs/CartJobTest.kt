package ru.talvira.app.jobs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.cart.CartV2Screen

/** Job 8: the Cart tab (CartV2Screen): add a product, change its count, remove it; the tab badge follows. */
class CartJobTest : MainUITest() {

    private val root get() = mainUI.window.decorView
    private fun cart() = App.data.userCart?.cart?.map { it.product.productId to it.count }

    @Test
    fun addChangeCountAndRemove() {
        launch("talvira://cart")
        assertTrue(top is CartV2Screen)
        // An empty cart offers the products of the day; "to cart" on the first one (cart.AddBulk)
        tapText(root, "В корзину")
        idle()
        val productId = cart()!!.single().first
        assertEquals(listOf(productId to 1), cart())
        assertTrue(texts(root).contains("Корзина (1)"))

        shownView(root, R.id.cart_product_plus).performClick()
        idle()
        assertEquals(listOf(productId to 2), cart())
        shownView(root, R.id.cart_product_minus).performClick()
        idle()
        assertEquals(listOf(productId to 1), cart())

        // The trash bin asks first (cart.RemoveBulk on OK)
        shownView(root, R.id.cart_product_trash).performClick()
        idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<Pair<Long, Int>>(), cart())
        assertTrue(texts(root).contains("В корзине пока пусто"))
        assertTrue(texts(root).contains("Корзина"))
    }
}
