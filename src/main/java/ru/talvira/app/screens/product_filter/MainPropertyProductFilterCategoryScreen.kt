/*
 * Filter category screen backed by a MainPropertyViewModel that its companion factory creates.
 */
package ru.talvira.app.screens.product_filter

import androidx.fragment.app.viewModels

import unnamed.MainPropertyViewModel

class MainPropertyProductFilterCategoryScreen: AProductFilterCategoryScreen<MainPropertyViewModel>() {

    override val viewModel: MainPropertyViewModel by viewModels(factoryProducer = MainPropertyViewModel.Companion::Factory)
}
