/*
 * Catalog product list screen registered under the SubCategory screen id.
 */
package ru.talvira.app.screens.product_list

import unnamed.ScreenId

class SubCategoryCatalogProductListScreen : ACatalogProductListScreen(
    screenId = ScreenId.SubCategory
)
