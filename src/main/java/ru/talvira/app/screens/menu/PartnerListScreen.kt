/*
 * Shows the partner list for the home group: each row shows a partner's title, total rating and
 * logo, and a tap either opens a rating dialog or navigates to that partner's details screen. The
 * base list screen asks this class for its adapter and then passes that adapter to the list
 * controller, which loads rows through the partners RPC. The empty-list text names the selected
 * region.
 */
package ru.talvira.app.screens.menu

import android.view.LayoutInflater
import ru.talvira.api.model.ApiPartner
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemMapPartnerElementBinding as ItemPartnerElementBinding
import ru.talvira.app.databinding.ScreenContentListBinding
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AListScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.adapters.SimpleLoadableListController
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.widgets.bindTotalRating
import unnamed.RatingPartnerData

class PartnerListScreen : AListScreen<ApiPartner>(
    Screen.PartnerList,
    R.string.partner_list_title,
    ScreenGroup.Home
) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Home

    /**
     * Rows are presented with the item binding as the receiver, so nameText, ratingText and the
     * other views are read straight off the binding, and rows are keyed by partnerId.
     */
    override fun createContentAdapter(): ListRecyclerViewAdapter<ApiPartner> {
        return ListRecyclerViewAdapter(
            CommonRecyclerViewAdapter.presenterOf<ApiPartner, ItemPartnerElementBinding>(
                { partnerId }
            ) { _, _, partner ->
                nameText.text = partner.title
                ratingText.bindTotalRating(partner.rating.totalRating)

                // Tapping the rating area logs its own event with the partner title and opens the
                // rating dialog for this partner.
                ratingContainer.setOnClickListener {
                    logEvent("network rating tap", "network_name" to partner.title)
                    showRatingSheet(partner)
                }

                App.imageHelper.loadImage(logoImage, partner.image)

                // A tap on the row logs a separate event and opens the details screen for this
                // partner's id.
                root.setOnClickListener {
                    logEvent("Partner tap", "network" to partner.title)
                    navigateTo(TargetScreen.PartnerDetails(partner.partnerId), null)
                }
            }
        )
    }

    override fun createListController(contentAdapter: ListRecyclerViewAdapter<ApiPartner>): SimpleLoadableListController<ApiPartner> {
        // partners.Get: the partners with pharmacies in the current city.
        return SimpleLoadableListController(this, contentAdapter, App.rpc::partners)
    }

    override fun setupBinding(binding: ScreenContentListBinding, inflater: LayoutInflater) {
        super.setupBinding(binding, inflater)

        // The header string is formatted with the selected region's title, which is null when no
        // region is selected.
        binding.emptyText.setTextFromProvider {
            getString(R.string.partner_list_header, App.prefs.selectedRegion?.title)
        }
    }

    private fun showRatingSheet(partner: ApiPartner) {
        router.openTarget(TargetDialog.RatingPartner(params, RatingPartnerData(partner.partnerId, partner.title, partner.image, partner.rating)))
    }
}
