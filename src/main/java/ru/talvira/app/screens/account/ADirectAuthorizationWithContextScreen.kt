/*
 * Gives a direct authorization screen a context object that subclasses read back as P. The context
 * must be set with withContext before attach. It is written to the state bundle under "Context"
 * and read back as contextType when state is restored. The register and sign-in targets are fixed
 * to the context-carrying variants that subclasses build.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsToClass

abstract class ADirectAuthorizationWithContextScreen<P>(private val contextType: Class<*>) :
    ADirectAuthorizationScreen() {

    /**
     * Must be set through withContext before the screen is attached, or onAttach throws.
     */
    // Named apart from the fragment's own context; null until withContext.
    private var screenContext: Any? = null

    /**
     * Because of generic erasure this cast is not checked at runtime, so a context of the wrong
     * type fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun readContext(): P = screenContext as P

    override final fun getRegisterTargetScreen(): TargetScreen.RegisterWithContext {
        return createRegisterTarget()
    }

    override final fun getSignInTargetScreen(): TargetScreen.SignInWithContext {
        return createSignInTarget()
    }

    /**
     * Returns this so a screen can be created and given its context in a single expression.
     */
    fun withContext(context: Any): ADirectAuthorizationWithContextScreen<P> {
        this.screenContext = context
        return this
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // contextType tells the helper which class to read the "Context" entry as, and the lambda
        // shows an error and closes the screen with BackReason.Error.
        bundle.setIfExistsToClass("Context", contextType, this::screenContext) {
            showErrorNotification()
            closeScreen(BackReason.Error)
        }
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putObjectToBundle("Context", screenContext)
        return bundle
    }

    /**
     * The check runs before super.onAttach, so a screen created without withContext fails at
     * attach time and not later inside readContext.
     */
    override fun onAttach(context: Context) {
        if (screenContext == null) {
            throw RuntimeException("Context is not initialized in class ${this::class.java.name}!")
        }
        super.onAttach(context)
    }

    protected abstract fun createRegisterTarget(): TargetScreen.RegisterWithContext
    protected abstract fun createSignInTarget(): TargetScreen.SignInWithContext
}
