/*
 * Lists analogs for one prescription item passed as an argument, under that item's title. The view
 * model's stateHolder feeds analogAdapter, which is the adapter set on the list, and tapping an
 * analog opens its product info. Pull-to-refresh is disabled and the share button navigates back.
 */
package ru.talvira.app.screens.prescription

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiPrescriptionItem
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ArgumentDelegate
import unnamed.ListScreenBinding
import unnamed.MainTab
import unnamed.PrescriptionScreen
import unnamed.ScreenId
import com.google.gson.reflect.TypeToken
import unnamed.analogItemListAdapter
import unnamed.prescriptionItemAdapter
import unnamed.prescriptionOwnerAdapter
import unnamed.setupMarginIfEdgeToEdge
import unnamed.widthForLargeScreen

class PrescriptionAnalogListScreen : AppScreen<ListScreenBinding>(
    ListScreenBinding::class.java,
    ScreenId.PrescriptionAnalogList,
    false,
) {
    override val backEnabled = true
    override val navigationMode = MainTab.Menu

    private val prescriptionItem by ArgumentDelegate(
        argumentsStore(),
        object : TypeToken<ApiPrescriptionItem>() {}
    )
    /**
     * Lazy, so the same adapter instance is set on the list in setupBinding and receives data in
     * onBindingReady. The tapped item's product is cast to ApiProductSummary before opening.
     */
    private val analogAdapter = lazy {
        analogItemListAdapter(
            toDetails = {
                navigator.openProductInfo(it.product as ApiProductSummary)
            })
    }

    private val itemAdapter = lazy {
        prescriptionItemAdapter()
    }

    private val ownerAdapter = lazy {
        prescriptionOwnerAdapter(onAddOwnerClick = { navigator.openPrescriptionAdd() })
    }

    private val viewModel: PrescriptionScreen by viewModels(
        factoryProducer = PrescriptionScreen.Companion::Factory
    )

    override fun setupBinding(view: ListScreenBinding, inflater: LayoutInflater) {
        view.apply {
            toolbar.setupMarginIfEdgeToEdge(activity as MainUI?)
            content.apply {
                widthForLargeScreen()

                btnShare.root.setOnClickListener { navigator.back() }

                adapter = analogAdapter.value
                // prescriptionItem is first read from the arguments here, when the binding is set
                // up.
                title.text = prescriptionItem.title
                pullRefresh.isEnabled = false
            }
        }
    }

    override fun onBindingReady(view: ListScreenBinding, state: Bundle?) {
        // Each stateHolder emission replaces the analog list wholesale.
        viewModel.stateHolder.observe(viewLifecycleOwner, analogAdapter.value::replaceData)
    }
}
