/*
 * Keeps the app's screen stack as an immutable list whose last element is the visible screen, and
 * routes navigation targets onto it. Screen targets are resolved through a NavigationContext and
 * rewrite the stack. Dialogs, actions and bottom sheets are posted to LiveData and shown only
 * after bind has attached an activity. Every stack change goes through setStack, which swaps the
 * volatile list and posts it to stackLive. Launch targets first pass gates for a required update,
 * a missing city and the notification permission, and the nested fragment hosts one ABottomSheet
 * and passes its lifecycle on to it.
 */
package ru.talvira.app.logic.navigation

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Events
import common.negate
import coroutines.CoroutinesLauncher
import dialogs.ModalScreen
import dialogs.PopupScreen
import permissions.hasPermission
import routing.NavigationContext
import routing.NavigationReason
import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.storage.LocalData
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.ui.notification.NotificationProvider
import screens.ReleasableScreen
import screens.Screen
import screens.ScreenGroup
import screens.ScreenType
import sheets.LifecycleAwareSheet
import sheets.SheetActions
import java.util.EnumSet
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Requests posted before bind are held by their LiveData and delivered once an activity observes.
 * LiveData keeps only its latest value, so a second request posted before delivery replaces the
 * first.
 */
class NavigationHelper(
    private val coroutinesLauncher: CoroutinesLauncher,
    private val events: Events,
    private val appFeatures: AppFeatures,
    private val localData: LocalData,
    private val authHelper: AuthHelper
) {
    /**
     * Handed to targets, dialogs and mutable targets so they can pick a concrete result. Every
     * property is read on each access, so a choice reflects auth and feature state at resolve
     * time, not at construction.
     */
    private val resolver = object : NavigationContext {
        override val isAuthorized get() = authHelper.isAuthorized()

        override val cameFromAuthorized
            get() = localData.cameFromAuthorized()

        override val lprImplemented get() = appFeatures.lprImplemented()

        override val virtualCardImplemented get() = appFeatures.virtualCardImplemented()
    }

    /**
     * Each handler resets its request to null after taking it, and the observers return early on
     * null, so a later bind does not show the same request again.
     */
    private val dialogRequests = MutableLiveData<TargetDialog?>()
    private val actionRequests = MutableLiveData<TargetAction?>()
    private val bottomSheetRequests = MutableLiveData<ABottomSheet<*>?>()

    @Volatile
    private var screenStack = listOf<Screen>()

    /**
     * This is the single write point for the stack. The field is set at once, so reads that follow
     * see the new stack. stackLive gets the list through postValue, which delivers later on the
     * main thread and may merge quick changes into the last one.
     */
    private fun setStack(newStack: List<Screen>) {
        Log.v("Navigator", "Open screen ${newStack.lastOrNull()}")
        screenStack = newStack
        screenStackLive.postValue(newStack)
    }

    /**
     * Has no value until the first setStack.
     */
    private val screenStackLive = MutableLiveData<List<Screen>>()

    /**
     * Observers are tied to the activity's lifecycle, so they stop when it is destroyed and a new
     * activity must call bind again before dialogs, actions or sheets can show.
     */
    fun bind(activity: FragmentActivity, mainViewModel: MainViewModel) {
        val fragmentManager = activity.supportFragmentManager
        bottomSheetRequests.observe(activity) { onBottomSheetRequested(fragmentManager, it) }
        dialogRequests.observe(activity) { onDialogRequested(fragmentManager, it) }
        actionRequests.observe(activity) { onActionRequested(activity, mainViewModel, it) }
    }

    /**
     * Discards the whole stack and builds a new one from the targets in order, with the last one
     * on top.
     */
    private fun resetTo(vararg targetScreens: TargetScreen) {
        setStack(targetScreens.map {
            resolveScreen(it)
        })
    }

    /**
     * Every screen that reports isSameScreen for the target, and every Starter screen, is removed
     * before the chosen screen goes on top. Example: if only B in [A, B, C] matches and none is a
     * Starter screen, the result is [A, C, B]. Because replacement is always appended, the result
     * is never empty.
     */
    private fun openScreen(targetScreen: TargetScreen) {
        val target = resolveScreen(targetScreen)
        val current = currentScreen()
        // An already open screen of the same kind is reused instead of a new instance
        val replacement = if (current?.isSameScreen(target) == true) {
            if (current.W0()) {
                current.updateFrom(target)
                current.applyUpdate()
            }
            current
        } else {
            target
        }

        setStackFiltered({ it.isSameScreen(target) || isStarterScreenFilter(it) }, listOf(replacement))
    }

    /**
     * Screen targets from outside pass through handleLaunch with an external source, so the
     * update, location and notification gates apply. Other targets skip the gates, and null is
     * ignored.
     */
    fun openTarget(target: Target?) {
        if (target is TargetScreen) {
            handleLaunch(target, source = Events.Source.external())
        } else if (target != null) {
            handleTarget(target)
        }
    }

    /**
     * Handles launch-time routing and unwraps mutable targets recursively. The AuthRequired branch
     * must come before the general TargetScreen branch, because when takes the first match. A null
     * or non-screen target changes the stack only when clearOtherScreens is set, and then Home
     * replaces the Starter screens rather than the whole stack.
     */
    private fun navigateTo(target: Target?, clearOtherScreens: Boolean) {
        when (target) {
            is MutableTarget -> navigateTo(target.getTarget(resolver), clearOtherScreens)
            is TargetScreen.AuthRequired -> {
                if (localData.isAuthorized()) {
                    openScreen(target)
                } else {
                    replaceStack(target.preAuthScreen(), isStarterScreenFilter)
                }
            }
            is TargetScreen -> openScreen(target)
            else -> if (clearOtherScreens) {
                replaceStack(TargetScreen.Home, isStarterScreenFilter)
            }
        }
    }

    /**
     * The result can differ between calls when auth or feature state changes in between.
     */
    fun resolveScreen(target: TargetScreen): Screen = target.getScreen(resolver)

    /**
     * Screens go straight onto the stack without the launch gates. Dialogs, actions and sheets are
     * queued for the bound activity. Mutable targets are resolved first and then dispatched again.
     */
    fun handleTarget(target: Target) {
        when (target) {
            is TargetScreen -> navigateToScreen(target)
            is TargetDialog -> showDialog(target)
            is TargetAction -> performAction(target)
            is MutableTarget -> handleTarget(target.getTarget(resolver))
            is BottomSheetTarget -> showBottomSheet(target.bottomSheet)
        }
    }

    /**
     * Only the first matching gate runs, in this order: a required update, a missing current city,
     * then a notification request that has not been shown. The location and notification screens
     * receive the original target.
     */
    fun handleLaunch(target: Target?, clearStack: Boolean = false, source: Events.Source = ScreenType.Splash) {
        val locationRequired = localData.currentCity() == null
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions this is false and the gate is skipped.
        val notificationPermissionRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !localData.isNotificationRequestShown()
                && !hasPermission(App.get().appContext(), Manifest.permission.POST_NOTIFICATIONS)

        when {
            appFeatures.isUpdateRequired() -> {
                navigateToScreen(TargetScreen.MandatoryUpdate)
            }
            locationRequired -> {
                Log.v("Navigator", "Perform new run. Next screen: ${ScreenType.LocationSelector} ($target)")
                // Only this branch also calls confirmNewRun on App.
                events.newRun(ScreenType.LocationSelector, source)
                navigateToScreen(TargetScreen.GeoLocationSuggestion(target))
                App.get().confirmNewRun()
            }
            notificationPermissionRequired -> {
                Log.v("Navigator", "Perform new run. Next screen: $target")
                events.newRun(ScreenType.NotificationRequest, source)
                navigateToScreen(TargetScreen.NotificationRequest(target))
            }
            // A non-screen target first lets navigateTo settle the stack, which becomes Home when
            // clearStack is set, and then runs through handleTarget on top of that.
            target == null || target is TargetScreen -> navigateTo(target, clearStack)
            else -> {
                navigateTo(null, clearStack)
                handleTarget(target)
            }
        }
    }

    /**
     * An unauthorized AuthRequired target is redirected to its pre-auth screen with addOnly set to
     * false, which keeps the current top screen under it.
     */
    fun navigateToScreen(target: TargetScreen, addOnly: Boolean? = null) {
        if (!localData.isAuthorized() && target is TargetScreen.AuthRequired) {
            navigateToScreen(target.preAuthScreen(), false)
            return
        }

        val screen = resolveScreen(target)

        pushOrReplace(screen, addOnly)
    }

    /**
     * Puts the screen on top, possibly replacing the current top. Example: for [Home, Cart] where
     * Cart.keepInStack() is false, addOnly null gives [Home, New] and addOnly false gives [Home,
     * Cart, New]. addOnly true gives [Home, New] even when Cart asks to be kept. An empty stack
     * gives [New].
     */
    private fun pushScreen(screen: Screen, addOnly: Boolean?) {
        val stack = screenStack
        val drop = stack.dropLast(1)
        val current = stack.lastOrNull()

        // The top screen is dropped unless it asks to be kept or addOnly is false
        val root = if (addOnly == true || (addOnly != false && current?.keepInStack() != true)) drop else stack

        val newStack = root + screen
        setStack(newStack)
    }

    /**
     * When a screen is already on top, the change is reported to events first. On an empty stack
     * nothing is reported.
     */
    private fun pushOrReplace(screen: Screen, addOnly: Boolean?) {
        val prevActive = currentScreen()
        if (prevActive == null) {
            pushScreen(screen, addOnly)
        } else {
            replaceTop(prevActive, screen, addOnly)
        }
    }

    /**
     * The target is resolved only now, so the context values at this moment are used.
     */
    private fun replaceScreen(
        currentScreen: Screen,
        targetScreen: TargetScreen,
        addOnly: Boolean?
    ) {
        val screen = resolveScreen(targetScreen)
        replaceTop(currentScreen, screen, addOnly)
    }

    /**
     * currentScreen only supplies the tracking source. pushScreen works from the real top of the
     * stack, which may differ if the stack changed meanwhile.
     */
    private fun replaceTop(currentScreen: Screen, screen: Screen, addOnly: Boolean?) {
        events.screenChanged(screen.trackingTarget(), currentScreen.trackingSource())
        pushScreen(screen, addOnly)
    }

    /**
     * Matching screens are removed from anywhere in the stack, the rest keep their order, and the
     * resolved screen goes on top.
     */
    fun replaceStack(
        newScreen: TargetScreen,
        removeScreenFilter: (Screen) -> Boolean
    ) {
        val resolvedScreen = resolveScreen(newScreen)
        setStackFiltered(removeScreenFilter, listOf(resolvedScreen))
    }

    /**
     * removeScreenFilter picks the screens to drop. If nothing is left and no screens are added,
     * the stack falls back to Home.
     */
    private fun setStackFiltered(removeScreenFilter: (Screen) -> Boolean, newScreens: List<Screen>) {
        val skippedScreens = screenStack.filterNot(removeScreenFilter)
        val newStack = skippedScreens + newScreens
        if (newStack.isEmpty()) {
            resetTo(TargetScreen.Home)
        } else {
            setStack(newStack)
        }
    }

    /**
     * The request is cleared before the sheet is shown. The tag is the sheet's class string, so
     * two sheets of the same class share one tag.
     */
    private fun onBottomSheetRequested(fragmentManager: FragmentManager, bottomSheet: ABottomSheet<*>?) {
        if (bottomSheet == null) return

        val fragment = BottomSheet(bottomSheet)
        bottomSheetRequests.postValue(null)
        fragment.show(fragmentManager, bottomSheet.javaClass.toString())

        // The sheet's own callbacks are registered next to a second one. The second one
        // unregisters both when this fragment is destroyed.
        if (bottomSheet is LifecycleAwareSheet) {
            val standCallback = bottomSheet.lifecycleCallbacks()
            // Passing false reports only this manager's fragments, not those of its child
            // managers.
            fragmentManager.registerFragmentLifecycleCallbacks(standCallback, false)
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    // Fragment equality is identity, so the destruction of other fragments leaves
                    // both callbacks registered.
                    if (f == fragment) {
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        fragmentManager.unregisterFragmentLifecycleCallbacks(standCallback)
                    }
                }
            }, false)
        }
    }

    /**
     * postValue lets callers on any thread queue a sheet. It is shown on the main thread once a
     * bound activity is at least started.
     */
    fun showBottomSheet(bottomSheet: ABottomSheet<*>) {
        bottomSheetRequests.postValue(bottomSheet)
    }

    /**
     * The dialog fragment is created only when the observer runs, using the context values at that
     * time.
     */
    fun showDialog(targetDialog: TargetDialog) {
        dialogRequests.postValue(targetDialog)
    }

    /**
     * The tag is the target's class name, so FragmentManager can look the dialog up by that name.
     */
    private fun onDialogRequested(fragmentManager: FragmentManager, dialog: TargetDialog?) {
        if (dialog == null) return

        val dialogFragment = dialog.getDialog(resolver)
        dialogRequests.postValue(null)

        dialogFragment.show(fragmentManager, dialog.javaClass.name)
    }

    /**
     * Actions are deferred to the bound observer, which supplies the activity, the MainViewModel
     * or the current screen.
     */
    fun performAction(targetAction: TargetAction) {
        actionRequests.postValue(targetAction)
    }

    /**
     * A WithScreen action is dropped without running when the stack is empty.
     */
    private fun onActionRequested(
        activity: FragmentActivity,
        mainViewModel: MainViewModel,
        action: TargetAction?
    ) {
        if (action == null) return
        actionRequests.postValue(null)

        when (action) {
            is TargetAction.General -> action.perform(this)
            is TargetAction.WithScreen -> currentScreen()?.let { action.perform(this, it) }
            is TargetAction.WithActivity -> action.perform(this, activity)
            is TargetAction.WithMainViewModel -> action.perform(this, mainViewModel)
        }
    }

    /**
     * Only the top screen is tested against the predicate, and only to refresh it when it is
     * loaded; it stays on the stack. Matching screens below it are invalidated. Neither step
     * changes the stack list.
     */
    fun closeMatching(predicate: (Screen) -> Boolean) {
        val toClose = listOfNotNull(currentScreen()).filter(predicate)
        toClose.filter { it.isLoaded() }.forEach { it.refresh() }
        destroyMatching(predicate)
    }

    /**
     * The top screen is never invalidated here.
     */
    fun destroyMatching(predicate: (Screen) -> Boolean) {
        stackWithoutCurrent().filter(predicate).forEach { it.invalidate() }
    }

    /**
     * Refreshes a loaded top screen and invalidates every screen below it.
     */
    fun clearAll() = closeMatching { true }

    /**
     * Applies the same top-refresh and invalidation to modal and popup screens only.
     */
    fun removeModals() = closeMatching { it is ModalScreen || it is PopupScreen }

    /**
     * Keeps only the top screen. An empty stack stays empty.
     */
    fun resetToCurrent() = setStack(listOfNotNull(currentScreen()))

    /**
     * checkAuthorized is a suspend call made inside the coroutine. The chosen step then replaces
     * the top screen, with source as the tracking source.
     */
    fun openDeliveryStep(source: Screen, params: TargetScreen.Delivery.Params) {
        openScreenAsync(source) {
            if (authHelper.checkAuthorized()) {
                TargetScreen.DeliveryStep1Authorized(params)
            } else {
                TargetScreen.DeliveryStep1Unauthorized(params)
            }
        }
    }

    /**
     * result is set only by the first block and read by the second. A null result leaves the stack
     * as it is, and source is not compared with the current top.
     */
    private fun openScreenAsync(
        source: Screen,
        addOnly: Boolean? = null,
        waitForTarget: suspend () -> TargetScreen?
    ) {
        var result: TargetScreen? = null
        coroutinesLauncher.launch(
            { result = waitForTarget() },
            { _ -> result?.let { replaceScreen(source, it, addOnly) } }
        )
    }

    /**
     * Holds all screens except the top one, in order. It is empty when the stack has zero or one
     * screen.
     */
    private fun stackWithoutCurrent() = screenStack.dropLast(1)
    fun currentScreen() = screenStack.lastOrNull()

    /**
     * Does nothing on an empty stack.
     */
    fun back(reason: NavigationReason = NavigationReason.ByUser, callback: ((Screen) -> Unit)? = null) {
        val current = currentScreen() ?: return
        onBackFrom(current, reason, callback)
    }

    /**
     * A call from a screen that is no longer on top is ignored, so a late or repeated back cannot
     * pop a newer screen. If nothing can be popped, the stack is reset to Home. The event and the
     * callback fire only when a different screen ends up on top.
     */
    fun onBackFrom(thisScreen: Screen, reason: NavigationReason, callback: ((Screen) -> Unit)?) {
        Log.v("Navigator", "Back from screen: $thisScreen")
        if (thisScreen != currentScreen()) {
            Log.v("Navigator", "Active screen changed - ignore")
            return
        }

        // Any reason other than ByUser sets shouldClose, which skips handleBack.
        if (!popBackStack(reason != NavigationReason.ByUser)) {
            Log.v("Navigator", "Return to Home screen")
            resetTo(TargetScreen.Home)
        }

        if (currentScreen() == thisScreen) {
            Log.v("Navigator", "Returned to the same screen")
            return
        }

        val current = currentScreen()
        if (current != null) {
            events.screenChanged(current.trackingTarget(), thisScreen.trackingSource())
            callback?.invoke(current)
        }
    }

    /**
     * Returns false only when the top screen does not consume back and nothing lies under it.
     * Example: with Home on top of [Catalog, Home], the result is [Home, Catalog], so Catalog
     * becomes visible while Home is kept.
     */
    fun popBackStack(shouldClose: Boolean): Boolean {
        val current = currentScreen()
        val back = stackWithoutCurrent()

        return when {
            // When handleBack returns true, the stack stays unchanged.
            current != null && !shouldClose && current.handleBack() -> true
            back.isEmpty() -> false
            current?.screenType == ScreenType.Home -> {
                // The Home screen is moved to the bottom of the stack instead of being closed
                setStack(listOf(current) + back)
                true
            }
            else -> {
                setStack(back)
                true
            }
        }
    }

    /**
     * Searches only below the top screen, takes the match nearest the top and cuts the stack just
     * above it, which also drops the current screen. Example: [Home, Catalog, Home, Cart] with a
     * Home predicate gives [Home, Catalog, Home]. With no match it returns false and leaves the
     * stack alone.
     */
    private fun popUntilMatch(
        callback: ((Screen) -> Unit)?,
        predicate: (Screen) -> Boolean
    ): Boolean {
        val stack = stackWithoutCurrent()
        if (stack.isEmpty()) return false

        val index = stack.indexOfLast(predicate)
        if (index == -1) return false

        val screen = stack[index]
        setStack(stack.take(index + 1))
        callback?.invoke(screen)
        return true
    }

    /**
     * On success the callback receives the new top screen, which is the matched one.
     */
    fun popUntilScreenNotify(screen: ScreenType, callback: ((Screen) -> Unit)? = null): Boolean {
        val success = popUntilScreen(screen)
        if (success) {
            val active = currentScreen()
            if (active != null && callback != null) callback(active)
        }
        return success
    }

    /**
     * Same as popUntilScreenNotify for several types, but returns nothing.
     */
    fun popUntilAnyNotify(vararg screen: ScreenType, callback: ((Screen) -> Unit)? = null) {
        val success = popUntilAnyOf(*screen)
        if (success) {
            val active = currentScreen()
            if (active != null && callback != null) callback(active)
        }
    }

    fun popUntilScreen(screen: ScreenType, callback: ((Screen) -> Unit)? = null) =
        popUntilMatch(callback) { it.screenType == screen }

    fun popUntilAnyOf(vararg screenList: ScreenType, callback: ((Screen) -> Unit)? = null): Boolean {
        // EnumSet.noneOf followed by addAll also works for an empty vararg, where nothing matches
        // and false is returned.
        val screenSet = EnumSet.noneOf(ScreenType::class.java).apply { addAll(screenList) }
        return popUntilMatch(callback) { it.screenType in screenSet }
    }

    /**
     * This helper, like removeScreen and removeScreens, keeps the top screen even when it matches.
     */
    fun removeGroup(groupName: ScreenGroup) {
        removeScreensWhere { it.screenGroup == groupName }
    }

    fun removeScreen(screen: ScreenType) {
        removeScreensWhere { it.screenType == screen }
    }

    fun removeScreens(vararg screen: ScreenType) {
        removeScreensWhere { it.screenType in screen }
    }

    /**
     * Unlike removeScreensWhere, this also removes the top screen when it belongs to either
     * cart-processing group. If nothing is left, the stack falls back to Cart.
     */
    fun removeCartProcessing() {
        val newState = screenStack
            .filterNot {
                it.screenGroup == ScreenGroup.CartProcessing ||
                        it.screenGroup == ScreenGroup.CartProcessingFast
            }
        if (newState.isEmpty()) {
            resetTo(TargetScreen.Cart)
        } else {
            setStack(newState)
        }
    }

    /**
     * Does nothing on an empty stack.
     */
    private fun removeScreensWhere(predicate: (Screen) -> Boolean) {
        val active = currentScreen() ?: return
        val newStack = stackWithoutCurrent().filterNot(predicate)
        setStack(newStack + active)
    }

    /**
     * Splits the stack into Orders-group screens and the rest, each keeping its order. Example:
     * [Home, OrderList, OrderDetails, Catalog] becomes [Home, Catalog, OrderList], and Orders
     * screens above the last OrderList are discarded. If there is no OrderList, a new one replaces
     * all Orders screens.
     */
    fun openOrders() {
        val otherScreens = ArrayList<Screen>(screenStack.size)
        val orderScreens = ArrayList<Screen>(screenStack.size)
        for (screen in screenStack) {
            when (screen.screenGroup) {
                ScreenGroup.Orders -> orderScreens.add(screen)
                else -> otherScreens.add(screen)
            }
        }
        if (orderScreens.isNotEmpty()) {
            // Order screens up to the last order list are brought back to the top
            val ordersStack = orderScreens.dropLastWhile { it.screenType != ScreenType.OrderList }
            if (ordersStack.isNotEmpty()) {
                setStack(otherScreens + ordersStack)
                // The refresh happens only when existing screens are reused, not when a new
                // OrderList is created.
                currentScreen()?.refresh()
                return
            }
        }
        replaceStack(TargetScreen.OrderList, screenGroupFilter(ScreenGroup.Orders))
    }

    /**
     * If the top screen already matches screenFilter, only onScreenOpen runs. In every other case,
     * the non-group screens go below the group screens, and the screen being opened ends on top. A
     * top screen outside the group stays only when keepInStack is true.
     */
    fun openInGroup(
        group: ScreenGroup,
        dropGroupHistory: Boolean = false,
        searchInGroup: Boolean = false,
        target: TargetScreen,
        screenFilter: (Screen) -> Boolean,
        onScreenOpen: (Screen) -> Unit = {}
    ) {
        val current = currentScreen()
        if (current != null && screenFilter(current)) {
            onScreenOpen(current)
            return
        }
        val isGroupActive = current?.screenGroup == group
        val stack = stackWithoutCurrent()
        val inGroup: (Screen) -> Boolean = { it.screenGroup == group }
        val groupScreens = stack.filter(inGroup)
        val otherScreens = stack.filter(negate(inGroup))
        // This index counts within groupScreens, not within the whole stack.
        val index = groupScreens.indexOfLast(screenFilter)

        // The active group screen is replaced, others stay on the stack
        if (isGroupActive) {
            if (index == -1) {
                openNewGroupScreen(null, target, onScreenOpen, otherScreens)
                return
            }
            // With dropGroupHistory, group screens below the found one are discarded. Otherwise
            // they are kept, and only those above it are discarded.
            if (dropGroupHistory) {
                openGroupScreen(null, groupScreens[index], onScreenOpen, otherScreens)
                return
            }
            openGroupScreen(null, groupScreens[index], onScreenOpen, otherScreens + groupScreens.take(index))
            return
        }
        if (groupScreens.isEmpty()) {
            openNewGroupScreen(current, target, onScreenOpen, otherScreens)
            return
        }
        // searchInGroup makes the lookup honor screenFilter. If nothing matches, the target opens
        // above the whole existing group.
        if (searchInGroup) {
            if (index == -1) {
                openNewGroupScreen(current, target, onScreenOpen, otherScreens, groupScreens)
                return
            }
            if (dropGroupHistory) {
                openGroupScreen(current, groupScreens[index], onScreenOpen, otherScreens)
                return
            }
            openGroupScreen(current, groupScreens[index], onScreenOpen, otherScreens, groupScreens.take(index))
            return
        }
        // Without searchInGroup, the newest group screen is reopened, ignoring both screenFilter
        // and target. Example: [Home, A1, A2, Cart] with group A inactive gives [Home, A1, A2], or
        // [Home, Cart, A1, A2] if Cart keeps itself in the stack.
        openGroupScreen(current, groupScreens.last(), onScreenOpen, otherScreens, groupScreens.dropLast(1))
    }

    /**
     * The target is resolved only on this path, when no existing group screen is reused.
     */
    private fun openNewGroupScreen(
        previous: Screen?,
        target: TargetScreen,
        onScreenOpen: (Screen) -> Unit,
        baseStack: List<Screen>,
        groupStack: List<Screen> = emptyList()
    ) {
        openGroupScreen(previous, resolveScreen(target), onScreenOpen, baseStack, groupStack)
    }

    /**
     * previous is the top screen being left, and null drops it. onScreenOpen runs after the stack
     * is set.
     */
    private fun openGroupScreen(
        previous: Screen?,
        screen: Screen,
        onScreenOpen: (Screen) -> Unit,
        baseStack: List<Screen>,
        groupStack: List<Screen> = emptyList()
    ) {
        val base = if (previous?.keepInStack() == true) baseStack + previous else baseStack
        setStack(base + groupStack + screen)
        onScreenOpen(screen)
    }

    /**
     * Releases the top screen, then the others from bottom to top. The stack list stays unchanged.
     */
    fun notifyCloseScreens() {
        val currentScreen = currentScreen()
        if (currentScreen is ReleasableScreen) currentScreen.release()
        stackWithoutCurrent().forEach { if (it is ReleasableScreen) it.release() }
    }

    /**
     * True only when at least two screens are stacked, so there is a screen below the top.
     */
    fun hasScreens() = stackWithoutCurrent().isNotEmpty()
    /**
     * Values arrive through postValue, so this can lag behind currentScreen.
     */
    val stackLive: LiveData<List<Screen>> get() = screenStackLive

    /**
     * Leaves an empty stack, without the Home fallback that setStackFiltered applies.
     */
    fun clearStack() {
        setStack(emptyList())
    }

    /**
     * With the default filter nothing is removed, and the resolved screens are appended in order
     * with the last one on top.
     */
    fun setScreens(
        newScreens: List<TargetScreen>,
        removeScreenFilter: (Screen) -> Boolean = { false }
    ) {
        val resolved = newScreens.map { resolveScreen(it) }
        setStackFiltered(removeScreenFilter, resolved)
    }

    /**
     * tailrec turns the recursion into a loop, so a long chain of mutable targets does not grow
     * the call stack.
     */
    tailrec fun unwrapMutable(target: Target): Target = if (target is MutableTarget) {
        unwrapMutable(target.getTarget(resolver))
    } else {
        target
    }

    /**
     * Passes the sheet's lifecycle on to it: onShown on each resume, the initial state on each
     * start and onClosed on destroy. When FragmentManager recreates this fragment it uses the
     * no-arg constructor.
     */
    class BottomSheet<VB : ViewBinding> : BottomSheetDialogFragment {
        /**
         * Not saved in the fragment's state, so only an instance built with a sheet holds one.
         */
        private val bottomSheet: ABottomSheet<VB>?

        constructor(bottomSheet: ABottomSheet<VB>) : super() {
            this.bottomSheet = bottomSheet
        }

        /**
         * This instance has no sheet. onCreate then calls dismiss() and onCreateView returns no view.
         */
        constructor() : super() {
            this.bottomSheet = null
        }

        /**
         * Null before the dialog exists or when it is not a BottomSheetDialog.
         */
        private fun getBehaviorOrNull(): BottomSheetBehavior<*>? {
            return dialog?.let { it as? BottomSheetDialog }?.behavior
        }

        override fun onResume() {
            super.onResume()
            bottomSheet?.onShown()
        }

        /**
         * Runs on every start, so returning to the screen applies the initial state again.
         * skipCollapsed is set only for an expanded initial state, so hiding from expanded does
         * not stop at collapsed.
         */
        override fun onStart() {
            super.onStart()
            getBehaviorOrNull()?.let { behavior ->
                bottomSheet?.let { sheet ->
                    behavior.setSkipCollapsed(sheet.initialState() == BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setState(sheet.initialState())
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (bottomSheet == null) {
                dismiss()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The host activity must implement NotificationProvider, or the cast throws. A null
            // binding yields no view.
            return bottomSheet?.let { sheet ->
                val binding = sheet.createView(
                    this,
                    App.events(),
                    object : SheetActions {
                        // These calls reach the behavior only while a BottomSheetDialog exists,
                        // and otherwise do nothing.
                        override fun expand() {
                            getBehaviorOrNull()?.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }

                        override fun hide() {
                            getBehaviorOrNull()?.setState(BottomSheetBehavior.STATE_HIDDEN)
                        }
                    },
                    requireActivity() as NotificationProvider
                )
                binding?.root
            }
        }

        /**
         * onClosed runs on every destruction, including one caused by a configuration change.
         */
        override fun onDestroy() {
            super.onDestroy()
            bottomSheet?.onClosed()
        }
    }

    companion object {
        /**
         * openScreen and the launch-time replaceStack calls remove screens matching this filter.
         */
        private val isStarterScreenFilter: (Screen) -> Boolean = { it.screenGroup == ScreenGroup.Starter }
    }
}
