/*
 * Turns a named navigation target, plus an optional id and path, into a new screen instance. Each
 * enum constant supplies its own createScreen body and consults the caller's ScreenConfiguration
 * only for sign-in state, deep-link origin or the cart version. Many constants branch on which of
 * id and path are present, and fall back to a list screen or the home screen when neither is
 * usable. Some constants also override authorizationScreen, which otherwise returns null.
 * StorePicking, when given no id, builds its result through TargetScreenBuilder.cart.
 */
package ru.talvira.app.utils.navigation

import apimodel.fromId
import apimodel.fromPath
import textutils.sanitizeOrNull

import ru.talvira.api.model.ApiKitSummary
import ru.talvira.app.model.storable.TargetScreenBuilder
import ru.talvira.app.screens.AProductPresenterScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.HomeV2Screen
import ru.talvira.app.screens.account.AboutScreen
import ru.talvira.app.screens.account.AnAuthorizedTargetScreenAuthorizationScreen
import ru.talvira.app.screens.account.OrderListAuthorizationScreen
import ru.talvira.app.screens.account.OrderedProductListAuthorizationScreen
import ru.talvira.app.screens.account.OwnPharmacyReviewAuthorizationScreen
import ru.talvira.app.screens.account.OwnProductReviewAuthorizationScreen
import ru.talvira.app.screens.account.OwnReviewsAuthorizationScreen
import ru.talvira.app.screens.account.ReferralTransactionsAuthorizationScreen
import ru.talvira.app.screens.account.ReminderListAuthorizationScreen
import ru.talvira.app.screens.account.SharePromocodeAuthorizationScreen
import ru.talvira.app.screens.cart.CartScreen
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.catalog.CustomProductListScreen
import ru.talvira.app.screens.catalog.HomeProductDetailScreen
import ru.talvira.app.screens.catalog.MainBrandDetailScreen
import ru.talvira.app.screens.catalog.MedicalKitDetailScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.favorites.OrderedProductListScreen
import ru.talvira.app.screens.menu.ConfidenceInfoScreen
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.menu.LicenseAndPermissionsInfoScreen
import ru.talvira.app.screens.menu.LicenseInfoScreen
import ru.talvira.app.screens.menu.MenuV2Screen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.menu.PartnerListScreen
import ru.talvira.app.screens.menu.ReferralRulesScreen
import ru.talvira.app.screens.menu.RemoteTradingInfoScreen
import ru.talvira.app.screens.menu.SearchSelectLocationScreen
import ru.talvira.app.screens.pharmacies.QuickOrderMapScreen
import ru.talvira.app.screens.profile.EMIASPrescriptionScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen
import ru.talvira.app.screens.profile.PharmacyOwnReviewScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByHashScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByIdScreen
import ru.talvira.app.screens.profile.PrescriptionListScreen
import ru.talvira.app.screens.profile.ProductOwnReviewScreen
import ru.talvira.app.screens.profile.ProfileScreen
import ru.talvira.app.screens.profile.SharedOrderDetailScreen
import ru.talvira.app.screens.profile.UserReviewsScreen
import ru.talvira.app.screens.profile.VSKPrescriptionScreen
import ru.talvira.app.screens.promotions.PromotionDetailsScreen
import ru.talvira.app.screens.promotions.PromotionListScreen
import ru.talvira.app.screens.referral.PromoCodeScreen
import ru.talvira.app.screens.referral.ReferralTransactionsScreen
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.search.AQueryableScreen
import ru.talvira.app.screens.search.HomeSearchScreen

/**
 * Callers choose a constant and pass the same three inputs to it whichever constant it is; each
 * constant reads only the inputs it needs and silently ignores the rest.
 */
enum class TargetScreen {

    Home {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // Ignores configuration, id and path, so every request for Home yields the same kind
            // of screen.
            return HomeV2Screen()
        }
    },
    Cart {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // The cart version is decided by the configuration flag on every call; path is
            // forwarded even when null, so both cart screens must accept a null path.
            return when (configuration.isCartV2Enabled()) {
                true -> CartV2Screen().withPath(path)
                else -> CartScreen().withPath(path)
            }
        }
    },
    SelectRegion {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            return SearchSelectLocationScreen()
        }
    },
    OrderDetail {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // Sign-in is checked before id, so a signed-out user gets the home screen even when an
            // order id is given; for a signed-in user, id 42 opens the detail screen for order 42
            // and a null id opens the order list.
            return when {
                !configuration.isLoggedIn() -> HomeV2Screen()
                id == null -> OrderListScreen()
                else -> OrderDetailScreen().withOrderId(id)
            }
        }

        // Built anew on each read; although the declared type is nullable, this getter never
        // returns null.
        override val authorizationScreen: OrderListAuthorizationScreen?
            get() = OrderListAuthorizationScreen()
    },
    SharedOrder {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            return when {
                // Path is checked first and without any sign-in check, so a shared-order path
                // opens for signed-out users too; with no path, sign-in decides between the order
                // list and home.
                path != null -> SharedOrderDetailScreen().withPath(path)
                configuration.isLoggedIn() -> OrderListScreen()
                else -> HomeV2Screen()
            }
        }
    },
    ProductDetail {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // A missing id is passed on as 0L rather than null, so the detail screen receives 0
            // whenever only a path is supplied.
            return HomeProductDetailScreen().withProductId(id ?: 0L).withPath(path)
        }
    },
    Prescription {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // An id wins over a path when both are given; with neither, the prescription list
            // opens instead of a detail screen.
            return when {
                id != null -> PrescriptionDetailsByIdScreen().withPrescriptionId(id)
                path != null -> PrescriptionDetailsByHashScreen().withHash(path)
                else -> PrescriptionListScreen()
            }
        }
    },
    MedicalKit {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // Id is preferred over path, and the kit summary is built from whichever one is used;
            // with neither, the user lands on the home screen.
            return when {
                id != null -> MedicalKitDetailScreen().withKit(ApiKitSummary.fromId(id))
                path != null -> MedicalKitDetailScreen().withKit(ApiKitSummary.fromPath(path))
                else -> HomeV2Screen()
            }
        }
    },
    Brand {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?): AppScreen {
            return when {
                // Uses the same id-then-path order and kit summary construction as MedicalKit, but
                // opens the brand screen.
                id != null -> MainBrandDetailScreen().withKit(ApiKitSummary.fromId(id))
                path != null -> MainBrandDetailScreen().withKit(ApiKitSummary.fromPath(path))
                else -> HomeV2Screen()
            }
        }
    },
    /**
     * Always opens the order list regardless of id, path or sign-in state.
     */
    OrderList {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ) = OrderListScreen()

        override val authorizationScreen: OrderListAuthorizationScreen
            get() = OrderListAuthorizationScreen()
    },
    Settings {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?): AppScreen {
            // Signed-in users get the profile; everyone else gets the menu.
            return if (configuration.isLoggedIn()) ProfileScreen() else MenuV2Screen()
        }
    },
    Favorites {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
                AppScreen {
            // Same sign-in split as Settings: favorites for signed-in users, the menu otherwise.
            return if (configuration.isLoggedIn()) FavoritesScreen() else MenuV2Screen()
        }
    },
    ReferralRules {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = ReferralRulesScreen()
    },
    OrderedProducts {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = OrderedProductListScreen()

        override val authorizationScreen: OrderedProductListAuthorizationScreen
            get() = OrderedProductListAuthorizationScreen()
    },
    ReferralTransactions {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = ReferralTransactionsScreen()

        override val authorizationScreen: ReferralTransactionsAuthorizationScreen
            get() = ReferralTransactionsAuthorizationScreen()
    },
    SharePromocode {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = SharePersonalPromoCodeScreen()

        override val authorizationScreen: SharePromocodeAuthorizationScreen
            get() = SharePromocodeAuthorizationScreen()
    },
    RemoteTradingRules {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = RemoteTradingInfoScreen()
    },
    About {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = AboutScreen()
    },
    FAQ {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = FAQScreen()
    },
    Policy {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = ConfidenceInfoScreen()
    },
    PromoCodeTalvira100 {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = PromoCodeScreen()
    },
    Licence {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = LicenseInfoScreen()
    },
    LicenceAndPermissions {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = LicenseAndPermissionsInfoScreen()
    },
    StorePicking {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?): AppScreen {
            // Without a pharmacy id, the screen comes from TargetScreenBuilder.cart using this
            // same configuration; with an id, the quick-order map opens for that pharmacy as a
            // standalone screen, because embedded is set to false.
            return when (id) {
                null -> TargetScreenBuilder.cart.buildScreen(configuration)
                else -> QuickOrderMapScreen()
                    .withPharmacyId(id)
                    .withEmbedded(false)
            }
        }
    },
    Catalog {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = CatalogScreen()
    },
    SubCatalog {
        // Differs from Catalog only in forwarding path, which may be null.
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = CatalogScreen().withPath(path)
    },
    CustomList {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?): AppScreen {
            // A null path becomes an empty string, so the list screen always receives a non-null
            // value.
            return CustomProductListScreen().withPath(path ?: "")
        }
    },
    Menu {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ) = MenuV2Screen()
    },
    Chat {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?): AppScreen {
            // Only a deep-link origin opens chat directly and tags it with the DeepLink source;
            // any other origin opens home and asks it to start the chat.
            return when {
                configuration.isFromDeepLink() -> ChatScreen().withSource(ChatScreen.Source.DeepLink)
                else -> HomeV2Screen().withChatRequest()
            }
        }
    },
    Search {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?): AQueryableScreen {
            // The return type is narrowed to AQueryableScreen, which this covariant override shows
            // to be a subtype of AppScreen; a null path becomes an empty query.
            return HomeSearchScreen().withQuery(path ?: "")
        }
    },
    PartnerDetails {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?): AppScreen {
            // A null id opens the partner list. With an id, path content is never read, only
            // whether it is blank: path "x" selects the PartnerRules section, while null, "" or "
            // " pass a null section.
            return when (id) {
                null -> PartnerListScreen()
                else -> PartnerDetailsScreen().withPartner(id, if (path?.isBlank() == false) {
                    PartnerDetailsScreen.Section.PartnerRules
                } else {
                    null
                })
            }
        }
    },
    ReminderDetails {
        override fun createScreen(
            configuration: ScreenConfiguration,
            id: Long?,
            path: String?
        ): AppScreen {
            // With an id, the reminder detail screen receives both the id and the raw path, which
            // may be null; a null id opens the reminder list.
            return when (id) {
                null -> ReminderListScreen()
                else -> ReminderDetailsScreen().withReminder(id, path)
            }
        }

        // Built anew on each read; this getter never returns null.
        override val authorizationScreen: ReminderListAuthorizationScreen?
            get() = ReminderListAuthorizationScreen()
    },
    EMIAS {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
                AppScreen {
            // The path is split on commas and each piece goes through sanitizeOrNull, with null
            // results dropped. For "a,,b" the pieces are "a", "" and "b", and only those that
            // sanitize to non-null survive. A null path yields an empty list.
            return EMIASPrescriptionScreen().withPrescriptionCodes(path?.split(',')
                                                    ?.mapNotNull { it.sanitizeOrNull() }
                                                    ?: listOf())
        }
    },
    VSK {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
                AppScreen {
            // A null path becomes an empty string before it is passed on.
            return VSKPrescriptionScreen().withPath(path ?: "")
        }
    },
    OwnProductReview {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
                AppScreen {
            return when {
                // An id of 0 is treated the same as a missing id and opens the user's reviews on
                // the Product tab; any other id opens that product's own review.
                id == null || id == 0L -> UserReviewsScreen().withTab(UserReviewsScreen.Tab.Product)
                else -> ProductOwnReviewScreen().withTargetId(id)
            }
        }

        override val authorizationScreen: OwnProductReviewAuthorizationScreen?
            get() = OwnProductReviewAuthorizationScreen()
    },
    OwnPharmacyReview {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
                AppScreen {
            return when {
                // Mirrors OwnProductReview, with 0 or null opening the Pharmacies tab instead.
                id == null || id == 0L -> UserReviewsScreen().withTab(UserReviewsScreen.Tab.Pharmacies)
                else -> PharmacyOwnReviewScreen().withTargetId(id)
            }
        }

        override val authorizationScreen: OwnPharmacyReviewAuthorizationScreen?
            get() = OwnPharmacyReviewAuthorizationScreen()
    },
    OwnReviews {
        // Always opens the reviews screen without a tab, ignoring id and path.
        override fun createScreen(configuration: ScreenConfiguration, id: Long?,
                                  path: String?) = UserReviewsScreen()

        override val authorizationScreen: OwnReviewsAuthorizationScreen
            get() = OwnReviewsAuthorizationScreen()
    },
    Promotion {
        override fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
                AppScreen {
            return when {
                // A null id opens the promotion list; any id, including 0, is passed to the
                // details screen.
                id == null -> PromotionListScreen()
                else -> PromotionDetailsScreen().withPromotionId(id)
            }
        }
    };

    /**
     * Supplied by the caller and read only while createScreen runs, so its answers apply to the
     * screen being built at that moment.
     */
    interface ScreenConfiguration {
        fun isLoggedIn(): Boolean
        fun isFromDeepLink(): Boolean
        fun isCartV2Enabled(): Boolean
    }

    /**
     * Both id and path are optional for every constant; each override decides how absent values
     * fall back, and it returns a new screen on every call.
     */
    abstract fun createScreen(configuration: ScreenConfiguration, id: Long?, path: String?):
            AppScreen

    /**
     * Defaults to null; constants that override it build a new authorization screen on each read.
     */
    open val authorizationScreen: AnAuthorizedTargetScreenAuthorizationScreen?
        get() = null
}
