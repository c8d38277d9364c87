package ru.talvira.app.jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.widget.EditText
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.menu.BlockReasonScreen
import ru.talvira.app.screens.pharmacies.MapV2Screen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.utils.map_navigation.ExternalMapType
import unnamed.SelectedPharm

/**
 * From the cart to the map (MapV2Screen), a pharmacy picked by its pin, reserved -> PickupConfirmScreen with a
 * promo code -> the order, and from it the route to the pharmacy in a map app.
 */
class PickupJobTest : MainUITest() {

    private val root get() = mainUI.window.decorView

    @Test
    fun pickPharmacyOnMapAndReserve() {
        // Two packs, so that the order reaches the promo code's minimum sum
        val map = openMapFromCart(1007L to 2)
        // map.Cluster loaded the cart's pharmacies; a tap on one's pin
        val pharmacyId = tapFirstPin(map)
        val pharmacy = backend.data().getAsJsonArray("pharmacies").map { it.asJsonObject }.first { it["id"].asLong == pharmacyId }
        // The pharmacy sheet: its name, its price for the cart (two packs at its price) and "reserve"
        val packPrice = backend.data().getAsJsonArray("products").map { it.asJsonObject }.first { it["productId"].asLong == 1007L }
            .getAsJsonArray("offers").map { it.asJsonObject }.first { it["pharmacyId"].asLong == pharmacyId }["price"].asDouble
        assertTrue(texts(root).contains(pharmacy["title"].asString))
        assertTrue(shown(), texts(root).any { it.filter(Char::isDigit) == (2 * packPrice).toInt().toString() })
        clickId(R.id.map_offer_reserve, 5000)
        // orders.Calculate for that pharmacy
        val confirm = top as PickupConfirmScreen
        val shown = texts(root)
        assertTrue(shown.toString(), shown.any { it.contains(pharmacy["address"].asString) })
        // The card names the pharmacy once (its titles hold the word 'Аптека')
        assertTrue(shown.toString(), "Самовывоз: ${pharmacy["title"].asString}" in shown)
        assertTrue(shown.contains("2 товара"))

        // The promo code: orders.CalculateDiscount takes its 10 % off, and the sum to pay is the order's
        confirm.binding.promoLayout.performClick()
        idle()
        inputs(ShadowDialog.getLatestDialog().window!!.decorView)[0].setText("WELCOME10")
        answerDialog()
        assertTrue(confirm.binding.discountText.isShown)
        val total = confirm.binding.totalText.text.toString()
        assertTrue(total != confirm.binding.priceText.text.toString())

        // A guest gives a name, phone and email, confirms the phone by the code (auth.*), and the order is made (orders.Create)
        // The e-mail is asked for as required (an empty one is refused), not as optional
        assertTrue("Электронная почта" in texts(confirm.binding.registrationBlock.root))
        reserveAsGuest(confirm, "9005550011")
        idle(5000)
        assertTrue(shown(), top is OrderDetailScreen)
        assertTrue(texts(root).contains("Заказ оформлен"))
        assertTrue(shown(), texts(root).contains(total))

        // The pharmacy block's route button offers the installed map apps; the one chosen gets the pharmacy's point
        val maps = ComponentName("ru.yandex.yandexmaps", "ru.yandex.yandexmaps.MapActivity")
        shadowOf(App.instance.packageManager).apply {
            installPackage(PackageInfo().also {
                it.packageName = maps.packageName
                it.applicationInfo = ApplicationInfo().also { app ->
                    app.packageName = maps.packageName
                    app.nonLocalizedLabel = "Карты"
                }
            })
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_MAIN).also { it.addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        var block = findText(root, "Аптека «${pharmacy["title"].asString}»")!!
        while (block.findViewById<View>(R.id.second_frame_layout) == null) block = block.parent as View
        block.findViewById<View>(R.id.second_frame_layout)!!.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        while (shadowOf(App.instance).nextStartedActivity != null) Unit
        tapText(sheet, "Карты")
        idle()
        val started = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(maps.packageName, started.`package`)
        assertEquals("yandexmaps://maps.yandex.ru/?rtext=~%f,%f&rtt=pd"
            .format(Locale.ROOT, pharmacy["latitude"].asDouble, pharmacy["longitude"].asDouble), started.dataString)
    }

    /** On Android 11+ the app sees only the apps its manifest names in <queries> (Robolectric shows it all): the route's
     * map apps (ExternalMapType) and the browsers a link opens in (openUriSafely). */
    @Test
    fun theMapAppsAndBrowsersTheAppLooksForAreQueried() {
        val manifest = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(java.io.File("src/main/AndroidManifest.xml"))
        val queries = manifest.getElementsByTagName("queries").item(0) as org.w3c.dom.Element
        fun named(tag: String, attr: String) =
            queries.getElementsByTagName(tag).let { l -> (0 until l.length).map { (l.item(it) as org.w3c.dom.Element).getAttribute("android:$attr") } }
        assertTrue(named("package", "name").containsAll(ExternalMapType.entries.map { it.packageName }))
        assertTrue("http" in named("data", "scheme"))
    }

    /** A signed-in user reserves at once (orders.Create): the Cart tab's count goes with the products ordered. */
    @Test
    fun signedInReservationClearsTheCartCount() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        val ordersTracked = backend.events().count { it["method"].asString == "analytics.Order" }
        tapFirstPin(openMapFromCart(1007L to 2))
        clickId(R.id.map_offer_reserve, 5000)
        // The outside sign-ins are for guests
        assertFalse(shown(), "Войти с T-ID" in texts(root))
        (top as PickupConfirmScreen).binding.submitText.performClick()
        idle()
        assertTrue(shown(), top is OrderDetailScreen)
        assertTrue(shown(), texts(root).contains("Корзина"))
        // The order's analytics went to the backend
        assertEquals(ordersTracked + 1, backend.events().count { it["method"].asString == "analytics.Order" })
    }

    /**
     * A signed-in user's confirmation shows the user's phone as delivery's step 3 does (WidgetUtilsKt.bindUserInfo);
     * bonuses asked beyond what the order takes (30 % of its sum) are written off as orders.CalculateDiscount counts them.
     */
    @Test
    fun bonusesWrittenOffAreTheDiscountShown() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        tapFirstPin(openMapFromCart(1007L to 1))
        clickId(R.id.map_offer_reserve, 5000)
        val confirm = top as PickupConfirmScreen
        idleUntil { confirm.binding.priceText.text.isNotEmpty() }
        assertTrue(shown(), "+7 (900) 123-45-67" in texts(root))
        confirm.binding.deliveryLayout.performClick()
        idle()
        inputs(ShadowDialog.getLatestDialog().window!!.decorView)[0].setText("300")
        answerDialog()
        idleUntil { confirm.binding.discountText.isShown }
        val written = confirm.binding.deliveryValue.text.toString()
        assertEquals(confirm.binding.discountText.text.filter(Char::isDigit).toString(), written)
        // The order takes as many off the balance, and the write-off joins the bonus history
        val entries = runBlocking { App.rpc.discountCounters() }!!.transactionsCount
        confirm.binding.submitText.performClick()
        idle()
        assertTrue(shown(), top is OrderDetailScreen)
        val counters = runBlocking { App.rpc.discountCounters() }!!
        assertEquals(300 - written.toInt(), counters.balance)
        assertEquals(entries + 1, counters.transactionsCount)
    }

    /** A promo code on an order below its minimum sum takes nothing off, and the promo row says why (the discount's hint). */
    @Test
    fun aPromoCodeBelowItsMinimumSumShowsTheHint() {
        val confirm = reserveWithPromoCode(1)
        assertFalse(confirm.binding.discountText.isShown)
        assertEquals("Сумма заказа меньше минимальной", confirm.binding.promoValue.text.toString())
    }

    /** A promo code a guest took before signing in through an outside service still takes its discount once the confirmation loads again, and after no bonuses are asked for. */
    @Test
    fun aPromoCodeTakenBeforeASignInKeepsItsDiscount() {
        val confirm = reserveWithPromoCode(2)
        val total = confirm.binding.totalText.text.toString()
        // The auth block's sign-in succeeded: it loads the confirmation again
        signIn()
        confirm.reloadContent()
        idle()
        assertEquals(total, confirm.binding.totalText.text.toString())
        // Asking for no bonuses then leaves the promo code's discount in place
        confirm.binding.deliveryLayout.performClick()
        idle()
        inputs(ShadowDialog.getLatestDialog().window!!.decorView)[0].setText("0")
        answerDialog()
        idle()
        assertEquals(total, confirm.binding.totalText.text.toString())
    }

    /** A guest's data kept from the checkout (paymentUserInfo) fills the confirmation's form. */
    @Test
    fun aGuestsKeptDataFillsTheForm() {
        App.localData.paymentUserInfo = User("Ivan", "ivan@example.com", "9005550011")
        tapFirstPin(openMapFromCart(1007L to 1))
        clickId(R.id.map_offer_reserve, 5000)
        val fields = inputs((top as PickupConfirmScreen).binding.registrationBlock.root)
        assertEquals("Ivan", fields[0].text.toString())
        assertEquals("ivan@example.com", fields[2].text.toString())
    }

    /** A guest's confirmation offers the outside sign-ins: its T-ID button starts T-ID's sign-in. */
    @Test
    fun guestStartsTidSignInFromTheConfirmation() {
        tapFirstPin(openMapFromCart(1007L to 1))
        clickId(R.id.map_offer_reserve, 5000)
        click("Войти с T-ID")
        assertEquals("ru.evmebex.core.tid.ui.webView.TidWebViewAuthActivity", shadowOf(mainUI).nextStartedActivity?.component?.className)
    }

    /** A signed-in user whose orders are blocked till a date is shown the block (orders.Create's 811); its button opens the reason. */
    @Test
    fun aBlockedUsersReservationShowsTheBlock() {
        val user = backend.data().getAsJsonArray("users")[0].asJsonObject
        user.addProperty("isBlockedOrders", true)
        user.addProperty("blockedOrdersEndsAt", "10.01.2027")
        try {
            runBlocking { App.rpc.login("79001234567", "secret1") }
            tapFirstPin(openMapFromCart(1007L to 1))
            clickId(R.id.map_offer_reserve, 5000)
            val from = backend.events().size
            (top as PickupConfirmScreen).binding.submitText.performClick()
            idle()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(texts(sheet).toString(), texts(sheet).containsAll(listOf("Аккаунт заблокирован", "Ваш аккаунт заблокирован до 10.01.2027")))
            // The block opens over the confirmation without its view sent again
            assertEquals(emptyList<String?>(), screenViews(from))
            tapText(sheet, "Подробнее")
            // The reason loaded (profile.BlockReason) shows in place of the error
            val reasonShown = { (top as? BlockReasonScreen)?.binding?.webView?.isShown == true }
            idleUntil(reasonShown)
            assertTrue(shown(), reasonShown())
        } finally {
            user.remove("isBlockedOrders")
            user.remove("blockedOrdersEndsAt")
        }
    }

    /**
     * The product sold out at the pharmacy before the reservation: orders.Create's refusal (801) is shown on the
     * confirmation, and its button can be tapped again.
     */
    @Test
    fun aProductSoldOutMeanwhileIsRefusedOnTheConfirmation() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        whileSoldOutAtTheFirstPin {
            val confirm = top as PickupConfirmScreen
            confirm.binding.submitText.performClick()
            idleUntil { "Товара нет в этой аптеке" in texts(root) }
            assertTrue(shown(), "Товара нет в этой аптеке" in texts(root))
            assertTrue(confirm.binding.submitText.isEnabled)
        }
    }

    /** A guest's reservation refused after the phone code (the product sold out meanwhile) says why on the confirmation. */
    @Test
    fun aGuestsProductSoldOutMeanwhileIsSaidAfterTheCode() = whileSoldOutAtTheFirstPin {
        reserveAsGuest(top as PickupConfirmScreen, "9005550012")
        idleUntil { "Товара нет в этой аптеке" in texts(root) }
        assertTrue(shown(), top is PickupConfirmScreen && "Товара нет в этой аптеке" in texts(root))
    }

    /** A guest's details with [phone] (ten digits) and an e-mail of its own (the backend takes an e-mail once) on [confirm], its reservation tapped and the code sent to the phone typed. */
    private fun reserveAsGuest(confirm: PickupConfirmScreen, phone: String) {
        val fields = inputs(confirm.binding.registrationBlock.root)
        fields[0].setText("Ivan")
        fields[1].setText(phone)
        fields[2].setText("ivan.$phone@example.com")
        confirm.binding.submitText.performClick()
        idle(5000)
        inputs(root).first { it.isShown }.setText(smsCode("7$phone"))
    }

    /** A cart of one Аллертин reserved at the first pin, and [block] run while that pharmacy has none of it left. */
    private fun whileSoldOutAtTheFirstPin(block: () -> Unit) {
        val pharmacyId = tapFirstPin(openMapFromCart(1005L to 1))
        clickId(R.id.map_offer_reserve, 5000)
        val offer = backend.data().getAsJsonArray("products").map { it.asJsonObject }.first { it["productId"].asLong == 1005L }
            .getAsJsonArray("offers").map { it.asJsonObject }.first { it["pharmacyId"].asLong == pharmacyId }
        val count = offer["count"].asInt
        offer.addProperty("count", 0)
        try {
            block()
        } finally {
            offer.addProperty("count", count)
        }
    }

    /** No pharmacy holds both products: every pin and offer is partial, and the reservation is for what the pharmacy has. */
    @Test
    fun cartNoPharmacyCanFill() {
        val map = openMapFromCart(1008L to 1, 1005L to 1)
        assertTrue(map.getMapViewModel().clusterData!!.pharmacyPins.values.all { it.pinData.isPartial })
        tapFirstPin(map)
        assertTrue(shown(), texts(root).contains("1 из 2 товаров в наличии"))
        clickId(R.id.map_offer_reserve, 5000)
        assertTrue(shown(), top is PickupConfirmScreen)
        assertTrue(shown(), texts(root).contains("1 товар"))
    }

    /** The networks chip opens the sheet of the networks on the map; the one picked filters the pharmacies by it. */
    @Test
    fun filterByPharmacyNetwork() {
        val map = openMapFromCart(1007L to 1)
        // Zoomed out so that both networks' pharmacies are in view
        click("−")
        idle(5000)
        click("−")
        idle(5000)
        click("Сети аптек")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Сети аптек", "Аптека Кедровая", "Фарма Север", "Все сети", "Закрыть"), texts(sheet))
        tapText(sheet, "Фарма Север")
        idle(5000)
        assertEquals(2L, map.getMapViewModel().filter.partnerId)
        val partnerOf = backend.data().getAsJsonArray("pharmacies").map { it.asJsonObject }.associate { it["id"].asLong to it["partnerId"].asLong }
        assertTrue(map.getMapViewModel().clusterData!!.pharmacyPins.values.all { partnerOf[it.pharmacyId] == 2L })
        assertTrue(shown(), texts(root).contains("Фарма Север"))
    }

    /** "Списком": the pharmacies on the map as a list, with their prices for the cart; the one tapped opens on the map. */
    @Test
    fun pharmacyList() {
        openMapFromCart(1007L to 1)
        click("Списком")
        idle(5000)
        val list = ShadowDialog.getLatestDialog().window!!.decorView
        val rows = texts(list)
        assertEquals(listOf("2 аптеки", "Аптека Кедровая на Тверской", "Аптека Кедровая на Арбате"), listOf(rows[0], rows[1], rows[3]))
        assertTrue(rows.toString(), rows[4].startsWith("299") && rows[4].endsWith("Москва, ул. Арбат, 30"))
        tapText(list, "Аптека Кедровая на Арбате")
        idle(5000)
        assertTrue(shown(), texts(root).contains("Аптека Кедровая на Арбате"))
        assertTrue(shown(), shownView(root, R.id.map_offer_reserve).isShown)
    }

    /**
     * The filter chips switched on are told to the backend's statistics: a delivery filter ('Открыто сейчас',
     * AnalyticsTracker.trackDeliveryFilter) and the discount one ('Со скидкой', trackReferral).
     */
    @Test
    fun aFilterChipIsTracked() {
        openMapFromCart(1007L to 1)
        val applied = { offer: String -> backend.events().any { it["method"].asString == "analytics.TrackAnalyticsEvent" &&
            it["params"].asJsonObject["event"].asJsonObject.let { e -> e["eventLabel"]?.asString == "applyFilter" && e["param1"]?.asString?.startsWith(offer) == true } } }
        click("Открыто сейчас")
        idleUntil { applied("workingNow") }
        assertTrue(applied("workingNow"))
        click("Со скидкой")
        idleUntil { applied("referral") }
        assertTrue(applied("referral"))
    }

    /** The map's hint: its pages, one after another, over the map; the last one's button closes it. */
    @Test
    fun mapHint() {
        openMapFromCart(1007L to 1)
        click("Подсказка")
        assertTrue(shown(), texts(root).contains("Отберите аптеки по цене заказа"))
        click("Далее")
        click("Далее")
        assertTrue(shown(), texts(root).contains("Аптеки на карте можно посмотреть списком"))
        click("Понятно")
        assertTrue(shown(), "Аптеки на карте можно посмотреть списком" !in texts(root))
    }

    /** The picked pharmacy's heart makes it a favourite, and the sheet shows it as one, so the next tap takes it back. */
    @Test
    fun favouriteFromThePharmacySheet() {
        runBlocking { App.rpc.login("79001234567", "secret1") }
        val map = openMapFromCart(1007L to 1)
        val pharmacyId = tapFirstPin(map)
        val heart = { shownView(root, R.id.favorite) }
        heart().performClick()
        idleUntil { heart().isActivated }
        assertTrue(ShopRpc.call(backend, "profile.FavoritePharmacies").toString().contains("\"id\":$pharmacyId"))
        // The last favourite is taken back once confirmed
        heart().performClick()
        idle()
        answerDialog()
        idleUntil { !heart().isActivated }
        assertFalse(ShopRpc.call(backend, "profile.FavoritePharmacies").toString().contains("\"id\":$pharmacyId"))
    }

    /** A tap on the map off the pins drops the pharmacy picked: its pin is marked no more. */
    @Test
    fun tapOffPinsDropsSelection() {
        val map = openMapFromCart(1007L to 1)
        val selected = { map.getMapViewModel().mapItemsFlow.value!!.filterIsInstance<SelectedPharm>().filter { it.selected }.map { it.pharmacyId } }
        assertEquals(listOf(tapFirstPin(map)), selected())
        val origin = IntArray(2).also { map.binding.mapView.getLocationInWindow(it) }
        tapAt(origin[0] + map.binding.mapView.width / 2f, origin[1] + 5f)
        // The pins are drawn again off the main thread
        idleUntil { selected().isEmpty() }
        assertEquals(emptyList<Long>(), selected())
    }

    @Test
    fun anAddressTypedOnTheMapIsSuggestedAndPicked() {
        // catalogue.SuggestAddresses a second after typing stops, in the list under the search field
        val map = openMapFromCart(1007L to 1)
        map.binding.searchInput.setText("Арбат")
        idleUntil { "ул. Арбат, 30" in texts(map.binding.pharmacyPreview) }
        assertTrue(shown(), "ул. Арбат, 30" in texts(map.binding.pharmacyPreview))
        // The picked address fills the field, and is not searched again
        tapText(map.binding.pharmacyPreview, "ул. Арбат, 30")
        idle(2000)
        assertEquals("Москва, ул. Арбат, 30", map.binding.searchInput.text.toString())
        assertFalse(map.binding.pharmacyPreview.isShown)
    }

    /** The keyboard's Search key on the map's address field ends the typing (keyboard hidden), no new line typed. */
    @Test
    fun theSearchKeyOnTheMapEndsTheAddressTyping() {
        val input = openMapFromCart(1007L to 1).binding.searchInput
        val keyboard = mainUI.getSystemService(InputMethodManager::class.java)!!
        input.requestFocus()
        keyboard.showSoftInput(input, 0)
        input.setText("Арбат")
        pressActionKey(input)
        assertEquals("Арбат", input.text.toString())
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    /** The Cart tab tapped on the map (marked under it) shows the cart, and back from it leaves the tab, not back to the map. */
    @Test
    fun theCartTabOnTheMapStartsTheTabAgain() {
        openMapFromCart(1007L to 1)
        mainUI.findViewById<View>(R.id.bottomMenu)!!.findViewById<View>(R.id.cartButton)!!.performClick()
        idle()
        assertTrue(shown(), top is CartV2Screen)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(), top is HomeScreen)
    }

    /** [packs] of Витавир С reserved at the first pin, with the promo code WELCOME10 taken on the confirmation. */
    private fun reserveWithPromoCode(packs: Int): PickupConfirmScreen {
        tapFirstPin(openMapFromCart(1007L to packs))
        clickId(R.id.map_offer_reserve, 5000)
        val confirm = top as PickupConfirmScreen
        confirm.binding.promoLayout.performClick()
        idle()
        inputs(ShadowDialog.getLatestDialog().window!!.decorView)[0].setText("WELCOME10")
        answerDialog()
        return confirm
    }

    /** The cart with [items] (product id to count), and from it the map: "Выбрать аптеку". */
    private fun openMapFromCart(vararg items: Pair<Long, Int>): MapV2Screen {
        runBlocking { for ((product, count) in items) App.rpc.addToCart(product, count) }
        launch("talvira://cart")
        click("Выбрать аптеку")
        idle(5000)
        return top as MapV2Screen
    }

    /** Taps the first pharmacy pin the map view draws, as a finger would; the pharmacy's id. */
    private fun tapFirstPin(map: MapV2Screen): Long {
        val pins = map.getMapViewModel().clusterData!!.pharmacyPins
        val mapView = map.binding.mapView
        val (pin, at) = mapView.icons().first { it.first.userData in pins.keys }
        val origin = IntArray(2).also { mapView.getLocationInWindow(it) }
        tapAt(origin[0] + at.centerX(), origin[1] + at.centerY())
        return pins[pin.userData]!!.pharmacyId
    }

    /** A finger's tap at ([x], [y]) of the window. */
    private fun tapAt(x: Float, y: Float) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idle()
    }

}
