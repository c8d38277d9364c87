/*
 * MainUI is the single activity that hosts every screen. It shows whatever the navigator's screen
 * stack (kept in MainViewModel) holds, and it turns launch, deep-link and push intents into
 * navigation targets. It keeps the bottom menu, offline banner, onboarding overlay, in-app
 * notifications and loaders in step with the view model's LiveData, and it receives server data
 * changes from ChangeDataTracker between onStart and onStop. In onCreate the back callbacks are
 * registered before super.onCreate, the views are wired and leftover fragments are removed; then
 * either the start intent is routed or the Loader screen is shown and the launch flow runs.
 * onResume/onPause add and remove the layout listeners and the reminders receiver as a pair;
 * binding and bottomMenuController are lateinit, so nothing may touch them before onCreate sets
 * them.
 */
package ru.talvira.app

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import io.appmetrica.analytics.AppMetrica
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.logic.ChangeDataTracker
import ru.talvira.app.logic.scope
import ru.talvira.app.logic.updateConfig
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ICartDataAware
import ru.talvira.app.screens.IOrderCountsAware
import ru.talvira.app.screens.begin.AStarterScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.pharmacies.MapScreen
import ru.talvira.app.ui.ExternalImage
import ru.talvira.app.ui.notification.AppUpdateNotificationType
import ru.talvira.app.utils.reminder.ReminderProcessingService
import ru.talvira.app.utils.update.AppUpdater
import ru.talvira.app.utils.update.AppUpdaterFactory
import ru.talvira.app.utils.recyclerview.addSpaceDivider
import unnamed.BaseActivity
import unnamed.BottomMenuController
import unnamed.BottomMenuMode
import unnamed.CartContextHandler
import unnamed.CoroutineLauncher
import unnamed.IntentHandler
import unnamed.IntentReceiver
import unnamed.LaunchContext
import unnamed.LaunchFlow
import unnamed.LayoutChangeListener
import unnamed.MainBinding
import unnamed.NavigationBarStyle
import ru.talvira.app.service.NetworkStateChecker
import unnamed.OnboardingHandle
import unnamed.PaymentType
import unnamed.PushCampaign
import unnamed.PushScreen
import unnamed.Reporter
import unnamed.ScopeOwner
import unnamed.ScreenOrigin
import unnamed.ScreenToaster
import unnamed.ScreenToasterDelegate
import unnamed.ServiceLocator
import unnamed.SwipeToRemoveCallback
import unnamed.ToastHandle
import unnamed.trackPushOpened
import unnamed.ViewUtils
import unnamed.WindowInsetKind
import unnamed.inflateBinding
import unnamed.withRussianLocale
import unnamed.dpToPx

class MainUI : BaseActivity(), ScopeOwner, ScreenToaster, ChangeDataTracker.DataListener {

    /**
     * Toast calls are forwarded here: the Text-based overloads go to its delegate property, the
     * resource-id and String overloads to the object itself.
     */
    private val toaster = ScreenToasterDelegate()
    /**
     * Held in the view model, so the navigator and its screen stack outlive activity recreation
     * and are replayed into the new fragment manager.
     */
    val viewModel: MainViewModel by viewModels()
    val navigator: Navigator get() = viewModel.navigator

    /**
     * Created on first access; onCreate passes it to launchFlow.start on the normal start path.
     */
    private val launchContext: LaunchContext by lazy { LaunchContext(this) }
    /**
     * Started at the end of onCreate when the start intent gives no target, and released in
     * onDestroy.
     */
    private val launchFlow: LaunchFlow by lazy { LaunchFlow(this) }

    /**
     * Stays None until an Online UI state names a menu item; None keeps the bottom menu hidden
     * whatever the keyboard does.
     */
    private var bottomMenuMode: BottomMenuMode = BottomMenuMode.None
    private lateinit var binding: MainBinding
    private lateinit var bottomMenuController: BottomMenuController
    /**
     * Replaced with a new receiver in every onResume and unregistered in onPause, so exactly one
     * registration exists while resumed.
     */
    private lateinit var remindersTracker: BroadcastReceiver
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Written only by keyboardListener; while true the bottom menu is hidden.
     */
    private var keyboardShown = false
    override val isStarted get() = keyboardShown
    private var keyboardListener: LayoutChangeListener? = null
    private var rootLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var layoutOffset = 0

    /**
     * Guards closeOnboarding so the container is cleared and its callback run only once per shown
     * onboarding.
     */
    private var onboardingShown = false
    /**
     * The style last written to the window, starting at Normal; applyScreenState compares against
     * it to skip writes when nothing changes.
     */
    private var navigationBarStyle = NavigationBarStyle.Normal

    /**
     * Routes back presses to the navigator; applyScreenState disables it on a root home or starter
     * screen so back falls through to the default behaviour.
     */
    private lateinit var backCallback: OnBackPressedCallback

    /** The store's in-app update (Play, RuStore, both or none); its flow's result comes to [updateLauncher]. */
    val appUpdater: AppUpdater by lazy { AppUpdaterFactory(this, App.events).createUpdater() }
    /**
     * Registered while the activity is being constructed, as activity-result launchers must be
     * before STARTED; the result itself is ignored.
     */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    /**
     * Added after backCallback, so while enabled it receives back presses first; it is enabled
     * only while onboarding is shown.
     */
    private lateinit var backCloseOnboardingCallback: OnBackPressedCallback

    /**
     * Reads the stored cart context on the caller's dispatcher and hands it to onApplied on the
     * main thread; the default handler ignores it.
     */
    suspend fun refreshCartContext(onApplied: CartContextHandler = CartContextHandler { }) {
        val cartState = ServiceLocator.preferences.cartContext
        withContext(Dispatchers.Main) {
            onApplied.handle(cartState)
        }
    }

    /**
     * Runs for every screen the view model shows (via onScreenShown) and adjusts the
     * navigation-bar contrast, the back callback, the keyboard listener and the offline banner for
     * that screen.
     */
    private fun applyScreenState(screen: AppScreen<*>?, isRoot: Boolean) {
        // Only above API 29 and with a screen present; a screen whose style is null leaves the
        // window setting as it was.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && screen != null) {
            val style = screen.navigationBarStyle
            if (style != null && navigationBarStyle != style) {
                navigationBarStyle = style
                window.isNavigationBarContrastEnforced = style == NavigationBarStyle.Normal
            }
        }
        // Example: a non-root screen enables back handling whatever it is; a root HomeScreen, a
        // root AStarterScreen or a null root screen disables it; any other root screen enables it.
        backCallback.isEnabled =
            !isRoot || screen != null && screen !is HomeScreen && screen !is AStarterScreen<*>
        // Null until the first onResume creates the listener; after that every screen change
        // enables it again.
        keyboardListener?.isEnabled = true
        // The banner is shown here while offline (the chat screen hides it); back online hides it
        // (updateBottomBar).
        if (viewModel.networkState.state.value != NetworkStateChecker.RPCState.Online) {
            binding.offlineBanner.visibility = if (screen is ChatScreen) View.GONE else View.VISIBLE
        }
    }

    /**
     * A cart the server answered with: stored, the badge updated, and every cart-aware screen of
     * the stack told what happened.
     */
    fun onCartUpdated(cart: ApiUserCartResponse, action: CartAction = CartAction.None) {
        App.localData.updateCart(cart)
        updateCartBadge()
        // Only screens currently in the navigator's stack hear of the change, and each one gets
        // the same action.
        navigator.screenStack.filterIsInstance<ICartDataAware>().forEach { it.onCartDataChanged(action) }
    }

    /** The bottom menu's cart button shows how many products the stored cart holds. */
    fun updateCartBadge() {
        bottomMenuController.setCartCount(App.localData.cartProductsCount)
    }

    /** Loads the cart again and hands it on as an update. */
    suspend fun reloadCart() {
        // A null answer leaves the stored cart and the badge unchanged.
        App.rpc.loadUserCart()?.let { onCartUpdated(it) }
    }

    fun openScreen(target: TargetScreen) {
        navigator.openScreen(target)
    }

    /** MainUI draws edge to edge, so screens keep the status bar inset on top (InsetsUtils). */
    val hasFixedNavigation: Boolean get() = false

    /**
     * After any sign-in: the signed-in state (cart, profile, orders, replies, favourite and awaited product ids) is
     * loaded again, the user's reminders are taken into the local database with their alarms, and the device's push
     * token is sent for the user.
     */
    fun onUserAuthorized() {
        App.changeDataTracker.load(true)
        ReminderProcessingService.start(this)
        // Detached launch in lifecycleScope; the three requests run one after another inside that
        // single coroutine.
        CoroutineLauncher.launchDetached(scope()) { App.rpc.loadFavoriteIds(); App.rpc.loadProductIds(); App.rpc.trackDeviceToken() }
    }

    /**
     * Uses no format arguments, so the resource string is shown as is.
     */
    fun showErrorNotification(resId: Int): ToastHandle = viewModel.showErrorNotification(resId, arrayOf())

    /**
     * Entry point from ChangeDataTracker; the update is forwarded with CartAction.None, so screens
     * learn of a change but not of a specific action.
     */
    override fun onCartUpdated(cart: ApiUserCartResponse) {
        onCartUpdated(cart, CartAction.None)
    }

    /**
     * Stored only; unlike order counters, no screen is notified.
     */
    override fun onProfileUpdated(profile: ApiProfile) {
        App.localData.userProfile = profile
    }

    /**
     * Stores the new counters and pushes them to every IOrderCountsAware screen in the stack; the
     * previous counters are not consulted.
     */
    override fun onOrdersUpdated(newCounts: ApiOrderCounters, oldCounts: ApiOrderCounters?) {
        App.localData.lastOrderStats = newCounts
        navigator.screenStack.filterIsInstance<IOrderCountsAware>().forEach { it.updateOrderCounts(newCounts) }
    }

    override fun onRepliesUpdated(repliesCounters: ApiNewRepliesCounters) {
        App.localData.lastRepliesCounters = repliesCounters
    }

    fun hideLoadingOverlay() {
        binding.loadingOverlay.visibility = View.GONE
    }

    /**
     * Looks only at popupContainer; the loading overlay and the onboarding container do not count.
     */
    fun isOverlayVisible(): Boolean =
        binding.popupContainer.visibility == View.VISIBLE

    /**
     * Acts only when the top screen is a MapScreen that is at least CREATED; otherwise the request
     * is dropped.
     */
    fun showOnMap(cart: CartAction) {
        val screen = navigator.getTopScreen()
        if (screen != null && screen is MapScreen && screen.isAtLeast(Lifecycle.State.CREATED)) {
            screen.loadCartIfNeeded(cart)
        }
    }

    /**
     * Returns true once a target has been passed to onTarget. Push-open tracking runs first; then,
     * in order, come a VIEW deep link, a MAIN launch carrying collapse_key, and otherwise the
     * DataUri and OpenScreen extras. It returns false when nothing resolves.
     */
    fun handleIntent(intent: Intent, onTarget: (Target) -> Unit): Boolean {
        val action = intent.action
        val data = intent.data
        val extras = intent.extras
        val messageId = extras?.getString("messageId")
        // Tracking happens whether or not the intent later resolves to a target, and its coroutine
        // is not awaited.
        if (!messageId.isNullOrBlank()) {
            // extras is non-null here because messageId was just read from it.
            val fromPush = extras!!.getBoolean("FromPushNotification", false)
            CoroutineLauncher.launchDetached(scope()) {
                ServiceLocator.rpc.trackPushOpened(messageId, fromPush)
            }
        } else {
            Log.d("MainUI", "Intent without messageId!")
        }

        if (action == Intent.ACTION_VIEW && data != null) {
            // Saved before resolving, so the link is remembered even when no target is found.
            ServiceLocator.preferences.lastDeepLinkUri = data.toString()
            Log.i("MainUI", "[TALVIRA-INTENT] <View> action for $data")
            val target = ServiceLocator.linkProcessor.resolve(data)
            if (target == null) {
                SentryLogcatAdapter.w("MainUI", "[TALVIRA-INTENT] No valid target for uri: $data")
                // An unresolved view link stops here; the DataUri and OpenScreen extras are not
                // tried for it.
                return false
            }
            onTarget(target)
            return true
        }

        // A push whose fields arrived as launcher-intent extras; these carry collapse_key, and
        // this branch accepts only the value equal to the package name.
        if (action == Intent.ACTION_MAIN && extras?.getString("collapse_key") == "ru.talvira.app") {
            Log.i("MainUI", "[TALVIRA-INTENT] Found collapse_key")
            val linkProcessor = ServiceLocator.linkProcessor
            val pushExtras = extras!!
            // A missing or unparseable url leaves uri null, so routing falls back to the orderId
            // extra.
            val uri = pushExtras.getString("url")?.let { url ->
                runCatching { Uri.parse(url) }.getOrNull()
            }
            val target: Target? = if (uri != null) {
                linkProcessor.resolve(uri)
            } else {
                // Any value whose string form parses as a Long is accepted: "123" or 123L both
                // give 123, and "abc" gives null.
                val orderId = pushExtras.get("orderId")?.toString()?.toLongOrNull()
                // Example: type ReservationNotification with orderId 55 opens OrderDetail(55,
                // true); the same type without an id is reported and yields null; any other type
                // with orderId 7 still opens OrderDetail(7, true) through the fallback below.
                val reservationTarget = if (pushExtras.get("type") == "ReservationNotification") {
                    if (orderId != null) {
                        TargetScreen.OrderDetail(orderId, true)
                    } else {
                        Reporter.error(
                            null,
                            "ReservationNotification message without order id: mId=%s, from=%s",
                            pushExtras.get("google.message_id"),
                            pushExtras.get("from")
                        )
                        null
                    }
                } else {
                    null
                }
                reservationTarget ?: orderId?.let { TargetScreen.OrderDetail(it, true) }
            }
            Log.i("MainUI", "[TALVIRA-INTENT] Target: $target")
            // A null target falls through to the final return false, and the DataUri and
            // OpenScreen extras are not checked for this kind of intent.
            if (target != null) {
                onTarget(target)
                return true
            }
        } else {
            // Parse failures and exceptions from resolving are logged; an unresolved DataUri goes
            // on to the OpenScreen check below.
            val dataUri = intent.getStringExtra("DataUri")
            if (dataUri != null) {
                Log.d("MainUI", "")
                runCatching { Uri.parse(dataUri) }.fold(
                    onSuccess = { uri ->
                        try {
                            val target = ServiceLocator.linkProcessor.resolve(uri)
                            if (target != null) {
                                onTarget(target)
                                // fold is inline, so this return leaves handleIntent itself.
                                return true
                            }
                            SentryLogcatAdapter.w("MainUI", "[TALVIRA-INTENT] No valid target for uri: $uri")
                        } catch (e: Exception) {
                            SentryLogcatAdapter.e("MainUI", "[TALVIRA-INTENT] Failed to process target URI: $dataUri", e)
                        }
                    },
                    onFailure = { e ->
                        SentryLogcatAdapter.e("MainUI", "[TALVIRA-INTENT] Failed to parse target URI: $dataUri", e)
                    }
                )
            }

            val openScreen = intent.getSerializableExtra("OpenScreen") as PushScreen?
            if (openScreen != null) {
                val idExtras = intent.extras
                // Only a Long extra is taken as is; in the fallback a missing or non-Long value
                // gives the default -1, which the positive check turns into null.
                val dataId: Long? = if (idExtras?.keySet() != null) {
                    val rawId = idExtras.get("DataId")
                    if (rawId is Long) {
                        rawId
                    } else {
                        intent.getLongExtra("DataId", -1L).takeIf { it > 0L }
                    }
                } else {
                    null
                }

                val timelineExtras = intent.extras
                var alertTimeline: String? = null
                // Likewise, only a String value is used; getStringExtra returns null for any other
                // type.
                if (timelineExtras?.keySet() != null) {
                    val rawTimeline = timelineExtras.get("ReminderAlertTimeline")
                    alertTimeline = if (rawTimeline is String) {
                        rawTimeline
                    } else {
                        intent.getStringExtra("ReminderAlertTimeline")
                    }
                }

                // Analytics run only for intents marked as opened from a push. A Home push also
                // stores the last known promocode as the payment promo code and copies it to the
                // clipboard, with a toast only when the clipboard service was obtained.
                if (intent.getBooleanExtra("FromPushNotification", false)) {
                    when (openScreen) {
                        PushScreen.Home -> {
                            ServiceLocator.events.logPushOpened(PushCampaign.PleaseReturn)
                            val banner = ServiceLocator.preferences.lastPromocodeInfo
                            val promocode = banner?.promocode
                            if (promocode != null) {
                                ServiceLocator.preferences.paymentPromoCode = promocode
                                val clipboard = getSystemService(ClipboardManager::class.java)
                                if (clipboard != null) {
                                    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.promocode_clip_label), promocode))
                                    showToast(R.string.promocode_copied, emptyArray<Any>(), 0)
                                }
                            }
                        }
                        PushScreen.Cart -> ServiceLocator.events.logPushOpened(PushCampaign.AbandonedCart)
                        PushScreen.ProductDetails -> ServiceLocator.events.logPushOpened(PushCampaign.MedicamentViewed)
                        else -> {}
                    }
                }

                // The when has no else branch, so each PushScreen value maps to a target. Without
                // an id, ProductDetails switches to the catalog, ReminderDetails to the reminder
                // list and OrderDetails to the order list.
                val target: Target = when (openScreen) {
                    PushScreen.Home -> TargetAction.SwitchTo.HomeClean
                    PushScreen.Cart -> TargetAction.SwitchTo.CartClean
                    PushScreen.ProductDetails -> if (dataId == null) {
                        TargetAction.SwitchTo.CatalogClean
                    } else {
                        TargetScreen.ProductDetails(ScreenOrigin.Home, dataId)
                    }
                    PushScreen.ReminderDetails -> if (dataId == null) {
                        TargetScreen.ReminderList(true)
                    } else {
                        TargetScreen.ReminderDetails(dataId, true, alertTimeline)
                    }
                    PushScreen.OrderDetails -> if (dataId == null) {
                        TargetScreen.OrderList(true)
                    } else {
                        TargetScreen.OrderDetail(dataId, true)
                    }
                }
                Log.d("MainUI", "[TALVIRA-INTENT] special target screen: $target")
                onTarget(target)
                return true
            }
        }
        return false
    }

    /**
     * Replaces any onboarding already shown: the container is emptied and refilled with the new
     * binding's root, back presses close it, and the returned handle is the same one given to
     * setup.
     */
    fun <T : ViewBinding> showOnboarding(
        bindingClass: Class<T>,
        onClose: () -> Unit,
        setup: (T, OnboardingHandle) -> Unit
    ): OnboardingHandle {
        // An onboarding already shown is closed with no callback here, before the new one takes
        // its container.
        closeOnboarding(null)
        onboardingShown = true
        backCloseOnboardingCallback.isEnabled = true
        updateBottomMenuVisibility()
        val onboardingBinding = inflateBinding(layoutInflater, bindingClass)
        val container = binding.onboardingContainer
        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(onboardingBinding.root)
        val handle = OnboardingHandle(this, onClose)
        // клики не должны проходить под онбординг
        onboardingBinding.root.setOnClickListener { }
        setup(onboardingBinding, handle)
        return handle
    }

    private fun updateBottomMenuVisibility() {
        // Example: keyboard hidden and mode Home gives VISIBLE; a shown keyboard or mode None
        // gives GONE.
        val visible = !keyboardShown && bottomMenuMode != BottomMenuMode.None
        binding.bottomMenu.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateBottomBar(state: MainUIState) {
        // Every state other than Online maps to None and so hides the menu; an Online state also
        // hides the offline banner.
        bottomMenuMode = (state as? MainUIState.Online)?.menuItem ?: BottomMenuMode.None
        if (state is MainUIState.Online) binding.offlineBanner.visibility = View.GONE
        bottomMenuController.update(state)
        updateBottomMenuVisibility()
    }

    /**
     * Does nothing, not even invoke onClosed, when no onboarding is shown.
     */
    fun closeOnboarding(onClosed: (() -> Unit)?) {
        if (onboardingShown) {
            onboardingShown = false
            backCloseOnboardingCallback.isEnabled = false
            val container = binding.onboardingContainer
            container.visibility = View.GONE
            container.removeAllViews()
            onClosed?.invoke()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The activity's resources are built from the context newBase.withRussianLocale() returns,
        // not from newBase itself.
        super.attachBaseContext(newBase.withRussianLocale())
    }

    /**
     * lifecycleScope cancels its coroutines when the activity is destroyed, so work launched
     * through scope() ends with it.
     */
    override fun scope(): CoroutineScope = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {

        // Owned by the activity's lifecycle, so the dispatcher drops the callback on destroy; it
        // starts enabled.
        backCallback = onBackPressedDispatcher.addCallback(this, true) {
            navigator.backOrExit()
        }

        backCloseOnboardingCallback = onBackPressedDispatcher.addCallback(this, false) {
            closeOnboarding(null)
        }

        super.onCreate(savedInstanceState)

        // Both system bars are transparent in light and dark mode; content draws under them and
        // insets are applied per view below.
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Contrast scrim off by default; applyScreenState may turn it on for a screen whose
            // style is Normal.
            window.isNavigationBarContrastEnforced = false
        }

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // восстанавливаем экран, если приложение убилось или выгрузилось
        val screensViewModel = viewModel
        val containerId = binding.fragmentContainer.id
        val onScreenShown: (AppScreen<*>?, Boolean) -> Unit = { screen, isRoot -> applyScreenState(screen, isRoot) }
        val fragmentManager = supportFragmentManager
        // Fragments the system restored; they are passed only to the first screen-stack emission
        // and then cleared, so later emissions start from an empty list.
        var initialScreens: List<AppScreen<*>> = fragmentManager.fragments.filterIsInstance<AppScreen<*>>()
        Log.v("MainViewModel", "Initial screen list: $initialScreens")
        // LiveData delivers only once the activity is at least STARTED, so the first showScreens
        // call comes after onCreate returns.
        screensViewModel.navigator.screenStackState.observe(this) { screens ->
            screensViewModel.showScreens(fragmentManager, containerId, screens, initialScreens, onScreenShown)
            initialScreens = emptyList()
        }

        // точки навигации
        val appNavigator = navigator
        val navigatorViewModel = viewModel
        val navigationFragmentManager = supportFragmentManager
        // Bottom-sheet requests are navigated to, dialog requests go through clearTop, and group
        // changes switch the bottom bar in the view model.
        appNavigator.bottomSheetStack.observe(this) { request ->
            appNavigator.navigate(navigationFragmentManager, request)
        }
        appNavigator.dialogStack.observe(this) { request ->
            appNavigator.clearTop(navigationFragmentManager, request)
        }
        appNavigator.screenGroup.observe(this) { group ->
            navigatorViewModel.changeBottomBarTo(group)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.notificationsList) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        ViewUtils.enableEdgeToEdge(binding.bottomMenu.root)

        ViewUtils.setInsetsListener(
            binding.popupContainer,
            WindowInsetKind.Padding,
            WindowInsetKind.Padding,
            WindowInsetKind.Padding,
            types = 647
        )

        if (savedInstanceState == null) {
            // Skipped on recreation from saved state, so a rotation is not counted as an app open.
            AppMetrica.reportAppOpen(this)
        }

        val bottomMenu = binding.bottomMenu
        bottomMenuController = BottomMenuController(bottomMenu)
        // Bound references to this view model instance; each menu button switches to its group.
        val toHome = viewModel::switchToHomeGroup
        val toCatalog = viewModel::switchToCatalogGroup
        val toCart = viewModel::switchToCartGroup
        val toFavorites = viewModel::switchToFavoritesGroup
        val toProfile = viewModel::switchToProfileGroup
        bottomMenu.homeButton.setOnClickListener { toHome() }
        bottomMenu.catalogButton.setOnClickListener { toCatalog() }
        bottomMenu.cartButton.setOnClickListener { toCart() }
        bottomMenu.favoritesButton.setOnClickListener { toFavorites() }
        bottomMenu.profileButton.setOnClickListener { toProfile() }

        val baseContext = baseContext
        val cachableData = ServiceLocator.trackingUseCase
        // Captured now, so the coroutine reports the configuration the activity was created with.
        val configuration = baseContext.resources.configuration
        // The device configuration report runs in the tracking scope rather than lifecycleScope.
        CoroutineLauncher.launch(cachableData.scope) {
            cachableData.updateConfig(baseContext, configuration)
        }
        withRussianLocale()

        // платежи
        binding.onlinePaymentButton.setOnClickListener { viewModel.selectPayment(PaymentType.Online) }
        binding.deliveryPaymentButton.setOnClickListener { viewModel.selectPayment(PaymentType.OnDelivery) }
        binding.sberPaymentButton.setOnClickListener { viewModel.selectPayment(PaymentType.Sber) }

        // оверлеи перехватывают нажатия, чтобы они не доходили до экрана под ними
        binding.paymentTypesLoader.setOnClickListener { }
        binding.offlineBanner.setOnClickListener { }
        binding.totalOrdersLoader.setOnClickListener { }
        binding.loadingOverlay.setOnClickListener { }

        // Goes through the dispatcher, so the on-screen button behaves like system back:
        // onboarding closes first, otherwise the navigator goes back when enabled.
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // уведомления
        val notifications = App.notifications
        val notificationsContainer = binding.notificationsContainer
        val notificationsList = binding.notificationsList
        notificationsList.adapter = notifications.adapter
        val manager = LinearLayoutManager(notificationsList.context)
        notificationsList.addSpaceDivider(dpToPx(16))
        // Position 0 sits at the bottom and the list grows upward.
        manager.reverseLayout = true
        notificationsList.layoutManager = manager
        // Touches on the list are passed to the container as well.
        notificationsList.setOnTouchListener { _, event -> notificationsContainer.onTouchEvent(event) }
        // A swiped message leaves the controller's list too, so the same message shows again and the next one doesn't bring it back.
        ItemTouchHelper(SwipeToRemoveCallback { notifications.adapter.getData().getOrNull(it)?.let { item -> notifications.removeByTag(item.tag) } })
            .attachToRecyclerView(notificationsList)
        // The adapter is refilled with the full item list on every change.
        notifications.itemsState.observe(this) { items -> notifications.adapter.setData(items) }
        val notificationsHandler = notifications.handler
        // Pending messages and callbacks are dropped first, so only the message sent next is
        // queued.
        notificationsHandler.removeCallbacksAndMessages(null)
        notificationsHandler.sendMessage(notificationsHandler.obtainMessage(1))

        // загрузчики
        viewModel.isPaymentTypesLoading.observe(this) { loading ->
            binding.paymentTypesLoader.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.isTotalOrdersLoading.observe(this) { loading ->
            binding.totalOrdersLoader.visibility = if (loading) View.VISIBLE else View.GONE
        }

        // нижняя панель навигации
        viewModel.uiStateObserver.observe(this, ::updateBottomBar)
        // Shows the stored cart count at once, before any reload.
        updateCartBadge()

        val startViewModel = viewModel
        // Start data targets go through checkFirstRunGoTo, the same entry point that intents use.
        val openTarget: (Target) -> Unit = { target -> navigator.checkFirstRunGoTo(target) }
        startViewModel.data.observe(this) { value ->
            startViewModel.consumeData(this, value, openTarget)
        }

        // the state illustrations are put into their containers
        ExternalImage.Captcha.loadInto(ImageView(this).also { binding.captchaContainer.addView(it) })

        ExternalImage.Attention.loadInto(ImageView(this).also { binding.attentionContainer.addView(it) })

        intent
        // Navigation state is reset before old fragments are removed and the start intent is
        // handled.
        navigator.resetTo()

        // экраны восстанавливаются через навигатор, поэтому старые фрагменты удаляем
        val fragments = supportFragmentManager.fragments
        // commitNow makes the removal finish synchronously, before the intent handling below shows
        // anything.
        supportFragmentManager.beginTransaction().apply {
            for (fragment in fragments) {
                remove(fragment)
            }
        }.commitNow()

        val startIntent: Intent? = intent
        // When the start intent resolves to a target the method returns here, so the loading
        // overlay stays up and the launch flow is not started.
        if (startIntent != null && handleIntent(startIntent) { target -> navigator.checkFirstRunGoTo(target) }) {
            return
        }
        // Otherwise the Loader screen is shown first, and the start screen is requested only from
        // the trailing lambda handed to launchFlow.start.
        hideLoadingOverlay()
        navigator.showScreen(TargetScreen.Loader(), null)
        launchFlow.start(this, launchContext, { }) {
            navigator.showStartScreen()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Repeats the contrast setting from onCreate and reports the new configuration in the
        // tracking scope.
        super.onConfigurationChanged(newConfig)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        val cachableData = ServiceLocator.trackingUseCase
        val baseContext = baseContext
        CoroutineLauncher.launch(cachableData.scope) {
            cachableData.updateConfig(baseContext, newConfig)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, on every destruction including recreation.
        launchFlow.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later calls to intent see this one, not the launch
        // intent.
        setIntent(intent)
        AppMetrica.reportAppOpen(intent)
        // These redirects go only to the top screen, and only if it implements the matching
        // interface and is at least CREATED; otherwise they are dropped. Both branches return
        // before handleIntent, so no push tracking runs for them.
        if (intent.data?.toString()?.contains("talvira://tinkoff", false) == true) {
            val screen = navigator.getTopScreen()
            if (screen is IntentHandler && screen.isAtLeast(Lifecycle.State.CREATED)) {
                screen.handle(intent)
            }
            return
        }
        // если у нас сбер айди
        if (intent.data?.toString()?.contains("talvira://sber-id-redirect-uri/", false) == true) {
            val screen = navigator.getTopScreen()
            if (screen is IntentReceiver && screen.isAtLeast(Lifecycle.State.CREATED)) {
                screen.deliver(intent)
            }
            return
        }
        // The result is ignored; an intent that resolves to nothing leaves the current screen as
        // it is.
        handleIntent(
            intent,
            navigator::checkFirstRunGoTo
        )
    }

    override fun onPause() {
        super.onPause()

        // Removes the listeners onResume added, so repeated resumes do not stack them.
        binding.contentContainer.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)

        binding.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(rootLayoutListener)

        val mainViewModel = viewModel
        val context = mainViewModel.getAppContext()
        // Sync runs when notifications are allowed and reminders are not switched off; a null
        // profile or null subscriptions count as switched on.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val profile = ServiceLocator.preferences.userProfile
            val remindersDisabled = profile?.subscriptions?.pushReminders == false
            if (!remindersDisabled) {
                CoroutineLauncher.launch(mainViewModel.scope()) {
                    mainViewModel.syncReminderNotifications()
                }
            }
        }

        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remindersTracker)
    }

    override fun onResume() {
        super.onResume()

        // отслеживание сообщений об обновлении количества напоминаний
        val tracker = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.refreshRemindersCount()
            }
        }
        remindersTracker = tracker
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(tracker, IntentFilter("ru.talvira.app.reminder.AMOUNT_CHANGED"))

        keyboardListener = LayoutChangeListener(binding.contentContainer) { shown ->
            keyboardShown = shown
            updateBottomMenuVisibility()
        }.apply {
            isEnabled = true
        }
        binding.contentContainer.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)

        rootLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Asks for insets again on every layout pass of the root, so the bottom menu's
            // edge-to-edge padding follows size changes.
            binding.bottomMenu.root.requestApplyInsets()
        }
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(rootLayoutListener)

        // a download that finished or failed while the app was in the background
        appUpdater.downloadUpdate(::showAppUpdateReady) {
            // On failure a notification is shown whose action runs the update check again and
            // offers the install once it is ready.
            App.notifications.showAppUpdate(AppUpdateNotificationType.DownloadFailed) {
                appUpdater.checkForUpdate(this, updateLauncher) { showAppUpdateReady() }
            }
        }

        val reminderViewModel = viewModel
        // Built from the application context and passed to the view model, which schedules
        // reminder alarms in its own scope.
        val alarmManager = reminderViewModel.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        CoroutineLauncher.launch(reminderViewModel.scope()) {
            reminderViewModel.scheduleReminders(alarmManager)
        }
    }

    override fun onStart() {
        super.onStart()

        // изменения на сервере (корзина, профиль, заказы, ответы) приходят сюда, пока экран виден
        App.changeDataTracker.setDataListener(this)

        App.configTracker.refresh()

        // Paired with unregistering networkState as a receiver in onStop.
        viewModel.networkState.startMonitoring(this)

        // обновление приложения: скачанное обновление предлагается установить
        appUpdater.checkForUpdate(this, updateLauncher) { showAppUpdateReady() }
    }

    private fun showAppUpdateReady() {
        // Tapping the notification starts installing the downloaded update.
        App.notifications.showAppUpdate(AppUpdateNotificationType.UpdateReady) { appUpdater.installUpdate() }
    }

    override fun onStop() {

        super.onStop()

        App.changeDataTracker.stop()
        // Drops the updater's listener set up by the checks in onStart and onResume.
        appUpdater.removeListener()

        val receiver = viewModel.networkState
        unregisterReceiver(receiver)
    }

    /**
     * The toast overloads below only forward: those taking Text go to toaster.delegate, the rest
     * to toaster itself.
     */
    override fun showToast(text: Text, duration: Int): ToastHandle =
        toaster.delegate.showToast(text, duration)

    override fun showToast(resId: Int, args: Array<out Any>): ToastHandle =
        toaster.showToast(resId, args)

    override fun showToast(text: Text, onClick: ((ToastHandle) -> Unit)?): ToastHandle =
        toaster.delegate.showToast(text, onClick)

    override fun showToast(resId: Int, args: Array<out Any>, onClick: ((ToastHandle) -> Unit)?): ToastHandle =
        toaster.showToast(resId, args, onClick)

    override fun showToast(resId: Int, duration: Int, args: Array<out Any>): ToastHandle =
        toaster.showToast(resId, duration, args)

    override fun showToast(text: Text): ToastHandle =
        toaster.delegate.showToast(text)

    override fun showToast(text: Text, duration: Int, onClick: ((ToastHandle) -> Unit)?): ToastHandle =
        toaster.delegate.showToast(text, duration, onClick)

    override fun showToast(message: String): ToastHandle =
        toaster.showToast(message)

    override fun showToast(
        resId: Int,
        args: Array<out Any>,
        duration: Int,
        onClick: ((ToastHandle) -> Unit)?
    ): ToastHandle = toaster.showToast(resId, args, duration, onClick)

    override fun showErrorToast(): ToastHandle =
        toaster.showErrorToast()

    override fun showErrorToast(message: String): ToastHandle =
        toaster.showErrorToast(message)
}
