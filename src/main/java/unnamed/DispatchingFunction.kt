/*
 * Bundles a target object and an integer kind into a no-argument function whose invoke runs one of
 * many unrelated actions, picked by kind, on that target. Both values are fixed at construction,
 * and each call reads the target's current state again. The actions include closing resources,
 * detaching a presenter, changing views, building list adapters and render rules, packing a date
 * into a number, finding classpath roots by reading jar central directories, running tasks,
 * building saved-state bundles and delivering queued observer changes. The kind must match the
 * target's runtime type, because each branch casts target without checking it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.vk.id.network.http.ssl.SSLConfigurator
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import ru.talvira.app.screens.reminder.ReminderDetailsScreen

/**
 * Both fields are public to the JVM, so code outside Kotlin can read target and kind directly.
 */
class DispatchingFunction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Side-effect branches end in .let { } or Unit so that every branch gives a value for the Any?
     * result. Any kind not listed here, including 4, 9, 10 and numbers above 28, falls to the else
     * branch and casts target to ErrorPresenter.
     */
    override fun invoke(): Any? = when (kind) {
        // Closes the target through IoUtils.closeQuietly and returns Unit.
        0 -> IoUtils.closeQuietly(target as Disposable3).let { }
        // Takes the Closeable out of the holder's value field before closing it quietly.
        1 -> IoUtils.closeQuietly((target as ObjectHolder2).value as Closeable).let { }
        2 -> {
            // Reads the presenter once, then detaches it.
            val presenter = (target as PresenterHost).presenter
            presenter.detach()
            Unit
        }
        // Hides the overlay layout.
        3 -> (target as ScreenListBinding).overlayLayout.setVisibility(View.GONE).let { }
        // 4: the referral transactions rows (MutableItemList) live in ReferralTransactionsScreen (its adapter).
        5 -> {
            val b = target as PricesOtherRegionsDialog
            (b.getBinding() as PricesOtherRegionsBinding).searchButton.setEnabled(b.regionPrice != null)
            Unit
        }
        6 -> {
            val b = target as SettingsPresenter
            // The item list is read through the property delegate using the first entry of
            // PROPERTIES, and each call builds a new adapter over it.
            val list = b.itemsDelegate.getValue(b, SettingsPresenter.PROPERTIES[0]) as List<*>
            CompositeAdapter(
                ListDataSource(list),
                arrayOf<ItemDelegateNode>(
                    RenderRule(RouteKey.SETTINGS_ITEM, SettingsItemBinding::class.java, ObjectFactory(9), SettingsArgSupplier(b, 0)),
                ),
            )
        }
        7 -> {
            val b = target as ReminderDetailsScreen
            // Builds a fresh item list with five render rules, each tying a route key to a binding
            // class, an optional factory and a binder or value supplier. The note and space rules
            // pass null for the factory.
            MutableItemList(
                arrayOf<ItemDelegateNode>(
                    RenderRule(RouteKey.REMINDER_HEADER, ReminderHeaderItemBinding::class.java, FactoryFactoryFactory(b, 29), ReminderDetailsBinder(b, 0)),
                    RenderRule(RouteKey.REMINDER_SCHEDULE, ReminderScheduleItemBinding::class.java, ObjectFactory(15), ReminderDetailsBinder(b, 1)),
                    RenderRule(RouteKey.REMINDER_NOTE, ReminderNoteItemBinding::class.java, null, ValueSupplier(14)),
                    RenderRule(RouteKey.REMINDER_SPACE, ReminderSpaceItemBinding::class.java, null, ValueSupplier(15)),
                    RenderRule(RouteKey.REMINDER_ACTION, ReminderActionItemBinding::class.java, ObjectFactory(16), ValueSupplier(b, 13)),
                )
            )
        }
        8 -> {
            // packs the date into a single sortable number: year, month and day in separate bit ranges
            val date = (target as DateHolder).date
            (date.year shl 12)
                .plus((date.monthValue shl 8))
                .plus(date.dayOfMonth).toLong()
        }
        // 9: reminder/ReminderSearchScreen's result rows (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
        // 10: query state of the search view model of another version (unnamed.SearchScreen, out of the build; screens.search.SearchViewModel is built)
        11 -> {
            val scanner = target as ClasspathScanner
            val loader = scanner.classLoader
            val fileAccess = scanner.fileAccess
            // Resources found under the empty name are kept only when their protocol is file. Each
            // one becomes a pair of the file access and a path made from that file.
            val directoryRoots = loader.getResources("")
                .let { urls -> Collections.list(urls) }
                .mapNotNull { url ->
                    when (url.protocol) {
                        "file" -> fileAccess to FlagHolder.fromFile(File(url.toURI()))
                        else -> null
                    }
                }
            // Each MANIFEST.MF found on the loader marks one jar. Locations that are not jar:file:
            // URLs, or that have no '!', give no root.
            val jarRoots = loader.getResources("META-INF/MANIFEST.MF")
                .let { urls -> Collections.list(urls) }
                .mapNotNull { url ->
                    val location = url.toString()
                    if (!location.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    val separator = location.indexOf("!")
                    if (separator == -1) {
                        return@mapNotNull null
                    }
                    // Dropping the first four characters ("jar:") up to the '!' leaves the jar's
                    // own file URI. For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
                    // "file:/a/b.jar".
                    val zipPath = FlagHolder.fromFile(File(URI.create(location.substring(4, separator))))
                    val handle = fileAccess.openForReading(zipPath)
                    val archive = try {
                        val size = handle.size()
                        // The end record is at least 22 bytes long, so the search begins 22 bytes
                        // before the end. A file smaller than that is rejected at once.
                        var offset = size - 22L
                        if (offset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // The backward scan stops 65558 bytes before the end, or at the file start
                        // for smaller files.
                        val stopOffset = Math.max(size - 65558L, 0L)
                        var commentLength = 0
                        lateinit var record: EndRecord
                        // scans backwards from the end of the file for the end of central directory record
                        while (true) {
                            val reader = ByteReader(handle.sourceAt(offset))
                            try {
                                // The signature check reads four little-endian bytes at each
                                // candidate offset and compares them with the
                                // end-of-central-directory signature.
                                if (reader.readIntLe() == 101010256) {
                                    val diskNumber = reader.readShortLe().toInt() and 0xffff
                                    val diskWithDirectory = reader.readShortLe().toInt() and 0xffff
                                    val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                                    // The entry count on this disk must equal the total count, and
                                    // both disk numbers must be 0. Anything else means the archive
                                    // is split across disks.
                                    if (entryCount != (reader.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the central directory size, which is not used.
                                    reader.skip(4L)
                                    // Masking with 0xffffffff turns the signed 32-bit read into
                                    // its unsigned offset.
                                    val directoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                    commentLength = reader.readShortLe().toInt() and 0xffff
                                    record = EndRecord(commentLength, entryCount, directoryOffset)
                                    // Reads past the archive comment before the loop breaks.
                                    reader.readUtf8(commentLength.toLong())
                                    break
                                }
                            } finally {
                                reader.close()
                            }
                            // Steps back one byte and tries again. The finally block has already
                            // closed the reader for this offset.
                            offset -= 1L
                            if (offset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // a zip64 locator right before the record points to the zip64 end record
                        val locatorOffset = offset - 20L
                        // The locator is looked for only when its 20 bytes would start after
                        // offset 0.
                        if (locatorOffset > 0L) {
                            ByteReader(handle.sourceAt(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithRecord = locator.readIntLe()
                                    val recordOffset = locator.readLongLe()
                                    // The locator must name disk 0 as holding the zip64 record and
                                    // report exactly one disk in total.
                                    if (locator.readIntLe() != 1 || diskWithRecord != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    ByteReader(handle.sourceAt(recordOffset)).use { zip64 ->
                                        val signature = zip64.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipFormat.hex(101075792) + " but was " + ZipFormat.hex(signature)
                                            )
                                        }
                                        // Skips the record size and the two version fields before
                                        // the disk numbers.
                                        zip64.skip(12L)
                                        val diskNumber = zip64.readIntLe()
                                        val diskWithDirectory = zip64.readIntLe()
                                        val entryCount = zip64.readLongLe()
                                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the directory size again. When a zip64 record is
                                        // present, its 64-bit count and offset replace the ones
                                        // from the plain end record, and the comment length is
                                        // kept.
                                        zip64.skip(8L)
                                        val directoryOffset = zip64.readLongLe()
                                        record = EndRecord(commentLength, entryCount, directoryOffset)
                                    }
                                }
                            }
                        }
                        val entries = ArrayList<ArchiveEntry>()
                        // Reads exactly entryCount central directory entries in order from the
                        // directory offset.
                        ByteReader(handle.sourceAt(record.directoryOffset)).use { directory ->
                            val entryCount = record.entryCount
                            var index = 0L
                            while (index < entryCount) {
                                val entry = ZipFormat.readEntry(directory)
                                // An entry whose local header would start at or after the central
                                // directory is rejected, and the whole jar then fails.
                                if (entry.offset >= record.directoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries that ResourceFilter accepts are indexed, though
                                // every entry is still read to keep the reader in position.
                                if (ResourceFilter.accepts(entry.path)) {
                                    entries.add(entry)
                                }
                                index += 1L
                            }
                        }
                        ArchiveFileSystem(zipPath, fileAccess, ZipFormat.buildIndex(entries))
                    } catch (e: Throwable) {
                        // On any failure the handle is closed before the error is rethrown. A
                        // failure while closing is attached to the original error as suppressed.
                        try {
                            handle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    try {
                        handle.close()
                    } catch (ignored: Throwable) {
                        // a failed close after a successful read is ignored
                    }
                    archive to ClasspathScanner.ROOT
                }
            // Jar roots come before directory roots in the returned list.
            jarRoots + directoryRoots
        }
        // Returns whatever the Callable returns, and lets its exceptions pass through.
        12 -> (target as Callable<*>).call()
        13 -> (target as Runnable).run().let { }
        14 -> SSLConfigurator.a(target as SSLConfigurator)
        15 -> {
            val b = target as LazyValue<*>
            val converter = b.converter
            val value = b.value
            // A missing value is reported through TaskDispatcher2 and gives null instead of
            // reaching the converter.
            when (value) {
                null -> {
                    TaskDispatcher2.reportFailure("Value should be initialized")
                    null
                }
                else -> converter.convert(b, value)
            }
        }
        16 -> {
            val provider = (target as SavedStateOwnerDelegate).provider
            // With no provider the result is null. Otherwise the provider writes into a new empty
            // bundle, and an empty bundle also gives null.
            when (provider) {
                null -> null
                else -> BundleFactory.create(*arrayOf<Pair<String, Any?>>()).apply(provider::saveTo).takeUnless(Bundle::isEmpty)
            }
        }
        17 -> SavedStateCollector.collect(target as EmptyResult)
        18 -> {
            val b = target as LifecycleHost
            // Each call adds another observer, so calling this twice registers two.
            b.lifecycle.addObserver(LifecycleObserverImpl(b, 0))
            Unit
        }
        19 -> {
            val b = target as ServiceState
            // The config is read from the composition local on every call. When it is null,
            // overscrollState is cleared as well, so the two stay in step.
            val config = ConfigLoader.currentValueOf(b, CompositionLocals.localPalette) as ServiceConfig?
            b.config = config
            b.overscrollState = config?.let {
                EdgeOverscrollState(it.context, it.density, it.glowColor, it.drawPadding)
            }
            Unit
        }
        // Posts CountedState to the navigation events.
        20 -> (target as SearchViewModel).navigationEvents.post(CountedState).let { }
        21 -> {
            val b = target as PharmaciesMapViewModel
            // Each call builds a new launcher on the view model's scope.
            DebouncedJobLauncher(ScopeProvider.scopeOf(b))
        }

        22 -> {
            val b = target as SelectPharmaciesMapFragment
            // Builds a fresh list with header, spacing and item rules, where the header and item
            // binders both get this fragment.
            MutableItemList(
                arrayOf<ItemDelegateNode>(
                    RenderRule(SearchRouteKey.PHARMACY_HEADER, PharmacyHeaderItemBinding::class.java, ItemCreator(21), EditorArgSupplier(b, 0)),
                    RenderRule(SearchRouteKey.PHARMACY_SPACING, PaddingBinding::class.java, ItemCreator(22), ValueSupplier(22)),
                    RenderRule(SearchRouteKey.PHARMACY_ITEM, PharmacyItemBinding::class.java, ItemCreator(23), EditorArgSupplier(b, 1)),
                )
            )
        }

        23 -> {
            val b = target as SelectorDialogFragment
            // Like kind 6, but reads the selector fragment's items and uses PaymentKeyHolder as
            // the factory.
            val list = b.itemsDelegate.getValue(b, SelectorDialogFragment.PROPERTIES[0]) as List<*>
            CompositeAdapter(
                ListDataSource(list),
                arrayOf<ItemDelegateNode>(
                    RenderRule(SearchRouteKey.SELECTOR_OPTION, SelectorOptionItemBinding::class.java, PaymentKeyHolder, SettingsArgSupplier(b, 3)),
                ),
            )
        }

        24 -> {
            val b = target as CartPresenter
            // Binds the presenter together with its own handleEffect.
            PresenterBindings.bind(b, b.handleEffect)
        }
        25 -> {
            val b = target as OrderPresenter
            DebouncedJobLauncher(ScopeProvider.scopeOf(b))
        }

        26 -> {
            val b = target as PricePresenter
            // The value is read from the state each time it is used, not cached.
            val state = b.priceState as ObservableValue
            // the sentinel raw value and empty values give no result
            when {
                (state.value as PriceValue).raw == 9205357640488583168L
                    || PriceValue.isEmpty((state.value as PriceValue).raw) -> null
                else -> b.mapper.map((state.value as PriceValue).raw)
            }
        }
        27 -> {
            val b = target as EventDispatcher
            // The loop repeats for as long as drainChanges returns true. The isDispatching flag,
            // set under the lock, stops a nested call from delivering changes again, but that call
            // still drains.
            do {
                synchronized(b.lock) {
                    if (!b.isDispatching) {
                        b.isDispatching = true
                        try {
                            val observers = b.observers
                            val content = observers.content
                            val size = observers.size
                            for (index in 0 until size) {
                                val entry = content[index] as ObserverEntry
                                val invalidated = entry.invalidated
                                val onChanged = entry.onChanged
                                val elements = invalidated.elements
                                val metadata = invalidated.metadata
                                // The metadata holds one long per group of eight slots. lastGroup
                                // is the index of the final group, and an empty array makes it
                                // negative, so nothing is visited.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // each metadata byte describes one slot; a byte below 0x80 marks an occupied slot
                                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                            // This gives 8 for groups before the last one and 7
                                            // for the last. For example, with lastGroup 2, groups
                                            // 0 and 1 visit 8 slots and group 2 visits 7.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                if ((slots and 0xffL) < 128L) {
                                                    // Slot s of group g holds element g·8 + s, so group
                                                    // 2, slot 3 passes element 19 to onChanged.
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Shifting by 8 moves the next slot's byte into the
                                                // low bits.
                                                slots = slots shr 8
                                            }
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // The invalidated set is cleared only after all its elements have
                                // been delivered to this entry.
                                invalidated.clear()
                            }
                        } finally {
                            // The flag is reset in finally, so an exception from onChanged does
                            // not block later dispatches.
                            b.isDispatching = false
                        }
                    }
                }
            } while (b.drainChanges())
            Unit
        }
        28 -> {
            val b = target as OptionsSheet
            // Builds a list with one rule for subscription features.
            MutableItemList(
                arrayOf<ItemDelegateNode>(
                    RenderRule(SubscriptionKey.FEATURE, SubscriptionFeature::class.java, OptionCreator(5), SettingsArgSupplier(b, 4)),
                )
            )
        }
        else -> {
            val b = target as ErrorPresenter
            // Uses the same launcher building as kinds 21 and 25.
            DebouncedJobLauncher(ScopeProvider.scopeOf(b))
        }
    }
}
