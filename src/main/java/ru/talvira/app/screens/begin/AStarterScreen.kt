package ru.talvira.app.screens.begin

import android.os.Bundle
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.screens.AppScreen
import unnamed.ButtonKind
import unnamed.Screen
import unnamed.ScreenGroupPlaceholder
import unnamed.TargetReader
import unnamed.mpb
import unnamed.readField
import unnamed.writeField

abstract class AStarterScreen<VB : mpb>(
    binding: Class<VB>,
    screen: Screen,
    away: ScreenGroupPlaceholder
) : AppScreen<VB>(binding, screen, false, false, ButtonKind.Starter, away) {

    /**
     * Filled from the "Target" argument in restoreArguments; stays null when none was saved.
     */
    var target: Target? = null

    override fun onBackPressed(): Boolean = true

    final override fun restoreArguments(args: Bundle) {
        val property = this::target
        val value = args.readField("Target", TargetReader())
        // A missing or unreadable argument keeps the current target instead of clearing it.
        if (value != null) {
            property.set(value)
        }
    }

    final override fun saveArguments(): Bundle {
        val bundle = Bundle()
        // Written even when null; restoring such a bundle then leaves target unchanged.
        writeField("Target", bundle, target)
        return bundle
    }
}
