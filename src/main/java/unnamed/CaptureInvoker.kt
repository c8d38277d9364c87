/*
 * Dispatches one stored action chosen by the integer kind. Each branch casts the three captured
 * values to the types it needs, then builds an object, performs a side effect and returns Unit, or
 * returns null. The branches cover event tracking and navigation, scrolling a list to a limit
 * item, atomic counter release, bring-into-view scrolling, file saving with a permission fallback,
 * paging, camera session setup and worker progress persistence. The instance keeps no state of its
 * own, so repeated calls read the captured objects afresh each time. A captured value of the wrong
 * type for the chosen kind fails with ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.logic.navigation.ResultHandler
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.chat.ChatScreen
import ru.talvira.app.screens.order.AnOrderDetailScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.ui.bottomsheet.AFastFiltersBottomSheet
import ru.talvira.app.utils.ScreenParams
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs one of several captured actions, chosen by [kind], on the three captured values.
 */
class CaptureInvoker(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Secondary constructor that fixes kind to 14 and maps the composer, scope and table onto
     * first, second and third.
     */
    constructor(composer: CompositionHost, effectManager: CompositionScope, from: TreeTable, marker: TableMarker) :
        this(composer, effectManager, from, 14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind from 26 upward, and any negative kind, falls through to the else branch, which
        // records worker progress.
        return when (kind) {
            0 -> {
                // Builds the checker with a scope derived from the third value, plus the shared
                // rpc, data and events services from ServiceLocator.
                SeamlessChecker(
                    first as Context,
                    second as ScreenParams,
                    ScopeUtils.scopeOf(third as ScopeOwner),
                    ServiceLocator.rpc,
                    ServiceLocator.data,
                    ServiceLocator.events
                )
            }

            // Spreads the captured pair array as vararg event properties, so an empty array tracks
            // only the event name.
            1 -> {
                (first as AFastFiltersBottomSheet).trackEvent(
                    (second as String),
                    *(third as Array<Pair<String, Any?>>)
                )
                Unit
            }

            2 -> {
                val model = first as ReloadableModel
                val source = second as ReviewsSource
                val items = third as List<*>
                // Both callbacks target the same model: a bound reference to reload and a
                // BoundCallback built with code 3.
                ReviewFilterState(
                    ServiceLocator.rpc,
                    ServiceLocator.data,
                    model::reload,
                    BoundCallback(model, 3),
                    source,
                    items
                )
            }

            3 -> {
                val screen = first as AMapScreen
                val payload = second as ItemsPayload
                val list = third as RecyclerView
                // The index is looked up before update(payload) is applied, so the scroll target
                // is the item's position in the list as it stood when the action ran. For example,
                // if the WithoutMinLimit item sits at 4, the smooth scroll aims at 4.
                val index = screen.pharmacyAdapter.items.indexOfFirst {
                    it is LimitItem && it.type == LimitType.WithoutMinLimit
                }

                // When no such limit item exists, indexOfFirst yields -1, and neither the adapter
                // update nor the scroll happens.
                if (index >= 0) {
                    screen.pharmacyAdapter.update(payload)
                    // With no layout manager attached, the scroll is skipped silently while the
                    // update still applies.
                    list.layoutManager?.startSmoothScroll(
                        ListSmoothScroller(list.context).apply { targetPosition = index }
                    )
                }
                Unit
            }

            4 -> {
                val screen = first as AMapV2Screen
                val payload = second as ItemsPayload
                val list = third as RecyclerView
                // Mirrors kind 3 for the second map screen, matching LimitV2Item and LimitV2Type
                // instead.
                val index = screen.pharmacyAdapter.items.indexOfFirst {
                    it is LimitV2Item && it.type == LimitV2Type.WithoutMinLimit
                }

                if (index >= 0) {
                    screen.pharmacyAdapter.update(payload)
                    list.layoutManager?.startSmoothScroll(
                        ListSmoothScroller(list.context).apply { targetPosition = index }
                    )
                }
                Unit
            }

            5 -> {
                val screen = first as APharmacySelectorScreen
                val partnerId = second as Long
                val resultHandler = third as ResultHandler
                // Opens the partner info dialog for the screen's own pharmacy id and the captured
                // partner id, and hands it the result handler that receives the outcome.
                screen.navigator.navigate(
                    TargetDialog.AprilPartnerInfo(screen.pharmacyId, partnerId, resultHandler)
                )
                Unit
            }

            6 -> {
                val appender = first as TextAppender
                val orderRef = second as OrderRef
                val item = third as TitledItem
                // Appends the title followed by a comma and a space under the order id. For
                // example, titles "A" then "B" produce "A, B, " with a trailing separator.
                appender.append(orderRef.orderId, "${item.title}, ")
                Unit
            }

            7 -> {
                val host = first as ActionHost
                val injects = second as Array<ViewTypeDelegate>
                val onAction = third as Function0<*>
                // The action and info delegates come first and the injected delegates are spread
                // after them; the action binder receives the host and the onAction callback.
                DelegateAdapter(
                    ViewTypeDelegate(
                        ItemViewType.ACTION_ITEM,
                        ActionItem::class.java,
                        InflaterLambda(11),
                        ActionBinderLambda(1, host, onAction)
                    ),
                    ViewTypeDelegate(
                        ItemViewType.INFO_ITEM,
                        InfoItem::class.java,
                        InflaterLambda(12),
                        BinderLambda(19)
                    ),
                    *injects
                )
            }

            8 -> {
                val screen = first as AnOrderDetailScreen
                val state = second as OrderDetailState
                val payload = third as OrderPayload
                // When tryHandle returns false, the pending dialog is dismissed and the reference
                // cleared, so a later call does not dismiss it again.
                if (!screen.tryHandle(state.incomeTabIndex, null, PairInvoker(20, payload, screen))) {
                    screen.pendingDialog?.dismiss()
                    screen.pendingDialog = null
                }
                Unit
            }

            9 -> {
                val releasable = first as Releasable
                val holder = second as SharedCounterHolder
                val token = third as SlotToken
                // The releasable is released before the counter is touched.
                releasable.release()
                val counter: AtomicInteger = holder.counter as PackedCounter
                val slot = token.slot
                // Decrements the counter only while its packed slot bits (27..30) match this token
                var current: Int
                // compareAndSet retries until no other thread has changed the value between get
                // and set. When the slot does not match, the same value is written back, so the
                // loop still ends and the count is unchanged. For example, when the slot bits
                // equal 3 and token.slot is 3, a value X becomes X - 1.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == slot) current - 1 else current))
                Unit
            }

            10 -> {
                val host = first as BringIntoViewHost
                // resolveBounds can yield null, and the branch then returns null instead of
                // translated bounds.
                val bounds = BringIntoViewHost.resolveBounds(host, second as LayoutTarget, third as BoundsProvider)
                if (bounds != null) {
                    val node = host.scrollNode
                    // A viewport size equal to the packed -1 value means the parents have not been
                    // placed yet, and this is reported as an illegal state.
                    if (PackedSizes.same(node.viewportSize, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Negates both packed coordinates of the offset
                    bounds.translate(
                        node.computeScrollOffset(bounds, node.currentViewportSize(), 0L) xor 0x8000000080000000uL.toLong()
                    )
                } else {
                    null
                }
            }

            11 -> {
                val screen = first as ChatScreen
                val path = second as String
                val at = third as String
                // From API 33 the file is saved without checking the legacy storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    screen.saveFile(path, at)
                } else if (screen.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    screen.saveFile(path, at)
                } else {
                    screen.fileSavePermission.launch(PendingFileSave(path, at))
                }
                Unit
            }

            12 -> {
                val resolver = first as ResourceResolver
                val keyProvider = second as KeyProvider
                val spec = third as RequestSpec
                val source = resolver.source
                val keys = keyProvider.keys()
                // Loads by the config id, using the keys collected from the provider at call time.
                source.load(spec.config.id, keys)
            }

            13 -> {
                val node = first as ScrollInViewNode
                val state = second as AnimationState
                val spec = third as ScrollSpec
                // Requests are handled from the newest end of the queue.
                val queue = node.requests
                // Resumes queued requests from the end while their bounds are already visible
                while (true) {
                    // The vector is re-read on every pass because removing the last request
                    // changes it.
                    val vector = queue.vector as ItemVector
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        CollectionChecks.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    size--
                    val bounds = (vector.content[size] as BringRequest).boundsProvider.invoke() as Bounds?
                    if (if (bounds == null) false else !node.isFullyVisible(bounds)) {
                        break
                    }
                    val current = queue.vector as ItemVector
                    // Removes the last request before resuming its continuation, so a resumed
                    // caller never finds its own request still queued.
                    val continuation = (current.removeAt(current.size - 1) as BringRequest).continuation
                    continuation.resumeWith(Result.success(Unit))
                }
                // Once the focused bounds are fully visible, the keep-in-view flag is turned off;
                // null focused bounds leave it set.
                if (node.keepFocusedInView) {
                    val bounds = node.focusedBounds.invoke() as Bounds?
                    if (bounds != null && node.isFullyVisible(bounds)) {
                        node.keepFocusedInView = false
                    }
                }
                // The animation target is recomputed after the queue changes, so it reflects only
                // the requests still waiting.
                state.target = ScrollInViewNode.calculateTarget(node, spec, 0L)
                Unit
            }

            14 -> {
                val composer = first as CompositionHost
                val scope = second as CompositionScope
                val table = third as TreeTable
                // Each replaced field is saved first and restored in a finally block, innermost
                // first: the active flag, then table, indices and pending, then the frame scope.
                // The composer therefore returns to its prior state however the body exits.
                val frame = composer.frame
                val previousScope = frame.scope
                try {
                    frame.scope = scope
                    val previousTable = composer.table
                    val previousIndices = composer.indices
                    val previousPending = composer.pending
                    // indices and pending stay null while the substituted table is in place and
                    // are restored together with the table afterwards.
                    composer.indices = null
                    composer.pending = null
                    try {
                        composer.table = table
                        val previousActive = frame.active
                        try {
                            frame.active = false
                            throw NullPointerException()
                        } finally {
                            frame.active = previousActive
                        }
                    } finally {
                        composer.table = previousTable
                        composer.indices = previousIndices
                        composer.pending = previousPending
                    }
                } finally {
                    frame.scope = previousScope
                }
            }

            15 -> {
                val registration = first as CallbackRegistration
                val cm = second as ConnectivityManager
                val networkCallback = third as ConstraintNetworkCallback
                // Unregistering only when the registration flag is set avoids passing an
                // unregistered callback to ConnectivityManager, which throws
                // IllegalArgumentException for unknown callbacks.
                if (registration.registered) {
                    WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister callback")
                    cm.unregisterNetworkCallback(networkCallback)
                }
                Unit
            }

            16 -> {
                // Both state values are read at invocation, and the index comes from calling the
                // third function, so each call reflects the current content, mapper and index.
                val content = (first as StateValue).value as ContentSource
                val mapper = (second as StateValue).value as Function1<*, *>
                val index = ((third as Function0<*>).invoke() as Number).toInt()
                IndexedContent(content, mapper, index)
            }

            17 -> {
                val holder = first as ContentState
                val scrollState = second as ListScrollState
                val itemScope = third as ItemScope
                val map = holder.value as ListContent
                // The range comes from the range tracker's current state at call time.
                val range = (scrollState.rangeTracker.rangeState as RangeState).value as IntRange
                val keyIndexMap = androidx.compose.foundation.lazy.layout.c(range, map)
                ListItemProvider(scrollState, map, itemScope, keyIndexMap)
            }

            18 -> {
                val host = first as ScreenHost
                val cartContext = second as CartContext
                val response = third as ApiUserCartResponse
                val analytics = ServiceLocator.events
                val screenParams = cartContext.screenParams
                // joinToString separates with ", " by default, so product ids 5 and 7 are tracked
                // as "5, 7".
                val productIds = response.cart.map { it.product.productId }
                analytics.track(screenParams, "Cart tap", "products" to productIds.joinToString())
                // Navigation to the clean cart happens only after the tap event is tracked.
                host.navigator.navigate(TargetAction.SwitchTo.CartClean)
                Unit
            }

            19 -> {
                val host = first as ScreenHost
                val cartContext = second as CartContext
                val items = third as ArrayList<*>
                // The current cart is read synchronously on the calling thread and passed into the
                // launched task together with the items, host and cart context.
                val response = (ServiceLocator.data as CartRepository).currentCart()
                ScopeLaunch.launch(host.scope(), SuspendTask(items, host, cartContext, response, null, 17))
                Unit
            }

            20 -> {
                // The store builder receives the owner, services and migration set, plus a factory
                // lambda created with code 14.
                StoreBuilder(
                    first as StoreOwner,
                    second as AppServices,
                    third as MigrationSet,
                    FactoryLambda(14)
                )
            }

            21 -> {
                val dispatcher = first as EventDispatcher
                val event = second as KeyedEvent
                val payloadSource = third as PayloadSource
                // The payload is produced at invocation time and sent under the event's from
                // value.
                dispatcher.sink.send(event.from, payloadSource.payload())
                Unit
            }

            22 -> {
                val marker = first as Marker?
                val cursor = second as PagedCursor
                val source = third as PageSource
                if (marker != null) {
                    // With a marker, the cursor moves to the marker position minus the cursor's
                    // current offset; with a null marker the cursor stays where it is.
                    cursor.moveTo(cursor.positionOf(marker) - cursor.offset)
                }
                // Reads from the current offset. The key of the last entry read, or null if none
                // was read, is where the source continues.
                val entries = PageReader.read(cursor, null, cursor.offset, null)
                val key = (entries.lastOrNull() as PageEntry?)?.key
                var loaded = source.entriesAfter(key)
                // The first freshly loaded entry is rebuilt with its index, a null middle value
                // and the previous key, then moved to the end. For example, loaded A, B, C with
                // key k becomes B, C, then an entry with A's index and k.
                if (key != null && loaded.isNotEmpty()) {
                    val head = loaded.first() as PageEntry
                    loaded = loaded.drop(1) + listOf(PageEntry(head.index, null, key))
                }
                // Newly loaded entries precede the ones already read, and hasMore is asked after
                // loading.
                PageResult(loaded + entries, source.hasMore())
            }

            23 -> {
                val gap = first as SelectionHolder
                val selection = second as Selection
                val onChange = third as Function0<*>
                val current = gap.selection
                // The selection is replaced only when nothing is selected or the same selection is
                // offered again. onChange runs in both of those cases and in no other.
                if (current == NoSelection || current == selection) {
                    gap.selection = selection
                    onChange()
                }
                Unit
            }

            24 -> {
                val inside = first as AppScreen
                val host = second as ScreenHost
                val suggestion = third as LocationSuggestion

                // The yes answer is tracked before the location change, which is applied with the
                // region-change map action.
                inside.trackEvent(
                    "is your city popup button tap",
                    "answer" to "yes"
                )

                host.changeLocation(
                    suggestion,
                    TargetAction.MapOnChangeRegion
                )
                Unit
            }

            25 -> {
                val state = first as CameraSessionState
                val configurator = second as SessionConfigurator
                val callback = third as SessionCallback
                // A session config is used only while the config status is active. Otherwise
                // config is null and the operating mode falls back to 0.
                val config = if ((state.configState.value as ConfigStatus).isActive()) {
                    state.sessionConfig.value as SessionConfig?
                } else {
                    null
                }
                var mode: Int
                if (config != null) {
                    mode = config.operatingMode
                    if (mode == 1) {
                        mode = 1
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            io.sentry.android.core.SentryLogcatAdapter.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                            CastChecks.nullCast("kotlin.Unit")
                            return null
                        }
                    } else {
                        mode = 0
                    }
                } else {
                    mode = 0
                }
                // Passes the mode, the config, false, the callback, null, and the parameter and
                // extras maps as they are at invocation.
                configurator.configure(
                    mode,
                    config,
                    false,
                    callback,
                    null,
                    state.parameters.value as Map<*, *>,
                    state.extras.value as Map<*, *>
                )
            }

            else -> {
                val updater = first as ProgressUpdater
                val workId = second as UUID
                val progress = third as ProgressData
                // The id string is the lookup key for both the work spec and the progress entry.
                val id = workId.toString()
                val tag = ProgressUpdater.TAG
                WorkLogger.get().debug(tag, "Updating progress for $workId ($progress)")
                val database = updater.workDatabase
                database.beginTransaction()
                try {
                    // A missing work spec throws IllegalStateException inside the transaction; the
                    // catch below logs it and rethrows it.
                    val workSpec = database.workSpecDao().getWorkSpec(id)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is written only for running work. Other states only log a warning,
                    // yet the transaction is still marked successful.
                    if (workSpec.state == WorkState.RUNNING) {
                        val entry = ProgressEntry(id, progress)
                        val dao = database.workProgressDao()
                        DbUtil.performBlocking(dao.database, false, true, DaoTask(16, dao, entry))
                    } else {
                        WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state.")
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    // On any failure the error is logged, the transaction is ended in the finally
                    // block and the exception is rethrown, so the endTransaction after the try
                    // runs only on the success path.
                    try {
                        WorkLogger.get().error(tag, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        database.endTransaction()
                    }
                }
                database.endTransaction()
                // This branch returns null rather than Unit.
                null
            }
        }
    }
}
