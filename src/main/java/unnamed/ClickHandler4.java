package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.api.model.ApiGeoObject;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.model.storable.LocationSuggestion;
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. What first and second must hold depends on it. A mismatch is
     * not caught at construction; it fails at the casts with ClassCastException when the view is
     * clicked.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ClickHandler4(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // (CatalogScreen, EditText) constructor for type 1: cut with case 1 (nothing calls it).

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Shared default. Case 21 logs it as null when there is no city.
        String cityTitle = null;
        // Only type 21 is created in the build; any other type lands in the default branch, which does nothing.
        switch (i) {
            // case 0: CatalogScreen category tap (the catalog screens route categories themselves, ACatalogCategoryScreen / ACatalogSubCategoryScreen; nothing creates this kind).
            // case 1: CatalogScreen search field tap (only the cut constructor above created this kind).
            // case 2: CatalogSubCategoryScreen subcategory tap (ACatalogSubCategoryScreen logs and routes it itself; nothing creates this kind).
            // case 3: ChangePasswordScreen password change (account/SetNewPasswordScreen checks and sends the passwords itself; ChangePasswordScreen is out of the build).
            // case 4: another version's ConfirmEmailBottomSheet clear (the sheet exists nowhere).
            // case 5: another version's ConfirmEmailBottomSheet send (the sheet exists nowhere).
            // case 6: delivery/DeliveryAuthorizationScreen sign-up (out of the build; the screen calls submitSignUp itself).
            // case 7: DeliveryCheckoutScreen warning text (created only by unnamed/ItemBinder2.kt, out of the build).
            // case 8: delivery/DeliveryChooseOptionScreen sort sheet (out of the build; nothing in the build creates this kind).
            // case 9: DeliveryFiltersScreen's "FilterDetails tap" (SelectableOption); nothing creates this kind: the program's DeliveryFiltersScreen logs it and opens the option screen itself.
            // case 10: DeliveryFiltersScreen reset (cart/DeliveryFiltersScreen resets itself).
            // case 11: DeliveryFiltersScreen apply (cart/DeliveryFiltersScreen applies itself).
            // case 12: EditTextWrapper field action (nothing creates this kind).
            // case 13: another version's AddressScreen clear (AddressScreen exists nowhere).
            // case 14: another version's pickup promo-code sheet (EnterPromocodeBottomSheet exists nowhere; the program's PickupConfirmScreen has its own promo dialog).
            // case 15: ScreenClickListener popup item (created only by unnamed/ScreenClickListener.java, out of the build).
            // case 16: NavigatorScreen's map-app choice, the other copy of utils/map_navigation/MapSelectorBottomSheet (the program's sheet binds its own rows; nothing creates this kind).
            // case 17: FAQScreen scroll to top (menu/FAQScreen scrolls its own list; nothing creates this kind).
            // case 18: another version's sort choice (ScreenUtils.showSortSelector is out of the build, ScreenActionHandler kind 7 is another version's; nothing creates this kind).
            // case 19: FavoritesScreen's remove-product button (ProductItemState); nothing creates this kind: the program's FavoritesScreen / FavoritesListPage set their own listener.
            // case 20: FeedScreen legal info (FeedScreen calls showLegalInfoPopup itself).
            case 21:
                GeoLocationSuggestionScreen geoLocationSuggestionScreen = (GeoLocationSuggestionScreen) this.first;
                LocationSuggestion locationSuggestion = (LocationSuggestion) this.second;
                Pair pair = new Pair("region", locationSuggestion.getRegion().getTitle());
                ApiGeoObject city = locationSuggestion.getCity();
                // A suggestion may have no city, and the event then carries a null city. Region is
                // always read.
                if (city != null) {
                    cityTitle = city.getTitle();
                }
                geoLocationSuggestionScreen.logEvent("select location automatically approve", pair, new Pair("city", cityTitle));
                geoLocationSuggestionScreen.getMainViewModel().setLocation(locationSuggestion, new TargetAction.CheckAndGo(geoLocationSuggestionScreen.getTarget(), true, geoLocationSuggestionScreen.getOrigin()));
                return;
            // case 22: HomeScreen partner tap (the home screens bind their rows themselves; nothing creates this kind).
            // case 23: HomeScreen kit tap (the home screens bind their rows themselves; nothing creates this kind).
            // case 24: HomeScreen navigate target (home/HomeScreen tracks and opens targets itself; nothing creates this kind).
            // case 25: HomeScreen share promocode (the home/menu screens open it themselves; nothing creates this kind).
            // case 26: HomeScreen navigation event (home/HomeScreen tracks and opens targets itself; nothing creates this kind).
            // case 27: HomeScreen promotion tap (the home screens bind their rows themselves; nothing creates this kind).
            // case 28: HomeScreen reading link tap (the home screens bind their rows themselves; nothing creates this kind).
            default:
                // HomeScreen promo code banner (nothing creates this kind).
                return;
        }
    }
}
