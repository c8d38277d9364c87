/*
 * Hosts every app screen in one activity: a BackStack swaps screens inside the navigation root,
 * and a bottom bar routes taps to screen groups. A connectivity receiver, registered only between
 * onResume and onPause, shows or hides a no-internet bar; snackBar refuses to show while that bar
 * is visible. Badge counters for cart, orders and favorites are filled from App.data by coroutines
 * started with asyncUI. A self-rescheduling runnable polls the orders count every 10 seconds, and
 * a generation counter stops stale runs from rescheduling. Launch and new intents pick the first
 * screen from their extras.
 */
package ru.cyrafen.talvira

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar

import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.begin.SplashScreen
import ru.cyrafen.talvira.screens.cart.CartScreen
import ru.cyrafen.talvira.screens.catalog.CatalogScreen
import ru.cyrafen.talvira.screens.favorites.FavoriteProductScreen
import ru.cyrafen.talvira.screens.profile.AccountScreen
import ru.cyrafen.talvira.screens.profile.OrderDetailScreen
import ru.cyrafen.talvira.screens.profile.OrderListScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.screens.template.AppScreen
import ru.cyrafen.talvira.utils.AsyncHelper
import ru.cyrafen.talvira.utils.DialogHelper
import ru.cyrafen.talvira.utils.GoogleApiHelper
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.captureException
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.forEachChildren
import ru.cyrafen.talvira.utils.forceSetLocale
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.notifications.CartFilledNotificationService
import ru.cyrafen.talvira.utils.screens.BackStack
import ru.cyrafen.talvira.utils.show

@Suppress("PrivatePropertyName")
class MainUI: AppCompatActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Log tag used by the font-scale warnings and the order-id parse errors.
     */
    private val TAG = "MainUI"
    /**
     * Receives the activity's start, stop and activity-result callbacks and is exposed to screens
     * through getGApiHelper.
     */
    private lateinit var googleApiHandler: GoogleApiHelper
    /**
     * Owns screen navigation; created in onCreate before super.onCreate, so it exists before any
     * other lifecycle callback uses it.
     */
    private lateinit var backStack: BackStack
    private lateinit var coordinator: ViewGroup
    private lateinit var botBar: ViewGroup
    private lateinit var bottomShadow: View
    private lateinit var root: ViewGroup
    /**
     * Shared by the network receiver and the orders poller, so posted work runs on this activity's
     * main thread.
     */
    val handler = Handler()

    private lateinit var noInternetBar: View
    private lateinit var noInternetBarLayoutParams: CoordinatorLayout.LayoutParams
    /**
     * Original top margin of the no-internet bar as set in the layout; moveProblemsBack restores
     * it.
     */
    private var noInternetBarTopMarginDef: Int = 0
    /**
     * Status bar height in pixels, used by moveProblemsUp; it stays 0 if the system dimension is
     * not found.
     */
    private var noInternetBarTopMarginStatusBarDef: Int = 0

    private val networkListener: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The check is deferred through the handler instead of running inside onReceive.
            handler.post {
                checkInternet()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // Must be paired with the unregisterReceiver in onPause, since registration happens on
        // every resume.
        registerReceiver(networkListener, filter)
        // Restarts the orders poller only for logged-in users; onPause stopped it.
        if (App.data.isUserLoggedIn) runOrdersCounter()
        val cartNotHandler = Intent(this, CartFilledNotificationService::class.java)
        // The "stop" action is sent on each resume, and onPause starts the service again only when
        // the cart is filled.
        cartNotHandler.action = "stop"
        startService(cartNotHandler)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(networkListener)
        handler.removeCallbacks(ordersChecker)
        // Bumping the generation keeps any reload that is still running from posting the next
        // poll.
        ordersCheckerGeneration++
        if (App.data.cartFilled) {
            startService(Intent(this, CartFilledNotificationService::class.java))
        }
    }

    fun checkInternet() {
        // The bar shows only when offline and the current screen is not the splash; with no
        // current screen it also shows.
        if (!isOnline() && (backStack.current == null || backStack.current?.javaClass != SplashScreen::class.java)) {
            noInternetBar.makeVisible()
        } else {
            noInternetBar.makeGone()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.forceSetLocale())
    }

    private fun isOnline(): Boolean {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // A null active network counts as offline.
        return netInfo != null && netInfo.isConnected
    }

    fun adjustFontScale(configuration: Configuration) {
        // Caps the font scale at 1.3. For example, a user scale of 1.5 becomes 1.3, and with a
        // density of 2.0 the scaledDensity becomes 2.6. Scales of 1.3 or less are left unchanged.
        if (configuration.fontScale > 1.3) {
            Log.w(TAG, "fontScale=${configuration.fontScale}")
            Log.w(TAG, "font too big. scale down...")
            configuration.fontScale = 1.3f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        googleApiHandler = GoogleApiHelper(this, 1002, listOf(LocationServices.API))
        // The callback passes its screen value to analytics and returns the no-internet bar to its
        // default margin.
        backStack = BackStack(this, R.id.navigation_root) { global_screen ->
            App.firebaseAnalytics.setCurrentScreen(this, global_screen)
            moveProblemsBack()
        }
        super.onCreate(savedInstanceState)
        adjustFontScale(resources.configuration)
        // All async failures except cancellation are logged and reported; cancelled coroutines are
        // silent.
        AsyncHelper.DEFAULT_ERROR_HANDLER = {
            if (it !is CancellationException) {
                Log.e("AsyncHelper", "async::", it)
                captureException(it)
            }
        }
        forceSetLocale()

        Sentry.init(resources.getString(R.string.sentry_dsn, "production"), AndroidSentryClientFactory(applicationContext))

        if (Build.VERSION.SDK_INT >= 21) {
            val w: Window = window
            // Lets content draw behind a transparent status bar; the translucent-status flag is
            // cleared so the transparent color applies.
            w.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            w.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_main_ui)
        this.root = findViewById(R.id.root)
        this.bottomShadow = findViewById(R.id.bottom_shadow)
        coordinator = root[R.id.coordinator] as CoordinatorLayout
        noInternetBar = findViewById(R.id.no_internet)
        noInternetBarLayoutParams = noInternetBar.layoutParams as CoordinatorLayout.LayoutParams
        noInternetBarTopMarginDef = noInternetBarLayoutParams.topMargin
        // Looks up the platform status bar height; a result of 0 means it was not found, and the
        // default of 0 is then kept.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            noInternetBarTopMarginStatusBarDef = resources.getDimensionPixelSize(resourceId)
        }
        botBar = root.findViewById(R.id.bot_bar)
        botBar.childOnClickListener(R.id.bot_bar_search) {
            // Every bottom-bar tap except favorites goes through childOnClickListener; all of
            // them, favorites included, are ignored while offline.
            if (!isOnline()) return@childOnClickListener
            AppsFlyerLib.getInstance().trackEvent(this, "BottomBar", mapOf("click" to "Search"))
            backStack.backToGroupOrCreate(ScreenGroup.Search) { SearchScreen() }.let { backed ->
                val currentScreen = backStack.current
                // When navigation returned to an existing search screen, it is reset rather than
                // shown in its old state.
                if (backed && currentScreen is SearchScreen) {
                    asyncUI { currentScreen.resetScreen() }
                }
            }
        }
        botBar.childOnClickListener(R.id.bot_bar_catalog) {
            if (!isOnline()) return@childOnClickListener
            AppsFlyerLib.getInstance().trackEvent(this, "BottomBar", mapOf("click" to "Catalog"))
            backStack.backToGroupOrCreate(ScreenGroup.Catalog) { CatalogScreen() }
        }
        botBar.findViewById<TextView>(R.id.bot_bar_favorite)
            ?.setOnClickListener {
                val isOnline = isOnline()
                if (!isOnline) return@setOnClickListener
                AppsFlyerLib.getInstance().trackEvent(this, "BottomBar", mapOf("click" to "Favorite"))
                // isOnline is always true here because of the early return above.
                backStack.backToGroupOrCreate(ScreenGroup.Favorite, isOnline) {
                    FavoriteProductScreen()
                }
            }
        botBar.childOnClickListener(R.id.bot_bar_cart) {
            val isOnline = isOnline()
            if (!isOnline) return@childOnClickListener
            AppsFlyerLib.getInstance().trackEvent(this, "BottomBar", mapOf("click" to "Cart"))
            backStack.backToGroupOrCreate(ScreenGroup.Cart, isOnline) { CartScreen() }
        }
        botBar.childOnClickListener(R.id.bot_bar_account) {
            val isOnline = isOnline()
            if (!isOnline) return@childOnClickListener
            // The same button leads to orders for logged-in users and to account settings
            // otherwise, matching the label set in updateBottomBar.
            if (App.data.isUserLoggedIn) {
                AppsFlyerLib.getInstance().trackEvent(this, "BottomBar", mapOf("click" to "Orders"))
                backStack.backToGroupOrCreate(ScreenGroup.Orders, isOnline) { OrderListScreen() }
            } else {
                AppsFlyerLib.getInstance().trackEvent(this, "BottomBar", mapOf("click" to "Account"))
                backStack.backToGroupOrCreate(ScreenGroup.Account, isOnline) { AccountScreen() }
            }
        }
        updateBottomBar()

        asyncUI {
            App.data.loadCart().await()?.let {
                // The badge shows the total item count, not the number of lines. For example,
                // lines with counts 2 and 3 show 5, and an empty cart hides the badge. A null
                // result leaves the badge untouched.
                val cartSize = it.cart.map { cart -> cart.count }.sum()
                if (it.cart.isEmpty()) updateCartPoint(false)
                else updateCartPoint(true, cartSize)
            }
            // A null orders count becomes 0, which hides the orders badge.
            val ordersCount = App.data.getOrdersCount().await() ?: 0
            updateOrdersPoint(ordersCount)
        }

        // A launch without extras always starts on the splash screen with the no-internet bar
        // hidden.
        if (intent?.extras?.keySet() == null) {
            hideInternetProblems()
            backStack.go(SplashScreen())
        } else {
            checkInternet()

            val orderScreen = getOrderId(intent)
            if (orderScreen != null) {
                // An order id from the extras is handed to the splash screen instead of opening
                // the order directly.
                backStack.go(SplashScreen().with(orderScreen))
            } else {
                val screen = getTargetScreen(intent)
                // The bottom bar is set from the target screen before navigation.
                setMenuItem(screen.botMenuItem, screen.needBottomShadow)
                backStack.go(screen)
            }
        }
    }

    fun backToSearch() {
        // Returns to an existing search screen if one is in the history; goToSearch instead always
        // drops the search history and creates a fresh one.
        backStack.backToGroupOrCreate(ScreenGroup.Search) { SearchScreen() }
    }

    fun goToSearch() {
        backStack.removeGroupFromHistory(ScreenGroup.Search)
        backStack.go(SearchScreen().with(true))
    }

    override fun onStart() {
        super.onStart()

        googleApiHandler.onStart()
    }

    override fun onStop() {
        super.onStop()
        googleApiHandler.onStop()
    }

    private fun getTargetScreen(intent: Intent?): AppScreen {
        return when {
            // Only an "openScreen" extra equal to "cart" picks a real screen; every other case
            // falls back to the splash.
            intent?.extras?.keySet() == null -> SplashScreen()
            intent?.getStringExtra("openScreen") == "cart" -> CartScreen()
            else -> SplashScreen()
        }
    }

    private fun getOrderId(intent: Intent?): Int? {
        if (intent?.extras?.keySet() == null) return null
        // An unparsable "orderId" falls back to the "order" extra
        intent.extras?.get("orderId")?.let {
            try {
                return it.toString().toInt()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "Failed to parse order Id arg: $it", e)
                captureException(e, "Failed to parse order Id arg: $it")
            }
        }
        intent.getStringExtra("order")?.let {
            try {
                return it.toInt()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "Failed to parse order Id arg: $it", e)
                captureException(e, "Failed to parse order Id arg: $it")
                // A bad "order" extra is reported and yields no order.
                return null
            }
        }
        return null
    }

    override fun onNewIntent(intent: Intent?) {
        val orderScreen = getOrderId(intent)

        if (orderScreen != null) {
            // Unlike onCreate, a new intent with an order id opens the order detail directly,
            // without the splash.
            backStack.go(OrderDetailScreen().with(orderScreen))
        } else {
            val screen = getTargetScreen(intent)
            // A splash result means the intent named no screen, so the current screen stays.
            if (screen !is SplashScreen) {
                backStack.go(screen)
            }
        }
    }

    fun updateBottomBar() {
        botBar.findViewById<TextView>(R.id.bot_bar_account)?.let {
            // Activation is flipped while the icon and label are swapped, then restored, so
            // isActivated ends as it was.
            val activated = it.isActivated
            it.isActivated = !activated
            if (App.data.isUserLoggedIn) {
                it.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bot_bar_order, 0,0)
                it.setText(R.string.bot_bar_order)
            } else {
                it.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bot_bar_account, 0,0)
                it.setText(R.string.bot_bar_settings)
            }
            it.isActivated = activated
            // On API 21 and below the icon tint is applied by hand with setIconColorFilter.
            if (Build.VERSION.SDK_INT <= 21) {
                setIconColorFilter(it)
            }
        }
        updateFavoriteData()
    }

    fun hideInternetProblems() {
        noInternetBar.makeGone()
    }

    fun moveProblemsUp() {
        // Sets the bar's top margin to the status bar height.
        noInternetBarLayoutParams.topMargin = noInternetBarTopMarginStatusBarDef
    }

    fun moveProblemsBack() {
        noInternetBarLayoutParams.topMargin = noInternetBarTopMarginDef
    }

    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // Clears only the given bits and leaves the other window flags unchanged.
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    internal fun setIconColorFilter(tv: TextView?) {
        // Activated items use the primary color and others use textGray; both the text and every
        // compound drawable get the color with SRC_IN.
        tv?.compoundDrawables?.filterNotNull()?.forEach {
            if (tv.isActivated) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.primary))
                it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.primary), PorterDuff.Mode.SRC_IN)
            }
            else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.textGray))
                it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.textGray), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun snackBar(text: Int, duration: Int): Snackbar? {
        return snackBar(getString(text), duration)
    }

    fun snackBar(text: String, duration: Int): Snackbar? {
        // Returns null while the no-internet bar is visible, so callers must handle a missing
        // snackbar.
        return if (noInternetBar.visibility == View.VISIBLE) {
            null
        } else {
            val snackbar = Snackbar.make(coordinator, text, duration)
            val view = snackbar.view
            view?.findViewById<TextView>(R.id.snackbar_text)
                ?.textSize = 16f
            snackbar
        }
    }

    fun getGApiHelper() = googleApiHandler

    fun setMenuItem(item: BotMenuItem, needBottomShadow: Boolean) {
        // BotMenuItem.None hides both the bar and its shadow; any other item shows the bar, and
        // the shadow follows needBottomShadow.
        if (item == BotMenuItem.None) {
            botBar.makeGone()
            bottomShadow.show(false)
        } else {
            botBar.makeVisible()
            bottomShadow.show(needBottomShadow)
            botBar.forEachChildren {
                // RelativeLayout children are containers whose TextViews are checked one level
                // down; other children are treated as the items themselves. An item is activated
                // only when its id equals the selected item's id.
                if (it is RelativeLayout) {
                    it.forEachChildren { child ->
                        if (child is TextView) {
                            child.isActivated = (child.id == item.id)
                            if (Build.VERSION.SDK_INT <= 21) {
                                setIconColorFilter(child)
                            }
                        }
                    }
                } else {
                    it.isActivated = (it.id == item.id)
                    if (Build.VERSION.SDK_INT <= 21) {
                        setIconColorFilter(it as TextView)
                    }
                }
            }
        }
    }

    fun setMenuShadowNeed(need: Boolean) {
        bottomShadow.show(need)
    }

    fun updateFavoriteData() {
        val isUserLoggedIn = App.data.isUserLoggedIn
        // The favorites entry exists only for logged-in users, and its dot appears only when there
        // are more favorites than the stored last count. For example, 5 favorites against a stored
        // 4 shows the dot, and a null result changes nothing.
        if (isUserLoggedIn) {
            botBar.makeChildVisible(R.id.favorite_container)
            asyncUI {
                App.data.getFavoriteProducts().await()?.let {
                    if (it.size > App.data.getLastFavoriteProductsCount()) {
                        updateFavoritePoint(true)
                    } else {
                        updateFavoritePoint(false)
                    }
                }
            }
        } else {
            // Always false here, so logging out hides the dot with the container.
            updateFavoritePoint(isUserLoggedIn)
            botBar.makeChildGone(R.id.favorite_container)
        }
    }

    private fun updateFavoritePoint(show: Boolean) {
        botBar[R.id.bot_bar_favorite_point]
            .show(show)
    }

    private fun updateOrdersPoint(count: Int = 0) {
        // The badge shows only for a positive count, but its text is always written.
        updateOrdersPoint(count > 0, count)
    }

    private fun updateOrdersPoint(isShown: Boolean, count: Int = 0) {
        botBar[R.id.bot_bar_order_counter]
            .show(isShown)
        botBar.findViewById<TextView>(R.id.order_count)?.text = count.toString()
    }

    private fun showRateApp(finishedCount: Int?) {
        // A null finished count skips both the dialog and the stored update.
        if (finishedCount == null) return
        val preferenceCount = App.data.finishedCount
        // The dialog opens only when the finished count has grown, the app is not rated and the
        // stored count is not -1. For example, stored 2 and new 3 opens it once; the next poll
        // with 3 does not.
        if (preferenceCount < finishedCount && !App.data.appRated && preferenceCount != -1) {
            DialogHelper.showRateDialog(this)
        }
        App.data.finishedCount = finishedCount
    }

    suspend fun reloadOrdersCount() {
        // The two counts are awaited one after the other; a null order count clears the badge.
        val count = App.data.getOrdersCount().await()
        val finishedCount = App.data.getFinishedOrdersCount().await()
        updateOrdersPoint(count ?: 0)
        showRateApp(finishedCount)
    }

    fun requestReloadOrdersCount(): Deferred<Unit> {
        // Gives callers a Deferred so they can wait for the counts to refresh.
        return asyncUI {
            reloadOrdersCount()
        }
    }

    fun disableOrdersCounter() {
        // Stops the poller and clears the badge; the generation bump also stops an in-flight
        // reload from rescheduling.
        handler.removeCallbacks(ordersChecker)
        ordersCheckerGeneration++
        updateOrdersPoint(0)
    }

    fun runOrdersCounter() {
        // The bump and the removal drop any previous polling chain, so only one chain remains, and
        // the first reload runs at once instead of after 10 seconds.
        ordersCheckerGeneration++
        handler.removeCallbacks(ordersChecker)
        ordersChecker.run()
    }

    /**
     * Incremented by onPause, disableOrdersCounter and runOrdersCounter; each run compares it with
     * the value it captured.
     */
    private var ordersCheckerGeneration = 0

    // Reloads the orders count and reschedules itself every 10 seconds
    private val ordersChecker: Runnable = object: Runnable {
        override fun run() {
            // Captured before the reload. For example, a run starts at 4 and onPause bumps the
            // value to 5 during the await, so the finally block sees a mismatch and does not
            // repost.
            val generation = ordersCheckerGeneration
            asyncUI {
                try {
                    reloadOrdersCount()
                } finally {
                    // Being in finally, the next poll is scheduled even when the reload throws, as
                    // long as the generation is unchanged.
                    if (generation == ordersCheckerGeneration) {
                        handler.postDelayed(this@MainUI.ordersChecker, 10 * 1000L)
                    }
                }
            }
        }
    }

    fun updateCartPoint(count: Int = 0) {
        updateCartPoint(count > 0, count)
    }

    fun updateCartPoint(isShown: Boolean, count: Int = 0) {
        // Unlike the orders badge, this is public, so screens can update the cart count directly.
        botBar.childShow(R.id.bot_bar_basket_counter, isShown)
        botBar.findViewById<TextView>(R.id.basket_count)?.text = count.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the result intent is not passed on.
        googleApiHandler.onActivityResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to whichever screen is current at that moment.
        backStack.current?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        val back = backStack.back()
        // When the back stack has nothing to pop, any screen other than search is replaced by a
        // search screen; only from search does the default back behavior run.
        if (!back) {
            val current = backStack.current
            if (current != null && current.javaClass != SearchScreen::class.java) {
                // Here back is always false, so the animation is disabled for this switch.
                backStack.go(SearchScreen().enableAnimation(back), true)
            } else {
                super.onBackPressed()
            }
        }
    }

}
