/*
 * Sign-in screen that reports FlowMode.None as its flow. On success, it closes the Flow scope
 * instead of opening another screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.AppScreen
import screenflow.FlowMode

class PaymentSignInTalviraScreen : ASignInTalviraScreen() {

    private val _flow = FlowMode.None
    override val flow: FlowMode
        get() = _flow

    override fun onSignInSuccess() {
        closeScope(AppScreen.Scope.Flow)
    }

}
