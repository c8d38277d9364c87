package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiPartnerRating
import ru.talvira.app.R
import ru.talvira.app.utils.ScreenParams
import java.util.Comparator
import com.google.gson.reflect.TypeToken as ddb

class PartnersListMapFilterDialog :
    BaseBottomSheetFragment<DialogPartnersListMapFilterBinding>(
        DialogPartnersListMapFilterBinding::class.java,
        "PartnersListMapFilterDialog"
    ) {

    val mainViewModel by activityViewModels<MainViewModel>()

    var mapCategory: MapCategory? by BundleArgument(argumentStore(), MapCategory.Tutorial, 0)
    var partners: List<ApiMapPartner> by TypeArgument(argumentStore(), object : ddb<List<ApiMapPartner>>() {})
    var baseFilter: ApiMapFilters? by TypeArgument(argumentStore(), object : ddb<ApiMapFilters>() {})
    var screenParams: ScreenParams by TypeArgument(argumentStore(), object : ddb<ScreenParams>() {})

    override fun setupView(binding: DialogPartnersListMapFilterBinding, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener(ClickActions(this, 24))

        // Synthetic "all partners" entry appended after the sorted partners
        val allPartners = ApiMapPartner(
            -1L,
            getString(R.string.cf_all_partners),
            "",
            null,
            0,
            ApiPartnerRating(0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        )

        // Sorting happens before the synthetic entry is appended, so the comparator never moves it
        // and it always ends the list.
        binding.list.adapter = MutableItemList(
            partners
                .sortedWith(comparator)
                .plus(listOf(allPartners)),
            BindingItemDelegate(
                ItemPartnerFilterBinding::inflate,
                ItemPartnerFilterBinding::class.java,
                null,
                ItemCallbacks(this, 24)
            )
        )
    }

    /**
     * setupView reads partners from these properties, so call this before the view is set up.
     */
    fun setScreenParams(
        mapCategory: MapCategory?,
        partners: List<ApiMapPartner>,
        baseFilter: ApiMapFilters?,
        screenParams: ScreenParams
    ) {
        this.mapCategory = mapCategory
        this.partners = partners
        this.baseFilter = baseFilter
        this.screenParams = screenParams
    }

    companion object {
        /**
         * Sorts descending by the int key (reversed), breaks ties ascending by the double key,
         * then by the object key's natural order.
         */
        @JvmField
        val comparator = Comparator.comparingInt(IntKeys(1)).reversed()
            .thenComparing(ComparatorAdapters.adapt(Comparator.comparingDouble(DoubleKeys(1, ValueFunctions(17)))))
            .thenComparing(Comparator.comparing(ObjectKeys(3)))
    }
}
