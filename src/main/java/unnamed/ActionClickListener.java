/*
 * Turns a tap into one of many screen actions, chosen by a numeric action id, so one listener
 * class serves the product list search, profile and report forms, loyalty cards, order details,
 * the cart, address search, banners and the catalog. Each instance holds the id and two untyped
 * objects, target and payload, whose real types depend on the id. onClick casts them back in each
 * case, so an id paired with the wrong objects fails with a ClassCastException only when the tap
 * happens. Many cases log an analytics event first, then navigate through proceedAction, post
 * state to a view model, or launch a coroutine on its scope.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiBanner;
import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiCategory;
import ru.talvira.api.model.ApiCity;
import ru.talvira.api.model.ApiDiscountCard;
import ru.talvira.api.model.ApiFeedback;
import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiPartner;
import ru.talvira.api.model.ApiProductOrder;
import ru.talvira.api.model.ApiProductSearch;
import ru.talvira.api.model.ApiProfile;
import ru.talvira.api.model.ApiSubCategory;
import ru.talvira.api.model.ApiSuggestAddress;
import ru.talvira.app.logic.navigation.ActionParams;
import ru.talvira.app.logic.navigation.MutableTarget;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.CartScreen;
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen;
import ru.talvira.app.screens.catalog.AReportScreen;
import ru.talvira.app.screens.catalog.CatalogCategoryScreen;
import ru.talvira.app.screens.loyalty_cards.AddLoyaltyCardScreen;
import ru.talvira.app.screens.profile.AnOrderDetailScreen;
import ru.talvira.app.screens.product.AProductDetailsScreen;
import ru.talvira.app.screens.product_list.AProductListWithSearchScreen;
import ru.talvira.app.screens.profile.AProfileScreen;
import ru.talvira.app.utils.ScreenParams;

/**
 * Shared click listener; the action id selects which screen action runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any id without its own case, such as 0 or 30, reaches the
     * default branch, which casts target to ApiCategory.
     */
    public final int actionId;
    /**
     * Untyped; its class depends on actionId, e.g. the list screen for 5 but a view binding for
     * 11.
     */
    public final Object target;
    /**
     * Untyped second object whose class also depends on actionId, e.g. the EditText for 5 or the
     * screen for 11.
     */
    public final Object payload;

    /**
     * General form; the caller must pass objects of exactly the types the matching case casts to.
     */
    public ActionClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The arguments are stored crosswise: the screen becomes payload and the other object becomes
     * target.
     */
    public ActionClickListener(AProductDetailsScreen screen, Object target, int actionId) {
        this.actionId = actionId;
        this.payload = screen;
        this.target = target;
    }

    /**
     * Fixes the id to 21 with the screen as target and the banner as payload, which is the layout
     * case 21 casts; the marker argument is not stored.
     */
    public ActionClickListener(AppScreen screen, ApiBanner banner, ConstructorMarker marker) {
        this.actionId = 21;
        this.target = screen;
        this.payload = banner;
    }

    @Override
    public final void onClick(View view) {
        // Each case owns its own cast of target and payload, and break keeps control from running
        // into the next case.
        switch (actionId) {
            // case 0: the characteristic hint lives in screens/product/AProductDetailsScreen.showCharacteristicHint.
            // case 1: the characteristic line's target lives in screens/product/AProductDetailsScreen.openTargetScreen.
            // case 2: the variants collapse tap lives in screens/product/AProductDetailsScreen.onCollapseVariantsClick.
            // case 3: the variant change (log, reload) lives in screens/product/AProductDetailsScreen.onVariantClick.
            // case 4: the variants expand tap lives in screens/product/AProductDetailsScreen.onShowAllVariantsClick.
            case 5: {
                AProductListWithSearchScreen screen = (AProductListWithSearchScreen) target;
                EditText editText = (EditText) payload;
                screen.logEvent("search tap");
                ScreenGroup group = screen.group;
                Editable text = editText.getText();
                String raw;
                String query;
                // A field with no Editable, or text that trimToNull turns into null, gives a null
                // query for the search target.
                if (text != null && (raw = text.toString()) != null) {
                    query = TextHelpers.trimToNull(raw);
                } else {
                    query = null;
                }
                screen.proceedAction(new TargetScreen.Search(group, query), null);
                break;
            }
            // case 6: AProductReviewsScreen's sort selector of another version; the program's AProductReviewsScreen loads its own order.
            case 7: {
                AProfileScreen screen = (AProfileScreen) target;
                ProfileFormBinding profileFormBinding = (ProfileFormBinding) payload;
                screen.logEvent("change data");
                // The button is disabled before validation, so later taps stop reaching this
                // listener.
                view.setEnabled(false);
                // The state may hold something other than ProfileData, e.g. while loading; data is
                // then null and the error branch runs instead of saving.
                Object current = ((ProfileViewModel) screen.viewModel.getValue()).state.getCurrent();
                ProfileData data;
                if (current instanceof ProfileData) {
                    data = (ProfileData) current;
                } else {
                    data = null;
                }
                // firstText is checked as the e-mail and secondText as the name, as the error
                // branch below shows, and both go to the save coroutine in that order.
                if (data != null && screen.canSubmit(data)) {
                    ProfileViewModel viewModel = (ProfileViewModel) screen.viewModel.getValue();
                    String secondText = screen.getSecondText();
                    String firstText = screen.getFirstText();
                    ScreenExtensionsKt.emitAction(viewModel, new ViewModelCallback(viewModel, 28), new SaveProfileCoroutine(viewModel, firstText, secondText, null, 3), 2);
                } else {
                    if (!Validators.isValidName(screen.getSecondText())) {
                        // A blank name gets one message and a non-blank but invalid name another;
                        // the e-mail check below follows the same pattern.
                        profileFormBinding.nameLayout.setError(StringsKt.isBlank(screen.getSecondText()) ? screen.getString(2131952638) : screen.getString(2131952637));
                    }
                    if (!Validators.isValidEmail(screen.getFirstText())) {
                        profileFormBinding.emailLayout.setError(StringsKt.isBlank(screen.getFirstText()) ? screen.getString(2131952632) : screen.getString(2131952629));
                    }
                }
                break;
            }
            // case 8: reminder/AReminderProductListScreen's search tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen / ReminderSearchResultScreen.
            // case 9: reminder/AReminderProductListScreen's product tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen / ReminderSearchResultScreen.
            case 10: {
                AReportInvalidDescriptionScreen screen = (AReportInvalidDescriptionScreen) target;
                FormBinding formBinding = (FormBinding) payload;
                screen.logEvent("click report error description button");
                ReportDescriptionViewModel viewModel = screen.getViewModel();
                Editable nameText = formBinding.nameInput.getText();
                String rawName;
                if (nameText != null) {
                    rawName = nameText.toString();
                } else {
                    rawName = null;
                }
                Editable emailText = formBinding.emailInput.getText();
                String rawEmail;
                if (emailText != null) {
                    rawEmail = emailText.toString();
                } else {
                    rawEmail = null;
                }
                Editable descriptionText = formBinding.descriptionInput.getText();
                String description;
                if (descriptionText != null) {
                    description = descriptionText.toString();
                } else {
                    description = null;
                }
                // Empty name and e-mail fall back to the stored profile
                String name;
                if (rawName == null || (name = TextHelpers.trimToNull(rawName)) == null) {
                    ApiProfile profile = ServiceLocator.INSTANCE.getData().getUserProfile();
                    if (profile != null) {
                        name = profile.getName();
                    } else {
                        name = null;
                    }
                }
                String email;
                if (rawEmail == null || (email = TextHelpers.trimToNull(rawEmail)) == null) {
                    ApiProfile profile = ServiceLocator.INSTANCE.getData().getUserProfile();
                    if (profile != null) {
                        email = profile.getEmail();
                    } else {
                        email = null;
                    }
                }
                // Each field resolves to an error or null: blank or null gives the "required"
                // resource, a present but invalid value gives the "invalid" resource, and the
                // description is only checked for blankness.
                Text nameError;
                if (name != null && !StringsKt.isBlank(name)) {
                    if (!Validators.isValidName(name)) {
                        Object[] args = new Object[0];
                        nameError = TextFactory.resource(2131952637, args);
                    } else {
                        nameError = null;
                    }
                } else {
                    Object[] args = new Object[0];
                    nameError = TextFactory.resource(2131952638, args);
                }
                Text emailError;
                if (email != null && !StringsKt.isBlank(email)) {
                    if (!Validators.isValidEmail(email)) {
                        Object[] args = new Object[0];
                        emailError = TextFactory.resource(2131952629, args);
                    } else {
                        emailError = null;
                    }
                } else {
                    Object[] args = new Object[0];
                    emailError = TextFactory.resource(2131952634, args);
                }
                Text descriptionError;
                if (description != null && !StringsKt.isBlank(description)) {
                    descriptionError = null;
                } else {
                    Object[] args = new Object[0];
                    descriptionError = TextFactory.resource(2131952644, args);
                }
                ApiFeedback feedback;
                // Feedback is built only when all three errors are null; otherwise the form state
                // is posted and nothing is sent.
                if (nameError == null && emailError == null && descriptionError == null) {
                    feedback = viewModel.buildFeedback(name, email, description);
                } else {
                    StateLiveData state = viewModel.state;
                    // The contact fields are shown when the view model requires them or when the
                    // name or e-mail failed, so the user can see the field that needs fixing.
                    boolean showContacts = ReportDescriptionViewModel.isContactRequired() || nameError != null || emailError != null;
                    // The resolved values, including profile fallbacks, go back into the form
                    // state together with the three errors.
                    state.post(new ReportFormState(showContacts, name, email, null, nameError, emailError, descriptionError, 8));
                    feedback = null;
                }
                if (feedback != null) {
                    // A logged-in user's feedback is sent right away after a sending state is
                    // posted; otherwise a confirmation dialog is shown whose confirm action,
                    // PendingAction 12, carries the screen and the built feedback.
                    if (ServiceLocator.INSTANCE.getData().isLoggedIn()) {
                        ReportDescriptionViewModel sendModel = screen.getViewModel();
                        sendModel.state.post(ReportSendingState.INSTANCE);
                        ViewModelCoroutine coroutine = new ViewModelCoroutine(sendModel, feedback, null, 5);
                        ScopeLauncher.launch(sendModel.getScope(), coroutine);
                    } else {
                        ConfirmationDialog dialog = new ConfirmationDialog();
                        dialog.onConfirm = new PendingAction(12, screen, feedback);
                        DialogUtils.show(dialog, screen);
                    }
                }
                break;
            }
            case 11: {
                ReportDescriptionBinding reportDescriptionBinding = (ReportDescriptionBinding) target;
                AReportScreen screen = (AReportScreen) payload;
                Editable text3 = reportDescriptionBinding.descriptionInput.getText();
                String valueOf = text3 != null ? text3.toString() : null;
                // A null or blank complaint only sets an error on the wrapper; a non-blank one is
                // logged as the event value, a progress state is posted and the report coroutine
                // starts.
                if (valueOf != null && !StringsKt.isBlank(valueOf)) {
                    screen.logEvent("complain on " + screen.title, new Pair<>("complain", valueOf));
                    ReportViewModel reportModel = screen.getReportModel();
                    reportModel.state.post(ReportProgressState.INSTANCE);
                    ReportCoroutine coroutine = new ReportCoroutine(reportModel, valueOf, null, 12);
                    ScopeLauncher.launch(reportModel.getScope(), coroutine);
                } else {
                    reportDescriptionBinding.descriptionWrapper.setError(2131953480);
                }
                break;
            }
            // 12: review comment menu of another version (ReviewActions; out of the build)
            // 13: no-results chat tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            // 14: analogs tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            // 15: search hint tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            // 16: product suggestion tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            // 17: promoted list tap of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            case 18: {
                AddLoyaltyCardScreen screen = (AddLoyaltyCardScreen) target;
                TypedNumberHolder holder = (TypedNumberHolder) payload;
                // While scanning is set, the tap submits the typed number; otherwise it logs and
                // switches the screen's mode through setScanning(true, false).
                if (screen.scanning) {
                    screen.submitTypedNumber(holder.input);
                } else {
                    screen.logEvent("type in chosen");
                    screen.setScanning(true, false);
                }
                break;
            }
            case 19: {
                TokenShareScreen tokenShareScreen = (TokenShareScreen) target;
                TextView textView = ((TokenCard) payload).copyButton;
                AnalyticsTracker events = ServiceLocator.INSTANCE.getEvents();
                events.track((ScreenParams) tokenShareScreen.screenParams.getValue(tokenShareScreen, TokenShareScreen.delegatedProperties[1]), "copy ad token");
                Context context = tokenShareScreen.requireContext();
                ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                // The clipboard service can be absent; the copy is then skipped, yet the button
                // below still changes its text and turns activated.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(tokenShareScreen.getString(2131951713), tokenShareScreen.getTokenInfo().getToken()));
                }
                textView.setText(2131951708);
                textView.setActivated(true);
                break;
            }
            case 20: {
                MapSearchPresenter presenter = (MapSearchPresenter) target;
                AddressSelection selection = (AddressSelection) payload;
                AnalyticsClient analytics = ServiceLocator.INSTANCE.getAnalytics();
                // The analytics task is launched before branching, so both branches report it.
                analytics.launchTask(new AnalyticsTask(analytics, false, null, 1));
                boolean onMap = selection.onMap;
                ApiSuggestAddress address = selection.address;
                // An address picked on the map is selected directly; otherwise its full title,
                // joined with a comma separator, becomes the new query and a fresh search runs
                // whose results go to proceedAddressResults.
                if (onMap) {
                    presenter.selectAddress(address);
                } else {
                    String concat = CommonUtils.concat(address.getFullTitle(), ", ");
                    presenter.query.post(concat);
                    presenter.searchAddresses(concat, new ProceedAddressFunction(1, presenter, MapSearchPresenter.class, "proceedAddressResults", "proceedAddressResults(Ljava/util/List;)V", 0, 15), false);
                }
                break;
            }
            case 21: {
                AppScreen screen = (AppScreen) target;
                ApiBanner banner = (ApiBanner) payload;
                AnalyticsClient analytics = ServiceLocator.INSTANCE.getAnalytics();
                BannerPlacement placement = BannerPlacement.AppsMainPageBanner;
                // The click is reported with the main page banner placement before the banner URL
                // is handled as a deep link.
                analytics.send(new BannerEventTask(placement, banner, "click", analytics, null));
                screen.handleDeepLink(banner.getUrl());
                break;
            }
            case 22: {
                AppScreen screen = (AnOrderDetailScreen) target;
                Pair[] pairs = new Pair[2];
                ApiProductOrder order = (ApiProductOrder) payload;
                // The boxed id is logged as is, while the navigation below unboxes it into a long.
                Long productIdValue = order.getProductId();
                pairs[0] = new Pair<>("product_id", productIdValue);
                Boolean inFavorite = order.isInFavoritePharmacy();
                pairs[1] = new Pair<>("favorite_pharmacies", inFavorite);
                screen.logEvent("product tap", pairs);
                ScreenGroup group = ScreenGroup.Orders;
                long productId = order.getProductId();
                screen.proceedAction(new TargetScreen.ProductDetails(group, productId, null, null, 12, null), null);
                break;
            }
            case 23: {
                AppScreen screen = (AnOrderDetailScreen) target;
                ApiDiscountCard card = (ApiDiscountCard) payload;
                screen.proceedAction(new TargetScreen.LoyaltyCardBarcode(card), null);
                break;
            }
            case 24: {
                // Copies the order's display id with surrounding whitespace trimmed, after logging
                // the partner title and the selected region, each null when absent.
                AppScreen screen = (AnOrderDetailScreen) target;
                ApiOrder order = (ApiOrder) payload;
                ApiPartner partner = order.getPartner();
                String network = partner != null ? partner.getTitle() : null;
                Pair networkPair = new Pair<>("network", network);
                ApiCity city = ServiceLocator.INSTANCE.getData().getSelectedRegion();
                String region = city != null ? city.getTitle() : null;
                screen.logEvent("order number tap", networkPair, new Pair<>("region", region));
                // The two resource ids are passed to copyToClipboard along with the trimmed order
                // id.
                UiExtensionsKt.copyToClipboard(screen, StringsKt.trim((CharSequence) order.getDisplayOrderId()).toString(), 2131952170, 2131953114);
                break;
            }
            case 25: {
                AprilRulesFragment fragment = (AprilRulesFragment) target;
                ActionParams actionParams = (ActionParams) payload;
                RulesViewModel rulesViewModel = (RulesViewModel) fragment.rulesViewModel.getValue();
                // A stored pending action, read through delegated property 2, is launched on the
                // rules view model's scope first; navigating to pickup and dismissing the fragment
                // happen whether or not one was stored.
                ActionParams pendingAction = (ActionParams) rulesViewModel.pendingAction.getValue(rulesViewModel, RulesViewModel.delegatedProperties[2]);
                if (pendingAction != null) {
                    RulesActionCoroutine coroutine = new RulesActionCoroutine(rulesViewModel, pendingAction, null);
                    ScopeLauncher.launch(rulesViewModel.getScope(), coroutine);
                }
                Navigator navigator = ((MainViewModel) fragment.mainViewModel.getValue()).getNavigator();
                // The pickup target takes the payment parameters from the payload, not from the
                // pending action.
                TargetScreen.Payment.Params paymentParams = actionParams.paymentParams;
                navigator.proceedAction(new TargetScreen.Pickup(paymentParams));
                fragment.dismiss();
                break;
            }
            case 26:
                ((CartScreen) target).logTapAndNavigate((AvailableOffer) payload, "bin");
                break;
            case 27: {
                DisabledProducts disabledProducts = (DisabledProducts) target;
                CartScreen screen = (CartScreen) payload;
                DisabledProductsGroup group = disabledProducts.group;
                ArrayList products = disabledProducts.products;
                // The group ordinal picks the logged block name: 0 gives "delivery_only", 1
                // "pickup_only", 2 "all_unavailable".
                int ordinal = group.ordinal();
                String block;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal is reported and the method returns, so nothing is
                            // logged and showItems is not called.
                            ErrorReporter.report();
                            return;
                        }
                        block = "all_unavailable";
                    } else {
                        block = "pickup_only";
                    }
                } else {
                    block = "delivery_only";
                }
                Pair blockPair = new Pair<>("block", block);
                // Products are mapped to their ids, e.g. items with ids 5 and 9 give "5, 9" and a
                // count of 2; the limit of -1 keeps the join from truncating.
                int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
                ArrayList arrayList = new ArrayList<>(capacity);
                Iterator it = products.iterator();
                while (it.hasNext()) {
                    arrayList.add(Long.valueOf(((ApiCartRequestItem) it.next()).getProductId()));
                }
                Pair[] pairArr = new Pair[3];
                pairArr[0] = blockPair;
                String productIds = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
                pairArr[1] = new Pair<>("product_ids", productIds);
                Integer count = products.size();
                pairArr[2] = new Pair<>("count", count);
                screen.logEvent("delete unavailable products", pairArr);
                // The same products list that was logged is passed to the cart screen.
                screen.showItems(products);
                break;
            }
            case 28:
                ((CartScreen) target).logTapAndNavigate((UnavailableOffer) payload, "bin");
                break;
            default:
                final ApiCategory category = (ApiCategory) target;
                CatalogCategoryScreen catalogCategoryScreen = (CatalogCategoryScreen) payload;
                // A category with child nodes opens as a category, one with neither nodes nor
                // subcategories opens its product list, and one with only subcategories opens the
                // subcategory screen; null and empty collections count alike.
                Collection<ApiCategory> nodes = (Collection) category.getNodes();
                if (nodes != null && !nodes.isEmpty()) {
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("category", ApiCityTitle.titleOf(category));
                    catalogCategoryScreen.logEvent("category tap", pairs);
                    catalogCategoryScreen.proceedAction(new TargetScreen.CatalogCategory(category), null);
                } else {
                    Collection<ApiSubCategory> subCategories = (Collection) category.getSubCategories();
                    if (subCategories == null || subCategories.isEmpty()) {
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair<>("product_list", ApiCityTitle.titleOf(category));
                        catalogCategoryScreen.logEvent("product list tap", pairs);
                        catalogCategoryScreen.proceedAction(new TargetScreen.CatalogCategoryProductList(category), null);
                    } else {
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair<>("subcategory", ApiCityTitle.titleOf(category));
                        catalogCategoryScreen.logEvent("subcategory tap", pairs);
                        catalogCategoryScreen.proceedAction(new TargetScreen.CatalogSubCategory(category), null);
                    }
                }
                break;
        }
    }
}
