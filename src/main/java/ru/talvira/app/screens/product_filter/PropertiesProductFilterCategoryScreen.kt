/*
 * Filter category screen for product properties, backed by a PropertiesViewModel from its
 * companion factory, which also stores a property id argument.
 */
package ru.talvira.app.screens.product_filter

import androidx.fragment.app.viewModels

import unnamed.PrimitiveArgumentDelegate
import unnamed.PropertiesViewModel

class PropertiesProductFilterCategoryScreen: AProductFilterCategoryScreen<PropertiesViewModel>() {

    override val viewModel: PropertiesViewModel by viewModels(factoryProducer = PropertiesViewModel.Companion::Factory)

    /**
     * Kept in the same argument store as the base class's filterName and values.
     */
    var propertyId: Long by PrimitiveArgumentDelegate<Long>(argumentStore(), 5)
}
