package ru.talvira.app.screens.reminder

import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiProductSearch
import unnamed.BundleArgument
import unnamed.ProductSearchViewModel
import unnamed.ReminderPromotedProductListViewModel
import com.google.gson.reflect.TypeToken
import unnamed.TypedArgument

/**
 * The view model comes from the companion Factory and is the one returned by getViewModel.
 */
class ReminderPromotedProductListScreen : AReminderProductListScreen<ReminderPromotedProductListViewModel>() {
    private val promotedViewModel: ReminderPromotedProductListViewModel by viewModels(
        factoryProducer = ReminderPromotedProductListViewModel.Companion::Factory
    )
    override fun getViewModel(): ProductSearchViewModel = promotedViewModel

    /**
     * Both properties are kept in argumentStore() rather than in fields. TypeToken keeps the
     * full type of ApiProductSearch for reading it back.
     */
    private var baseFilter: ApiProductSearch by TypedArgument(
        argumentStore(),
        object : TypeToken<ApiProductSearch>() {}
    )
    private var listTitle: String? by BundleArgument(argumentStore(), 7)
}
