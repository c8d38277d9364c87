/*
 * Base class for app screens built on a view binding, with navigation, messages, analytics and
 * common actions in one place. Navigation goes through the navigator of the activity-scoped
 * MainViewModel, and messages go through the host activity when it is a MainUI. Arguments are
 * merged into the fragment's Bundle, and analytics events carry the screen's params. Work that
 * must wait for the resumed state is flagged in pendingOnResume and run from onResume. Delayed
 * actions go through one DelayedMainHandler whose queue is cleared on every pause. Adding or
 * removing a favorite pharmacy logs an event, may ask the user first, and then calls the view
 * model in the screen's lifecycle scope.
 */
package ru.talvira.app.screens

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import androidx.viewbinding.ViewBinding
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Objects
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.App
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.storage.LocalData
import ru.talvira.app.MainUI
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.ui.bottomsheet.SetFavoritePharmacyModeBottomSheet
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.reportWarningWithThrowable
import ru.talvira.app.utils.permission.isPermissionGranted
import ru.talvira.app.model.local.BotMenuItem
import unnamed.dpToPx
import unnamed.ArgumentsStore
import unnamed.BaseScreenFragment
import unnamed.CancelReason
import unnamed.DelayedMainHandler
import unnamed.LegalInfoSheet
import unnamed.MainTab
import unnamed.NavigationBarStyle
import unnamed.PickupGroup
import unnamed.ScreenHost
import unnamed.ToastHandle
import unnamed.ServiceLocator
import unnamed.launchImmediately
import unnamed.launchTask
import unnamed.openUriSafely
import unnamed.showConfirmDialog

/**
 * showBottomBar only controls the default of botMenuItem; the other constructor values go
 * unchanged to BaseScreenFragment.
 */
abstract class AppScreen<VB : ViewBinding>(
    bindingClass: Class<VB>,
    screen: Screen,
    toolbarVisible: Boolean = true,
    toolbarBackgroundEnabled: Boolean = true,
    group: ScreenGroup = ScreenGroup.None,
    private val showBottomBar: Boolean = true,
) : BaseScreenFragment<VB>(bindingClass, screen, toolbarVisible, toolbarBackgroundEnabled, group), ScreenHost {

    /**
     * The group (tab) the screen belongs to.
     */
    val kind: ScreenGroup get() = screenGroup

    val screenId: Screen get() = screenInfo

    /**
     * Null keeps the navigation bar style of the screen shown before.
     */
    open val navigationBarStyle: NavigationBarStyle? = null

    /**
     * Set on screens the navigator has picked out of its stack for a later pass.
     */
    var isMarked: Boolean = false

    /**
     * Returns true when the screen handled back itself.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Stores the values in the screen's arguments, where the screen reads them.
     */
    fun putArgs(vararg args: Pair<String, Any?>): AppScreen<VB> {
        // Creates the arguments Bundle on first use, so later calls add to the same Bundle instead
        // of replacing it.
        val bundle = arguments ?: Bundle().also { arguments = it }
        for (arg in args) {
            // A plain data class has no bundle form: it is kept as JSON, read back with getObjectFromBundleByClass.
            runCatching { bundle.putAll(bundleOf(arg)) }.onFailure {
                // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold,
                // which sends such values down this path.
                bundle.putObjectToBundle(arg.first, arg.second)
                // ArgumentDelegate reads a value of a sealed type back by its class.
                bundle.putString("${arg.first}:class", arg.second?.javaClass?.name)
            }
        }
        return this
    }

    /**
     * The same screen opened again takes the new screen's arguments.
     */
    open fun updateFrom(other: AppScreen<*>) {
        // Other screen without arguments: the current ones are kept as they are.
        val newArgs = other.arguments ?: return
        val bundle = arguments
        if (bundle == null) {
            // Fragment.setArguments throws once the fragment's state is saved, so in that case the
            // new arguments are dropped; otherwise a copy is set.
            if (!isStateSaved) arguments = Bundle(newArgs)
        } else {
            // putAll overwrites keys that both bundles share and keeps the keys only this screen
            // has.
            bundle.putAll(newArgs)
        }
    }

    val argumentsStore: ArgumentsStore by lazy { ArgumentsStore(this) }

    /** Media analytics of the banners and advertised products the screen shows (analytics.TrackMediaEvent) over the app's stats channel. */
    val mediaAnalytics by lazy { Analytic(App.scope, App.analytic.analyticsSink) }

    /**
     * The bottom menu item marked while the screen is shown; by default the one of its group, none
     * (menu hidden) on a screen made with showBottomBar = false.
     */
    open val botMenuItem: BotMenuItem? get() = if (showBottomBar) MainViewModel.menuItemOf(kind) else null

    /**
     * Whether the cart context may be shown over the screen.
     */
    open val isAllowShowContext: Boolean get() = false

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * A Lazy rather than a delegate: reading .value creates the handler, so onPause and
     * cancelPending create it even if nothing was ever posted.
     */
    val mainHandler = lazy { DelayedMainHandler() }

    /**
     * Set by runWhenResumed before the screen is resumed; onResume clears it and runs
     * onDeferredResume once.
     */
    var pendingOnResume: Boolean = false

    open val presentationMode: MainTab = MainTab.None

    /**
     * Both start with no extra values; setParams replaces both with the same pairs.
     */
    var params: ScreenParams = ScreenParams.Simple(screen)
    var fallbackParams: ScreenParams = ScreenParams.Simple(screen)

    /**
     * Read on every call, so the activity must be attached when it is used.
     */
    val router: Navigator get() = mainViewModel.navigator

    // Event name -> parameter sets that were already reported for it
    val sentEvents: HashMap<String, HashSet<Map<String, Any?>>> = HashMap()

    /**
     * Goes through the activity's back dispatcher, so registered back callbacks run as they do for
     * a system back press.
     */
    fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    open fun canGoBack(): Boolean {
        return false
    }

    fun closeScreen(reason: CancelReason = CancelReason.ByUser, callback: ((Boolean) -> Unit)? = null) {
        router.close(this, reason, callback)
    }

    open fun navigateTo(screenId: TargetScreen, retainScreen: Boolean?) {
        router.showScreen(screenId, retainScreen)
    }

    /**
     * These four return null when the fragment has no activity, and they cast the activity to
     * MainUI.
     */
    override fun showText(value: Text, duration: Int): ToastHandle? {
        return (activity as MainUI?)?.showToast(value, duration)
    }

    override fun showTextWithCallback(value: Text, duration: Int, callback: ((ToastHandle) -> Unit)?): ToastHandle? {
        return (activity as MainUI?)?.showToast(value, duration, callback)
    }

    override fun showTextWithAction(value: Text, callback: ((ToastHandle) -> Unit)?): ToastHandle? {
        return (activity as MainUI?)?.showToast(value, callback)
    }

    override fun showTextSimple(value: Text): ToastHandle? {
        return (activity as MainUI?)?.showToast(value)
    }

    /**
     * A detached screen reports every permission as not granted.
     */
    fun hasPermission(permission: String): Boolean {
        val context = context ?: return false
        return context.isPermissionGranted(permission)
    }

    /**
     * With no activity nothing is opened and nothing is reported. An error returned by
     * openUriSafely is logged, sent as a warning and shown as a message.
     */
    fun openUri(uri: Uri, showToast: Boolean) {
        val error = activity?.let { it.openUriSafely(uri, showToast) }
        if (error != null) {
            SentryLogcatAdapter.w(logTag, "Failed to open URI: $uri", error)
            reportWarningWithThrowable(error, "Failed to open URI %s", uri)
            showMessage(R.string.error_open_link)
        }
    }

    /**
     * Catches failures from parsing and from openUri alike, and handles them the same way openUri
     * handles its own errors.
     */
    fun openUrlString(source: String, showToast: Boolean) {
        runCatching {
            val uri = Uri.parse(source)
            openUri(uri, showToast)
        }.onFailure {
            SentryLogcatAdapter.w(logTag, "Failed to open URI: $source", it)
            reportWarningWithThrowable(it, "Failed to open URI %s", source)
            showMessage(R.string.error_open_link)
        }
    }

    /**
     * False while detached, else whatever MainUI.isStarted says.
     */
    fun isMainUiReady(): Boolean {
        val mainUi = activity as MainUI? ?: return false
        return mainUi.isStarted
    }

    /**
     * If a key repeats in the list, toMap keeps its last value.
     */
    fun trackEvent(event: String, params: List<Pair<String, Any?>>) {
        ServiceLocator.events.logScreenParamsAction(this.params, event, params.toMap())
    }

    /**
     * Locks on the screen instance, so calls from several threads do not overlap here.
     */
    @Synchronized
    fun cancelPending(uuid: Any) {
        // Cancels the action registered under uuid.
        mainHandler.value.cancelPending(uuid)
    }

    /** Called by MainUI when its popup container is shown over the screen. */
    open fun onOverlayShown() {
    }

    /** Called by MainUI when its popup container is hidden again. */
    open fun onOverlayHidden() {
    }

    /**
     * The screen's own parameters for tracked events; [source] asks for those that tell where the
     * user came from.
     */
    open fun getScreenParams(source: Boolean): Map<String, Any> = emptyMap()

    open fun onReadyToShow() {
        runWhenResumed()
    }

    open fun onBeforeShow() {
    }

    /** Its tab tapped again while the screen shows: a tab's main screen goes back to its top. */
    open fun onBindingScrollToTop() {
    }

    open fun onDeferredResume() {
    }

    override fun onPause() {
        super.onPause()
        // Removes every callback posted through postDelayed, so a delayed action scheduled before
        // a pause never runs, even after the next resume.
        mainHandler.value.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Pairs with runWhenResumed: a deferred resume asked for before this point runs here, once.
     */
    override fun onResume() {
        super.onResume()
        if (pendingOnResume) {
            pendingOnResume = false
            onDeferredResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestApplyInsets()
    }

    /**
     * Already resumed: the work is launched at once in the lifecycle scope. Otherwise the flag
     * makes the next onResume run it.
     */
    fun runWhenResumed() {
        if (isAtLeast(Lifecycle.State.RESUMED)) {
            launchImmediately(launchScope()) { onDeferredResume() }
            return
        }
        pendingOnResume = true
    }

    /**
     * Actions are keyed by uuid so cancelPending can remove one of them. Every pending action is
     * also dropped on pause.
     */
    fun postDelayed(uuid: Any, delayMillis: Long, action: () -> Unit) {
        mainHandler.value.postDelayed(this, uuid, delayMillis, action)
    }

    /**
     * No pairs give Simple params, so events carry only the screen id; any pairs give General
     * params holding them.
     */
    fun setParams(vararg pairs: Pair<String, Any?>) {
        params = pairs.let {
            if (it.isEmpty()) ScreenParams.Simple(screenId)
            else ScreenParams.General(screenId, *it)
        }
        fallbackParams = pairs.let {
            if (it.isEmpty()) ScreenParams.Simple(screenId)
            else ScreenParams.General(screenId, *it)
        }
    }

    /**
     * For example "Catalog[None]{id=5, tab=2}": keys are sorted so the text is stable. A failing
     * collectParams gives a fixed message instead of throwing.
     */
    override fun toString(): String {
        val screenName = screenId.name
        val uiName = presentationMode.name
        val collected = runCatching {
            params.collectParams().entries
                .sortedWith(compareBy { it.key })
                .joinToString(transform = { "${it.key}=${it.value}" })
        }.getOrElse {
            "Failed to collect params"
        }
        return "$screenName[$uiName]{$collected}"
    }

    /**
     * A hidden bar is set to GONE at once, without waiting for layout.
     */
    fun setupBottomBarVisibility(
        scrollView: NestedScrollView,
        content: ViewGroup,
        bottomBar: ViewGroup,
        isBarHidden: Boolean
    ) {
        val bottomBarOffset = dpToPx(8)
        if (isBarHidden) {
            bottomBar.visibility = View.GONE
            return
        }
        // Posted so that both heights are read after layout. Example: content 900 + offset 8 <=
        // scroll view 1000 hides the bar, while content 1200 shows it.
        scrollView.post {
            // The bar is only needed when the content does not fit into the scroll view
            val fitsOnScreen = content.height + bottomBarOffset <= scrollView.height
            bottomBar.visibility = if (fitsOnScreen) View.GONE else View.VISIBLE
        }
    }

    /**
     * One Rect is reused for every scroll event rather than made anew each time.
     */
    fun setupScrollListener(contentContainer: NestedScrollView, headerView: View, bottomBar: ViewGroup) {
        val scrollOffset = Rect()

        contentContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val offset = dpToPx(8)
            bottomBar.getHitRect(scrollOffset)

            // Bar above the bottom line of the visible content: with measuredHeight 1000, header
            // bottom 200, scrollY 300 and dpToPx(8) as 8, the line is 800 + 300 + 8 = 1108, and
            // the bar moves to y 1108.
            if (scrollOffset.top.toFloat() < (contentContainer.measuredHeight - headerView.bottom).toFloat() + contentContainer.scrollY.toFloat() + dpToPx(8).toFloat()) {
                val targetY = (offset.toFloat() + contentContainer.scrollY.toFloat() + (contentContainer.measuredHeight - headerView.bottom).toFloat()).toInt()
                bottomBar.animate().y(targetY.toFloat()).setDuration(250L).start()
            } else if (contentContainer.scrollY + contentContainer.measuredHeight > bottomBar.bottom + bottomBar.measuredHeight - dpToPx(16)) {
                // Bar far below the view: with bar height 100 and dpToPx(16) as 16, the bar moves
                // to 300 + 1000 - 100 - 16 = 1184, just above the bottom edge. Both moves animate
                // over 250 ms.
                val targetY = (contentContainer.scrollY.toFloat() + contentContainer.measuredHeight.toFloat() - bottomBar.measuredHeight.toFloat() - dpToPx(16).toFloat()).toInt()
                bottomBar.animate().y(targetY.toFloat()).setDuration(250L).start()
            }
        })
    }

    /**
     * The tap is logged with the screen params alone, and the sheet gets those params plus the
     * pairs.
     */
    fun showLegalInfoPopup(legalInfo: ApiProductLegalInfo, fromProduct: Boolean, vararg pairs: Pair<String, Any?>) {
        ServiceLocator.events.logScreenParamsAction(params, "ad popup tap", pairs.toMap())
        val sheet = LegalInfoSheet()
        sheet.setInfo(legalInfo, params.with(*pairs), fromProduct)
        showBottomSheet(sheet)
    }

    fun showBottomSheet(sheet: ABottomSheet<*>) {
        // Shown by setting the navigator's sheet state, not by a fragment transaction here.
        router.bottomSheetStack.value = sheet
    }

    /** Closes the sheets and dialogs shown over the screen. */
    fun closePopups() {
        // Only direct fragments of the activity's manager are checked, not child fragments.
        // dismissAllowingStateLoss also works after the state is saved.
        activity?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { it.dismissAllowingStateLoss() }
    }

    /** The stored state that holds the selected city. */
    fun cityState(): LocalData = App.localData

    /** The scope the screen's own work runs in; it ends with the screen. */
    fun launchScope(): CoroutineScope = lifecycleScope

    /**
     * Returns null when there is no MainUI activity to show the text.
     */
    fun showMessage(@StringRes resId: Int): ToastHandle? = showTextSimple(Text.Resource(resId))

    fun showErrorNotification(@StringRes resId: Int = R.string.error_default, vararg args: Any?): ToastHandle =
        mainViewModel.showErrorNotification(resId, arrayOf(*args))

    fun showErrorNotification(text: CharSequence): ToastHandle = mainViewModel.showErrorNotification(text)

    /**
     * Asks to confirm; [messageId] 0 shows the title alone.
     */
    fun showConfirmDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int = 0,
        @StringRes confirmId: Int = android.R.string.ok,
        @StringRes cancelId: Int = android.R.string.cancel,
        onConfirm: () -> Unit
    ) = showConfirmDialog(
        Text.Resource(titleId),
        if (messageId == 0) Text.EMPTY else Text.Resource(messageId),
        {},
        onConfirm,
        confirmId,
        cancelId
    )

    /**
     * Shows only a title and no message. The title is passed as plain text.
     */
    fun showConfirmDialog(title: CharSequence, onCancel: () -> Unit = {}, onConfirm: () -> Unit) =
        showConfirmDialog(Text.Direct(title.toString()), Text.EMPTY, onCancel, onConfirm)

    fun hideLoading() {
        (activity as MainUI?)?.hideLoadingOverlay()
    }

    /**
     * Title left empty; confirming opens the system notification settings.
     */
    fun showNotificationSettingsPrompt() {
        showConfirmDialog(Text.EMPTY, Text.Resource(R.string.notifications_settings_prompt), { }, { openNotificationSettings() })
    }

    fun logEvent(event: String, vararg pairs: Pair<String, Any?>) {
        ServiceLocator.events.logScreenParamsAction(params, event, pairs.toMap())
    }

    // Reports an event only once for every distinct set of non-null parameters
    fun logEventOnce(eventId: String, vararg pairs: Pair<String, Any?>) {
        // Pairs with a null value are left out of the key, so ("a" to 1, "b" to null) and ("a" to
        // 1) count as the same report.
        val filteredEvents = pairs.mapNotNull { pair ->
            pair.second?.let { validValue ->
                pair.first to validValue
            }
        }

        val distinctValues = filteredEvents.toMap()

        // The record lives on this screen instance, so a new instance of the same screen reports
        // the same event again.
        val eventSet = sentEvents[eventId]
        if (eventSet == null) {
            sentEvents[eventId] = hashSetOf(distinctValues)
        } else if (!eventSet.add(distinctValues)) {
            return
        }

        // The event itself still gets every pair, the null ones included.
        logEvent(eventId, *pairs)
    }

    fun logFavoriteToggle(productId: Long, useMediaListPriority: Boolean, type: Boolean, vararg pairs: Pair<String, Any?>) {
        val text = if (type) {
            "add to favorites"
        } else {
            "remove from favorites"
        }

        // In mapOf a later key wins, so product_id and media-listing-priority overwrite any pairs
        // of the same name.
        ServiceLocator.events.logScreenParamsAction(
            params,
            text,
            mapOf(
                *pairs,
                "product_id" to productId,
                "media-listing-priority" to useMediaListPriority.toString()
            )
        )
    }

    /**
     * Does nothing when the activity is absent; FLAG_ACTIVITY_NEW_TASK opens the settings screen
     * in its own task.
     */
    fun openNotificationSettings() {
        val activity = activity as MainUI?
        if (activity != null) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "ru.talvira.app")
            activity.startActivity(intent)
        }
    }

    /**
     * handled is null without a MainUI (nothing happens), true once the navigator takes the
     * target, and false when the string does not parse or the link processor resolves it to
     * nothing.
     */
    fun openDeepLink(deepLink: String) {
        val mainUi = activity as MainUI?
        val handled = if (mainUi != null) {
            var opened = false
            val uri = runCatching { Uri.parse(deepLink) }.getOrNull()
            if (uri != null) {
                val target = ServiceLocator.linkProcessor.resolve(uri)
                if (target != null) {
                    val navigator = mainUi.navigator
                    // A TargetScreen opens as a screen; any other target goes through openTarget.
                    if (target is TargetScreen) {
                        navigator.openScreen(target)
                    } else {
                        navigator.openTarget(target)
                    }
                    opened = true
                }
            }
            opened
        } else {
            null
        }

        // Unhandled links are opened as an ordinary URI, with a message if that fails.
        if (handled == false) {
            openUrlString(deepLink, true)
        }
    }

    fun downloadFile(url: String, fileName: String) {
        val currentContext = context
        if (currentContext == null) {
            return
        }

        // A failure to build the request shows a message, sends a warning and ends the method
        // through the non-local return.
        val requestResult = runCatching<DownloadManager.Request> {
            DownloadManager.Request(Objects.requireNonNull(Uri.parse(url)))
        }

        requestResult.onFailure {
            showMessage(R.string.error_open_link)
            reportWarningWithThrowable(it, "Failed to download file %s from URL %s", fileName, url)
            return
        }

        val request = requestResult.getOrThrow()
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setAllowedOverRoaming(false)

        // From Android Q the file goes to the app's own external Downloads folder; on older
        // versions it goes to the public Downloads folder and is scanned into the media store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = Uri.fromFile(
                File(
                    currentContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )
            )
            request.setDestinationUri(uri)
        } else {
            request.allowScanningByMediaScanner()
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // A null manager means nothing is enqueued, and the log line shows a null download id.
        val manager = requireActivity().getSystemService(DownloadManager::class.java)

        val downloadId = manager?.enqueue(request)

        Log.d(logTag, "Download file request #$downloadId for downloading file '$fileName' by uri '$url'")
    }

    fun loadHtmlText(webView: WebView, htmlText: CharSequence, fontSize: Float = 14f) {
        // The HTML is formatted into a layout string resource together with the font size and 0f.
        val bytes = webView.context.getString(R.string.html_webview_layout, htmlText, fontSize, 0f)
            .toByteArray(StandardCharsets.UTF_8)
        // Encoded as Base64 so that loadData does not read characters such as '#' or '%' in the
        // HTML as part of a URL.
        webView.loadData(Base64.encodeToString(bytes, 1), "text/html; charset=UTF-8", "base64")
    }

    fun toggleFavoritePharmacy(
        pharmacyId: Long,
        group: PickupGroup,
        makeFavorite: Boolean,
        analyticsParams: () -> Array<Pair<String, Any?>> = { emptyArray() },
        mediaListPriority: Boolean? = null,
        callback: ((Boolean) -> Unit)?
    ) {
        // Adding: the group chooses the analytics type. AnyPickup logs "multiple",
        // OnlyExpressPickup logs "pickup", and any other group logs "next day".
        if (makeFavorite) {
            var isPickup: Boolean? = null
            if (group != PickupGroup.AnyPickup) {
                isPickup = group == PickupGroup.OnlyExpressPickup
            }
            val productType = when (isPickup) {
                true -> "pickup"
                false -> "next day"
                null -> "multiple"
            }

            logEvent(
                "add pharmacy to favorites",
                *analyticsParams(),
                "pharmacy_id" to pharmacyId,
                "type" to productType
            )

            // For AnyPickup the user picks the mode in a sheet (true: pickup today only); closing
            // it without a choice sets pickup today only.
            if (group == PickupGroup.AnyPickup) {
                showBottomSheet(
                    SetFavoritePharmacyModeBottomSheet(
                        mediaListPriority,
                        { syncFavoritePharmacy(pharmacyId, callback, true) },
                        { syncFavoritePharmacy(pharmacyId, callback, it) }
                    )
                )
                return
            }
            // Groups other than AnyPickup are added with pickupOnly false, with no sheet shown.
            syncFavoritePharmacy(pharmacyId, callback, false)
            return
        }

        logEvent(
            "remove pharmacy from favorites",
            *analyticsParams(),
            "pharmacy_id" to pharmacyId
        )

        // Removal reads the cart context stored locally at this moment, not fresh data from the
        // server.
        val userCartResponse = App.localData.userCart

        // With useFavorites true or null, the favorite list is checked; with false, the cart's
        // pharmacy ids are checked. No cart or context counts as not active.
        val isActiveFavorite = userCartResponse?.cartContext?.let { cartContext ->
            if (cartContext.useFavorites != false) {
                cartContext.activeFavoritePharmacyIds.contains(pharmacyId)
            } else {
                cartContext.pharmacies?.pharmacyIds?.contains(pharmacyId) == true
            }
        } ?: false

        // Removing the last favorite pharmacy needs a confirmation
        if (isActiveFavorite && userCartResponse != null &&
            userCartResponse.cartContext?.activeFavoritePharmacyIds?.size == 1
        ) {
            showConfirmDialog(
                Text.fromResource(R.string.dialog_delete_before_favorite_pharmacy_title),
                Text.fromResource(R.string.dialog_delete_before_favorite_pharmacy_message),
                { callback?.invoke(false) },
                {
                    launchTask(launchScope()) {
                        val updated = mainViewModel.removeFavoritePharmacy(pharmacyId)
                        callback?.invoke(updated)
                    }
                }
            )
            return
        }

        // Second confirmation case: favorites not in use (false or null) and this pharmacy is the
        // cart's only one, for example pharmacyCount 1 with ids [42].
        val isOnlyPharmacy = userCartResponse?.cartContext?.let { cartContext ->
            val pharmacies = cartContext.pharmacies
            cartContext.useFavorites != true && pharmacies != null && pharmacies.pharmacyCount == 1 &&
                pharmacies.pharmacyIds?.contains(pharmacyId) == true
        } ?: false

        if (isOnlyPharmacy) {
            showConfirmDialog(
                Text.fromResource(R.string.dialog_delete_before_favorite_pharmacy_title),
                Text.fromResource(R.string.dialog_delete_before_favorite_pharmacy_message),
                { callback?.invoke(false) },
                {
                    launchTask(launchScope()) {
                        val updated = mainViewModel.removeFavoritePharmacy(pharmacyId)
                        callback?.invoke(updated)
                    }
                }
            )
            return
        }

        // The callback gets whatever removeFavoritePharmacy returns.
        launchTask(launchScope()) {
            val updated = mainViewModel.removeFavoritePharmacy(pharmacyId)
            callback?.invoke(updated)
        }
    }

    /**
     * Runs in the lifecycle scope, so the callback may never be called if the screen ends before
     * addFavoritePharmacy returns.
     */
    fun syncFavoritePharmacy(pharmacyId: Long, callback: ((Boolean) -> Unit)?, pickupOnly: Boolean) {
        launchTask(launchScope()) {
            val updated = mainViewModel.addFavoritePharmacy(pharmacyId, pickupOnly)
            callback?.invoke(updated)
        }
    }
}
