package unnamed

import android.os.Build
import android.os.Looper
import android.view.View
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.reminder.AReminderScreen

/**
 * Bundles many callable references in one class; kind picks the body invoke runs, and each branch
 * casts receiver to its own type, so a kind paired with the wrong receiver throws
 * ClassCastException.
 */
class ReminderScreenAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The bodies of the reminder form's selectors live in AReminderScreen, named by the
            // references (showPeriodSelectorDialog ... showScheduleSizeDialog).
            0 -> {
                (this.receiver as AReminderScreen).showPeriodSelectorDialog()
                return Unit
            }
            1 -> {
                (this.receiver as AReminderScreen).showBeginCalendar()
                return Unit
            }
            2 -> {
                (this.receiver as AReminderScreen).showDurationSelectDialog()
                return Unit
            }
            3 -> {
                (this.receiver as AReminderScreen).showRecommendationDialog()
                return Unit
            }
            4 -> {
                (this.receiver as AReminderScreen).showScheduleSizeDialog()
                return Unit
            }
            5 -> {
                val view = this.receiver as View
                val sdk = Build.VERSION.SDK_INT
                // Below SDK 30 this call is skipped; below 29 the branch always returns null.
                if (sdk >= 30) {
                    zaa.t(view)
                }
                if (sdk >= 29) {
                    val session = dz.r(view)
                    if (session != null) {
                        // Returns null when dz.r gives no session.
                        return dj2(session, view)
                    }
                }
                return null
            }
            // These four kinds share one body.
            6, 8, 10, 12 -> {
                val controller = this.receiver as AuthController
                controller.onLoginSuccess()
                return Unit
            }
            7, 9, 11, 13 -> {
                val controller = this.receiver as AuthController
                controller.hideLoader()
                return Unit
            }
            14 -> {
                val checker = this.receiver as ip2
                val name = Thread.currentThread().getName()
                // True only when the current thread's name starts with this prefix.
                return name.startsWith("Firebase Background Thread #")
            }
            15 -> {
                val checker = this.receiver as ip2
                val name = Thread.currentThread().getName()
                return name.startsWith("Firebase Blocking Thread #")
            }
            16 -> {
                val checker = this.receiver as ip2
                val isMain = Looper.getMainLooper().isCurrentThread
                // True on any thread other than the main looper's.
                return !isMain
            }
            17 -> {
                val screen = this.receiver as CheckoutScreen
                screen.showALogin()
                screen.yandexAuth.a(Unit)
                return Unit
            }
            18 -> {
                val screen = this.receiver as CheckoutScreen
                screen.showALogin()
                CoroutineBuilders.launch(screen.screenScope(), VkAuthorizeAction(screen, null))
                return Unit
            }
            19 -> {
                val screen = this.receiver as CheckoutScreen
                screen.startLogin()
                return Unit
            }
            20 -> {
                val screen = this.receiver as CheckoutScreen
                screen.showALogin()
                (screen.navigator as ScreenNavigator).navigate(LoggedInFromPlatformScreen.instance)
                return Unit
            }
            21 -> {
                val vm = this.receiver as CategoryViewModel
                vm.refresh(true)
                return Unit
            }
            22 -> {
                val vm = this.receiver as MainViewModel
                val action = TimelineReadUpdater(vm, null, 1)
                CoroutineBuilders.launch(vm.scope(), action)
                return Unit
            }
            23 -> {
                val manager = this.receiver as vb4
                val targets = manager.c
                val events = manager.d
                val owner = manager.a
                // With no active node every full slot of events is visited; otherwise only
                // ancestors of the active node are walked first.
                val active = owner.i()
                if (active == null) {
                    val elements = events.b
                    val metadata = events.a
                    // The final metadata word is never scanned; a size of 3 gives last = 1.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            // Each metadata word packs eight slots; a byte below 0x80 marks a full slot
                            var word = metadata[group]
                            // A word whose every byte has the high bit set and the lowest bit
                            // clear holds no full slot and is skipped whole.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before last and 7 for the last one; with
                                // last = 2, group 0 gives 8 and group 2 gives 7.
                                val count = 8 - (group - last).inv().ushr(31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        // Slot index is group * 8 + slot, so group 2, slot 3 reads
                                        // element 19.
                                        val node = elements[(group shl 3) + slot] as w21
                                        val state = gc4.Active
                                        node.B0()
                                        throw NullPointerException()
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than 8 slots, so this ends the
                                // scan there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                } else if (active.n) {
                    if (targets.c(active)) {
                        active.G0()
                    }
                    active.F0()
                    if (!active.a.n) {
                        z45.b("visitAncestors called on an unattached node")
                    }
                    var node: y57? = active.a
                    var layoutNode = xrd.g(active)
                    var eventDepth = 0
                    while (layoutNode != null) {
                        // Layout nodes whose mask shares no bit with 0x1400 are passed over
                        // without walking their node chain.
                        if (((layoutNode.F.g as y57).d_2 and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // Counts nodes carrying bit 0x400 seen so far on the way
                                        // up.
                                        eventDepth++
                                    }
                                    if (node is w21 && events.c(node)) {
                                        if (eventDepth <= 1) {
                                            node.B0()
                                            throw NullPointerException()
                                        }
                                        val state = gc4.Active
                                        node.B0()
                                        throw NullPointerException()
                                    }
                                }
                                node = node.e
                            }
                        }
                        // The walk moves on from the chain of the next layout node and stops once
                        // E() returns null.
                        layoutNode = layoutNode.E()
                        val chain = layoutNode?.F
                        node = if (chain != null) chain.f as nxa else null
                    }
                    val objects = events.b
                    val map = events.a
                    val end = map.size - 2
                    if (end >= 0) {
                        var group = 0
                        while (true) {
                            var word = map[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - (group - end).inv().ushr(31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val updater = objects[(group shl 3) + slot] as w21
                                        val state = gc4.Active
                                        updater.B0()
                                        throw NullPointerException()
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == end) {
                                break
                            }
                            group++
                        }
                    }
                }
                // f() runs when there is no active node or when F0 reports Inactive.
                if (owner.i() == null || (owner.c as lc4).F0() == gc4.Inactive) {
                    owner.f()
                }
                // Both collections are cleared and e reset on every path that returns normally.
                targets.b()
                events.b()
                manager.e = false
                return Unit
            }
            24 -> {
                val holder = this.receiver as oc4
                val scope = holder.v
                return scope.H0(7)
            }
            25 -> {
                val vm = this.receiver as MainViewModel
                vm.navigateTo(ScreenGroup.Home, false, TargetScreen.Home, ScreenId.Home)
                return Unit
            }
            26 -> {
                val vm = this.receiver as MainViewModel
                App.Companion
                (ServiceLocator.current() as TabNavigationListener).onTabSwitch()
                vm.navigateTo(ScreenGroup.Catalog, false, TargetScreen.Catalog, ScreenId.Catalog)
                return Unit
            }
            27 -> {
                val vm = this.receiver as MainViewModel
                App.Companion
                (ServiceLocator.current() as TabNavigationListener).onTabSwitch()
                vm.navigateTo(ScreenGroup.Cart, false, TargetScreen.Cart, ScreenId.Cart)
                return Unit
            }
            28 -> {
                val vm = this.receiver as MainViewModel
                App.Companion
                (ServiceLocator.current() as TabNavigationListener).onTabSwitch()
                vm.navigateTo(ScreenGroup.Favorites, false, TargetScreen.Favorites, ScreenId.Favorites)
                return Unit
            }
            else -> {
                // Any kind not matched above, including negatives, lands here, and only this
                // target passes true.
                val vm = this.receiver as MainViewModel
                App.Companion
                (ServiceLocator.current() as TabNavigationListener).onTabSwitch()
                vm.navigateTo(ScreenGroup.Menu, true, TargetScreen.Menu, ScreenId.Menu)
                return Unit
            }
        }
    }
}
