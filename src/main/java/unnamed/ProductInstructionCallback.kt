package unnamed

import android.view.View

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.screens.product.AProductInstructionScreen

class ProductInstructionCallback(
    val binding: InstructionScreenBinding,
    val screen: AProductInstructionScreen,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val data = o as InstructionData

                val productId = this.screen.getProductId3()
                InstructionRenderer.render(
                    this.binding.contentView,
                    productId,
                    this.screen.getScreenScope(),
                    data.title,
                    data.blocks,
                    ProductInstructionAction(this.screen, 0)
                )
                return Unit
            }

            else -> {
                val views = this.binding
                val state = o as InstructionState
                val unit: Unit?
                if (state is ProductContent2) {
                    views.errorState.root.visibility = View.GONE
                    views.favoriteButton.isActivated = state.isFavorite
                    // The listener captures this state's favorite flag, so it is rebound on every
                    // new state.
                    views.favoriteButton.setOnClickListener(
                        FavoriteClickListener(this.screen, state.productId, state.isFavorite, 0)
                    )

                    val product: ApiProduct? = this.screen.preparedProduct
                    val booleanContent = state.hasReminder
                    // Without a prepared product, the reminder button keeps whatever listener it
                    // had before.
                    if (product != null) {
                        val productInstructionScreen = this.screen
                        val imageView = views.reminderButton
                        val reminderAction = ReminderAction(productInstructionScreen, product, booleanContent)
                        imageView.setOnClickListener(ActionClickListener(reminderAction, 1))
                    }
                    // The page count is capped at 7: ten items give 7, and zero items use
                    // NoPageIndicator.
                    val visibleCount = Math.min(7, state.content.size)
                    this.screen.visibilityChecker =
                        if (visibleCount == 0) NoPageIndicator() else PageIndicator(visibleCount)
                    val productSummaryAdapter1 = this.screen.mainAdapter
                    val productSummaryAdapter2 = productSummaryAdapter1.value
                    val mutableLisOflistOflistOfmainAdapter = productSummaryAdapter2 as MutableItemList
                    // Both adapters receive the same content list.
                    mutableLisOflistOflistOfmainAdapter.items = state.content
                    mutableLisOflistOflistOfmainAdapter.refresh()
                    val productSummaryAdapter2Obj = this.screen.fieldsAdapter.value as MutableItemList
                    productSummaryAdapter2Obj.items = state.content
                    productSummaryAdapter2Obj.refresh()
                    // The indicator is shown only when there is more than one page.
                    views.pageIndicator.visibility = if (state.content.size > 1) View.VISIBLE else View.GONE
                    this.screen.hideOverlay()
                } else if (state == InstructionUnavailable) {
                    ScreenToaster.showMessage(this.screen, 2131952627, arrayOf<Any>(), null, 12)
                    this.screen.getNavigator().perform(
                        TargetAction.ReturnToProductDetails(this.screen.origin, this.screen.getReturnTarget())
                    )
                } else if (state == InstructionError) {
                    views.errorState.root.visibility = View.VISIBLE
                } else {
                    // Unknown states throw before the refresh spinner is cleared.
                    throw NoWhenBranchMatchedException()
                }
                // Refreshing stops for every state that is handled.
                views.refreshLayout.isRefreshing = false
                unit = Unit
                return unit
            }
        }
    }
}
