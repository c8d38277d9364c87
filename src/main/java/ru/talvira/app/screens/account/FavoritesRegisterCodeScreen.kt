/*
 * Extends ARegisterCodeScreen so its favorites hook switches to Screen.Favorites with a block
 * calling open().
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class FavoritesRegisterCodeScreen : ARegisterCodeScreen() {

    override fun openFavoritesScreen() {
        switchTo(Screen.Favorites) { open() }
    }

}
