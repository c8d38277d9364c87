package ru.talvira.app.jobs

import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen
import ru.talvira.app.screens.search.ReminderSearchScreen

/** Job 17: medication reminders: the list, then choosing a product for a new one. */
class RemindersJobTest : MainUITest() {

    @Test
    fun listThenProductChoice() {
        launch()
        signIn()
        // As on a phone: views take focus only when touched (the product choice's search field opens search on focus).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        mainUI.navigator.navigateTo(TargetScreen.ReminderList())
        idle()
        assertTrue(shown(), top is ReminderListScreen && findText(mainUI.window.decorView, "Напоминаний пока нет") != null)
        click("Новое напоминание")
        // The product choice, or its search (opened when its field takes focus), lists the products to pick from.
        assertTrue(shown(), (top is ReminderProductSelectScreen || top is ReminderSearchScreen) &&
            findText(mainUI.window.decorView, "Талвидол") != null)
    }
}
