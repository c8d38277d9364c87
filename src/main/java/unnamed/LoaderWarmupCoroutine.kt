package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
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
            0 -> {
                Startup.queue.submit(App.startupTask())
                Unit
            }
            1 -> {
                App.api().loadProfile()
                Unit
            }
            2 -> App.api().loadFavoriteIds()
            3 -> App.api().let { api ->
                api.loadHistory(api.session.current())
            }
            4 -> App.api().let { api ->
                api.loadProductIds(api.session.current())
            }
            5 -> {
                val homeData = App.cachableData()
                // Section loading runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    homeData.loadSections()
                }
                Unit
            }
            else -> {
                // Read before any task is started, so the profile load is skipped only if the
                // profile was present at the start.
                val profileLoaded = App.data.userProfile2 != null
                val awaitList = mutableListOf<Deferred<Any?>>()
                awaitList += screen.getLifecycleOwnerSafe().flowOnMain {
                    LoaderWarmupCoroutine(screen, taskIndex = 5).run()
                }
                App.data.selectedRegion2?.let { region ->
                    awaitList += screen.getLifecycleOwnerSafe().flowOnMain {
                        getEnvironmentStatus(region)
                    }
                }
                // Tasks 1 to 4 depend on the user and run only with a session token.
                if (App.data.hasSessionToken()) {
                    if (!profileLoaded) {
                        awaitList += screen.getLifecycleOwnerSafe().flowOnMain {
                            LoaderWarmupCoroutine(screen, taskIndex = 1).run()
                        }
                    }
                    awaitList += screen.getLifecycleOwnerSafe().flowOnMain {
                        LoaderWarmupCoroutine(screen, taskIndex = 2).run()
                    }
                    awaitList += screen.getLifecycleOwnerSafe().flowOnMain {
                        LoaderWarmupCoroutine(screen, taskIndex = 3).run()
                    }
                    awaitList += screen.getLifecycleOwnerSafe().flowOnMain {
                        LoaderWarmupCoroutine(screen, taskIndex = 4).run()
                    }
                }
                // awaitAll fails as soon as one task fails, and then LoadingFinished is not
                // posted.
                awaitList.awaitAll()
                // Waits at most 5 seconds. The await result is ignored, so LoadingFinished is
                // posted either way.
                screen.initLatch.await(5L, TimeUnit.SECONDS)
                screen.stateHolder.post(LoadingFinished)
                Unit
            }
        }
}
