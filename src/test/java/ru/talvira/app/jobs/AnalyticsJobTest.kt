/*
 * Opens the catalog from home, then finds among the backend's recorded calls the last analytics
 * event for the Catalog screen. It checks that event's action, its previous screen and its city.
 */
package ru.talvira.app.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.R

/** The app's own analytics: screen views are posted to the backend's statistics. */
class AnalyticsJobTest : MainUITest() {

    @Test
    fun screenViewsArePostedToStatistics() {
        launch()
        mainUI.findViewById<View>(R.id.catalogButton)!!.performClick()
        idle()
        val view = backend.events().filter { it.get("method").asString == "analytics.TrackAnalyticsEvent" }
            .map { it.getAsJsonObject("params").getAsJsonObject("event") }
            .last { it.get("screen")?.asString == "Catalog" }
        assertEquals("view", view.get("eventAction").asString)
        assertEquals("Home", view.get("previousScreen").asString)
        // The city comes from launch, which preselects the backend's first city.
        assertEquals(1L, view.get("cityId").asLong)
    }
}
