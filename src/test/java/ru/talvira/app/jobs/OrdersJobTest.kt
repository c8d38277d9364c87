package ru.talvira.app.jobs

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.profile.OrderCancelReasonScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen

/** Job 11: the signed-in user's orders from the orders links: list, details, cancel with a reason, complete, repeat, delete, share. */
class OrdersJobTest : MainUITest() {

    /** Signs in as the backend's first user and reserves a product at a pharmacy through the app's client; the order's id. */
    private fun signedInWithOrder(): Long = runBlocking {
        App.rpc.login("79001234567", "secret1")
        App.rpc.addToCart(1001, 2)
        App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 2)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId
    }

    @Test
    fun listDetailsAndCancelWithReason() {
        val orderId = signedInWithOrder()
        launch("talvira://o")
        assertTrue(top is OrderListScreen)
        click("Заказ № $orderId")
        assertTrue(top is OrderDetailScreen)
        assertTrue(texts().contains("№ $orderId"))

        val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        idle(500)
        click("Отменить заказ")
        assertTrue(top is OrderCancelReasonScreen)
        click("Нашёл дешевле")
        click(mainUI.getString(R.string.cancel_order_confirm))
        assertEquals("cancelled", runBlocking { App.rpc.getOrder(orderId)!!.result!!.status.alias })
    }

    @Test
    fun shareFromTheOrderMenu() {
        val orderId = signedInWithOrder()
        launch("talvira://account/orders/$orderId")
        assertTrue(top is OrderDetailScreen)
        mainUI.findViewById<View>(R.id.b2)!!.performClick()
        idle(500)
        chooseInMenu("Поделиться")
        val chooser = shadowOf(mainUI).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("/orders/shared/"))
    }

    @Test
    fun completeRepeatAndDelete() {
        backend.data().addProperty("orderReadySeconds", 0)
        val orderId = signedInWithOrder()
        launch("talvira://account/orders/$orderId")
        click("Я получил заказ")
        confirm()
        assertEquals("completed", runBlocking { App.rpc.getOrder(orderId)!!.result!!.status.alias })

        val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        idle(500)
        click("Повторить заказ")
        confirm()
        assertTrue(top is CartV2Screen)
        assertEquals(2, runBlocking { App.rpc.loadUserCart()!!.cart.single { it.product.productId == 1001L }.count })

        launch("talvira://account/orders/$orderId")
        mainUI.findViewById<View>(R.id.b2)!!.performClick()
        idle(500)
        chooseInMenu("Удалить")
        confirm()
        assertEquals(404, runBlocking { App.rpc.getOrder(orderId)!!.error!!.code })
    }

    /** Taps the positive button of the confirmation on screen. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun chooseInMenu(label: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == label }
        list.performItemClick(list, position, position.toLong())
        idle()
    }

    private fun texts(view: View = mainUI.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view that shows [text] (or its nearest clickable parent). */
    private fun click(text: String) {
        var view: View? = find(mainUI.window.decorView, text) ?: error("\"$text\" is not shown: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }
}
