package ru.talvira.app.jobs

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.begin.LoaderScreen
import ru.talvira.app.screens.product.AProductDetailsScreen

/**
 * Links (at start and while running) open their screens; UTM kept; any other link opens in a web view; a product
 * link without an id opens the catalog.
 */
class DeepLinkJobTest : MainUITest() {

    private val topName get() = top?.javaClass?.simpleName

    private fun open(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idle()
    }

    @Test
    fun linksOpenTheirScreens() {
        launch("talvira://catalog")
        assertEquals("CatalogScreen", topName)
        // The start overlay is gone
        assertEquals(View.GONE, mainUI.findViewById<View>(R.id.loadingOverlay)!!.visibility)
        open("talvira://cart")
        assertEquals("CartV2Screen", topName)
        open("talvira://faq")
        assertEquals("FAQScreen", topName)
        assertEquals("talvira://faq", App.preferences.lastDeepLinkUri)
        open("talvira://product/talvidol-1001")
        assertTrue(shown(), top is AProductDetailsScreen && findText(mainUI.window.decorView, "Талвидол") != null)
        signIn()
        open("talvira://o")
        assertEquals("OrderListScreen", topName)
    }

    @Test
    fun aPromotionLinkOverAnotherPromotionShowsItsOwn() {
        launch("talvira://promotions/vitamin-week-1")
        open("talvira://p2")
        idleUntil { findText(mainUI.window.decorView, "Второй спрей за полцены") != null }
        assertTrue(shown(), findText(mainUI.window.decorView, "Второй спрей за полцены") != null)
    }

    /** A search link while a search is up shows the link's query, as at start. */
    @Test
    fun aSearchLinkOverAnotherSearchShowsItsOwn() {
        launch("talvira://search?query=Ринтавис")
        open("talvira://search?query=Аллертин")
        assertTrue(shown(), "Аллертин" in texts(mainUI.window.decorView))
    }

    /** A site link naming a subcategory opens its products under its own name, not its category's list of subcategories. */
    @Test
    fun aSubcategoryLinkOpensItsProducts() {
        launch("https://shop.example/bad/vitaminy-nutrilab")
        idleUntil { "Витавир С" in texts(mainUI.window.decorView) }
        assertEquals("SubCategoryProductListScreen", topName)
        assertTrue(shown(), "Витамины Нутрилаб" in texts(mainUI.window.decorView))
    }

    @Test
    fun aProductLinkWithoutAnIdOpensTheCatalog() {
        launch("talvira://product/no-id-here")
        assertEquals("CatalogScreen", topName)
    }

    @Test
    fun utmParametersAreKept() {
        launch("talvira://faq?utm_source=mail&utm_campaign=spring")
        assertEquals("FAQScreen", topName)
        // The Loader that opened it is not left under it
        assertTrue(mainUI.navigator.backStack.none { it is LoaderScreen })
        assertEquals("mail", App.preferences.utmData.utmSource)
        assertEquals("spring", App.preferences.utmData.utmCampaign)
    }

    @Test
    fun unknownLinkOpensInWebView() {
        launch("talvira://something/else")
        val started = shadowOf(mainUI).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("talvira://something/else", started?.dataString)
    }

    @Test
    fun internalCommandChangesASettingAndStartsAsUsual() {
        // A debuggable build
        App.instance.applicationInfo.flags = App.instance.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        App.preferences.tutorialOnboardingShown = true
        launch("talvira://internal/clear-onboarding")
        assertEquals(false, App.preferences.tutorialOnboardingShown)
        assertEquals("HomeScreen", topName)
    }

    @Test
    fun internalCommandChangesNothingInABuildThatIsNotDebuggable() {
        App.preferences.tutorialOnboardingShown = true
        launch("talvira://internal/clear-onboarding")
        assertEquals(true, App.preferences.tutorialOnboardingShown)
        assertEquals("HomeScreen", topName)
    }

    @Test
    fun aSiteSubdomainsLinkIsHandedToTheApp() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/product/talvidol-1001/")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The system hands a link on to the activity whose filter takes it (else to a browser).
        assertEquals(MainUI::class.java.name, App.instance.packageManager.queryIntentActivities(link, 0).single().activityInfo.name)
        launch(link.dataString)
        assertTrue(shown(), top is AProductDetailsScreen)
    }
}
