/*
 * Base screen for choosing values of one delivery filter category from a list. Subclasses supply
 * the options and store the chosen values in the shared filter. A single-delegate adapter marks a
 * row selected when its value is in getSelectedOptions(). Each tap, clear or select-all goes
 * through the abstract methods and then rebinds every row.
 */
package ru.talvira.app.screens.delivery

import android.view.LayoutInflater
import androidx.annotation.StringRes
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.screens.AppScreen
import unnamed.BindingItemDelegate
import unnamed.DefaultValueDelegate
import unnamed.DeliveryFilterElementItemBinding
import unnamed.DeliveryFilterOptionBinding
import unnamed.ItemEventListener
import unnamed.MultiViewAdapter
import unnamed.Screen
import unnamed.applyInsets
import unnamed.setGone
import unnamed.setupToolbar
import unnamed.storage

abstract class ADeliveryFilterOptionScreen<T: Comparable<T>>(
    @StringRes private val titleRes: Int
) : AppScreen<DeliveryFilterOptionBinding>(
    DeliveryFilterOptionBinding::class.java,
    Screen.DeliveryFilterElement
) {
    /**
     * Rows are matched by type alone, and the binder reads the selection only at bind time, so a
     * selection change shows up only after a rebind.
     */
    private val adapter = MultiViewAdapter(
        BindingItemDelegate(
            DeliveryFilterElementItemBinding::inflate,
            DeliveryFilterElementItemBinding::class.java,
            { item: Any -> item is DeliveryFilterElement<*> },
            { itemBinding: DeliveryFilterElementItemBinding, element: DeliveryFilterElement<T> ->
                itemBinding.root.isSelected = element.value in getSelectedOptions()
            }
        )
    )
    /**
     * Reads and writes go through App.storage.deliveryFilters, with DeliveryFilter.DEFAULT given
     * as the default value.
     */
    var filter: DeliveryFilter by DefaultValueDelegate(App.storage::deliveryFilters, DeliveryFilter.DEFAULT)

    abstract fun setOptions(values: List<DeliveryFilterElement<T>>)
    abstract fun getOptions(): List<DeliveryFilterElement<T>>

    abstract fun getSelectedOptions(): Set<T>

    abstract fun addOption(value: T)
    abstract fun removeOption(value: T)
    abstract fun clearOptions()

    override fun setupBinding(binding: DeliveryFilterOptionBinding, inflater: LayoutInflater) = binding.run {
        toolbar.setupToolbar(activity as MainUI)
        recyclerView.applyInsets()
        emptyView.applyInsets()

        loadingView.setGone()

        recyclerView.adapter = adapter

        // A tap toggles the value: it is removed if already selected and added otherwise. The item
        // list itself stays the same, so only a rebind refreshes each row's isSelected.
        adapter.subscribe(ItemEventListener { element: DeliveryFilterElement<T> ->
            if (element.value in getSelectedOptions()) removeOption(element.value) else addOption(element.value)
            recyclerView.adapter?.notifyDataSetChanged()
        })

        adapter.setItems(getOptions())

        clearButton.root.setOnClickListener {
            clearOptions()
            adapter.notifyDataSetChanged()
        }
        selectAllButton.setOnClickListener {
            // Adds every listed value; in the date subclass the dates are a set, so values already
            // chosen are not duplicated.
            getOptions().forEach { addOption(it.value) }
            adapter.notifyDataSetChanged()
        }
        closeButton.setOnClickListener { activity?.onBackPressed() }

        titleView.setText(titleRes)
    }

}
