/*
 * Base for prescription detail screens that render a refreshable list in ListScreenBinding; each
 * subclass supplies the concrete view model. setupBinding wires share and pull-to-refresh to view
 * model commands, and onBindingReady mirrors title, disclaimer and items into the views.
 * onDeferredResume starts a refresh through the view model's job launcher.
 */
package ru.talvira.app.screens.prescription

import android.os.Bundle
import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ListScreenBinding
import unnamed.MainTab
import unnamed.MutableItemList
import unnamed.PrescriptionScreenBase
import unnamed.ScreenId
import unnamed.asPullRefreshDelegate
import unnamed.asToolbarDelegate
import unnamed.setMoaDisclaimerBoundaries
import unnamed.setupListMarginIfEdgeToEdge
import unnamed.setupMarginIfEdgeToEdge

abstract class APrescriptionDetailsScreen<VM : PrescriptionScreenBase>(
    id: ScreenId = ScreenId.PrescriptionDetails,
) : AppScreen<ListScreenBinding>(
    ListScreenBinding::class.java,
    id,
    false,
) {

    /**
     * Read only inside lazy blocks and lifecycle callbacks, since a subclass delegate is not yet
     * initialized while this base class is being constructed.
     */
    abstract val viewModel: VM

    override val backEnabled = true

    private val toolbarDelegate = lazy {
        viewModel.toolbar.asToolbarDelegate(this)
    }

    private val pullRefreshDelegate = lazy {
        viewModel.pullRefresh.asPullRefreshDelegate(this, toolbarDelegate)
    }

    override val navigationMode = MainTab.Menu

    /**
     * One MutableItemList is shared by the adapter set in setupBinding and the items observer, so
     * replaced data reaches the displayed list.
     */
    private val adapterDelegate = lazy { MutableItemList() }

    override fun setupBinding(view: ListScreenBinding, inflater: LayoutInflater) {
        view.apply {
            toolbar.setupMarginIfEdgeToEdge(activity as MainUI?)
            content.apply {
                setupListMarginIfEdgeToEdge()

                btnShare.root.setOnClickListener {
                    viewModel.onShareHashCodeClickedCommand()
                }

                adapter = adapterDelegate.value
                pullRefresh.setOnRefreshListener {
                    viewModel.onRefreshRequestedCommand()
                }
            }
        }
    }

    override fun onBindingReady(view: ListScreenBinding, state: Bundle?) {
        viewModel.title.observe(viewLifecycleOwner) {
            view.title.text = it
        }
        viewModel.disclaimer.observe(viewLifecycleOwner) {
            view.root.setMoaDisclaimerBoundaries(it)
        }
        viewModel.items.observe(viewLifecycleOwner, adapterDelegate.value::replaceData)
    }

    override fun onDeferredResume() {
        val vm = viewModel
        // vm is captured once and used by both lambdas: onRefreshStarted is passed first, and
        // refreshForScreen runs as the job body.
        vm.jobLauncher.launch({ vm.onRefreshStarted() }, true) {
            vm.refreshForScreen()
        }
    }
}
