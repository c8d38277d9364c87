package ru.talvira.app.screens.begin

import android.os.Bundle
import ru.talvira.app.logic.navigation.Target
import java.io.Serializable
import androidx.viewbinding.ViewBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

/**
 * Starter screens are full screen and belong to the Starter group.
 */
abstract class AStarterScreen<VB : ViewBinding>(
    binding: Class<VB>,
    screen: Screen
) : AppScreen<VB>(binding, screen, false, true, ScreenGroup.Starter) {

    /**
     * Filled from the "Target" value in restoreState; stays null when none was saved.
     */
    var target: Target? = null

    /**
     * The screen the starter flow goes on from, for navigation tracking.
     */
    val origin: Screen get() = screenInfo

    /**
     * A startup screen holds the back press.
     */
    open fun isStartupScreen(): Boolean = true

    override fun onBackPressed(): Boolean = isStartupScreen()

    final override fun restoreState(args: Bundle) {
        val property = this::target
        @Suppress("DEPRECATION")
        val value = args.getSerializable("Target") as? Target
        // A missing or unreadable argument keeps the current target instead of clearing it.
        if (value != null) {
            property.set(value)
        }
    }

    final override fun saveState(): Bundle {
        val bundle = Bundle()
        // Written even when null; restoring such a bundle then leaves target unchanged.
        bundle.putSerializable("Target", target as? Serializable)
        return bundle
    }
}
