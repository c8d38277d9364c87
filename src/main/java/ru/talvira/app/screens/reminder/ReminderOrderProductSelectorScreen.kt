package ru.talvira.app.screens.reminder

import android.os.Bundle
import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.BindingInflater
import unnamed.BindingItemDelegate
import unnamed.BundleUtils
import unnamed.ButtonKind
import unnamed.ItemListAdapter
import unnamed.MainTab
import unnamed.OrderProductItemBinding
import unnamed.OrderProductMatcher
import unnamed.OrderProductSelectAction
import unnamed.OrderProductSelectorBinding
import unnamed.ProductListType
import unnamed.Screen
import unnamed.ScreenClickListener
import unnamed.ToolbarUtils

/**
 * Lists the products in the products field for selection.
 */
class ReminderOrderProductSelectorScreen : AppScreen<OrderProductSelectorBinding>(
    OrderProductSelectorBinding::class.java, Screen.ReminderCreateOrderedProductList, buttons = ButtonKind.ReminderAdd
) {
    /**
     * Must be set through restoreState before onResume or saveState run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var products: List<Any>

    override val section: MainTab = MainTab.Home

    val adapter = ItemListAdapter(
        BindingItemDelegate(
            OrderProductMatcher.instance,
            OrderProductItemBinding::class.java,
            BindingInflater(19),
            OrderProductSelectAction(this, 1)
        )
    )

    override fun OrderProductSelectorBinding.setup(inflater: LayoutInflater) {
        ToolbarUtils.setupToolbar(toolbar, activity as MainUI?)
        actionButton.root.setOnClickListener(ScreenClickListener(this@ReminderOrderProductSelectorScreen, 13))
        list.adapter = this@ReminderOrderProductSelectorScreen.adapter
    }

    override fun restoreState(bundle: Bundle) {
        val restored = BundleUtils.read(bundle, "Products", ProductListType())
        // A failed or missing read leaves products unchanged.
        if (restored != null) {
            products = restored
        }
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        BundleUtils.write("Products", bundle, products)
        return bundle
    }

    override fun onResume() {
        super.onResume()
        // The items are resubmitted on every resume.
        adapter.submitItems(products)
    }
}
