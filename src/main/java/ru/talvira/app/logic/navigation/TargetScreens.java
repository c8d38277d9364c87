/*
 * Holds prebuilt navigation targets for screens that ask for sign-in, plus factory methods for
 * targets that need caller data. The static fields are built once at class load; most are
 * ActionAuthorization values pairing a prompt string resource, an AuthEventParams carrying a
 * Destination, and a TargetAction. Factory methods build a new target on each call because their
 * action or destination depends on the arguments.
 */
package ru.talvira.app.logic.navigation;

import ru.talvira.app.R;
import ru.talvira.app.api.ContextSetter;

import unnamed.AuthEventParams;
import unnamed.Destination;
import ru.talvira.app.screens.ScreenGroup;

public final class TargetScreens {
    public static final TargetScreen discountCardsScreen;
    public static final TargetScreen.DirectAuthorization favoritesAuthorizationScreen;
    /**
     * Static initializers run in source order, so this instance is created before the static
     * block, while the other fields are still null.
     */
    public static final TargetScreens INSTANCE = new TargetScreens();
    public static final TargetScreen.OrderList orderListScreen;
    public static final TargetScreen pharmacyListScreen;
    public static final TargetScreen reviewPartnerOtherScreen;
    public static final TargetScreen reviewPartnerScreen;
    public static final TargetScreen reviewPartnerThirdScreen;
    public static final TargetScreen reviewProductOtherScreen;
    public static final TargetScreen reviewProductScreen;
    public static final TargetScreen reviewProductThirdScreen;
    public static final TargetScreen.Search homeSearchScreen;

    static {
        // Only the order list and search targets here are not authorization targets.
        orderListScreen = new TargetScreen.OrderList(false);
        homeSearchScreen = new TargetScreen.Search(ScreenGroup.Home, null, 2, null);
        // The favorites target is the only DirectAuthorization here; it takes no prompt resource
        // and uses Destination.FavoritesScreen.
        favoritesAuthorizationScreen = new TargetScreen.DirectAuthorization(new AuthEventParams(Destination.FavoritesScreen), TargetAction.BackTo.Favorites);
        discountCardsScreen = new TargetScreen.ActionAuthorization(R.string.sign_in_loycard_sign_in, new AuthEventParams(Destination.DiscountCards), TargetAction.ShowOrAddLoyaltyCards.INSTANCE);
        pharmacyListScreen = new TargetScreen.ActionAuthorization(R.string.list_register_text, new AuthEventParams(Destination.PharmacyList), TargetAction.ClearSighIn.INSTANCE);
        // The six review targets share Destination.Review and differ only in prompt text
        // (more_one, more_other, more_third) and in the BackToPartner or BackToProduct action.
        Destination destination2 = Destination.Review;
        reviewPartnerScreen = new TargetScreen.ActionAuthorization(R.string.review_reg_more_one, new AuthEventParams(destination2), TargetAction.BackToPartner.INSTANCE);
        reviewProductScreen = new TargetScreen.ActionAuthorization(R.string.review_reg_more_one, new AuthEventParams(destination2), TargetAction.BackToProduct.INSTANCE);
        reviewPartnerOtherScreen = new TargetScreen.ActionAuthorization(R.string.review_reg_more_other, new AuthEventParams(destination2), TargetAction.BackToPartner.INSTANCE);
        reviewProductOtherScreen = new TargetScreen.ActionAuthorization(R.string.review_reg_more_other, new AuthEventParams(destination2), TargetAction.BackToProduct.INSTANCE);
        reviewPartnerThirdScreen = new TargetScreen.ActionAuthorization(R.string.review_reg_more_third, new AuthEventParams(destination2), TargetAction.BackToPartner.INSTANCE);
        reviewProductThirdScreen = new TargetScreen.ActionAuthorization(R.string.review_reg_more_third, new AuthEventParams(destination2), TargetAction.BackToProduct.INSTANCE);
    }

    public static TargetScreen addProductToFavoritesScreen(long productId) {
        // Built per call because the action holds productId; it uses Destination.Favorites, not
        // the FavoritesScreen value of the static favorites target.
        return new TargetScreen.ActionAuthorization(R.string.products_signin, new AuthEventParams(Destination.Favorites), new TargetAction.AddProductToFavorite(productId));
    }

    public static TargetScreen ordersScreen(TargetAction targetAction, boolean navigateOnly) {
        // Throws NullPointerException for a null targetAction before any target is built.
        targetAction.getClass();
        // When navigateOnly is true, the destination is recorded as Deeplink instead of NoOrders, while the
        // prompt and the action stay the same.
        return new TargetScreen.ActionAuthorization(R.string.orders_sign_in, navigateOnly ? new AuthEventParams(Destination.Deeplink) : new AuthEventParams(Destination.NoOrders), targetAction);
    }

    public static TargetScreen partnerSearchScreen(long partnerId) {
        // The action turns on a partner search context for the partner partnerId.
        return new TargetScreen.ActionAuthorization(R.string.partner_sighin, new AuthEventParams(Destination.SearchType), new TargetAction.EnableSearchContext(new ContextSetter.PartnerSearch(partnerId)));
    }

    public static TargetScreen remindersScreen(TargetAction targetAction, boolean fromPush) {
        // Throws NullPointerException for a null targetAction before any target is built.
        targetAction.getClass();
        // When fromPush is true, the destination becomes Deeplink instead of Reminders.
        return new TargetScreen.ActionAuthorization(R.string.reminders_sighin, fromPush ? new AuthEventParams(Destination.Deeplink) : new AuthEventParams(Destination.Reminders), targetAction);
    }

    public static TargetScreen reviewScreen(TargetAction targetAction) {
        targetAction.getClass();
        // Same Destination.Review as the static review targets, but with a caller-chosen action
        // and the auth_prompt_review prompt.
        return new TargetScreen.ActionAuthorization(R.string.auth_prompt_review, new AuthEventParams(Destination.Review), targetAction);
    }

    public static TargetScreen deeplinkScreen(TargetAction targetAction) {
        targetAction.getClass();
        // ordersScreen and remindersScreen also use Destination.Deeplink in their navigateOnly and
        // fromPush cases, but keep their own prompts rather than sign_in_deeplink.
        return new TargetScreen.ActionAuthorization(R.string.sign_in_deeplink, new AuthEventParams(Destination.Deeplink), targetAction);
    }
}
