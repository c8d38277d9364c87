/*
 * Describes every screen the navigator can open as a value. Each subclass holds one screen's
 * arguments, and getScreen builds a new screen of the matching class, passing them through
 * putArgs, property setters or builder calls. General targets open directly. AuthRequired targets
 * also name a preAuthScreen, and each one here wraps the target itself in
 * TargetAction.NavigateAndClearSighIn so it reopens after sign-in. GroupBased targets can move to
 * another tab with withGroup, which changes only the tab and so the screen class getScreen picks.
 * Data classes and objects compare by value, and the plain classes override equals so that all
 * instances of one class are equal.
 */
package ru.talvira.app.logic.navigation

import androidx.annotation.StringRes
import ru.talvira.api.model.ApiCartItem
import ru.talvira.api.model.ApiCartProduct
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPrescriptionItem
import ru.talvira.api.model.ApiPrescriptionSummary
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiSubCategory
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.kitSummaryPlaceholder as ofId
import ru.talvira.app.api.loadingKitSummary as ofPath
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.storable.CartElement
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.account.AboutScreen
import ru.talvira.app.screens.account.AddLoyaltyCardAuthorizationScreen
import ru.talvira.app.screens.account.AddFavoritesAuthorizationScreen
import ru.talvira.app.screens.account.AuthorizationYandexPhoneCodeScreen
import ru.talvira.app.screens.account.AuthorizedActionTargetRegisterCodeScreen
import ru.talvira.app.screens.account.AuthorizedActionTargetRegisterScreen
import ru.talvira.app.screens.account.AuthorizedActionTargetSignInTalviraScreen
import ru.talvira.app.screens.account.AuthorizedScreenTargetRegisterCodeScreen
import ru.talvira.app.screens.account.AuthorizedScreenTargetRegisterScreen
import ru.talvira.app.screens.account.AuthorizedScreenTargetSignInTalviraScreen
import ru.talvira.app.screens.account.AuthorizedTargetActionDirectAuthorizationScreen
import ru.talvira.app.screens.account.MenuAuthorizationScreen
import ru.talvira.app.screens.account.PaymentCodeScreen
import ru.talvira.app.screens.account.PaymentPhoneCodeScreen
import ru.talvira.app.screens.account.PhoneAuthorizationYandexPhoneScreen
import ru.talvira.app.screens.account.RatePharmacyReviewActionAuthorizationScreen
import ru.talvira.app.screens.account.RateProductReviewActionAuthorizationScreen
import ru.talvira.app.screens.account.ReplyPharmacyReviewActionAuthorizationScreen
import ru.talvira.app.screens.account.ReplyProductReviewActionAuthorizationScreen
import ru.talvira.app.screens.account.ResetPasswordCodeScreen
import ru.talvira.app.screens.account.RestorePasswordScreen
import ru.talvira.app.screens.account.SetNewPasswordScreen
import ru.talvira.app.screens.account.SetPasswordScreen
import ru.talvira.app.screens.account.SubscribeProductActionAuthorizationScreen
import ru.talvira.app.screens.account.SubscribeProductListActionAuthorizationScreen
import ru.talvira.app.screens.account.ActionAuthorizationScreen
import ru.talvira.app.screens.account.DeliveryPaymentCodeScreen
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.begin.LoaderScreen
import ru.talvira.app.screens.begin.NotificationRequestScreen
import ru.talvira.app.screens.begin.UpdateNotificationScreen
import ru.talvira.app.screens.cart.AuthorizedDeliveryConfirmStep1Screen
import ru.talvira.app.screens.cart.AuthorizedDeliveryConfirmStep2Screen
import ru.talvira.app.screens.cart.AuthorizedDeliveryConfirmStep4Screen
import ru.talvira.app.screens.cart.CartV2Screen
import ru.talvira.app.screens.cart.DeliveryConfirmStep3Screen
import ru.talvira.app.screens.cart.PaymentErrorScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.cart.PaymentOnlineScreen
import ru.talvira.app.screens.cart.UnauthorizedDeliveryConfirmStep1Screen
import ru.talvira.app.screens.cart.UnauthorizedDeliveryConfirmStep2Screen
import ru.talvira.app.screens.cart.UnauthorizedDeliveryConfirmStep4Screen
import ru.talvira.app.screens.catalog.AddPharmacyReviewScreen
import ru.talvira.app.screens.catalog.AddProductReviewScreen
import ru.talvira.app.screens.catalog.CatalogCategoryProductListScreen
import ru.talvira.app.screens.catalog.CatalogCategoryScreen
import ru.talvira.app.screens.catalog.CatalogPromotedProductListScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.catalog.CatalogSubCategoryScreen
import ru.talvira.app.screens.catalog.CategoryProductFilterCategoryScreen
import ru.talvira.app.screens.catalog.CustomProductListScreen
import ru.talvira.app.screens.catalog.EditPharmacyReviewScreen
import ru.talvira.app.screens.catalog.EditProductReviewScreen
import ru.talvira.app.screens.catalog.FavoritesPromotedProductListScreen
import ru.talvira.app.screens.catalog.HomePromotedProductListScreen
import ru.talvira.app.screens.catalog.ReminderPromotedProductListScreen
import ru.talvira.app.screens.catalog.MainBrandDetailScreen
import ru.talvira.app.screens.catalog.MainPropertiesProductFilterCategoryScreen
import ru.talvira.app.screens.catalog.MedicalKitDetailScreen
import ru.talvira.app.screens.catalog.PharmacyReviewCommentReportScreen
import ru.talvira.app.screens.catalog.PharmacyReviewImageViewerScreen
import ru.talvira.app.screens.catalog.PharmacyReviewReportScreen
import ru.talvira.app.screens.catalog.ProductFiltersScreen
import ru.talvira.app.screens.catalog.ProductImageViewerScreen
import ru.talvira.app.screens.catalog.ProductReviewCommentReportScreen
import ru.talvira.app.screens.catalog.ProductReviewImageViewerScreen
import ru.talvira.app.screens.catalog.ProductReviewReportScreen
import ru.talvira.app.screens.catalog.PropertiesProductFilterCategoryScreen
import ru.talvira.app.screens.catalog.ReportInvalidPharmacyDescriptionScreen
import ru.talvira.app.screens.catalog.ReportInvalidProductDescriptionScreen
import ru.talvira.app.screens.catalog.SubCategoryProductListScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.cart.DateDeliveryFilterOptionScreen
import ru.talvira.app.screens.cart.DeliveryFiltersScreen
import ru.talvira.app.screens.cart.PaymentDeliveryFilterOptionScreen
import ru.talvira.app.screens.favorites.CanBeUsefulProductListScreen
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.favorites.SeasonalProductListScreen
import ru.talvira.app.screens.favorites.UsefulProductListScreen
import ru.talvira.app.screens.feed.FeedScreen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.loyalty_cards.AddLoyaltyCardScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardBarcodeScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardDetailsScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen
import ru.talvira.app.screens.menu.AccountSelectLocationScreen
import ru.talvira.app.screens.menu.BlockForeverReasonScreen
import ru.talvira.app.screens.menu.BlockReasonScreen
import ru.talvira.app.screens.menu.ConfidenceInfoScreen
import ru.talvira.app.screens.menu.DeliveryRulesInfoScreen
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.menu.HomeSelectLocationScreen
import ru.talvira.app.screens.menu.LicenseAndPermissionsInfoScreen
import ru.talvira.app.screens.menu.LicenseInfoScreen
import ru.talvira.app.screens.menu.MapSelectLocationScreen
import ru.talvira.app.screens.menu.MenuV2Screen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.menu.PartnerListScreen
import ru.talvira.app.screens.menu.PartnerReviewListScreen
import ru.talvira.app.screens.menu.PromoSelectLocationScreen
import ru.talvira.app.screens.menu.ReferralRulesScreen
import ru.talvira.app.screens.menu.RemoteTradingInfoScreen
import ru.talvira.app.screens.menu.SberPrimeLandingScreen
import ru.talvira.app.screens.menu.SearchSelectLocationScreen
import ru.talvira.app.screens.order.OrderDetailByCodeScreen
import ru.talvira.app.screens.pharmacies.QuickOrderMapV2Screen
import ru.talvira.app.screens.pharmacies.MapV2Screen
import ru.talvira.app.screens.product.CartProductDetailScreen
import ru.talvira.app.screens.product.CartProductInstructionScreen
import ru.talvira.app.screens.product.CartProductReviewsScreen
import ru.talvira.app.screens.product.CatalogProductDetailScreen
import ru.talvira.app.screens.product.CatalogProductInstructionScreen
import ru.talvira.app.screens.product.CatalogProductReviewsScreen
import ru.talvira.app.screens.product.FavoritesProductDetailScreen
import ru.talvira.app.screens.product.FavoritesProductInstructionScreen
import ru.talvira.app.screens.product.FavoritesProductReviewsScreen
import ru.talvira.app.screens.product.HomeProductDetailScreen
import ru.talvira.app.screens.product.HomeProductInstructionScreen
import ru.talvira.app.screens.product.HomeProductReviewsScreen
import ru.talvira.app.screens.product.OrdersProductDetailScreen
import ru.talvira.app.screens.product.OrdersProductInstructionScreen
import ru.talvira.app.screens.product.OrdersProductReviewsScreen
import ru.talvira.app.screens.product.ScanScreen
import ru.talvira.app.screens.product.ReminderProductScanScreen
import ru.talvira.app.screens.profile.EMIASPrescriptionScreen
import ru.talvira.app.screens.profile.LightProfileScreen
import ru.talvira.app.screens.profile.NotificationsSettingsScreen
import ru.talvira.app.screens.profile.OrderCancelReasonScreen
import ru.talvira.app.screens.profile.OrderDetailScreen
import ru.talvira.app.screens.profile.OrderListScreen
import ru.talvira.app.screens.profile.PharmacyOwnReviewScreen
import ru.talvira.app.screens.profile.PrescriptionAnalogListScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByHashScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsByIdScreen
import ru.talvira.app.screens.profile.PrescriptionDetailsScreen
import ru.talvira.app.screens.profile.PrescriptionListScreen
import ru.talvira.app.screens.profile.ProductOwnReviewScreen
import ru.talvira.app.screens.profile.ProfileScreen
import ru.talvira.app.screens.profile.RemoveAccountConfirmScreen
import ru.talvira.app.screens.profile.SharedOrderDetailScreen
import ru.talvira.app.screens.profile.UserReviewsScreen
import ru.talvira.app.screens.profile.VSKPrescriptionScreen
import ru.talvira.app.screens.promotions.PromotionListScreen
import ru.talvira.app.screens.promotions.PromotionDetailsScreen
import ru.talvira.app.screens.referral.PromoCodeScreen
import ru.talvira.app.screens.referral.ReferralPromoRulesScreen
import ru.talvira.app.screens.referral.ReferralTransactionsScreen
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen
import ru.talvira.app.screens.reminder.CreateReminderScreen
import ru.talvira.app.screens.reminder.EditReminderScreen
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.ReminderListScreen
import ru.talvira.app.screens.reminder.ReminderOrderProductSelectorScreen
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen
import ru.talvira.app.screens.search.CatalogSearchResultScreen
import ru.talvira.app.screens.search.CatalogSearchV2Screen
import ru.talvira.app.screens.search.FavoritesSearchResultScreen
import ru.talvira.app.screens.search.FavoritesSearchV2Screen
import ru.talvira.app.screens.search.HomeSearchResultScreen
import ru.talvira.app.screens.search.HomeSearchV2Screen
import ru.talvira.app.screens.search.ReminderSearchResultScreen
import ru.talvira.app.screens.search.ReminderSearchScreen
import unnamed.AuthEventParams
import ru.talvira.app.model.storable.DeliveryFilterElement
import ru.talvira.app.model.storable.DeliveryOption
import ru.talvira.app.model.storable.PaymentType
import java.time.LocalDate
import ru.talvira.app.model.storable.FilterElement
import unnamed.PartnerRulesType
import unnamed.ProductConversions
import unnamed.ReviewTarget
import unnamed.ScreenConfiguration
import unnamed.ScreenGroup
import ru.talvira.app.utils.ScreenParams

/**
 * A screen to navigate to. [getScreen] builds a new instance of the screen class that shows it, with
 * this target's values as its arguments. Values compare by content, so the same target twice is
 * equal.
 */
sealed class TargetScreen : Target {

    /** Creates the screen; the configuration tells authorized from unauthorized runs. */
    abstract fun getScreen(configuration: ScreenConfiguration): AppScreen<*>

    /** A target that opens in the tab of its [ScreenGroup]; [withGroup] moves it to another tab. */
    interface GroupBased {
        // Every implementation here is copy(context = group), so only the tab changes and every
        // other value is kept. The copy's getScreen then picks the class for the new tab. For
        // example, ProductDetails(Home, 7).withGroup(Catalog) builds a CatalogProductDetailScreen
        // for product 7 instead of a HomeProductDetailScreen.
        fun withGroup(group: ScreenGroup): TargetScreen
    }

    /** The shared targets and the short forms the screens ask for. */
    companion object {
        /**
         * Both properties are two names for TargetScreens.orderListScreen and read it again on
         * each access, so they return whatever that object holds at the time.
         */
        val orderListScreen: OrderList get() = TargetScreens.orderListScreen
        val orderList: OrderList get() = TargetScreens.orderListScreen
        val discountCardsScreen: TargetScreen get() = TargetScreens.discountCardsScreen

        /**
         * search returns the shared home search target, and the next three return the objects
         * declared below. deliveries builds a new OrderList each call, and its navigateOnly flag
         * reaches only that target's pre-auth screen, not the order list screen itself.
         */
        fun search(): Search = TargetScreens.homeSearchScreen
        fun notifications(): TargetScreen = Feed
        fun profile(): TargetScreen = Profile
        fun prescription(): TargetScreen = PrescriptionList
        fun deliveries(): TargetScreen = OrderList(navigateOnly = true)

        /** Sign-in from the product card's subscription switch. */
        fun authorization(): TargetScreen = SubscribeProductAuthorization
    }

    /** A screen that shows the program's content; no sign-in step. */
    sealed class General : TargetScreen()

    /**
     * A screen that needs a signed-in user: without a session the navigator opens
     * [preAuthScreen] instead.
     */
    sealed class AuthRequired : General() {
        /**
         * Each implementation in this document passes TargetAction.NavigateAndClearSighIn(this) to
         * a TargetScreens factory: the deep-link, review, orders or reminders one. So the action
         * run after sign-in always reopens the very target that asked for it.
         */
        abstract fun preAuthScreen(): TargetScreen
    }

    /** Signs in from a deep link and then opens this same target. */
    sealed class AuthRequiredWithRedirect : AuthRequired() {
        /**
         * NavigateAndClearSighIn calls openWithFilter with this target and the SignIn group as the
         * filter. So for Profile, for example, the action run after sign-in opens Profile again,
         * with the group filter applied.
         */
        override fun preAuthScreen(): TargetScreen =
            TargetScreens.deeplinkScreen(TargetAction.NavigateAndClearSighIn(this))
    }

    // ---------------------------------------------------------------- start

    data class Loader(val target: Target? = null) : TargetScreen() {
        /**
         * Loader, GeoLocationSuggestion and NotificationRequest carry the target to reach after
         * them, which may be null, and set it on the new screen before returning it. They derive
         * from TargetScreen directly, so they are neither General nor tab-bound.
         */
        override fun getScreen(configuration: ScreenConfiguration) = LoaderScreen().also { it.target = target }
    }

    data class GeoLocationSuggestion(val target: Target?) : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) =
            GeoLocationSuggestionScreen().also { it.target = target }
    }

    data class NotificationRequest(val target: Target?) : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) =
            NotificationRequestScreen().also { it.target = target }
    }

    data object MandatoryUpdate : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = UpdateNotificationScreen()
    }

    // ---------------------------------------------------------------- tabs

    data object Home : General() {
        override fun getScreen(configuration: ScreenConfiguration): AppScreen<*> = HomeScreen()
    }

    data object Feed : General() {
        override fun getScreen(configuration: ScreenConfiguration): AppScreen<*> = FeedScreen()
    }

    data object Cart : General() {
        override fun getScreen(configuration: ScreenConfiguration): AppScreen<*> = CartV2Screen()
    }

    /** The cart, filled with the cart shared by the link [url]; it asks first when the cart holds products. */
    data class SharedCart(val url: String) : General() {
        /**
         * Uses the same screen class as Cart, given the link through setShareCartUrl. Cart is a
         * single object, while two SharedCart targets are equal only when their urls match.
         */
        override fun getScreen(configuration: ScreenConfiguration): AppScreen<*> = CartV2Screen().setShareCartUrl(url)
    }

    data object Catalog : General() {
        /**
         * Used as a screen, Catalog opens at the catalog root. Calling Catalog(category) instead
         * returns TargetAction.CatalogByCategory, an action rather than a screen, which finds the
         * path down to that category id with findCategory and opens it through CatalogOpener.
         */
        override fun getScreen(configuration: ScreenConfiguration) = CatalogScreen()

        /** The catalog opened down to [category] (its product list for a category without children). */
        operator fun invoke(category: ApiCategory) = TargetAction.CatalogByCategory(category.categoryId)
    }

    data object Favorites : General() {
        override fun getScreen(configuration: ScreenConfiguration) = FavoritesScreen()
    }

    data object Menu : General() {
        override fun getScreen(configuration: ScreenConfiguration) = MenuV2Screen()
    }

    data object MenuAuthorization : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = MenuAuthorizationScreen()
    }

    // ---------------------------------------------------------------- catalog

    data class CatalogCategory(val category: ApiCategory) : General() {
        /**
         * The category object itself goes in under the key category, so the screen starts from the
         * already loaded node. CatalogByPath.collectScreens picks among this target,
         * CatalogSubCategory and CatalogCategoryProductList: CatalogCategory when the category has
         * nodes, CatalogSubCategory when it has only subCategories, and the product list when it
         * has neither.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            CatalogCategoryScreen().putArgs("category" to category)
    }

    data class CatalogSubCategory(val category: ApiCategory) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            CatalogSubCategoryScreen().putArgs("category" to category)
    }

    data class CatalogCategoryProductList(val category: ApiCategory) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            CatalogCategoryProductListScreen().putArgs("category" to category)
    }

    data class CatalogSubCategoryProductList(val subCategory: ApiSubCategory) : General() {
        /**
         * Carries an ApiSubCategory rather than an ApiCategory, under the key subCategory.
         * CatalogByPath adds it when the path's next alias matches one of the last found
         * category's subCategories.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            SubCategoryProductListScreen().putArgs("subCategory" to subCategory)
    }

    /** The catalog from the home tab's search. */
    class HomeCatalog : General() {
        override fun getScreen(configuration: ScreenConfiguration) = CatalogScreen()
        /**
         * Opens the same CatalogScreen as Catalog, but as a separate plain class with equality by
         * type. Every HomeCatalog equals every other, and hashCode is the class's hash, so equal
         * instances also hash alike in sets and maps.
         */
        override fun equals(other: Any?) = other is HomeCatalog
        override fun hashCode() = javaClass.hashCode()
    }

    data class ProductFilters(val search: ApiProductSearch, val filter: ru.talvira.app.model.storable.ProductFilter) : General() {
        /**
         * The current search and the chosen filter are handed to the screen together through
         * withParams.
         */
        override fun getScreen(configuration: ScreenConfiguration) = ProductFiltersScreen().withParams(search, filter)
    }

    data class CategoryProductFilterOption(val title: String, val values: List<FilterElement>) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            CategoryProductFilterCategoryScreen().configure(title, values)
    }

    data class MainPropertiesProductFilterOption(val title: String, val values: List<FilterElement>) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            MainPropertiesProductFilterCategoryScreen().configure(title, values)
    }

    data class PropertiesProductFilterOption(val title: String, val values: List<FilterElement>, val propertyId: Long) : General() {
        /**
         * The three filter-option targets share a title and a value list and differ in screen
         * class. Only this one also carries a property id, which is set before configure receives
         * the title and values.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            PropertiesProductFilterCategoryScreen().setPropertyId(propertyId).configure(title, values)
    }

    // ---------------------------------------------------------------- product lists

    data object UsefulProductList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = UsefulProductListScreen()
    }

    data object SeasonalProductList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = SeasonalProductListScreen()
    }

    data object CanBeUsefulProductList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = CanBeUsefulProductListScreen()
    }

    data object OrderedProducts : AuthRequiredWithRedirect() {
        /**
         * The title and city are read when getScreen runs, not when the target is made. The title
         * comes from App.instance's resources and the search uses App.localData.cityId with
         * isOrdered set. So a target created before the city changed opens the list for the new
         * city.
         */
        override fun getScreen(configuration: ScreenConfiguration) = HomePromotedProductListScreen().openWithTitle(
            App.instance.getString(R.string.menu_ordered_products), ApiProductSearch(cityId = App.localData.cityId, isOrdered = true)
        )
    }

    /** A product list the site names by [name], its path under /list/. */
    data class CustomProductList(val name: String) : General() {
        /**
         * name goes to withUrl as is; the screen gets no title from this target.
         */
        override fun getScreen(configuration: ScreenConfiguration) = CustomProductListScreen().withUrl(name)
    }

    data class CustomTitleProductList(val url: String, val title: Text) : General() {
        /**
         * Like CustomProductList, but it also sets a Text title after the url.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            CustomProductListScreen().withUrl(url).withTitle(title)
    }

    data class PromotedProductList(val context: ScreenGroup, val title: String, val search: ApiProductSearch) : General(), GroupBased {
        override fun withGroup(group: ScreenGroup) = copy(context = group)

        /**
         * Catalog and Favorites get their own list screens. Every other group, Home, Cart and Menu
         * included, falls back to the home list screen. openWithTitle then receives the same title
         * and search in every case.
         */
        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogPromotedProductListScreen()
            ScreenGroup.Favorites -> FavoritesPromotedProductListScreen()
            else -> HomePromotedProductListScreen()
        }.openWithTitle(title, search)
    }

    /**
     * In the mask constructor, bit 4 stands for title and marker is never read. For example,
     * AnalogsProductList(g, 9, "x", 4, null) equals AnalogsProductList(g, 9), while mask 0 keeps
     * "x".
     */
    data class AnalogsProductList(val context: ScreenGroup, val productId: Long, val title: String? = null) : General(), GroupBased {

        /** Java callers' form of the defaults: a set bit of [mask] takes that parameter's default. */
        constructor(context: ScreenGroup, productId: Long, title: String?, mask: Int, marker: Any?) :
            this(context, productId, if (mask and 4 != 0) null else title)

        override fun withGroup(group: ScreenGroup) = copy(context = group)

        /**
         * A null title reaches the screen as an empty string through orEmpty. The search asks for
         * analogs of productId in App.localData.cityId, read when getScreen runs.
         */
        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogPromotedProductListScreen()
            ScreenGroup.Favorites -> FavoritesPromotedProductListScreen()
            else -> HomePromotedProductListScreen()
        }.openWithTitle(title.orEmpty(), ApiProductSearch(cityId = App.localData.cityId, analogProductId = productId))
    }

    // ---------------------------------------------------------------- search

    data class Search @JvmOverloads constructor(val context: ScreenGroup, val query: String? = null) : General(), GroupBased {

        /** Java callers' form of the defaults: a set bit of [mask] takes that parameter's default. */
        constructor(context: ScreenGroup, query: String?, mask: Int, marker: Any?) :
            this(context, if (mask and 2 != 0) null else query)

        override fun withGroup(group: ScreenGroup) = copy(context = group)

        /**
         * The group picks the screen class as in the product lists, and query, possibly null, goes
         * to setInitialQuery. In the mask constructor, bit 2 replaces query with null, so
         * Search(Home, "x", 2, null) equals Search(Home).
         */
        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogSearchV2Screen()
            ScreenGroup.Favorites -> FavoritesSearchV2Screen()
            else -> HomeSearchV2Screen()
        }.setInitialQuery(query)
    }

    data class SearchResults(val context: ScreenGroup, val query: String) : General(), GroupBased {
        override fun withGroup(group: ScreenGroup) = copy(context = group)

        /**
         * Unlike Search, query here is non-null and starts the search at once through
         * performSearch.
         */
        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogSearchResultScreen()
            ScreenGroup.Favorites -> FavoritesSearchResultScreen()
            else -> HomeSearchResultScreen()
        }.performSearch(query)
    }

    data object ProductScan : General() {
        override fun getScreen(configuration: ScreenConfiguration) = ScanScreen()
    }

    // The reminder search's scan: a scanned product opens reminder creation.
    data object ReminderProductScan : General() {
        override fun getScreen(configuration: ScreenConfiguration) = ReminderProductScanScreen()
    }

    // ---------------------------------------------------------------- product

    data class ProductDetails @JvmOverloads constructor(
        val context: ScreenGroup,
        val productId: Long,
        val target: Target = Target.None,
        val yclid: String? = null,
    ) : General(), GroupBased {

        /** Java callers' form of the defaults: a set bit of [mask] takes that parameter's default. */
        constructor(context: ScreenGroup, productId: Long, target: Target?, yclid: String?, mask: Int, marker: Any?) :
            this(context, productId, if (mask and 4 != 0) Target.None else target!!, if (mask and 8 != 0) null else yclid)

        /**
         * In the mask constructor, bit 4 stands for target and bit 8 for yclid, so mask 12 gives
         * Target.None and a null yclid. With bit 4 clear, target must be non-null, because !!
         * throws NullPointerException on null.
         */
        override fun withGroup(group: ScreenGroup) = copy(context = group)

        /** The part of the product card to open. */
        sealed class Target {
            // None is the default and names no particular part of the card.
            // BackToProductAndFireSubscription and ReturnToProductDetails set one of these on an
            // already open product screen, and SubscribeProductInListUnauthorized builds a
            // ProductDetails with Subscribe.
            data object None : Target()
            data object Instructions : Target()
            data object Optical : Target()
            data object Reviews : Target()
            data object Subscribe : Target()
        }

        /**
         * Cart and both CartProcessing groups share the cart card, Orders and Menu share the
         * orders card, and any other group gets the home card; for example, ProductDetails(Menu,
         * 5) builds an OrdersProductDetailScreen. The target is set on the screen, then productId
         * and yclid, which may be null, go in as arguments.
         */
        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogProductDetailScreen()
            ScreenGroup.Cart, ScreenGroup.CartProcessing, ScreenGroup.CartProcessingFast -> CartProductDetailScreen()
            ScreenGroup.Favorites -> FavoritesProductDetailScreen()
            ScreenGroup.Orders, ScreenGroup.Menu -> OrdersProductDetailScreen()
            else -> HomeProductDetailScreen()
        }.also { it.target = target }.putArgs("productId" to productId, "yclid" to yclid)
    }

    data class ProductReviews(val context: ScreenGroup, val productId: Long) : General(), GroupBased {
        override fun withGroup(group: ScreenGroup) = copy(context = group)

        /**
         * Uses the same group-to-class mapping as ProductDetails, but only productId is passed;
         * there is no part or yclid for reviews.
         */
        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogProductReviewsScreen()
            ScreenGroup.Cart, ScreenGroup.CartProcessing, ScreenGroup.CartProcessingFast -> CartProductReviewsScreen()
            ScreenGroup.Favorites -> FavoritesProductReviewsScreen()
            ScreenGroup.Orders, ScreenGroup.Menu -> OrdersProductReviewsScreen()
            else -> HomeProductReviewsScreen()
        }.putArgs("productId" to productId)
    }

    /**
     * product and fields default to null, and the screen then receives nulls under preparedProduct
     * and instructionFields. The secondary constructor takes productId from the product itself, so
     * the id and the product it carries always agree.
     */
    data class ProductInstruction(
        val context: ScreenGroup,
        val productId: Long,
        val product: ru.talvira.api.model.ApiProduct? = null,
        val fields: ru.talvira.api.model.ApiInstructionFields? = null,
    ) : General(), GroupBased {

        /** From the product card: the loaded product and the instruction's field list go along. */
        constructor(context: ScreenGroup, product: ru.talvira.api.model.ApiProduct, fields: ru.talvira.api.model.ApiInstructionFields) :
            this(context, product.productId, product, fields)

        override fun withGroup(group: ScreenGroup) = copy(context = group)

        override fun getScreen(configuration: ScreenConfiguration) = when (context) {
            ScreenGroup.Catalog -> CatalogProductInstructionScreen()
            ScreenGroup.Cart, ScreenGroup.CartProcessing, ScreenGroup.CartProcessingFast -> CartProductInstructionScreen()
            ScreenGroup.Favorites -> FavoritesProductInstructionScreen()
            ScreenGroup.Orders, ScreenGroup.Menu -> OrdersProductInstructionScreen()
            else -> HomeProductInstructionScreen()
        }.putArgs("productId" to productId, "preparedProduct" to product, "instructionFields" to fields)
    }

    /** The items of a product gallery. */
    sealed class Gallery {
        /**
         * Elements are data classes, so two galleries with the same urls in the same order compare
         * equal. A video's previewUrl may be null.
         */
        sealed class Element {
            data class ImageElement(val url: String) : Element()
            data class VideoElement(val url: String, val previewUrl: String?) : Element()
        }
    }

    /**
     * position is the index in items where the viewer starts; it is passed as given, with no range
     * check here.
     */
    data class ProductGallery(val items: List<Gallery.Element>, val position: Int) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            ProductImageViewerScreen().putArgs("items" to items, "position" to position)
    }

    /** The photos of a review. */
    sealed class ReviewGallery : General()

    /**
     * The whole review goes to the viewer, not just its photo list; position is passed unchecked.
     * The pharmacy variant below works the same way with its own review type.
     */
    data class ProductReviewGallery(val review: ApiProductReview, val position: Int) : ReviewGallery() {
        override fun getScreen(configuration: ScreenConfiguration) =
            ProductReviewImageViewerScreen().putArgs("review" to review, "position" to position)
    }

    data class PharmacyReviewGallery(val review: ru.talvira.api.model.ApiPharmacyReview, val position: Int) : ReviewGallery() {
        override fun getScreen(configuration: ScreenConfiguration) =
            PharmacyReviewImageViewerScreen().putArgs("review" to review, "position" to position)
    }

    data class ReportInvalidProductDescription(val productId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            ReportInvalidProductDescriptionScreen().putArgs("productId" to productId)
    }

    /**
     * Keyed by an order id, which goes in under orderId, rather than by a pharmacy id.
     */
    data class ReportInvalidPharmacyDescription(val orderId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            ReportInvalidPharmacyDescriptionScreen().putArgs("orderId" to orderId)
    }

    /**
     * Derives from TargetScreen directly, so it is not General. The screen's context is a
     * ProductDetails for productId in group with the Subscribe part, and group defaults to Home.
     * source takes part in equality but is not passed to the screen.
     */
    data class SubscribeProductInListUnauthorized(val source: ScreenParams, val productId: Long, val group: ScreenGroup = ScreenGroup.Home) : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) =
            SubscribeProductListActionAuthorizationScreen()
                .withContext(ProductDetails(group, productId, ProductDetails.Target.Subscribe))
    }

    data class AddFavoriteProductAuthorization(val productId: Long) : TargetScreen() {
        /**
         * Only the product id reaches the sign-in screen, through setProductId.
         */
        override fun getScreen(configuration: ScreenConfiguration) = AddFavoritesAuthorizationScreen().setProductId(productId)
    }

    // ---------------------------------------------------------------- reviews

    data class AddProductReview(val product: ru.talvira.api.model.ApiProduct) : AuthRequired() {
        override fun getScreen(configuration: ScreenConfiguration) = AddProductReviewScreen().withProduct(product)

        /**
         * Unlike the AuthRequiredWithRedirect targets, its pre-auth screen comes from
         * TargetScreens.reviewScreen. It still wraps this target in NavigateAndClearSighIn, so the
         * review form for the same product opens after sign-in.
         */
        override fun preAuthScreen() = TargetScreens.reviewScreen(TargetAction.NavigateAndClearSighIn(this))
    }

    data class AddPharmacyReview(val params: Params) : General() {

        /**
         * Built from an order: the order id, its partner, which may be null, and its city as the
         * region. getScreen sets the resulting Params on the screen as reviewParams.
         */
        constructor(order: ApiOrder) : this(Params(order.orderId, order.partner, order.city))

        data class Params(val orderId: Long, val partner: ApiPartner?, val region: ApiCity)

        override fun getScreen(configuration: ScreenConfiguration) =
            AddPharmacyReviewScreen().also { it.reviewParams = params }
    }

    data class EditProductReview(val review: ApiProductReview) : General() {
        /**
         * Both edit targets pass the whole review under the key review, so the form starts from
         * the stored text and rating without an id lookup.
         */
        override fun getScreen(configuration: ScreenConfiguration) = EditProductReviewScreen().putArgs("review" to review)
    }

    data class EditPharmacyReview(val review: ru.talvira.api.model.ApiPharmacyReview) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = EditPharmacyReviewScreen().putArgs("review" to review)
    }

    /**
     * All four report targets pass their id under the key targetId. Only the screen class tells a
     * review from a comment, and a product from a pharmacy.
     */
    data class ReportProductReview(val reviewId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = ProductReviewReportScreen().putArgs("targetId" to reviewId)
    }

    data class ReportProductReviewComment(val commentId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            ProductReviewCommentReportScreen().putArgs("targetId" to commentId)
    }

    data class ReportPharmacyReview(val reviewId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PharmacyReviewReportScreen().putArgs("targetId" to reviewId)
    }

    data class ReportPharmacyReviewComment(val commentId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            PharmacyReviewCommentReportScreen().putArgs("targetId" to commentId)
    }

    data class PartnerReviewList(val partner: ApiPartnerSummary) : General() {
        /**
         * The partner summary is set on the screen's partner property rather than passed as an
         * argument.
         */
        override fun getScreen(configuration: ScreenConfiguration) = PartnerReviewListScreen().also { it.partner = partner }
    }

    data class OwnReviewList(val tab: ReviewTarget? = null) : AuthRequiredWithRedirect() {
        /**
         * tab defaults to null and is set as pendingTab as given; being AuthRequiredWithRedirect,
         * the list reopens with the same tab after sign-in.
         */
        override fun getScreen(configuration: ScreenConfiguration) = UserReviewsScreen().also { it.pendingTab = tab }
    }

    data class OwnProductReview(val reviewId: Long) : AuthRequiredWithRedirect() {
        /**
         * Like the report targets, the own-review screens take their id under targetId. Both need
         * a session and reopen themselves after a deep-link sign-in.
         */
        override fun getScreen(configuration: ScreenConfiguration) = ProductOwnReviewScreen().putArgs("targetId" to reviewId)
    }

    data class OwnPharmacyReview(val reviewId: Long) : AuthRequiredWithRedirect() {
        override fun getScreen(configuration: ScreenConfiguration) = PharmacyOwnReviewScreen().putArgs("targetId" to reviewId)
    }

    data object RateProductReviewAuthorization : TargetScreen() {
        /**
         * The rate and reply sign-in screens take no arguments, so each is a single object that
         * derives from TargetScreen directly.
         */
        override fun getScreen(configuration: ScreenConfiguration) = RateProductReviewActionAuthorizationScreen()
    }

    data object RatePharmacyReviewAuthorization : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = RatePharmacyReviewActionAuthorizationScreen()
    }

    data object ReplyProductReviewAuthorization : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = ReplyProductReviewActionAuthorizationScreen()
    }

    data object ReplyPharmacyReviewAuthorization : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = ReplyPharmacyReviewActionAuthorizationScreen()
    }

    // ---------------------------------------------------------------- kits, partners, promotions

    data class MedicalKit(val kit: ApiKitSummary) : General() {
        /**
         * Both constructors wrap the id or path in an ApiKitSummary through the functions imported
         * as ofId and ofPath. The screen always receives a summary through withKitSummary,
         * whichever form was used.
         */
        constructor(id: Long) : this(ApiKitSummary.ofId(id))
        constructor(path: String) : this(ApiKitSummary.ofPath(path))

        override fun getScreen(configuration: ScreenConfiguration) = MedicalKitDetailScreen().withKitSummary(kit)
    }

    data class Brand(val kit: ApiKitSummary) : General() {
        constructor(id: Long) : this(ApiKitSummary.ofId(id))
        constructor(path: String) : this(ApiKitSummary.ofPath(path))

        /**
         * Takes the same three forms as MedicalKit, but opens the brand screen.
         */
        override fun getScreen(configuration: ScreenConfiguration) = MainBrandDetailScreen().withKitSummary(kit)
    }

    data object PartnerList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PartnerListScreen()
    }

    data class PartnerDetails @JvmOverloads constructor(val partnerId: Long, val anchor: PartnerRulesType? = null) : General() {

        /** Java callers' form of the defaults: a set bit of [mask] takes that parameter's default. */
        constructor(partnerId: Long, anchor: PartnerRulesType?, mask: Int, marker: Any?) :
            this(partnerId, if (mask and 2 != 0) null else anchor)

        /**
         * anchor, possibly null, is set on the screen's cart property before partnerId goes in as
         * an argument. In the mask constructor, bit 2 drops anchor, so PartnerDetails(3, a, 2,
         * null) equals PartnerDetails(3).
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            PartnerDetailsScreen().also { it.cart = anchor }.putArgs("partnerId" to partnerId)
    }

    data object PromotionList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PromotionListScreen()
    }

    data class PromotionDetails(val promotionId: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            PromotionDetailsScreen().withPromotionId(promotionId)
    }

    data class PromoCode(val code: ru.talvira.api.model.ApiPromocodeBanner) : General() {
        /**
         * The banner is set on the screen's promocodeBanner property. PromoCodeTalvira100 below
         * opens the same screen class without one.
         */
        override fun getScreen(configuration: ScreenConfiguration) = PromoCodeScreen().also { it.promocodeBanner = code }
    }

    data object PromoCodeTalvira100 : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PromoCodeScreen()
    }

    data class SberPrimeLanding(val source: String?, val method: String?) : General() {
        /**
         * source goes in under utmMedium and method under utmContent; either may be null.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            SberPrimeLandingScreen().putArgs("utmMedium" to source, "utmContent" to method)
    }

    // ---------------------------------------------------------------- info pages

    data object About : General() {
        /**
         * The info pages take no arguments, so each is an object and every reference is the same
         * instance.
         */
        override fun getScreen(configuration: ScreenConfiguration): AppScreen<*> = AboutScreen()
    }

    data object FAQ : General() {
        override fun getScreen(configuration: ScreenConfiguration) = FAQScreen()
    }

    data object ConfidencePolicy : General() {
        override fun getScreen(configuration: ScreenConfiguration) = ConfidenceInfoScreen()
    }

    data object License : General() {
        override fun getScreen(configuration: ScreenConfiguration) = LicenseInfoScreen()
    }

    data object LicenseAndPermissions : General() {
        override fun getScreen(configuration: ScreenConfiguration) = LicenseAndPermissionsInfoScreen()
    }

    data object DeliveryRules : General() {
        override fun getScreen(configuration: ScreenConfiguration) = DeliveryRulesInfoScreen()
    }

    data object RemoteTradingRules : General() {
        override fun getScreen(configuration: ScreenConfiguration) = RemoteTradingInfoScreen()
    }

    data object ReferralRules : General() {
        override fun getScreen(configuration: ScreenConfiguration) = ReferralRulesScreen()
    }

    data class ReferralPromoRules(val rules: String) : General() {
        /**
         * The rules text itself, not an id, goes in under rules.
         */
        override fun getScreen(configuration: ScreenConfiguration) = ReferralPromoRulesScreen().putArgs("rules" to rules)
    }

    data object ReferralTransactions : AuthRequiredWithRedirect() {
        /**
         * The referral transactions and the personal promo code both need a session and reopen
         * themselves after a deep-link sign-in.
         */
        override fun getScreen(configuration: ScreenConfiguration) = ReferralTransactionsScreen()
    }

    data object SharePersonalPromocode : AuthRequiredWithRedirect() {
        override fun getScreen(configuration: ScreenConfiguration) = SharePersonalPromoCodeScreen()
    }

    data object UserBlockReason : General() {
        override fun getScreen(configuration: ScreenConfiguration) = BlockReasonScreen()
    }

    data object UserBlockForeverReason : General() {
        override fun getScreen(configuration: ScreenConfiguration) = BlockForeverReasonScreen()
    }

    // ---------------------------------------------------------------- region

    class SearchSelectLocation : General() {
        override fun getScreen(configuration: ScreenConfiguration) = SearchSelectLocationScreen()
        /**
         * Each location class is a plain class whose equals checks only the type, so all instances
         * of one class are equal and share its class hash. Two different location classes never
         * compare equal, even though they differ only in the screen they build.
         */
        override fun equals(other: Any?) = other is SearchSelectLocation
        override fun hashCode() = javaClass.hashCode()
    }

    class HomeSelectLocation() : General() {

        /** Java callers' form with the one argument left at its default ([mask] 1). */
        constructor(target: Target?, mask: Int, marker: Any?) : this()

        /**
         * The Java form keeps none of its arguments, so HomeSelectLocation(t, 1, null) builds the
         * same target as HomeSelectLocation().
         */
        override fun getScreen(configuration: ScreenConfiguration) = HomeSelectLocationScreen()
        override fun equals(other: Any?) = other is HomeSelectLocation
        override fun hashCode() = javaClass.hashCode()
    }

    class MapSelectLocation : General() {
        override fun getScreen(configuration: ScreenConfiguration) = MapSelectLocationScreen()
        override fun equals(other: Any?) = other is MapSelectLocation
        override fun hashCode() = javaClass.hashCode()
    }

    class AccountSelectLocation : General() {
        override fun getScreen(configuration: ScreenConfiguration) = AccountSelectLocationScreen()
        override fun equals(other: Any?) = other is AccountSelectLocation
        override fun hashCode() = javaClass.hashCode()
    }

    data class PromoSelectLocation(val target: Target?) : General() {
        /**
         * Unlike the other location targets, it carries the target to reach next, possibly null,
         * and sets it on the screen.
         */
        override fun getScreen(configuration: ScreenConfiguration) = PromoSelectLocationScreen().also { it.target = target }
    }

    // ---------------------------------------------------------------- account

    data object Profile : AuthRequiredWithRedirect() {
        /**
         * Being AuthRequiredWithRedirect, Profile's pre-auth screen is the deep-link sign-in that
         * reopens Profile. LightProfile below is General and has no pre-auth screen.
         */
        override fun getScreen(configuration: ScreenConfiguration) = ProfileScreen()
    }

    data object LightProfile : General() {
        override fun getScreen(configuration: ScreenConfiguration) = LightProfileScreen()
    }

    data object NotificationSettings : General() {
        override fun getScreen(configuration: ScreenConfiguration) = NotificationsSettingsScreen()
    }

    data object RemoveProfile : General() {
        override fun getScreen(configuration: ScreenConfiguration) = RemoveAccountConfirmScreen()
    }

    /** Sign-in that runs [action] once the user is in; the prompt is [title]. */
    data class ActionAuthorization(
        @StringRes val title: Int,
        val eventParams: AuthEventParams,
        val action: TargetAction,
    ) : TargetScreen() {
        /**
         * action goes to withContext, the string resource id goes in as titleResId, and
         * eventParams goes in as eventParams. The title text is not resolved here.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            ActionAuthorizationScreen().withContext(action).putArgs("titleResId" to title, "eventParams" to eventParams)
    }

    /** Sign-in with no prompt that goes back by [backTo] once the user is in. */
    data class DirectAuthorization(val eventParams: AuthEventParams, val backTo: TargetAction) : TargetScreen() {
        /**
         * backTo goes to withContext in the same way as ActionAuthorization's action, but with no
         * title argument.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedTargetActionDirectAuthorizationScreen().withContext(backTo).putArgs("eventParams" to eventParams)
    }

    /** Sign-in that goes back to the product and subscribes to it. */
    data object SubscribeProductAuthorization : TargetScreen() {
        /**
         * This is also what the companion's authorization() returns.
         */
        override fun getScreen(configuration: ScreenConfiguration) = SubscribeProductActionAuthorizationScreen()
    }

    data object AddLoyaltyCardAuthorization : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = AddLoyaltyCardAuthorizationScreen()
    }

    /** The sign-in form; after it the flow goes on as the context says. */
    sealed class SignInWithContext : TargetScreen()

    data class SignInWithRedirect(val target: TargetScreen) : SignInWithContext() {
        /**
         * SignInWithRedirect hands the screen a TargetScreen, so it uses the screen-target class;
         * the other three hand it a TargetAction and share the action-target class.
         * SignInWithTarget and TalviraSignIn differ only in adding origin or eventParams as
         * arguments.
         */
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizedScreenTargetSignInTalviraScreen().withContext(target)
    }

    data class SignInWithAction(val action: TargetAction) : SignInWithContext() {
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizedActionTargetSignInTalviraScreen().withContext(action)
    }

    data class SignInWithTarget(val origin: ScreenParams, val action: TargetAction) : SignInWithContext() {
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedActionTargetSignInTalviraScreen().withContext(action).putArgs("origin" to origin)
    }

    data class TalviraSignIn(val eventParams: AuthEventParams, val action: TargetAction) : SignInWithContext() {
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedActionTargetSignInTalviraScreen().withContext(action).putArgs("eventParams" to eventParams)
    }

    /** The registration form; after it the flow goes on as the context says. */
    sealed class RegisterWithContext : TargetScreen()

    data class RegisterWithRedirect(val target: TargetScreen) : RegisterWithContext() {
        /**
         * This mirrors the sign-in targets: a TargetScreen context selects the screen-target
         * registration class, and a TargetAction context selects the action-target one.
         */
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizedScreenTargetRegisterScreen().withContext(target)
    }

    data class RegisterWithAction(val action: TargetAction) : RegisterWithContext() {
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizedActionTargetRegisterScreen().withContext(action)
    }

    data class RegisterWithTarget(val origin: ScreenParams, val action: TargetAction) : RegisterWithContext() {
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedActionTargetRegisterScreen().withContext(action).putArgs("origin" to origin)
    }

    /** The code step of registration. */
    sealed class RegistrationCodeWithContext : TargetScreen()

    data class RegistrationCodeWithRedirect(val user: User, val sendPromo: Boolean, val target: TargetScreen) :
        RegistrationCodeWithContext() {
        /**
         * The code step carries the user and the promo choice from the form; withUser sets them
         * after the context is set.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedScreenTargetRegisterCodeScreen().withContext(target).withUser(user, sendPromo)
    }

    data class RegistrationCodeWithAction(val user: User, val sendPromo: Boolean, val action: TargetAction) :
        RegistrationCodeWithContext() {
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedActionTargetRegisterCodeScreen().withContext(action).withUser(user, sendPromo)
    }

    data class RestorePassword(val phone: String) : TargetScreen() {
        override fun getScreen(configuration: ScreenConfiguration) = RestorePasswordScreen().putArgs("phone" to phone)
    }

    data class ResetPasswordCode(val authToken: String, val phone: String) : TargetScreen() {
        /**
         * The phone goes through withPhone and the token as the authToken argument.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            ResetPasswordCodeScreen().withPhone(phone).putArgs("authToken" to authToken)
    }

    data class SetPassword(val code: String) : TargetScreen() {
        /**
         * SetPassword(code) passes the code. The companion object is itself a TargetScreen, so the
         * bare name SetPassword used as a value is the target without a code. The two never
         * compare equal, since the companion is not a SetPassword instance.
         */
        override fun getScreen(configuration: ScreenConfiguration) = SetPasswordScreen().putArgs("code" to code)

        /** A password for the signed-in user, from the menu: no code. */
        companion object : TargetScreen() {
            override fun getScreen(configuration: ScreenConfiguration) = SetPasswordScreen()
        }
    }

    data class SetNewPassword(val eventParams: AuthEventParams, val code: String) : TargetScreen() {
        /**
         * Carries both the event params and the code into the screen as arguments.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            SetNewPasswordScreen().putArgs("eventParams" to eventParams, "code" to code)
    }

    data class YandexTokenSetPhone(val eventParams: AuthEventParams, val yandexToken: String, val targetAction: TargetAction) :
        TargetScreen() {

        /** From the Yandex sign-in when the account has no phone: the flow ends with the sign-in cleared. */
        constructor(yandexToken: String) : this(AuthEventParams(), yandexToken, TargetAction.ClearSighIn)

        /**
         * The event params, token and follow-up action all go in as arguments. The one-argument
         * constructor fills in a fresh AuthEventParams and ClearSighIn, which removes the SignIn
         * tab and pops sign-in screens from the stack.
         */
        override fun getScreen(configuration: ScreenConfiguration) = PhoneAuthorizationYandexPhoneScreen()
            .putArgs("authEventParams" to eventParams, "yandexToken" to yandexToken, "targetAction" to targetAction)
    }

    data class YandexTokenConfirmPhone(
        val eventParams: AuthEventParams,
        val yandexToken: String,
        val phone: String,
        val targetAction: TargetAction,
    ) : TargetScreen() {
        /**
         * The token and phone go through withCredentials, and the event params and action follow
         * as arguments.
         */
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizationYandexPhoneCodeScreen()
            .withCredentials(yandexToken, phone).putArgs("eventParams" to eventParams, "targetAction" to targetAction)
    }

    // ---------------------------------------------------------------- chat

    data class Chat(val params: Params) : General() {

        /**
         * Chat(source) is short for Chat(Params.General(source)). Whatever Params the target holds
         * is set on the screen as chatParams.
         */
        constructor(source: Source) : this(Params.General(source))

        /** Where the chat was opened from. */
        enum class Source { Account, CodeScreen, DeepLink, FAQ, Home }

        /** What the chat starts with. */
        sealed class Params {
            data class General(val source: Source) : Params()
            data class GeneralSearch(val query: String) : Params()
            data class ReminderSearch(val query: String) : Params()
            data class Search(val query: String) : Params()
            data class Order(val orderId: Long) : Params()
            data class LoyaltyCard(val card: ApiDiscountCard) : Params()
            data class ProductList(val title: String) : Params()
        }

        override fun getScreen(configuration: ScreenConfiguration) = ChatScreen().also { it.chatParams = params }
    }

    // ---------------------------------------------------------------- orders

    data class OrderList(val navigateOnly: Boolean = false) : AuthRequired() {
        /**
         * navigateOnly does not reach OrderListScreen; it goes only to TargetScreens.ordersScreen
         * along with the reopening action. Being a data class, OrderList() and
         * OrderList(navigateOnly = true) are different targets.
         */
        override fun getScreen(configuration: ScreenConfiguration) = OrderListScreen()

        override fun preAuthScreen() = TargetScreens.ordersScreen(TargetAction.NavigateAndClearSighIn(this), navigateOnly)
    }

    data class OrderDetail(val orderId: Long, val navigateOnly: Boolean = false) : AuthRequired() {
        /**
         * Opens the order through withOrderId; before sign-in it uses the same orders pre-auth
         * screen as OrderList, wrapping itself.
         */
        override fun getScreen(configuration: ScreenConfiguration) = OrderDetailScreen().withOrderId(orderId)

        override fun preAuthScreen() = TargetScreens.ordersScreen(TargetAction.NavigateAndClearSighIn(this), navigateOnly)
    }

    data class OrderDetailByCode(val code: String, val navigateOnly: Boolean = false) : General() {
        /**
         * Opening by code is General, so it has no sign-in step; the code is set on the screen's
         * code property.
         */
        override fun getScreen(configuration: ScreenConfiguration) = OrderDetailByCodeScreen().also { it.code = code }
    }

    data class SharedOrder(val uuid: String) : General() {
        /**
         * A shared order is opened by its uuid string rather than by a numeric id.
         */
        override fun getScreen(configuration: ScreenConfiguration) = SharedOrderDetailScreen().withOrderUuid(uuid)
    }

    data class CancelOrderReason(val order: ApiOrder) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = OrderCancelReasonScreen().withOrder(order)
    }

    data class OnlinePayment(val orderId: Long, val fromOrder: Boolean) : General() {
        override fun getScreen(configuration: ScreenConfiguration) =
            PaymentOnlineScreen().also { it.orderId = orderId }
    }

    // ---------------------------------------------------------------- pickup checkout

    /** The pharmacy pick on the map for one product ([productId], [count]) or the cart. */
    data class MapStorePicking @JvmOverloads constructor(
        val productId: Long,
        val count: Int = 1,
        val mapInitMode: MapInitMode = MapInitMode.NarrowContext,
    ) : General() {

        /** What the map shows first. */
        sealed class MapInitMode {
            /** Only the pharmacies of the cart's context. */
            data object NarrowContext : MapInitMode()
            data object WithFavoriteFilter : MapInitMode()
            data object WithoutContext : MapInitMode()
            data class PartnerFilter(val partnerId: Long) : MapInitMode()

            companion object {
                @JvmField
                val withFavoriteFilter: MapInitMode = WithFavoriteFilter

                @JvmField
                val withoutContext: MapInitMode = WithoutContext
            }
        }

        override fun getScreen(configuration: ScreenConfiguration) = QuickOrderMapV2Screen()
            .putArgs("productId" to productId, "amount" to count, "initState" to mapInitMode)
    }

    data object MapStorePickingCart : General() {
        override fun getScreen(configuration: ScreenConfiguration) = MapV2Screen()
    }

    /** Steps of the pickup order; [Params] says what is ordered where. */
    sealed class Payment : General() {
        /**
         * One value carries a pickup order's cart request items and pharmacy through Pickup,
         * PaymentCode, PaymentCallCode and PaymentError; networkId may be null.
         */
        data class Params(
            val cart: List<ApiCartRequestItem>,
            val pharmacyId: Long,
            val fromPickup: Boolean,
            val partial: Boolean,
            val networkId: Long?,
        )
    }

    data class Pickup(val params: Payment.Params) : Payment() {
        /**
         * Pickup and PaymentError pass params under the same key, paymentParams.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            PickupConfirmScreen().putArgs("paymentParams" to params)
    }

    data class PaymentCode(val user: User, val promotionSubscribe: Boolean, val params: Payment.Params, val promoCode: String?) :
        Payment() {
        /**
         * PaymentCode and PaymentCallCode take the same values and differ only in screen class;
         * promoCode may be null and goes in alongside params.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            PaymentCodeScreen().withParams(params, promoCode).withUser(user, promotionSubscribe)
    }

    data class PaymentCallCode(val user: User, val promotionSubscribe: Boolean, val params: Payment.Params, val promoCode: String?) :
        Payment() {
        override fun getScreen(configuration: ScreenConfiguration) =
            PaymentPhoneCodeScreen().withParams(params, promoCode).withUser(user, promotionSubscribe)
    }

    data class PaymentError(val params: Payment.Params) : Payment() {
        override fun getScreen(configuration: ScreenConfiguration) = PaymentErrorScreen().putArgs("paymentParams" to params)
    }

    // ---------------------------------------------------------------- delivery checkout

    /** Steps of the courier delivery order; [Params] says what is delivered. */
    sealed class Delivery : General() {

        data class Params(
            /** The products as the checkout steps show them (product card + cart line). */
            val cart: List<CartElement>,
            val isQuickOrder: Boolean,
            val deliveryOnlyCart: Boolean,
        ) {
            companion object {
                /**
                 * Each cart product is turned into a ProductInfo and then into a CartElement with
                 * its own count, keeping the list's order; an empty list gives an empty cart.
                 */
                @JvmStatic
                fun of(products: List<ApiCartProduct>, isQuickOrder: Boolean, deliveryOnlyCart: Boolean) =
                    Params(products.map { it.product.toProductInfo().asCartElement(it.count) }, isQuickOrder, deliveryOnlyCart)

                /** One product from its card: a quick order ([count] of it from the pickup map). */
                @JvmStatic
                fun of(product: ProductInfo, count: Int = 1, isQuickOrder: Boolean = true, deliveryOnlyCart: Boolean = false) =
                    Params(listOf(product.asCartElement(count)), isQuickOrder, deliveryOnlyCart)

                private fun ProductInfo.asCartElement(count: Int) =
                    CartElement(this, ApiCartItem(productId, count, "", deliveryPrice.minPrice, false, null))
            }
        }

        /** A product of the delivery order as the checkout shows it. */
        data class DeliveryProduct(
            val productId: Long,
            val image: String?,
            val name: Text,
            val caption: Text,
            val note: Text,
            val price: PriceInfo,
            val count: Int,
            val marked: Boolean,
            val warning: Text?,
            val warningHint: Text?,
        )
    }

    data class DeliveryStep1Authorized(val params: Delivery.Params) : Delivery() {
        /**
         * The Authorized and Unauthorized variants of a step hold the same values and differ only
         * in screen class.
         */
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizedDeliveryConfirmStep1Screen().withParams(params)
    }

    data class DeliveryStep1Unauthorized(val params: Delivery.Params) : Delivery() {
        override fun getScreen(configuration: ScreenConfiguration) = UnauthorizedDeliveryConfirmStep1Screen().withParams(params)
    }

    data class DeliveryStep2Authorized(val params: Delivery.Params) : Delivery() {
        override fun getScreen(configuration: ScreenConfiguration) = AuthorizedDeliveryConfirmStep2Screen().withParams(params)
    }

    data class DeliveryStep2Unauthorized(val params: Delivery.Params) : Delivery() {
        override fun getScreen(configuration: ScreenConfiguration) = UnauthorizedDeliveryConfirmStep2Screen().withParams(params)
    }

    data class DeliveryStep3Unauthorized(val params: Delivery.Params, val option: ApiDeliveryOption, val showRulesConfirmation: Boolean) :
        Delivery() {
        /**
         * Step 3 first receives the chosen option and whether to show rules confirmation through
         * updateRecalculatedOptions, then the params.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            DeliveryConfirmStep3Screen().updateRecalculatedOptions(option, showRulesConfirmation).withParams(params)
    }

    data class DeliveryStep4Authorized(val params: Delivery.Params, val option: ApiDeliveryOption) : Delivery() {
        /**
         * Step 4 sets the chosen delivery option before the params, in both variants.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            AuthorizedDeliveryConfirmStep4Screen().withDeliveryOption(option).withParams(params)
    }

    data class DeliveryStep4Unauthorized(val params: Delivery.Params, val option: ApiDeliveryOption) : Delivery() {
        override fun getScreen(configuration: ScreenConfiguration) =
            UnauthorizedDeliveryConfirmStep4Screen().withDeliveryOption(option).withParams(params)
    }

    data class DeliveryPaymentCode(
        val user: User,
        val promotionSubscribe: Boolean,
        val params: Delivery.Params,
        val option: ApiDeliveryOption,
    ) : Delivery() {
        /**
         * configure receives the params and option together, then withUser adds the user and the
         * promo choice.
         */
        override fun getScreen(configuration: ScreenConfiguration) = DeliveryPaymentCodeScreen()
            .configure(params, option).withUser(user, promotionSubscribe)
    }

    data class DeliveryFilters(val loadedOptions: List<DeliveryOption>) : General() {
        /**
         * The options already loaded go to the filter screen, so it filters those rather than
         * requesting new ones.
         */
        override fun getScreen(configuration: ScreenConfiguration) = DeliveryFiltersScreen().withLoadedOptions(loadedOptions)
    }

    /** A filter of the delivery options, with its values. */
    sealed class DeliveryFilterOption : General()

    data class DateDeliveryFilterOption(val values: List<DeliveryFilterElement<LocalDate>>) : DeliveryFilterOption() {
        /**
         * The date and payment filter targets differ in element type, LocalDate or PaymentType, as
         * well as in screen class.
         */
        override fun getScreen(configuration: ScreenConfiguration) = DateDeliveryFilterOptionScreen().withValues(values)
    }

    data class PaymentDeliveryFilterOption(val values: List<DeliveryFilterElement<PaymentType>>) : DeliveryFilterOption() {
        override fun getScreen(configuration: ScreenConfiguration) = PaymentDeliveryFilterOptionScreen().withValues(values)
    }

    // ---------------------------------------------------------------- prescriptions

    data object PrescriptionList : AuthRequiredWithRedirect() {
        /**
         * The prescription list needs a session and reopens itself after a deep-link sign-in.
         */
        override fun getScreen(configuration: ScreenConfiguration) = PrescriptionListScreen()
    }

    data class Prescription(val prescription: ApiPrescriptionSummary) : General() {
        /**
         * There are three ways into prescription details, each with its own screen class: a loaded
         * summary, a numeric id, or a path passed to setPrescriptionHash.
         */
        override fun getScreen(configuration: ScreenConfiguration) = PrescriptionDetailsScreen().setPrescription(prescription)
    }

    data class PrescriptionById(val id: Long) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PrescriptionDetailsByIdScreen().setPrescriptionId(id)
    }

    data class PrescriptionByPath(val path: String) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PrescriptionDetailsByHashScreen().setPrescriptionHash(path)
    }

    data class PrescriptionAnalogs(val item: ApiPrescriptionItem) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = PrescriptionAnalogListScreen().withPrescriptionItem(item)
    }

    /** EMIAS prescriptions by their numbers, comma-separated in [recipes]. */
    data class EMIAS(val recipes: String?) : General() {
        /**
         * The numbers are split on commas and trimmed, and empty pieces are dropped. For example,
         * "12, ,34 " becomes ["12", "34"], and null becomes an empty list.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            EMIASPrescriptionScreen().withNumbers(recipes?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty())
    }

    data class VSK(val id: String) : General() {
        /**
         * The id is a string and goes through withPrescriptionId.
         */
        override fun getScreen(configuration: ScreenConfiguration) = VSKPrescriptionScreen().withPrescriptionId(id)
    }

    // ---------------------------------------------------------------- loyalty cards

    data object LoyaltyCardList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = LoyaltyCardListScreen()
    }

    data object LoyaltyCardTypeList : General() {
        override fun getScreen(configuration: ScreenConfiguration) = LoyaltyCardTypeListScreen()
    }

    data class LoyaltyCardAdd(val cardType: String) : General() {
        /**
         * The card type goes in as a plain string under cardType.
         */
        override fun getScreen(configuration: ScreenConfiguration) = AddLoyaltyCardScreen().putArgs("cardType" to cardType)
    }

    data class LoyaltyCardDetails(val card: ApiDiscountCard) : General() {
        /**
         * The details and barcode screens both receive the whole card object under the key card.
         */
        override fun getScreen(configuration: ScreenConfiguration) = LoyaltyCardDetailsScreen().putArgs("card" to card)
    }

    data class LoyaltyCardBarcode(val card: ApiDiscountCard) : General() {
        override fun getScreen(configuration: ScreenConfiguration) = LoyaltyCardBarcodeScreen().putArgs("card" to card)
    }

    // ---------------------------------------------------------------- reminders

    data class ReminderList(val fromPush: Boolean = false) : AuthRequired() {
        /**
         * fromPush reaches only the pre-auth screen, TargetScreens.remindersScreen, together with
         * the action that reopens this list.
         */
        override fun getScreen(configuration: ScreenConfiguration) = ReminderListScreen()

        override fun preAuthScreen() = TargetScreens.remindersScreen(TargetAction.NavigateAndClearSighIn(this), fromPush)
    }

    data class ReminderDetails(val reminderId: Long, val fromPush: Boolean, val alertTimeline: String? = null) : AuthRequired() {
        /**
         * reminderId is set on the screen's property, and alertTimeline, possibly null, is passed
         * as an argument. Before sign-in it shares the reminders pre-auth screen with
         * ReminderList.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            ReminderDetailsScreen().also { it.reminderId = reminderId }.putArgs("alertTimeline" to alertTimeline)

        override fun preAuthScreen() = TargetScreens.remindersScreen(TargetAction.NavigateAndClearSighIn(this), fromPush)
    }

    data class ReminderCreate @JvmOverloads constructor(
        val product: ru.talvira.api.model.ProductSummary?,
        val reminder: ru.talvira.api.model.ProductReminder? = null,
    ) : General() {

        /** A copy of a stored reminder: the form opens filled from it. */
        constructor(reminder: ru.talvira.api.model.ProductReminder) : this(null, reminder)

        override fun getScreen(configuration: ScreenConfiguration) = CreateReminderScreen().also {
            if (reminder != null) it.applyReminder(reminder)
            else it.product = ProductConversions.toReminderProduct(product!!.getAsApiProductSummary())
        }
    }

    data class ReminderEdit(val reminder: ru.talvira.api.model.ProductReminder) : General() {
        /**
         * Editing fills the edit form from the reminder the same way as a copy fills the create
         * form.
         */
        override fun getScreen(configuration: ScreenConfiguration) = EditReminderScreen().also { it.applyReminder(reminder) }
    }

    data class ReminderFromProducts(val products: List<ApiProductSummary>) : General() {
        /**
         * The list of products to pick from is set on the screen's products property.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            ReminderOrderProductSelectorScreen().also { it.products = products }
    }

    data object ReminderProductSelect : General() {
        override fun getScreen(configuration: ScreenConfiguration) = ReminderProductSelectScreen()
    }

    data class ReminderSearch @JvmOverloads constructor(val query: String? = null) : General() {

        /** Java callers' form of the defaults: a set bit of [mask] takes that parameter's default. */
        constructor(query: String?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else query)

        /**
         * In the mask constructor, bit 1 stands for query, so ReminderSearch("x", 1, null) equals
         * ReminderSearch().
         */
        override fun getScreen(configuration: ScreenConfiguration) = ReminderSearchScreen().setInitialQuery(query)
    }

    data class ReminderSearchResults(val query: String) : General() {
        /**
         * The non-null query starts the search at once through performSearch.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            ReminderSearchResultScreen().performSearch(query)
    }

    data class ReminderPromotedProductList(val title: String, val search: ApiProductSearch) : General() {
        /**
         * This is the reminder tab's counterpart of PromotedProductList, with a fixed screen
         * class, so it has no group and no withGroup.
         */
        override fun getScreen(configuration: ScreenConfiguration) =
            ReminderPromotedProductListScreen().openWithTitle(title, search)
    }
}
