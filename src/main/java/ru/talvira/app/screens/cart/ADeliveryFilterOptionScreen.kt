/*
 * Shows one category of delivery filter options of type T as a tappable list and keeps a footer
 * with the selected count and a reset control in step. Subclasses own the selection through the
 * abstract hooks, and each tap or reset rebinds the affected rows so they read the selection
 * again. The element list must be given through withValues, or come back through restoreState,
 * before setupBinding or saveState runs. saveState writes the list as JSON under "Values", and
 * restoreState reads that key back into the same generic type.
 */
package ru.talvira.app.screens.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import ru.talvira.api.util.gson
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemFilterCategoryElementBinding
import ru.talvira.app.databinding.ScreenDeliveryFiltersElementsBinding
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.NullSafeProxy
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleDataChangeTracker
import ru.talvira.app.utils.applyBottomMargin
import ru.talvira.app.utils.applyPaddingExceptTop
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.setTextFromContext

abstract class ADeliveryFilterOptionScreen<T : Comparable<T>>(
    @StringRes private val titleResId: Int
) : AppScreen<ScreenDeliveryFiltersElementsBinding>(
    ScreenDeliveryFiltersElementsBinding::class.java, Screen.DeliveryFilterElement
) {

    /**
     * Subclasses read and write the stored delivery filter through this property; the proxy is
     * given DeliveryFilter.DEFAULT along with the stored property.
     */
    protected var filter: DeliveryFilter by NullSafeProxy(App.localData::deliveryFilter, DeliveryFilter.DEFAULT)

    /**
     * Must be set by withValues or restoreState before setupBinding or saveState, or lateinit access
     * throws.
     */
    private lateinit var values: List<DeliveryFilterElement<T>>

    /**
     * The adapter is built when the screen is constructed, before the elements are known;
     * setupBinding hands them over with setData.
     */
    private val adapter = buildAdapter()

    /**
     * The unchecked casts of element options to T rely on every element holding a T option.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildAdapter() = ListRecyclerViewAdapter<DeliveryFilterElement<T>>(
        CommonRecyclerViewAdapter.StrictPresenter<DeliveryFilterElement<T>, ItemFilterCategoryElementBinding>(
            { _: Any? -> true },
            ItemFilterCategoryElementBinding::class.java,
            { it!!.id },
            fun ItemFilterCategoryElementBinding.(
                recyclerAdapter: CommonRecyclerViewAdapter<*>,
                position: Int,
                element: DeliveryFilterElement<T>?
            ) {
                // A disabled element still shows, but its icon, label and row are drawn as
                // disabled.
                val itemData = element!!
                val enabled = !itemData.isDisabled
                icon.isEnabled = enabled
                label.isEnabled = enabled
                root.isEnabled = enabled
                // selection state is captured at bind time; the item is rebound after each tap
                val selected = getSelectedOptions().contains(itemData.option as T)
                icon.isSelected = selected
                // The title is built from the row's context on every bind and is also sent as the
                // logged option name.
                val title = itemData.titleBuilder(root.context)
                label.text = title
                // The log records the state after the tap: for an unselected row, selected is
                // false, so it logs "on", calls onOptionAdded and rebinds the row, which then
                // finds the option in getSelectedOptions.
                root.setOnClickListener {
                    logEvent(
                        "filter option tap",
                        "button" to Event.onOffText(!selected),
                        "option_name" to title
                    )
                    if (selected) onOptionRemoved(itemData.option as T)
                    else onOptionAdded(itemData.option as T)
                    recyclerAdapter.notifyItemChanged(position)
                }
            }
        )
    )

    /**
     * This is read on every bind and on every footer update, so add, remove and reset must change
     * it before they return.
     */
    protected abstract fun getSelectedOptions(): Set<T>

    protected abstract fun onOptionAdded(option: T)

    protected abstract fun onOptionRemoved(option: T)

    protected abstract fun onResetFilters()

    /**
     * The analytics parameter filter_category holds the category title; it is left out when the
     * screen has no context.
     */
    override fun getScreenParams(source: Boolean): Map<String, Any> =
        context?.getString(titleResId)?.let { mapOf("filter_category" to it) } ?: emptyMap()

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Reads the JSON list that saveState writes under the same key, with the option type the
        // subclass gives T.
        val optionType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        @Suppress("UNCHECKED_CAST")
        val type = TypeToken.getParameterized(List::class.java, TypeToken.getParameterized(DeliveryFilterElement::class.java, optionType).type) as TypeToken<List<DeliveryFilterElement<T>>>
        // When the key is missing or reads as null, values keeps whatever it held before.
        bundle.getObjectFromBundle("Values", type)?.let { values = it }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putString("Values", gson.toJson(values))
        return bundle
    }

    override fun setupBinding(binding: ScreenDeliveryFiltersElementsBinding, inflater: LayoutInflater) = with(binding) {
        toolbar.applyUiPaddingToView(activity as MainUI?)
        filterList.applyPaddingExceptTop()
        buttonApplyFrame.applyPaddingExceptTop()
        bottomShadow.applyBottomMargin()
        filterList.adapter = adapter

        // The tracker is added before setData, so a change reported for the first data also
        // updates the footer.
        adapter.addDataChangeTracker(SimpleDataChangeTracker {
            this@with updateFooter this@ADeliveryFilterOptionScreen
        })

        adapter.setData(values)

        editButtonFrame.root.setOnClickListener {
            goBack()
        }
        titleText.setOnClickListener {
            goBack()
        }
        // refreshAll rebinds every row after the subclass clears its selection.
        filterControlReset.setOnClickListener {
            logEvent("reset filters")
            onResetFilters()
            adapter.refreshAll()
        }

        resetButton.setText(titleResId)
    }

    /**
     * The reset control is GONE for an empty list and INVISIBLE when nothing is selected, which
     * keeps its space. For example, two selected options make it VISIBLE, with 2 passed to
     * R.string.ze.
     */
    private infix fun ScreenDeliveryFiltersElementsBinding.updateFooter(screen: ADeliveryFilterOptionScreen<T>) {
        selectAmount.setTextFromContext { context: Context ->
            context.getString(R.string.ze, screen.getSelectedOptions().size)
        }
        if (screen.adapter.data.isEmpty()) {
            filterControlReset.visibility = View.GONE
        } else {
            filterControlReset.visibility =
                if (screen.getSelectedOptions().isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * It returns this so a caller can chain it where the screen is created.
     */
    fun withValues(values: List<DeliveryFilterElement<T>>): AppScreen<ScreenDeliveryFiltersElementsBinding> {
        this.values = values
        return this
    }
}
