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
    protected lateinit var context: Any
        private set

    override fun restoreState(data: Bundle) {
        super.restoreState(data)
        // Paired with the "Context" key from onSaveState. The lambda's path shows an error and
        // returns with BackReason.Error.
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

    fun withContext(context: Any) =
        this.also { it.context = context }
}
