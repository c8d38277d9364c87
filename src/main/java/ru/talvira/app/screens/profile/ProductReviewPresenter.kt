/*
 * Binds a product review item with the pharmacy info block and pharmacy address hidden, and leaves
 * the rest of the item to the inherited AProductReviewPresenter.
 */
package ru.talvira.app.screens.profile

import android.view.View
import ru.talvira.api.model.ApiProductReview
import ru.talvira.app.databinding.ItemReviewBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

class ProductReviewPresenter(screen: AppScreen<*>, vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
                                  onReviewRemoved: (ApiProductReview) -> Unit = {},
                                  eventParams: () -> Array<out Pair<String, Any?>> = {emptyArray()}):
    AProductReviewPresenter(screen, *presenters, onReviewRemoved = onReviewRemoved, eventParams = eventParams) {
    override fun ItemReviewBinding.bindReview(review: ApiProductReview) {
        // Only visibility is changed here, and nothing in this method sets these views back to
        // VISIBLE.
        pharmacyInfoBlock.visibility = View.GONE
        pharmacyAddress.visibility = View.GONE
    }
}
