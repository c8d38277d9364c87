/*
 * Each constructor fixes kind and stores one object in wrapped, and each method casts wrapped to
 * the type it needs, so a method only works on an instance whose wrapped has that type. The roles
 * include a sign-in store restored at construction, a handler on a background looper, a
 * depth-sorted node set, a state flow updated by compare-and-set, stream readers, a lock,
 * list-diff checks, map-screen listeners and DASH manifest load callbacks. Among the methods, only
 * onCloseMenu, onOpenSubMenu and toString branch on kind; the rest rely on the caller picking the
 * right instance. The companion keeps two lazily created singletons, each created under a lock,
 * plus a helper that runs a Callable on a background executor.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.Window
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.huawei.location.lite.common.report.ReportBuilder
import io.sentry.android.core.SentryLogcatAdapter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONException
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.App
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/**
 * Holds a single wrapped object; [kind] selects which role the instance plays.
 */
open class ObjectHolder : AttributeMapProvider, MapScreenListener, MenuCallback, InstanceFactory, ValueProvider,
    ThumbnailQuery, ResultCallback, LoadCallback, ByteReader, SimpleLock {
    /**
     * Set once by the constructor. Among the methods, only onCloseMenu, onOpenSubMenu and toString
     * read it; for example, kind 4 routes menu calls to an ActionMenuHelper and kind 19 delegates
     * toString to the node set.
     */
    @JvmField
    val kind: Int

    /**
     * Every method casts this to its own expected type, and a mismatch throws ClassCastException.
     * Callers must therefore pair methods with a constructor that stored that type. After
     * construction, only reportHttpResult assigns it, and only when it is null.
     */
    @JvmField
    var wrapped: Any? = null

    constructor(context: Context) {
        kind = 0
        val store = SignInStore.getInstance(context)
        wrapped = store
        store.loadSavedAccount()
        val accountId = store.get("defaultGoogleSignInAccount")
        // A missing or empty default account id skips the options lookup. The options key is built
        // from this id.
        if (!TextUtils.isEmpty(accountId)) {
            val optionsJson = store.get(SignInStore.storageKey("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.a(optionsJson)
                } catch (e: JSONException) {
                    // Stored options that can't be parsed are ignored.
                }
            }
        }
    }

    /**
     * getMlInstance uses this constructor with the looper of a dedicated background thread, so the
     * WorkHandler runs its work there.
     */
    constructor(looper: Looper) {
        kind = 1
        val handler = WorkHandler(3, looper, false)
        Looper.getMainLooper()
        wrapped = handler
    }

    /**
     * The entries are copied into a new HashMap before being wrapped read-only, so later changes
     * to the builder's map don't show through.
     */
    constructor(builder: EntryMapBuilder) {
        kind = 26
        wrapped = Collections.unmodifiableMap(HashMap(builder.entries))
    }

    /**
     * The link runs both ways: wrapped holds the output and output.wrapper points back here.
     * writeGroup hands output.wrapper to the schema.
     */
    constructor(output: CodedOutput) {
        kind = 12
        Checks.checkNotNull(output, "output")
        wrapped = output
        output.wrapper = this
    }

    constructor(editText: EditText) {
        kind = 22
        wrapped = EditTextHelper(editText)
    }

    /**
     * Used for roles whose object is built elsewhere. The value must match the type the
     * later-called methods cast to.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        wrapped = value
    }

    /**
     * Picks a default object by kind: 11 gets a TaskHolder, 14 an empty HashSet, 16 a state flow
     * starting idle and 19 a depth-sorted node set. Kinds 25 and 27 leave wrapped null, and every
     * other kind gets a new AttributeMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> wrapped = TaskHolder(21)
            14 -> {
                val set = HashSet<Any?>()
                wrapped = set
            }
            16 -> wrapped = StateFlows.create(IdleState.instance)
            19 -> wrapped = NodeDepthSet(DepthComparator.instance)
            25 -> wrapped = null
            27 -> {
            }
            else -> wrapped = AttributeMap.create()
        }
    }

    /**
     * Needs an AttributeMap in wrapped, such as one from the kind-only constructor with an
     * unlisted kind. Every key of the source is put with both its primary and secondary value.
     */
    fun putAll(source: AttributeSource) {
        for (key in source.keys() as Set<AttributeKey>) {
            (wrapped as AttributeMap).put(key, source.primaryValue(key), source.secondaryValue(key))
        }
    }

    /**
     * The controller's monitor is held for the whole call, so a second crashing thread waits until
     * this one's report task has finished or failed. The work is queued on the controller's
     * background executor and this thread waits on it through TaskAwait.await. A timeout is logged
     * as a settings timeout, any other Exception is logged with its stack, and neither is
     * rethrown.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, error: Throwable) {
        val controller = wrapped as CrashlyticsController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name
            // Debug level 3 is checked first, so the message is built and logged only when that
            // tag allows debug output.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.checkBackgroundThread()
            val timestamp = System.currentTimeMillis()
            val task: Task<*> = (controller.backgroundWorker.executor as TaskQueue)
                .submit(UncaughtExceptionTask(controller, timestamp, error, thread, settingsProvider))
            try {
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                SentryLogcatAdapter.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                SentryLogcatAdapter.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * An unattached node throws before the set is touched; otherwise the set's own remove result
     * is returned.
     */
    fun remove(node: LayoutNodeRef): Boolean {
        if (!node.isAttached) {
            InlineChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (wrapped as NodeDepthSet).remove(node)
    }

    /**
     * Fills one ReportBuilder and dispatches it. The builder is created on the first call and then
     * reused by later calls on this holder. The error code and message are set only when
     * non-empty. A NeedReport header of "0" skips reporting entirely.
     */
    fun reportHttpResult(request: HttpRequestInfo, errorCode: String?, errorMessage: String?) {
        val headers = request.headers
        if (TextUtils.equals("0", headers.get("NeedReport"))) {
            LocationLog.info("HttpReportHelper", "this request not need report")
            return
        }
        if (wrapped as ReportBuilder? == null) {
            wrapped = ReportBuilder()
        }
        (wrapped as ReportBuilder).setApiName("Location_serverApi")
        val requestId = headers.get("X-Request-ID")
        (wrapped as ReportBuilder).setTransactionID(requestId)
        val path = request.path
        val length = path.length
        (wrapped as ReportBuilder).setRequestUrl(if (length > 60) path.substring(0, 60) else path)
        val sdkLevel = SdkInfo.level
        if (errorCode != null && !errorCode.isEmpty()) {
            (wrapped as ReportBuilder).setErrorCode(errorCode)
        }
        if (errorMessage != null && !errorMessage.isEmpty()) {
            (wrapped as ReportBuilder).setErrorMessage(errorMessage)
        }
        // The region lookup runs only for non-200 results and only while the builder's MCC is
        // empty, so once a reused builder has an MCC it isn't recomputed.
        if (!TextUtils.equals(errorCode, 200.toString()) && TextUtils.isEmpty((wrapped as ReportBuilder).mcc)) {
            val report = wrapped as ReportBuilder
            val host = request.host
            val empty = TextUtils.isEmpty(host)
            // Stays UNKNOWN when the host is empty or contains none of the fragments.
            var region: String? = "UNKNOWN"
            if (!empty) {
                // Maps host name fragments to the data region that served the request.
                val map = ArrayMap<String, String>()
                map["-drcn"] = "DR1"
                map["locationtest."] = "DR1"
                map["-dra"] = "DR2"
                map["locationtestSingapore."] = "DR2"
                map["-dre"] = "DR3"
                map["locationtestEurope."] = "DR3"
                map["-drru"] = "DR4"
                map["locationtestRussia."] = "DR4"
                // The first fragment found in the host wins. ArrayMap doesn't keep insertion
                // order, so a host containing two fragments gets whichever the map iterates first.
                for (key in map.keys) {
                    if (host.contains(key)) {
                        region = map[key]
                        break
                    }
                }
            }
            report.setMCC(region)
        }
        // The X-CP-Info header is attached only for non-200 results on the online-location path,
        // and only when that header is non-empty.
        if (TextUtils.equals(request.path, "/networklocation/v1/onlineLocation") && !TextUtils.equals(errorCode, 200.toString())) {
            val cpInfo = headers.get("X-CP-Info")
            if (!TextUtils.isEmpty(cpInfo)) {
                (wrapped as ReportBuilder).setExtParam("X-CP-Info", cpInfo)
            }
        }
        (wrapped as ReportBuilder).setCostTime()
        try {
            if (Integer.parseInt("100") == 100) {
                ReportDispatcher.getInstance().report(wrapped as ReportBuilder)
                ReportDispatcher.getInstance().reportToMaintenance(wrapped as ReportBuilder)
                return
            }
            Gson().toJson(wrapped as ReportBuilder)
            Bundle().putString("report_type", "server_report")
            EventReporter.instance.flush()
            return
        } catch (e: Exception) {
            LocationLog.error("HttpReportHelper", "reportHttpResult exception")
            return
        }
    }

    /**
     * A compare-and-set loop: it reads the current state, picks the next one and retries if
     * another thread changed the state in between. Initial or idle states are replaced by
     * newState. A progress state is replaced only by one of higher priority, and a completed state
     * is kept. Any other state type reaches WhenErrors.noMatch and returns without writing.
     */
    fun updateState(newState: LoadState) {
        val state = wrapped as MutableState
        var expected: Any?
        var next: LoadState
        do {
            val value = state.value
            expected = value
            next = value as LoadState
            if (next !is InitialState && next != IdleState.instance) {
                if (next !is ProgressState) {
                    if (next is CompletedState) {
                        // continue jumps to the while check with next still equal to the current
                        // value. The CAS then writes that value back unchanged and ends the loop,
                        // unless another thread changed the state meanwhile.
                        continue
                    }
                    WhenErrors.noMatch()
                    return
                }
                // For example, against a current progress priority of 5, a new state of priority 5
                // is ignored and one of priority 6 replaces it.
                if (newState.priority <= next.priority) {
                    continue
                }
            }
            next = newState
        } while (!state.compareAndSet(expected, next))
    }

    /**
     * The start and end tags use the same field number. Between them, the schema writes the
     * message's fields through output.wrapper, which the CodedOutput constructor set to this
     * holder.
     */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, message: Any, schema: MessageSchema) {
        val output = wrapped as CodedOutput
        val proto = message as ProtoMessage
        // Wire type 3 starts a group, wire type 4 ends it.
        output.writeTag(fieldNumber, 3)
        schema.writeTo(proto, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Holds both this holder's monitor and the store's own lock while every stored preference is
     * cleared, so the clear can't interleave with other code using that lock.
     */
    @Synchronized
    fun clear() {
        val store = wrapped as SignInStore
        val lock: ReentrantLock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Big-endian: the first byte is the high byte. For example, bytes 0x12 then 0x34 give 0x1234.
     * End of stream on either byte throws from readUInt8.
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        val high = readUInt8().toInt() shl 8
        return readUInt8().toInt() or high
    }

    /**
     * With kind 4, closing a submenu also closes its parent's root menu, and then the helper's
     * callback, if set, is told. Every other kind hands the menu to a ToolbarMenuHost.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            4 -> {
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }
                val callback = (wrapped as ActionMenuHelper).callback
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing)
                }
            }
            else -> (wrapped as ToolbarMenuHost).closeMenu(menu)
        }
    }

    /**
     * Only the elapsed time reaches the source; loadDurationMs and released are not passed on.
     */
    override fun onLoadCanceled(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val manifestTask = task as ManifestLoadTask
        (wrapped as DashManifestSource).onLoadCanceled(manifestTask, elapsedRealtimeMs)
    }

    /**
     * The new screen is set up with the id and the pin preselected, then shown from the map screen
     * held in wrapped.
     */
    override fun onPharmacyOpen(id: Long, pin: MapPin) {
        val screen = PharmacyScreen()
        val origin = ScreenOrigin.Splash
        screen.setup(id, PinSelection(pin, PinKind.Pin))
        Navigator.show(screen, wrapped as AMapV2Screen)
    }

    /**
     * A load starts only for regions missing from the view model's cache, which is checked under
     * the cache's read lock. The new job is stored under the region, and any job previously stored
     * for that region is cancelled.
     */
    override fun onRegionShown(region: MapRegion) {
        val viewModel = (wrapped as AMapV2Screen).getViewModel()
        val cache = viewModel.regionCache()
        val readLock = cache.lock.readLock()
        readLock.lock()
        val containsKey = try {
            cache.items.containsKey(region)
        } finally {
            readLock.unlock()
        }
        if (!containsKey) {
            val task = LoadRegionTask(region, viewModel, null)
            val job = CoroutineLauncher.launch(Scopes.viewModelScope(viewModel), task)
            val previous = viewModel.regionJobs.put(region, job) as CancellableJob?
            if (previous != null) {
                previous.cancel(null)
            }
        }
    }

    /**
     * Builds a new CombinedService from the pair's first and second entries on every call; nothing
     * is cached.
     */
    override fun create(): Any {
        val pair = wrapped as DependencyPair
        return CombinedService(pair.first as ServiceConfig, pair.second as ServiceClient)
    }

    /**
     * Reports the completion event and rejects dynamic manifests that are out of sync or stale. It
     * then installs the new manifest. For a dynamic manifest with no known clock offset, it
     * resolves the server time before processing; otherwise it processes the manifest right away.
     */
    override fun onLoadCompleted(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val manifestTask = task as ManifestLoadTask
        val source = wrapped as DashManifestSource
        val idSource = LoadEventData.idSource
        val loadTaskId = manifestTask.loadTaskId
        val dataSpec = manifestTask.dataSpec
        val dataSource = manifestTask.dataSource
        val uri = dataSource.lastOpenedUri
        val responseHeaders = dataSource.lastResponseHeaders
        val bytesRead = dataSource.bytesRead
        val eventData = LoadEventData(dataSpec, uri, responseHeaders, elapsedRealtimeMs, bytesRead)
        // -9223372036854775807L marks an unset time.
        source.eventDispatcher.loadCompleted(eventData, manifestTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
        val manifest = manifestTask.result as DashManifestData
        val oldManifest = source.manifest
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newStartMs = manifest.getPeriod(0).startMs
        // Counts the leading old periods that start before the new manifest's first period. For
        // example, old periods at 0, 10 and 20 s against a new first start of 20 s give 2. With no
        // old manifest, the count stays 0.
        var removedPeriodCount = 0
        while (removedPeriodCount < oldPeriodCount && source.manifest.getPeriod(removedPeriodCount).startMs < newStartMs) {
            removedPeriodCount++
        }
        if (manifest.dynamic) {
            var stale = true
            // The manifest is out of sync when the surviving old periods outnumber the new ones.
            // For example, 5 old periods with 1 removed leave 4, which is too many against a new
            // manifest of 3. Such a manifest is then handled like a stale one.
            if (oldPeriodCount - removedPeriodCount > manifest.periods.size) {
                MediaLog.w("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = source.expiredPublishTimeUs
                // publishTimeMs is scaled to microseconds for the comparison. With no expiry time
                // recorded, any manifest is accepted and the stale retry counter resets.
                if (expiredPublishTimeUs == -9223372036854775807L || manifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    source.staleReloadAttempt = 0
                    stale = false
                } else {
                    MediaLog.w("DashMediaSource", "Loaded stale dynamic manifest: " + manifest.publishTimeMs + ", " + source.expiredPublishTimeUs)
                }
            }
            if (stale) {
                // The post-increment compares the old count, and the delay grows 1 s per attempt
                // up to 5 s. For example, the first retry posts with 0 ms, the third with 2000 ms
                // and the seventh with 5000 ms. Once the count reaches minRetryCount, a
                // StaleManifestException is stored instead.
                if (source.staleReloadAttempt++ < source.errorPolicy.minRetryCount(manifestTask.type)) {
                    val delayMs = Math.min((source.staleReloadAttempt - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshRunnable, delayMs)
                    return
                }
                source.fatalError = StaleManifestException()
                return
            }
        }
        source.manifest = manifest
        val pending = source.loadPending
        // loadPending can stay true only for dynamic manifests; a static manifest clears it.
        source.loadPending = manifest.dynamic and pending
        // The start is derived from the end time. For example, completion at 10000 ms after 300 ms
        // of loading gives 9700.
        source.loadStartMs = elapsedRealtimeMs - loadDurationMs
        source.loadEndMs = elapsedRealtimeMs
        source.firstPeriodId += removedPeriodCount
        // The manifest URI is replaced only if it still equals the URI this load used. It becomes
        // the manifest's own location or, without one, the normalized URI the data source last
        // opened.
        synchronized(source.uriLock) {
            if (manifestTask.dataSpec.uri == source.manifestUri) {
                val location = source.manifest.location
                source.manifestUri = if (location == null) UriHelper.normalize(manifestTask.dataSource.lastOpenedUri) else location
            }
        }
        val current = source.manifest
        // UTC timing is resolved only while the offset is still unset. Each branch below returns
        // instead of reaching the final processManifest; only the direct schemes set the offset
        // and process the manifest inline.
        if (current.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            val timing = current.utcTiming
            if (timing != null) {
                val scheme = timing.schemeIdUri
                if (!Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014")
                    && !Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    if (!Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                        && !Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                        if (!Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                            && !Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            if (!Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014")
                                && !Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                source.onUtcTimingError(IOException("Unsupported UTC timing scheme"))
                                return
                            }
                            source.loadNtpTimeOffset()
                            return
                        }
                        source.resolveHttpTiming(timing, XsDateTimeParser())
                        return
                    }
                    source.resolveHttpTiming(timing, Iso8601Parser())
                    return
                }
                // Direct schemes carry the server time in the value itself. The offset is that
                // time minus loadEndMs; for example, a parsed value of 1000500 with loadEndMs
                // 1000000 gives 500. A parse failure goes to onUtcTimingError.
                try {
                    source.elapsedRealtimeOffsetMs = MediaUtil.parseXsDateTime(timing.value) - source.loadEndMs
                    source.processManifest(true)
                } catch (e: ParserFailure) {
                    source.onUtcTimingError(e)
                }
                return
            }
            // A dynamic manifest with no timing element falls back to the NTP lookup.
            source.loadNtpTimeOffset()
            return
        }
        source.processManifest(true)
    }

    /**
     * Each call wraps the holder's current repository value in a new RepositoryWrapper.
     */
    override fun get(): Any {
        val repository = (wrapped as ProviderHolder).value as DataRepository
        return RepositoryWrapper(repository)
    }

    override fun attributeMap(): AttributeMap {
        throw NullPointerException()
    }

    /**
     * Looks up thumbnails for the video whose id is the URI's last path segment, returning only
     * the columns in projection. The id is bound as a selection argument rather than concatenated
     * into the selection.
     */
    override fun query(uri: Uri): Cursor? {
        val args = arrayOf(uri.lastPathSegment)
        return (wrapped as ContentResolver)
            .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", args, null)
    }

    /**
     * Reads into buffer from offset 0 until byteCount bytes have arrived or the stream ends, since
     * one InputStream.read may return fewer bytes. For example, asking for 10 with 4 left returns
     * 4, and the next call throws. A byteCount of 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (wrapped as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    /**
     * The group reaches the new screen through its first delegated property before the screen is
     * shown over the map screen.
     */
    override fun onGroupSelected(group: MarkerGroup) {
        val screen = GroupScreen()
        val property = GroupScreen.properties[0]
        screen.groupDelegate.setValue(screen, property, group)
        Navigator.show(screen, wrapped as AMapV2Screen)
    }

    /**
     * Tracks the tap, then reapplies the current filters with openNow switched on. The follow-up
     * action is posted to the map view, so it runs later from the view's message queue rather than
     * inside this call.
     */
    override fun onFilterShortcutClick() {
        val screen = wrapped as AMapV2Screen
        val component = App.component
        val analytics = AnalyticsProvider.get()
        val analyticsScreen = AnalyticsScreen.Map
        analytics.track(ScreenEvent(analytics, analyticsScreen, null, 4))
        val viewModel = screen.getViewModel()
        val filters: ApiMapFilters = viewModel.currentFilters()
        viewModel.applyFilters(filters.copy(openNow = true))
        val action = MapScreenAction(screen, 1)
        screen.getMapView().post(action)
    }

    /**
     * Each lock must be matched by an unlock on the same thread, because ReentrantLock rejects an
     * unlock from a thread that doesn't hold it.
     */
    override fun lock() {
        (wrapped as ReentrantLock).lock()
    }

    /**
     * Returns 0..255, because InputStream.read reports bytes unsigned; -1 means end of stream and
     * throws.
     */
    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (wrapped as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun onPinSelected(pin: MapPin) {
        (wrapped as AMapV2Screen).getViewModel().selectPin(pin, PinKind.Pin)
    }

    /**
     * An unattached node throws before the set is touched.
     */
    fun add(node: LayoutNodeRef) {
        if (!node.isAttached) {
            InlineChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (wrapped as NodeDepthSet).add(node)
    }

    /**
     * A failure closes the wrapped resource; success leaves it open.
     */
    override fun onFailure(error: Throwable) {
        (wrapped as ClosableResource).close()
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do on success.
    }

    /**
     * Reports a load start. On the first attempt, when retryCount is 0, only the spec and time are
     * sent. Retries also include the last opened URI, response headers and bytes read as the data
     * source recorded them.
     */
    override fun trackMapFlag(mapWrapper: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int) {
        val manifestTask = mapWrapper as ManifestLoadTask
        val source = wrapped as DashManifestSource
        val eventData: LoadEventData
        if (retryCount == 0) {
            val idSource = LoadEventData.idSource
            val loadTaskId = manifestTask.loadTaskId
            val dataSpec = manifestTask.dataSpec
            eventData = LoadEventData(dataSpec, elapsedRealtimeMs)
        } else {
            val idSource = LoadEventData.idSource
            val loadTaskId = manifestTask.loadTaskId
            val dataSpec = manifestTask.dataSpec
            val dataSource = manifestTask.dataSource
            val uri = dataSource.lastOpenedUri
            val responseHeaders = dataSource.lastResponseHeaders
            val bytesRead = dataSource.bytesRead
            eventData = LoadEventData(dataSpec, uri, responseHeaders, elapsedRealtimeMs, bytesRead)
        }
        source.eventDispatcher.loadStarted(eventData, manifestTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount)
    }

    /**
     * With kind 4, a menu other than the helper's own must be a SubMenuModel or the cast throws.
     * It is passed to the callback if one is set, and false is returned otherwise. Every other
     * kind notifies the window callback, if any, and always returns true.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (kind) {
            4 -> {
                val helper = wrapped as ActionMenuHelper
                if (menu !== helper.menu) {
                    (menu as SubMenuModel).item
                    val callback = helper.callback
                    if (callback != null) {
                        return callback.onOpenSubMenu(menu)
                    }
                }
                return false
            }
            else -> {
                val callback: Window.Callback? = (wrapped as ToolbarMenuHost).window.callback
                if (callback != null) {
                    callback.onMenuOpened(108, menu)
                }
                return true
            }
        }
    }

    /**
     * Two non-null items are compared with equals, and two nulls count as the same. Exactly one
     * null throws AssertionError.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val state = wrapped as DiffState
        val oldItem = (state.oldItems as List<*>)[oldPosition]
        val newItem = (state.newItems as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            val itemCallback = (state.differ as ListDiffer).config.itemCallback
            return oldItem == newItem
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Two non-null items match only when the registry finds both at the same type index and that
     * type has an id getter returning equal ids as longs. For example, ids 7 and 7L match. Two
     * nulls match; exactly one null does not.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val state = wrapped as DiffState
        val oldItem = (state.oldItems as List<*>)[oldPosition]
        val newItem = (state.newItems as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            val registry = ((state.differ as ListDiffer).config.itemCallback as TypedItemCallback).registry
            val oldType = registry.indexOf(oldItem)
            val newType = registry.indexOf(newItem)
            if (oldType == -1 || newType == -1 || oldType != newType) {
                return false
            }
            val type = registry.types[oldType]
            val idGetter = type.idGetter() as Function1<Any?, Any?>?
            if (idGetter == null
                || (idGetter.invoke(oldItem) as Number).toLong() != (idGetter.invoke(newItem) as Number).toLong()) {
                return false
            }
        } else if (oldItem != null || newItem != null) {
            return false
        }
        return true
    }

    /**
     * A negative count skips nothing. When InputStream.skip makes no progress, one byte is read to
     * tell a stall from the end, and end of stream stops the loop. Returns the bytes actually
     * passed over; for example, asking for 100 with 30 left returns 30.
     */
    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        val stream = wrapped as InputStream
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return count - remaining
    }

    /**
     * Needs an AttributeMap in wrapped; the snapshot wraps what AttributeMaps.freeze returns for
     * it.
     */
    fun createFlow(): AttributeSnapshot {
        return AttributeSnapshot(AttributeMaps.freeze(wrapped as AttributeMap))
    }

    override fun toString(): String {
        return when (kind) {
            19 -> (wrapped as NodeDepthSet).toString()
            else -> super.toString()
        }
    }

    override fun unlock() {
        (wrapped as ReentrantLock).unlock()
    }

    /**
     * Walks the cause chain from the error itself. The first cause of a non-retryable type makes
     * the result dontRetryFatal. If none is found, the delay grows 1 s per error up to 5 s. For
     * example, errorCount 1 gives 0 ms, 3 gives 2000 ms and 10 gives 5000 ms. The error event is
     * reported before the action is returned.
     */
    override fun onLoadError(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): RetryAction {
        val manifestTask = task as ManifestLoadTask
        val source = wrapped as DashManifestSource
        val idSource = LoadEventData.idSource
        val loadTaskId = manifestTask.loadTaskId
        val dataSpec = manifestTask.dataSpec
        val dataSource = manifestTask.dataSource
        val uri = dataSource.lastOpenedUri
        val responseHeaders = dataSource.lastResponseHeaders
        val bytesRead = dataSource.bytesRead
        val eventData = LoadEventData(dataSpec, uri, responseHeaders, elapsedRealtimeMs, bytesRead)
        val type = manifestTask.type
        var cause: Throwable? = error
        var retryDelayMs = 0L
        while (true) {
            if (cause == null) {
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
                break
            }
            // Errors that retrying won't fix.
            if (cause is ParserFailure || cause is FileNotFoundException || cause is CleartextBlockedException || cause is UnexpectedLoadException
                || cause is DataSourceFailure && cause.reason == 2008) {
                // The unset-time value is reused here to mark the error as fatal; the check below
                // turns it into dontRetryFatal.
                retryDelayMs = -9223372036854775807L
                break
            }
            cause = cause.cause
        }
        val retryAction: RetryAction
        if (retryDelayMs == -9223372036854775807L) {
            retryAction = TaskLoader.dontRetryFatal
        } else {
            retryAction = RetryAction(retryDelayMs, false, 0)
        }
        val actionType = retryAction.type
        val wasCanceled = !(actionType == 0 || actionType == 1)
        source.eventDispatcher.loadError(eventData, type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled)
        return retryAction
    }

    /**
     * Needs a TaskHolder in wrapped, as kind 11 creates. The held task completes with a null
     * result.
     */
    fun complete() {
        ((wrapped as TaskHolder).task as TaskImpl).setResult(null)
    }

    /**
     * Only checks that both items exist, throwing AssertionError otherwise; no payload is
     * returned.
     */
    fun checkChangePayload(oldPosition: Int, newPosition: Int) {
        val state = wrapped as DiffState
        val oldItem = (state.oldItems as List<*>)[oldPosition]
        val newItem = (state.newItems as List<*>)[newPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        val itemCallback = (state.differ as ListDiffer).config.itemCallback
    }

    /**
     * A plain read outside the CAS loop, so the value may already have changed by the time it is
     * used.
     */
    fun getState(): LoadState {
        return (wrapped as MutableState).value as LoadState
    }

    companion object {
        /**
         * Created and returned by getInstance.
         */
        @JvmField
        var instance: ObjectHolder? = null

        /**
         * Created and returned by getMlInstance under mlLock.
         */
        @JvmField
        var mlInstance: ObjectHolder? = null

        @JvmField
        val mlLock = Any()

        /**
         * The only column query asks for.
         */
        @JvmField
        val projection = arrayOf("_data")

        /**
         * Runs the callable on the shared background executor through a DispatchRunnable. Returns
         * the source's task without waiting for the callable.
         */
        @JvmStatic
        fun submitForResult(callable: Callable<*>): TaskImpl {
            val source = OnCompleteToTaskCompletionSource()
            val dispatchRunnable = DispatchRunnable(22, callable, source)
            BackgroundExecutor.INSTANCE.execute(dispatchRunnable)
            return source.task
        }

        /**
         * The holder is built from the application context, so it doesn't keep the passed-in
         * context. Creation runs under both the method's own lock and the class lock, and later
         * calls return the same holder whatever context they pass.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ObjectHolder {
            val applicationContext = context.applicationContext
            synchronized(ObjectHolder::class.java) {
                var current = instance
                if (current == null) {
                    current = ObjectHolder(applicationContext)
                    instance = current
                }
                return current
            }
        }

        /**
         * On the first call, starts a dedicated HandlerThread and wraps a handler on its looper;
         * the thread is never stopped here. Checking and creating under mlLock ensures that only
         * one such thread is started.
         */
        @JvmStatic
        fun getMlInstance(): ObjectHolder {
            synchronized(mlLock) {
                if (mlInstance == null) {
                    val handlerThread = HandlerThread("MLHandler", 9)
                    handlerThread.start()
                    val looper = handlerThread.looper
                    mlInstance = ObjectHolder(looper)
                }
                return mlInstance!!
            }
        }
    }
}
