/*
 * Bound property reference that reads the Factory property of a ProductViewModelProvider receiver.
 * Reflection sees it through its property name and its JVM getter signature.
 */
package ru.talvira.app.screens.product

import kotlin.jvm.internal.PropertyReference0Impl

private class FactoryPropertyReference(receiver: Any?) : PropertyReference0Impl(
    receiver,
    ProductDetailsViewModel.ProductViewModelProvider::class.java,
    "Factory",
    "getFactory()Landroidx/lifecycle/ViewModelProvider\$Factory;",
    0
) {

    override fun get(): Any? {
        // The cast throws ClassCastException when the receiver is not a ProductViewModelProvider.
        return (receiver as ProductDetailsViewModel.ProductViewModelProvider).Factory
    }
}
