/*
 * Loads a list page by page into an AListRecyclerViewAdapter. Subclasses supply fetchPage and
 * hasMorePages, while the controller tracks the raw item offset and whether more pages can come.
 * startInitialLoad, reached also through reload and reloadWithListener, resets state and replaces
 * the adapter data; later pages start from the scroll listener that bindRecyclerView installs, and
 * they are appended. Each page is filtered by isElementAccepted and passed through
 * transformLoadedData, and the optional loader element follows it while more pages are expected.
 * Progress is published through loadingStateLiveData, and the single loadJob field keeps a second
 * load from starting while one runs.
 */
package ru.talvira.app.utils.adapters

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.talvira.app.screens.AppScreen

/**
 * When loaderElement is non-null it is the placeholder item placed after a page while more pages
 * are expected. suffixDataBuilder supplies items that are appended after the last page.
 */
abstract class ALoadableListController<T>(
    private val screen: AppScreen<*>,
    protected val listAdapter: AListRecyclerViewAdapter<T>,
    private val loaderElement: T?,
    private val suffixDataBuilder: (() -> List<T>?)? = null
) {
    /**
     * Receives the offset used for the fetch and the raw fetched page, which is null on failure.
     * Its result decides whether the loader element is appended, and it becomes canLoadMore.
     */
    protected abstract fun hasMorePages(alreadyLoaded: Int, newData: List<T>?): Boolean
    /**
     * Returning null marks a failed load: PageLoadError is posted and the counters stay unchanged.
     */
    protected abstract suspend fun fetchPage(alreadyLoaded: Int): List<T>?

    protected open suspend fun transformLoadedData(
        currentlyLoaded: Int,
        data: List<T>
    ) = data

    /**
     * Counts raw fetched items before filtering and transforming, so it stays the offset for the
     * next fetchPage even when isElementAccepted drops some.
     */
    var loadedCount = 0
        protected set

    var canLoadMore = true
        private set

    private var isFirstPage: Boolean = true
    private var isEnabled : Boolean = true
    private var isReady: Boolean = true

    private val loadingState = MutableLiveData<LoadingState>(LoadingState.EmptyState)

    val loadingStateLiveData: LiveData<LoadingState>
        get() = loadingState

    val isFirstPageFlag: Boolean
        get() = isFirstPage

    val isEnabledState: Boolean
        get() = isEnabled

    val isReadyState: Boolean
        get() = isReady

    @Volatile
    private var loadJob: Job? = null
    /**
     * A load counts as running while loadJob is set; job completion, resetState and disable clear
     * it.
     */
    val isLoading: Boolean
        get() = loadJob != null
    val canLoadNextPage: Boolean
        get() = !isLoading && isEnabled && canLoadMore
    val canStartLoad: Boolean
        get() = isEnabled && (isFirstPage || isLoading)

    /**
     * Clears the field only if it still refers to this job. This keeps a cancelled older job that
     * completes late from clearing a newer job started after a reset.
     */
    private fun clearLoadJob(job: Job, error: Throwable?) {
        if (loadJob == job)
            loadJob = null
    }

    private fun notifyLoaded(listener: (loadedCount: Int) -> Unit, loadedCount: Int, isEnd: Boolean) {
        listener.invoke(loadedCount)
    }

    /**
     * Returns null without loading when the screen is not added or a load is already running.
     */
    private fun loadPage(replaceData: Boolean = false, onLoaded: ((loadedCount: Int, isEnd: Boolean) -> Unit)? = null): Job? {
        if (!screen.isAdded)
            return null

        if (isLoading)
            return null

        // Captures the offset before launching, so fetchPage, hasMorePages and transformLoadedData
        // all see the same value.
        val loaded = loadedCount
        val job = screen.lifecycleScope.launch {
            val newData = fetchPage(loaded)
            val gotMore = hasMorePages(loaded, newData)
            val data = if (newData != null) {
                val data = newData.filter { isElementAccepted(it) }.let {
                    transformLoadedData(loaded, it)
                }.let {
                    // the loader element is appended only while more pages are expected
                    loaderElement?.let { loader ->
                        if (gotMore) it + loader else it
                    } ?: it
                }
                data
            } else null

            // LiveData.value and adapter updates are done on the main thread.
            withContext(Dispatchers.Main) {
                // resetState and disable null loadJob, so a result that arrives after either of
                // them is discarded instead of being applied to the reset list.
                if (!isLoading)
                    return@withContext

                if (data != null) {
                    // Adds the raw page size: a page of 30 with 5 rejected elements still advances
                    // loadedCount by 30.
                    loadedCount += newData!!.size
                    canLoadMore = gotMore
                    // Stays true only while nothing has been counted, for example after an empty
                    // first page.
                    isFirstPage = loadedCount == 0

                    // The initial load replaces the adapter data, and later pages are appended
                    // with a flag telling whether a loader element is configured.
                    when {
                        replaceData -> listAdapter.data = data
                        else -> listAdapter.appendData(data, loaderElement != null)
                    }

                    // Suffix items are added only when the last page arrives, and only if the list
                    // is non-empty.
                    if (!gotMore) {
                        suffixDataBuilder?.invoke()?.let {
                            if (it.isNotEmpty())
                                listAdapter.appendData(it)
                        }
                    }

                    loadingState.value = LoadingState.PageLoaded
                } else
                    loadingState.value = LoadingState.PageLoadError

                isReady = false
                // The listener gets the new total and true when no more pages remain.
                onLoaded?.invoke(loadedCount, !canLoadMore)
            }
        }
        loadJob = job
        job.invokeOnCompletion {
            clearLoadJob(job, it)
        }
        return job
    }

    fun reload(): Job? = startInitialLoad(null)
    fun reloadWithListener(onLoaded: ((loadedCount: Int) -> Unit)?): Job? {
        // Adapts the one-argument listener to the two-argument form; the end flag is dropped.
        val listener = onLoaded?.let { { loadedCount: Int, isEnd: Boolean -> notifyLoaded(onLoaded, loadedCount, isEnd) } }
        return startInitialLoad(listener)
    }
    fun startInitialLoad(onLoaded: ((loadedCount: Int, isEnd: Boolean) -> Unit)?): Job? {
        resetState()
        // Posted after resetState has posted EmptyState, so observers see the reset first and then
        // the initial-load state.
        loadingState.value = LoadingState.InitialLoadState
        return loadPage(true, onLoaded)
    }

    /**
     * Cancels any running load, restores the counters and clears the adapter before a fresh first
     * page.
     */
    open fun resetState() {
        loadingState.value = LoadingState.EmptyState
        isReady = true
        isEnabled = true
        isFirstPage = true
        loadJob?.let {
            it.cancel()
            loadJob = null
        }
        loadedCount = 0
        canLoadMore = true
        listAdapter.data = emptyList()
    }

    open protected fun isElementAccepted(element: T): Boolean = true

    open fun restoreState(bundle: Bundle) {
        isEnabled = bundle.getBoolean("ListControllerIsEnabled", true)
        // When no value was saved, no further pages are requested.
        canLoadMore = bundle.getBoolean("ListControllerCanLoadMore", false)
        loadedCount = bundle.getInt("ListControllerLoaded", 0)
    }

    open fun saveState(bundle: Bundle) {
        bundle.putBoolean("ListControllerIsEnabled", isEnabled)
        bundle.putBoolean("ListControllerCanLoadMore", canLoadMore)
        bundle.putInt("ListControllerLoaded", loadedCount)
    }

    fun bindRecyclerView(recyclerView: RecyclerView): RecyclerView {
        if (listAdapter != recyclerView.adapter)
            recyclerView.adapter = listAdapter

        // Requests the next page when the last item is visible. With 10 children starting at
        // position 20 of 30 items, 10 + 20 >= 30 starts a load. The layout manager must be a
        // LinearLayoutManager.
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!canLoadNextPage)
                    return
                (recyclerView.layoutManager as LinearLayoutManager).run {
                    val visibleCount = childCount
                    val totalCount = itemCount
                    val firstPos = findFirstVisibleItemPosition()
                    if (visibleCount + firstPos >= totalCount && firstPos >= 0) {
                        loadingState.value = LoadingState.NextPageLoadState
                        loadPage()
                    }
                }
            }
        })
        return recyclerView
    }

    /**
     * After this call canLoadNextPage stays false, so scrolling starts no load until resetState
     * enables the controller again.
     */
    fun disable() {
        loadJob?.let {
            it.cancel()
            loadJob = null
        }
        isEnabled = false
    }

    sealed interface LoadingState {
        data object EmptyState: LoadingState
        data object InitialLoadState: LoadingState
        data object NextPageLoadState: LoadingState
        data object PageLoaded: LoadingState
        data object PageLoadError: LoadingState
    }
}
