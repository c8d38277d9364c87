/*
 * Acts as one two-argument function whose `kind` field, fixed at construction, selects among
 * unrelated behaviours: logging a location search, focus-driven pinning and interaction events,
 * one step of a command queue, a selection check, pickup payment navigation, forwarding of
 * id-based fetches and service actions to suspend calls, and two type comparisons. Every branch
 * casts both arguments and, where used, `receiver` to the types it expects, so an instance whose
 * kind does not match its receiver fails with ClassCastException when invoked. The class keeps no
 * mutable state of its own; all changes land on the receiver. Any kind outside 0 to 16 takes the
 * type-equality branch.
 */
package unnamed

import ru.talvira.api.model.ApiCart
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.menu.ASelectLocationScreen

class DispatchFunction(
    i: Int,
    o: Any?,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
    val kind: Int
) : FunctionReferenceBase(i, i1, c, o, s, s1), Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit for side-effect branches and a Boolean for check branches. Suspend-style
     * branches return whatever the callee returns, which may be the coroutine-suspended marker;
     * that marker must be passed up unchanged.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        var handle: PinHandle? = null
        var result: Any? = null
        when (kind) {
            0 -> {
                val s = o as String
                val booleanValue = o1 as Boolean
                val screen = this.receiver as ASelectLocationScreen
                // The event is logged before performSearch runs, so every call records its query,
                // even an empty one.
                val map = mapOf(Pair("Change region", "location selector"))
                val pairs = arrayOf(Pair("query", s), Pair("source", map))
                screen.logEvent("type in", *pairs)
                screen.performSearch(s, booleanValue)
                return Unit
            }
            1 -> {
                val gc = o as FocusStatus
                val gc1 = o1 as FocusStatus
                val provider = this.receiver as ContextProvider
                // Nothing happens unless the provider is attached and the two statuses differ in
                // focus. The second argument's focus is taken as the current state, so two
                // statuses with the same focus leave the pin untouched.
                if (provider.isAttached) {
                    val focused = gc1.isFocused()
                    if (focused != gc.isFocused()) {
                        if (focused) {
                            // ReadObserver.observe runs the capture lambda against the provider,
                            // and whatever it leaves in ref.value is read back as the PinHandle,
                            // which may be null.
                            val ref = ValueHolder(0)
                            ReadObserver.observe(provider, CaptureLambda(16, ref, provider))
                            val pinned = ref.value as PinHandle?
                            if (pinned != null) {
                                // Each acquisition made here is matched by the release in the
                                // focus-loss path below.
                                pinned.acquire()
                                handle = pinned
                                result = handle
                            }
                            // Assigned on every focus gain, so a gain that yields no handle leaves
                            // pinHandle null, and the later release is skipped.
                            provider.pinHandle = handle
                        } else {
                            val r = provider.pinHandle
                            if (r != null) {
                                r.release()
                            }
                            provider.pinHandle = null
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val gc = o as FocusStatus
                val gc1 = o1 as FocusStatus
                val node = this.receiver as FocusInteractionNode
                // Uses the same attached and changed-focus guard as the provider branch. When
                // onFocusChange is set, it receives the new focus before any pinning, invalidation
                // or event work.
                if (node.isAttached) {
                    val focused = gc1.isFocused()
                    if (focused != gc.isFocused()) {
                        val r = node.onFocusChange
                        if (r != null) {
                            r.invoke(focused)
                        }
                        val key: LocalKey = FocusLocals.BOUNDS_KEY
                        if (focused) {
                            // On gain, a node-scoped coroutine is launched first; the node then
                            // pins a handle the same way the provider branch does.
                            Launcher.launch(node.nodeScope(), null, null, NodeSuspendLambda(node, null, 20), 3)
                            val ref = ValueHolder(0)
                            ReadObserver.observe(node, PinLambda(11, ref, node))
                            var pinned = ref.value as PinHandle?
                            if (pinned != null) {
                                pinned.acquire()
                            } else {
                                pinned = null
                            }
                            node.pinHandle = pinned
                            val u = node.layoutHandle
                            // Bounds invalidation on gain waits until the layout handle exists, is
                            // placed and the node is still attached; on loss, only attachment is
                            // checked.
                            if (u != null && u.isPlaced() && node.isAttached) {
                                LocalInvalidator.invalidate(node, key)
                            }
                        } else {
                            val t = node.pinHandle
                            if (t != null) {
                                t.release()
                            }
                            node.pinHandle = null
                            if (node.isAttached) {
                                LocalInvalidator.invalidate(node, key)
                            }
                        }
                        // Semantics are invalidated on every focus flip, whether gain or loss.
                        SemanticsInvalidator.invalidate(node)
                        // Events go out only when an interaction sink is set. activeFocus
                        // remembers the last emitted FocusGained, so each gain is later closed by
                        // a FocusLost built from it.
                        val q = node.interactionSink
                        if (q != null) {
                            val s = node.activeFocus
                            if (focused) {
                                // An open gain is closed with FocusLost before the new FocusGained
                                // is emitted, so two gains are never open at once; a gain arriving
                                // while one is open emits Lost, then Gained.
                                if (s != null) {
                                    node.emit(q, FocusLost(s))
                                    node.activeFocus = null
                                }
                                val gained = FocusGained()
                                node.emit(q, gained)
                                node.activeFocus = gained
                            } else if (s != null) {
                                node.emit(q, FocusLost(s))
                                node.activeFocus = null
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as MutableList<Any?>
                val ul = o1 as CoroutineContinuation
                val processor = this.receiver as ScopeController
                // This branch performs one step over the command queue in list: it picks one
                // index, handles that command, and may remove it together with earlier entries it
                // supersedes. The four BasicCommand values are matched by equality; all other
                // commands are matched by type.
                val reload = BasicCommand.RELOAD
                val ignore = BasicCommand.IGNORE
                val reset = BasicCommand.RESET
                val halt = BasicCommand.HALT
                var i = 0
                // Picks the index of the command to handle next
                run l1@{
                    // A single-element list always handles index 0. Otherwise the list is scanned
                    // from the end, and the last reset, ignore, halt or reload wins at once;
                    // failing that, the last SuspendCommand is chosen. Example: [Pending, Attach,
                    // Reset, Suspend] picks Reset at 2, and [Config, Pending, Suspend] picks
                    // Suspend at 2.
                    if (list.size != 1) {
                        val collection = list as Collection<*>
                        i = collection.size - 1
                        if (i >= 0) {
                            var i1 = -1
                            while (true) {
                                val i2 = i - 1
                                val ep = list[i] as Command
                                if (ep == reset || ep == ignore || ep == halt || ep == reload) {
                                    return@l1
                                }
                                // The i1 < 0 test keeps the first SuspendCommand met going
                                // backwards, which is the one nearest the end.
                                if (ep is SuspendCommand && i1 < 0) {
                                    i1 = i
                                }
                                if (i2 < 0) {
                                    i = i1
                                    break
                                }
                                i = i2
                            }
                        } else {
                            // An empty list skips this scan and falls through every fallback to
                            // index 0, which is then read from the list, so the list must not be
                            // empty.
                            i = -1
                        }
                        // With no basic or suspend command, only the leading run of Config,
                        // Unsupported and Pending entries is scanned, and the first other command
                        // stops it. The last ConfigCommand in that run beats any
                        // UnsupportedCommand. Example: [Pending, Config, Attach] picks Config at
                        // 1.
                        if (i < 0) {
                            val size = collection.size
                            i = -1
                            var i1 = -1
                            for (i2 in 0 until size) {
                                val ep = list[i2] as Command
                                if (ep is ConfigCommand) {
                                    i = i2
                                } else if (ep is UnsupportedCommand) {
                                    i1 = i2
                                } else if (ep !is PendingCommand) {
                                    break
                                }
                            }
                            if (i < 0) {
                                if (i1 >= 0) {
                                    i = i1
                                } else {
                                    // With an active session and enabled settings, the first
                                    // Attach or Detach anywhere in the list is chosen. If there is
                                    // none, the loop leaves i at the list size, and the reset to
                                    // -1 below discards it.
                                    if (processor.activeSession != null && processor.settings.isEnabled()) {
                                        val size1 = collection.size
                                        i = 0
                                        while (i < size1) {
                                            val ep = list[i] as Command
                                            if (ep is AttachCommand || ep is DetachCommand) {
                                                return@l1
                                            }
                                            i++
                                        }
                                    }
                                    // The last fallback is the last index of the leading run of
                                    // PendingCommands, or 0 when the list does not start with one.
                                    // Example: [Pending, Pending, Detach] without a session picks
                                    // 1.
                                    val size1 = collection.size
                                    i = -1
                                    var i2 = 0
                                    while (i2 < size1 && (list[i2] as Command) is PendingCommand) {
                                        i = i2++
                                    }
                                    if (i < 0) {
                                        i = 0
                                    }
                                }
                            }
                        }
                    } else {
                        i = 0
                    }
                }
                val ep = list[i] as Command
                if (ep == ignore) {
                    list.removeAt(i)
                } else {
                    // Reload and SuspendCommand hand the whole list to the processor and return
                    // early, passing any suspended marker up unchanged; neither branch removes the
                    // entry here.
                    if (ep == reload) {
                        result = processor.reload(list, ul)
                        if (result === SuspendState.COROUTINE_SUSPENDED) {
                            return result
                        }
                        return Unit
                    }
                    // Reset stops the controller, drops the session and removes itself. It then
                    // walks only earlier entries, removing halts, resets, Pending, Detach and
                    // Attach entries, and each removed Attach first clears the target. i drops
                    // with each removal so it still bounds the earlier part. Example: [Attach,
                    // Config, Reset] ends as [Config].
                    if (ep == reset) {
                        val s = processor.controller
                        if (s != null) {
                            s.reset()
                        }
                        processor.activeSession = null
                        list.removeAt(i)
                        var i1 = 0
                        while (i1 < i) {
                            val ep1 = list[i1] as Command
                            if (ep1 != halt && ep1 != reset && ep1 !is PendingCommand && ep1 !is DetachCommand) {
                                if (ep1 !is AttachCommand) {
                                    i1++
                                    continue
                                }
                                processor.setTarget(null)
                            }
                            list.removeAt(i1)
                            i--
                        }
                    } else if (ep == halt) {
                        val s = processor.controller
                        if (s != null) {
                            s.halt()
                        }
                        processor.activeSession = null
                        list.removeAt(i)
                        var i1 = 0
                        while (i1 < i) {
                            val ep1 = list[i1] as Command
                            if (ep1 != halt && ep1 !is PendingCommand) {
                                i1++
                                continue
                            }
                            list.removeAt(i1)
                            i--
                        }
                    } else {
                        if (ep is SuspendCommand) {
                            result = processor.runSuspend(list, i, ep, ul)
                            if (result === SuspendState.COROUTINE_SUSPENDED) {
                                return result
                            }
                            return Unit
                        }
                        if (ep is AttachCommand) {
                            // Attach and Detach are passed to the processor with the list and the
                            // index; this branch removes nothing itself.
                            processor.attach(list, i, ep, true)
                        } else if (ep is DetachCommand) {
                            processor.detach(list, i, ep)
                        } else if (ep is ConfigCommand) {
                            // mergedParams starts as defaultParams. Only when the command carries
                            // overrides is a new map built from the defaults followed by the
                            // overrides.
                            var merged = processor.defaultParams
                            processor.config = ep.config
                            val overrides = ep.params
                            processor.overrides = overrides
                            if (!overrides.isEmpty()) {
                                val builder = ParamsMapBuilder()
                                builder.putAll(merged)
                                builder.putAll(overrides)
                                merged = builder.build()
                            }
                            processor.mergedParams = merged
                            // Only the newest config counts: it and every earlier ConfigCommand
                            // are removed before applyParams runs on the stored values.
                            list.removeAt(i)
                            var i1 = 0
                            while (i1 < i) {
                                if ((list[i1] as Command) is ConfigCommand) {
                                    list.removeAt(i1)
                                    i--
                                    continue
                                }
                                i1++
                            }
                            processor.applyParams()
                        } else {
                            if (ep is UnsupportedCommand) {
                                throw NullPointerException()
                            }
                            if (ep !is PendingCommand) {
                                WhenBranches.noMatch()
                                return result
                            }
                            processor.flushPending(i, list, true)
                        }
                    }
                }
                result = Unit
                return result
            }
            4 -> {
                val schema = o as ElementSchema
                val intValue = (o1 as Number).toInt()
                val tracker = this.receiver as SelectionTracker
                val z: Boolean
                // The short-circuit && skips the elementAt lookup for hidden indexes. matches ends
                // up true only for a visible index whose element is enabled.
                if (!schema.isHidden(intValue) && schema.elementAt(intValue).isEnabled()) {
                    z = true
                } else {
                    z = false
                }
                tracker.matches = z
                return z
            }
            5 -> {
                val user = o as User
                val booleanValue = o1 as Boolean
                val screen = this.receiver as PickupConfirmScreen
                // The cart's phone-verification check runs first and wins. When a confirmation
                // type is set and verification is needed, the flow goes to PaymentCallCode
                // whatever the phone-confirmation setting says.
                if (screen.confirmationType != ConfirmationType.None) {
                    val cart: ApiCart = screen.calculatedCart
                    if (cart.isPhoneVerificationNeeded) {
                        screen.showError(null)
                        val t: TargetScreen.Payment.Params = screen.params
                        val s = screen.currentPhone()
                        screen.navigate(TargetScreen.PaymentCallCode(user, booleanValue, t, s), null)
                        return Unit
                    }
                }
                // Otherwise the settings flag decides between launching a screen-scoped coroutine
                // with the user and navigating straight to PaymentCode. Both navigation paths
                // clear the shown error first.
                if ((AppComponents.settings() as PaymentSettings).isPhoneConfirmationEnabled()) {
                    val co = ScreenSuspendLambda(screen, user, null, 8)
                    ScopeLauncher.launch(screen.screenScope(), co)
                } else {
                    screen.showError(null)
                    val t: TargetScreen.Payment.Params = screen.params
                    val s = screen.currentPhone()
                    screen.navigate(TargetScreen.PaymentCode(user, booleanValue, t, s), null)
                }
                return Unit
            }
            6 -> {
                // Cases 6 to 13 convert the first argument with Number.toLong, so any numeric id
                // type works. Each returns the ApiClient call's result directly, suspended marker
                // included.
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchItem(longValue, ul)
            }
            7 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchDetails(longValue, ul)
            }
            8 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchOffers(longValue, ul)
            }
            9 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchAvailability(longValue, ul)
            }
            10 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchReviews(longValue, ul)
            }
            11 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchRating(longValue, ul)
            }
            12 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchAnalogs(longValue, ul)
            }
            13 -> {
                val longValue = (o as Number).toLong()
                val ul = o1 as CoroutineContinuation
                return (this.receiver as ApiClient).fetchInstructions(longValue, ul)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val function = o as Function1<Any?, Any?>
                val ul = o1 as CoroutineContinuation
                return ServiceActions.perform(this.receiver as AppServices, function, ul)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val function = o as Function1<Any?, Any?>
                val ul = o1 as CoroutineContinuation
                return ServiceActions.perform(this.receiver as AppServices, function, ul)
            }
            16 -> {
                val h = o as TypeModel
                val h1 = o1 as TypeModel
                // This branch uses the shared DEFAULT checker, not the receiver; the equal-type
                // branch below uses the receiver.
                val checker: SubtypeChecker = SubtypeCheckers.DEFAULT
                // Strict subtype: h is a subtype of h1 but not the other way round
                return checker.isSubtype(h, h1) && !checker.isSubtype(h1, h)
            }
            else -> {
                // Any kind other than 0 to 16 lands here and asks the receiver whether the two
                // types are equal.
                val h = o as TypeModel
                val h1 = o1 as TypeModel
                return (this.receiver as SubtypeChecker).isEqualType(h, h1)
            }
        }
    }
}
