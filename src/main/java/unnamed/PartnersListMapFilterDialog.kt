/*
 * Shows map partners in a bottom sheet as a sorted list that ends with an all-partners row;
 * picking a row sends a map filter result and closes the sheet. The partner list, map category,
 * base filter and screen parameters are kept through argument delegates, filled by setScreenParams
 * and read in setupView and in each row's click handler. A tap logs an event, tracks the selection
 * and sends baseFilter with only partnerId replaced.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiPartnerRating
import ru.talvira.app.R
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import java.util.Collections
import java.util.Comparator
import com.google.gson.reflect.TypeToken

class PartnersListMapFilterDialog :
    BaseBottomSheetFragment<DialogPartnersListMapFilterBinding>(
        DialogPartnersListMapFilterBinding::class.java,
        "PartnersListMapFilterDialog"
    ) {

    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The anonymous TypeToken subclasses carry full generic types such as List<ApiMapPartner> to
     * the delegates.
     */
    var mapCategory: MapScreen2? by ArgumentDelegate(argumentsStore, object : TypeToken<MapScreen2>() {}, 1)
    var partners: List<ApiMapPartner> by ArgumentDelegate(argumentsStore, object : TypeToken<List<ApiMapPartner>>() {})
    var baseFilter: ApiMapFilters? by ArgumentDelegate(argumentsStore, object : TypeToken<ApiMapFilters>() {}, 1)
    var screenParams: ScreenParams by ArgumentDelegate(argumentsStore, object : TypeToken<ScreenParams>() {})

    override fun setupView(binding: DialogPartnersListMapFilterBinding, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener { dismiss() }

        // Synthetic "all partners" entry appended after the sorted partners
        val allPartners = ApiMapPartner(
            -1L,
            getString(R.string.cf_all_partners),
            "",
            null,
            0,
            ApiPartnerRating(0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        )

        // The synthetic row is appended after sorting, so it stays last whatever the comparator
        // does.
        binding.list.adapter = ListRecyclerViewAdapter(
            partners
                .sortedWith(comparator)
                .plus(listOf(allPartners)),
            presenterOf<ApiMapPartner, ItemPartnerFilterBinding> { _, _, partner -> bindPartner(this, partner) }
        )
    }

    /** A row: the network's icon and name; a tap filters the map by it (all networks: no partner filter). */
    private fun bindPartner(row: ItemPartnerFilterBinding, partner: ApiMapPartner) {
        // The synthetic row's -1 id becomes null, which gives it the default icon and clears the
        // partner filter when tapped.
        val partnerId = partner.partnerId.takeIf { it != -1L }
        if (partnerId != null) App.imageHelper.loadImage(row.icon, partner.icon) else row.icon.setImageResource(R.drawable.ic_list_item)
        row.title.text = partner.title
        row.root.setOnClickListener {
            logEvent("partner filter select", "source" to mapCategory?.path, "partner_id" to partnerId)
            ServiceLocator.analytics().trackOffer(mapCategory, FilterSelection.Partners, ValueState.Set)
            // A null baseFilter starts from a default ApiMapFilters; all other filter fields carry
            // over.
            MapFilterHelpers.sendFilterResult(this, (baseFilter ?: ApiMapFilters()).copy(partnerId = partnerId))
            dismiss()
        }
    }

    /**
     * setupView reads partners, so they must be stored before the view is set up.
     */
    fun setScreenParams(
        mapCategory: MapScreen2?,
        partners: List<ApiMapPartner>,
        baseFilter: ApiMapFilters?,
        screenParams: ScreenParams
    ) {
        this.mapCategory = mapCategory
        this.partners = partners
        this.baseFilter = baseFilter
        this.screenParams = screenParams
    }

    /**
     * reversed() comes before thenComparing, so it flips only the first key; the second key is
     * reversed on its own and the third sorts ascending.
     */
    companion object {
        /**
         * Most pharmacies first, then best rated, then by title (as the map's other partner list).
         */
        @JvmField
        val comparator = Comparator.comparingInt(IntKeys(1)).reversed()
            .thenComparing(Collections.reverseOrder(Comparator.comparingDouble(DoubleKeys(1, Selectors(7)))))
            .thenComparing(Comparator.comparing(ComparableKeys(3)))
    }
}
