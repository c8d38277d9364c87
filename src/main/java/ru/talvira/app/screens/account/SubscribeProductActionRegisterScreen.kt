/*
 * Registration step that creates a SubscribeProductActionRegisterCodeScreen for code entry.
 */
package ru.talvira.app.screens.account

class SubscribeProductActionRegisterScreen : ARegisterScreen() {

    override fun createCodeScreen() = SubscribeProductActionRegisterCodeScreen()

}
