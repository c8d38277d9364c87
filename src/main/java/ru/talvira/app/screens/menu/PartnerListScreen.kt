package ru.talvira.app.screens.menu

import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemPartnerElementBinding
import ru.talvira.app.databinding.ScreenContentListBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AListScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleLoadableListController
import ru.talvira.app.utils.bindText
import ru.talvira.app.widgets.bindTotalRating

class PartnerListScreen : AListScreen<ApiPartnerSummary>(
    Screen.PartnerList,
    R.string.partner_list_title,
    ScreenGroup.Home
) {

    override val menuItem: BotMenuItem = BotMenuItem.Home

    override fun createContentAdapter(): ListRecyclerViewAdapter<ApiPartnerSummary> {
        // Partner rows get click tracking, a rating sheet and navigation to details, all wired up
        // at bind time.
        return ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.StrictPresenter(
                { _: ApiPartnerSummary -> true },
                ItemPartnerElementBinding::class.java,
                ApiPartnerSummary::partnerId
            ) { _, _, partner ->
                partnerRating.bindTotalRating(partner.rating.totalRating)

                // A tap on the rating container opens the rating sheet and is tracked under its
                // own event, separate from the whole-row tap.
                container.setOnClickListener {
                    trackEvent("network rating tap", "network_name" to partner.title)
                    showRatingSheet(partner)
                }

                imageHelper.loadImage(partnerImage, partner.image)

                // A tap anywhere else on the row opens the partner details screen for this
                // partnerId.
                root.setOnClickListener {
                    trackEvent("Partner tap", "network" to partner.title)
                    navigateTo(TargetScreen.PartnerDetails(partner.partnerId))
                }
            }
        )
    }

    override fun createListController(contentAdapter: ListRecyclerViewAdapter<ApiPartnerSummary>): SimpleLoadableListController<ApiPartnerSummary> {
        return SimpleLoadableListController(this, contentAdapter, rpc::getPartners)
    }

    override fun onContentCreated() {
        super.onContentCreated()

        (root as ScreenContentListBinding).title.bindText {
            it.getString(R.string.partner_list_header, appState.currentCityName)
        }
    }

    private fun showRatingSheet(partner: ApiPartnerSummary) {
        showBottomSheet(PartnerRatingBottomSheet(this, partner))
    }
}
