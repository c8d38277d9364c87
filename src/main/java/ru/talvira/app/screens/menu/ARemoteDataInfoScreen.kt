/*
 * Passes the title resource id and screen straight to AnInfoScreen, adding nothing.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.screens.Screen

abstract class ARemoteDataInfoScreen(titleResId: Int, screen: Screen) :
    AnInfoScreen(titleResId, screen)
