package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/**
 * The banner row of a category list. The row shows the banners in turn, one per [SWITCH_DELAY_MS]
 * while the screen is resumed; a tap opens the banner's link.
 */
class CategoryBannersController(private val screen: AppScreen<*>) {

    /** The list item that stands for the banner row. */
    val bannerItem = Any()

    private var banners: List<ApiBanner> = emptyList()
    private var position = 0
    private var adapter: RecyclerView.Adapter<*>? = null

    fun setBanners(banners: List<ApiBanner>) {
        this.banners = banners.sortedBy { it.orderNumber }
        position = 0
    }

    /** The presenter of the banner row; [mapper] turns the row's item into this controller's item. */
    fun bannerDelegate(mapper: (Any?) -> Any?) = CommonRecyclerViewAdapter.StrictPresenter<Any, CategoryBannerBinding>(
        { mapper(it) === bannerItem },
        CategoryBannerBinding::class.java,
    ) { binding, _, _, _ ->
        val banner = banners.getOrNull(position) ?: return@StrictPresenter
        App.imageHelper.loadImageByPath(binding.image, banner.image)
        binding.image.setOnClickListener {
            screen.logEvent("banner tap", "banner_id" to banner.bannerId, "banner_position" to position + 1)
            screen.openDeepLink(banner.url)
        }
    }

    fun attach(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
        scheduleSwitch()
    }

    fun detach() {
        adapter = null
        screen.cancelPending(TAG)
    }

    private fun scheduleSwitch() {
        if (banners.size <= 1) return
        screen.postDelayed(TAG, SWITCH_DELAY_MS) {
            val current = adapter ?: return@postDelayed
            position = (position + 1) % banners.size
            val index = (current as? CommonRecyclerViewAdapter<*>)?.indexOfFirstAny { it === bannerItem } ?: -1
            if (index >= 0) current.notifyItemChanged(index)
            scheduleSwitch()
        }
    }

    private fun CommonRecyclerViewAdapter<*>.indexOfFirstAny(checker: (Any?) -> Boolean): Int {
        forEachIndexed { index, item -> if (checker(item)) return index }
        return -1
    }

    companion object {
        private const val TAG = "SwitchCategoryBanner"
        private const val SWITCH_DELAY_MS = 5000L
    }
}
