/*
 * Turns an incoming target plus an optional numeric id and an optional text value into the screen
 * to open. Each TargetScreen constant holds a factory lambda that receives both values, either of
 * which may be null. The lambda chooses among detail, list, home or menu screens based on which
 * values are present. Some lambdas also read login state or feature flags from App.Companion each
 * time they run, so the same input can give different screens.
 */
package ru.talvira.app.utils

import ru.talvira.app.App
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.app.api.kitSummaryPlaceholder as ofId
import ru.talvira.app.api.loadingKitSummary as ofPath
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.HomeScreen
import ru.talvira.app.screens.account.AboutScreen
import ru.talvira.app.screens.cart.CartScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.catalog.CustomProductListScreen
import ru.talvira.app.screens.catalog.HomeProductDetailScreen
import ru.talvira.app.screens.catalog.MainBrandDetailScreen
import ru.talvira.app.screens.catalog.MedicalKitDetailScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.menu.ConfidenceInfoScreen
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.menu.LicenseAndPermissionsInfoScreen
import ru.talvira.app.screens.menu.LicenseInfoScreen
import ru.talvira.app.screens.menu.MenuScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.menu.PartnerListScreen
import ru.talvira.app.screens.menu.ReferralRulesScreen
import ru.talvira.app.screens.menu.RemoteTradingInfoScreen
import ru.talvira.app.screens.menu.SearchSelectLocationScreen
import ru.talvira.app.screens.menu.SearchSelectRegionScreen
import ru.talvira.app.screens.pharmacies.QuickOrderMapScreen
import ru.talvira.app.screens.profile.EMIASPrescriptionScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByHashScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByIdScreen
import ru.talvira.app.screens.profile.PrescriptionListScreen
import ru.talvira.app.screens.profile.ProfileScreen
import ru.talvira.app.screens.profile.SharedOrderDetailScreen
import ru.talvira.app.screens.profile.VSKPrescriptionScreen
import ru.talvira.app.screens.referral.PromoCodeScreen
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.search.HomeSearchScreen
import strings.trimmedOrNull
import viewstate.ScreenState

class IntentParam {

    /**
     * The first lambda argument is always the numeric id and the second is the text value, so
     * entries that need only one of them ignore the other with an underscore.
     */
    enum class TargetScreen(
        val createScreen: (Long?, String?) -> AppScreen<out ScreenState>
    ) {
        Home({ _, _ -> HomeScreen() }),
        /**
         * Builds the same HomeScreen as Home, but applies the feature home config read at each
         * call.
         */
        Pharmiq({ _, _ -> HomeScreen().withHomeConfig(App.Companion.getFeatures().getPharmiqHomeConfig()) }),

        /**
         * The text value goes to the cart unchanged, including null.
         */
        Cart({ _, v -> CartScreen().withDeepLinkData(v) }),

        /**
         * The feature flag is checked on every call, so the choice between the two selection
         * screens follows the current flag.
         */
        SelectRegion({ _, _ ->
            if (App.Companion.getFeatures().isLocationSearchEnabled()) SearchSelectLocationScreen() else SearchSelectRegionScreen()
        }),

        /**
         * Login is checked before the id, so a logged-out user with id 42 gets HomeScreen. A
         * logged-in user with no id gets the order list.
         */
        OrderDetail({ v, _ ->
            if (!App.Companion.getAccount().isLoggedIn()) HomeScreen()
            else if (v == null) OrderListScreen() else OrderDetailScreen().withOrderId(v)
        }),

        /**
         * A share hash opens its screen without any login check, and only a missing hash falls
         * back by login state.
         */
        SharedOrder({ _, v ->
            if (v != null) SharedOrderDetailScreen().withShareHash(v)
            else if (App.Companion.getAccount().isLoggedIn()) OrderListScreen() else HomeScreen()
        }),

        /**
         * A missing id becomes 0L. The text value is passed as the extra param even when it is
         * null.
         */
        ProductDetail({ v, c -> HomeProductDetailScreen().withProductId(v ?: 0L).withExtraParam(c) }),

        /**
         * The id takes priority over the hash, so (5, "abc") opens the by-id screen. The list
         * shows only when both values are null.
         */
        Prescription({ v, c ->
            if (v != null) PrescriptionDetailsByIdScreen().withPrescriptionId(v)
            else if (c != null) PrescriptionDetailsByHashScreen().withPrescriptionHash(c)
            else PrescriptionListScreen()
        }),

        /**
         * Brand follows the same order: the id is tried first, then the path, and each builds an
         * ApiKitSummary through the aliased helpers.
         */
        MedicalKit({ v, c ->
            if (v != null) MedicalKitDetailScreen().withKit(ApiKitSummary.ofId(v))
            else if (c != null) MedicalKitDetailScreen().withKit(ApiKitSummary.ofPath(c))
            else HomeScreen()
        }),

        Brand({ v, c ->
            if (v != null) MainBrandDetailScreen().withBrand(ApiKitSummary.ofId(v))
            else if (c != null) MainBrandDetailScreen().withBrand(ApiKitSummary.ofPath(c))
            else HomeScreen()
        }),

        OrderList({ _, _ -> OrderListScreen() }),
        Settings({ _, _ -> if (App.Companion.getAccount().isLoggedIn()) ProfileScreen() else MenuScreen() }),
        Favorites({ _, _ -> if (App.Companion.getAccount().isLoggedIn()) FavoritesScreen() else MenuScreen() }),
        ReferralRules({ _, _ -> ReferralRulesScreen() }),
        SharePromocode({ _, _ -> SharePersonalPromoCodeScreen() }),
        RemoteTradingRules({ _, _ -> RemoteTradingInfoScreen() }),
        About({ _, _ -> AboutScreen() }),
        FAQ({ _, _ -> FAQScreen() }),
        Policy({ _, _ -> ConfidenceInfoScreen() }),
        PromoCodeTalvira100({ _, _ -> PromoCodeScreen() }),
        Licence({ _, _ -> LicenseInfoScreen() }),
        LicenceAndPermissions({ _, _ -> LicenseAndPermissionsInfoScreen() }),

        /**
         * Without a product id this falls back to the cart. With one, it opens the map with cart
         * mode off.
         */
        StorePicking({ v, _ ->
            if (v == null) CartScreen() else QuickOrderMapScreen().withPickingProductId(v).withCartMode(false)
        }),

        Catalog({ _, _ -> CatalogScreen() }),
        SubCatalog({ _, v -> CatalogScreen().withPath(v) }),
        /**
         * Search uses the same rule: a null text value becomes an empty string rather than a null
         * key or query.
         */
        CustomList({ _, v -> CustomProductListScreen().withListKey(v ?: "") }),
        Menu({ _, _ -> MenuScreen() }),

        Chat({ _, _ -> ChatScreen().withOrigin(ChatScreen.Origin.DeepLink) }),
        Search({ _, v -> HomeSearchScreen().withQuery(v ?: "") }),

        /**
         * A section is set only when the text is non-blank, and it is always PartnerRules. For
         * example, (7, " ") and (7, null) both give a null section.
         */
        PartnerDetails({ p, s ->
            if (p == null) PartnerListScreen()
            else PartnerDetailsScreen().withPartner(p, s?.let { s ->
                PartnerDetailsScreen.Section.PartnerRules.takeIf { s.isNotBlank() }
            })
        }),

        ReminderDetails({ i, s ->
            if (i == null) ReminderListScreen() else ReminderDetailsScreen().withReminder(i, s)
        }),

        /**
         * The codes are split on commas and each part is passed through trimmedOrNull, with null
         * results dropped. Null text gives an empty list.
         */
        EMIAS({ _, s ->
            EMIASPrescriptionScreen().withPrescriptionCodes(s?.split(',')?.mapNotNull { it.trimmedOrNull() } ?: emptyList())
        }),

        VSK({ _, s ->
            VSKPrescriptionScreen().withPrescriptionKey(s ?: "")
        }),
    }
}
