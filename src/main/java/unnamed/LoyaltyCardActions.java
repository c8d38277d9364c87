/*
 * Runs one of three actions for a loyalty card details screen, chosen by the index given at
 * construction. Index 0 opens the card chat, and index 1 asks for confirmation. Any other index
 * logs a delete event and launches a view model task for the card id. Index 1 builds the
 * confirmation callback as a new instance with index 2, so confirming re-enters invoke on the
 * default branch.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiDiscountCard;
import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.app.logic.navigation.MutableTarget;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardDetailsScreen;

// Actions of the loyalty card details screen, selected by index.
public final class LoyaltyCardActions implements Function0 {
    public final int action;
    public final LoyaltyCardDetailsScreen screen;

    public LoyaltyCardActions(LoyaltyCardDetailsScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        LoyaltyCardDetailsScreen screen = this.screen;
        switch (action) {
            case 0:
                {
                    screen.logEvent("Chat tap");
                    screen.getRouter().navigate(new MutableTarget.Chat(screen.getCardInfo()));
                    // Every branch returns Unit.INSTANCE as the Function0 result.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Opens a dialog with the delete action as its callback.
                    ScreenDialogs.showConfirmation(screen, TextFactory.fromResource(2131952695, new Object[0]), null, new LoyaltyCardActions(screen, 2), 14);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ApiDiscountCard loyaltyCard = screen.getCardInfo();
                    ApiPartnerSummary partner = loyaltyCard.getPartner();
                    Pair pair;
                    // Without a partner the event carries a map with the card's own title under
                    // "custom"; with a partner it carries only the partner title.
                    if (partner == null) {
                        String title = loyaltyCard.getTitle();
                        Map map = CollectionUtils.mapOf(new Pair<>("custom", title));
                        pair = new Pair<>("discount_card", map);
                    } else {
                        String title = partner.getTitle();
                        pair = new Pair<>("discount_card", title);
                    }
                    screen.logEvent("delete", pair);
                    BaseViewModel viewModel = (LoyaltyCardDetailsViewModel) screen.viewModel.getValue();
                    // The card id is read again from the screen, and the task runs in the view
                    // model's own scope.
                    long cardId = screen.getCardInfo().getId();
                    ViewModelTask task = new ViewModelTask(viewModel, cardId, null, 2);
                    CoroutineLauncher.launch(viewModel.getScope(), task);
                    return Unit.INSTANCE;
                }
        }
    }
}
