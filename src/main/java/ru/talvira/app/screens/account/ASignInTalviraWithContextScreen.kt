package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsToClass

/**
 * Универсальный экран авторизации, на выходе все данные собираются в стандартный Context
 */
abstract class ASignInTalviraWithContextScreen<P>(
    private val contextType: Class<*>,
    ) : ASignInTalviraScreen() {

    /**
     * Must be set via withContext before attach; onAttach throws if it is still uninitialized.
     */
    // Named apart from the fragment's own context; null until withContext.
    private var screenContext: Any? = null

    @Suppress("UNCHECKED_CAST")
    protected fun readContext(): P = screenContext as P

    override fun restoreState(data: Bundle) {
        super.restoreState(data)
        // Paired with the "Context" key from onSaveState. The lambda's path shows an error and
        // returns with BackReason.Error.
        data.setIfExistsToClass("Context", contextType, ::screenContext) {
            showErrorNotification()
            closeScreen(BackReason.Error)
        }
    }

    override fun saveState(): Bundle =
        Bundle().also {
            it.putObjectToBundle("Context", screenContext)
        }

    override fun onAttach(context: Context) {
        if (screenContext == null)
            throw RuntimeException("Context is not initialized in class ${this::class.java.name}!")
        super.onAttach(context)
    }

    fun withContext(context: Any) =
        this.also { it.screenContext = context }
}
