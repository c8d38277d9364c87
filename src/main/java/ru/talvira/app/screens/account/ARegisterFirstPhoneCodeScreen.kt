/*
 * Phone-based twin of the registration code step, built on APhoneCodeScreen. withUser supplies the
 * user and the promo flag before the screen is used, and both are written to and read back from
 * the Bundle. checkCodeAction passes the code, user, sendUserInfo and sendPromo to the
 * registration RPC. A non-blank result leads to onUserAuthorized on MainUI, while failures end in
 * an error notice and false.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.getObjectFromBundleByClass

abstract class ARegisterFirstPhoneCodeScreen(
    private val sendUserInfo: Boolean
) : APhoneCodeScreen(
    mustExists = false,
    screen = Screen.RegistrationCode
) {

    /**
     * Needs a value from withUser or restoreState before phone, saveState or checkCodeAction touch
     * it, or the lateinit access throws.
     */
    private lateinit var user: User
    private var sendPromo: Boolean = true

    fun withUser(user: User, sendPromo: Boolean): ARegisterFirstPhoneCodeScreen {
        this.user = user
        this.sendPromo = sendPromo
        return this
    }

    // Leaves the screen when the saved user can't be restored
    private fun reportRestoreError(property: KMutableProperty0<*>) {
        closeScreen(BackReason.Error)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        sendPromo = bundle.getBoolean("SendPromo")
        // Closes the screen with an error back reason when the stored User is absent, so user
        // never stays uninitialized here.
        bundle.getObjectFromBundleByClass("User", User::class.java)?.let { user = it } ?: reportRestoreError(::user)
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putBoolean("SendPromo", sendPromo)
        bundle.putObjectToBundle("User", user)
        return bundle
    }

    override suspend fun checkCodeAction(code: String): Boolean {
        val call = App.rpc.checkRegistrationCode(code, user, sendUserInfo, sendPromo)
        // Notices and the MainUI callback run on the main thread after the network call returns.
        return withContext(Dispatchers.Main) {
            if (call == null) {
                showErrorNotification()
                false
            } else {
                val result = call.result
                // A null or blank result counts as failure. The translated API error is preferred,
                // with the generic notice when no context or text is available.
                if (result.isNullOrBlank()) {
                    val error = context?.getApiErrorText(call.error)
                    if (error == null) {
                        showErrorNotification()
                    } else {
                        showErrorNotification(error)
                    }
                    false
                } else {
                    (activity as MainUI?)?.onUserAuthorized()
                    true
                }
            }
        }
    }

    override val phone: String get() = user.phone.orEmpty()
}
