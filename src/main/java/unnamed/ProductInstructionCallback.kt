/*
 * Turns each ProductInstructionState it receives into changes to the bound views and the screen's
 * adapters. Content updates the title, favourite and reminder buttons, gives both adapters the
 * same list and sets up page indication. Unavailability shows a message and navigates back. An
 * error replaces the overlay with the error view. Each handled state ends by stopping the refresh
 * spinner, and the callback returns Unit.
 */
package unnamed

import android.view.View

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.R
import ru.talvira.app.screens.product.AProductInstructionScreen

/**
 * The instruction screen's state observer: shows the sections, or leaves the screen when the
 * product has no instruction, or shows the error text.
 */
class ProductInstructionCallback(
    val binding: InstructionScreenBinding,
    val screen: AProductInstructionScreen,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val views = this.binding
        // A value that is not a ProductInstructionState throws ClassCastException here. A state
        // outside the three handled ones throws NoWhenBranchMatchedException before refreshing is
        // stopped.
        val state = o as ProductInstructionState
        val unit: Unit?
        if (state is ProductContent2) {
            views.errorState.root.visibility = View.GONE
            views.emptyText.text = state.productInstructionTitle.getText(views.emptyText.context)
            views.favoriteButton.isActivated = state.isFavorite
            // The listener captures this state's productId and isFavorite, so clicks report those
            // values until the next content state rebinds it.
            views.favoriteButton.setOnClickListener {
                screen.onFavoriteClick(state.productId, state.isFavorite)
            }

            val product: ApiProduct? = this.screen.product
            val booleanContent = state.hasReminder
            views.reminderButton.isActivated = booleanContent
            // Without a product, the reminder button keeps whatever listener it had before.
            if (product != null) {
                views.reminderButton.setOnClickListener { screen.onReminderClick(product, booleanContent) }
            }
            // Page indication is capped at 7: 10 items give PageIndicator(7), 3 give
            // PageIndicator(3), and no items give NoPageIndicator.
            val visibleCount = Math.min(7, state.content.size)
            this.screen.visibilityChecker =
                if (visibleCount == 0) NoPageIndicator() else PageIndicator(visibleCount)
            this.screen.mainAdapter.setData(state.content)
            this.screen.fieldsAdapter.setData(state.content)
            // The indicator view appears only with two or more items, though a single item still
            // gets PageIndicator(1).
            views.pageIndicator.visibility = if (state.content.size > 1) View.VISIBLE else View.GONE
            this.screen.hideOverlay()
        } else if (state == InstructionUnavailable) {
            this.screen.showMessage(R.string.product_instruction_unavailable)
            this.screen.goBack()
        } else if (state == InstructionError) {
            views.overlayBinding.root.visibility = View.GONE
            views.errorState.root.visibility = View.VISIBLE
        } else {
            throw NoWhenBranchMatchedException()
        }
        views.refreshLayout.isRefreshing = false
        unit = Unit
        return unit
    }
}
