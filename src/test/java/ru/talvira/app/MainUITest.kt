package ru.talvira.app

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.talvira.api.model.ApiCity
import ru.talvira.app.jobs.idleUntil
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.begin.LoaderScreen
import stubs.backend.BackendServer

/**
 * Runs MainUI under Robolectric against the backend stand-in. The backend starts before each test's App does,
 * since App reads its endpoint when it is created.
 */
@RunWith(RobolectricTestRunner::class)
abstract class MainUITest {

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start(0)
            System.setProperty(App.ENDPOINT_PROPERTY, backend.endpoint())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    lateinit var controller: ActivityController<MainUI>
    val mainUI: MainUI get() = controller.get()
    val top: AppScreen<*>? get() = mainUI.navigator.getTopScreen()

    /** Starts MainUI, with [link] as its VIEW intent; unless [firstRun], the backend's first city is chosen already. */
    fun launch(link: String? = null, firstRun: Boolean = false): MainUI {
        if (!firstRun) {
            val city = backend.data().getAsJsonArray("cities")[0]
            App.preferences.selectedRegion = Gson().fromJson(city, ApiCity::class.java)
            App.preferences.notificationsOnboardingShown = true
        }
        // Frames run only as the clock moves: MainUI's root layout listener asks for insets on every layout.
        ShadowChoreographer.setPaused(true)
        // The animation clock never runs back (it keeps the last time read on this thread, maybe an earlier test's):
        // read outside a frame, it comes to this test's clock, so scrolls and scrollers run.
        android.view.animation.AnimationUtils.currentAnimationTimeMillis()
        // The view model factory that lifecycle keeps once per process holds the first test's App: drop it.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val intent = Intent(App.instance, MainUI::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        controller = Robolectric.buildActivity(MainUI::class.java, intent).setup()
        idle()
        // The Loader opens the first screen (or the link's) once its data is in, on other threads
        idleUntil { top !is LoaderScreen }
        return mainUI
    }

    /** Stops this test's app, so that its background refresh (ChangeDataTracker) doesn't reach the next test's app. */
    @After
    fun stopApp() {
        if (!::controller.isInitialized) return
        val state = mainUI.lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
    }

    /**
     * Lets the app run for [millis] of its clock, then runs what comes until the backend has been quiet for a while
     * (its answers come on other threads, later on a busy machine), at most 20 s more.
     */
    fun idle(millis: Long = 3000) {
        repeat((millis / 100).toInt()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val end = System.currentTimeMillis() + 20_000
        // A frame at a time meanwhile, so messages shown for a while are still there.
        while (backend.busy(400) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }
}
