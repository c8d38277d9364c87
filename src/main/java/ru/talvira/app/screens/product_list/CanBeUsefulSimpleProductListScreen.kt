/*
 * Simple Home-group list titled from a string resource; its view model is typed as
 * ProductListAction but created as CanBeUsefulProductListAction with the default factory.
 */
package ru.talvira.app.screens.product_list

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.ScreenGroup
import unnamed.CanBeUsefulProductListAction
import unnamed.ProductListAction
import unnamed.Screen

/**
 * Товары, которые могут быть вам полезны
 */
class CanBeUsefulSimpleProductListScreen : ASimpleProductListScreen(
    Screen.CanBeUsefulProductList,
    ScreenGroup.Home,
    R.string.product_list_can_be_useful_title
) {
    override val viewModel: ProductListAction by viewModels<CanBeUsefulProductListAction>()
}
