package ru.talvira.app.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsScreen
import ru.talvira.app.screens.profile.PrescriptionListScreen

/** Job 18: the signed-in user's prescriptions (prescriptions.* of the backend): the list, then one with its products. */
class PrescriptionsJobTest : MainUITest() {

    @Test
    fun listAndDetails() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.PrescriptionList)
        idle()
        assertTrue(shown(), top is PrescriptionListScreen && findText(mainUI.window.decorView, "Городская поликлиника № 1") != null)
        click("Рецепт от 01.03.2025")
        assertTrue(shown(), top is PrescriptionDetailsScreen && findText(mainUI.window.decorView, "Кардиотал") != null)
    }
}
