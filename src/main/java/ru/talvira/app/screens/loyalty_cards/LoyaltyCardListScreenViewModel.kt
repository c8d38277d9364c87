/*
 * Fetches the user's discount cards through the RPC layer as soon as the view model is created and
 * publishes the outcome as LiveData. reloadCards first shows Loading, then inside launch replaces
 * it with Error, EmptyList or Data.
 */
package ru.talvira.app.screens.loyalty_cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.api.RPC
import ru.talvira.app.screens.Screen

class LoyaltyCardListScreenViewModel : BaseViewModel(Screen.LoyaltyCardList) {

    private val cardsState = MutableLiveData<LoyaltyCardState<List<LoyaltyCardListScreen.LoyaltyCardListItem>>>()

    init {
        reloadCards()
    }

    private val rpc: RPC
        get() = App.rpc

    fun getCards(): LiveData<LoyaltyCardState<List<LoyaltyCardListScreen.LoyaltyCardListItem>>> = cardsState

    fun reloadCards() {
        cardsState.postValue(LoyaltyCardState.Loading)
        launch {
            cardsState.value =
            rpc.getDiscountCards().let { cardsList ->
                when {
                    // A null result from getDiscountCards is reported as a failed request, kept
                    // apart from a successful but empty list.
                    cardsList == null -> LoyaltyCardState.Error
                    cardsList.isEmpty() -> LoyaltyCardState.EmptyList
                    else -> {
                        // Every card becomes a CardItem and one AddMoreItem is appended at the
                        // end, so two cards give three items: CardItem, CardItem, AddMoreItem.
                        LoyaltyCardState.Data(
                            cardsList
                                .map { LoyaltyCardListScreen.LoyaltyCardListItem.CardItem(it) } + LoyaltyCardListScreen.LoyaltyCardListItem.AddMoreItem)
                    }
                }
            }
        }
    }
}
