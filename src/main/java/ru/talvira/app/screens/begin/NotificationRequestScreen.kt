/*
 * Notifications slide of the starter flow: it logs that it was shown, wires two buttons and
 * scrolls the text to its end after two seconds. Below Android 13 it does not wait for the user:
 * each resume marks the onboarding as shown and navigates on to the saved target. A launcher for a
 * single permission is registered in onAttach, before the fragment starts, as
 * registerForActivityResult requires. A global-layout listener is kept only between onStart and
 * onStop.
 */
package ru.talvira.app.screens.begin

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import ru.talvira.app.App
import android.view.View
import unnamed.ActionDispatcher3
import unnamed.LayoutInsetsListener
import unnamed.NotificationRequestClickListener
import unnamed.NotificationRequestBinding
import unnamed.Screen
import unnamed.ScreenResultCallback
import unnamed.ScrollToBottomRunnable
import unnamed.dpToPx
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * [NotificationRequestScreen] — экран-слайд с запросом разрешения на уведомления.
 */
class NotificationRequestScreen :
    AStarterScreen<NotificationRequestBinding>(NotificationRequestBinding::class.java, Screen.NotificationRequest) {

    lateinit var permissionLauncher: ActivityResultLauncher<String>
    var spacing: Int = dpToPx(8)
    val layoutListener = LayoutInsetsListener(this, 3)

    /**
     * Launches no permission request itself: it only sets the shown flag and navigates to target
     * with origin. target is what restoreState stored, null when nothing was saved.
     */
    fun requestNotificationPermission() {
        App.data.notificationsOnboardingShown = true
        router.navigateTo(target, true, origin)
    }

    override fun setupBinding(binding: NotificationRequestBinding, inflater: LayoutInflater) {
        with(binding) {
            App.events.logScreenAction(Screen.Tutorial, "slide shown", mapOf(Pair("slide", "notifications")))
            legalTxt.visibility = View.GONE
            ViewCompat.setOnApplyWindowInsetsListener(infoLayout, ActionDispatcher3(this@NotificationRequestScreen, 21))
            buttonSecondary.setOnClickListener(NotificationRequestClickListener(this@NotificationRequestScreen, 0))
            buttonPrimary.setOnClickListener(NotificationRequestClickListener(this@NotificationRequestScreen, 1))
            // Runs once, 2000 ms after setup, on the scroll view's own queue.
            scrollView.postDelayed(ScrollToBottomRunnable(scrollView), 2000L)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // RequestPermission takes one permission string, matching the launcher's type.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScreenResultCallback(this, 7))
    }

    override fun onResume() {
        super.onResume()
        // до Android 13 разрешение на уведомления не запрашивается
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Removing the listener here pairs with adding it in onStart, so a stop and restart do not
     * register it twice.
     */
    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
