/*
 * No-argument callable that asks the product detail screen to load its data.
 */
package ru.talvira.app.screens.catalog

internal class LoadDataReference(private val screen: AProductDetailScreen) : () -> Unit {
    fun loadData() {
        screen.loadData()
    }

    override fun invoke() {
        loadData()
    }
}
