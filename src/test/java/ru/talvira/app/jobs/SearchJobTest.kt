package ru.talvira.app.jobs

import android.graphics.PixelFormat
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.catalog.CatalogCategoryProductListScreen
import ru.talvira.app.screens.catalog.HomePromotedProductListScreen
import ru.talvira.app.screens.search.ASearchV2Screen
import ru.talvira.app.screens.search.CatalogSearchResultScreen

/** A tab's search field -> search screen (popular queries and products, autocomplete) -> results (analytics.TrackSearchEvent). */
class SearchJobTest : MainUITest() {

    @Test
    fun catalogSearchFieldToResults() {
        launch("talvira://catalog")
        mainUI.shownViews().filterIsInstance<EditText>().first().performClick()
        idle()
        assertTrue(top is ASearchV2Screen)
        // Popular queries (promo.PopularQueries) and promoted products (promo.SearchProducts).
        assertTrue(mainUI.shownTexts().containsAll(listOf("парацетамол", "Витавир С")))

        mainUI.shownViews().filterIsInstance<EditText>().first().setText("ринт")
        idle()
        // Autocomplete (products.Autocomplete) replaces the popular block.
        assertTrue("Ринтавис" in mainUI.shownTexts())
        assertTrue("парацетамол" !in mainUI.shownTexts())

        mainUI.tap("Найти")
        idle()
        assertTrue(top is CatalogSearchResultScreen)
        val results = (mainUI.shownList("e4").adapter as Iterable<*>).map { it.toString() }
        assertEquals(1, results.size)
        assertTrue(results[0].contains("productId=1003"))
        // The search events, which other Track* posts (analytics.TrackAnalyticsEvent...) may come between
        val searched = {
            backend.events().filter { it.get("method")?.asString == "analytics.TrackSearchEvent" }
                .map { it.getAsJsonObject("params").getAsJsonObject("event") }
                .any { e -> e.get("eventType")?.asString == "search" && e.get("query").asString == "ринт" }
        }
        idleUntil(searched)
        assertTrue(searched())
    }

    @Test
    fun blankQuerySearchesNothing() {
        launch("talvira://search")
        val searches = { backend.events().count { it.get("method").asString == "analytics.TrackSearchEvent" } }
        val before = searches()
        (top as ASearchV2Screen).binding.toolbarBinding.searchInput.setText("   ")
        idle()
        click("Найти")
        // The search screen stays with its popular queries; nothing is searched or tracked.
        assertTrue(shown(), top is ASearchV2Screen && "парацетамол" in texts(mainUI.window.decorView))
        assertEquals(before, searches())
    }

    @Test
    fun aQueryFindingNothingCoversTheSearchBlocks() {
        launch("talvira://search")
        (top as ASearchV2Screen).binding.toolbarBinding.searchInput.setText("zzqqxx")
        idle()
        // "Nothing found" (products.Autocomplete empty) lies over the popular queries and products, which stay under it
        val empty = (top as ASearchV2Screen).binding.scrollView
        assertTrue(shown(), empty.isShown && "Ничего не нашлось" in texts(empty) && "парацетамол" in texts(mainUI.window.decorView))
        assertEquals(PixelFormat.OPAQUE, empty.background?.opacity)
    }

    @Test
    fun backFromAProducerOfTheTypedSearchReturnsToIt() {
        launch("talvira://search")
        (top as ASearchV2Screen).binding.toolbarBinding.searchInput.setText("нутри")
        idle()
        click("Нутрилаб")
        assertTrue(shown(), top is HomePromotedProductListScreen)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        // The search with its suggestions, not the list its hidden screen's back left on top.
        assertTrue(shown(), top is ASearchV2Screen && "Нутрилаб" in texts(mainUI.window.decorView))
    }

    @Test
    fun unavailableSuggestionOffersItsAnalogs() {
        launch("talvira://search")
        (top as ASearchV2Screen).binding.toolbarBinding.searchInput.setText("назол")
        idle()
        // No offers in the city: marked so (no "от 0 ₽"), with its analogs instead.
        assertTrue(shown(), "Нет в наличии" in texts(mainUI.window.decorView))
        click("Аналоги")
        assertTrue(shown(), "Ринтавис" in texts(mainUI.window.decorView))
    }

    @Test
    fun categorySuggestionOpensItsProducts() {
        launch("talvira://search")
        (top as ASearchV2Screen).binding.toolbarBinding.searchInput.setText("ринт")
        idle()
        click("Простуда")
        // The catalog down to the category: a category without children lists its products.
        idleUntil { top is CatalogCategoryProductListScreen && "Гриппостоп" in texts(mainUI.window.decorView) }
        assertTrue(shown(), top is CatalogCategoryProductListScreen && "Гриппостоп" in texts(mainUI.window.decorView))
    }

    /** A search that failed is searched again by a pull to refresh: the results of the field's query, not the popular queries over a cleared field; a pull that fails ends its spinner. */
    @Test
    fun aPullAfterAFailedSearchSearchesAgain() {
        launch()
        whileBackendIsDown {
            controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("talvira://search?query=назолекс")))
            idle()
        }
        val screen = top as ASearchV2Screen
        whileBackendIsDown { pullToRefresh(screen.binding.refreshLayout) }
        assertTrue(!screen.binding.refreshLayout.isRefreshing)
        pullToRefresh(screen.binding.refreshLayout)
        idleUntil { "Назолекс Бэби" in mainUI.shownTexts() }
        assertTrue(mainUI.shownTexts().toString(), "Назолекс Бэби" in mainUI.shownTexts() && "парацетамол" !in mainUI.shownTexts())
        assertEquals("назолекс", screen.binding.toolbarBinding.searchInput.text.toString())
    }

    /** Results listed by relevance offer 'По соответствию' in their sort sheet, so a price order can be left for it again. */
    @Test
    fun theResultsSortSheetOffersTheRelevanceOrder() {
        launch("talvira://search")
        (top as ASearchV2Screen).binding.toolbarBinding.searchInput.setText("т")
        idle()
        click("Найти")
        val first = { mainUI.shownTexts().first { it == "Талвидол" || it == "Цитрамед" } }
        click("По соответствию")
        mainUI.tap("Сначала дешевле")
        idle()
        assertEquals("Цитрамед", first())
        click("Сначала дешевле")
        mainUI.tap("По соответствию")
        idle()
        assertTrue(shown(), first() == "Талвидол" && "По соответствию" in mainUI.shownTexts())
    }
}
