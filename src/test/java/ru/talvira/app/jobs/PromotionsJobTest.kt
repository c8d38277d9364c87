/*
 * Opens promotion, brand and kit pages from deep links or a home banner. Each test checks, by
 * screenName and by the texts shown, that it lands on the expected screen with its content. Before
 * asserting, every test waits with idleUntil for a text that the loaded page carries. Two tests
 * reload a page: one after a failed load, and one when a second link arrives over the same kind of
 * page.
 */
package ru.talvira.app.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Promotions list and details, kits and brands from links. */
class PromotionsJobTest : HomeJobSteps() {

    @Test
    fun promotionListOpensDetails() {
        launch("talvira://promotions")
        idleUntil { "Спрей за полцены" in texts() }
        assertEquals("PromotionListScreen", screenName)
        assertTrue("Спрей за полцены" in texts())
        // The tapped promotion's details are checked by its description and one of its products.
        click("−15% на витамины")
        idleUntil { "Витавир С" in texts() }
        assertEquals("PromotionDetailsScreen", screenName)
        val shown = texts()
        assertTrue("$shown", "Скидка на витамины во всех аптеках Кедровой." in shown && "Витавир С" in shown)
    }

    @Test
    fun brandLinkShowsItsKit() {
        // This link's path must lead to MainBrandDetailScreen, with the kit's description and
        // product shown.
        launch("talvira://b2")
        idleUntil { "Гриппостоп" in texts() }
        assertEquals("MainBrandDetailScreen", screenName)
        val shown = texts()
        assertTrue("$shown", "Средства от простуды и для иммунитета." in shown && "Гриппостоп" in shown)
    }

    @Test
    fun squareBannerOpensItsKit() {
        launch()
        tapBanner("Аптечка в дорогу")
        // The wait is for a text of the kit's page, which is then checked by screen name.
        idleUntil { "Прочее" in texts() }
        assertEquals(shown(), "MedicalKitDetailScreen", screenName)
    }

    @Test
    fun kitLinkByItsPath() {
        launch("talvira://kits/cold")
        idleUntil { "Гриппостоп" in texts() }
        assertEquals("MedicalKitDetailScreen", screenName)
        assertTrue("${texts()}", "Сезон простуд" in texts())
    }

    /** A promotion page that failed to load shows its header again on a pull to refresh, with its products. */
    @Test
    fun aPullAfterAFailedLoadBringsThePromotionsHeader() {
        launch()
        // The link is opened while the backend is down, so its first load fails; the pull to
        // refresh runs once the backend is back.
        whileBackendIsDown {
            controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("talvira://promotions/vitamin-week-1")))
            idle()
        }
        // The cast requires the failed load to have left the promotion's page on top.
        pullToRefresh((top as ru.talvira.app.screens.promotions.PromotionDetailsScreen).binding.productListFilters.swipeRefresh)
        idleUntil { "Витавир С" in texts() }
        assertTrue("${texts()}", "Скидка на витамины во всех аптеках Кедровой." in texts() && "Витавир С" in texts())
    }

    /** A kit's link over another kit's page shows the linked kit. */
    @Test
    fun aKitLinkOverAnotherKitShowsItsOwn() {
        launch("talvira://kits/travel")
        idleUntil { "Всё необходимое в поездке." in texts() }
        // The second link arrives over the travel kit's page; waiting for "Сезон простуд" shows
        // that the cold kit has replaced it.
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("talvira://kits/cold")))
        idleUntil { "Сезон простуд" in texts() }
        assertTrue("${texts()}", "Сезон простуд" in texts())
    }
}
