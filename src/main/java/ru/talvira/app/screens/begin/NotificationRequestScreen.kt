package ru.talvira.app.screens.begin

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import ru.talvira.app.App
import unnamed.NotificationClickListener
import unnamed.NotificationRequestBinding
import unnamed.Screen
import unnamed.ScreenInsetsListener
import unnamed.ScreenResultCallback
import unnamed.SpacingLayoutListener
import unnamed.ViewRunnable
import unnamed.analytics
import unnamed.dpToPx
import unnamed.hide
import unnamed.history
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * [NotificationRequestScreen] — экран-слайд с запросом разрешения на уведомления.
 */
class NotificationRequestScreen :
    AStarterScreen<NotificationRequestBinding>(NotificationRequestBinding::class.java, Screen.NotificationRequest) {

    lateinit var permissionLauncher: ActivityResultLauncher<*>
    var spacing: Int = dpToPx(8)
    val layoutListener = SpacingLayoutListener(this, 3)

    /**
     * Records the onboarding as shown and moves on to target, which may be null if no arguments
     * were restored.
     */
    fun requestNotificationPermission() {
        // Set before navigating, so it is also stored on devices where no permission is asked.
        App.history.notificationsOnboardingShown = true
        router().navigate(target, true, origin)
    }

    override fun setupBinding(binding: NotificationRequestBinding, inflater: LayoutInflater) {
        with(binding) {
            App.analytics.track(Screen.Tutorial, "slide shown", mapOf(Pair("slide", "notifications")))
            hide(legalTxt)
            ViewCompat.setOnApplyWindowInsetsListener(infoLayout, ScreenInsetsListener(this@NotificationRequestScreen, 21))
            buttonSecondary.setOnClickListener(NotificationClickListener(this@NotificationRequestScreen, 0))
            buttonPrimary.setOnClickListener(NotificationClickListener(this@NotificationRequestScreen, 1))
            // Runs once, 2 s after the view is set up, through the scroll view's queue.
            scrollView.postDelayed(ViewRunnable(scrollView, 2), 2000L)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered before the fragment is created, as registerForActivityResult requires.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScreenResultCallback(this, 7))
    }

    override fun onResume() {
        super.onResume()
        // до Android 13 разрешение на уведомления не запрашивается
        if (Build.VERSION.SDK_INT < 33) {
            // Runs on every resume, so on older devices the screen always leaves at once.
            requestNotificationPermission()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the listener is never added twice.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
