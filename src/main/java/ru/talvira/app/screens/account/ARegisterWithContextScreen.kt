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
    protected lateinit var context: Any
        private set

    override fun restoreState(data: Bundle) {
        super.restoreState(data)
        // Reads the "Context" key written by onSaveState. The lambda's path shows an error and
        // leaves with BackReason.Error.
        data.setIfExistsToClass("Context", contextType, ::context) {
            showError()
            goBack(BackReason.Error)
        }
    }

    override fun onSaveState(): Bundle =
        Bundle().also {
            it.putObjectToBundle("Context", context)
        }

    override fun onAttach(context: Context) {
        if (!this::context.isInitialized)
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
        this.also { it.context = context }

    protected abstract fun createRegistrationTarget(user: User, sendPromo: Boolean): TargetScreen.RegistrationCodeWithContext
}
