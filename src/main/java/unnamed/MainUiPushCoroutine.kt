/*
 * Groups suspending helpers called around the main UI. They hand a database task to a connection,
 * run a selection-store query, tell the server the app was opened from a push, and reload order
 * counters for an authorized session.
 */
package unnamed

import android.util.Log
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.app.MainUI

object MainUiPushCoroutine {

    suspend fun pushClient(
        roomDatabase: LocalDatabase, block: Function1<*, *>, flag: Boolean
    ) = roomDatabase.useConnection(flag, ConnectionTask(null, roomDatabase, block, flag))

    suspend fun pushLinked(holder: SelectionHolder, set: LinkedHashSet<*>, flag: Boolean) =
        (holder.selectionStore.withItems(set, flag) as StoreQuery).execute()

    suspend fun openedByPush(ui: MainUI, s: String, peerHasBalance: Boolean) {
        val api = AppServices.api()
        val apiPushOpen = ApiRequestBlock(api, s, peerHasBalance, null, 7)
        api.execute(ErrorMode.None, apiPushOpen)
        Log.d("MainUI", "Sent to server opened by push $s (isClient: $peerHasBalance)")
    }

    suspend fun refreshCounters(
        ds: OrderCountersHolder, flag: Boolean
    ) {
        // Returns before any network call when the session is not authorized, so unauthorized
        // users never load counters.
        if (!(AppServices.session() as AuthSession).isAuthorized()) {
            return
        }
        val counters: ApiOrderCounters? = AppServices.api().loadOrderCounters()
        // A null counters result leaves the shown counters untouched.
        counters?.let { ds.showCounters(it, flag) }
    }
}
