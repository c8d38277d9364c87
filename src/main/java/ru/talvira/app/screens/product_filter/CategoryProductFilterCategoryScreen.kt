/*
 * Filter category screen whose values come from a CategoryViewModel built by its companion
 * factory.
 */
package ru.talvira.app.screens.product_filter

import androidx.fragment.app.viewModels

import unnamed.CategoryViewModel

class CategoryProductFilterCategoryScreen: AProductFilterCategoryScreen<CategoryViewModel>() {

    override val viewModel: CategoryViewModel by viewModels(factoryProducer = CategoryViewModel.Companion::Factory)
}
