package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsToClass

/**
 * Adds a required context of type P that decides where the flow leads. It must be set with
 * withContext before attach.
 */
abstract class AnAuthorizationWithContextScreen<P : Any>(
    @StringRes titleResId: Int,
    private val contextType: Class<*>,
) : AnActionAuthorizationScreen(titleResId) {

    protected lateinit var context: P
        private set

    protected abstract fun createSignInTarget(): TargetScreen.SignInWithContext

    protected abstract fun createRegisterTarget(): TargetScreen.RegisterWithContext

    final override fun getSignInTargetScreen() = createSignInTarget()

    final override fun getRegisterTargetScreen() = createRegisterTarget()

    override fun onRestoreState(state: Bundle) {
        super.onRestoreState(state)
        // When the context cannot be restored, the screen reports an error and closes instead of
        // running without one.
        state.setIfExistsToClass("Context", contextType, ::context) {
            showErrorNotification()
            closeScreen(BackReason.Error)
        }
    }

    override fun onSaveState(): Bundle {
        val state = super.onSaveState()
        state.putObjectToBundle("Context", context)
        return state
    }

    override fun onAttach(context: Context) {
        // Fails fast when withContext was never called, naming the concrete subclass.
        if (!this::context.isInitialized)
            throw RuntimeException("Context is not initialized in class ${javaClass.name}!")
        super.onAttach(context)
    }

    fun withContext(context: P) = apply {
        this.context = context
    }
}
