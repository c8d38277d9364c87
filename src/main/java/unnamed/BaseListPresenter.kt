/*
 * Holds paging state for a list shown on an AppScreen. reset clears the page counter, the flags,
 * the load job and the adapter items. reload resets and then starts a load marked as a reload.
 * launchLoad runs a PageLoader for the current page on the screen scope and refuses to start while
 * a job is already stored.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import ru.talvira.app.screens.AppScreen

/**
 * Base class for paged list presenters: loads pages for the screen and feeds them to the bound adapter.
 */
abstract class BaseListPresenter(
    val screen: AppScreen,
    val adapter: ListPresenter,
    val key: Any?
) {

    /**
     * Starts idle; reset returns it to idle and reload switches it to the reload state before
     * loading.
     */
    val state = MutableState(ListStateIdle)

    var page: Int = 0

    /**
     * Non-null while a load is running; launchLoad returns null instead of starting a second job
     * until this is cleared.
     */
    @Volatile
    var loadJob: Job? = null

    var initial = true
    var pendingAppend = true
    var pendingRefresh = true
    var pendingLoad = true
    abstract fun loadPage(page: Int, loader: PageLoader): Any?
    abstract fun handleResult(page: Int, items: List<Any?>): Boolean
    open fun prepareItems(
        value: ArrayList<Any?>,
        type: Int
    ): List<Any?> {
        return value
    }

    open fun canReplace(item: Any?): Boolean {
        return true
    }

    fun bindRecyclerView(recycler: RecyclerView) {
        if (recycler.adapter != adapter) recycler.adapter = adapter
        recycler.j(ScrollListener(this, 0))
    }

    open fun reset() {
        state.set(ListStateIdle)
        pendingLoad = true
        pendingRefresh = true
        pendingAppend = true
        // The running load is cancelled before its reference is dropped, so the next launchLoad
        // can start a fresh job from page 0.
        loadJob?.cancel()
        loadJob = null
        page = 0
        initial = true
        adapter.submitItems(emptyList<Any?>())
    }

    fun reload(block: (List<Any?>) -> Unit) {
        val callback = ReloadCallback(0, block)
        reset()
        state.set(ListStateReload)
        launchLoad(true, callback)
    }

    fun launchLoad(isReload: Boolean, block: Function2<*, *, *>): Job? {
        // Returns null without loading when the screen has not reached CREATED or a load is
        // already stored.
        if (!screen.isAtLeast(State.CREATED)) return null
        if (loadJob != null) return null

        val job = screen.screenScope().asyncIo(PageLoader(this, page, isReload, block))
        loadJob = job
        job.invokeOnCompletion(PresenterCallback(2, this, job))
        return job
    }
}
