package ru.talvira.app.jobs

import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.App
import androidx.appcompat.widget.SwitchCompat
import android.content.Intent
import android.widget.TextView
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.MainUITest
import unnamed.Instruction
import ru.talvira.app.R
import ru.talvira.app.screens.account.ActionAuthorizationScreen
import ru.talvira.app.screens.account.SubscribeProductActionAuthorizationScreen
import ru.talvira.app.screens.catalog.ProductImageViewerScreen
import ru.talvira.app.screens.catalog.ReportInvalidProductDescriptionScreen
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.AProductInstructionScreen
import ru.talvira.app.ui.bottomsheet.SubscribeProductNotificationDialog

/**
 * A product link opens the product's details; its cart button adds it to the backend's cart; its report
 * button sends a correction of the description; an unavailable product's switch subscribes to its arrival
 * and its "all analogs" link lists them; the producer line lists the producer's products; share sends the
 * product's site link; the instruction row opens the whole instruction.
 */
class ProductJobTest : MainUITest() {

    @Test
    fun productLinkShowsProductAndAddsToCart() {
        launch("talvira://product/talvidol-1001")
        val screen = top as AProductDetailsScreen
        assertTrue(texts(screen.requireView()).contains("Талвидол"))
        // One price on the button, the lowest of the region's pharmacies.
        assertTrue(screen.binding.cartButton.text.toString(), screen.binding.cartButton.text.startsWith("В корзину за 49,90"))

        screen.binding.cartButton.performClick()
        idle()
        val params = JsonObject().apply { addProperty("cartId", App.localData.cartId) }
        val cart = ShopRpc.call(backend, "cart.Get", params).asJsonObject
        assertEquals(1001L, cart.getAsJsonArray("cart")[0].asJsonObject["product"].asJsonObject["productId"].asLong)
        assertTrue(screen.binding.cartButton.text.toString(), screen.binding.cartButton.text.contains("1"))
    }

    /** A prescription product's page says so in its availability block; a product sold without one doesn't. */
    @Test
    fun aPrescriptionProductsPageSaysItIsByPrescription() {
        launch("talvira://product/kardiotal-1006")
        idleUntil { findText(mainUI.window.decorView, "В корзину за", contains = true) != null }
        assertTrue(shown(), findText(mainUI.window.decorView, "По рецепту") != null)
        launch("talvira://product/talvidol-1001")
        idleUntil { findText(mainUI.window.decorView, "В корзину за", contains = true) != null }
        assertTrue(shown(), findText(mainUI.window.decorView, "По рецепту") == null)
    }

    /** In a chain's context a product of the cart that the chain lacks still says it is in the cart (a tap opens the cart). */
    @Test
    fun aCartsProductTheChainLacksSaysItIsInTheCart() {
        backend.data().getAsJsonArray("products").map { it.asJsonObject }.first { it["productId"].asLong == 1008L }
            .getAsJsonArray("offers").removeAll { it.asJsonObject["pharmacyId"].asLong == 102L }
        runBlocking { App.rpc.addToCart(1008, 1) }
        openInTheChainsContext("talvira://product/termometr-1008")
        idleUntil { (top as? AProductDetailsScreen)?.binding?.cartButton?.text?.isNotEmpty() == true }
        assertEquals("В корзине: 1", (top as AProductDetailsScreen).binding.cartButton.text.toString())
    }

    /** In a chain's context the similar products at the page's foot give the chain's price, as the analogs above do. */
    @Test
    fun similarProductsGiveTheChainsPriceInItsContext() {
        openInTheChainsContext("talvira://product/citramed-1002")
        idleUntil { top is AProductDetailsScreen }
        val list = (top as AProductDetailsScreen).binding.recyclerView
        // Its foot: "Похожие товары", then Талвидол's card (same category)
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "Талвидол" in texts(mainUI.window.decorView).dropWhile { it != "Похожие товары" } }
        val similar = texts(mainUI.window.decorView).dropWhile { it != "Похожие товары" }
        assertTrue(shown(), "Талвидол" in similar && similar.any { it.startsWith("от 54") } && similar.none { it.startsWith("от 49,90") })
    }

    /** A prescription product not sold in the region says so and, tapped, gives its prices in the other regions. */
    @Test
    fun anUnavailableProductsBlockGivesItsPrescriptionAndOtherRegionsPrices() {
        launch("talvira://region")
        click("Санкт-Петербург")
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("talvira://product/kardiotal-1006")))
        idleUntil { findText(mainUI.window.decorView, "Нет в наличии") != null }
        for (text in listOf("По рецепту", "Цены в других регионах")) assertTrue("$text: ${shown()}", findText(top!!.requireView(), text) != null)
        tapText(top!!.requireView(), "Цены в других регионах")
        assertTrue(shown(), top!!.requireView().tooltipText.toString().startsWith("Москва и МО: 249"))
    }

    @Test
    fun reportDescriptionFromProduct() {
        ShopRpc.signIn(backend)
        val from = backend.events().size
        launch("talvira://product/talvidol-1001")
        (top as AProductDetailsScreen).binding.reportButton.performClick()
        idle()
        val report = top as ReportInvalidProductDescriptionScreen
        report.binding.descriptionText.setText("В описании не та дозировка.")
        report.binding.submitButton.performClick()
        idle()
        // Sent (site.SendFeedback answered true): the form closes back to the product; the form's view was sent once.
        assertTrue(top is AProductDetailsScreen)
        val views = screenViews(from)
        assertEquals("$views", 1, views.count { it != "Splash" && it != "Product" })
    }

    @Test
    fun subscribeToUnavailableProduct() {
        ShopRpc.signIn(backend)
        launch("talvira://product/nazoleks-1009")
        assertTrue(texts(top!!.requireView()).contains("Нет в наличии"))
        top!!.requireView().findViewById<SwitchCompat>(R.id.pun_switch_view)!!.performClick()
        // The notice shows for a while once the backend has answered.
        idleUntil { texts(mainUI.window.decorView).contains("Сообщим о поступлении товара на anna@mail.example") }
        assertTrue(texts(mainUI.window.decorView).contains("Сообщим о поступлении товара на anna@mail.example"))
        val product = ShopRpc.call(backend, "products.GetById", JsonObject().apply { addProperty("productId", 1009); addProperty("cityId", 1) })
        assertTrue(product.asJsonObject["isSubscribed"].asBoolean)
        // The note opens the subscription's sheet over the product, without the product's view sent again
        val from = backend.events().size
        click("Аналоги от", contains = true)
        assertTrue(shown(), ShadowDialog.getLatestDialog().isShowing)
        assertEquals(emptyList<String?>(), screenViews(from))
    }

    @Test
    fun unsubscribeRightAfterSubscribing() {
        ShopRpc.signIn(backend)
        val product = JsonObject().apply { addProperty("productId", 1009); addProperty("cityId", 1) }
        ShopRpc.call(backend, "products.Unsubscribe", product)
        launch("talvira://product/nazoleks-1009")
        val switch = { top!!.requireView().findViewById<SwitchCompat>(R.id.pun_switch_view)!! }
        switch().performClick()
        // The subscribed ids come back and the switch is bound as a subscription's.
        idleUntil { 1009L in App.localData.subscribedProductIds }
        idle()
        switch().performClick()
        idle()
        assertFalse(ShopRpc.call(backend, "products.GetById", product).asJsonObject["isSubscribed"].asBoolean)
    }

    @Test
    fun aGuestsSubscriptionSignsInFirst() {
        launch("talvira://product/nazoleks-1009")
        top!!.requireView().findViewById<SwitchCompat>(R.id.pun_switch_view)!!.performClick()
        idle()
        // The sign-in for a subscription, which returns to the card to subscribe.
        assertTrue(shown(), top is SubscribeProductActionAuthorizationScreen)
        click("Войти")
        (top!!.requireView().findViewById<TextView>(id("phone_edit_box"))!!).text = "9001234567"
        (top!!.requireView().findViewById<TextView>(id("text_input"))!!).text = "secret1"
        clickId(id("title_text"))
        assertTrue(shown(), top is AProductDetailsScreen)
    }

    @Test
    fun subscribingWithoutAnEmailAsksForItThenSubscribes() {
        ShopRpc.signIn(backend)
        val product = JsonObject().apply { addProperty("productId", 1009); addProperty("cityId", 1) }
        ShopRpc.call(backend, "products.Unsubscribe", product)
        ShopRpc.call(backend, "profile.Update", JsonObject().apply { add("data", JsonObject().apply { addProperty("email", "") }) })
        launch("talvira://product/nazoleks-1009")
        top!!.requireView().findViewById<SwitchCompat>(R.id.pun_switch_view)!!.performClick()
        idle()
        // The e-mail sheet: the address typed is kept on the profile and the subscription is made with it.
        val sheet = (mainUI.supportFragmentManager.fragments.last() as SubscribeProductNotificationDialog).dialog!!.window!!.decorView
        inputs(sheet).first().setText("anna@mail.example")
        tapText(sheet, "Подписаться")
        idleUntil { ShopRpc.call(backend, "products.GetById", product).asJsonObject["isSubscribed"].asBoolean }
        assertTrue(ShopRpc.call(backend, "products.GetById", product).asJsonObject["isSubscribed"].asBoolean)
    }

    @Test
    fun productPictureOpensTheViewer() {
        launch("talvira://product/talvidol-1001")
        (top as AProductDetailsScreen).binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(shown(), top is ProductImageViewerScreen)
    }

    @Test
    fun productCardShowsItsPharmaciesBestReviewAndAnalogs() {
        launch("talvira://product/talvidol-1001")
        val list = (top as AProductDetailsScreen).binding.recyclerView
        // The region's three pharmacies that have it, the best review's parts under their labels, an analog's card.
        for (text in listOf("В наличии в 3 аптеках", "Достоинства: Цена", "Цитрамед", "таблетки 500 мг, 10 шт.")) {
            assertTrue("$text: ${shown()}", scrollUntilShown(list, text, contains = true))
        }
    }

    /** The page's favourite button and an analog's card are told to the backend's statistics with the page's event data (AnalyticsTracker.trackFavorite / trackProductView). */
    @Test
    fun theFavouriteAndAnAnalogsTapAreTracked() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001")
        val screen = top as AProductDetailsScreen
        idleUntil { screen.viewModel.suggestion != null }
        screen.binding.favoriteButton.performClick()
        assertTrue(shown(), scrollUntilShown(screen.binding.recyclerView, "Цитрамед"))
        tapText(screen.binding.recyclerView, "Цитрамед")
        idleUntil { tracked("product", "addToFavorite", "1001") && tracked("product", "product", "1002") }
        assertTrue(shown(), tracked("product", "addToFavorite", "1001") && tracked("product", "product", "1002"))
    }

    @Test
    fun theBestReviewBlocksWriteAReviewLinkIsNamed() {
        launch("talvira://product/talvidol-1001")
        // The block with the best review offers its own link to write one (a guest is asked to sign in first).
        assertTrue(shown(), scrollUntilShown((top as AProductDetailsScreen).binding.recyclerView, "Написать отзыв"))
        click("Написать отзыв")
        assertTrue(shown(), top is ActionAuthorizationScreen)
    }

    @Test
    fun producerLineListsItsProducts() {
        launch("talvira://product/talvidol-1001")
        click("Фармзавод Северный")
        // The producer's page (meta.Get): its products under its name.
        assertTrue(shown(), texts(top!!.requireView()).containsAll(listOf("Производитель: Фармзавод Северный", "Ринтавис", "Назолекс Бэби")))
    }

    @Test
    fun allAnalogsOfUnavailableProduct() {
        launch("talvira://product/nazoleks-1009")
        val list = (top as AProductDetailsScreen).binding.recyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(500)
        tapText(top!!.requireView(), "Все аналоги")
        idle()
        // The analogs list (products.Get with analogProductId) under the product's title.
        assertTrue(texts(top!!.requireView()).containsAll(listOf("Назолекс Бэби", "Ринтавис")))
    }

    @Test
    fun shareAndInstructionOfProduct() {
        launch("talvira://product/talvidol-1001")
        val screen = top as AProductDetailsScreen
        screen.binding.shareButton.performClick()
        val chooser = Shadows.shadowOf(mainUI).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/product/talvidol-tabletki-500-mg-20-sht-1001/"))

        val list = screen.binding.recyclerView
        list.scrollToPosition(screen.adapter.data.indexOfFirst { it is Instruction })
        idle(500)
        tapText(list, "Головная и зубная боль, лихорадка.")
        idle()
        // The whole instruction, each section under its title.
        assertTrue(top is AProductInstructionScreen)
        assertTrue(texts(top!!.requireView()).containsAll(listOf("Противопоказания", "Повышенная чувствительность.")))
    }
}
