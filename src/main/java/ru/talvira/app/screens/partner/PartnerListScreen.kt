/*
 * Shows a list of partners and re-renders it from the view model's state. onBindingCreated wires
 * the views once: app bar, recycler with its adapter, the empty-state button and pull-to-refresh,
 * which asks the view model to refresh. onBindingViewCreated observes subtitle and state through
 * viewLifecycleOwner, so updates stop when the view is destroyed. Each state emission toggles the
 * empty panel, sets the title if one is given and replaces the adapter's items.
 */
package ru.talvira.app.screens.partner

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.AppTab
import unnamed.BottomNavDestination
import unnamed.DelegatesAdapter
import unnamed.FragmentPartnersListBinding
import unnamed.ItemPartnerBinding
import unnamed.PartnerItemDiff
import unnamed.PartnerItemInflaters
import unnamed.PartnerListViewModel
import unnamed.PartnerScreenLambda
import unnamed.RecyclerAdapterDelegate
import unnamed.ScreenClickListener
import unnamed.applyDefaults
import unnamed.attachTo

class PartnerListScreen : AppScreen<FragmentPartnersListBinding>(
    FragmentPartnersListBinding::class.java,
    AppTab.PartnerList,
    trackScreenView = false,
    topLevelDestinationId = BottomNavDestination.Home
) {
    /**
     * viewModels() scopes the view model to this fragment, so its state survives view recreation
     * and configuration changes.
     */
    private val viewModel by viewModels<PartnerListViewModel>()

    /**
     * Built with the fragment, not with the view, so the same adapter and its items are reattached
     * each time the binding is recreated.
     */
    private val adapter = DelegatesAdapter(
        RecyclerAdapterDelegate(
            PartnerItemInflaters.PARTNER,
            ItemPartnerBinding::class.java,
            PartnerItemDiff.INSTANCE,
            PartnerScreenLambda(this, 23)
        )
    )

    override fun onBindingCreated(binding: FragmentPartnersListBinding, inflater: LayoutInflater) {
        binding.appBar.attachTo(activity as MainUI?)

        val recyclerView = binding.recyclerView
        recyclerView.applyDefaults()

        binding.emptyState.button.setOnClickListener(ScreenClickListener(this, 21))
        recyclerView.adapter = adapter
        binding.swipeRefresher.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onBindingViewCreated(binding: FragmentPartnersListBinding, savedInstanceState: Bundle?) {
        viewModel.subtitle.observe(viewLifecycleOwner) { binding.appBar.subtitle = it.asText() }

        viewModel.state.observe(viewLifecycleOwner) {
            // The empty panel shows only for an empty list and is hidden again as soon as items
            // arrive.
            binding.emptyState.root.isVisible = it.items.isEmpty()

            // A null titleRes keeps whatever title the app bar already shows.
            if (it.titleRes != null) {
                binding.appBar.setTitle(it.titleRes)
            }

            adapter.items = it.items
        }
    }
}
