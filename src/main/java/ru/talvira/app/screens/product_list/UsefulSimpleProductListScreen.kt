/*
 * Home-group product list under the useful screen id and title, whose data comes from a
 * UsefulProductListViewModel scoped to this fragment by viewModels.
 */
package ru.talvira.app.screens.product_list

import androidx.fragment.app.viewModels

import ru.talvira.app.R

import unnamed.ProductListViewModel
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.UsefulProductListViewModel

class UsefulSimpleProductListScreen : ASimpleProductListScreen(
    screenId = ScreenId.UsefulProductList,
    group = ScreenGroup.Home,
    titleRes = R.string.useful_screen_title
) {
    override val viewModel: ProductListViewModel by viewModels<UsefulProductListViewModel>()
}
