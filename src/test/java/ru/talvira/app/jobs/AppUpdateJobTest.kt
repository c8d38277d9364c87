/*
 * Installs a store package so that MainUI picks the matching updater, then pauses and resumes the
 * activity. It checks that no shown text equals the update-ready string.
 */
package ru.talvira.app.jobs

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R

/** MainUI asks the installed store for an update; the store stand-in has none, so no update notice shows. */
class AppUpdateJobTest : MainUITest() {

    /**
     * Collects the text of every shown TextView, depth first; a hidden view is skipped along with
     * its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun storeWithNoUpdateShowsNoUpdateNotice() {
        shadowOf(App.instance.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        launch()
        assertEquals("RuStoreUpdater", mainUI.appUpdater.javaClass.simpleName)
        // Pausing and resuming runs the activity's resume path again before the texts are read.
        controller.pause().resume()
        idle()
        assertFalse(texts(mainUI.window.decorView).contains(mainUI.getString(R.string.app_update_ready)))
    }
}
