/*
 * Keeps the app's screen back stack as an immutable list and rebuilds it for each navigation
 * request. Every open, back or tab switch computes a new list from screenStack and hands it to
 * setStack, which reports the new top to analytics and republishes it through screenStackState and
 * screenGroup. Screens are made from TargetScreen values by screenFactory. Dialogs, bottom sheets
 * and actions are not stacked; each goes into a single-value MutableState slot, and navigate and
 * clearTop take the sheet and dialog requests off once they are shown. navigateTo applies the
 * start-up gates (mandatory update, first run, notification permission) before opening a target,
 * and checkFirstRunGoTo goes through the Loader while the stack is empty.
 */
package ru.talvira.app.logic.navigation

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentManager
import ru.talvira.app.App
import ru.talvira.app.model.storable.asVersion
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.storage.AppContext
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheetHost
import ru.talvira.app.utils.Event
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.permission.isPermissionGranted
import unnamed.AnalyticsTracker
import unnamed.ApiServices
import unnamed.AuthorizedConfiguration
import unnamed.CancelReason
import unnamed.ConfigSource
import unnamed.LifecycleState
import unnamed.MutableState
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.Stoppable
import unnamed.asAction
import unnamed.optionsOf

class Navigator(
    private val dispatcher: AnalyticsTracker,
    private val screenRouter: Event,
    private val configSource: ConfigSource,
    private val settings: AppContext,
    private val owner: ApiServices
) {

    /**
     * Builds screens and dialogs from targets and is given this navigator; every TargetScreen here
     * becomes an AppScreen through it.
     */
    private val screenFactory: AuthorizedConfiguration = AuthorizedConfiguration(this)

    /**
     * Request slots rather than stacks: each holds one pending sheet, action or dialog.
     */
    val bottomSheetStack = MutableState<ABottomSheet<*>>()
    @JvmField
    val actionStack = MutableState<TargetAction>()
    val dialogStack = MutableState<TargetDialog>()

    /**
     * The tab of the top screen; MainUI marks its bottom menu item.
     */
    val screenGroup = MutableState<ScreenGroup>()

    /**
     * Assigned only by setStack, which also mirrors it into screenStackState; the last element is
     * the visible screen.
     */
    @Volatile
    var screenStack: List<AppScreen<*>> = emptyList()
        private set

    val screenStackState = MutableState<List<AppScreen<*>>>()

    /**
     * Each target becomes a screen in list order, so the last one ends up on top.
     */
    fun openTargets(stack: List<TargetScreen>, actionPredicate: (AppScreen<*>) -> Boolean) {
        val transformed = stack.map { it.getScreen(screenFactory) }
        mergeScreens(actionPredicate, transformed)
    }

    /**
     * Keeps the current screens that actionPredicate rejects, in their order, and appends
     * replacement. Example: [Home, C1, C2] with a predicate matching C1 and C2 and replacement [D]
     * gives [Home, D]. The move is logged only when there was a top screen.
     */
    private fun mergeScreens(
        actionPredicate: (AppScreen<*>) -> Boolean,
        replacement: List<AppScreen<*>>
    ) {
        val stack = getTopScreen()
        val stackScreenIndex = screenStack
        val cleaned = stackScreenIndex.filter { screen ->
            actionPredicate(screen).not()
        }
        val target = cleaned + replacement
        if (stack != null) {
            // With an empty result the logged destination is Home, which matches the reset below.
            val next = target.lastOrNull()?.fallbackParams
                ?: ScreenParams.Simple(ScreenId.Home)
            screenRouter.logNavigationParams(next, stack.params)
        }
        if (target.isEmpty()) {
            resetTo(TargetScreen.Home)
            return
        }
        setStack(target)
    }

    fun openWithFilter(target: TargetScreen, actionPredicate: (AppScreen<*>) -> Boolean) {
        mergeScreens(actionPredicate, listOf(target.getScreen(screenFactory)))
    }

    fun popUntil(action: (AppScreen<*>) -> Boolean): Boolean {
        val stackScreenIndex = screenStack
        if (stackScreenIndex.isEmpty()) {
            return false
        }
        // index of the last element matching action or -1
        val searchIndex = stackScreenIndex
            .indexOfLast(action)
        if (searchIndex == -1) {
            return false
        }
        // potential new top screen
        val searchScreen = stackScreenIndex[searchIndex]
        // Example: 5 screens with the last match at index 2 drop 5 - 3 = 2 screens, leaving 3 with
        // the match on top; an empty stack or no match returns false and changes nothing.
        val updatedStackSize = stackScreenIndex.size - (searchIndex + 1)
        // safe to update screen stack

        setStack(stackScreenIndex.dropLast(updatedStackSize))
        return true
    }

    /**
     * Brings the orders flow forward: Orders-group screens keep their relative order but move
     * above all other screens, cut after the last OrderList. Example: [H, L, D, P] with L an
     * OrderList and L, D in Orders gives [H, P, L]. Without an OrderList among them, every Orders
     * screen is removed and a fresh order list is opened.
     */
    fun openOrders() {
        val (ordersGroup, notOrdersGroup) = screenStack.partition { item ->
            item.kind == ScreenGroup.Orders
        }
        if (ordersGroup.isNotEmpty()) {
            // keep order screens up to the last order list
            val found = ordersGroup.indexOfLast { item ->
                item.screenInfo == ScreenId.OrderList
            }
            val cleaned = if (found == -1) emptyList() else ordersGroup.take(found + 1)
            if (cleaned.isNotEmpty()) {
                val target = notOrdersGroup + cleaned
                setStack(target)
                // The reused top screen is not recreated, so it is asked to refresh once resumed.
                getTopScreen()?.runWhenResumed()
                return
            }
        }
        openWithFilter(TargetScreen.orderList, ScreenGroup.Orders.asAction())
    }

    fun resolveScreen(target: TargetScreen): AppScreen<*> {
        return target.getScreen(screenFactory)
    }

    /**
     * Opens target on top after removing side screens and any screen the new one counts as the
     * same. When the current top is the same screen, that instance is kept: the filter drops it
     * and it is appended again, so its state survives, and it is refreshed from the new one only
     * while its fragment is added.
     */
    fun openScreen(target: TargetScreen) {
        val newScreen = resolveScreen(target)

        val currentScreen = getTopScreen()
        val isSameScreen = currentScreen?.isSameScreen(newScreen) == true

        // found same non-tab screen, which is a part of multi-screen workflow
        val nextScreen = if (isSameScreen) {
            // update
            if (currentScreen!!.isAdded) {
                currentScreen.updateFrom(newScreen)
                currentScreen.onBeforeShow()
            }
            currentScreen
        } else {
            newScreen
        }

        mergeScreens({ screen -> SIDE_SCREEN_FILTER(screen) || screen.isSameScreen(newScreen) }, listOf(nextScreen))
    }

    /**
     * A mandatory update opens nothing else. Next come the first run (no region chosen) and the
     * notification permission prompt, both carrying target along to open later; only then is
     * target opened. With removeFromStack the Starter-group screens are replaced by the target, or
     * by Home when target is null or not a screen.
     */
    fun navigateTo(target: Target?, removeFromStack: Boolean = false, from: Event.Source = ScreenId.Splash) {
        val newRun = settings.selectedRegion == null
        val needNotificationRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !settings.notificationsOnboardingShown
                && !App.instance.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        val preferences = configSource.preferences
        val appSettings = preferences.appSettings.apps
        // Compares lastSupportedVersionAndroid from the config preferences with the config's
        // version; when it is higher, only the update screen opens.
        val isUpdateRequired =
            appSettings.lastSupportedVersionAndroid.asVersion > preferences.version
        if (isUpdateRequired) {
            // open update page
            showScreen(TargetScreen.MandatoryUpdate, null)
            return
        }
        when {
            newRun -> {
                val next = ScreenId.LocationSelector
                Log.v(_TAG, "Perform new run. Next screen: $next ($target)")
                screenRouter.logNavigation(next, from)
                showScreen(TargetScreen.GeoLocationSuggestion(target), null)
                App.instance.onNewRun()
            }
            needNotificationRequest -> {
                Log.v(_TAG, "Perform new run. Next screen: $target")
                screenRouter.logNavigation(ScreenId.NotificationRequest, from)
                showScreen(TargetScreen.NotificationRequest(target), null)
            }
            target is TargetScreen -> {
                // A logged-out user gets the screen from preAuthScreen, which replaces the
                // Starter-group screens.
                if (target is TargetScreen.AuthRequired && !settings.isLoggedIn) {
                    openWithFilter(target.preAuthScreen(), ScreenGroup.Starter.asAction())
                } else {
                    if (removeFromStack) openWithFilter(target, ScreenGroup.Starter.asAction()) else openScreen(target)
                }
            }
            target == null -> {
                if (removeFromStack) {
                    openWithFilter(TargetScreen.Home, ScreenGroup.Starter.asAction())
                } else {
                    // Only drops Starter-group screens; if nothing else is left, mergeScreens
                    // falls back to Home.
                    mergeScreens(ScreenGroup.Starter.asAction(), emptyList())
                }
            }
            // Non-screen targets (dialogs, actions, sheets, mutable targets) go through openTarget
            // after the Starter screens are cleared, so they appear over Home or the remaining
            // stack.
            removeFromStack -> {
                openWithFilter(TargetScreen.Home, ScreenGroup.Starter.asAction())
                openTarget(target)
            }
            else -> {
                mergeScreens(ScreenGroup.Starter.asAction(), emptyList())
                openTarget(target)
            }
        }
    }

    val backStack: List<AppScreen<*>>
        get() {
            return screenStack.dropLast(1)
        }

    fun getTopScreen(): AppScreen<*>? {
        return screenStack.lastOrNull()
    }

    /**
     * Only the current top is acted on, so late callbacks from screens already replaced do
     * nothing. lastScreenHandler receives the screen that becomes the new top, after the move is
     * logged; it is not called when the top did not change.
     */
    fun onBack(screen: AppScreen<*>, reason: CancelReason, lastScreenHandler: ((AppScreen<*>) -> Unit)?) {
        Log.v(_TAG, "Back from screen: $screen")
        // processed screen is not a top screen (old callback) - ignore
        if (screen !== getTopScreen()) {
            Log.v(_TAG, "Active screen changed - ignore")
            return
        }

        val updatedStack: List<AppScreen<*>>
        // Any reason other than ByUser closes even the set-new-password screen.
        val safeToGoBack = reason != CancelReason.ByUser
        val topScreen = getTopScreen()
        updatedStack = backStack
        // a back press by the user may be handled by the screen itself
        if (!(topScreen != null && !safeToGoBack && topScreen.isSetNewPasswordScreen())) {
            when {
                // Backing out of the only screen opens a fresh Home instead of leaving an empty
                // stack.
                updatedStack.isEmpty() -> {
                    Log.v(_TAG, "Return to Home screen")
                    // return to home screen
                    resetTo(TargetScreen.Home)
                }
                // Back from Home does not close it: Home moves to the bottom, other Home copies
                // are dropped, and the screen below becomes the top. Example: [A, Home1, B, Home2]
                // gives [Home2, A, B] with B on top; if only Home copies were below, Home2 stays
                // the top.
                topScreen?.screenInfo == ScreenId.Home -> {
                    val activeScreen = listOf(topScreen!!)
                    val mergedStack = activeScreen + updatedStack.filterNot(optionsOf(ScreenId.Home))
                    setStack(mergedStack)
                }
                else -> setStack(updatedStack)
            }
        }
        val topSame = getTopScreen()
        if (topSame == screen) {
            Log.v(_TAG, "Returned to the same screen")
            return
        }
        // report about new screen reached
        val oldScreen = getTopScreen()
        if (oldScreen != null) {
            screenRouter.logNavigationParams(oldScreen.fallbackParams, screen.params)
            lastScreenHandler?.invoke(oldScreen)
        }
    }

    fun popScreen(info: ScreenId): Boolean {
        val removed = popUntil { screen -> screen.screenInfo == info }
        if (removed) {
            getTopScreen()
        }
        return removed
    }

    /**
     * Builds beforeOpen, then old only when it is full screen, then afterOpen, with new on top;
     * changer runs on new after the stack is set.
     */
    private fun applyTransition(
        old: AppScreen<*>?,
        new: AppScreen<*>,
        changer: (AppScreen<*>) -> Unit,
        beforeOpen: List<AppScreen<*>>,
        afterOpen: List<AppScreen<*>>
    ) {
        val oldScreens = if (old?.isFullScreen == true) {
            beforeOpen + old
        } else {
            beforeOpen
        }
        val target = oldScreens + afterOpen + new
        setStack(target)
        changer(new)
    }

    /**
     * Измение флага на массиве экранов
     */
    fun markScreens(action: (AppScreen<*>) -> Boolean) {
        // Only the back stack is searched, so the top screen is never flagged here.
        val group = this.backStack.filter(action)
        group.forEach { item -> item.isMarked = true }
    }

    fun reloadOrders() {
        refreshScreens(optionsOf(ScreenId.OrderList, ScreenId.OrderDetail))
    }

    /**
     * The top screen refreshes when resumed, if it matches and has reached at least CREATED;
     * matching screens below it are only marked.
     */
    fun refreshScreens(action: (AppScreen<*>) -> Boolean) {
        val refresh = listOfNotNull(getTopScreen()).filter(action).filter { scr ->
            scr.isAtLeast(LifecycleState.CREATED)
        }
        refresh.forEach { scr -> scr.runWhenResumed() }

        markScreens(action)
    }

    /**
     * A logged-out user asking for an auth-only screen gets the pre-auth screen, forced on top of
     * the current one. replace true drops the current top, false keeps it, and null drops it
     * unless it is full screen. Example: [A, B] with B not full screen and replace null gives [A,
     * New]; with B full screen, [A, B, New].
     */
    fun showScreen(screen: TargetScreen, replace: Boolean?) {
        if (!(settings.isLoggedIn)
            && screen is TargetScreen.AuthRequired
        ) {
            return showScreen(screen.preAuthScreen(), false)
        }
        val newScreen = screen.getScreen(screenFactory)
        val currentScreen = getTopScreen()
        if (currentScreen != null) {
            screenRouter.logNavigationParams(newScreen.fallbackParams, currentScreen.params)
        }
        val stack = screenStack
        val forBack = stack.dropLast(1)
        val old = stack.lastOrNull()

        // a full screen top is kept unless replacing is requested
        val anim = if (replace == true) {
            true
        } else replace != false
                && old?.isFullScreen != true

        val screens = if (anim) {
            forBack
        } else {
            stack
        }
        // On an empty stack either choice yields just [New].
        setStack(screens + newScreen)
    }

    /**
     * Stops the top screen first, then each Stoppable below it from bottom to top.
     */
    fun stopAll() {
        (getTopScreen() as? Stoppable).let { scr ->
            scr?.stop()
        }
        backStack
            .filterIsInstance<Stoppable>().forEach { item ->
                item.stop()
            }
    }

    /**
     * Screens are shown with showScreen's default replace rule; dialogs, actions and sheets only
     * fill their slot; a MutableTarget is resolved through screenFactory and dispatched again.
     */
    fun openTarget(target: Target) {
        when (target) {
            is TargetScreen -> {
                showScreen(target, null)
            }
            is TargetDialog -> {
                dialogStack.value = target
            }
            is TargetAction -> {
                actionStack.value = target
            }
            is MutableTarget -> {
                val next = target.getTarget(screenFactory)
                openTarget(next)
            }
            is BottomSheetTarget -> {
                bottomSheetStack.value = target.bottomSheet
            }
        }
    }


    /**
     * Removes every OwnPharmacyReview screen under the top; the top is kept even if it is one, and
     * nothing happens on an empty stack.
     */
    fun removeOwnPharmacyReviews() {
        val type = ScreenId.OwnPharmacyReview
        val active = getTopScreen() ?: return
        val updatedStack = backStack
            .filterNot { it.screenInfo == type }
        setStack(updatedStack + active)
    }

    /**
     * Удалить все открытые в табе экраны
     */
    fun removeTab(group: ScreenGroup) {
        // The top stays even when it belongs to group; only screens below it are filtered.
        val active = getTopScreen() ?: return
        val updatedStack = backStack
            .filterNot { it.kind == group }
        setStack(updatedStack + active)
    }

    // update dispatcher/sessions state only from this method
    private fun setStack(stack: List<AppScreen<*>>) {
        // Analytics gets the new top before the field and its state are updated; on an empty stack
        // screenGroup keeps its previous value.
        val active = stack.lastOrNull()
        Log.v(_TAG, "Open screen $active")
        if (active != null) {
            dispatcher.trackScreenView(active.fallbackParams)
        }
        screenStack = stack
        screenStackState.value = stack
        if (active != null) {
            screenGroup.value = active.kind
        }
    }

    /**
     * Replaces the whole stack; the last target becomes the top.
     */
    fun resetTo(vararg targets: TargetScreen) {
        val newStack = targets.map(::resolveScreen)
        setStack(newStack)
    }

    /**
     * Открывает [target] в табе [tab] или переходит к последнему экрану таба, удовлетворяющему [precondition].
     * - Если текущий экран удовлетворяет [precondition], для него только вызывается [infoBuilder].
     * - Если текущий экран в табе [tab], поиск идет по экранам таба; если ничего не найдено, открывается [target].
     * - Если текущий экран не в табе [tab]:
     *   - если в стэке нет экранов таба, открывается [target];
     *   - без [insertCurrent] открывается последний экран таба;
     *   - с [insertCurrent] поиск идет по экранам таба; если ничего не найдено, [target] открывается поверх экранов таба.
     * - При [useTargetScreen] найденный экран открывается без остальных экранов таба.
     * - Текущий экран не в табе остается в стэке, только если он полноэкранный.
     * */
    fun openInTab(
        tab: ScreenGroup,
        useTargetScreen: Boolean = false,
        insertCurrent: Boolean = false,
        target: TargetScreen,
        precondition: (AppScreen<*>) -> Boolean,
        infoBuilder: (AppScreen<*>) -> Unit = {},
    ) {
        // After this check, the current top is dropped unless it is outside the tab and full
        // screen, and found tab screens are reused, not recreated.
        val active = getTopScreen()
        // already available - just update
        if (active != null && active.let(precondition)) {
            infoBuilder(active)
            return
        }
        // открыт экран в табе на котором приложение находится
        val onRefreshTab = active?.kind == tab
        // Tab screens and other screens come from the back stack only, each keeping its order; the
        // top is handled separately.
        val allTabScreens = backStack.filter { screen ->
            screen.kind == tab
        }
        // An index into allTabScreens, not into the whole stack; -1 when no tab screen matches.
        val foundOptionIndex = allTabScreens
            .indexOfLast(precondition)

        val allTabNoTargetTabs = backStack
            .filter { item -> item.kind != tab }

        // Example inside the tab: back stack [X, T1, T2] with X outside the tab and top T3; a
        // match at T1 without useTargetScreen gives [X, T1], dropping T2 and T3.
        if (onRefreshTab) {
            if (foundOptionIndex == -1) {
                applyTransition(
                    old = null,
                    new = target.getScreen(screenFactory),
                    changer = infoBuilder,
                    beforeOpen = allTabNoTargetTabs,
                    afterOpen = emptyList()
                )
            } else if (useTargetScreen) {
                applyTransition(
                    old = null,
                    new = allTabScreens[foundOptionIndex],
                    changer = infoBuilder,
                    beforeOpen = allTabNoTargetTabs,
                    afterOpen = emptyList()
                )
            } else {
                // Tab screens below the match stay under it; those above it are dropped.
                applyTransition(
                    old = null,
                    new = allTabScreens[foundOptionIndex],
                    changer = infoBuilder,
                    beforeOpen = allTabNoTargetTabs + allTabScreens
                        .take(foundOptionIndex),
                    afterOpen = emptyList()
                )
            }
        } else {
            // With no tab screens in the back stack, target opens over the other screens.
            if (allTabScreens.isEmpty()) {
                applyTransition(
                    old = active,
                    new = target.getScreen(screenFactory),
                    changer = infoBuilder,
                    beforeOpen = allTabNoTargetTabs,
                    afterOpen = emptyList()
                )
            } else if (insertCurrent) {
                // When nothing matched, target goes on top of all the tab's screens.
                if (foundOptionIndex == -1) {
                    applyTransition(
                        old = active,
                        new = target.getScreen(screenFactory),
                        changer = infoBuilder,
                        beforeOpen = allTabNoTargetTabs,
                        afterOpen = allTabScreens
                    )
                } else if (useTargetScreen) {
                    applyTransition(
                        old = active,
                        new = allTabScreens[foundOptionIndex],
                        changer = infoBuilder,
                        beforeOpen = allTabNoTargetTabs,
                        afterOpen = emptyList()
                    )
                } else {
                    applyTransition(
                        old = active,
                        new = allTabScreens[foundOptionIndex],
                        changer = infoBuilder,
                        beforeOpen = allTabNoTargetTabs,
                        afterOpen = allTabScreens
                            .take(foundOptionIndex)
                    )
                }
            } else {
                // Example outside the tab: back stack [T1, X, T2] with top Y not full screen gives
                // [X, T1, T2]; if Y is full screen, [X, Y, T1, T2].
                applyTransition(
                    old = active,
                    new = allTabScreens.last(),
                    changer = infoBuilder,
                    beforeOpen = allTabNoTargetTabs,
                    afterOpen = allTabScreens.dropLast(1)
                )
            }
        }
    }

    /**
     * Closes [screen] as a back from it; [callback] gets true when the screen left the top.
     */
    fun close(screen: AppScreen<*>, reason: CancelReason, callback: ((Boolean) -> Unit)?) {
        // With reason ByUser a set-new-password top stays, so callback gets false; a screen that
        // is not the top is left alone by onBack, and callback still gets true.
        onBack(screen, reason, null)
        callback?.invoke(getTopScreen() !== screen)
    }

    /**
     * A target from outside (a link, a push): while no screen is up yet, the Loader prepares the app's data,
     * hides the start overlay and then opens it; otherwise it opens at once.
     */
    fun checkFirstRunGoTo(target: Target) {
        if (screenStack.isEmpty()) showScreen(TargetScreen.Loader(target), null) else navigateTo(target)
    }

    /**
     * Shows the Loader when no screen is up yet; a Loader already shown moves on by itself.
     */
    fun showStartScreen() {
        if (screenStack.isEmpty()) {
            showScreen(TargetScreen.Loader(), null)
        }
    }

    /**
     * Shows a bottom sheet asked for through [bottomSheetStack], once: the request is taken off, so a MainUI made
     * again (a configuration change) is not handed it again.
     */
    fun navigate(fragmentManager: FragmentManager, sheet: ABottomSheet<*>?) {
        sheet ?: return
        bottomSheetStack.value = null
        ABottomSheetHost(sheet).show(fragmentManager, sheet.javaClass.name)
    }

    /**
     * Shows a dialog asked for through [dialogStack], once, as [navigate] does a sheet.
     */
    fun clearTop(fragmentManager: FragmentManager, dialog: TargetDialog?) {
        dialog ?: return
        dialogStack.value = null
        dialog.getDialog(screenFactory).show(fragmentManager, dialog.javaClass.name)
    }

    /**
     * Defaults to a user back, so a set-new-password top keeps itself.
     */
    fun backFromTop(reason: CancelReason = CancelReason.ByUser) {
        val top = getTopScreen() ?: return
        onBack(top, reason, null)
    }

    /**
     * A back press: the top screen may take it itself (onBackPressed); otherwise as a back from the top screen.
     */
    fun backOrExit() {
        if (getTopScreen()?.onBackPressed() != true) backFromTop()
    }

    companion object {
        /**
         * Screens removed from the stack whenever openScreen opens any screen, so none of these
         * stays below a newly opened one.
         */
        private val SIDE_SCREEN_FILTER = optionsOf(
            ScreenId.AddPharmacyReview,
            ScreenId.AddProductReview,
            ScreenId.EditPharmacyReview,
            ScreenId.EditProductReview,
            ScreenId.OrderDetail,
            ScreenId.OrderedProductList,
            ScreenId.OrderList,
            ScreenId.OwnPharmacyReview,
            ScreenId.OwnProductReview,
            ScreenId.UserReviewList,
            ScreenId.ReferralTransactionList,
            ScreenId.ReminderDetails,
            ScreenId.ReminderList,
            ScreenId.ReminderCreate,
            ScreenId.ReminderEdit,
            ScreenId.SharePromoCode,
            ScreenId.BlockForeverReason,
            ScreenId.BlockReason,
            ScreenId.ReportReview,
        )
        private const val _TAG = "Navigator"
    }

}
