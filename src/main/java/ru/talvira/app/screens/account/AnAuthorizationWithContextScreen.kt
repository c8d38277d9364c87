/*
 * Adds a typed context P to the action login screen; the context must be set with withContext
 * before the fragment attaches. The context decides where sign-in and register lead, through the
 * subclass factories, and it is read back with readContext. It is saved under the "Context" key
 * and restored as contextType. If it cannot be restored, the screen shows an error and closes with
 * BackReason.Error.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsToClass

abstract class AnAuthorizationWithContextScreen<P : Any>(
    @StringRes titleResId: Int,
    private val contextType: Class<*>,
) : AnActionAuthorizationScreen(titleResId) {

    // Named apart from the fragment's own context; null until withContext.
    private var screenContext: Any? = null

    @Suppress("UNCHECKED_CAST")
    protected fun readContext(): P = screenContext as P

    protected abstract fun createSignInTarget(): TargetScreen.SignInWithContext

    protected abstract fun createRegisterTarget(): TargetScreen.RegisterWithContext

    final override fun getSignInTargetScreen() = createSignInTarget()

    final override fun getRegisterTargetScreen() = createRegisterTarget()

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        // The lambda is the failure path for this key: it shows an error notification and closes
        // the screen with BackReason.Error.
        state.setIfExistsToClass("Context", contextType, ::screenContext) {
            showErrorNotification()
            closeScreen(BackReason.Error)
        }
    }

    override fun saveState(): Bundle {
        val state = super.saveState()
        state.putObjectToBundle("Context", screenContext)
        return state
    }

    override fun onAttach(context: Context) {
        // Attaching without a context throws at once, instead of failing later when readContext
        // casts null to P.
        if (screenContext == null)
            throw RuntimeException("Context is not initialized in class ${javaClass.name}!")
        super.onAttach(context)
    }

    /**
     * Returns this screen, so it can be chained after construction, as in
     * AddLoyaltyCardAuthorizationScreen's init.
     */
    fun withContext(context: P) = apply {
        this.screenContext = context
    }
}
