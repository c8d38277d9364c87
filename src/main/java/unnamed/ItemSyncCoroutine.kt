/*
 * Delegates a sync to the controller's refresh call and returns whatever that call returns.
 */
package unnamed

object ItemSyncCoroutine {

    suspend fun sync(controller: ScreenToggleController) = controller.refresh()
}
