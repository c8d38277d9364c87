package ru.talvira.app.screens.account

import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen

class AddLoyaltyCardRegisterCodeScreen : ARegisterCodeScreen() {
    override fun onRegistered() {
        // Set in the first block and read in the completion block to pick the next screen.
        var hasCards = false
        launchWithCompletion({
            // A null or empty card list from the API counts as having no cards.
            hasCards = !api().getLoyaltyCards().isNullOrEmpty()
        }, { _, _ ->
            // Users who already have cards go to their list, others pick a card type first
            val screen = if (hasCards)
                LoyaltyCardListScreen()
            else
                LoyaltyCardTypeListScreen()

            showScreen(screen, true)
        })
    }
}
