package ru.talvira.app

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import java.time.Duration
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.time.Instant
import java.time.temporal.ChronoUnit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.api.ContextMode
import ru.talvira.app.api.ContextSetter
import ru.talvira.app.database.AppDatabase
import ru.talvira.app.api.RPC
import ru.talvira.app.api.contextMode
import ru.talvira.app.api.productAmount
import ru.talvira.app.api.titleLongOrShort
import ru.talvira.app.logic.AuthHelper
import ru.talvira.app.logic.ChangeDataTracker
import ru.talvira.app.logic.TrackingUseCase
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.service.AlarmReceiver
import ru.talvira.app.service.NetworkStateChecker
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalData
import ru.talvira.app.ui.CoroutinesLauncher
import ru.talvira.app.ui.notification.NotificationProvider
import ru.talvira.app.ui.notification.NotificationsController
import ru.talvira.app.ui.notification.NotificationsDelegate
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.LOG
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.collectIn
import ru.talvira.app.utils.reminder.ReminderProcessingService
import unnamed.AddCartParams
import unnamed.CancelReason
import unnamed.CartContextEvent
import unnamed.EventCategory
import unnamed.ListSource
import unnamed.ProductEventData
import unnamed.ResetContext
import unnamed.NotificationScheduleContinuation
import unnamed.PaymentType
import unnamed.ServiceLauncher
import unnamed.ServiceLocator
import unnamed.SuspendTask
import unnamed.showConfirmDialog
import unnamed.asAction

/**
 * Combines network reachability, server RPC state and the shown screen into one MainUIState, and
 * runs the cart, favourite and subscription actions started from screens.
 */
class MainViewModel(application: Application) : AndroidViewModel(application),
        CoroutinesLauncher,
        NotificationProvider by NotificationsDelegate() {

    /**
     * Built on first access, so the App-level localData and rpc are read then, not while the view
     * model is being constructed.
     */
    private val authHelperLazy = lazy { AuthHelper(localData, rpc) }
    private val networkStateChecker = NetworkStateChecker()

    private val uiState = MutableLiveData<MainUIState>(MainUIState.Online())
    private val stateLive = localData.cartContextFlow.asLiveData()

    @Volatile
    private var rpcState = NetworkStateChecker.RPCState.Offline
    @Volatile
    private var globalState = GlobalState.Online
    private val favoriteAnimation = MutableLiveData<FavoriteAnimation>(FavoriteAnimation.None)

    val authHelper: AuthHelper by authHelperLazy
    val stateObserver = stateLive
    val favoriteAnimationObserver: LiveData<FavoriteAnimation> = favoriteAnimation
    val uiStateObserver: LiveData<MainUIState> = uiState

    val networkState: NetworkStateChecker
        get() = networkStateChecker

    /**
     * The screen stack MainUI shows; built on first access from the app's services.
     */
    val navigator: Navigator by lazy {
        Navigator(ServiceLocator.analytics, ServiceLocator.events, App.instance, ServiceLocator.data, ServiceLocator.services)
    }

    private val changeDataTracker: ChangeDataTracker
        get() = App.changeDataTracker

    private val event: Event
        get() = App.event

    private val appFeatures: AppFeatures
        get() = App.appFeatures

    internal val localData: LocalData
        get() = App.localData

    private val notificationsController: NotificationsController
        get() = App.notificationsController

    private val rpc: RPC
        get() = App.rpc

    private val trackingUseCase: TrackingUseCase
        get() = App.trackingUseCase

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun launch(action: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = action)

    init {
        networkStateChecker.observeState().collectIn(viewModelScope, ::onNewRPCState)
        localData.cartContextFlow.collectIn(viewModelScope) {
            updateUiState(cartContext = it)
        }
        rpc.observeRpcState().collectIn(viewModelScope) {
            logDebug("New RPC state: $it")
            when (it) {
                // Going Online at the RPC level leaves globalState as it is. Leaving Banned,
                // Captcha or Maintenance needs setOnlineState, resetSession or a network Online
                // state.
                RPC.State.Online -> {}
                RPC.State.Banned -> {
                    updateGlobalState(GlobalState.UserBanned)
                }
                RPC.State.Captcha -> {
                    updateGlobalState(GlobalState.Captcha)
                }
                RPC.State.Maintenance -> {
                    updateGlobalState(GlobalState.Maintenance)
                }
                RPC.State.InvalidToken -> {
                    // Posted directly, without changing globalState, so the next updateUiState
                    // call replaces it with a state built from globalState.
                    uiState.postValue(MainUIState.InvalidToken)
                }
            }
        }
    }

    /**
     * uiState.value holds the last value delivered on the main thread, not one just posted, so
     * this can lag a pending postValue.
     */
    private val isBotMenuShown: Boolean
        get() {
            val ui = uiState.value
            return ui is MainUIState.Online && ui.menuItem != BotMenuItem.None
        }

    private fun logDebug(message: String) {
        if (LOG) Log.v(TAG, message)
    }

    private fun logCartProducts(
            currentScreen: AppScreen<*>,
            event: String,
            cart: ApiUserCartResponse?,
            products: List<Pair<ProductInfo, Int>>,
            vararg other: Pair<String, Any?>
    ) {
        // totalCount is the sum of item counts and uniqueCount is the number of entries. With 2 of
        // A and 3 of B in the cart, these are 5 and 2. A null cart gives 0 for both.
        val totalCount = cart?.cart?.sumOf { it.count } ?: 0
        val uniqueCount = cart?.cart?.size ?: 0
        // product-cart-count is what the given cart already holds for the product, and
        // product-count adds the requested count. With 2 in the cart and a count of 1,
        // product-count is 3.
        val productsInfo = products.map { (it, count) ->
            Pair("product", mapOf(
                    "product_id" to it.productId,
                    "product-cart-count" to (cart?.cart?.firstOrNull { entry ->  entry.product.productId == it.productId }?.count ?: 0),
                    "product-count" to (count + (cart?.cart?.firstOrNull { entry ->  entry.product.productId == it.productId }?.count ?: 0)),
                    "cart-count" to totalCount,
                    "unique-products-in-cart" to uniqueCount
            ))
        }

        currentScreen.logEvent(
                event,
                *other,
                "products" to productsInfo,
                "product-count" to products.fold(0) { prev, product -> prev + product.second },
                "cart-count" to totalCount,
                "unique-products-in-cart" to uniqueCount
        )
    }

    private fun logProductAction (
        currentScreen: AppScreen<*>,
        event: String,
        product: ProductInfo,
        inCartAmount: Int,
        vararg params: Pair<String, Any?>
    ) {
        currentScreen.logEvent(
            event, *Event.productInfoParams(product, inCartAmount, *params).toList().toTypedArray()
        )
    }

    /**
     * A repeated state is ignored. Screen or cart context changes go through updateUiState
     * directly instead.
     */
    private fun updateGlobalState(state: GlobalState) {
        if (state != globalState) {
            logDebug("New app state: $state")
            globalState = state
            updateUiState(state = state)
        }
    }

    /**
     * The defaults are read at call time, so callers pass only what changed.
     */
    private fun updateUiState (
            state: GlobalState = globalState,
            currentScreen: AppScreen<*>? = navigator.getTopScreen(),
            cartContext: CartContextState? = localData.cartContext
    ) {
        logDebug("Request for new UI state. Global: $state, currentScreen: $currentScreen, cart context: $cartContext")

        val newState = when (state) {
            GlobalState.Online -> buildOnlineState(currentScreen, cartContext)
            GlobalState.Offline -> MainUIState.Offline
            GlobalState.Maintenance -> MainUIState.Maintenance
            // The chat stays usable for banned users
            GlobalState.UserBanned -> when (currentScreen?.screenId) {
                Screen.Chat -> buildOnlineState(currentScreen, cartContext)
                else -> MainUIState.UserBanned
            }
            GlobalState.Captcha -> MainUIState.CaptchaCheck
        }

        // Logged once, on the move into the captcha state, not on each repeated post.
        if (newState == MainUIState.CaptchaCheck && uiState.value != MainUIState.CaptchaCheck) {
            event.logScreenName(null, "show")
        }

        logDebug("New UI state: $newState")
        // postValue allows calls from any thread. If several values are posted before the main
        // thread runs, only the last is delivered.
        uiState.postValue(newState)
    }

    private fun buildOnlineState(currentScreen: AppScreen<*>?, currentContext: CartContextState?): MainUIState.Online {
        // With no screen there is no menu item and the cart context stays hidden.
        val menuItem = currentScreen?.botMenuItem ?: BotMenuItem.None
        val isAllowShowCart = currentScreen?.isAllowShowContext == true
        return MainUIState.Online(menuItem, isAllowShowCart, currentContext)
    }

    private fun removeProduct(screen: AppScreen<*>, product: ProductInfo, amount: Int) {
        launchDefault {
            val response = rpc.getUserCart(product.productId, amount)
            // Only a successful response is logged. A failed removal gives no feedback.
            if (response != null && response.result) {
                val inCartAmount = response.productAmount(product.productId)
                logProductAction(screen, "remove from cart", product, inCartAmount)
                handOnCart(response, CartAction.Removed)
            }
        }
    }

    /**
     * Clears the session, then navigation, and then forces the Online state, which also leaves
     * Banned, Captcha or Maintenance.
     */
    fun resetSession() {
        rpc.clearSession()
        navigator.resetTo(TargetScreen.Home)
        setOnlineState()
    }

    /**
     * Signs out (the menu's exit, a removed account, the logout link): the backend hands back the device's own
     * cart, then the session is reset and the user's reminders leave the device with their alarms (the reminder
     * service's "remove_reminders").
     */
    fun logout() {
        launch {
            rpc.logout()?.let { handOnCart(it, CartAction.None) }
            resetSession()
            val app = getApplication<Application>()
            ServiceLauncher.start(app, Intent(app, ReminderProcessingService::class.java).putExtra("action", "remove_reminders"))
        }
    }

    /**
     * The region the user approved becomes the selected one, the cached server lists are dropped and the
     * cart moves to it; then the action runs (from the start screens: go on to the target).
     */
    @JvmOverloads
    fun setLocation(suggestion: LocationSuggestion, action: TargetAction, geoObjectId: Long? = null) {
        val region = suggestion.region
        localData.selectedRegion = region
        ServiceLocator.events.logRegionSelected(region.title)
        launch {
            // The old region's cached lists (promoted products and queries, banners, categories) are loaded again.
            App.cachableData.clearCacheInstant()
            rpc.setRegionContext(null, region.cityId)
            // A place picked in the region list ([geoObjectId]) becomes the cart's city in the region.
            if (geoObjectId != null) rpc.setCartContext(ContextSetter.City(geoObjectId))
            App.changeDataTracker.load(force = true)
        }
        navigator.actionStack.value = action
    }

    /**
     * The delivery checkout's first step, the signed-in or the guest one.
     */
    fun openDeliveryStep(params: TargetScreen.Delivery.Params) {
        navigator.openScreen(
            if (authHelper.isAuthorized()) TargetScreen.DeliveryStep1Authorized(params)
            else TargetScreen.DeliveryStep1Unauthorized(params)
        )
    }

    /**
     * The cart's search context, as after a sign-in asked for by a partner's search.
     */
    fun setCartContext(setter: ContextSetter) {
        launch {
            if (rpc.setCartContext(setter) == null) showErrorNotification()
        }
    }

    /**
     * The home screen on top scrolls to the medical kits once they are in its list.
     */
    fun scrollHomeToKits() {
        val home = navigator.getTopScreen() as? HomeScreen ?: return
        home.pendingSection = ListSource.MedicalKits
        home.scrollToMedicalKits()
    }

    /**
     * After a sign-in: the loyalty cards, or the card types to add one.
     */
    fun openLoyaltyCards() {
        launch {
            val cards = rpc.loadLoyaltyCards()
            // A null result counts as empty, so it opens the card types.
            val target = if (!cards.isNullOrEmpty()) TargetScreen.LoyaltyCardList else TargetScreen.LoyaltyCardTypeList
            navigator.openWithFilter(target, ScreenGroup.SignIn.asAction())
        }
    }

    fun setShownScreen(shownScreen: AppScreen<*>?) {
        updateUiState(currentScreen = shownScreen)
    }

    fun setOnlineState() {
        updateGlobalState(GlobalState.Online)
    }

    fun onProductSearchRequested(product: ProductInfo, amount: Int) {
        val screen = navigator.getTopScreen() ?: return
        // An in-cart amount of 0 is passed here, so confirming leads to an add with inCartAmount
        // 0.
        showNoProductInContextSheet(screen, 0, product, amount)
    }

    fun removeFavoriteProduct(product: ProductInfo, notifyChanges: Boolean) = removeFavoriteProduct(product.productId, notifyChanges)

    fun removeFavoriteProduct(productId: Long, notifyChanges: Boolean) {
        launchDefault {
            val profile = rpc.removeFavorite(product = productId)
            if (profile == null) {
                showErrorNotification()
            } else if (notifyChanges && isBotMenuShown) {
                favoriteAnimation.postValue(FavoriteAnimation.Removed)
            }
        }
    }

    fun onCartAmountChanged(inCartAmount: Int, product: ProductInfo, amount: Int) {
        val screen = navigator.getTopScreen() ?: return
        // Removing the whole amount asks for confirmation first. A partial removal happens right
        // away. With 3 in the cart, an amount of 3 asks, and an amount of 1 does not.
        if (inCartAmount == amount) {
            logProductAction(screen, "delete from cart", product, amount)
            showDeleteConfirmation(screen, product, amount)
        } else {
            removeProduct(screen, product, amount)
        }
    }

    fun addFavoriteProduct(product: ProductInfo, notifyChanges: Boolean) = addFavoriteProduct(product.productId, notifyChanges)

    fun addFavoriteProduct(productId: Long, notifyChanges: Boolean = true) {
        if (localData.isLoggedIn) {
            launchDefault {
                val profile = rpc.addFavorite(product = productId)
                if (profile == null) {
                    showErrorNotification()
                } else if (notifyChanges) {
                    if (isBotMenuShown) {
                        favoriteAnimation.postValue(FavoriteAnimation.Added)
                    }
                    showGoodNotification(R.string.i5, arrayOf())
                }
            }
        } else {
            // A logged-out user is sent to authorization with the product id instead of a server
            // call.
            navigator.openScreen(TargetScreen.AddFavoriteProductAuthorization(productId))
        }
    }

    /** Sets the pharmacy as a favourite, [pickupOnly]: for pickup today only; true when the backend agreed. */
    suspend fun addFavoritePharmacy(pharmacyId: Long, pickupOnly: Boolean): Boolean = setFavoritePharmacy(pharmacyId, pickupOnly)

    /** Takes the favourite pharmacy out of the favourites (options without a mode); true when the backend agreed. */
    suspend fun removeFavoritePharmacy(pharmacyId: Long): Boolean = setFavoritePharmacy(pharmacyId, null)

    /** The cart is loaded again once the backend agreed: its context holds the active favourites that the map shows. */
    private suspend fun setFavoritePharmacy(pharmacyId: Long, pickupOnly: Boolean?): Boolean =
        (rpc.setFavoritePharmacyOptions(pharmacyId, pickupOnly)?.result == true).also { if (it) rpc.loadUserCart() }

    fun unsubscribeForProduct(product: ProductInfo) {
        launchDefault {
            val call = rpc.unsubscribeProduct(product.productId)
            if (call == null) {
                showErrorNotification()
            } else {
                // A missing error code means success, 404 gets its own warning, and any other code
                // shows the generic error.
                when (call.error?.code) {
                    null -> showGoodNotification(R.string.kb, arrayOf())
                    404 -> showWarningNotification(R.string.A4, arrayOf())
                    else -> showErrorNotification()
                }
            }
        }
    }

    fun setFavorite(
            product: ProductInfo,
            favorite: Boolean,
            notifyChanges: Boolean = true
    ) {
        if (favorite) {
            addFavoriteProduct(product, notifyChanges)
        } else {
            removeFavoriteProduct(product, notifyChanges)
        }
    }

    fun addProductToCart(
            inCartAmount: Int,
            product: ProductInfo,
            count: Int = 1,
            showProductAddedNotification: Boolean = true,
            beforeAdd: CartContextEvent? = null
    ) {
        // The screen is captured before the launch, so logging and dialogs use it even if another
        // screen is shown by the time the call returns.
        val screen = navigator.getTopScreen() ?: return
        val productId = product.productId
        // This is a snapshot taken before the request, so "Unavailable cart" logs the cart as it
        // was before the failed add.
        val origCart = localData.userCart
        launchDefault {

            // The context reset finishes before the add, in the same coroutine. If the reset
            // fails, an error is shown and the add still runs.
            when (beforeAdd) {
                null -> {}
                is ResetContext -> removeContext(beforeAdd.context)
            }

            val call = rpc.addToCart(productId, count)
            val cart = call?.result
            // A null call means the request itself failed. A call with no result means the server
            // refused it with an error code.
            if (call == null) {
                showInfoNotification(R.string.p3, arrayOf())
            } else if (cart != null) {
                // -1 stands for a product absent from the returned cart.
                val newInCartAmount = cart.productAmount(productId, -1)
                val isNetworkSearch = localData.cartContext is CartContextState.PartnerSearch
                logProductAction(screen, "add to cart", product, newInCartAmount, "is_network_search" to isNetworkSearch)
                trackingUseCase.ECommerce.addToCart(productId, count)
                if (!cart.hasCompletePickUp) {
                    logCartProducts(screen, "Partial cart", cart, listOf(product to count))
                }
                // The "added" dialog appears only when the product was not in the cart before.
                if (inCartAmount == 0 && showProductAddedNotification) {
                    notificationsController.showProductAdded(product) {
                        openCartFromProducts(screen, cart, this@MainViewModel)
                    }
                }
                event.logAddProductToCart(product = product, quantity = count)
                handOnCart(cart, CartAction.Added)
            } else {
                logCartProducts(screen, "Unavailable cart", origCart, listOf(product to count))
                when (call.error?.code) {
                    // The limit comes from the error payload and is 0 when absent.
                    405 -> showInfoNotification(R.string.I4, arrayOf(call.error?.get("limit", 0) ?: 0))
                    406 -> showInfoNotification(R.string.H4, arrayOf(call.error?.get("limit", 0) ?: 0))
                    422 -> showInfoNotification(R.string.J4, arrayOf())
                    423 -> showInfoNotification(R.string.K4, arrayOf())
                    // Offers to search all pharmacies with the same count.
                    424 -> showNoProductInContextSheet(screen, inCartAmount, product, count)
                    425 -> showInfoNotification(R.string.L4, arrayOf())
                    else -> showInfoNotification(R.string.G4, arrayOf())
                }
            }
        }
    }

    /** The cart the backend answered with goes to MainUI (on the main thread): the badge and the cart-aware screens follow. */
    private suspend fun handOnCart(cart: ApiUserCartResponse, action: CartAction) = withContext(Dispatchers.Main) {
        (navigator.getTopScreen()?.activity as MainUI?)?.onCartUpdated(cart, action)
    }

    private fun openCartFromProducts(screen: AppScreen<*>, cart: ApiUserCartResponse, model: MainViewModel) {
        screen.logEvent(
                "Cart tap",
                "products" to cart.cart.map { it.product.productId }.joinToString()
        )
        model.navigator.openScreen(TargetScreen.Cart)
    }

    fun askToResetContext(product: ProductInfo, contextMode: CartContextState, inCartAmount: Int) {
        val screen = navigator.getTopScreen() ?: return
        // The dialog resets the context itself when the user asks for it.
        openDialog(TargetDialog.AskToResetContext(screen.params, product, inCartAmount, contextMode))
    }

    fun extendContext(cartContext: CartContextState, product: ProductInfo, amount: Int) {
        val screen = navigator.getTopScreen() ?: return
        showExtendContextDialog(screen, cartContext, product, amount)
    }

    private fun showExtendContextDialog(currentScreen: AppScreen<*>, cartContext: CartContextState, product: ProductInfo, amount: Int) {
        // On confirm the dialog adds the amount (none in the cart yet) after a ResetContext(cartContext).
        openDialog(
            TargetDialog.AskToExtendContext(
                ProductEventData(currentScreen.params, EventCategory.Product, null),
                AddCartParams(product, 0, amount),
                cartContext
            )
        )
    }

    private fun showNoProductInContextSheet(currentScreen: AppScreen<*>, inCartAmount: Int, product: ProductInfo, count: Int) {
        // The context is captured when the sheet is shown, and that captured context is the one
        // reset on confirm. A Region context gets only the generic notification.
        val state = localData.cartContext
        if (state is CartContextState.Region) {
            showInfoNotification(R.string.G4, arrayOf())
        } else {
            // "Search in all pharmacies" there adds the product after a ResetContext(state).
            openDialog(
                TargetDialog.NoProductInContext(
                    ProductEventData(currentScreen.params, EventCategory.Product, null),
                    AddCartParams(product, inCartAmount, count),
                    state
                )
            )
        }
    }

    private fun searchInAllPharmacies(screen: AppScreen<*>, product: ProductInfo, model: MainViewModel, inCartAmount: Int, count: Int, state: CartContextState) {
        screen.logEvent(
                "search in all pharmacies",
                "product_id" to product.productId
        )
        model.addProductToCart(
                inCartAmount = inCartAmount,
                product = product,
                count = count,
                beforeAdd = ResetContext(state)
        )
    }

    private fun showDeleteConfirmation(currentScreen: AppScreen<*>, product: ProductInfo, amount: Int) {
        currentScreen.showConfirmDialog(
                Text.EMPTY,
                Text.Resource(R.string.if__2),
                {
                    logProductAction(currentScreen, "delete product", product, amount, "delete_choice" to "no")
                },
                {
                    logProductAction(currentScreen, "delete product", product, amount, "delete_choice" to "yes")
                    removeProduct(currentScreen, product, amount) },
        )
    }

    fun onNewRPCState(newState: NetworkStateChecker.RPCState) {
        val last = rpcState
        logDebug("New network availability state: $newState (last state: $last)")

        // The notifications controller is updated on every call, even when the global state does
        // not change.
        notificationsController.setEnabled(newState == NetworkStateChecker.RPCState.Online)

        val newGlobalState = when (newState) {
            // Coming back online syncs tracked changes, clears the back stack and reloads an open
            // chat before the state switches to Online.
            NetworkStateChecker.RPCState.Online -> {
                changeDataTracker.load(true)
                // The top screen (an open chat too) reloads once resumed; the ones below when
                // reached.
                navigator.refreshScreens { true }
                GlobalState.Online
            }
            NetworkStateChecker.RPCState.RPCDown -> {
                GlobalState.Maintenance
            }
            NetworkStateChecker.RPCState.Offline -> GlobalState.Offline
        }
        // rpcState is updated only after the new global state is computed, so last keeps the
        // previous value for the log above.
        rpcState = newState
        updateGlobalState(newGlobalState)
    }

    fun resetFavoriteAnimation() {
        // This is a direct set, so it must run on the main thread.
        favoriteAnimation.value = FavoriteAnimation.None
    }

    /**
     * The defaults are read when the call is made. By default the current screen is always closed
     * on success.
     */
    private suspend fun removeContext(
            currentContext: CartContextState = localData.cartContext,
            closeScreenCheck: (AppScreen<*>) -> Boolean = { true }
    ) {
        // On the main thread: the top screen is closed there (rpc calls keep off it themselves).
        withContext(Dispatchers.Main) {
            val newCart = rpc.removeContext()
            // On failure, no screen is closed and no success notification is shown.
            if (newCart == null) {
                showErrorNotification()
                return@withContext
            }
            navigator.getTopScreen()?.takeIf(closeScreenCheck)?.let { navigator.backFromTop(CancelReason.Flow) }
            // Without a city, the screen is still closed but no notification follows.
            val city = localData.selectedRegion ?: return@withContext
            val region = localData.geoObject
            val mode = newCart.contextMode
            // In City mode the selected region title is used, falling back to the city title.
            if (mode == ContextMode.City) {
                showGoodNotification(R.string.ie, arrayOf(region?.title ?: city.titleLongOrShort))
            } else {
                showGoodNotification(R.string.je, arrayOf(city.titleLongOrShort))
            }
        }
    }

    private fun showBottomSheet(sheet: ABottomSheet<*>) {
        navigator.bottomSheetStack.value = sheet
    }

    /** Also from the cart and subscription calls' background coroutines: the dialog is handed to the main thread. */
    private fun openDialog(dialog: TargetDialog) {
        navigator.dialogStack.post(dialog)
    }

    /**
     * The payment way picked in MainUI's payment popup; the checkout that opened the popup reads it.
     */
    val selectedPayment = MutableLiveData<PaymentType>()

    /** MainUI covers the payment popup with a loader while this is true. */
    val isPaymentTypesLoading = MutableLiveData(false)

    /** MainUI covers the screen with the orders loader while this is true. */
    val isTotalOrdersLoading = MutableLiveData(false)

    /**
     * Actions the navigator asks for; MainUI hands each one to [consumeData].
     */
    val data: LiveData<TargetAction>
        get() = navigator.actionStack

    fun getAppContext(): Context = getApplication()

    fun scope(): CoroutineScope = viewModelScope

    fun selectPayment(type: PaymentType) {
        selectedPayment.value = type
    }

    /**
     * Runs the action against the top screen. With no screen yet the action goes through
     * [openTarget], which opens the start of the app first and then asks for the action again. The action is taken
     * off first, so it runs once, also when MainUI is made again (a configuration change).
     */
    fun consumeData(activity: MainUI, action: TargetAction?, openTarget: (Target) -> Unit) {
        action ?: return
        navigator.actionStack.value = null
        val screen = navigator.getTopScreen()
        if (screen == null) {
            openTarget(action)
        } else {
            action.perform(activity, screen)
        }
    }

    /** The screen [showScreens] put on top last. */
    private var shownTop: AppScreen<*>? = null

    /**
     * Shows the navigator's stack in the container: the top screen is shown and resumed, screens no
     * longer in the stack (restored ones among them) are removed, the others stay added but hidden
     * and paused. A screen that comes on top gets onReadyToShow.
     */
    fun showScreens(
        fragmentManager: FragmentManager,
        containerId: Int,
        screens: List<AppScreen<*>>,
        initialScreens: List<AppScreen<*>>,
        onScreenShown: (AppScreen<*>?, Boolean) -> Unit
    ) {
        val top = screens.lastOrNull()
        val transaction = fragmentManager.beginTransaction()
        val gone = (fragmentManager.fragments + initialScreens).filter { it is AppScreen<*> && screens.none { s -> s === it } }
        gone.distinct().filter { it.isAdded }.forEach { transaction.remove(it) }
        for (screen in screens) {
            if (screen === top) {
                if (screen.isAdded) transaction.show(screen) else transaction.add(containerId, screen)
                transaction.setMaxLifecycle(screen, Lifecycle.State.RESUMED)
            } else if (screen.isAdded) {
                transaction.hide(screen).setMaxLifecycle(screen, Lifecycle.State.STARTED)
            }
        }
        try {
            transaction.commitNowAllowingStateLoss()
        } catch (e: IllegalStateException) {
            if (e.message?.contains("already executing") != true) throw e
            // The FragmentManager is moving screens through their lifecycle and one of them changed the stack
            // (MenuV2Screen.onResume removes the Orders tab): show the stack as it is then, once the move is over.
            Handler(Looper.getMainLooper()).post {
                showScreens(fragmentManager, containerId, navigator.screenStackState.value ?: screens, emptyList(), onScreenShown)
            }
            return
        }
        if (top !== shownTop) top?.onReadyToShow()
        shownTop = top
        setShownScreen(top)
        onScreenShown(top, screens.size <= 1)
    }

    /** Marks the bottom menu item of [group]. */
    fun changeBottomBarTo(group: ScreenGroup) {
        val state = uiState.value
        if (state is MainUIState.Online) {
            uiState.value = state.copy(menuItem = menuItemOf(group))
        }
    }

    fun switchToHomeGroup() = switchToGroup(ScreenGroup.Home, TargetScreen.Home)

    fun switchToCatalogGroup() = switchToGroup(ScreenGroup.Catalog, TargetScreen.Catalog)

    fun switchToCartGroup() = switchToGroup(ScreenGroup.Cart, TargetScreen.Cart)

    fun switchToFavoritesGroup() = switchToGroup(ScreenGroup.Favorites, TargetScreen.Favorites)

    fun switchToProfileGroup() = switchToGroup(ScreenGroup.Menu, TargetScreen.Menu)

    /**
     * A bottom menu tap: the last screen of the tab comes back; on the tab itself, its first
     * screen, which scrolls to its top when it is the one shown.
     */
    private fun switchToGroup(group: ScreenGroup, root: TargetScreen) {
        val top = navigator.getTopScreen()
        // A screen marked under the tab's item from another group (the pharmacy map under the cart) is on the tab
        // too: the tab starts again from its first screen, without the screens opened in it.
        val item = menuItemOf(group)
        if (top != null && top.kind != group && menuItemOf(top.kind) == item) {
            return navigator.openWithFilter(root) { menuItemOf(it.kind) == item }
        }
        navigator.openInTab(group, target = root, precondition = { it.kind == group && it.screenId == group.mainScreen }) {
            if (it === top) it.onBindingScrollToTop()
        }
    }

    /**
     * On leaving the app: schedules the abandoned cart, last seen product and please-return
     * notifications.
     */
    suspend fun syncReminderNotifications() {
        coroutineScope { runTask(NotificationScheduleContinuation(this@MainViewModel, null, 2)) }
    }

    /**
     * On coming back: cancels those notifications and their alarms.
     */
    suspend fun scheduleReminders(alarmManager: AlarmManager) {
        coroutineScope { runTask(SuspendTask(this@MainViewModel, alarmManager, null, 7)) }
    }

    /** The alarm that shows the forgotten cart notification [id] (AlarmReceiver). */
    fun cartReminderIntent(id: String): PendingIntent = alarmIntent(1, "cartNotEmpty", id)

    /** The alarm that shows the last seen product notification [id]. */
    fun lastSeenIntent(id: String): PendingIntent = alarmIntent(2, "lastSeenProduct", id)

    /** The alarm that shows the please-return notification [id]. */
    fun returnReminderIntent(id: String): PendingIntent = alarmIntent(3, "pleaseReturn", id)

    // One request code per kind, so cancelling one alarm leaves the others.
    private fun alarmIntent(requestCode: Int, kind: String, id: String): PendingIntent =
        PendingIntent.getBroadcast(
            getApplication(), requestCode,
            Intent(getApplication(), AlarmReceiver::class.java).putExtra(kind, true).putExtra("messageId", id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Now plus the minutes the integer resource [delayResId] holds. */
    fun computeAlarmTime(delayResId: Int): Instant =
        Instant.now().plus(Duration.ofMinutes(getApplication<Application>().resources.getInteger(delayResId).toLong()))

    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.runTask(task: Any) =
        launch(block = task as suspend CoroutineScope.() -> Unit)

    /**
     * On leaving the feed: the feed counts as read up to now (µs since the epoch, as the entries'
     * createdAt), and a signed-in user's feed status is asked again, so the unread mark goes.
     */
    suspend fun updateFeedReadTime() {
        logDebug("Update last read timeline")
        localData.lastReadNotificationTimeline = ChronoUnit.MICROS.between(Instant.EPOCH, Instant.now())
        if (localData.isLoggedIn) {
            val status = rpc.getLastStatus() ?: return
            localData.lastStatus = localData.lastStatus?.copy(lastFeedCreatedAt = status.lastFeedCreatedAt, lastFeedViewedAt = status.lastFeedViewedAt)
        }
    }

    /** Re-reads the count of reminder doses waiting for the user, for the menu's counter. */
    fun refreshRemindersCount() {
        launchDefault {
            localData.lastActiveRemindersCount = AppDatabase.instance.reminderDao().count2()
        }
    }

    companion object {
        private val TAG = "MainViewModel"

        /** The bottom menu item of a screen group; groups outside the tabs mark none. */
        fun menuItemOf(group: ScreenGroup): BotMenuItem = when (group) {
            ScreenGroup.Home -> BotMenuItem.Home
            ScreenGroup.Catalog -> BotMenuItem.Catalog
            ScreenGroup.Cart, ScreenGroup.CartProcessing, ScreenGroup.CartProcessingFast -> BotMenuItem.Cart
            ScreenGroup.Favorites -> BotMenuItem.Favorites
            ScreenGroup.Menu, ScreenGroup.Orders -> BotMenuItem.Menu
            else -> BotMenuItem.None
        }
    }

    fun subscribeForProduct(
            product: ProductInfo,
            params: ScreenParams
    ) {
        // Logged-out users get no feedback here.
        if (!localData.isLoggedIn) {
            return
        }
        val email = localData.userProfile?.email
        // Without an email on the profile, the dialog is opened instead of calling the server.
        if (email.isNullOrBlank()) {
            openDialog(TargetDialog.SubscribeProduct(product, params))
        } else {
            launchDefault {
                val call = rpc.subscribeProduct(product.productId)
                if (call == null) {
                    showErrorNotification()
                } else {
                    when (call.error?.code) {
                        // 409 is reported as success too. Codes not listed here show nothing.
                        null, 409 -> showGoodNotification(R.string.jb, arrayOf(email))
                        404 -> showWarningNotification(R.string.x4, arrayOf())
                        406 -> {
                            event.logScreenParamsAction(params, "product subscription limit popup shown")
                            showWarningNotification(R.string.y4, arrayOf())
                        }
                        // 412 opens the same dialog as a missing email.
                        412 -> openDialog(TargetDialog.SubscribeProduct(product, params))
                        422 -> showGoodNotification(R.string.z4, arrayOf())
                    }
                }
            }
        }
    }
}
