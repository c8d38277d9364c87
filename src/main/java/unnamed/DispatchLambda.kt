/*
 * Packs many small zero-argument callbacks into one function object: the constructor stores an
 * integer kind plus an untyped target and source, and invoke switches on the kind and casts both
 * to the types that branch expects. Most branches pick a view model provider factory, preferring
 * the one offered by a deferred value when it is a SavedStateOwner with a non-null factory and
 * otherwise taking the screen's own. The other branches forward key and motion events to
 * AndroidComposeView, unbind a service, move selection handles after provider values change,
 * compute bounds, fill holders, walk a modifier node chain and apply graphics layer state. Nothing
 * checks at construction that the kind fits the argument types, so a wrong pairing fails with
 * ClassCastException only when invoke runs.
 */
package unnamed

import android.content.Context
import android.content.ServiceConnection
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView

import ru.talvira.app.screens.account.AboutScreen
import ru.talvira.app.screens.cart.CartScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.faq.FAQScreen
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.feed.FeedScreen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen
import ru.talvira.app.screens.menu.BlockForeverReasonScreen
import ru.talvira.app.screens.menu.BlockReasonScreen
import ru.talvira.app.screens.menu.ConfidenceInfoScreen
import ru.talvira.app.screens.menu.DeliveryRulesInfoScreen
import ru.talvira.app.screens.menu.LicenseAndPermissionsInfoScreen
import ru.talvira.app.screens.menu.LicenseInfoScreen
import ru.talvira.app.screens.order.OrderListScreen
import ru.talvira.app.screens.partner.PartnerListScreen
import ru.talvira.app.screens.product_list.CanBeUsefulSimpleProductListScreen
import kotlin.jvm.internal.Lambda

class DispatchLambda : Lambda<Any?>, () -> Any? {
    /**
     * super(0) gives Lambda an arity of zero, which matches invoke taking no arguments; target and
     * source stay untyped until invoke casts them.
     */
    constructor(kind: Int, target: Any?, source: Any?) : super(0) {
        // The kind is stored in result; values outside 0..27 run the else branch.
        this.result = kind
        this.target = target
        this.source = source
    }

    /**
     * Selects the branch in invoke. All three fields are val, so one instance always runs the same
     * branch.
     */
    val result: Int
    val target: Any?
    val source: Any?

    override fun invoke(): Any? {
        val target = this.target
        val source = this.source
        when (this.result) {
            0 -> {
                // Reading value resolves the deferred value. The nullable cast lets a null value
                // through, and null is not a SavedStateOwner, so it falls back to the screen's
                // factory.
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    // A null factory from the owner is not returned; control goes on to the
                    // screen's own factory.
                    if (factory != null) return factory
                }
                // Fallback when the deferred value gives no factory. Branches 5, 6, 8-15, 19,
                // 21-24, 26 and 27 repeat this pattern and differ only in the screen type that
                // target is cast to.
                return (target as AboutScreen).defaultViewModelProviderFactory
            }

            1 -> {
                // The connection is read from the holder when invoke runs, not when the lambda is
                // built, so whatever the holder holds at call time is what gets unbound.
                DatabaseBuilder.unbindService(target as Context, (source as ObjectHolder2<*>).value as ServiceConnection?)
            }

            // The view comes first and the key event second here; branch 3 passes its arguments in
            // the opposite order.
            2 -> return AndroidComposeView.d(target as AndroidComposeView, source as KeyEvent)
            // The motion event comes first and the view second, the reverse of branch 2.
            3 -> return AndroidComposeView.c(source as MotionEvent, target as AndroidComposeView)
            4 -> {
                val layout = source as TextLayoutState
                val drag = target as SelectionDragState
                // Each provider returns a current number. startValue and endValue hold the values
                // recorded at the end of the previous invoke, so each delta is the change since
                // that call.
                val startProvider = drag.startProvider
                val endProvider = drag.endProvider
                val startBase = drag.startValue
                val endBase = drag.endValue
                var startDelta = 0f
                if (startProvider != null && startBase != null) {
                    // For example, if the provider now yields 12.5 and startBase is 10, startDelta
                    // is 2.5. A null provider or a null baseline leaves the delta at 0.
                    startDelta = (startProvider.value.invoke() as Number).toFloat() - startBase
                }
                var endDelta = 0f
                if (endProvider != null && endBase != null) {
                    endDelta = (endProvider.value.invoke() as Number).toFloat() - endBase
                }
                // Handles are refreshed only when at least one value moved; if both deltas are 0,
                // the branch goes straight to recording the baselines.
                if (startDelta != 0f || endDelta != 0f) {
                    // handleId is computed before the controllers are updated and is reused below
                    // to look up the handle whose providers get registered.
                    val handleId = layout.offsetFor(drag.index)
                    layout.handles().getHandle<SelectionHandle?>(layout.startHandleId)?.let {
                        // An IllegalStateException while positioning the start handle is
                        // swallowed, so the end handle and the invalidate still run.
                        try {
                            layout.startController?.update(layout.handlePosition(it))
                        } catch (_: IllegalStateException) {
                        }
                    }
                    layout.handles().getHandle<SelectionHandle?>(layout.endHandleId)?.let {
                        // The same guard for the end handle, so a failure here does not skip the
                        // redraw below.
                        try {
                            layout.endController?.update(layout.handlePosition(it))
                        } catch (_: IllegalStateException) {
                        }
                    }
                    // Redraws the view once both handles have been updated.
                    layout.view.invalidate()
                    val handle = layout.handles().getHandle<SelectionHandle?>(handleId)
                    if (handle != null) {
                        val refs = handle.info?.layoutNode
                        // Providers are recorded and the layout updated only when the handle
                        // exists and has a layout node; otherwise nothing is stored for handleId.
                        if (refs != null) {
                            if (startProvider != null) {
                                // put keys by handleId, so a later invoke for the same id replaces
                                // the provider stored earlier.
                                layout.startProviders.put(handleId, startProvider)
                            }
                            if (endProvider != null) {
                                layout.endProviders.put(handleId, endProvider)
                            }
                            layout.updateLayout(refs)
                        }
                    }
                }
                // Baselines are refreshed on every invoke, including zero-delta ones, so the next
                // call measures from this point. Each provider is called again here rather than
                // reusing the value read above.
                if (startProvider != null) {
                    drag.startValue = startProvider.value.invoke() as Float?
                }
                if (endProvider != null) {
                    drag.endValue = endProvider.value.invoke() as Float?
                }
            }

            5 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as BlockForeverReasonScreen).defaultViewModelProviderFactory
            }

            6 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as BlockReasonScreen).defaultViewModelProviderFactory
            }

            7 -> {
                // A non-null result from the target function is returned as is. A null target
                // skips the call and falls through to the node.
                val shape = (target as (() -> BoundsRect?)?)?.invoke()
                if (shape != null) return shape
                var node: ComposeMeasureNode? = source as ComposeMeasureNode
                // Only an attached node supplies bounds; a detached node makes this branch return
                // null.
                if (!node!!.nodeState().isAttached) node = null
                if (node != null) {
                    // Bounds are built from the node's rect, paired with a 0L first argument.
                    return Position.of(0L, ClipRect.of(node.rect))
                }
                return null
            }

            8 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as CanBeUsefulSimpleProductListScreen).defaultViewModelProviderFactory
            }

            9 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as CartScreen).defaultViewModelProviderFactory
            }

            10 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as CatalogScreen).defaultViewModelProviderFactory
            }

            11 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as ConfidenceInfoScreen).defaultViewModelProviderFactory
            }

            12 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as DeliveryRulesInfoScreen).defaultViewModelProviderFactory
            }

            13 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as FAQScreen).defaultViewModelProviderFactory
            }

            14 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as FavoritesScreen).defaultViewModelProviderFactory
            }

            15 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as FeedScreen).defaultViewModelProviderFactory
            }

            // The loader's result is stored in the holder before invoke returns, with
            // DefaultDispatcher.INSTANCE passed as its second argument.
            16 -> {
                (target as ObjectHolder2<Any?>).value = ConfigLoader.load(
                    source as ContextProvider?,
                    DefaultDispatcher.INSTANCE
                )
            }

            // Overwrites whatever the holder held with the controller's value at the moment of the
            // call.
            17 -> {
                (target as ObjectHolder2<Any?>).value = (source as ScreenController).currentValue()
            }

            // The nullable cast lets a null source through to handleNode unchanged.
            18 -> (target as NavigationHost).handleNode(source as Node?)
            19 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as HomeScreen).defaultViewModelProviderFactory
            }

            20 -> {
                // Visits every node of kind 8 in the chain, delegates included, and applies it to the holder's configuration.
                val chain = (target as SemanticsOwner).nodeChain
                val value = source as ObjectHolder2<Any?>
                // Bit 8 is the same bit as 1 shl 3, which is tested on each head-level node below.
                val mask = 8
                // The tail's aggregateMask is checked first; if bit 8 is clear there, no node in
                // the chain is visited.
                if (chain.tail.aggregateMask and 8 != 0) {
                    run {
                        var node: Node? = chain.head
                        while (node != null) {
                            // Head-level nodes without the bit are skipped without descending into
                            // their delegates.
                            if (node.kindSet and (1 shl 3) != 0) {
                                var dfsNode: Node? = node
                                var stack: ObjectArrayList<Node?>? = null
                                // Depth-first walk over this node and its delegates. A single
                                // matching child becomes dfsNode directly; the stack is used only
                                // when there are several.
                                while (dfsNode != null) {
                                    if (dfsNode is DrawModifier) {
                                        val dm = dfsNode
                                        // A clearing modifier replaces the holder's value with a
                                        // fresh DrawModifierState, so whatever earlier nodes
                                        // applied to the old value no longer sits in the holder.
                                        if (dm.clearsChildren()) {
                                            val state = DrawModifierState()
                                            value.value = state
                                            state.cleared = true
                                        }
                                        if (dm.mergesChildren()) {
                                            (value.value as DrawModifierState).merged = true
                                        }
                                        // Every draw modifier applies itself to the holder's
                                        // current value, including a state created just above.
                                        dm.applyTo(value.value as ConfigBuilder)
                                    } else if (dfsNode.kindSet and mask != 0 && dfsNode is DelegatingNode) {
                                        // The first matching delegate becomes the next dfsNode.
                                        // Each later one moves that pending node onto the stack
                                        // and pushes itself, with the stack created lazily at
                                        // capacity 16.
                                        var branchCount = 0
                                        var child: Node? = (dfsNode as DelegatingNode).child
                                        while (child != null) {
                                            if (child.kindSet and mask != 0) {
                                                branchCount++
                                                if (branchCount == 1) {
                                                    dfsNode = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectArrayList(arrayOfNulls<Node>(16))
                                                    }
                                                    // The pending first child is moved to the stack only
                                                    // once; clearing dfsNode keeps it from being pushed
                                                    // twice.
                                                    if (dfsNode != null) {
                                                        stack.add(dfsNode)
                                                        dfsNode = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.sibling
                                        }
                                        // With exactly one matching child the loop continues on it
                                        // without using the stack. With two matching children A
                                        // and B, both end up on the stack and popOrNull supplies
                                        // the next node.
                                        if (branchCount == 1) continue
                                    }
                                    // Reached after a draw modifier, a non-delegating node or a
                                    // multi-branch split; a null result from popOrNull ends the
                                    // walk under this head-level node.
                                    dfsNode = GmsAvailability.popOrNull(stack)
                                }
                            }
                            // Advances along the chain after each head-level node's subtree is
                            // done.
                            node = node.next
                        }
                    }
                }
            }

            21 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as LicenseAndPermissionsInfoScreen).defaultViewModelProviderFactory
            }

            22 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as LicenseInfoScreen).defaultViewModelProviderFactory
            }

            23 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as LoyaltyCardListScreen).defaultViewModelProviderFactory
            }

            24 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as LoyaltyCardTypeListScreen).defaultViewModelProviderFactory
            }

            25 -> {
                (target as (GraphicsLayerState) -> Unit)(ComposeMeasureNode.sharedLayerState)
                // The target function has just mutated the shared layer state, and its fields are
                // read back from that same shared object.
                val layerState = ComposeMeasureNode.sharedLayerState
                val layerNode = source as ComposeMeasureNode
                // Compares the node's current shape and clip with the values the target function
                // left in the shared state.
                val shapeChanged = layerNode.shape != layerState.shape
                val clipChanged = layerNode.clip != layerState.clip
                if (shapeChanged || clipChanged) {
                    layerNode.shape = layerState.shape
                    layerNode.clip = layerState.clip
                    // The layer is invalidated only if one already exists and either the clip
                    // changed or clipping is on and the shape changed. For example, a new shape
                    // with clip off is stored without invalidating.
                    if (layerNode.hasLayer && (clipChanged || layerState.clip && shapeChanged)) {
                        layerNode.owner.invalidateLayer()
                    }
                }
                // hasLayer is set only after the check, so the first call never triggers
                // invalidateLayer.
                layerNode.hasLayer = true
                // The outline is recomputed on every call from the final shape, size, layout
                // direction and density, even when nothing changed, and is stored in renderEffect.
                layerState.renderEffect = layerState.shape.createOutline(layerState.size, layerState.layoutDirection, layerState.densityDelegate)
            }

            26 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as OrderListScreen).defaultViewModelProviderFactory
            }

            27 -> {
                val vm = (source as DeferredValue<*>).value as EmptyResult?
                var saved: SavedStateOwner? = null
                if (vm is SavedStateOwner) saved = vm
                if (saved != null) {
                    val factory = saved.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as PartnerListScreen).defaultViewModelProviderFactory
            }

            // 28: androidx DataStore's preferencesDataStore produceFile lambda (preferencesDataStoreFile), merged in by R8; the library provides it.

            // else: screens.prescription's PrescriptionListScreen view model factory (another version, out of the build); the program's prescriptions are screens/profile's PrescriptionListScreen.
        }
        // Branches that don't return a value (1, 4, 16, 17, 18, 20 and 25), and any kind with no
        // matching branch, end here and yield Unit.
        return Unit
    }
}
