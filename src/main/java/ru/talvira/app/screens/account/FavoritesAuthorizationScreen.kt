/*
 * Authorization entry for favorites: it supplies the favorites register and sign-in screens. Once
 * authorized, it switches to the favorites tab and dismisses itself after the switch.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class FavoritesAuthorizationScreen : ADirectAuthorizationScreen() {
    override fun createRegisterScreen(): FavoritesRegisterScreen {
        return FavoritesRegisterScreen()
    }

    override fun createSignInScreen(): FavoritesSignInTalviraScreen {
        return FavoritesSignInTalviraScreen()
    }

    override fun onAuthorized() {
        switchToTab(Screen.Favorites) { dismiss() }
    }
}
