package ru.talvira.app.screens.account

import android.os.Bundle
import extensions.putValue
import extensions.restoreValue
import ru.talvira.app.screens.AppScreen

/**
 * Generic base for registration code screens that must carry a typed context object to the step
 * after registration. contextType lets the bundle helper restore the value by its class. If the
 * value can't be restored, the error path runs instead.
 */
abstract class AnRegisterWithContextCodeScreen<P : Any>(
    private val contextType: Class<P>
) : ARegisterCodeScreen() {
    /**
     * lateinit, so setContext or a successful restore must happen before saveState reads it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    protected lateinit var context: P
        private set

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Without a restorable context the screen can't continue
        bundle.restoreValue("Context", contextType, ::context) {
            handleError()
            returnToCategory(AppScreen.Category.Error)
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putValue("Context", context)
        return bundle
    }

    /**
     * The cast to T is unchecked, so T must match the real subclass or the caller fails later.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: AnRegisterWithContextCodeScreen<out P>> setContext(context: P): T {
        this.context = context
        return this as T
    }
}
