/*
 * Drives an advert banner carousel shown as one row of a RecyclerView list. attachMainAdapter
 * stores the list adapter and adds a scroll listener that refreshes the banner on each scroll. The
 * overridden hooks then ask that adapter whether a matching row exists or is visible, and remove
 * that row on slide change. Call attachMainAdapter before these hooks, because mainAdapter is
 * lateinit and reading it earlier throws.
 */
package ru.talvira.app.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.app.databinding.ItemHomeScreenAdvertBlockBinding
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Presenter

open class AdvertsBlockInListController<I>(
    private val itemIdentifier: (Any?) -> Boolean,
    bannerType: BannerType,
    screen: AppScreen<*>,
    bannerName: String
): AnAdvertsController(bannerName, bannerType, screen) {
    private lateinit var mainAdapter: CommonRecyclerViewAdapter<*>

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            refreshCurrentBanner()
        }
    }

    protected fun getMainAdapter() = mainAdapter

    /**
     * Only a LinearLayoutManager or a subclass is checked, and any other manager or none gives
     * false. Example: with rows 3..7 visible, an advert row at 5 gives true and one at 9 gives
     * false.
     */
    protected open fun isAdvertBlockVisible(recyclerView: RecyclerView?): Boolean {
        recyclerView?.layoutManager?.apply {
            if (this is LinearLayoutManager) {
                val first = findFirstVisibleItemPosition()
                val last = findLastVisibleItemPosition()
                if ((first..last).contains(getMainAdapter().indexOfFirst(itemIdentifier)))
                    return true
            }
        }
        return false
    }

    fun unregisterListener() {
        // Does nothing if no adapter was ever attached.
        if (::mainAdapter.isInitialized)
            getMainAdapter().recyclerView?.removeOnScrollListener(scrollListener)
    }

    fun attachMainAdapter(mainAdapter: CommonRecyclerViewAdapter<*>) {
        this.mainAdapter = mainAdapter
        // If the adapter has no RecyclerView yet, no listener is added and no refresh runs, though
        // auto-scroll is still scheduled. Removing the listener first means a repeat attach to the
        // same RecyclerView still leaves only one listener.
        getMainAdapter().recyclerView?.apply {
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
            refreshCurrentBanner()
        }
        scheduleAutoScroll()
    }

    override fun canAutoScroll() = mainAdapter.firstOrNull(itemIdentifier) != null

    override fun isReady() = isAdvertBlockVisible(mainAdapter.recyclerView)

    override fun onSlideChanged() {
        getMainAdapter().removeAllMatching(itemIdentifier)
    }

    @Suppress("UNCHECKED_CAST")
    fun buildAdvertItemPresenter(
        layoutUpdate: (ItemHomeScreenAdvertBlockBinding, Any?) -> Unit = { _, _ -> }
    ) = Presenter(
        itemIdentifier,
        ItemHomeScreenAdvertBlockBinding::class.java,
        { 1 }
    ) { b: ItemHomeScreenAdvertBlockBinding, _, _, item ->
        b.pager.apply {
            // The callback is registered only when the controller's adapter is first set, so
            // rebinding the same pager adds no duplicate. Each selected page is stored, and
            // setCurrentItem restores it without animation.
            if (adapter != this@AdvertsBlockInListController.adapter) {
                adapter = this@AdvertsBlockInListController.adapter
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        setPosition(position)
                    }
                })
            }
            setCurrentItem(getPosition(), false)
            scheduleAutoScroll()
            // Turns off nested scrolling on ViewPager2's inner RecyclerView, so its swipes are not
            // passed to the outer list as nested scrolls.
            getChildAt(0)?.isNestedScrollingEnabled = false
        }
        layoutUpdate.invoke(b, item)
    }
}
