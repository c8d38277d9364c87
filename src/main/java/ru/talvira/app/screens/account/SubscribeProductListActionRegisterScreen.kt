/*
 * Registration step typed by the same Params context class as its code step, which it creates as
 * SubscribeProductListActionRegisterCodeScreen.
 */
package ru.talvira.app.screens.account

class SubscribeProductListActionRegisterScreen : ARegisterWithContextScreen<SubscribeProductListActionAuthorizationScreen.Params>(
    SubscribeProductListActionAuthorizationScreen.Params::class.java
) {

    override fun createContextCodeScreen() = SubscribeProductListActionRegisterCodeScreen()

}
