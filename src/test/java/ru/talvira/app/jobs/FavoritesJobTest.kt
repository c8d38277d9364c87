package ru.talvira.app.jobs

import android.view.View
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.product.AProductDetailsScreen

/** Job 15: a signed-in user marks a product as favourite; the Favourites tab lists it and removes it. */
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

        findText(screen.requireView(), "Удалить")!!.performClick()
        idle()
        assertEquals("[]", ShopRpc.call(backend, "profile.FavoriteProductIds").toString())
        assertTrue("Талвидол" !in texts(screen.requireView()))
    }

    /** A favourite pharmacy removed on the tab's Pharmacies page (the cart's last one: confirmed) leaves the list. */
    @Test
    fun removedFavouritePharmacyLeavesTheList() {
        ShopRpc.signIn(backend)
        val options = JsonObject().apply { addProperty("pickupOnly", true) }
        ShopRpc.call(backend, "profile.SetFavoritePharmacyOptions", JsonObject().apply { addProperty("pharmacyId", 101); add("options", options) })
        launch()
        findText(mainUI.window.decorView, "Избранное")!!.performClick()
        idle()
        val screen = top as FavoritesScreen
        assertTrue(texts(screen.requireView()).contains("Аптека Кедровая на Тверской"))

        findText(screen.requireView(), "Убрать из избранного")!!.performClick()
        idle()
        answerDialog()
        assertEquals("[]", ShopRpc.call(backend, "profile.FavoritePharmacies").toString())
        assertTrue("Аптека Кедровая на Тверской" !in texts(screen.requireView()))
    }
}
