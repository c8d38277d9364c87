package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.account.DeliveryPaymentCodeScreen
import ru.talvira.app.screens.cart.ADeliveryConfirmStep1Screen
import ru.talvira.app.screens.cart.ADeliveryConfirmStep2Screen
import ru.talvira.app.screens.cart.ADeliveryConfirmStep4Screen
import ru.talvira.app.screens.cart.DateDeliveryFilterOptionScreen
import ru.talvira.app.screens.cart.DeliveryConfirmStep3Screen
import ru.talvira.app.screens.cart.PaymentOnlineScreen
import ru.talvira.app.screens.cart.UnauthorizedDeliveryConfirmStep4Screen
import ru.talvira.app.screens.profile.LightProfileScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen

/**
 * Courier delivery from the cart: address from the suggestions, a time slot, card payment online on the
 * backend's payment page in the WebView, back to the new order; a guest's checkout through the phone code to the
 * Orders list; an empty address refused.
 */
class DeliveryJobTest : MainUITest() {

    /** Signs in, puts a product in the cart and checks out a delivery paid online up to the payment page; its URL. */
    private fun checkoutToPaymentPage(): String {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        val slot = addressAndTimeSlot()
        assertTrue(top is ADeliveryConfirmStep4Screen)
        // The slot picked is the one the order is confirmed with.
        assertTrue(texts().toString(), texts().any { it.startsWith("Доставка ") && it.endsWith(slot) })
        click("Картой онлайн")
        click("Оформить заказ")
        assertTrue(top is PaymentOnlineScreen)
        return webView().url!!
    }

    /** Puts a product in the cart, goes to delivery step 1 and opens its address search. */
    private fun openAddressSearch() {
        runBlocking { App.rpc.addToCart(1001, 2) }
        launch("talvira://cart")
        click("Доставка")
        click("Оформить доставку")
        mainUI.findViewById<View>(R.id.second_input)!!.requestFocus()
        idle(500)
    }

    /** Puts a product in the cart, goes to delivery and takes the suggested address: step 2, the couriers. */
    private fun deliveryOptions() {
        openAddressSearch()
        mainUI.findViewById<EditText>(R.id.address_field)!!.setText("Тверская 12")
        idle()
        click("ул. Тверская, 12")
        click("Продолжить")
        assertTrue(top is ADeliveryConfirmStep2Screen)
    }

    /** Puts a product in the cart, goes to delivery, takes the suggested address and the second time slot; the slot. */
    private fun addressAndTimeSlot(): String {
        deliveryOptions()
        click("Выбрать время")
        // Tomorrow's second standard slot (the fast ones are two hours long).
        val slot = "с 14:00 до 18:00"
        click(slot)
        click("Выбрать")
        return slot
    }

    /** A courier's fast and standard slots are one option: one row, "от" its lowest price, its times in one list, each priced. */
    @Test
    fun aCouriersFastAndStandardSlotsAreOneOption() {
        deliveryOptions()
        assertTrue(texts().toString(), "1 вариант доставки" in texts() && texts().any { it.startsWith("от 307") })
        click("Выбрать время")
        assertEquals(texts().toString(), 5, texts().count { it.matches(Regex("с \\d\\d:\\d\\d до \\d\\d:\\d\\d")) })
        assertEquals(texts().toString(), listOf(2, 3), listOf("407", "307").map { p -> texts().count { it.startsWith(p) } })
    }

    @Test
    fun courierOrderPaidOnline() {
        val page = checkoutToPaymentPage()
        assertTrue(page, page.contains("/pay/"))
        leavePaymentPage(page, "success")
        assertTrue(top is OrderDetailScreen)
        val shown = texts()
        assertTrue(shown.toString(), shown.contains("Оплачено") && shown.contains("Москва и МО, ул. Тверская, 12"))
    }

    /** Back from the background (the bank's app, say), the payment page already open shows again, not the waiting overlay. */
    @Test
    fun thePaymentPageShowsAgainAfterTheBackground() {
        val page = checkoutToPaymentPage()
        shadowOf(webView()).webViewClient.onPageFinished(webView(), page)
        controller.pause().stop().restart().start().resume()
        idle()
        assertFalse((top as PaymentOnlineScreen).binding.overlayView.isShown)
    }

    /** A refused payment leaves the order unpaid; its page's pay button opens the payment page again, until paid. */
    @Test
    fun refusedPaymentLeavesTheOrderUnpaid() {
        val page = checkoutToPaymentPage()
        leavePaymentPage(page, "fail")
        assertTrue(top is OrderDetailScreen)
        val orderId = page.substringAfterLast("/").toLong()
        assertEquals(false, runBlocking { App.rpc.getOrder(orderId)!!.result!!.paymentInfo!!.isPaid })
        click("Оплатить")
        assertTrue(texts().toString(), top is PaymentOnlineScreen)
        leavePaymentPage(webView().url!!, "success")
        assertEquals(true, runBlocking { App.rpc.getOrder(orderId)!!.result!!.paymentInfo!!.isPaid })
    }

    /** A signed-in user's details at step 4 have their edit mark, which opens the profile. */
    @Test
    fun theUsersDetailsAtStep4OpenTheProfile() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        addressAndTimeSlot()
        val edit = top!!.requireView().findViewById<View>(R.id.O5)!!
        assertTrue(edit.isShown && edit.width > 0)
        edit.performClick()
        idle()
        assertTrue(shown(), top is LightProfileScreen)
    }

    /** A guest at step 3 can sign in with Yandex ID instead: its mark shows and starts the Yandex sign-in. */
    @Test
    fun aGuestCanSignInWithYandexAtStep3() {
        addressAndTimeSlot()
        val yandex = top!!.requireView().findViewById<View>(R.id.d0)!!
        assertTrue(yandex.isShown && yandex.width > 0)
        yandex.performClick()
        idle()
        assertNotNull(shadowOf(mainUI).nextStartedActivityForResult)
    }

    /**
     * A guest gives a name, phone and email at step 3, confirms the phone by the SMS code (auth.*), pays on receipt,
     * and the order is in the Orders list under its detail.
     */
    @Test
    fun guestConfirmsPhoneAndOrders() {
        val slot = addressAndTimeSlot()
        assertTrue(top is DeliveryConfirmStep3Screen)
        val fields = inputs(top!!.requireView()).filter { it.isShown }
        fields[0].setText("Ivan")
        fields[1].setText("9005550022")
        fields[2].setText("ivan@example.com")
        click("Продолжить")
        assertTrue(top is DeliveryPaymentCodeScreen)
        inputs(top!!.requireView()).first { it.isShown }.setText(smsCode("79005550022"))
        idle(5000)
        assertTrue(texts().toString(), top is UnauthorizedDeliveryConfirmStep4Screen)
        click("При получении")
        click("Оформить заказ")
        assertTrue(top is OrderDetailScreen)
        val title = texts().first { it.startsWith("Заказ ") && it.endsWith(" · Собирается") }
        // The order shows the slot it is delivered in, the courier coming at its start, and that it is paid on receipt.
        assertTrue(shown(), scrollUntilShown(mainUI.shownList("d4"), slot, contains = true))
        assertTrue(shown(), scrollUntilShown(mainUI.shownList("d4"), slot.substring(2, 7)))
        assertTrue(shown(), scrollUntilShown(mainUI.shownList("d4"), "Оплата при получении"))
        val orderNumber = title.removePrefix("Заказ ").substringBefore(" ")
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(top is OrderListScreen)
        assertTrue(texts().toString(), texts().contains("Заказ № $orderNumber"))
    }

    /** A signed-in user's next delivery takes the address from the history of his orders (delivery.AddressHistory). */
    @Test
    fun nextDeliveryTakesTheAddressFromHistory() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        addressAndTimeSlot()
        click("При получении")
        click("Оформить заказ")
        assertTrue(top is OrderDetailScreen)
        runBlocking { App.rpc.addToCart(1001, 1) }
        launch("talvira://cart")
        click("Доставка")
        click("Оформить доставку")
        click("ул. Тверская, 12")
        click("Продолжить")
        assertTrue(texts().toString(), top is ADeliveryConfirmStep2Screen)
    }

    /** With the backend out of reach, placing the order asks to check the connection (p3), not about the cart. */
    @Test
    fun unreachableBackendAtCheckoutAsksToCheckTheConnection() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        addressAndTimeSlot()
        click("При получении")
        val port = backend.port()
        backend.stop()
        try {
            click("Оформить заказ")
            assertTrue(texts().toString(), "Проверьте подключение к интернету" in texts())
        } finally {
            backend.start(port)
        }
    }

    /** Back in step 1's address search closes the search and stays on the step. */
    @Test
    fun backClosesTheAddressSearch() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        openAddressSearch()
        assertTrue(mainUI.findViewById<View>(R.id.address_field)!!.isShown)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(texts().toString(), top is ADeliveryConfirmStep1Screen && !mainUI.findViewById<View>(R.id.address_field)!!.isShown)
    }

    /** Back from step 2 shows step 1 the address picked, not the words typed to find it. */
    @Test
    fun backFromStep2ShowsThePickedAddress() {
        deliveryOptions()
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        val shownAddress = mainUI.findViewById<EditText>(R.id.second_input)!!.text.toString()
        assertTrue(shownAddress, top is ADeliveryConfirmStep1Screen && "ул. Тверская, 12" in shownAddress)
    }

    /** The delivery date filter, its view made again (as when its fragment is detached and attached), lists the same dates. */
    @Test
    fun theDateFilterListsItsDatesWhenItsViewIsMadeAgain() {
        deliveryOptions()
        click("Фильтры")
        click("Дата доставки")
        val dates = texts()
        val screen = top as DateDeliveryFilterOptionScreen
        mainUI.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        mainUI.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        idle()
        assertTrue(shown(), dates.size > 2 && texts() == dates)
    }

    /** Step 1 refuses to go on without an address, saying so. */
    @Test
    fun emptyAddressIsRefused() {
        runBlocking { App.rpc.addToCart(1001, 2) }
        launch("talvira://cart")
        click("Доставка")
        click("Оформить доставку")
        click("Продолжить")
        assertTrue(top is ADeliveryConfirmStep1Screen)
        assertTrue(texts().toString(), texts().contains("Укажите адрес доставки"))
    }

    /** A region whose one chain doesn't deliver (Saint Petersburg) offers pickup only: its cart has no delivery page. */
    @Test
    fun aRegionWithoutACourierOffersPickupOnly() {
        launch("talvira://region")
        click("Санкт-Петербург")
        runBlocking { App.rpc.addToCart(1001, 1) }
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("talvira://cart")))
        idleUntil { "Выбрать аптеку" in texts() }
        assertTrue(texts().toString(), "Доставка" !in texts())
    }

    /** Step 3's agreement ends 'при оформлении заказа' (eb's %1$s, as 'при регистрации'), its two links only. */
    @Test
    fun theGuestsAgreementNamesPlacingTheOrder() {
        addressAndTimeSlot()
        val terms = top!!.requireView().findViewById<TextView>(R.id.delivery_terms_info)!!.text as android.text.Spanned
        assertTrue(terms.toString(), terms.endsWith("при оформлении заказа"))
        assertEquals(2, terms.getSpans(0, terms.length, android.text.style.ClickableSpan::class.java).size)
    }

    private fun webView(): WebView = top!!.requireView().findViewById(R.id.web_view)!!

    /** The user's tap on the payment page's pay ([action] success) or refuse (fail) link: the page answers with its return address, which the WebView goes to. */
    private fun leavePaymentPage(page: String, action: String) {
        val web = webView()
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, page)
        val link = URL("$page/$action").openConnection() as HttpURLConnection
        link.instanceFollowRedirects = false
        client.onPageStarted(web, URL(URL(page), link.getHeaderField("Location")).toString(), null)
        idle()
    }

    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, mainUI.window.decorView)

    private fun texts(): List<String> = roots().flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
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

    /** Taps the view that shows [text] (or its nearest clickable parent), in a dialog first. */
    private fun click(text: String) {
        var view: View? = roots().firstNotNullOfOrNull { find(it, text) } ?: error("\"$text\" is not shown: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }
}
