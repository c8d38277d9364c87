package ru.talvira.app.screens.product_list

import unnamed.Screen

/**
 * Список товаров для категорий в каталоге
 */
class CategoryCatalogProductListScreen : ACatalogProductListScreen(Screen.ProductList)
