package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ru.talvira.app.App
import ru.talvira.app.screens.begin.LoaderScreen

// Startup tasks of the loader screen; taskIndex selects the task, the last one starts and awaits the others
class LoaderWarmupCoroutine(
    private val screen: LoaderScreen,
    private val taskIndex: Int
) {
    /**
     * Indices 2 to 4 return the loader's result and the others return Unit. Any index above 5 runs
     * the coordinating branch.
     */
    suspend fun run(): Any? =
        when (taskIndex) {
            // No start-up queue exists in this version; the coordinating branch never starts index 0.
            0 -> Unit
            1 -> {
                App.rpc.loadProfile()?.let { App.data.userProfile = it }
                Unit
            }
            2 -> App.rpc.loadFavoriteIds()
            3 -> App.rpc.getOrderCounters()?.also { App.data.lastOrderStats = it }
            4 -> App.rpc.loadProductIds()
            5 -> {
                val homeData = App.cachableData
                // Section loading runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    homeData.preloadData()
                }
                Unit
            }
            else -> {
                // Read before any task is started, so the profile load is skipped only if the
                // profile was present at the start.
                val profileLoaded = App.data.userProfile != null
                val awaitList = mutableListOf<Deferred<Any?>>()
                awaitList += screen.launchScope().async {
                    LoaderWarmupCoroutine(screen, taskIndex = 5).run()
                }
                App.data.selectedRegion?.let { region ->
                    awaitList += screen.launchScope().async {
                        getEnvironmentStatus(region)
                    }
                }
                // Tasks 1 to 4 depend on the user and run only with a session token.
                if (App.data.isLoggedIn) {
                    if (!profileLoaded) {
                        awaitList += screen.launchScope().async {
                            LoaderWarmupCoroutine(screen, taskIndex = 1).run()
                        }
                    }
                    awaitList += screen.launchScope().async {
                        LoaderWarmupCoroutine(screen, taskIndex = 2).run()
                    }
                    awaitList += screen.launchScope().async {
                        LoaderWarmupCoroutine(screen, taskIndex = 3).run()
                    }
                    awaitList += screen.launchScope().async {
                        LoaderWarmupCoroutine(screen, taskIndex = 4).run()
                    }
                }
                // awaitAll fails as soon as one task fails, and then LoaderEvent.Done is not
                // posted.
                awaitList.awaitAll()
                // Waits at most 5 seconds. The await result is ignored, so LoaderEvent.Done is
                // posted either way.
                screen.initLatch.await(5L, TimeUnit.SECONDS)
                screen.stateHolder.postValue(LoaderEvent.Done)
                Unit
            }
        }
}
