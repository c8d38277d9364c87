package unnamed

import androidx.annotation.StringRes

/** The account removal screen's state: idle, request in progress, failed (message), done. */
sealed interface RemoveAccountState

object RemoveAccountIdle : RemoveAccountState

object RemoveAccountProgress : RemoveAccountState

object RemoveAccountDone : RemoveAccountState

class RemoveAccountError(@StringRes val message: Int) : RemoveAccountState
