package ru.talvira.app.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import androidx.fragment.app.DialogFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.begin.NotificationRequestScreen
import ru.talvira.app.screens.begin.UpdateNotificationScreen

/** Loader -> first run region pick (by IP or GPS) -> notification permission -> Home; forced update. */
class StartJobTest : MainUITest() {

    private fun click(id: Int) {
        top!!.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Answers the permission dialog the app asked for last. */
    private fun answerPermissions(granted: Boolean) {
        val request = shadowOf(mainUI).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (granted) shadowOf(App.instance).grantPermissions(*request.requestedPermissions)
        mainUI.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    @Test
    fun firstRunPicksRegionByIpThenAsksForNotificationsThenHome() {
        launch(firstRun = true)
        assertTrue(top is GeoLocationSuggestionScreen)
        click(R.id.buttonSecondary) // detect automatically: location permission denied -> by IP
        answerPermissions(granted = false)
        val title = top!!.requireView().findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString()
        assertTrue(title, title.contains("Москва"))
        click(R.id.buttonApprove)
        assertEquals(1L, App.preferences.selectedRegion?.cityId)
        assertTrue(top is NotificationRequestScreen)
        click(R.id.buttonPrimary)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(mainUI).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(granted = true)
        assertEquals("HomeScreen", top?.javaClass?.simpleName)
        assertTrue(App.preferences.notificationsOnboardingShown)
    }

    @Test
    fun gpsLocationSuggestsTheNearestRegion() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        launch(firstRun = true)
        click(R.id.buttonSecondary)
        // the location client's fix: Kazan
        val screen = top as GeoLocationSuggestionScreen
        screen.locationCallback(Location("gps").apply { latitude = 55.79; longitude = 49.1 })
        idle()
        click(R.id.buttonApprove)
        assertEquals(3L, App.preferences.selectedRegion?.cityId)
    }

    /** A link's first run where the suggested region is changed in the list ends on Home with the link's screen over it. */
    @Test
    fun aChangedRegionOnFirstRunGoesOnToTheLink() {
        launch("talvira://cart", firstRun = true)
        click(R.id.buttonSecondary)
        answerPermissions(granted = false)
        click(R.id.buttonEnableGeo) // "Выбрать другой"
        click("Казань")
        assertTrue(top is NotificationRequestScreen)
        click(R.id.buttonSecondary) // not now
        assertEquals(3L, App.preferences.selectedRegion?.cityId)
        assertEquals(listOf("HomeScreen", "CartV2Screen"), mainUI.navigator.screenStack.map { it.javaClass.simpleName })
    }

    @Test
    fun returningUserGoesHome() {
        launch()
        assertEquals("HomeScreen", top?.javaClass?.simpleName)
    }

    @Test
    fun versionBelowTheMinimumForcesUpdate() {
        val apps = backend.data().getAsJsonObject("settings").getAsJsonObject("apps").deepCopy()
        backend.setMinAppVersion("99.0.0")
        try {
            launch()
            assertTrue(top is UpdateNotificationScreen)
            click(R.id.buttonUpdate)
            assertEquals("market", shadowOf(mainUI).nextStartedActivity?.data?.scheme)
        } finally {
            backend.data().getAsJsonObject("settings").add("apps", apps)
        }
    }

    /**
     * A configuration change makes MainUI again with the navigator it had: the dialog it was handed (an announce,
     * closed since) and the action it ran (back to the Menu once a region is picked) are not handed on again.
     */
    @Test
    fun aConfigurationChangeRepeatsNoDialogOrAction() {
        launch()
        val dialogs = { mainUI.supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        idleUntil { dialogs().isNotEmpty() }
        dialogs().forEach { it.dismiss() }
        click("Профиль")
        click("Регион")
        click("Казань")
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            // Its last step wants the new window laid out, which takes a frame of the test's paused clock.
            if (e.stackTrace.getOrNull(1)?.methodName != "windowFocusChanged") throw e
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            controller.windowFocusChanged(true).topActivityResumed(true)
        }
        idle()
        assertEquals(listOf("HomeScreen"), mainUI.navigator.screenStack.map { it.javaClass.simpleName })
        assertTrue(dialogs().toString(), dialogs().isEmpty())
    }
}
