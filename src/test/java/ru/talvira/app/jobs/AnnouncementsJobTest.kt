package ru.talvira.app.jobs

import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.MainUI
import ru.talvira.app.App

/** Home shows the first active announce not shown yet, lowest order number first, and records it; its button opens its link. */
class AnnouncementsJobTest : HomeJobSteps() {

    /** The texts of the top dialog. */
    private fun announceTexts(): List<String> =
        mainUI.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().let { texts(it.requireView()) }

    @Test
    fun homeShowsFirstAnnounce() {
        launch()
        idleUntil { announceTexts().isNotEmpty() && "Новый способ получения" in announceTexts() }
        assertTrue(announceTexts().toString(), "Новый способ получения" in announceTexts())
        assertEquals(setOf(1L), App.data.shownAnnouncementIds.toSet())
        // Its button hands its site link to the system, which opens it in MainUI
        tapText(mainUI.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView(), "Подробнее")
        val link = shadowOf(mainUI).nextStartedActivity
        assertEquals(MainUI::class.java.name, mainUI.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        controller.newIntent(link)
        idle()
        assertEquals("FAQScreen", screenName)
    }

    @Test
    fun shownAnnounceGivesWayToNext() {
        App.data.shownAnnouncementIds += 1L
        launch()
        idleUntil { "Витавир С" in announceTexts() }
        // The second announce is the product form: its text and its product's card.
        val shown = announceTexts()
        assertTrue("$shown", "Скидка 15% на витамины до конца месяца." in shown && "Витавир С" in shown)
    }

    /** The announce opens over a link's screen (here the cart) without that screen's view sent again (analytics.TrackAnalyticsEvent). */
    @Test
    fun theAnnounceSendsNoScreenViewAgain() {
        val from = backend.events().size
        launch("talvira://cart")
        idleUntil { "Новый способ получения" in announceTexts() }
        assertEquals(listOf("Cart", "Home", "Splash"), screenViews(from).sortedBy { it })
    }

    /** Just updated to the backend's latest version (settings.apps.lastActualVersionAndroid), the app holds announces back a while. */
    @Test
    fun aJustUpdatedAppHoldsTheAnnouncesBack() {
        shadowOf(App.instance.packageManager).getInternalMutablePackageInfo(App.instance.packageName).lastUpdateTime = System.currentTimeMillis()
        launch()
        idleUntil { findText(mainUI.window.decorView, "Талвидол") != null }
        idle()
        assertTrue(shown(), App.data.shownAnnouncementIds.isEmpty())
    }
}
