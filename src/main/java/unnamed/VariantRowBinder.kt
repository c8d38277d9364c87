/*
 * Row binder called by the common recycler adapter with a TitledListBinding, the adapter, a
 * position and an optional item. It resolves the variant group and builds the chip list for its
 * display mode. On each bind it gives the nested list a fresh layout manager and adapter, with one
 * presenter per chip kind.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * Binds one variant group row (TitledListBinding): the group title and its chips. A single-line
 * group scrolls sideways; a multiline group wraps, collapsed groups end with "show all", expanded
 * ones with "collapse". Chips are bound by ProductContentBinder (18, 19 and the variant chip).
 */
class VariantRowBinder(
    private val viewType: Int,
    private val variants: List<Any?>,
    private val screen: AProductDetailsScreen,
) : (ViewBinding, CommonRecyclerViewAdapter<*>, Int, Any?) -> Unit {

    override fun invoke(first: ViewBinding, second: CommonRecyclerViewAdapter<*>, index: Int, third: Any?) {
        val binding = first as TitledListBinding
        // An item passed in wins. Otherwise the group is taken from variants by the row index, and
        // any other type fails the cast.
        val group = (third ?: variants[index]) as VariantGroup
        binding.titleView.text = group.title
        val chips: List<Any?> = when (group.displayMode) {
            TitleDisplayMode.SingleLineScroll -> group.options
            TitleDisplayMode.MultilineCollapsed -> group.options + ShowAllVariantsItem(group.key)
            TitleDisplayMode.MultilineExpanded -> group.options + CollapseVariantsItem(group.key)
        }
        val list = binding.recyclerView
        // The layout manager is set on every bind because a recycled row may have shown a group in
        // the other mode.
        list.layoutManager = if (group.displayMode == TitleDisplayMode.SingleLineScroll) {
            LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            FlexboxLayoutManager(list.context)
        }
        // Each presenter matches one chip kind by its predicate; all three use the chip binding
        // and differ only in the ProductContentBinder code.
        list.adapter = ListRecyclerViewAdapter(
            chips,
            CommonRecyclerViewAdapter.StrictPresenter<Any?, ViewBinding>({ it is ShowAllVariantsItem }, VariantChipBinding::class.java, null, ProductContentBinder(18, screen)),
            CommonRecyclerViewAdapter.StrictPresenter<Any?, ViewBinding>({ it is CollapseVariantsItem }, VariantChipBinding::class.java, null, ProductContentBinder(19, screen)),
            CommonRecyclerViewAdapter.StrictPresenter<Any?, ViewBinding>({ it is VariantValueItem }, VariantChipBinding::class.java, null, ProductContentBinder(20, screen)),
        )
    }
}
