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
    protected lateinit var context: Any
        private set

    /**
     * Final, so subclasses supply targets only through createRegisterTarget and
     * createSignInTarget.
     */
    override final fun getRegisterTargetScreen(): TargetScreen.RegisterWithContext {
        return createRegisterTarget()
    }

    override final fun getSignInTargetScreen(): TargetScreen.SignInWithContext {
        return createSignInTarget()
    }

    fun withContext(context: Any): ADirectAuthorizationWithContextScreen<P> {
        this.context = context
        return this
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        // The "Context" key must match the one used in onSaveInstanceState. The lambda resets
        // state and leaves with an Error back reason when the saved value cannot be put back.
        bundle.setIfExistsToClass("Context", contextType, this::context) {
            resetState()
            goBack(BackReason.Error)
        }
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle = super.onSaveInstanceState()
        putObjectToBundle(bundle, "Context", context)
        return bundle
    }

    override fun onAttach(context: Context) {
        // Fails fast when the screen is attached without a context from withContext.
        if (!this::context.isInitialized) {
            throw RuntimeException("Context is not initialized in class ${this::class.java.name}!")
        }
        super.onAttach(context)
    }

    protected abstract fun createRegisterTarget(): TargetScreen.RegisterWithContext
    protected abstract fun createSignInTarget(): TargetScreen.SignInWithContext
}
