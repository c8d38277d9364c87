/*
 * Zero-argument supplier that calls the screen's buildProductDetailScreen on every invoke.
 */
package ru.talvira.app.screens

import ru.talvira.app.screens.catalog.HomeProductDetailScreen

class ProductDetailScreenProvider(
    private val receiver: HomeScreen
) : Function0<HomeProductDetailScreen> {
    override fun invoke(): HomeProductDetailScreen {
        return receiver.buildProductDetailScreen()
    }
}
