package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiProfileFeed
import ru.talvira.app.App
import ru.talvira.app.model.local.BannerType

/**
 * The feed (feed.Get) page by page, with the feed banners (the extra items) above its entries.
 * FeedPageLoader builds the rows of each page.
 */
class FeedViewModel : ViewModel(), Refresher {

    /** The rows of the list. */
    val listItems = MutableState<List<Any>>()

    /** How the last load ended. */
    val liveState = MutableLiveData<LoadState>()

    /** The feed banners, loaded with the first page and kept for the next ones. */
    var extraItems: List<ApiBanner> = emptyList()
    val extraItemsData = MutableLiveData<List<ApiBanner>>()

    /** Whether the last page was full, so more entries may follow. */
    var hasMore = false

    /** The entries shown so far; the next page is asked for after the last of them. */
    var entries: List<ApiProfileFeed> = emptyList()

    /** One load at a time: a new one cancels the running one. */
    @JvmField
    val jobLauncher = lazy { DebouncedJobLauncher(viewModelScope) }

    /** Loads the next page when the list is scrolled to its last rows. */
    val span = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            if (hasMore && !jobLauncher.value.hasJob() && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
                jobLauncher.value.launch { FeedPageLoader(this@FeedViewModel, false, entries)(viewModelScope, this@FeedViewModel) }
            }
        }
    }

    init {
        refresh()
    }

    suspend fun loadExtraItems(): List<ApiBanner> = App.rpc.getBanners(BannerType.FeedListBanner).orEmpty()

    override fun refresh() {
        jobLauncher.value.launch { FeedPageLoader(this, true, emptyList())(viewModelScope, this) }
    }

    override fun stop() {
        jobLauncher.value.pendingJob?.cancel()
    }
}
