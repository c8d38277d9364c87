package unnamed

import android.util.Log
import ru.talvira.app.App
import ru.talvira.app.MainViewModel

/**
 * Tells the server that the scheduled client push [notificationId] was cancelled (the user came
 * back before it fired). [kind] only picks the log line: 0 forgotten cart, 1 last seen product,
 * 2 please return.
 */
class CancelNotificationCoroutine(
    private val viewModel: MainViewModel,
    private val notificationId: String,
    private val kind: Int,
) {
    suspend fun run() {
        App.rpc.trackPushCancelled(notificationId)
        when (kind) {
            KIND_BASKET_NOTIFICATION ->
                Log.d("MainViewModel", "Cancel card filled notification send to server [id: $notificationId]")
            KIND_SEEN_NOTIFICATION ->
                Log.d("MainViewModel", "Cancel last seen product notification send to server [id: $notificationId]")
            KIND_RETURN_NOTIFICATION ->
                Log.d("MainViewModel", "Cancel please return notification send to server [id: $notificationId]")
            // Other kinds were a cart load by id (api.loadCart + viewModel.onCartLoadFailed, another
            // version's client); nothing here passes one, so that branch is left out.
        }
    }

    /**
     * Callers pass these exact numbers as kind.
     */
    private companion object {
        const val KIND_BASKET_NOTIFICATION = 0
        const val KIND_SEEN_NOTIFICATION = 1
        const val KIND_RETURN_NOTIFICATION = 2
    }
}
