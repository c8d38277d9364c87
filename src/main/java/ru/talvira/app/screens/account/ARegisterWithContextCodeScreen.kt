package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsToClass

// Базовый визуальный класс для работы с кодом из SMS
abstract class ARegisterWithContextCodeScreen<P>(
    private val contextType: Class<*>,

    ) : ARegisterCodeScreen() {

    /**
     * Must be set through withContext before the screen attaches; onAttach throws while it is
     * still uninitialized.
     */
    // Named apart from the fragment's own context; null until withContext.
    private var screenContext: Any? = null

    @Suppress("UNCHECKED_CAST")
    protected fun readContext(): P = screenContext as P

    override fun restoreState(data: Bundle) {
        super.restoreState(data)
        // Reads the "Context" key that onSaveState writes. The lambda's path shows an error and
        // leaves with BackReason.Error.
        data.setIfExistsToClass("Context", contextType, ::screenContext) {
            showErrorNotification()
            closeScreen(BackReason.Error)
        }
    }

    override fun saveState(): Bundle =
        super.saveState().also {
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
