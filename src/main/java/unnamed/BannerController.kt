package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.screens.AppScreen

/**
 * Puts a screen's banners in front of the items of the adapter it is attached to, and logs each
 * banner once when it is first put on a list.
 */
class BannerController(private val screen: AppScreen<*>) {
    private var banners: List<ApiBanner> = emptyList()
    private var adapter: DelegateAdapter? = null
    private val logged = HashSet<Long>()

    fun setBanners(newBanners: List<ApiBanner>?) {
        banners = newBanners.orEmpty()
        show()
    }

    fun attach(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter as? DelegateAdapter
        show()
    }

    fun detach() {
        adapter = null
    }

    private fun show() {
        val target = adapter ?: return
        if (banners.isEmpty() && target.leadingItems.isEmpty()) return
        target.leadingItems = banners.map { BannerPromoItem(it) }
        banners.filter { logged.add(it.bannerId) }.forEach {
            screen.logEvent("Banner view", "banner_id" to it.bannerId, "campaign" to it.campaign)
        }
    }
}
