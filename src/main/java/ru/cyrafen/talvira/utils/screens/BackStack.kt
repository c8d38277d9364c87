/*
 * Keeps a history of AppScreen fragments for one activity container and shows one at a time by
 * replacing the container's content through the support fragment manager. The navigation methods
 * move screens between `current` and the `backStack` list. Along the way they call each screen's
 * hooks (onLeave, onClose, onOpen, onRelease) and set or clear its parent. The object registers
 * itself as a lifecycle observer on construction; while the activity is paused, go only queues
 * screens, and onResume replays the queue in order. The last element of backStack is the most
 * recent previous screen.
 */
package ru.cyrafen.talvira.utils.screens

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.template.AppScreen

class BackStack(
    private val activity: AppCompatActivity,
    private val containerId: Int,
    private val onScreenOpen: ((AppScreen) -> Unit)? = null
) : LifecycleObserver {
    /**
     * The screen now shown; only this class can replace it.
     */
    var current: AppScreen? = null
        private set

    /**
     * Cleared on pause and set on resume; go reads it to choose between opening now and queuing.
     */
    private var transactionAllowed = true
    /**
     * Screens passed to go while paused, replayed in insertion order by onResume.
     */
    private val pendingTransaction = arrayListOf<AppScreen>()

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Replaces the fragment in containerId, runs onCommit once the transaction commits, and
     * notifies onScreenOpen right after scheduling the commit, not after it completes.
     */
    protected fun openScreen(screen: AppScreen, onCommit: () -> Unit = {}) {
        activity.supportFragmentManager.beginTransaction().run {
            replace(containerId, screen)
            runOnCommit { onCommit() }
            commit()
        }
        onScreenOpen?.invoke(screen)
    }

    val backStack = arrayListOf<AppScreen>()

    /**
     * The top of history is the last list element; null when history is empty.
     */
    fun getLastScreen(): AppScreen? =
        (if (canBack()) backStack.let { it[it.size - 1] } else null)

    fun canBack(): Boolean = backStack.isNotEmpty()

    fun canBackTo(name: String) = backStack.any { name == it.name }

    /**
     * Groups are matched by identity (===), not by equals.
     */
    fun canBackToGroup(groupName: ScreenGroup) = backStack.any { groupName === it.groupName }

    /**
     * Releases and detaches every history screen whose group is the same instance as groupName;
     * removing through the iterator keeps the loop valid while deleting.
     */
    fun removeGroupFromHistory(groupName: ScreenGroup?) {
        with(backStack.iterator()) {
            while (hasNext()) {
                val screen = next()
                if (screen.groupName === groupName) {
                    screen.onRelease()
                    screen.parent = null
                    remove()
                }
            }
        }
    }

    /**
     * Forward navigation: the current screen can veto by returning false from onLeave, and then
     * nothing changes. Otherwise it is closed and either pushed onto history or, when skipMe is
     * true or storeInBackStack is false, released and detached.
     */
    fun go(screen: AppScreen, skipMe: Boolean = false) {
        if (transactionAllowed) {
            val cur = current
            if (cur != null) {
                if (!cur.onLeave(screen)) return
                cur.onClose(AScreen.Navigation.FORWARD)
                if (!skipMe && cur.storeInBackStack) {
                    backStack.add(cur)
                } else {
                    cur.onRelease()
                    cur.parent = null
                }
            }
            current = screen
            screen.parent = this
            screen.onOpen(AScreen.Navigation.FORWARD)
            openScreen(screen)
        } else {
            // While paused the screen is only queued; no hooks run until onResume.
            pendingTransaction.add(screen)
        }
    }

    /**
     * Returns true if the current screen consumed back itself or if a previous screen was popped
     * and shown; false means nothing happened.
     */
    fun back(): Boolean {
        if (current?.onBackPressed() == true) return true
        return canBack().also {
            if (it) {
                current?.run {
                    onClose(AScreen.Navigation.BACKWARD)
                    onRelease()
                    parent = null
                }
                // Non-null here because canBack was true.
                current = getLastScreen()
                current?.also {
                    it.parent = this
                    backStack.remove(it)
                    it.onOpen(AScreen.Navigation.BACKWARD)
                    openScreen(it)
                }
            }
        }
    }

    /**
     * Pops history from the top until a screen with this name is found, releasing every screen
     * above it. Example: history [A, B, C], current D, target B: D is pushed (if stored), then D
     * and C are released and B opens with history [A].
     */
    fun backTo(name: String): Boolean {
        val canBackTo = canBackTo(name)
        // Without a matching name, returns false and changes nothing.
        if (!canBackTo) return canBackTo
        val cur = current
        if (cur != null) {
            if (cur.storeInBackStack) {
                backStack.add(cur)
            } else {
                cur.onClose(AScreen.Navigation.BACKWARD)
                cur.onRelease()
                cur.parent = null
            }
        }
        while (backStack.size > 0) {
            val screen = getLastScreen()
            screen?.run {
                backStack.remove(this)
                if (this.name == name) {
                    this.parent = this@BackStack
                    this.onOpen(AScreen.Navigation.BACKWARD)
                    openScreen(this)
                    current = this
                    return canBackTo
                } else {
                    this.onRelease()
                    this.parent = null
                }
            }
            current = screen
        }
        return false
    }

    /**
     * Makes a screen of the group current again and reorders history so the group's remaining
     * screens end up on top. The outgoing screen is closed with needAnimation temporarily off,
     * then the flag is restored.
     */
    fun backToGroup(group: ScreenGroup, firstInGroup: Boolean) = canBackToGroup(group).also {
        if (it) {
            val prev = current
            if (prev != null) {
                val needAnimation = prev.needAnimation
                prev.needAnimation = false
                prev.onClose(AScreen.Navigation.FORWARD)
                prev.needAnimation = needAnimation
                if (prev.storeInBackStack) {
                    backStack.add(prev)
                } else {
                    prev.onRelease()
                    prev.parent = null
                }
            }
            // Screens of the target group are moved to the top of the history
            val beforeScreens = ArrayList<AppScreen>(backStack.size)
            val afterScreens = ArrayList<AppScreen>(backStack.size)
            backStack.forEach {
                if (it.groupName === group) {
                    afterScreens.add(it)
                } else {
                    beforeScreens.add(it)
                }
            }
            // True: opens the oldest group screen and releases the rest, so no group screen
            // remains in history. False: opens the newest one, e.g. history [A1, X, A2, Y] with
            // group A opens A2 and leaves [X, Y, A1].
            if (firstInGroup) {
                with(afterScreens.iterator()) {
                    if (hasNext()) {
                        val first = next()
                        first.run {
                            val needAnimation = this.needAnimation
                            this.needAnimation = false
                            this.parent = this@BackStack
                            this.onOpen(AScreen.Navigation.BACKWARD)
                            openScreen(this)
                            this.needAnimation = needAnimation
                        }
                        current = first
                    }
                    while (hasNext()) {
                        next().run {
                            onRelease()
                        }
                    }
                }
                afterScreens.clear()
            } else {
                with(afterScreens.listIterator(afterScreens.size)) {
                    if (hasPrevious()) {
                        val last = previous()
                        last.run {
                            val needAnimation = this.needAnimation
                            // firstInGroup is false in this branch, so animation is off while
                            // opening.
                            this.needAnimation = firstInGroup
                            this.parent = this@BackStack
                            this.onOpen(AScreen.Navigation.BACKWARD)
                            openScreen(this)
                            this.needAnimation = needAnimation
                        }
                        current = last
                        remove()
                    }
                }
            }
            // Rebuilds history as the non-group screens in original order followed by any group
            // screens still kept.
            backStack.clear()
            backStack.addAll(beforeScreens)
            backStack.addAll(afterScreens)
        }
    }

    /**
     * Releases and detaches every history screen; current is left unchanged.
     */
    fun clearBackStack() {
        backStack.forEach {
            it.onRelease()
            it.parent = null
        }
        backStack.clear()
    }

    /**
     * Returns true only when the current screen already belongs to the group, reopening the oldest
     * group screen if the top of history is in the group too. Otherwise it returns false, either
     * after backToGroup found the group or after building and opening a new screen and purging the
     * group from history.
     */
    fun backToGroupOrCreate(
        group: ScreenGroup,
        cleanGroup: Boolean = false,
        builder: () -> AppScreen
    ): Boolean {
        if (current?.groupName === group) {
            val cur = current
            if (getLastScreen()?.groupName === cur?.groupName) {
                backToGroup(group, true)
            }
            return true
        }
        val show = backToGroup(group, cleanGroup)
        if (!show) {
            // show is false here, so enableAnimation receives false.
            val screen = builder().enableAnimation(show)
            go(screen)
            removeGroupFromHistory(group)
        }
        return false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        transactionAllowed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        transactionAllowed = true
        // Replays queued screens through go in order, now that transactions are allowed again.
        pendingTransaction.forEach { go(it) }
        pendingTransaction.clear()
    }
}
