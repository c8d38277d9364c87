package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsToClass

// Базовый визуальный класс для работы с кодом из SMS, на выходе возвращает данные через объект Context
abstract class ARegisterWithContextScreen<P>(
    private val contextType: Class<*>,
    ) : ARegisterScreen() {

    /**
     * Set only through withContext, which has to run before attach; onAttach throws otherwise.
     */
    // Named apart from the fragment's own context; null until withContext.
    private var screenContext: Any? = null

    @Suppress("UNCHECKED_CAST")
    protected fun readContext(): P = screenContext as P

    override fun restoreState(data: Bundle) {
        super.restoreState(data)
        // Reads the "Context" key written by onSaveState. The lambda's path shows an error and
        // leaves with BackReason.Error.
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

    /**
     * This is final, so subclasses supply the target only through createRegistrationTarget, which
     * must return the context-carrying registration target.
     */
    final override fun buildTargetScreen(user: User, sendPromo: Boolean): TargetScreen.RegistrationCodeWithContext =
        createRegistrationTarget(user, sendPromo)

    fun withContext(context: Any) =
        this.also { it.screenContext = context }

    protected abstract fun createRegistrationTarget(user: User, sendPromo: Boolean): TargetScreen.RegistrationCodeWithContext
}
