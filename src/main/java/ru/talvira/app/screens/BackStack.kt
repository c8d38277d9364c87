/*
 * Keeps a navigation history of AppScreen entries: one current screen held in a state flow, plus a
 * mutable list of earlier screens whose last element is the next one to return to. push stacks the
 * outgoing screen (depending on skipMe and isStoredInBackStack) and makes the new one current,
 * while goBack and popMatching take screens back off the end. publish hands the stack plus the
 * newly current screen to a LiveData for observers, and clearAll resets all three. open and
 * reuseOrOpen build on these to switch between screen groups, reusing a group's stacked screens or
 * building a new one via screenBuilder.
 */
package ru.talvira.app.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableStateFlow

class BackStack {

    /**
     * Holds the visible screen. It is null before the first push and after popCurrent or clearAll.
     */
    private val currentScreen = MutableStateFlow<AppScreen?>(null)

    /**
     * Set only by publish and clearAll, through LiveData's value setter, so those calls must run
     * on the main thread.
     */
    private val liveStack = MutableLiveData<List<AppScreen>>()
    /**
     * Screens behind the current one, oldest first. The last element is what goBack restores.
     */
    private val screens = mutableListOf<AppScreen>()

    /**
     * Current screen first, then the stack from oldest to newest. For example, current C with
     * stack [A, B] gives [C, A, B].
     */
    val allScreens: List<AppScreen>
        get() = listOfNotNull(getCurrentScreen()) + screens

    private fun accept(s: AppScreen): Boolean = true
    private fun ignoreOpen(s: AppScreen) = Unit

    /**
     * Detaches the current screen and returns it, or null if there is none. skipMe true drops it,
     * false always stacks it, and null stacks it only when isStoredInBackStack is set.
     */
    private fun popCurrent(skipMe: Boolean?): AppScreen? {
        val screen = getCurrentScreen() ?: return null
        if (skipMe == true) {
            // skip any
        } else if (skipMe == false) {
            screens += screen
        } else {
            if (screen.isStoredInBackStack) {
                screens += screen
            }
        }
        currentScreen.value = null
        return screen
    }

    private fun publish(s: AppScreen) {
        // For example, stack [A, B] with s = C publishes [A, B, C].
        liveStack.value = screens + s
    }

    /**
     * Returns true when back was handled, including when it was blocked. False means the stack is
     * empty and the caller must handle back itself. force ignores isBackNavigationBlocked.
     */
    fun goBack(force: Boolean = false): Boolean {
        val cur = getCurrentScreen()
        if (cur != null && !force && cur.isBackNavigationBlocked()) {
            return true
        }
        if (screens.isEmpty()) return false
        val top = screens.removeLastOrNull()

        top?.also {
            screens.remove(it)
            publish(top)
        }

        // The previous current screen is replaced without being stacked, so it leaves the history.
        currentScreen.value = top
        return true
    }

    fun popTo(screen: Screen, onScreenOpen: ((AppScreen) -> Unit)? = null): Boolean {
        // Returns false without touching the stack when the screen is absent, so popMatching only
        // runs when a match exists.
        if (!containsScreen(screen)) return false

        return popMatching(onScreenOpen) { it.screen == screen }
    }

    /**
     * Any listed screen on the stack triggers a pop to the topmost screen from the whole list, not
     * to the first listed one. For example, list [A, B] with stack [A, X, B] stops at B.
     */
    fun popToAny(screenList: Array<Screen>, onScreenOpen: ((AppScreen) -> Unit)? = null): Boolean {
        for (screen in screenList) {
            if (containsScreen(screen)) {
                val screenSet: EnumSet<Screen> = EnumSet.noneOf(Screen::class.java)
                screenSet.addAll(listOf(*screenList))
                return popMatching(onScreenOpen) { screenSet.contains(it.screen) }
            }
        }
        return false
    }

    // Pops screens off the stack until one matches the filter; that one becomes current.
    private fun popMatching(onScreenOpen: ((AppScreen) -> Unit)?, screenFilter: (AppScreen) -> Boolean): Boolean {
        // Every screen above the match is discarded. Each candidate is set as current in turn
        // without being published.
        while (screens.isNotEmpty()) {
            val candidate = screens.removeLastOrNull()
            currentScreen.value = candidate
            if (candidate == null) break
            if (screenFilter(candidate)) {
                publish(candidate)
                onScreenOpen?.invoke(candidate)
                return true
            }
        }
        return false
    }

    fun containsScreen(screen: Screen): Boolean {
        // Checks the stack only, not the current screen.
        if (screens.isEmpty()) return false
        for (s in screens) {
            if (screen == s.screen) {
                return true
            }
        }
        return false
    }

    fun clear() {
        // Leaves the current screen and the published value as they are; clearAll resets those
        // too.
        screens.clear()
    }

    fun getLiveStack(): LiveData<List<AppScreen>> {
        return liveStack
    }

    fun getCurrentScreen(): AppScreen? {
        return currentScreen.value
    }

    fun getTop(): AppScreen? {
        return screens.lastOrNull()
    }

    fun push(s: AppScreen, skipMe: Boolean? = null) {
        // popCurrent must run before s is assigned, or the outgoing screen would be overwritten
        // instead of stacked.
        popCurrent(skipMe)
        currentScreen.value = s
        publish(s)
    }

    fun closeAll() {
        closeCurrentIf { true }
    }

    fun closeCurrentIf(predicate: (AppScreen) -> Boolean) {
        val current = getCurrentScreen()
        // The current screen gets closeActive and matching stacked screens get closeInBackground.
        // The stack list itself is not changed here.
        listOfNotNull(current).filter(predicate).forEach { it.closeActive() }
        closeStackMatching(predicate)
    }

    fun closeStackMatching(predicate: (AppScreen) -> Boolean) {
        screens.filter(predicate).forEach { it.closeInBackground() }
    }

    private fun isInGroup(groupName: ScreenGroup, s: AppScreen): Boolean {
        val group = s.group
        return group == groupName
    }

    // Moves all screens of the group to the top of the stack, keeping their order.
    fun bringGroupToTop(group: ScreenGroup): Boolean {
        // Partitions the stack: [A1, B1, A2, C1] for group A becomes [B1, C1, A1, A2]. Returns
        // false with the order untouched when no screen of the group is stacked.
        if (screens.isEmpty()) return false
        for (screen in screens) {
            if (group == screen.group) {
                val withOutGroup = ArrayList<AppScreen>(screens.size)
                val isolated = ArrayList<AppScreen>(screens.size)
                for (s in screens) {
                    if (s.group == group) {
                        isolated += s
                    } else {
                        withOutGroup += s
                    }
                }
                screens.clear()
                screens.addAll(withOutGroup)
                screens.addAll(isolated)
                return true
            }
        }
        return false
    }

    fun pushAll(screens: List<AppScreen>) {
        // Appends in the given order, so the last one becomes getTop. The current screen and
        // LiveData are not updated.
        this.screens += screens
    }

    fun removeMatching(filter: (AppScreen) -> Boolean) {
        // Removing through the iterator allows deletion during the scan without a
        // ConcurrentModificationException.
        val iterator = screens.iterator()
        while (iterator.hasNext()) {
            val screen = iterator.next()
            if (filter(screen)) {
                iterator.remove()
            }
        }
    }

    fun removeGroup(groupName: ScreenGroup) {
        removeMatching { isInGroup(groupName, it) }
    }

    fun clearAll() {
        screens.clear()
        currentScreen.value = null
        liveStack.value = emptyList()
    }

    fun open(
        group: ScreenGroup,
        forceCleanGroup: Boolean = false,
        screenBuilder: () -> AppScreen,
        screenFilter: (AppScreen) -> Boolean = ::accept,
        onScreenOpen: (AppScreen) -> Unit = ::ignoreOpen,
    ) {
        val cur = getCurrentScreen()
        val isAtGroup = cur?.group == group
        val mainScreen = group.mainScreen

        // Already in the group: reselect or restore the main screen, or push a new one, then strip
        // the group's remaining screens from the stack.
        if (isAtGroup) {
            if (cur.screen == mainScreen) {
                if (cur.isOnScreen() && cur.isCreated()) {
                    cur.onReselected()
                }
                // Dropping the rest of the group means back then leaves the group.
                removeGroup(group)
                return
            }

            if (mainScreen != null) {
                if (popTo(mainScreen, onScreenOpen)) {
                    removeGroup(group)
                    return
                }
            }

            screenBuilder().also { newScreen ->
                onScreenOpen(newScreen)
                push(newScreen)
            }
            removeGroup(group)
            return
        }

        if (forceCleanGroup && cur != null && cur.screen == mainScreen) {
            if (cur.isOnScreen() && cur.isCreated()) {
                cur.onReselected()
            }
            removeGroup(group)
            return
        }

        // Stacks the outgoing screen unless its isStoredInBackStack is false.
        popCurrent(null)

        if (!bringGroupToTop(group)) {
            screenBuilder().also { newScreen ->
                onScreenOpen(newScreen)
                push(newScreen)
            }
            return
        }

        if (forceCleanGroup) {
            if (mainScreen != null && popTo(mainScreen, onScreenOpen)) {
                removeGroup(group)
                return
            }

            screenBuilder().also { newScreen ->
                onScreenOpen(newScreen)
                push(newScreen)
            }
            removeGroup(group)
            return
        }

        // Pops group screens off the top, discarding those screenFilter rejects, and builds a new
        // screen once the group runs out. For example, stack [X, A1, A2] with a filter matching
        // only A1 drops A2 and makes A1 current.
        while (true) {
            val latest = screens.lastOrNull()

            if (latest == null || latest.group != group) {
                screenBuilder().also { newScreen ->
                    onScreenOpen(newScreen)
                    push(newScreen)
                }
                return
            } else {
                val candidate = screens.removeAt(screens.lastIndex)
                if (screenFilter(candidate)) {
                    onScreenOpen(candidate)
                    push(candidate)
                    return
                }
            }
        }
    }

    fun reuseOrOpen(
        screenFilter: (AppScreen) -> Boolean,
        screenBuilder: () -> AppScreen,
        onScreenOpen: (AppScreen) -> Unit,
    ) {
        val cur = getCurrentScreen()
        // Already showing a match, so nothing changes and onScreenOpen is not called.
        if (cur != null && screenFilter(cur)) return

        // The newest stacked match selects the group to reopen, and the same filter then picks
        // which of that group's screens comes back.
        val existing = screens.lastOrNull { screenFilter(it) }
        if (existing != null) {
            open(
                group = existing.group,
                forceCleanGroup = false,
                screenBuilder = screenBuilder,
                screenFilter = screenFilter,
                onScreenOpen = onScreenOpen,
            )
        } else {
            screenBuilder().also { newScreen ->
                onScreenOpen(newScreen)
                push(newScreen)
            }
        }
    }
}
