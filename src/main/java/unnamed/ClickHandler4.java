package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiCategory;
import ru.talvira.api.model.ApiGeoObject;
import ru.talvira.api.model.ApiKitSummary;
import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.api.model.ApiProductLegalInfo;
import ru.talvira.api.model.ApiPromotionSummary;
import ru.talvira.api.model.ApiReadingLink;
import ru.talvira.api.model.ApiSubCategory;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.storable.DeliveryFilter;
import ru.talvira.app.model.storable.LocationSuggestion;
import ru.talvira.app.screens.account.ChangePasswordScreen;
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen;
import ru.talvira.app.screens.cart.ConfirmEmailBottomSheet;
import ru.talvira.app.screens.catalog.CatalogScreen;
import ru.talvira.app.screens.catalog.CatalogSubCategoryScreen;
import ru.talvira.app.screens.delivery.DeliveryAuthorizationScreen;
import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen;
import ru.talvira.app.screens.delivery.DeliveryChooseOptionScreen;
import ru.talvira.app.screens.delivery.DeliveryFiltersScreen;
import ru.talvira.app.screens.faq.FAQScreen;
import ru.talvira.app.screens.favorites.FavoritesScreen;
import ru.talvira.app.screens.feed.FeedScreen;
import ru.talvira.app.screens.home.HomeScreen;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.utils.EventActionParams;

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

    public ClickHandler4(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Only for type 1. The EditText goes to first and the screen to second, the order case 1 reads
     * them in.
     */
    public ClickHandler4(CatalogScreen catalogScreen, EditText editText) {
        this.type = 1;
        this.second = catalogScreen;
        this.first = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Shared default. Case 1 passes it on as null when the field has no text, and case 21 logs
        // it as null when there is no city.
        String str = null;
        // Any type outside 0 to 28, negative values included, and 14, 16 and 18, lands in the default
        // branch, which expects a HomeScreen and a PromoCodeBannerHolder.
        switch (i) {
            case 0:
                ApiCategory apiCategory = (ApiCategory) this.first;
                CatalogScreen catalogScreen = (CatalogScreen) this.second;
                // Routing goes by depth. Child nodes open the category screen, otherwise
                // subcategories open the subcategory screen, otherwise the product list opens. A
                // null collection counts as empty.
                Collection nodes = apiCategory.getNodes();
                if (nodes == null || nodes.isEmpty()) {
                    Collection subCategories = apiCategory.getSubCategories();
                    if (subCategories == null || subCategories.isEmpty()) {
                        catalogScreen.logEvent("product list tap", new Pair("product_list", CategoryAnalytics.getEventName(apiCategory)));
                        catalogScreen.navigateTo(new TargetScreen.CatalogCategoryProductList(apiCategory), null);
                        return;
                    }
                    catalogScreen.logEvent("subcategory tap", new Pair("subcategory", CategoryAnalytics.getEventName(apiCategory)));
                    catalogScreen.navigateTo(new TargetScreen.CatalogSubCategory(apiCategory), null);
                    return;
                }
                catalogScreen.logEvent("category tap", new Pair("category", CategoryAnalytics.getEventName(apiCategory)));
                catalogScreen.navigateTo(new TargetScreen.CatalogCategory(apiCategory), null);
                return;
            case 1:
                CatalogScreen catalogScreen2 = (CatalogScreen) this.second;
                EditText editText = (EditText) this.first;
                catalogScreen2.logEvent("search tap");
                ScreenGroup screenGroup = catalogScreen2.screenGroup;
                Editable text = editText.getText();
                if (text != null) {
                    str = text.toString();
                }
                // The query is normalized only when text was present. A null query still opens
                // search.
                catalogScreen2.navigateTo(new TargetScreen.Search(screenGroup, str != null ? BadgeFormatter.normalizeQuery(str) : null), null);
                return;
            case 2:
                CatalogSubCategoryScreen catalogSubCategoryScreen = (CatalogSubCategoryScreen) this.first;
                ApiSubCategory apiSubCategory = (ApiSubCategory) this.second;
                catalogSubCategoryScreen.logEvent("product list tap", new Pair("product_list", apiSubCategory.getTitle()));
                catalogSubCategoryScreen.navigateTo(new TargetScreen.CatalogSubCategoryProductList(apiSubCategory), null);
                return;
            case 3:
                ChangePasswordScreen changePasswordScreen = (ChangePasswordScreen) this.first;
                PasswordFormHolder passwordFormHolder = (PasswordFormHolder) this.second;
                // Taken up front because both the empty-repeat error and the mismatch error go on
                // this field.
                EditTextWrapper editTextWrapper = passwordFormHolder.repeatPasswordInput;
                changePasswordScreen.logEvent("change password");
                ViewHelpersKt.hideKeyboardFromFragment(changePasswordScreen);
                String oldPassword = changePasswordScreen.getOldPassword();
                String newPassword = changePasswordScreen.getNewPassword();
                String repeatPassword = changePasswordScreen.getRepeatPassword();
                // Checks run old, new, repeat, then equality. The first failure puts one error on
                // one field and stops, so a tap shows at most one error and sends nothing.
                if (oldPassword != null && !StringsKt.isBlank(oldPassword)) {
                    if (newPassword != null && !StringsKt.isBlank(newPassword)) {
                        if (repeatPassword != null && !StringsKt.isBlank(repeatPassword)) {
                            if (!newPassword.equals(repeatPassword)) {
                                editTextWrapper.setError(2131952623);
                                return;
                            }
                            // Disabled before the request starts so repeated taps cannot send it
                            // twice. Nothing in this branch enables it again.
                            view.setEnabled(false);
                            ViewModelState viewModelState = (ViewModelState) changePasswordScreen.viewModel.getValue();
                            SuspendLambdaCase suspendLambdaCase = new SuspendLambdaCase(viewModelState, oldPassword, newPassword, null, 22);
                            CoroutineBuilders.asyncOnMain(viewModelState.getScopeContext(), suspendLambdaCase);
                            return;
                        }
                        editTextWrapper.setError(2131952622);
                        return;
                    }
                    passwordFormHolder.newPasswordInput.setError(2131952620);
                    return;
                }
                passwordFormHolder.oldPasswordInput.setError(2131952621);
                return;
            case 4:
                ConfirmEmailBottomSheet confirmEmailBottomSheet = (ConfirmEmailBottomSheet) this.first;
                EditText editText2 = (EditText) this.second;
                confirmEmailBottomSheet.sendEvent("clear");
                editText2.getText().clear();
                return;
            case 5:
                ConfirmEmailBottomSheet confirmEmailBottomSheet2 = (ConfirmEmailBottomSheet) this.first;
                EmailParams emailParams = (EmailParams) this.second;
                confirmEmailBottomSheet2.sendEvent("send email button tap");
                confirmEmailBottomSheet2.submitEmail(emailParams);
                return;
            case 6:
                DeliveryAuthorizationScreen deliveryAuthorizationScreen = (DeliveryAuthorizationScreen) this.first;
                AuthorizationParams authorizationParams = (AuthorizationParams) this.second;
                PropertyInfo[] propertyInfoArr2 = DeliveryAuthorizationScreen.delegatedProperties;
                deliveryAuthorizationScreen.submitSignUp(authorizationParams);
                return;
            case 7:
                TextView textView = (TextView) this.first;
                Text text2 = (Text) this.second;
                PropertyInfo[] propertyInfoArr3 = DeliveryCheckoutScreen.delegatedProperties;
                BadgeFormatter.setText(textView, text2);
                return;
            case 8:
                DeliveryChooseOptionScreen deliveryChooseOptionScreen = (DeliveryChooseOptionScreen) this.first;
                FilterOptionsHolder filterOptionsHolder = (FilterOptionsHolder) this.second;
                PropertyInfo[] propertyInfoArr4 = DeliveryChooseOptionScreen.delegatedProperties;
                BaseViewModel viewModel = deliveryChooseOptionScreen.getViewModel();
                AppCompanion appCompanion = App.companion;
                AnalyticsTracker2 analytics = AppServices.getAnalytics();
                EventActionParams eventParams = viewModel.eventParams;
                analytics.launchEvent(new ActionEventLambda(analytics, eventParams, "openSorting", null, 2));
                // The result listener is registered before the sheet is shown. The sheet receives
                // the current sort option as its argument.
                FragmentResultBus.setResultListener(deliveryChooseOptionScreen, "SortSelector", new SelectorCallback(deliveryChooseOptionScreen, 0));
                OptionsSheet optionsSheet = new OptionsSheet();
                optionsSheet.selectedOption.setArgument(optionsSheet, OptionsSheet.delegatedProperties[0], filterOptionsHolder);
                SheetPresenter.show(optionsSheet, deliveryChooseOptionScreen);
                return;
            case 9:
                DeliveryFiltersScreen deliveryFiltersScreen = (DeliveryFiltersScreen) this.first;
                SelectableOption selectableOption = (SelectableOption) this.second;
                PropertyInfo[] propertyInfoArr5 = DeliveryFiltersScreen.delegatedProperties;
                deliveryFiltersScreen.logEvent("FilterDetails tap", new Pair("filter_category", selectableOption.title));
                // The option's factory builds the target from its current value. The result must
                // be a DeliveryFilterOption or the cast fails.
                deliveryFiltersScreen.navigateTo((TargetScreen.DeliveryFilterOption) selectableOption.screenFactory.invoke(selectableOption.value), null);
                return;
            case 10:
                DeliveryFiltersScreen deliveryFiltersScreen2 = (DeliveryFiltersScreen) this.first;
                FiltersViewHolder filtersViewHolder = (FiltersViewHolder) this.second;
                PropertyInfo[] propertyInfoArr6 = DeliveryFiltersScreen.delegatedProperties;
                deliveryFiltersScreen2.logEvent("reset filters");
                // Reset hides its own button, stores DEFAULT as the filter state, then refreshes
                // the screen with the same DEFAULT.
                filtersViewHolder.resetButton.setVisibility(8);
                deliveryFiltersScreen2.filterState.setValue(deliveryFiltersScreen2, DeliveryFiltersScreen.delegatedProperties[0], DeliveryFilter.Companion.getDEFAULT());
                DeliveryFiltersScreen.updateFilters(deliveryFiltersScreen2, DeliveryFilter.Companion.getDEFAULT(), 2);
                return;
            case 11:
                DeliveryFiltersScreen deliveryFiltersScreen3 = (DeliveryFiltersScreen) this.first;
                List list = (List) this.second;
                PropertyInfo[] propertyInfoArr7 = DeliveryFiltersScreen.delegatedProperties;
                AppCompanion appCompanion2 = App.companion;
                AnalyticsTracker2 analytics2 = AppServices.getAnalytics();
                EventActionParams eventActionParams = (EventActionParams) deliveryFiltersScreen3.eventParams.getArgument(deliveryFiltersScreen3, DeliveryFiltersScreen.delegatedProperties[2]);
                // The list size is reported as the result count with the apply event.
                int size = list.size();
                FilterOptionsHolder sortOption = (FilterOptionsHolder) deliveryFiltersScreen3.sortOption.getArgument(deliveryFiltersScreen3, DeliveryFiltersScreen.delegatedProperties[3]);
                DeliveryFilter deliveryFilter = (DeliveryFilter) deliveryFiltersScreen3.filterState.getValue(deliveryFiltersScreen3, DeliveryFiltersScreen.delegatedProperties[0]);
                // Sort option and filter state are read and reported before goBack leaves the
                // screen.
                analytics2.launchEvent(new FilterApplyEventLambda(sortOption, deliveryFilter, analytics2, eventActionParams, size, SearchStage.Filter, null));
                deliveryFiltersScreen3.logEvent("apply filters", new Pair("filters", deliveryFiltersScreen3.getSummaryText()));
                deliveryFiltersScreen3.goBack();
                return;
            case 12:
                Function1 function1 = (Function1) this.first;
                EditText editText3 = (EditText) this.second;
                int i2 = EditTextWrapper.NO_ID;
                // Hands the field to the supplied function; nothing else happens on this click.
                function1.invoke(editText3);
                return;
            case 13:
                InputHolder inputHolder = (InputHolder) this.first;
                AddressScreen addressScreen = (AddressScreen) this.second;
                PropertyInfo[] propertyInfoArr8 = AddressScreen.delegatedProperties;
                EditText editText4 = inputHolder.editText;
                Editable text3 = editText4.getText();
                // Analytics fire only when there was non-blank text to clear. The field and the
                // suggestion list are cleared on every tap.
                if (!StringsKt.isBlank(text3)) {
                    BaseViewModel viewModel2 = addressScreen.getViewModel();
                    AppCompanion appCompanion3 = App.companion;
                    AnalyticsTracker2 analytics3 = AppServices.getAnalytics();
                    EventActionParams eventParams2 = viewModel2.eventParams;
                    ClearSource clearSource = ClearSource.Cross;
                    ActionPlace actionPlace = ActionPlace.Sheet;
                    analytics3.launchEvent(new ClearActionEventLambda(analytics3, eventParams2, clearSource, "clearAddress", null));
                }
                editText4.getText().clear();
                // Emptying suggestions drops results that belonged to the text just cleared.
                addressScreen.getViewModel().suggestions.setValue(EmptyList.INSTANCE);
                return;
            // case 14: another version's pickup promo-code sheet (EnterPromocodeBottomSheet exists nowhere; the program's PickupConfirmScreen has its own promo dialog).
            case 15:
                DismissCallback dismissCallback = (DismissCallback) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                // The callback runs before the popup is dismissed.
                dismissCallback.invoke();
                popupWindow.dismiss();
                return;
            // case 16: NavigatorScreen's map-app choice, the other copy of utils/map_navigation/MapSelectorBottomSheet (the program's sheet binds its own rows; nothing creates this kind).
            case 17:
                PresenterAdapter presenterAdapter = (PresenterAdapter) this.first;
                FAQScreen fAQScreen = (FAQScreen) this.second;
                // Both the adapter and its recycler view may be null. The app bar call below runs
                // in every case.
                if (presenterAdapter != null) {
                    RecyclerView recyclerView = presenterAdapter.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.q0(0);
                    }
                }
                ((HomeBinding) fAQScreen.getBinding()).appBarLayout.f(true, true, true);
                return;
            // case 18: another version's sort choice (ScreenUtils.showSortSelector is out of the build, ScreenActionHandler kind 7 is another version's; nothing creates this kind).
            case 19:
                ((FavoritesScreen) this.first).removeProductFromFavorites(((ProductItemState) this.second).product);
                return;
            case 20:
                ((FeedScreen) this.first).showLegalInfoPopup((ApiProductLegalInfo) this.second, false);
                return;
            case 21:
                GeoLocationSuggestionScreen geoLocationSuggestionScreen = (GeoLocationSuggestionScreen) this.first;
                LocationSuggestion locationSuggestion = (LocationSuggestion) this.second;
                Pair pair = new Pair("region", locationSuggestion.getRegion().getTitle());
                ApiGeoObject city = locationSuggestion.getCity();
                // A suggestion may have no city, and the event then carries a null city. Region is
                // always read.
                if (city != null) {
                    str = city.getTitle();
                }
                geoLocationSuggestionScreen.logEvent("select location automatically approve", pair, new Pair("city", str));
                geoLocationSuggestionScreen.getMainViewModel().setLocation(locationSuggestion, new TargetAction.CheckAndGo(geoLocationSuggestionScreen.getTarget(), true, geoLocationSuggestionScreen.getOrigin()));
                return;
            case 22:
                HomeScreen homeScreen = (HomeScreen) this.first;
                ApiPartnerSummary apiPartnerSummary = (ApiPartnerSummary) this.second;
                homeScreen.logEvent("Partner tap", new Pair("name", apiPartnerSummary.getTitle()));
                homeScreen.navigateTo(new TargetScreen.PartnerDetails(apiPartnerSummary.getPartnerId(), null, 2, null), null);
                return;
            case 23:
                HomeScreen homeScreen2 = (HomeScreen) this.first;
                ApiKitSummary apiKitSummary = (ApiKitSummary) this.second;
                homeScreen2.logEvent("Kit tap", new Pair("name", apiKitSummary.getTitle()));
                homeScreen2.navigateTo(new TargetScreen.MedicalKit(apiKitSummary), null);
                return;
            case 24:
                HomeScreen homeScreen3 = (HomeScreen) this.first;
                NavigateTarget navigateTarget = (NavigateTarget) this.second;
                // Tracking uses the target's own event name and params. This branch opens the
                // screen through the router directly, while case 26 goes through navigateTo.
                homeScreen3.trackEvent(navigateTarget.clickEventName, navigateTarget.params);
                Navigator navigator = homeScreen3.getRouter();
                TargetScreen targetScreen = navigateTarget.target;
                NavigatorCompanion navigatorCompanion = Navigator.companion;
                navigator.showScreen(targetScreen, null);
                return;
            case 25:
                HomeScreen homeScreen4 = (HomeScreen) this.first;
                ((PersonalPromocodeSource) this.second).getClass();
                homeScreen4.logEvent("Share promocode tap", new Pair("source", "square card invite friend"));
                homeScreen4.navigateTo(TargetScreen.SharePersonalPromocode.INSTANCE, null);
                return;
            case 26:
                HomeScreen homeScreen5 = (HomeScreen) this.first;
                NavigationEvent navigationEvent = (NavigationEvent) this.second;
                homeScreen5.trackEvent(navigationEvent.navigateTarget.clickEventName, navigationEvent.navigateTarget.params);
                homeScreen5.navigateTo(navigationEvent.navigateTarget.target, null);
                return;
            case 27:
                HomeScreen homeScreen6 = (HomeScreen) this.first;
                ApiPromotionSummary apiPromotionSummary = (ApiPromotionSummary) this.second;
                homeScreen6.logEvent("Promotion tap", new Pair("name", apiPromotionSummary.getTitle()));
                homeScreen6.navigateTo(new TargetScreen.PromotionDetails(apiPromotionSummary.getPromotionId()), null);
                return;
            case 28:
                HomeScreen homeScreen7 = (HomeScreen) this.first;
                ApiReadingLink apiReadingLink = (ApiReadingLink) this.second;
                homeScreen7.logEvent("Source tap", new Pair("link", apiReadingLink.getUrl()));
                // The same URL is logged and then opened.
                homeScreen7.openUrlString(apiReadingLink.getUrl(), false);
                return;
            default:
                HomeScreen homeScreen8 = (HomeScreen) this.first;
                PromoCodeBannerHolder promoCodeBannerHolder = (PromoCodeBannerHolder) this.second;
                // Same null check as case 25. The banner is then passed to the promo code screen.
                promoCodeBannerHolder.getClass();
                homeScreen8.logEvent("Promocode banner tap");
                homeScreen8.navigateTo(new TargetScreen.PromoCode(promoCodeBannerHolder.banner), null);
                return;
        }
    }
}
