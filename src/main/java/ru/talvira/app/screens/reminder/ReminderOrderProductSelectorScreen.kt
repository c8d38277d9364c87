/*
 * Lists product summaries that the user can pick to create a reminder from. products is filled
 * only by restoreState, read from the bundle through Gson under "Products", and saveState writes
 * it back under the same key. onResume pushes products into the adapter. Each row shows the
 * product's title, prescription label and first image, and a tap opens reminder creation with that
 * summary. Because products is lateinit, restoreState must set it before onResume or saveState
 * read it.
 */
package ru.talvira.app.screens.reminder

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.databinding.ItemOrderProductItemBinding as OrderProductItemBinding
import ru.talvira.app.databinding.ScreenReminderOrderProductListBinding as OrderProductSelectorBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.getObjectFromBundle
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.screens.ScreenGroup
import unnamed.DelegateAdapter
import unnamed.MainTab
import unnamed.Screen
import unnamed.TypedDelegate

class ReminderOrderProductSelectorScreen : AppScreen<OrderProductSelectorBinding>(
    OrderProductSelectorBinding::class.java, Screen.ReminderCreateOrderedProductList, group = ScreenGroup.ReminderAdd
) {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException; a bundle without
     * "Products" leaves it unset.
     */
    lateinit var products: List<Any>

    override val presentationMode: MainTab = MainTab.Home

    /**
     * The adapter has one delegate, for ApiProductSummary rows.
     */
    val adapter = DelegateAdapter(
        TypedDelegate(OrderProductItemBinding::inflate, ApiProductSummary::class.java, null) { row ->
            val summary = row.item
            row.binding.itemName.text = summary.title
            // The prescription label, as the order's own product rows show it.
            row.binding.includeLabel.root.isVisible = summary.hasRecipe
            // Only the first image is passed on, or null when the product has none.
            App.imageHelper.loadImageInfo(row.binding.itemUrl, summary.imageInfos.firstOrNull())
            row.binding.root.setOnClickListener { navigateTo(TargetScreen.ReminderCreate(summary), null) }
        }
    )

    override fun setupBinding(binding: OrderProductSelectorBinding, inflater: LayoutInflater) = with(binding) {
        toolbarContainer.applyUiPaddingToView(activity as MainUI?)
        buttonBack.root.setOnClickListener { goBack() }
        productList.adapter = this@ReminderOrderProductSelectorScreen.adapter
    }

    override fun restoreState(bundle: Bundle) {
        // The TypeToken gives the full List<ApiProductSummary> type, element type included, for
        // reading the list back.
        val restored = bundle.getObjectFromBundle("Products", object : TypeToken<List<ApiProductSummary>>() {})
        if (restored != null) {
            products = restored
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putObjectToBundle("Products", products)
        return bundle
    }

    override fun onResume() {
        super.onResume()
        adapter.replaceData(products)
    }
}
