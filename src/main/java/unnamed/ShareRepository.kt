package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.App
import ru.talvira.app.R

/**
 * The account removal screen's model: profile.Delete with the user's comment.
 */
class ShareRepository : ViewModel(), ScopeOwner {

    val state = MutableState<RemoveAccountState>(RemoveAccountIdle)

    override fun scope(): CoroutineScope = viewModelScope

    suspend fun removeAccount(comment: String?) {
        val removed = App.rpc.deleteProfile(comment)?.let { it.result == true }
        val message = when (removed) {
            // A null result means the request failed; false means the removal was refused.
            null -> RemoveAccountError(R.string.error_general)

            false -> RemoveAccountError(R.string.account_remove_failed)

            true -> RemoveAccountDone
        }
        state.post(message)
    }
}
