package ru.talvira.app.logic.navigation

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.MainUI
import ru.talvira.app.MainViewModel
import ru.talvira.app.api.ContextSetter
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.AProductReviewsScreen
import unnamed.CancelReason
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScreenKind
import unnamed.asAction
import unnamed.optionsOf

/**
 * A navigation step that is no screen: it runs against the navigator, and, by kind, against the
 * top screen, the activity or the main view model.
 */
sealed class TargetAction : Target {

    /** Runs with the navigator only. */
    sealed class General : TargetAction() {
        abstract fun perform(navigator: Navigator)
    }

    /** Runs against the top screen; dropped when the stack is empty. */
    sealed class WithScreen : TargetAction() {
        abstract fun perform(navigator: Navigator, screen: AppScreen<*>)
    }

    sealed class WithActivity : TargetAction() {
        abstract fun perform(navigator: Navigator, activity: MainUI)
    }

    sealed class WithMainViewModel : TargetAction() {
        abstract fun perform(navigator: Navigator, viewModel: MainViewModel)
    }

    /** Does nothing; a link that only has to bring the app up. */
    data object Blank : TargetAction()

    /**
     * Runs this action from a screen of [activity], as after a sign-in.
     */
    fun perform(activity: MainUI, screen: AppScreen<*>) {
        val viewModel = activity.viewModel
        val navigator = viewModel.navigator
        when (this) {
            is General -> perform(navigator)
            is WithScreen -> perform(navigator, screen)
            is WithActivity -> perform(navigator, activity)
            is WithMainViewModel -> perform(navigator, viewModel)
            Blank -> Unit
        }
    }

    data class AddProductToFavorite(val productId: Long) : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.addFavoriteProduct(productId)
            // Asked for before a sign-in: the sign-in screens go, back to where it was asked.
            ClearSighIn.perform(navigator)
        }
    }

    /** Closes the top screen. */
    data object Back : General() {
        override fun perform(navigator: Navigator) {
            navigator.backFromTop(CancelReason.Flow)
        }
    }

    /** Closes the top screen and reloads the one below it. */
    data object BackAndInvalidate : General() {
        override fun perform(navigator: Navigator) {
            navigator.backFromTop(CancelReason.Flow)
            navigator.getTopScreen()?.runWhenResumed()
        }
    }

    /** Back to the last screen of [group]'s tab. */
    class BackTo private constructor(val group: ScreenGroup) : General() {
        override fun perform(navigator: Navigator) {
            navigator.popUntil { it.kind == group }
        }

        companion object {
            @JvmField
            val Favorites = BackTo(ScreenGroup.Favorites)

            @JvmField
            val Menu = BackTo(ScreenGroup.Menu)
        }
    }

    data object BackToPartner : General() {
        override fun perform(navigator: Navigator) {
            navigator.popUntil(optionsOf(ScreenId.PartnerDetails))
        }
    }

    data object BackToProduct : General() {
        override fun perform(navigator: Navigator) {
            // A reviews list opened by a link has no product under it: the sign-in screens go.
            if (!navigator.popUntil(optionsOf(ScreenId.Product))) ClearSighIn.perform(navigator)
        }
    }

    /** After a sign-in: back to the product, which subscribes to it once it has reloaded. */
    data object BackToProductAndFireSubscription : General() {
        override fun perform(navigator: Navigator) {
            navigator.popUntil(optionsOf(ScreenId.Product))
            (navigator.getTopScreen() as? AProductDetailsScreen)?.let {
                it.target = TargetScreen.ProductDetails.Target.Subscribe
                it.runWhenResumed()
            }
        }
    }

    /** Opens the catalog down to the category with id [target]. */
    data class CatalogByCategory(val target: Long) : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.viewModelScope.launch { CatalogOpener(viewModel, this@CatalogByCategory, navigator).open() }
        }

        /** The categories from the root down to [target]; empty when it is not in [catalog]. */
        fun findCategory(target: Long, catalog: List<ApiCategory>): List<ApiCategory> {
            for (category in catalog) {
                if (category.categoryId == target) return listOf(category)
                val path = findCategory(target, category.nodes.orEmpty())
                if (path.isNotEmpty()) return listOf(category) + path
            }
            return emptyList()
        }
    }

    /** Opens the catalog along a site path such as /vitaminy/some-alias/. */
    data class CatalogByPath(val path: String) : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.viewModelScope.launch { CatalogScreensLoader(viewModel, this@CatalogByPath, navigator).load() }
        }

        /**
         * The catalog root, then a screen for each alias of the path found in [catalog]; the last
         * category opens as its content decides, and a subcategory's alias after it opens that
         * subcategory's products.
         */
        fun collectScreens(catalog: List<ApiCategory>): List<TargetScreen> {
            val aliases = path.removePrefix("/catalog").split('/').filter { it.isNotEmpty() }
            val found = ArrayList<ApiCategory>()
            var level = catalog
            for (alias in aliases) {
                val category = level.firstOrNull { it.alias == alias } ?: break
                found += category
                level = category.nodes.orEmpty()
            }
            val screens = ArrayList<TargetScreen>()
            screens += TargetScreen.Catalog
            found.dropLast(1).forEach { screens += TargetScreen.CatalogCategory(it) }
            found.lastOrNull()?.let { last ->
                screens += when {
                    !last.nodes.isNullOrEmpty() -> TargetScreen.CatalogCategory(last)
                    !last.subCategories.isNullOrEmpty() -> TargetScreen.CatalogSubCategory(last)
                    else -> TargetScreen.CatalogCategoryProductList(last)
                }
                // A subcategory's alias after its category leads straight to its product list
                last.subCategories?.firstOrNull { it.alias == aliases.getOrNull(found.size) }
                    ?.let { screens += TargetScreen.CatalogSubCategoryProductList(it) }
            }
            return screens
        }
    }

    /** Goes on from the first-run screens to [target]. */
    data class CheckAndGo(val target: Target?, val removeFromStack: Boolean, val origin: ScreenId) : General() {
        override fun perform(navigator: Navigator) {
            navigator.navigateTo(target, removeFromStack, origin)
        }
    }

    /** Removes the sign-in screens left in the stack. */
    data object ClearSighIn : General() {
        override fun perform(navigator: Navigator) {
            navigator.removeTab(ScreenGroup.SignIn)
            navigator.popUntil { it.kind != ScreenGroup.SignIn }
        }
    }

    data class EnableSearchContext(val context: ContextSetter) : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.setCartContext(context)
            // Asked for before a sign-in (the partner's search): the sign-in screens go, back to the partner.
            if (navigator.getTopScreen()?.kind == ScreenGroup.SignIn) ClearSighIn.perform(navigator)
        }
    }

    /** After a sign-in: the search within partner [partnerId]'s pharmacies. */
    data class EnablePartnerSearch(val partnerId: Long) : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.setCartContext(ContextSetter.PartnerSearch(partnerId))
        }
    }

    /** Opens [target] in place of the top screen. */
    data class GoSkipMe(val target: TargetScreen) : General() {
        override fun perform(navigator: Navigator) {
            navigator.showScreen(target, true)
        }
    }

    /** Reloads the top screen, as after the region changed. */
    data object InvalidateScreen : General() {
        override fun perform(navigator: Navigator) {
            navigator.refreshScreens { true }
        }
    }

    data object Logout : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.logout()
        }
    }

    /** The region changed on the map: the map screens reload. */
    data object MapOnChangeRegion : General() {
        override fun perform(navigator: Navigator) {
            navigator.refreshScreens(optionsOf(ScreenId.Map, ScreenId.SelectPharmaciesMap))
        }
    }

    /** After a sign-in: drops the sign-in screens and opens [target]. */
    data class NavigateAndClearSighIn(val target: TargetScreen) : General() {
        override fun perform(navigator: Navigator) {
            navigator.openWithFilter(target, ScreenGroup.SignIn.asAction())
        }
    }

    data object NavigateToHomeScrollToKits : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            navigator.openWithFilter(TargetScreen.Home, ScreenGroup.Home.asAction())
            viewModel.scrollHomeToKits()
        }
    }

    /** Opens the app's page in the store. */
    data object OpenMarket : WithActivity() {
        override fun perform(navigator: Navigator, activity: MainUI) {
            OpenUri(Uri.parse("market://details?id=" + activity.packageName)).perform(navigator, activity)
        }
    }

    /** Opens [uri] in the in-app browser when [useWebView], else in the app that handles it. */
    data class OpenUri(val uri: Uri, val useWebView: Boolean = false) : WithActivity() {

        constructor(url: String) : this(Uri.parse(url))

        override fun perform(navigator: Navigator, activity: MainUI) {
            try {
                if (useWebView) {
                    CustomTabsIntent.Builder().build().launchUrl(activity, uri)
                } else {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            } catch (e: android.content.ActivityNotFoundException) {
                android.util.Log.w("TargetAction", "No activity for $uri", e)
            }
        }
    }

    /** Opens the cart, which loads the cart shared by the link [target] in place of the user's cart. */
    data class ReplaceSharedCart(val target: String) : General() {
        override fun perform(navigator: Navigator) {
            navigator.openWithFilter(TargetScreen.SharedCart(target), ScreenGroup.Cart.asAction())
        }
    }

    /** Back to the product card of tab [origin], at its part [target]. */
    data class ReturnToProductDetails(val origin: ScreenGroup, val target: TargetScreen.ProductDetails.Target) : General() {
        override fun perform(navigator: Navigator) {
            navigator.popUntil(optionsOf(ScreenId.Product))
            (navigator.getTopScreen() as? AProductDetailsScreen)?.let {
                it.target = target
                it.runWhenResumed()
            }
        }
    }

    /**
     * Back to the page of the product whose review was sent, else to its reviews list, reloaded; with neither under
     * the form (the user's own reviews), back to where the form was opened.
     */
    data class ReturnFromProductReview(val productId: Long) : General() {
        override fun perform(navigator: Navigator) {
            if (!navigator.popUntil { it is AProductDetailsScreen && it.matchesProductId(productId) }
                && !navigator.popUntil { it is AProductReviewsScreen && it.matchesProductId(productId) }
            ) navigator.backFromTop(CancelReason.Flow)
            navigator.getTopScreen()?.runWhenResumed()
        }
    }

    /** Opens the order just created, with the order list under it. */
    data class ShowNewlyCreatedOrder(val order: ApiOrder) : General() {
        override fun perform(navigator: Navigator) {
            navigator.resetTo(TargetScreens.orderListScreen, TargetScreen.OrderDetail(order.orderId))
        }
    }

    /** Opens the order just created and not yet paid, with the order list under it. */
    data class ShowNewlyCreatedUnpaidOrder(val orderId: Long) : General() {
        override fun perform(navigator: Navigator) {
            navigator.resetTo(TargetScreens.orderListScreen, TargetScreen.OrderDetail(orderId))
        }
    }

    /** After a sign-in: the loyalty cards, or adding one when there are none. */
    data object ShowOrAddLoyaltyCards : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.openLoyaltyCards()
        }
    }

    data class StartProductDetailsDeliveryScenario(val params: TargetScreen.Delivery.Params) : WithMainViewModel() {
        override fun perform(navigator: Navigator, viewModel: MainViewModel) {
            viewModel.openDeliveryStep(params)
        }
    }

    data class StartProductDetailsQuickPickupScenario(
        val count: Int,
        val product: ProductInfo,
        val mapInitMode: TargetScreen.MapStorePicking.MapInitMode = TargetScreen.MapStorePicking.MapInitMode.NarrowContext,
        val context: ScreenKind,
    ) : General() {
        override fun perform(navigator: Navigator) {
            navigator.showScreen(TargetScreen.MapStorePicking(product.productId, count, mapInitMode), null)
        }
    }

    /** Opens a tab from its main screen, dropping what was open in it. */
    class SwitchTo private constructor(val group: ScreenGroup, val screen: TargetScreen) : General() {
        override fun perform(navigator: Navigator) {
            navigator.openWithFilter(screen, group.asAction())
        }

        companion object {
            @JvmField
            val HomeClean = SwitchTo(ScreenGroup.Home, TargetScreen.Home)

            @JvmField
            val CartClean = SwitchTo(ScreenGroup.Cart, TargetScreen.Cart)

            @JvmField
            val CatalogClean = SwitchTo(ScreenGroup.Catalog, TargetScreen.Catalog)

            @JvmField
            val FavoritesClean = SwitchTo(ScreenGroup.Favorites, TargetScreen.Favorites)

            @JvmField
            val MenuClean = SwitchTo(ScreenGroup.Menu, TargetScreen.Menu)
        }
    }
}
