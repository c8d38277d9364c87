/*
 * Links a grouped advert carousel, shown as one row, to a RecyclerView list. attachMainAdapter
 * records the list adapter and adds a scroll listener that calls refreshGroup on each scroll. The
 * overridden hooks read that adapter: canAdvance needs a matching row, hasGroups needs it on
 * screen, and onAdvance removes it. mainAdapter is lateinit, so these hooks throw until an adapter
 * is attached.
 */
package ru.talvira.app.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.app.databinding.ItemHomeScreenAdvertGroupBlockBinding
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Presenter

open class AdvertsGroupBlockInListController<I>(
    private val itemIdentifier: (Any?) -> Boolean,
    bannerType: BannerType,
    screen: AppScreen,
    bannerName: String
): AnAdvertsGroupController(bannerName, bannerType, screen) {
    private lateinit var mainAdapter: CommonRecyclerViewAdapter<*>

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            refreshGroup()
        }
    }

    /**
     * layoutUpdate has no default, so callers always supply the extra binding step. It runs after
     * the pager is set up.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildAdvertItemPresenter(
        layoutUpdate: (ItemHomeScreenAdvertGroupBlockBinding, Any?) -> Unit
    ) = Presenter(
        itemIdentifier,
        ItemHomeScreenAdvertGroupBlockBinding::class.java,
        { 1 }
    ) { b: ItemHomeScreenAdvertGroupBlockBinding, _, _, item ->
        b.pager.apply {
            // Setting the adapter and its page callback only when the adapter differs stops
            // repeated binds of one pager from stacking callbacks. Each selected page goes to
            // selectPosition, and the saved position is restored below without animation.
            if (adapter != getAdapter2()) {
                adapter = getAdapter2()
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        selectPosition(position)
                    }
                })
            }
            setCurrentItem(getPosition(), false)
            scheduleAdvance()
            // Stops ViewPager2's inner RecyclerView from sending its swipes as nested scrolls to
            // the outer list.
            getChildAt(0)?.isNestedScrollingEnabled = false
        }
        layoutUpdate.invoke(b, item)
    }

    protected fun getMainAdapter() = mainAdapter

    /**
     * A non-linear layout manager, or none, gives false. Example: with rows 2..6 visible, an
     * advert row at 4 is visible and one at 8 is not.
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
        // Skipped when attachMainAdapter was never called.
        if (::mainAdapter.isInitialized)
            getMainAdapter().getRecyclerView()?.removeOnScrollListener(scrollListener)
    }

    fun attachMainAdapter(mainAdapter: CommonRecyclerViewAdapter<*>) {
        this.mainAdapter = mainAdapter
        // With no RecyclerView yet, neither the listener nor refreshGroup runs, yet
        // scheduleAdvance still does. Removing the listener first keeps one listener across repeat
        // attaches.
        getMainAdapter().getRecyclerView()?.apply {
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
            refreshGroup()
        }
        scheduleAdvance()
    }

    override fun canAdvance() = mainAdapter.firstOrNull(itemIdentifier) != null

    override fun hasGroups() = isAdvertBlockVisible(mainAdapter.getRecyclerView())

    override fun onAdvance() {
        getMainAdapter().removeAllMatching(itemIdentifier)
    }
}
