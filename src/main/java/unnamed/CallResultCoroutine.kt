/*
 * Runs an availability request for callId. Only when that call has a result and authorize is true
 * does it follow with an authorizing cart request. It then passes the call, which may be null, to
 * a screen action on the IO dispatcher.
 */
package unnamed

import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen

suspend fun callResultCoroutine(
    screen: AppScreen?,
    callId: Long,
    authorize: Boolean,
    mapMode: MapMode,
    toScreenAction: (Call<Boolean>?) -> Unit
) {
    val api = App.api()
    val call = api.runRequest(RequestMode.None, ProductAvailabilityCoroutine(0, callId, null, api)) as Call<Boolean>?

    if (call?.result != null && authorize) {
        val authorizeApi = App.api()
        authorizeApi.runRequest(RequestMode.None, CartApiContinuation(authorizeApi, callId, true, null))
    }

    withContext(IoDispatcher2.dispatcher, ScreenActionCoroutine(call, screen, mapMode, toScreenAction, null, 0))
}
