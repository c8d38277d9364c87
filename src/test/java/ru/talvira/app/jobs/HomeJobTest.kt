package ru.talvira.app.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.R

/** Job 3: the Home tab shows the backend's blocks and opens what they name; the bell opens the feed. */
class HomeJobTest : HomeJobSteps() {

    @Test
    fun homeShowsBlocksAndOpensKit() {
        launch()
        assertEquals("HomeScreen", screenName)
        val shown = texts()
        for (t in listOf("Полезное для вас", "Талвидол", "Аптечка в дорогу", "−15% на витамины", "Аптека Кедровая",
            "Простые правила домашней аптечки.")) {
            assertTrue("$t in $shown", t in shown)
        }
        assertTrue("formatted price", shown.any { it.startsWith("от 49,90") })
        click("Аптечка в дорогу")
        assertEquals("MedicalKitDetailScreen", screenName)
        assertTrue("Всё необходимое в поездке." in texts())
    }

    @Test
    fun bellOpensFeed() {
        launch()
        mainUI.findViewById<View>(R.id.notificationsButton)!!.performClick()
        idle()
        assertEquals("FeedScreen", screenName)
        assertTrue("Подобрали средства от простуды по выгодным ценам." in texts())
    }
}
