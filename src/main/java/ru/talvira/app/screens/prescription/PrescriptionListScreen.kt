/*
 * Shows the user's prescription list in the menu group, combining two item adapters in one
 * MutableItemList. Pull-to-refresh, the failure stub's retry and every deferred resume all call
 * refresh(true, true). The loadState observer picks a failure or loading stub, and each items
 * emission replaces the list contents.
 */
package ru.talvira.app.screens.prescription

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ComposeViewModel
import unnamed.ListScreenBinding
import unnamed.MainTab
import unnamed.MutableItemList
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.prescriptionItemAdapter
import unnamed.prescriptionListItemAdapter
import unnamed.setupMarginIfEdgeToEdge
import unnamed.widthForLargeScreen

class PrescriptionListScreen : AppScreen<ListScreenBinding>(
    ListScreenBinding::class.java,
    ScreenId.PrescriptionList,
    false,
    group = ScreenGroup.Menu
) {
    override val navigationMode = MainTab.Menu

    private val viewModel by viewModels<ComposeViewModel>()

    /**
     * Lazy, so setupBinding and the items observer share one list; its add-owner callback opens
     * the add-prescription screen.
     */
    private val listAdapter = lazy {
        MutableItemList(
            prescriptionListItemAdapter(onAddOwnerClick = { navigator.openPrescriptionAdd() }),
            prescriptionItemAdapter()
        )
    }

    override fun setupBinding(view: ListScreenBinding, inflater: LayoutInflater) {
        view.apply {
            toolbar.setupMarginIfEdgeToEdge(activity as MainUI?)
            content.apply {
                widthForLargeScreen()
                btnShare.root.setOnClickListener { viewModel.onShareClick() }
                title.setText(2131951675)

                adapter = listAdapter.value
                j(viewModel.recyclerAddon)
                pullRefresh.setOnRefreshListener {
                    viewModel.refresh(true, true)
                }
            }
        }
    }

    override fun onBindingReady(view: ListScreenBinding, state: Bundle?) {
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when {
                // Failure is checked first, so a state flagged both failed and loading shows the
                // failure stub with a retry; a state that is neither changes no stub.
                state.isFailed -> viewStubFailure(view) {
                    viewModel.refresh(true, true)
                }

                state.isLoading -> viewStubLoading(view)
                else -> Unit
            }

            // Runs after every load state, loading included, so the pull spinner stops and any
            // loading indicator comes from the stub instead.
            view.pullRefresh.isRefreshing = false
        }

        viewModel.items.observe(viewLifecycleOwner, listAdapter.value::replaceData)
    }

    override fun onDeferredResume() {
        viewModel.refresh(true, true)
    }
}
