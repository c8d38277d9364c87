/*
 * Describes a home screen that takes an adverts block controller and holds a private view model
 * plus the blocks its content list is built from. The view model keeps screen state, blocks and
 * advert data in live data handed in by its creator. refresh always starts the promoted-data and
 * order loads, and calls showLoadingAndRequestMainData only when the check on the content state
 * returns false.
 */
package ru.talvira.app.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.talvira.app.BaseViewModel
import ru.talvira.app.api.RPC
import ru.talvira.app.databinding.ScreenHomeV2Binding
import ru.talvira.app.logic.navigation.NavigationHelper
import ru.talvira.app.storage.LocalData
import ru.talvira.app.utils.dp
import ru.talvira.app.widgets.AdvertsBlockInListController

class HomeV2Screen(
    private val advertsBlock: AdvertsBlockInListController,
) : AHomeScreen<ScreenHomeV2Binding>(),
    IOrderCountsAware,
    IRemindersAware {

    private class FakeViewModel(
        private val localData: LocalData,
        private val rpc: RPC,
        private val navigation: NavigationHelper,
        private val contentLiveData: MutableLiveData<ScreenState>,
        private val blocks: MutableLiveData<List<Block>?>,
        private val discountCards: MutableLiveData<Any?>,
        private val mainAdverts: MutableLiveData<Any?>,
        private val groupAdverts: MutableLiveData<Any?>,
    ) : BaseViewModel() {

        fun removeBannerReferralBlocks() {
            // The stored flag is cleared before the list is filtered. A null list is passed on as
            // null, and the other blocks keep their order.
            localData.isReferralBannerVisible = false

            val list = blocks.value
            blocks.p(list?.filterNot { it is BannerReferralBlock })
        }

        fun refresh() {
            loadPromotedData()
            reloadOrders()
            if (!contentLiveData.i()) {
                showLoadingAndRequestMainData()
            }
        }

        fun showLoadingAndRequestMainData() {
            // The state is set to Loading before requestMainData starts, so it is already in place
            // when the request runs.
            contentLiveData.n(ScreenState.Loading)

            requestMainData()
        }

        fun reloadOrders() {
            launch { setOrders(loadOrders()) }
        }

        fun requestMainData() {
            launchWithProgress { initialLoad() }
        }

        val ordersLiveData: LiveData<Any?>
            get() = mainAdverts

        val seasonalLiveData: LiveData<Any?>
            get() = groupAdverts
    }

    /**
     * Each value names a source that a HorizontalListBlock can draw its items from.
     */
    private enum class ListSource {
        Headers,
        UsefulProducts,
        CanBeUsefulProducts,
        MedicalKits,
        Partners,
        Promotions,
        PressList,
        OrderedProducts,
        SeasonalProducts,
    }

    private interface Block

    private data class BannerReferralBlock(val bonusesAmount: Int) : Block

    interface Header {
        val name: String
    }

    /**
     * With the defaults, the list has no background, an 8.dp gap and no click handler.
     */
    private class HorizontalListBlock(
        val titleResId: Int,
        val source: ListSource,
        val background: ListAppearance = ListAppearance.None,
        val gap: Int = 8.dp,
        val onClick: (() -> Unit)? = null,
    ) : Block
}
