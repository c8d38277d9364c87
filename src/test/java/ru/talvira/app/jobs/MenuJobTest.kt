package ru.talvira.app.jobs

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen
import ru.talvira.app.screens.menu.DeliveryRulesInfoScreen
import ru.talvira.app.screens.menu.AccountSelectLocationScreen
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.menu.HomeSelectLocationScreen
import ru.talvira.app.screens.menu.MenuV2Screen
import ru.talvira.app.screens.menu.SearchSelectLocationScreen
import ru.talvira.app.ui.EditTextWrapper

/** The Menu tab's rows; info pages and the region choice from the list or by search, reached by the app's links. */
class MenuJobTest : MainUITest() {

    @Test
    fun theMenuTabsRowsShowAndOpenTheirPages() {
        launch("talvira://menu")
        val faqRow = findText(mainUI.window.decorView, mainUI.getString(R.string.g6))
        assertTrue(shown(), faqRow != null && faqRow.height > 0)
        click(mainUI.getString(R.string.g6))
        assertTrue(shown(), top is FAQScreen)
    }

    /** The signed-in menu's discount cards entry shows its title and opens the user's cards (or the card types). */
    @Test
    fun theDiscountCardsEntryOpensTheCards() {
        launch()
        signIn()
        launch("talvira://menu")
        click(mainUI.getString(R.string.menu_discount_cards))
        assertTrue(shown(), top is LoyaltyCardListScreen || top is LoyaltyCardTypeListScreen)
    }

    @Test
    fun faqShowsTheBackendsQuestions() {
        launch("talvira://faq")
        assertTrue(top is FAQScreen)
        click("Вопросы")
        val faq = backend.data().getAsJsonArray("faq")
        val first = faq[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject["title"].asString
        assertTrue(shown(), findText(mainUI.window.decorView, first) != null)
    }

    @Test
    fun deliveryRulesShowTheBackendsText() {
        launch("talvira://delivery-rules")
        assertTrue(top is DeliveryRulesInfoScreen)
        val web = top!!.requireView().findViewById<WebView>(mainUI.resources.getIdentifier("info_web_view", "id", mainUI.packageName))
        val rules = backend.data().getAsJsonObject("texts")["deliveryRules"].asString
        val page = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        assertTrue(page.contains(rules))
    }

    @Test
    fun theRegionListShowsTheTopCitiesThenTheOthersUnderTheirLetters() {
        launch("talvira://region")
        idleUntil { findText(mainUI.window.decorView, "Химки") != null }
        val shown = texts(top!!.requireView()).filter { it.first().isLetter() }
        assertEquals(listOf("Выберите город", "Москва", "Санкт-Петербург", "К", "Казань", "Х", "Химки"), shown)
    }

    /** A region list of one whole page (30) keeps its cities once scrolled to its end, where the next page comes back empty. */
    @Test
    fun aRegionListOfAWholePageKeepsItsCitiesAtItsEnd() {
        val geo = backend.data().getAsJsonArray("geoObjects")
        val towns = (1..26).map { n -> geo[1].asJsonObject.deepCopy().apply { addProperty("geoObjectId", 100 + n); addProperty("title", "Химки-$n") } }
        towns.forEach(geo::add)
        try {
            launch("talvira://region")
            idleUntil { findText(mainUI.window.decorView, "Химки") != null }
            val list = mainUI.shownList("select_location_list")
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            idle()
            assertTrue(shown(), findText(mainUI.window.decorView, "Химки-9") != null && list.adapter!!.itemCount == 32)
        } finally {
            towns.forEach(geo::remove)
        }
    }

    @Test
    fun aRegionFoundBySearchBecomesTheAppsRegionAndItsPrices() {
        launch("talvira://region")
        assertTrue(top is SearchSelectLocationScreen)
        inputs(mainUI.window.decorView).first { it.isShown }.setText("Каз")
        idleUntil { findText(mainUI.window.decorView, "Москва") == null && findText(mainUI.window.decorView, "Казань") != null }
        click("Казань")
        assertEquals("Казань", App.preferences.selectedRegion?.title)
        assertTrue(top is HomeScreen)
        // Talvidol costs 55 in Kazan's one pharmacy (49,90 at the cheapest in Moscow).
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://product/talvidol-1001")))
        idleUntil { findText(mainUI.window.decorView, "В аптеках в Казани", contains = true) != null }
        assertTrue(shown(), texts(mainUI.window.decorView).any { it.startsWith("55") })
    }

    /** The search field's clear icon empties the typed query, and the whole list comes back. */
    @Test
    fun theRegionSearchsClearIconBringsBackTheWholeList() {
        launch("talvira://region")
        val field = inputs(mainUI.window.decorView).first { it.isShown }
        field.requestFocus()
        field.setText("Каз")
        idleUntil { findText(mainUI.window.decorView, "Химки") == null }
        allViews(mainUI.window.decorView).filterIsInstance<EditTextWrapper>().first { it.isShown }.suffixIconView.performClick()
        idleUntil { findText(mainUI.window.decorView, "Химки") != null }
        assertTrue(shown(), field.text.isEmpty() && findText(mainUI.window.decorView, "Москва") != null)
    }

    @Test
    fun aRegionChosenFromTheMenuLeavesNoListBehind() {
        launch("talvira://menu")
        click("Москва и МО")
        assertTrue(top is AccountSelectLocationScreen)
        click("Казань")
        assertTrue(shown(), top is MenuV2Screen && texts(mainUI.window.decorView).contains("Казань"))
        // Back from the Menu goes to Home, not to the region list again.
        mainUI.navigator.backOrExit()
        idle()
        assertTrue(shown(), top is HomeScreen)
    }

    /** A town picked in the region list (Химки, in Moscow's region) becomes the cart's city: the menu's row names it. */
    @Test
    fun aTownPickedInTheRegionListBecomesTheCity() {
        launch("talvira://menu")
        click("Москва и МО")
        click("Химки")
        assertTrue(shown(), top is MenuV2Screen && texts(mainUI.window.decorView).contains("Химки"))
    }

    @Test
    fun aNewRegionsSearchOffersOnlyItsOwnProducts() {
        launch("talvira://menu")
        click("Москва и МО")
        click("Казань")
        // Ринтавис, promoted in Moscow, has no offer in Kazan (promo.SearchProducts for the city).
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://search")))
        idleUntil { "Витавир С" in mainUI.shownTexts() }
        assertTrue(shown(), "Ринтавис" !in mainUI.shownTexts())
    }

    @Test
    fun homesCityOpensTheRegionList() {
        launch()
        click("Москва и МО")
        assertTrue(shown(), top is HomeSelectLocationScreen)
    }
}
