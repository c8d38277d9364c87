package ru.talvira.app.screens.promotions

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.catalog.AFilteredProductListScreen
import ru.talvira.app.utils.setTextOrHide

/**
 * Products of one promotion, with filters and sorting; the promotion's title heads the list. The
 * promotion comes from the "promotionId" argument.
 */
class PromotionDetailsScreen : AFilteredProductListScreen(
    Screen.PromotionDetails,
    ScreenGroup.Home,
    SortOption.DefaultForSearchResults
) {
    override val searchQuery: String = ""
    override val subtitle: CharSequence get() = getTitle()
    override val botMenuItem: BotMenuItem get() = BotMenuItem.Home

    private val promotionId get() = arguments?.getLong("promotionId") ?: 0L

    fun withPromotionId(promotionId: Long) = apply {
        putArgs("promotionId" to promotionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every search on this screen is limited to this promotion and the current city.
        withBaseFilter(ApiProductSearch(cityId = App.localData.cityId, promotionId = promotionId))
        super.onCreate(savedInstanceState)
        loadPromotion()
    }

    /** Loads the promotion's details for the list title; a failed load shows the error. */
    private fun loadPromotion() {
        lifecycleScope.launch {
            val promotion = App.rpc.getPromotion(promotionId)
            if (promotion == null) {
                (activity as MainUI?)?.showErrorToast()
                return@launch
            }
            openWithTitle(promotion.title, baseFilter)
            // The header hid its empty title when it was built.
            if (view != null) headerBinding.title.setTextOrHide(promotion.title, true)
        }
    }

    override fun getScreenParams(source: Boolean): Map<String, Any> = mapOf("promotion_id" to promotionId)
}
