/*
 * Registration step whose code entry is handled by a new MenuRegisterCodeScreen.
 */
package ru.talvira.app.screens.account

class MenuRegisterScreen : ARegisterScreen() {

    override fun createCodeScreen() = MenuRegisterCodeScreen()

}
