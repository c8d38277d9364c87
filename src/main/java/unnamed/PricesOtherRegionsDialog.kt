/*
 * Bottom sheet listing a product's prices in other regions. The variants list is read from
 * arguments through VariantsToken. It feeds a CompositeAdapter that renders each entry with
 * RegionPriceItemBinding. Header and action button clicks, and adapter events, go to handler
 * objects bound to this dialog with an index. regionPrice is a plain field.
 */
package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiProductRegionPrice

class PricesOtherRegionsDialog : BaseBottomSheetFragment(ProfileBinding::class.java, "PricesOtherRegions") {
    private var variants: List<ApiProductRegionPrice> by ArgumentDelegate(argumentStore(), VariantsToken())
    var regionPrice: ApiProductRegionPrice? = null

    private val stateHolder = SerializerRegistry(
        SharedViewModel::class,
        RegionProvider(this, 0),
        RegionProvider(this, 2),
        RegionProvider(this, 1))

    override fun setupView(viewBinding: BaseBinding, bundle: Bundle?) {
        val binding = viewBinding as ProfileBinding
        binding.header.button.setOnClickListener(RegionClickListener(this, 0))
        val adapter = CompositeAdapter(
            ListDataSource(variants),
            RenderRule(RenderScope.DEFAULT, RegionPriceItemBinding::class.java, ObjectFactory(7), ItemDelegate(this, 28)))
        binding.list.setAdapter(adapter)
        adapter.observe(EventSubscriber(RegionAction(this, 5)))
        binding.actionButton.setOnClickListener(RegionClickListener(this, 1))
    }
}
