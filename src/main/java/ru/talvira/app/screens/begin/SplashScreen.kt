/*
 * Shows a time-of-day greeting while the startup animation plays and, in parallel, reloads what
 * the app needs before moving on. initializeLayout cancels the app state's loader, refreshes it
 * and starts async tasks. Local storage always loads; the saved city loads when one exists;
 * profile, settings and updates load for a logged-in user. The greeting is first drawn from the
 * cached profile and redrawn if the profile has to be fetched. When the animation ends or is
 * cancelled, requestReload waits for every task and then navigates to the next screen.
 */
package ru.talvira.app.screens.begin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import databinding.ScreenSplashBinding
import java.time.LocalTime
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import resources.R
import ru.talvira.app.screens.Screen

class SplashScreen : AStarterScreen<ScreenSplashBinding>(ScreenSplashBinding::class.java, Screen.Splash) {

    private fun SplashScreen.updateGreeting(b: ScreenSplashBinding, name: String?) {
        val now = LocalTime.now()
        val greeting = if (name.isNullOrBlank()) {
            // Hours 4–11 pick morning, 12–17 day and 18–23 evening, and 0–3 fall to night; at
            // 02:30 now.hour is 2, so the night string is used.
            when(now.hour) {
                in 4..11 -> getString(R.string.text_splash_good_morning)
                in 12..17 -> getString(R.string.text_splash_good_day)
                in 18..23 -> getString(R.string.text_splash_good_evening)
                else -> getString(R.string.text_splash_good_night)
            }
        } else {
            // These are the same hour bands as above, with the name passed as a format argument.
            when(now.hour) {
                in 4..11 -> getString(R.string.text_splash_good_morning_name, name)
                in 12..17 -> getString(R.string.text_splash_good_day_name, name)
                in 18..23 -> getString(R.string.text_splash_good_evening_name, name)
                else -> getString(R.string.text_splash_good_night_name, name)
            }
        }
        b.textGreeting.text = greeting
    }

    override fun ScreenSplashBinding.initializeLayout() {
        val ui = mainUI()
        ui?.updateSystemUi()

        appState().getLoader().cancel()
        appState().refresh()

        // This captures the binding so async tasks can redraw the greeting from just a name.
        val updateGreeting = { name: String? -> updateGreeting(this, name) }

        val profile = userSettings().getProfile()
        // The list is typed as Deferred<Any?> so tasks with different result types can be awaited
        // together.
        val tasks = mutableListOf<Deferred<Any?>>(
            asyncTask { localStorage().load() }
        )

        val city = userSettings().getCity()
        if (city != null) {
            tasks.add(asyncTask {
                // A null result leaves the stored city unchanged; a loaded one is written back on
                // the main thread.
                api().loadCity(city.cityId)?.also {
                    withContext(Dispatchers.Main) { userSettings().setCity(it) }
                }
            })
        }

        if (userSettings().isLoggedIn()) {
            // The profile is fetched only when none is cached; otherwise the cached name used
            // below is enough.
            if (profile == null) {
                tasks.add(asyncTask {
                    // A null profile ends the task without touching the greeting.
                    val p = api().loadProfile() ?: return@asyncTask
                    withContext(Dispatchers.Main) {
                        // Skips the redraw if this coroutine was cancelled while switching to the
                        // main thread.
                        if (!isActive) return@withContext
                        updateGreeting(p.name)
                    }
                })
            }
            tasks.add(asyncTask { api().loadSettings() })
            tasks.add(asyncTask { api().loadUpdates() })
        }

        // Drawn immediately from the cached profile, or the nameless variant when there is none.
        updateGreeting(profile?.name)

        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) = requestReload(tasks)
            override fun onAnimationEnd(animation: Animator) = requestReload(tasks)
        })
    }

    // Waits for all startup tasks, then moves on to the next screen
    private fun requestReload(reloadRequest: List<Deferred<Any?>>) {
        // Nothing is launched once the screen is no longer active.
        if (!isScreenActive()) return
        launchTask {
            reloadRequest.awaitAll()
            mainUI()?.navigateTo(nextScreen(), true)
        }
    }

    override fun k1() {
        super.k1()
        // System UI is reapplied after the base k1 runs.
        mainUI()?.updateSystemUi()
    }
}
