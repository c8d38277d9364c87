package ru.talvira.app.jobs

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import ru.talvira.app.App
import ru.talvira.app.MainUIState
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.api.ContextSetter
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.CartProductDetailScreen

/**
 * The Cart tab (CartV2Screen): add a product, change its count, remove it; the tab badge follows, and an
 * empty cart shows no proceed bar. A pharmacy chain's search (cart.SetContext) narrows the cart to the chain; a
 * product the chain lacks offers the search in all pharmacies, which resets the context and adds it. The cart's
 * menu shares it (cart.Share); "bought with it" lists the stand-in's recommendations (cart.Recommendations).
 */
class CartJobTest : MainUITest() {

    private val root get() = mainUI.window.decorView

    /** The shown page's list of the cart (the pager's own list runs across). */
    private fun cartList(): RecyclerView = allViews(root.findViewById<View>(R.id.cart_pager)!!).filterIsInstance<RecyclerView>()
        .first { it.isShown && (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
    private fun cart() = App.data.userCart?.cart?.map { it.product.productId to it.count }

    @Test
    fun addChangeCountAndRemove() {
        launch("talvira://cart")
        assertTrue(top is CartV2Screen)
        assertFalse(proceedBar().isShown)
        // An empty cart offers the products of the day; "to cart" on the first one (cart.AddBulk)
        tapText(root, "В корзину")
        idle()
        val productId = cart()!!.single().first
        assertEquals(listOf(productId to 1), cart())
        assertTrue(texts(root).contains("Корзина (1)"))
        assertTrue(proceedBar().isShown)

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
        assertFalse(proceedBar().isShown)
    }

    /** A '+' past the product's limit is refused (cart.AddBulk's 405): the proceed bar comes back from its loading state. */
    @Test
    fun aRefusedAddLeavesTheProceedBarUsable() {
        runBlocking { App.rpc.addToCart(1007, 10) }
        launch("talvira://cart")
        idleUntil { runCatching { shownView(root, R.id.cart_product_plus) }.isSuccess }
        shownView(root, R.id.cart_product_plus).performClick()
        idleUntil { "Не удалось добавить товар в корзину" in texts(root) }
        assertEquals(listOf(1007L to 10), cart())
        assertTrue(shown(), texts(proceedBar()).any { it.startsWith("от ") })
        assertTrue(allViews(proceedBar()).none { it.isShown && !it.isEnabled })
    }

    /** Back online, a guest's open cart shows the cart the app loads again, here changed meanwhile on the backend. */
    @Test
    fun aGuestsOpenCartShowsTheCartLoadedBackOnline() {
        launch("talvira://cart")
        tapText(root, "В корзину")
        idle()
        val item = JsonObject().apply { addProperty("productId", 1001); addProperty("count", 1) }
        ShopRpc.call(backend, "cart.AddBulk", JsonObject().apply {
            addProperty("cartId", App.localData.cartId); add("products", JsonArray().apply { add(item) })
        })
        val connectivity = shadowOf(App.instance.getSystemService(ConnectivityManager::class.java))
        val network = App.instance.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        for (info in listOf(null, network)) {
            connectivity.setActiveNetworkInfo(info)
            App.instance.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            idle()
        }
        idleUntil { "Выбрано 2 товара" in texts(root) }
        assertTrue(shown(), "Выбрано 2 товара" in texts(root))
    }

    /** A product of the cart opens as the Cart tab's copy, the bottom menu still marking the cart (it marked Главная). */
    @Test
    fun aCartsProductOpensInTheCartTab() {
        runBlocking { App.rpc.addToCart(1002, 1) }
        launch("talvira://cart")
        idleUntil { top is CartV2Screen && "Цитрамед" in texts(root) }
        tapText(root, "Цитрамед")
        idleUntil { top is AProductDetailsScreen }
        assertTrue(shown(), top is CartProductDetailScreen)
        assertEquals(BotMenuItem.Cart, (mainUI.viewModel.uiStateObserver.value as MainUIState.Online).menuItem)
    }

    @Test
    fun chainSearchAndSearchInAllPharmacies() {
        keepThermometerOnlyInOtherChain()
        launch("talvira://our-partners/kedrovaya-1")
        signIn()
        runBlocking { App.rpc.addToCart(1001, 1) }
        (top as PartnerDetailsScreen).binding.cartButton.performClick()
        idleUntil { top is CatalogScreen }
        // Back at the partner's page, its cart button opens the chain's cart.
        launch("talvira://our-partners/kedrovaya-1")
        (top as PartnerDetailsScreen).binding.openCartButton.performClick()
        idle()
        // In the chain's pharmacies: pickup only, one price.
        assertTrue(top is CartV2Screen)
        assertTrue(shown(), texts(root).containsAll(listOf("Талвидол", "Выбран 1 товар")) && "Доставка" !in texts(root))
        assertEquals(1L, cartContext()["partnerId"].asLong)

        launch("talvira://product/termometr-1008")
        // The chain lacks it: the page says so, and its button offers no price.
        assertTrue(shown(), "Недоступно у Аптека Кедровая" in texts(root))
        click("В корзину")
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(texts(sheet.window!!.decorView).contains("Недоступно у Аптека Кедровая"))
        var button: View? = findText(sheet.window!!.decorView, "Искать во всех аптеках")
        while (!button!!.isClickable) button = button.parent as View
        button.performClick()
        idle()
        assertTrue(cartContext()["partnerId"]?.isJsonNull != false)
        assertEquals(listOf(1001L to 1, 1008L to 1), cart())
        // The added product counts on the Cart tab at once.
        assertTrue(shown(), "Корзина (2)" in texts(root))
        launch("talvira://cart")
        assertTrue(shown(), texts(root).containsAll(listOf("Самовывоз", "Доставка", "Выбрано 2 товара")))
        assertTrue(shown(), scrollUntilShown(cartList(), "Термометр цифровой ТЦ-1"))
    }

    /** A product the chain lacks is set apart in its search; the chain's pharmacies are counted for the rest; its search in all pharmacies takes it in. */
    @Test
    fun chainLacksAProduct() {
        keepThermometerOnlyInOtherChain()
        runBlocking { App.rpc.addToCart(1001, 1); App.rpc.addToCart(1008, 1); App.rpc.setCartContext(ContextSetter.PartnerSearch(1)) }
        launch("talvira://cart")
        assertTrue(shown(), texts(root).containsAll(listOf("Талвидол", "Выбран 1 товар")))
        assertFalse(shown(), mainUI.getString(R.string.cart_pickup_no_pharmacies) in texts(root))
        // The product set apart says why: the chain lacks it
        assertTrue(shown(), scrollUntilShown(cartList(), "Нет в аптеках сети Аптека Кедровая"))
        // Its other variants search in all pharmacies (cart.SetContext): the cart shows it among the selected ones.
        shownView(root, R.id.cart_product_other_variants).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cart_unavailable_change_city)!!.performClick()
        idle()
        assertTrue(shown(), "Выбрано 2 товара" in texts(root))
    }

    /** On a list card (products.Get, priced in the cart's context) a product in the cart that the chain lacks is disabled; its button offers the search in all pharmacies. */
    @Test
    fun listCardOfAProductTheChainLacks() {
        keepThermometerOnlyInOtherChain()
        runBlocking { App.rpc.addToCart(1008, 1); App.rpc.setCartContext(ContextSetter.PartnerSearch(1)) }
        launch("talvira://list/winter")
        idleUntil { allViews(root).any { it.isShown && it.id == R.id.in_cart_button } }
        shownView(root, R.id.in_cart_button).performClick()
        idle()
        assertTrue(shown(), "Искать во всех аптеках" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun shareAndRecommendations() {
        runBlocking { App.rpc.addToCart(1001, 1) }
        launch("talvira://cart")
        val recommended = ShopRpc.call(backend, "cart.Recommendations", JsonObject().apply { addProperty("cartId", App.localData.cartId) })
            .asJsonArray.map { it.asJsonObject["title"].asString }
        assertTrue(shown(), scrollUntilShown(cartList(), mainUI.getString(R.string.buy_with_this)))
        assertTrue(shown(), texts(root).any { it in recommended })

        chooseInCartMenu(R.string.cart_menu_share)
        val chooser = shadowOf(mainUI).nextStartedActivity
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("/cart/share?id="))
        // The link fills an emptied cart with the shared one (cart.setShared)
        val link = "talvira://cart/share?id=" + text.substringAfter("/cart/share?id=").takeWhile { !it.isWhitespace() }
        runBlocking { App.rpc.clearCart() }
        launch(link)
        assertEquals(listOf(1001L to 1), cart())
        // Over a cart that holds products it asks first
        runBlocking { App.rpc.addToCart(1003, 2) }
        launch(link)
        assertTrue(shown(), mainUI.getString(R.string.cart_fill_confirmation) in mainUI.shownTexts())
        answerDialog()
        assertEquals(listOf(1001L to 1), cart())
    }

    /** Selecting products (cart.SetContext) and clearing the cart (cart.RemoveBulk) show in the cart at once. */
    @Test
    fun uncheckAndClearShowInTheCart() {
        runBlocking { App.rpc.addToCart(1001, 1); App.rpc.addToCart(1003, 2) }
        launch("talvira://cart")
        assertTrue(shown(), "Выбрано 3 товара" in texts(root))
        shownView(root, R.id.cart_product_check).performClick()
        idle()
        assertTrue(shown(), "Выбрано 2 товара" in texts(root))
        chooseInCartMenu(R.string.cart_menu_clear)
        answerDialog()
        assertTrue(shown(), texts(root).containsAll(listOf("В корзине пока пусто", "Корзина")))
    }

    /** Taps the cart menu's item [title]; the menu's items share one id, so the item itself is tapped. */
    private fun chooseInCartMenu(title: Int) {
        clickId(R.id.cart_details_button, 500)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == mainUI.getString(title) }
        (item as com.android.internal.view.menu.MenuItemImpl).invoke()
        idle()
    }

    private fun keepThermometerOnlyInOtherChain() {
        val thermometer = backend.data().getAsJsonArray("products").map { it.asJsonObject }.first { it["productId"].asLong == 1008L }
        thermometer.getAsJsonArray("offers").removeAll { it.asJsonObject["pharmacyId"].asLong == 102L }
    }

    private fun proceedBar(): View = root.findViewById<View>(R.id.proceed_cart)!!

    private fun cartContext(): JsonObject =
        ShopRpc.call(backend, "cart.Get", JsonObject().apply { addProperty("cartId", App.localData.cartId) }).asJsonObject.getAsJsonObject("cartContext")
}
