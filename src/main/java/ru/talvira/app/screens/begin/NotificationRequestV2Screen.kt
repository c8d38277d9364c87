/*
 * Shows a full-screen notification permission prompt in the starter flow and moves to the next
 * screen after the user skips, grants or denies. On Android versions below 13 it moves on at once,
 * because they have no runtime notification permission. Agree launches the POST_NOTIFICATIONS
 * request registered in onAttach, and its result is logged before the screen proceeds. Every exit
 * goes through proceedToNextScreen, which marks notifications as requested. While the screen is
 * started, a layout listener measures the button block into bottomInset, and the insets listener
 * adds it to the content's bottom padding so content clears the buttons.
 */
package ru.talvira.app.screens.begin

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import bindings.ScreenNotificationRequestV2Binding
import extensions.hideOnGone
import extensions.toPx
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen

class NotificationRequestV2Screen : AStarterScreen<ScreenNotificationRequestV2Binding>(
    ScreenNotificationRequestV2Binding::class.java, Screen.NotificationRequest, false, AppScreen.DisplayMode.FullScreen
) {
    private lateinit var notificationPermission: ActivityResultLauncher<String>
    private val binding: ScreenNotificationRequestV2Binding get() = requireBinding() as ScreenNotificationRequestV2Binding
    /**
     * Starts as an 8 dp margin and becomes the button block height plus 8 dp after the first
     * measured layout pass.
     */
    private var bottomInset = 8.toPx()
    private val bottomLayoutListener = BottomInsetLayoutListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration has to happen before the fragment is created, which is why it sits in
        // onAttach rather than in the click handler.
        notificationPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onPermissionResult(isGranted) }
    }

    override fun onResume() {
        super.onResume()
        // Below API 33 there is no notification permission to ask for, so each resume passes
        // straight on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            proceedToNextScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so measuring only runs while the view is
        // visible.
        binding.root.viewTreeObserver
            .addOnGlobalLayoutListener(bottomLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver
            .removeOnGlobalLayoutListener(bottomLayoutListener)
    }

    override fun ScreenNotificationRequestV2Binding.onBindingCreated(inflater: LayoutInflater) {
        analytics().logScreenEvent(Screen.Tutorial, "slide shown", mapOf(
            "slide" to "notifications"
        ))
        buttonsBlock.hideOnGone()
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout, ::applyWindowInsets)
        buttonSkip.setOnClickListener(::onSkipClick)
        buttonAgree.setOnClickListener(::onAgreeClick)
        // Scrolls the content to its bottom two seconds after binding, animating over 800 ms.
        scrollContainer.postDelayed(ScrollToBottomRunnable(scrollContainer), 2000L)
    }

    private fun onSkipClick(view: View) {
        reportEvent("notifications skip")
        proceedToNextScreen()
    }

    private fun onAgreeClick(view: View) {
        reportEvent("notifications agree tap")
        // If the permission is already held, the system dialog is skipped.
        if (hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            proceedToNextScreen()
        } else {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        reportEventWithParams(
            "notifications permission request", "option" to when (isGranted) {
                false -> "forbid"
                true -> "granted"
            }
        )
        proceedToNextScreen()
    }

    private fun proceedToNextScreen() {
        // The flag is set before navigating, so it is recorded whether the user skipped, granted
        // or denied.
        settings().setNotificationsRequested(true)
        mainUI()?.openNextScreen(nextScreen(), true, transitionArgs())
    }

    /**
     * Worked example: a 24 px status bar, a 48 px navigation bar and a bottomInset of 171 (150 px
     * buttons plus 21 px for 8 dp) give top padding 24 and bottom padding 219.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val buttomBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.setPadding(v.paddingLeft, statusBarInset, v.paddingRight, buttomBarInset + bottomInset)
        return insets
    }

    class ScrollToBottomRunnable(
        private val view: NestedScrollView
    ) : Runnable {
        override fun run() {
            view.smoothScrollTo(0, view.bottom, 800)
        }
    }

    private inner class BottomInsetLayoutListener(

    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val prevBottomInset = bottomInset
            val buttonHeight = binding.buttonsBlock.height +
                    ((binding.buttonsBlock.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.bottomMargin ?: 0)
            bottomInset = buttonHeight + 8.toPx() // margin bottom for buttons
            // Insets are only reapplied when the value changes. The padding set in
            // applyWindowInsets causes another layout pass, so reapplying every time would loop.
            if (prevBottomInset != bottomInset)
                binding.root.requestApplyInsets()
        }
    }
}
