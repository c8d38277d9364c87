/*
 * Bundles many unrelated deferred actions into one function object. The constructor captures a
 * kind and two untyped values, and invoke casts those values to whatever that kind expects and
 * runs the matching branch. Kinds 0 through 28 each pick a branch, and any other kind falls into
 * the set-traversal branch at the end. Branches return either Unit or a built value such as a
 * descriptor, map, stream or provider. A value of the wrong type for its kind fails with
 * ClassCastException at invoke time. Kind 15 queues a kind 16 instance to report the merged
 * settings.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.Uri
import com.vk.id.storage.InternalVKIDEncryptedSharedPreferencesStorage
import java.io.IOException
import java.util.Objects
import java.util.UUID
import ru.talvira.api.model.ApiCartDiscountRules
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiPaymentType
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.cart.PickupConfirmScreen
import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen
import ru.talvira.app.screens.delivery.DeliveryFiltersScreen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.order.OrderListScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.screens.pharmacies.QuickOrderMapScreen
import ru.talvira.app.ui.bottomsheet.CategoryFiltersBottomSheet

class DeferredAction2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 to 2 each unregister a camera availability callback; kind 1 reaches the manager
        // through a CameraWatcher.
        0 -> {
            (first as CameraManager).unregisterAvailabilityCallback(second as CameraAvailabilityCallback)
            Unit
        }
        1 -> {
            val watcher = first as CameraWatcher
            val listener = second as CameraAvailabilityListener
            watcher.cameraManager.unregisterAvailabilityCallback(listener)
            Unit
        }
        2 -> {
            (first as CameraManager).unregisterAvailabilityCallback(second as CameraAvailabilityListener)
            Unit
        }
        // Runs WorkAction for the id inside a database transaction, and only after that call
        // returns asks Scheduling to schedule with the scheduler's configuration, database and
        // schedulers.
        3 -> {
            val scheduler = first as WorkScheduler
            val id = second as UUID
            val database = scheduler.database
            val action = WorkAction(23, scheduler, id)
            database.runInTransaction(RunnableAdapter(action, 13))
            Scheduling.schedule(scheduler.configuration, scheduler.database, scheduler.schedulers)
            Unit
        }
        4 -> {
            val binding = first as CategoryFiltersBinding
            val sheet = second as CategoryFiltersBottomSheet
            // Header clicks are routed to the sheet through SheetAction.
            ViewClicks.setListener(binding.headerView, false, SheetAction(sheet, 27))
            val selected = sheet.selectedValues
            if (sheet.filterState.items.isEmpty()) {
                // Visibility values follow View: 8 hides and frees the space, 4 hides but keeps
                // the space, and 0 shows.
                binding.resetView.visibility = 8
            } else {
                // Visible once some filter has all of its values selected
                binding.resetView.visibility =
                    if (sheet.filterElements.any { selected.containsAll(it.values) }) 0 else 4
            }
            // The label uses the first resource when the selection equals initialValues and the
            // second otherwise.
            binding.actionButton.setText(if (selected == sheet.initialValues) 2131952173 else 2131951919)
            Unit
        }
        // Scans the composition's slot table for the target object, either as a group's node or as
        // a slot value, also matching through NodeWrapper.value. The result is the composition's
        // current path extended by the slot path to the match.
        5 -> {
            val search = first as SlotSearch
            val target = second
            val composition = search.composition
            val table = composition.slotTable
            val reader = table.openReader()
            var location: SlotLocation? = null
            try {
                var group = 0
                // Find the first group whose node or one of whose slots holds the target
                search@ while (group < table.groupsSize) {
                    if (reader.isNode(group)) {
                        val node = reader.node(group)
                        if (node === target || (node as? NodeWrapper)?.value === target) {
                            location = SlotLocation(group, null)
                            break
                        }
                    }
                    val groups = reader.groups
                    val start = SlotIndexing.dataAnchor(groups, group)
                    val next = group + 1
                    // The slot count is groups[next*5+4] minus this group's start, or slotCount
                    // minus start for the last group; for example, 14 and 10 give four slots.
                    val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                    for (slot in 0 until slotCount) {
                        val value = reader.slotAt(group, slot)
                        if (value === target || (value as? NodeWrapper)?.value === target) {
                            location = SlotLocation(group, slot)
                            // The labeled break also leaves the outer loop, keeping location at
                            // this slot.
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                // The reader is closed even if a lookup throws.
                reader.close()
            }
            // Building the path opens a second reader, also closed in finally; with no match the
            // path is the shared empty list.
            val path: List<Any?> = if (location != null) {
                val pathReader = table.openReader()
                val slots = try {
                    SlotPaths.pathTo(pathReader, location.group, location.slot)
                } finally {
                    pathReader.close()
                }
                (composition.currentPath() as Iterable<Any?>) + slots
            } else {
                EmptyItems.LIST
            }
            SlotSearchResult(path, composition.owner)
        }
        // Removes the DeliveryChooseOption screen key before opening a new option screen built
        // from the event's selection and details.
        6 -> {
            val screen = first as DeliveryCheckoutScreen
            val event = second as ScreenEvent
            screen.navigator().removeScreen(ScreenKey.DeliveryChooseOption)
            val navigator = screen.navigator()
            val optionEvent = event as DeliveryOptionEvent
            val option = TargetScreen.DeliveryChooseOption(optionEvent.selection, optionEvent.details)
            // The set passed with the new screen holds the ChooseAddress, ChooseOption,
            // Authorization and Checkout keys.
            navigator.open(
                option,
                ScreenSets.of(
                    ScreenKey.DeliveryChooseAddress,
                    arrayOf(ScreenKey.DeliveryChooseOption, ScreenKey.DeliveryAuthorization, ScreenKey.DeliveryCheckout)
                )
            )
            Unit
        }
        7 -> {
            val binding = first as CheckoutBinding
            val screen = second as DeliveryCheckoutScreen
            val type: ApiPaymentType? = screen.selectedPaymentType()
            // The online payment view shows only for the alias "online"; a null payment type hides
            // it.
            binding.onlinePaymentView.visibility = if (type?.alias == "online") 0 else 8
            Unit
        }
        8 -> {
            val screen = first as DeliveryFiltersScreen
            val filter = second as DeliveryFilter
            // The tracked label names the new state: "on" when referral was off before the tap.
            val button = if (!filter.hasReferral) "on" else "off"
            screen.trackEvent("delivery filter tap", Pair("button", button))
            // The toggled copy is stored through the screen's delegated property before
            // applyFilter runs with it.
            val updated = filter.copy(hasReferral = !filter.hasReferral)
            screen.filterProperty.setValue(screen, DeliveryFiltersScreen.properties[0], updated)
            DeliveryFiltersScreen.applyFilter(screen, updated, 2)
            Unit
        }
        9 -> {
            (first as QueryScreen).queryModel().submitQuery(second as String)
            Unit
        }
        10 -> {
            val serializer = first as EnumTypeSerializer
            val serialName = second as String
            val values = serializer.values
            // Each enum value becomes a non-optional element of a descriptor named after
            // serialName, in the order of values.
            val descriptor: ElementListDescriptor = EnumTypeDescriptor(serialName, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }
        11 -> {
            (first as ValueHolder).value = ResultFactory.create(second as SourceHandle, DefaultOption.DEFAULT)
            Unit
        }
        12 -> {
            val binding = first as HomeBinding
            val screen = second as HomeScreen
            // Only installs the city click handler; the action runs later through HomeAction.
            ViewClicks.onClick(binding.cityView, HomeAction(screen, 17))
            Unit
        }
        13 -> {
            val screen = first as HomeScreen
            val suggestion = second as LocationSuggestion
            // Tracks the yes answer, then selects the suggested city and asks for the screen to be
            // invalidated.
            screen.trackEvent("is your city popup button tap", Pair("answer", "yes"))
            screen.cityManager().selectCity(suggestion, TargetAction.InvalidateScreen)
            Unit
        }
        14 -> {
            val connection = first as MultiplexedConnection
            val stream = second as MultiplexedStream
            // Only IOException from the listener is handled: it is logged at level 4 and the
            // stream is closed with PROTOCOL_ERROR. An IOException from that close is ignored, and
            // other exceptions propagate.
            try {
                connection.listener.onStream(stream)
            } catch (e: IOException) {
                LogPlatform.current.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                try {
                    stream.close(StreamErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        // Applies received peer settings. The writer lock stays held from the merge through the
        // acknowledgement, with the connection lock nested inside it while settings are merged and
        // stored.
        15 -> {
            val task = first as ReaderTask
            val settings = second as PeerSettings
            val merged = ValueHolder(0)
            val connection = task.target as MultiplexedConnection
            var delta = 0L
            var streams: Array<MultiplexedStream>? = null
            synchronized(connection.writer) {
                synchronized(connection) {
                    // Merge the received settings over the current peer settings
                    val previous = connection.peerSettings
                    val combined = PeerSettings()
                    // There are ten setting ids, and a mask bit marks a present value. Previous
                    // values are copied first and received ones overwrite them; for example,
                    // previous bits 0 and 4 plus received bit 4 keep previous id 0 and take
                    // received id 4.
                    for (i in 0 until 10) {
                        if (((1 shl i) and previous.mask) != 0) {
                            combined.set(i, previous.values[i])
                        }
                    }
                    for (i in 0 until 10) {
                        if (((1 shl i) and settings.mask) != 0) {
                            combined.set(i, settings.values[i])
                        }
                    }
                    merged.value = combined
                    // This is the change in initial window size: going from 65535 to 100000 gives
                    // 34465, which is later added to each snapshotted stream's writeWindow.
                    delta = combined.initialWindowSize().toLong() - previous.initialWindowSize()
                    // Streams are snapshotted only when the window changed and streams exist, so
                    // the adjustment below runs outside the connection lock.
                    if (delta != 0L && !connection.streams.isEmpty()) {
                        streams = connection.streams.values.toTypedArray()
                    }
                    connection.peerSettings = merged.value as PeerSettings
                    // The listener is told asynchronously through a kind 16 action that reads the
                    // merged holder.
                    TaskQueues.execute(
                        connection.taskQueue,
                        connection.connectionName + " onSettings",
                        0L,
                        DeferredAction2(16, connection, merged),
                        6
                    )
                }
                try {
                    // The acknowledgement is written under the writer lock but outside the
                    // connection lock; a write failure closes the connection with PROTOCOL_ERROR.
                    connection.writer.acknowledgeSettings(merged.value as PeerSettings)
                } catch (e: IOException) {
                    val code = StreamErrorCode.PROTOCOL_ERROR
                    connection.close(code, code, e)
                }
            }
            val snapshot = streams
            if (snapshot != null) {
                // Each stream is adjusted under its own lock; notifyAll wakes threads waiting on
                // the stream only when the window grew.
                for (stream in snapshot) {
                    synchronized(stream) {
                        stream.writeWindow += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
        16 -> {
            val connection = first as MultiplexedConnection
            val holder = second as ValueHolder
            connection.listener.onSettings(connection, holder.value as PeerSettings)
            Unit
        }
        // Returns whatever ContentResolver.openInputStream gives for the uri, which can be null.
        17 -> (first as Context).contentResolver.openInputStream(second as Uri)
        18 -> InternalVKIDEncryptedSharedPreferencesStorage.a(
            first as InternalVKIDEncryptedSharedPreferencesStorage,
            second as Context
        )
        // Collects alternative names from each element's SerialAliases annotation into a map from
        // name to index, after NamingChecks.verify has run for the format and descriptor.
        19 -> {
            val descriptor = first as TypeDescriptor
            val format = second as JsonFormat
            val names = LinkedHashMap<String, Int>()
            NamingChecks.verify(format, descriptor)
            val count = descriptor.elementsCount()
            for (index in 0 until count) {
                val aliases = (descriptor.elementAnnotations(index) as Iterable<*>)
                    .filterIsInstance<SerialAliases>()
                    .singleOrNull()
                val aliasNames = aliases?.names
                if (aliasNames != null) {
                    for (name in aliasNames) {
                        val kind = if (descriptor.kind == SerialKinds.ENUM) "enum value" else "property"
                        // A name already claimed by any element, including the same one, throws
                        // NameConflictException naming both elements.
                        if (names.containsKey(name)) {
                            throw NameConflictException(
                                "The suggested name '$name' for $kind ${descriptor.elementName(index)}" +
                                    " is already one of the names for $kind " +
                                    "${descriptor.elementName((MapLookup.valueFor(name, names) as Number).toInt())}" +
                                    " in $descriptor"
                            )
                        }
                        names[name] = index
                    }
                }
            }
            // When no element has aliases, the shared empty map is returned instead of the new
            // one.
            if (names.isEmpty()) EmptyEntries.MAP else names
        }
        20 -> {
            val observed = first as ObservedValue
            val scope = second as LazyLayoutScope
            // Builds an item provider from the observed content and a key map computed over the
            // range held in the scope's position state.
            val content = observed.value as ItemContent
            val keyMap = androidx.compose.foundation.lazy.layout.c(
                (scope.positionState.rangeState as RangeState).value as IntRange,
                content
            )
            ItemContentProvider(scope, content, keyMap)
        }
        21 -> SourceBinding(first as SourceSpec, Objects.requireNonNull(EmptyEntries.MAP), second as SourceListener)
        22 -> {
            val model = first as EventViewModel
            val itemId = (second as ItemEvent).itemId
            val task = EventTask(model, itemId, null, 3)
            Launcher.launch(Scopes.of(model), task)
            Unit
        }
        23 -> {
            val gate = first as PendingGate
            val callback = second as Callback
            // The callback runs only when the gate's counter reads zero at invoke time; otherwise
            // nothing happens.
            if ((gate.counter as Counter).get() == 0) {
                callback.invoke()
            }
            Unit
        }
        24 -> {
            val screen = first as OrderListScreen
            val order = second as ApiOrderList?
            screen.trackEvent("delete", EventParams.status(order?.status))
            val model = screen.model()
            val task = ScreenTask(model, order!!, null, 25)
            Launcher.launch(model.scope(), task)
            Unit
        }
        25 -> {
            val screen = first as PickupConfirmScreen
            val rules = second as ApiCartDiscountRules
            // Resets the panel state and offset, and moves the panel with zero values, before
            // applying the discount rules.
            screen.panelState = PanelState.None
            screen.panelOffset = 0.0f
            screen.movePanel(screen.panelPosition, 0.0f, 0)
            PickupConfirmScreen.applyRules(screen, rules, null, 2)
            Unit
        }
        26 -> {
            val screen: ScopedScreen = first as PickupConfirmScreen
            val code = second as String
            val task = ScreenTask(screen, code, null, 29)
            // This branch uses launchLatest rather than launch on the screen scope.
            Launcher.launchLatest(screen.screenScope(), task)
            Unit
        }
        // Builds a product filter from a range whose bounds may each be null.
        27 -> ProductFilter.fromRange(first as Int?, second as Int?)
        28 -> {
            val screen = first as QuickOrderMapScreen
            val callback = second as () -> Unit
            APharmacySelectorScreen.showSelector(screen, false, callback, 1)
            Unit
        }
        else -> {
            // Visits the slots of an open-addressing set. Metadata holds eight control bytes per
            // long, and a control byte below 128 marks an occupied slot whose element sits at
            // index*8+slot.
            val set = first as SlotSet
            val sink = second as ElementSink
            val elements = set.elements
            val metadata = set.metadata
            val lastIndex = metadata.size - 2
            // Visit every occupied slot of the set, eight control bytes per metadata word
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var word = metadata[index]
                    // Words that meet this byte-wise mask test are skipped without checking their
                    // single bytes.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every word before lastIndex and 7 for the word at
                        // lastIndex; for example, with lastIndex 2, words 0 and 1 scan 8 bytes and
                        // word 2 scans 7.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xFFL) < 128L) {
                                sink.add(elements[(index shl 3) + slot])
                            }
                            // Shifts the next control byte into the low eight bits.
                            word = word shr 8
                        }
                        // A shorter final word ends the scan.
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            Unit
        }
    }
}
