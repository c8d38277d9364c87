/*
 * Reminder product list screen for search results: it gives the base class a fragment-scoped
 * results view model through getViewModel and declares a query property read from the screen
 * arguments.
 */
package ru.talvira.app.screens.reminder

import androidx.fragment.app.viewModels
import unnamed.ProductSearchViewModel
import unnamed.ReminderSearchResultProductListScreenViewModel
import unnamed.ScreenArgument

class ReminderSearchResultProductListScreen : AReminderProductListScreen<ReminderSearchResultProductListScreenViewModel>() {

    private val resultsViewModel: ReminderSearchResultProductListScreenViewModel by viewModels(
        factoryProducer = ReminderSearchResultProductListScreenViewModel.Companion::Factory
    )

    private val query: String by ScreenArgument(screenArguments, 7)

    override fun getViewModel(): ProductSearchViewModel = resultsViewModel
}
