/*
 * Two-argument callback that forwards the report value and isReview flag unchanged to the screen's
 * setProductsStatus.
 */
package ru.talvira.app.screens.catalog

private class SetProductsStatusAction(private val screen: AProductDetailScreen) : (report: Int, isReview: Boolean) -> Unit {
    override fun invoke(report: Int, isReview: Boolean) = screen.setProductsStatus(report, isReview)
}
