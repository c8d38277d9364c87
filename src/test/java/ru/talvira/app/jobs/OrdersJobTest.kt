package ru.talvira.app.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.order.OrderDetailByCodeScreen
import ru.talvira.app.screens.profile.OrderCancelReasonScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen
import ru.talvira.app.screens.profile.SharedOrderDetailScreen

/** The signed-in user's orders from the orders links: list, details, cancel with a reason, complete, repeat, delete, share. */
class OrdersJobTest : MainUITest() {

    /** Signs in as the backend's first user and reserves a product at a pharmacy through the app's client; the order's id. */
    private fun signedInWithOrder(pharmacyId: Long = 101L, productId: Long = 1001, count: Int = 2): Long = runBlocking {
        App.rpc.login("79001234567", "secret1")
        App.rpc.addToCart(productId, count)
        App.rpc.createOrder(pharmacyId, listOf(ApiCartRequestItem(productId, count)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId
    }

    @Test
    fun listDetailsAndCancelWithReason() {
        val orderId = signedInWithOrder()
        launch("talvira://o")
        assertTrue(top is OrderListScreen)
        click("Заказ № $orderId")
        assertTrue(top is OrderDetailScreen)
        assertTrue(shown(), findText(mainUI.window.decorView, "№ $orderId") != null)

        val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        // The pharmacy's phone (digits in the data) is shown formatted, in one of the blocks.
        assertTrue(shown(), scrollUntilShown(content, "(495) 555-11-01", contains = true))
        // So is the recipient's, from the profile's ten digits
        assertTrue(shown(), scrollUntilShown(content, "+7 (900) 123-45-67"))
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        idle(500)
        click("Отменить заказ")
        assertTrue(top is OrderCancelReasonScreen)
        click("Нашёл дешевле")
        click(mainUI.getString(R.string.cancel_order_confirm))
        assertEquals("cancelled", runBlocking { App.rpc.getOrder(orderId)!!.result!!.status.alias })
    }

    /** With active orders only (Home's active-orders block opens this list), the header's completed count reads 0, not blank. */
    @Test
    fun anActiveOnlyListCountsNoCompletedOrders() {
        val orderId = signedInWithOrder()
        launch("talvira://o")
        idleUntil { findText(mainUI.window.decorView, "Заказ № $orderId") != null }
        assertEquals(shown(), "0", mainUI.findViewById<android.widget.TextView>(R.id.Fb)!!.text.toString())
    }

    /** An active order at a network whose loyalty card the user saved shows that card on its page, to show at the till. */
    @Test
    fun theOrderPageShowsTheNetworksLoyaltyCard() {
        launch("talvira://account/orders/${signedInWithOrder()}")
        idleUntil { scrollUntilShown(top!!.requireView().findViewById(R.id.d4)!!, "2900000000018") }
        assertTrue(shown(), scrollUntilShown(top!!.requireView().findViewById(R.id.d4)!!, "2900000000018"))
    }

    /** An order at a pharmacy that takes only cash says so on its page. */
    @Test
    fun aCashOnlyPharmacysOrderSaysSo() {
        launch("talvira://account/orders/${signedInWithOrder(104L, 1002, 1)}")
        idleUntil { (top as? OrderDetailScreen)?.view?.findViewById<RecyclerView>(R.id.d4)?.let { scrollUntilShown(it, mainUI.getString(R.string.order_notice_cash_only)) } == true }
        assertTrue(shown(), scrollUntilShown(top!!.requireView().findViewById(R.id.d4)!!, mainUI.getString(R.string.order_notice_cash_only)))
    }

    /** A collecting order whose pharmacy changed a price asks on its page to accept the new one; accepted, the order costs it. */
    @Test
    fun aChangedPriceIsAcceptedOnTheOrderPage() {
        backend.data().addProperty("orderReadySeconds", 600)
        val offer = backend.data().getAsJsonArray("products").map { it.asJsonObject }.first { it["productId"].asLong == 1001L }
            .getAsJsonArray("offers").map { it.asJsonObject }.first { it["pharmacyId"].asLong == 101L }
        val orderId = signedInWithOrder()
        offer.addProperty("price", 60.0)
        try {
            launch("talvira://account/orders/$orderId")
            idleUntil { (top as? OrderDetailScreen)?.view?.findViewById<RecyclerView>(R.id.d4)?.let { scrollUntilShown(it, mainUI.getString(R.string.order_cart_price_changed)) } == true }
            assertTrue(shown(), scrollUntilShown(top!!.requireView().findViewById(R.id.d4)!!, mainUI.getString(R.string.order_cart_price_changed)))
            click(mainUI.getString(R.string.order_cart_price_changed))
            assertEquals(120f, runBlocking { App.rpc.getOrder(orderId)!!.result!!.amount }, 0f)
        } finally {
            offer.addProperty("price", 54.0)
            backend.data().addProperty("orderReadySeconds", 60)
        }
    }

    /** A reason typed under "Другое" cancels the order, and the order page, on top again, loads it anew and shows it cancelled. */
    @Test
    fun theOrderPageShowsTheCancelMadeOverIt() {
        val orderId = signedInWithOrder()
        launch("talvira://account/orders/$orderId")
        val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        idleUntil { scrollUntilShown(content, "Отменить заказ") }
        click("Отменить заказ")
        click(mainUI.getString(R.string.cancel_reason_other))
        inputs(top!!.requireView()).single { it.isShown }.setText("Уезжаю из города")
        click(mainUI.getString(R.string.cancel_order_confirm))
        assertTheOrderPageShowsCancelled()
    }

    /** A pull to refresh of the order page loads the order again: the spinner stops and the page shows, not its loader. */
    @Test
    fun aPullToRefreshLoadsTheOrderPageAgain() {
        launch("talvira://account/orders/${signedInWithOrder()}")
        idle()
        val binding = (top as OrderDetailScreen).binding
        // The first pull may come before the order counts are first loaded, which load the page again on their own.
        repeat(2) {
            binding.refreshLayout.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            idleUntil { !binding.refreshLayout.isRefreshing }
        }
        assertFalse(shown(), binding.refreshLayout.isRefreshing || binding.overlayContainer.isShown)
    }

    private fun assertTheOrderPageShowsCancelled() {
        idleUntil { findText(mainUI.window.decorView, "Отменён") != null }
        assertTrue(shown(), top is OrderDetailScreen && findText(mainUI.window.decorView, "Отменён") != null)
    }

    /**
     * A cancelled order's status block offers to repeat it, and asks first while the cart holds products; the order's
     * products join them up to the cart's limit per product (10).
     */
    @Test
    fun aCancelledOrderOffersToRepeatIt() {
        val orderId = signedInWithOrder()
        ShopRpc.call(backend, "orders.Cancel", JsonObject().apply { addProperty("orderId", orderId) })
        runBlocking { App.rpc.addToCart(1001, 9) }
        launch("talvira://account/orders/$orderId")
        click(mainUI.getString(R.string.order_action_repeat))
        assertTrue(shown(), "Повторить заказ?" in mainUI.shownTexts())
        confirm()
        assertEquals(listOf(1001L to 10), App.localData.userCart!!.cart.map { it.product.productId to it.count })
    }

    /** A ready order's reservation line: its label and the day the backend gives ("до ...") read once each "до". */
    @Test
    fun aReadyOrderGivesTheReservationsEndOnce() {
        backend.data().addProperty("orderReadySeconds", 0)
        val orderId = signedInWithOrder()
        launch("talvira://account/orders/$orderId")
        val shown = texts(mainUI.window.decorView)
        val label = shown.indexOf(mainUI.getString(R.string.order_info_reservation))
        assertTrue(shown.toString(), label >= 0 && shown[label + 1].startsWith("до ") && !shown[label].endsWith(" до"))
    }

    /** A collecting order's banners switch by themselves again once a screen opened over its page is closed. */
    @Test
    fun theOrderPagesBannersSwitchAgainAfterAScreenOverThePage() {
        backend.data().addProperty("orderReadySeconds", 60)
        val banners = backend.data().getAsJsonArray("banners")
        repeat(2) { i -> banners.add(banners[0].asJsonObject.deepCopy().apply { addProperty("bannerId", 90 + i); addProperty("type", "OrderDetailsBanner") }) }
        try {
            launch("talvira://account/orders/${signedInWithOrder()}")
            val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
            idleUntil { scrollUntilShown(content, "Отменить заказ") }
            click("Отменить заказ")
            mainUI.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(shown(), top is OrderDetailScreen)
            content.scrollToPosition(0)
            idle(500)
            // A switch rebinds the banners' row, which may then show in another pager view
            val page = { allViews(content).filterIsInstance<ViewPager2>().single { it.isShown }.currentItem }
            val first = page()
            idle(6000)
            assertNotEquals(first, page())
        } finally {
            banners.remove(banners.size() - 1)
            banners.remove(banners.size() - 1)
        }
    }

    /** An order cancelled elsewhere (the pharmacy, another device) shows cancelled on its open page once the app has the orders' new counters. */
    @Test
    fun anOpenOrderPageFollowsTheOrdersCounters() {
        val orderId = signedInWithOrder()
        launch("talvira://account/orders/$orderId")
        ShopRpc.call(backend, "orders.Cancel", JsonObject().apply { addProperty("orderId", orderId) })
        assertTheOrderPageShowsCancelled()
    }

    /** A new order's page offers its pharmacy as a favourite over the page; the heart adds it, and the hint is not shown again. */
    @Test
    fun favouritePharmacyHint() {
        val orderId = signedInWithOrder()
        launch("talvira://account/orders/$orderId")
        val hint = mainUI.findViewById<View>(R.id.onboardingContainer)!!
        // The hint comes once the page has the order (orders.Get), later on a busy machine
        idleUntil { hint.isShown }
        assertTrue(shown(), texts(hint).contains("Цены в избранных аптеках видны в каталоге и корзине"))
        shownView(hint, R.id.icon).performClick()
        idle()
        assertFalse(hint.isShown)
        assertTrue(App.preferences.onboardingFeaturesInOrderDetailsShown)
        assertTrue(ShopRpc.call(backend, "profile.FavoritePharmacies").toString().contains("\"id\":101"))
    }

    /** A link that opens another screen over the order page takes the page's hint away, so it takes no back press there. */
    @Test
    fun theFavouriteHintLeavesWithItsOrderPage() {
        val orderId = signedInWithOrder()
        // Not a favourite yet (favouritePharmacyHint may have made it one), so the page offers it.
        runBlocking { App.rpc.setFavoritePharmacyOptions(101L, null) }
        launch("talvira://account/orders/$orderId")
        val hint = mainUI.findViewById<View>(R.id.onboardingContainer)!!
        idleUntil { hint.isShown }
        assertTrue(shown(), hint.isShown)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://catalog")))
        idle()
        assertTrue(shown(), top is CatalogScreen && !hint.isShown)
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
        assertTrue(shared, shared.contains("/order/share?id="))
        // The link opens the shared order (orders.GetShared)
        launch("talvira://order/share?id=" + shared.substringAfter("/order/share?id=").take(36))
        assertTrue(shown(), top is SharedOrderDetailScreen && findText(mainUI.window.decorView, "№ $orderId") != null)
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
        idleUntil { scrollUntilShown(content, "Повторить заказ") }
        // The cart is empty after the order: it is repeated at once
        click("Повторить заказ")
        assertTrue(shown(), top is CartV2Screen)
        assertEquals(2, runBlocking { App.rpc.loadUserCart()!!.cart.single { it.product.productId == 1001L }.count })

        launch("talvira://account/orders/$orderId")
        mainUI.findViewById<View>(R.id.b2)!!.performClick()
        idle(500)
        chooseInMenu("Удалить")
        confirm()
        assertEquals(404, runBlocking { App.rpc.getOrder(orderId)!!.error!!.code })
    }

    /** The history sorted "Сначала дороже" lists the dearer order first, though it is the older one. */
    @Test
    fun historySortedByPriceListsTheDearerOrderFirst() {
        val (dear, cheap) = runBlocking {
            App.rpc.login("79007654321", "secret2")
            listOf(1003L, 1002L).map { App.rpc.createOrder(101L, listOf(ApiCartRequestItem(it, 1)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId }
        }
        listOf(dear, cheap).forEach { ShopRpc.call(backend, "orders.Cancel", JsonObject().apply { addProperty("orderId", it) }) }
        launch("talvira://o")
        // The sort row names the order the history is listed by
        click(mainUI.getString(R.string.sort_order_date))
        mainUI.tap(mainUI.getString(R.string.sort_price_descending))
        idle()
        val rows = texts(mainUI.window.decorView).filter { it.startsWith("Заказ № ") }
        assertEquals(shown(), listOf("Заказ № $dear", "Заказ № $cheap"), rows)
    }

    /** A delivery to pay online, cancelled before it was paid, asks for nothing on its page; one paid (ready) and cancelled gives the sum refunded. */
    @Test
    fun aCancelledOnlineOrderShowsOnlyWhatIsRefunded() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        val (unpaid, paid) = listOf(3600, 0).map { readySeconds ->
            backend.data().addProperty("orderReadySeconds", readySeconds)
            val order = JsonObject().apply {
                addProperty("pharmacyId", 901)
                add("cart", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("productId", 1001); addProperty("count", 1) }) })
                add("paymentInfo", JsonObject().apply { addProperty("paymentType", "online") })
                add("deliveryInfo", JsonObject().apply { addProperty("street", "ул. Тверская"); addProperty("number", "7") })
            }
            val orderId = ShopRpc.call(backend, "orders.Create", order).asJsonObject["orderId"].asLong
            ShopRpc.call(backend, "orders.Cancel", JsonObject().apply { addProperty("orderId", orderId) })
            orderId
        }
        backend.data().addProperty("orderReadySeconds", 60)
        val refund = App.instance.getString(R.string.order_info_total_due)
        launch("talvira://account/orders/$unpaid")
        assertTheOrderPageShowsCancelled()
        assertFalse(shown(), findText(mainUI.window.decorView, refund) != null)
        launch("talvira://account/orders/$paid")
        assertTheOrderPageShowsCancelled()
        // Nothing is left to pay for a cancelled order
        assertTrue(shown(), findText(mainUI.window.decorView, refund) != null && findText(mainUI.window.decorView, "К оплате") == null)
    }

    @Test
    fun anUnknownOrderCodeIsNotFound() {
        launch("talvira://account/orders?code=NO-SUCH-CODE")
        assertTrue(shown(), findText(mainUI.window.decorView, mainUI.getString(R.string.d9)) != null)
        assertFalse(shown(), top is OrderDetailByCodeScreen)
    }

    /** Taps the positive button of the confirmation on screen. */
    private fun confirm() = answerDialog()
}
