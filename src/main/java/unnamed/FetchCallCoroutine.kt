/*
 * Loads a call by id through the app's RPC client, then switches to the main dispatcher and hands
 * the result, which may be null, to CallResultCoroutine with the screen, dialog flag and callback.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen

class FetchCallCoroutine(
    private val screen: AppScreen<*>,
    private val callId: Long,
    private val showDialog: Boolean,
    private val callback: (Call?) -> Unit,
) {

    suspend fun run() {
        val rpc = App.rpc
        val call = rpc.runRequest(
            access = ApiAccessTransform.None,
            block = ProductAvailabilityCoroutine(2, callId, null, rpc)
        )
        // Hand the loaded call over on the main thread.
        withContext(Dispatchers.Main, CallResultCoroutine(call, screen, showDialog, callback, null))
    }
}
