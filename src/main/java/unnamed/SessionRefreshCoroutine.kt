/*
 * Waits for app startup to finish, then loads the home screen, forcing a refresh when asked.
 */
package unnamed

object SessionRefreshCoroutine {

    suspend fun run(
        homeViewModel: HomeViewModel,
        forceRefresh: Boolean
    ) {
        AppServices.state().startup.await()
        homeViewModel.loadScreen(forceRefresh)
    }
}
