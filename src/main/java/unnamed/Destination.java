/*
 * Navigation destinations, each carrying the route string used for it. Routes usually match the
 * constant name in lower camel case, but not always: ReAuth maps to retrySignIn and UserBlocked to
 * blockStatus.
 */
package unnamed;

public enum Destination {
    SearchType("searchType"),
    Article("article"),
    PharmacyList("pharmacyList"),
    Favorites("favorites"),
    FavoritesScreen("favoritesScreen"),
    Profile("profile"),
    ProfileHead("profileHead"),
    ReAuth("retrySignIn"),
    UserBlocked("blockStatus"),
    Review("review"),
    DiscountCards("discountCards"),
    Reminders("reminders"),
    SubscribeOnProduct("subscribeOnProduct"),
    NoOrders("noOrders"),
    NoPrescriptions("noPrescriptions"),
    Checkout("checkout"),
    Deeplink("deeplink"),
    SberPrime("sberPrime");

    public final String route;

    Destination(String route) {
        this.route = route;
    }
}
