/*
 * Immutable registration screen state: a loading flag, the entered name, phone and email, a
 * per-field error text and a common error text, and a success target.
 */
package unnamed

import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.model.local.Text

data class RegisterScreenState(

    val loading: Boolean = false,

    val userName: String? = null,

    val userPhone: String? = null,

    val userEmail: String? = null,

    val nameError: Text? = null,

    val phoneError: Text? = null,

    val emailError: Text? = null,

    val commonError: Text? = null,

    val successTarget: Target? = null

)
