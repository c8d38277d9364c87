/*
 * After sign-in, selects the favorites tab and clears its stack, skipping both if mainUI is null,
 * then shows the favorites screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.favorites.FavoritesScreen

class FavoritesSignInTalviraScreen : ASignInTalviraScreen() {
    override fun onSignedIn() {
        mainUI()?.apply {
            selectTab(Screen.Favorites)
            clearTabStack()
        }
        showScreen(FavoritesScreen(), true)
    }
}
