package ru.talvira.app.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.App
import ru.talvira.app.R

/** Job 3: the Home tab shows the backend's blocks and opens what they name; the bell opens the feed. */
class HomeJobTest : HomeJobSteps() {

    @Test
    fun homeShowsBlocksAndOpensKit() {
        launch()
        idleUntil { "Пресса о нас" in texts() }
        assertEquals("HomeScreen", screenName)
        val shown = texts()
        for (t in listOf("Полезное для вас", "Талвидол", "Аптечка в дорогу", "−15% на витамины", "Аптека Кедровая",
            "Простые правила домашней аптечки.")) {
            assertTrue("$t in $shown", t in shown)
        }
        assertTrue("formatted price", shown.any { it.startsWith("от 49,90") })
        click("Аптечка в дорогу")
        idleUntil { "Всё необходимое в поездке." in texts() }
        assertEquals("MedicalKitDetailScreen", screenName)
        assertTrue("Всё необходимое в поездке." in texts())
    }

    @Test
    fun signedInHomeShowsActiveOrder() {
        signIn()
        runBlocking { App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 2)), App.preferences.cartId, false, null, "cash") }
        launch()
        idleUntil { "Вы заказывали" in texts() }
        val shown = texts()
        assertTrue("$shown", "1 активный заказ" in shown && "Вы заказывали" in shown)
    }

    @Test
    fun bellOpensFeed() {
        launch()
        idleUntil { screenName == "HomeScreen" }
        mainUI.findViewById<View>(R.id.notificationsButton)!!.performClick()
        idleUntil { "Подобрали средства от простуды по выгодным ценам." in texts() }
        assertEquals("FeedScreen", screenName)
        assertTrue("Подобрали средства от простуды по выгодным ценам." in texts())
    }
}
