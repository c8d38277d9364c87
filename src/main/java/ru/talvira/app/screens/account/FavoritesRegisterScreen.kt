/*
 * Registration step that hands off to the favorites code-entry screen.
 */
package ru.talvira.app.screens.account

class FavoritesRegisterScreen : ARegisterScreen() {
    override fun createCodeScreen(): FavoritesRegisterCodeScreen {
        return FavoritesRegisterCodeScreen()
    }
}
