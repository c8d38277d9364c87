/*
 * Exposes a FragmentManager lifecycle callbacks object supplied by the implementer.
 */
package ru.talvira.app.ui.bottomsheet

import androidx.fragment.app.FragmentManager

interface ScreenLifecycleAware {
    val lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks
}
