package ru.talvira.app.jobs

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.product.AProductDetailsScreen

/**
 * A signed-in user marks a product as favourite; the Favourites tab lists it and removes it. Favourite pharmacies
 * leave the tab's list and an order's pharmacy heart when removed.
 */
class FavoritesJobTest : MainUITest() {

    @Test
    fun favouriteFromProductShowsInFavoritesTab() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001")
        (top as AProductDetailsScreen).binding.favoriteButton.performClick()
        idle()
        assertEquals("[1001]", ShopRpc.call(backend, "profile.FavoriteProductIds").toString())

        findText(mainUI.window.decorView, "Избранное")!!.performClick()
        idle()
        val screen = top as FavoritesScreen
        (findText(screen.requireView(), "Товары")!!.parent as View).performClick()
        idle()
        assertTrue(texts(screen.requireView()).contains("Талвидол"))
        // The row's picture is asked for from the site's media folder, by the image's hash.
        val requests = allViews(screen.requireView()).map { "${it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)}" }
        assertTrue(requests.toString(), requests.any { Regex("model=https://pharmacy.example/media/\\d+/").containsMatchIn(it) })

        findText(screen.requireView(), "Удалить")!!.performClick()
        idle()
        assertEquals("[]", ShopRpc.call(backend, "profile.FavoriteProductIds").toString())
        assertTrue("Талвидол" !in texts(screen.requireView()))
    }

    /** Adds [favourite] for the signed-in user, starts the app and shows the Favourites tab's products until [title] is listed. */
    private fun showFavouriteProduct(favourite: JsonObject, title: String) {
        ShopRpc.call(backend, "profile.FavoritesAdd", favourite)
        launch()
        findText(mainUI.window.decorView, "Избранное")!!.performClick()
        idle()
        (findText(top!!.requireView(), "Товары")!!.parent as View).performClick()
        idleUntil { texts(mainUI.window.decorView).contains(title) }
    }

    /** A favourite that no pharmacy of the region has reads as not available, not as a price of 0. */
    @Test
    fun aFavouriteNoPharmacyHasReadsAsNotAvailable() {
        ShopRpc.signIn(backend)
        val favourite = JsonObject().apply { addProperty("productId", 1009) }
        try {
            showFavouriteProduct(favourite, "Назолекс Бэби")
            assertTrue(shown(), texts(mainUI.window.decorView).contains(mainUI.getString(R.string.price_not_available)))
        } finally {
            ShopRpc.call(backend, "profile.FavoritesRemove", favourite)
        }
    }

    private fun setFavouritePharmacy(id: Long) {
        val options = JsonObject().apply { addProperty("pickupOnly", true) }
        ShopRpc.call(backend, "profile.SetFavoritePharmacyOptions", JsonObject().apply { addProperty("pharmacyId", id); add("options", options) })
    }

    /**
     * A favourite pharmacy removed on the tab's Pharmacies page (the cart's last one: confirmed) leaves the list. The
     * list holds the region's favourites only (one in Saint Petersburg stays out of Moscow's).
     */
    @Test
    fun removedFavouritePharmacyLeavesTheList() {
        ShopRpc.signIn(backend)
        setFavouritePharmacy(101)
        setFavouritePharmacy(201)
        launch()
        findText(mainUI.window.decorView, "Избранное")!!.performClick()
        idle()
        val screen = top as FavoritesScreen
        assertTrue(texts(screen.requireView()).contains("Аптека Кедровая на Тверской"))
        assertTrue("Фарма Север на Невском" !in texts(screen.requireView()))

        findText(screen.requireView(), "Убрать из избранного")!!.performClick()
        idle()
        answerDialog()
        assertEquals("[]", ShopRpc.call(backend, "profile.FavoritePharmacies").toString())
        assertTrue("Аптека Кедровая на Тверской" !in texts(screen.requireView()))
    }

    /** The heart of an order's pharmacy takes it out of the favourites (confirmed) and shows so. */
    @Test
    fun unfavouriteTheOrdersPharmacy() {
        val orderId = runBlocking {
            App.rpc.login("79001234567", "secret1")
            App.rpc.addToCart(1001, 2)
            App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 2)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId
        }
        App.preferences.onboardingFeaturesInOrderDetailsShown = true
        setFavouritePharmacy(101)
        launch("talvira://account/orders/$orderId")
        assertTrue(scrollUntilShown(mainUI.shownList("d4"), "Москва, ул. Тверская, 12"))
        val heart = shownView(mainUI.window.decorView, R.id.pharmacy_info_first_image)
        assertTrue(heart.isActivated && heart.width > 0)
        heart.performClick()
        idle()
        answerDialog()
        assertEquals("[]", ShopRpc.call(backend, "profile.FavoritePharmacies").toString())
        assertFalse(shownView(mainUI.window.decorView, R.id.pharmacy_info_first_image).isActivated)
    }

    /** A message swiped away leaves for good: the same favourite added again shows it again. */
    @Test
    fun aSwipedMessageShowsAgainAtTheSameFavourite() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001")
        val heart = (top as AProductDetailsScreen).binding.favoriteButton
        val added = mainUI.getString(R.string.i5)
        heart.performClick()
        idleUntil { added in texts(mainUI.window.decorView) }
        val list = mainUI.findViewById<RecyclerView>(R.id.notificationsList)!!
        val swipe = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().first()
        (ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback)
            .onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        idle(0)
        heart.performClick()
        idleUntil { 1001L !in App.preferences.favoriteProductIds }
        heart.performClick()
        idleUntil { 1001L in App.preferences.favoriteProductIds }
        idle(0)
        assertTrue(shown(), added in texts(mainUI.window.decorView))
    }
}
