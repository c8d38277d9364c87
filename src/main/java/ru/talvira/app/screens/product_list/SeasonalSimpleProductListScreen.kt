/*
 * Home-group product list under the seasonal screen id and title, whose data comes from a
 * SeasonalProductListViewModel scoped to this fragment by viewModels.
 */
package ru.talvira.app.screens.product_list

import androidx.fragment.app.viewModels

import ru.talvira.app.R

import unnamed.ProductListViewModel
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.SeasonalProductListViewModel

class SeasonalSimpleProductListScreen : ASimpleProductListScreen(
    screenId = ScreenId.SeasonalProductList,
    group = ScreenGroup.Home,
    titleRes = R.string.seasonal_screen_title
) {
    override val viewModel: ProductListViewModel by viewModels<SeasonalProductListViewModel>()
}
