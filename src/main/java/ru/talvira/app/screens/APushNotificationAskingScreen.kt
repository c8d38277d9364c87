/*
 * Base screen that asks for permission to post notifications and passes the answer to subclasses
 * through onNotificationPermissionResult. From TIRAMISU on, onAttach registers a permission
 * launcher. askNotificationPermission launches it only when the permission is not yet held;
 * otherwise, and on older releases, it calls showNotificationSettingsPrompt. The version check in
 * askNotificationPermission keeps the launcher from being used on releases where it was never
 * registered.
 */
package ru.talvira.app.screens

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import unnamed.Screen

abstract class APushNotificationAskingScreen<VB : ViewBinding>(
    clazz: Class<VB>,
    screen: Screen,
    isModal: Boolean = true,
    screenTag: ScreenGroup
) : AppScreen<VB>(clazz, screen, isModal, true, screenTag) {
    /**
     * Stays uninitialized below TIRAMISU; reading it there would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationPermission: ActivityResultLauncher<String>

    protected abstract fun onNotificationPermissionResult(granted: Boolean)

    protected fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            showNotificationSettingsPrompt()
            return
        }
        if (hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            showNotificationSettingsPrompt()
        } else {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A fragment must register for activity results before it is created, which is why
            // this happens in onAttach.
            notificationPermission = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted -> onNotificationPermissionResult(granted) }
        }
    }
}
