/*
 * Registration step whose code-entry screen simply closes the flow.
 */
package ru.talvira.app.screens.account

class MapActionRegisterScreen : ARegisterScreen() {
    override fun createCodeScreen(): MapActionRegisterCodeScreen {
        return MapActionRegisterCodeScreen()
    }
}
