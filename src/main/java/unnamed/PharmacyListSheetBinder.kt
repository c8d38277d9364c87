package unnamed

import android.location.Location
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.app.R
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.utils.formatPriceRange

/**
 * Fills the pharmacy list sheet of the map (AMapScreen, MapSheet.PharmacyList): its title (with
 * the price range when [hasPriceRange]), the list and its first page; a paged list asks for the next
 * page when its end comes into view.
 */
class PharmacyListSheetBinder(
    private val hasPriceRange: Boolean,
    private val pager: Pager,
    private val statistics: ApiMapStatistics,
    private val screen: AMapScreen,
    private val sort: CameraStateHolder,
    private val location: Location?,
    private val adapter: MapItemAdapter,
) : (ViewBinding, SheetController) -> Unit {

    override fun invoke(viewBinding: ViewBinding, controller: SheetController) {
        val binding = viewBinding as MapListSheetBinding
        val context = binding.root.context
        binding.title.text = if (hasPriceRange) {
            formatPriceRange(context, statistics.minPrice, statistics.maxPrice, R.string.map_price_range)
        } else {
            context.getString(R.string.map_pharmacies_count, statistics.countInView.toString())
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        if (pager is PagedPager) {
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!recyclerView.canScrollVertically(1)) pager.loadNext()
                }
            })
        }
        binding.list.visibility = View.VISIBLE
        pager.load()
    }
}
