package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.catalog.CatalogCategoryProductListScreen
import ru.talvira.app.screens.catalog.CatalogCategoryScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.catalog.CatalogSubCategoryScreen
import ru.talvira.app.screens.catalog.CustomProductListScreen
import ru.talvira.app.screens.catalog.SubCategoryProductListScreen
import ru.talvira.app.screens.product.AProductDetailsScreen

/** Catalog -> category -> subcategory -> product list, sorted and filtered (catalogue.Categories, products.Get, products.Filters). */
class CatalogJobTest : MainUITest() {

    private fun tap(text: String) {
        mainUI.tap(text)
        idle()
    }

    @Test
    fun catalogToFilteredSortedProductList() {
        launch("talvira://catalog")
        assertTrue(top is CatalogScreen)
        tap("Лекарства")
        assertTrue(top is CatalogCategoryScreen)
        tap("Простуда")
        assertTrue(top is CatalogCategoryProductListScreen)
        // The cold category has three products; the popular one comes first.
        assertEquals(3, mainUI.shownList("e4").adapter!!.itemCount)
        assertEquals("Ринтавис", mainUI.shownTexts().first { it == "Гриппостоп" || it == "Ринтавис" })

        tap("По популярности")
        tap("Сначала дороже")
        assertEquals("Гриппостоп", mainUI.shownTexts().first { it == "Гриппостоп" || it == "Ринтавис" })

        tap("Фильтры")
        tap("Производитель")
        tap("Медфабрика Волга")
        tap("Применить")
        tap("Применить")
        assertTrue(top is CatalogCategoryProductListScreen)
        assertEquals(1, mainUI.shownList("e4").adapter!!.itemCount)
        assertTrue("Гриппостоп" in mainUI.shownTexts())
        assertFalse("Ринтавис" in mainUI.shownTexts())
    }

    @Test
    fun categoryWithSubcategoriesListsTheSubcategorysProducts() {
        launch("talvira://catalog")
        tap("Витамины")
        assertTrue(top is CatalogSubCategoryScreen)
        tap("Витамины Нутрилаб")
        assertTrue(top is SubCategoryProductListScreen)
        assertEquals(1, mainUI.shownList("e4").adapter!!.itemCount)
        assertTrue("Витавир С" in mainUI.shownTexts())
    }

    @Test
    fun priceFilterMatchingNothingShowsNoProductsAndResets() {
        launch("talvira://catalog")
        click("Лекарства")
        click("Простуда")
        click("Цена")
        // The price sheet: a range above every cold product's price.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val range = inputs(sheet)
        range[0].setText("1000")
        range[1].setText("2000")
        idle()
        findText(sheet, "Применить")!!.performClick()
        idle()
        assertTrue(shown(), top is CatalogCategoryProductListScreen)
        val shown = texts(mainUI.window.decorView)
        assertTrue("$shown", "Нет товаров с такими фильтрами" in shown && "Ринтавис" !in shown)
        click("Сбросить фильтры")
        assertTrue(shown(), "Ринтавис" in texts(mainUI.window.decorView))
    }

    /** A list's header banner linking to a product of the app's site opens that product in the app, as the catalog's banner does. */
    @Test
    fun aListBannerOpensItsProductInTheApp() {
        launch("talvira://catalog")
        tap("Изделия")
        val pager = mainUI.shownViews().filterIsInstance<ViewPager2>().first()
        (pager.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        idleUntil { top is AProductDetailsScreen && "Аллертин" in texts(mainUI.window.decorView) }
        assertTrue(shown(), top is AProductDetailsScreen && "Аллертин" in texts(mainUI.window.decorView))
    }

    /**
     * An advertised product's card in a list is marked as an advert of a medicine, and its tap is told to the media
     * statistics with its place (its weightApps; Analytic.trackProductClick).
     */
    @Test
    fun anAdvertisedProductsTapIsTracked() {
        launch("talvira://catalog")
        tap("Лекарства")
        tap("Обезболивающие")
        assertTrue(shown(), mainUI.getString(R.string.advert_before_title_medicine) in mainUI.shownTexts())
        tap("Цитрамед")
        idleUntil { mediaClicked(1002) }
        assertTrue(shown(), mediaClicked(1002))
    }

    @Test
    fun listLinkShowsItsProducts() {
        launch("talvira://list/winter")
        assertTrue(shown(), top is CustomProductListScreen)
        assertEquals(3, mainUI.shownList("e4").adapter!!.itemCount)
        // Named by meta.Get's page title, as a promoted list is by its own
        assertTrue(shown(), "Зимняя аптечка" in mainUI.shownTexts())
    }
}
