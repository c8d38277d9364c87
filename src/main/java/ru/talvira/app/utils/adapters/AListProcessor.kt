package ru.talvira.app.utils.adapters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.app.utils.insertAt

/**
 * Класс процессинга данных из списка (для RecyclerView)
 *   - есть авто механизм подгрузки при прокрутке
 *   - можно принудительно перезагрузить список и передать callback окончания загрузки страницы
 */
abstract class AListProcessor<T>(private val coroutineScope: CoroutineScope) {

    sealed class LoadingState {
        data object Empty : LoadingState()
        data object FirstPageLoading : LoadingState()
        data object NextPageLoading : LoadingState()
        data object LoadError : LoadingState()

        /**
         * These counts are the total loaded so far, not the size of the last page.
         */
        data class FirstPageLoaded(val loaded: Int) : LoadingState()
        data class NextPageLoaded(val loaded: Int) : LoadingState()
        data class LastPageLoaded(val loaded: Int) : LoadingState()
    }

    protected val mutableItems = MutableLiveData<List<T>>(emptyList())

    protected val loadingState = MutableLiveData<LoadingState>(LoadingState.Empty)

    /**
     * Written inside the loading coroutine and read by the scroll listener.
     */
    @Volatile
    var loadedCount: Int = 0
        protected set

    var canLoadMore: Boolean = true
        private set

    var autoLoadEnabled: Boolean = true
        private set

    val items: LiveData<List<T>> get() = mutableItems

    @Volatile
    private var loadJob: Job? = null

    val isLoading: Boolean
        get() = loadJob != null

    // обозначает что ещё ничего не загружено (следующей будет первая страница)
    val isFirstPage: Boolean
        get() = loadedCount == 0

    val recyclerOnScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (canLoadMore && autoLoadEnabled && !isLoading) {
                    // Requires a LinearLayoutManager; any other manager fails this cast.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // подгружаем следующую страницу при прокрутке к концу списка
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                        loadPage(onPageLoadDone = null)
                    }
                }
            }
        }
    }

    open fun reload(onPageLoadDone: (suspend (Int) -> Unit)? = null) {
        loadPage(reload = true, onPageLoadDone = onPageLoadDone)
    }

    fun reset(): Unit {
        loadJob?.cancel()
        loadJob = null
        loadingState.value = LoadingState.Empty
        mutableItems.value = emptyList()
        loadedCount = 0
        canLoadMore = true
        autoLoadEnabled = true
    }

    /**
     * adjustLoadedCounter keeps the fetch offset in step when the removed item came from a fetched
     * page. An out-of-range pos leaves the list unchanged.
     */
    fun removeElementAt(pos: Int, adjustLoadedCounter: Boolean = false): Unit {
        val newItems = mutableItems.value?.filterIndexed { index, _ -> index != pos }
        if (adjustLoadedCounter) {
            loadedCount--
        }
        mutableItems.value = newItems
    }

    fun insertElementAt(pos: Int, element: T, adjustLoadedCounter: Boolean = false): Unit {
        val newItems = mutableItems.value?.insertAt(element, pos)
        if (adjustLoadedCounter) {
            loadedCount++;
        }
        mutableItems.value = newItems
    }

    /**
     * Acts only while nothing is loaded yet, and then does a full reload. Later pages come from
     * the scroll listener.
     */
    fun loadMore(onPageLoadDone: (suspend (Int) -> Unit)?) {
        if (autoLoadEnabled && isFirstPage && canLoadMore && !isLoading) {
            reload(onPageLoadDone)
        }
    }

    /**
     * Метод загрузки очередной страницы данных, null при ошибке загрузки
     *   alreadyLoaded: количество загруженных ранее элементов
     */
    protected abstract suspend fun fetchPage(alreadyLoaded: Int): List<T>?


    /**
     * Метод проверки возможности подгрузить еще данные
     *   alreadyLoaded: количество загруженных ранее элементов
     *   newData: только что загруженные данные
     */
    protected abstract suspend fun computeCanLoadMore(alreadyLoaded: Int, newData: List<T>?): Boolean


    /**
     * Метод будет вызван после того как все данные загружены и подготовлены но до момента помещения
     * во внутреннюю обсервабл переменную
     */
    protected abstract suspend fun postProcessPage(loadedData: List<T>, alreadyLoaded: Int, canBeLoadMore: Boolean): List<T>

    /**
     * Метод может быть переопределён если нужно преобразовтаь данные не простым добавлением списков.
     */
    protected open suspend fun mergeData(
        currentData: List<T>,
        loadedData: List<T>,
        alreadyLoaded: Int,
        canBeLoadMore: Boolean,
    ): List<T> = currentData + loadedData

    /**
     * Данный метод может быть переопределен в потомках для подготовки только что загруженной
     * страницы перед её пост процессингом
     */
    protected open suspend fun prepareLoadedData(loadedData: List<T>): List<T> = loadedData

    internal fun loadPage(reload: Boolean = false, onPageLoadDone: (suspend (Int) -> Unit)? = null): Job? {
        // Only one load runs at a time: while a job is in flight, or once the scope is cancelled,
        // scroll triggers and reloads are dropped rather than queued, and null is returned.
        if (!coroutineScope.isActive || isLoading) {
            return null
        }
        // The offset and base list are captured before launch. A reload always starts from offset
        // 0 with an empty base, whatever is loaded now.
        val alreadyLoaded = if (reload) 0 else loadedCount
        val alreadyLoadedItems = if (reload) emptyList() else mutableItems.value ?: emptyList()
        loadingState.value = if (alreadyLoaded == 0) LoadingState.FirstPageLoading else LoadingState.NextPageLoading
        // On reload the old items are cleared at once, so they are not shown while the first page
        // is fetched.
        if (reload) {
            mutableItems.value = emptyList()
        }

        // Runs on the scope's (main) thread, as LiveData values may only be set there; the requests
        // themselves go to the IO threads inside ApiClient.
        val job = coroutineScope.launch {
            val loadedData = fetchPage(alreadyLoaded)
            val loadedAllData = computeCanLoadMore(alreadyLoaded, loadedData)
            // Raw page size before prepareLoadedData and postProcessPage, 0 on failure. This local
            // shadows the property, which is why the property is written with an explicit
            // this@AListProcessor.
            val loadedCount = loadedData?.size ?: 0

            // On failure the counter, canLoadMore and items are left untouched, and onPageLoadDone
            // is not called.
            if (loadedData == null) {
                // ошибка загрузки страницы
                loadingState.value = LoadingState.LoadError
                return@launch
            }
            else {
                // подготовка загруженных данных
                val prepared = prepareLoadedData(loadedData)

                // пост процессинг загруженных данных отдельной страницы
                val processed = postProcessPage(prepared, alreadyLoaded, loadedAllData)

                // The next offset counts fetched items, not displayed ones. For example, 20
                // already loaded plus a page of 10 gives 30, so the next fetch starts at 30.
                val currentLoadedCount = alreadyLoaded + loadedCount
                this@AListProcessor.loadedCount = currentLoadedCount
                canLoadMore = loadedAllData

                // присоединяем к уже загруженным данным
                if (alreadyLoadedItems.isNotEmpty()) {
                    val merged = mergeData(alreadyLoadedItems, processed, alreadyLoaded, loadedAllData)
                    mutableItems.value = merged
                }
                else {
                    val merged = mergeData(emptyList(), processed, alreadyLoaded, loadedAllData)
                    mutableItems.value = merged
                }

                // A false result from computeCanLoadMore takes precedence, so a single short first
                // page reports LastPageLoaded, not FirstPageLoaded.
                loadingState.value = if (!loadedAllData) {
                    LoadingState.LastPageLoaded(currentLoadedCount)
                }
                else if (alreadyLoaded == 0) {
                    LoadingState.FirstPageLoaded(currentLoadedCount)
                }
                else {
                    LoadingState.NextPageLoaded(currentLoadedCount)
                }
            }

            onPageLoadDone?.invoke(loadedCount)
        }
        loadJob = job
        // The handle is cleared only if it still points to this job, so an older job finishing
        // cannot clear a newer one. This also runs on cancellation or exception.
        job.invokeOnCompletion {
            onLoadJobComplete(job, it)
        }
        return job
    }

    private fun onLoadJobComplete(job: Job, e: Throwable?) {
        if (loadJob == job) {
            loadJob = null
        }
    }
}
