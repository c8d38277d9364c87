/*
 * Supplies the function that the sheet host calls with an inflated view binding and its
 * controller. It casts the binding to MapListSheetBinding, so it must only be paired with that
 * layout. The partner list is built once per call. A tap writes the choice into screen.filter,
 * closes the sheet and then reapplies the filters, in that order.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.app.App
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.R

/**
 * Fills the partner sheet of the map (AMapScreen, MapSheet.Partners): [allPartners] first (id -1,
 * "all networks"), then the partners, most pharmacies and best rated first. A tap filters the map
 * by that partner (all: no partner filter).
 */
class PartnerSheetBinder(
    private val allPartners: ApiMapPartner,
    private val partners: Collection<*>,
    private val screen: AMapScreen,
    private val source: String,
    private val analyticsSource: MapAnalyticsSource,
) : (ViewBinding, SheetController) -> Unit {

    override fun invoke(viewBinding: ViewBinding, controller: SheetController) {
        // Any other binding type throws a ClassCastException here.
        val binding = viewBinding as MapListSheetBinding
        binding.title.setText(ru.talvira.app.R.string.filter_type_partners)
        // filterIsInstance drops anything in the untyped collection that is not an ApiMapPartner.
        // allPartners is prepended after sorting, so it heads the list whatever the comparator
        // does: partners [A, B] give [allPartners, A and B in comparator order].
        val items = listOf(allPartners) + partners.filterIsInstance<ApiMapPartner>().sortedWith(AMapScreen.PARTNER_COMPARATOR)
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.adapter = ListRecyclerViewAdapter(
            items,
            CommonRecyclerViewAdapter.presenterOf<ApiMapPartner, IconTitleBinding> { _, _, partner ->
                // Partner id -1 marks all networks: the app's own icon, no rating.
                if (partner.partnerId == -1L) {
                    icon.setImageResource(R.drawable.ic_list_item)
                } else {
                    App.imageHelper.loadImage(icon, partner.icon)
                }
                subtitle.text = partner.title
                title.setRatingValue(partner.rating.totalRating)
                // Hides the rating container on the all-networks row.
                container.visibility = if (partner.partnerId == -1L) View.GONE else View.VISIBLE
                root.setOnClickListener {
                    // Maps -1 to null, so choosing all networks clears the partner filter instead
                    // of storing -1.
                    val partnerId = if (partner.partnerId == -1L) null else partner.partnerId
                    screen.logEvent("partner filter select", "source" to source, "partner_id" to partnerId)
                    ServiceLocator.analytics().logFilterTap(analyticsSource, FilterType.Partners)
                    // copy keeps every other filter field and replaces only partnerId.
                    screen.filter = screen.filter.copy(partnerId = partnerId)
                    screen.hideSheet(true)
                    // Runs after the filter is replaced, so it sees the new partnerId.
                    screen.applyFilters(false)
                }
            }
        )
    }
}
