/*
 * Pairs a navigation target with an optional data id and path, and later builds the screen by
 * passing both, plus a configuration, to the target's createScreen.
 */
package ru.talvira.app.model.storable

import h5.a_2
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.navigation.TargetScreen

data class TargetScreenBuilder(
    val target: TargetScreen,
    val dataId: Long? = null,
    val path: String? = null
) {
    fun buildScreen(configuration: TargetScreen.ScreenConfiguration): AppScreen<out a_2> {
        return target.createScreen(configuration, dataId, path)
    }

    companion object {
        /**
         * Presets for targets that need no id or path, so both fields stay null.
         */
        val Cart = TargetScreenBuilder(TargetScreen.Cart)
        val Menu = TargetScreenBuilder(TargetScreen.Menu)
    }
}
