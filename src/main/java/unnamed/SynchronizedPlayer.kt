/*
 * Serves three unrelated roles through one set of fields, chosen by constructor. The first walks
 * an image request through a list of interceptors, checking that none alters the request's fixed
 * parts. The second caches media source factories per content type. The third wraps a PlayerApi so
 * that every call runs under one lock and counts the items handed out, and a release request
 * closes the player only when none are outstanding.
 */
package unnamed

import android.view.Surface
import androidx.media3.exoplayer.dash.DashMediaSource
import java.util.HashMap
import java.util.concurrent.Executor

class SynchronizedPlayer : PlayerApi {
    val lock: Any
    val delegate: Any?
    var activeCount: Int
    @JvmField
    val surface: Any?
    var dataSourceFactory: Any? = null
    var listener: Any?
    var released: Boolean

    /**
     * Interceptor chain step: lock holds the original request, delegate the interceptors,
     * activeCount the index of the next interceptor, and surface the current request.
     */
    constructor(
        request: ImageLoadRequest,
        chain: List<Any?>,
        activeCount: Int,
        target: ImageLoadRequest,
        dataSourceFactory: ImageSize?,
        listener: ImageLoadListener?,
        released: Boolean
    ) {
        this.lock = request
        this.delegate = chain
        this.activeCount = activeCount
        this.surface = target
        this.dataSourceFactory = dataSourceFactory
        this.listener = listener
        this.released = released
    }

    /**
     * Factory cache: delegate maps each content type to a supplier, and surface maps it to a built
     * factory. listener, released and activeCount hold the parser factory, parse-during-extraction
     * flag and codec flags applied to new factories.
     */
    constructor(
        extractorFactory: ExtractorFactory,
        parserFactory: ParserFactory
    ) {
        this.lock = extractorFactory
        this.listener = parserFactory
        this.delegate = HashMap<Any?, Any?>()
        this.surface = HashMap<Any?, Any?>()
        this.released = true
        this.activeCount = 3
    }

    /**
     * Player wrapper with a private lock, no items out and not released; the surface is read once
     * from the delegate here.
     */
    constructor(delegate: PlayerApi) {
        lock = Any()
        activeCount = 0
        released = false
        listener = ScheduledAction(this, 1)

        this.delegate = delegate
        this.surface = delegate.getSurface()
    }

    /**
     * Compares q with the original request by identity and reports only the first changed field
     * through ErrorHelper.fail, naming interceptor xq.
     */
    fun checkRequestUnchanged(q: ImageLoadRequest, xq: RequestInterceptor) {
        val context = q.context
        val c = lock as ImageLoadRequest
        if (context !== c.context) {
            ErrorHelper.fail(xq, "' cannot modify the request's context.", "Interceptor '")
            return
        }
        if (q.data === Defaults.NULL_DATA) {
            ErrorHelper.fail(xq, "' cannot set the request's data to null.", "Interceptor '")
            return
        }
        if (q.target !== c.target) {
            ErrorHelper.fail(xq, "' cannot modify the request's target.", "Interceptor '")
            return
        }
        if (q.precision !== c.precision) {
            ErrorHelper.fail(xq, "' cannot modify the request's lifecycle.", "Interceptor '")
            return
        }
        if (q.scale !== c.scale) {
            ErrorHelper.fail(
                xq,
                "' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead.",
                "Interceptor '"
            )
        }
    }

    /** Returns the cached source factory for the content type [i], loading it on first use. */
    fun createMediaSource(i: Int): SourceFactory {
        val reLinkedMapEntry = this.surface as HashMap<Int, SourceFactory>
        val hz = reLinkedMapEntry[i]
        if (hz != null) {
            return hz
        }
        val mutex = this.delegate as HashMap<Int, SourceFactorySupplier>
        var bsa1 = mutex[i]
        if (bsa1 == null) {
            val f = this.dataSourceFactory as MediaDataProvider
            // Types 1 to 3 are loaded by class name, so Class.forName throws
            // ClassNotFoundException when that class is absent. Type 4 uses this object as its
            // source.
            when (i) {
                0 -> {
                    val c1 = DashMediaSource.Factory::class.java.asSubclass(SourceFactory::class.java)
                    bsa1 = DataSourceSupplier(c1, f, 0)
                    mutex[i] = bsa1
                }
                1 -> {
                    val c1 = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                        .asSubclass(SourceFactory::class.java)
                    bsa1 = DataSourceSupplier(c1, f, 1)
                    mutex[i] = bsa1
                }
                2 -> {
                    val c1 = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                        .asSubclass(SourceFactory::class.java)
                    bsa1 = DataSourceSupplier(c1, f, 2)
                    mutex[i] = bsa1
                }
                3 -> {
                    val c1 =
                        Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                            .asSubclass(SourceFactory::class.java)
                    bsa1 = ClassSupplier(c1, 0)
                    mutex[i] = bsa1
                }
                4 -> {
                    bsa1 = DataSourceSupplier(this, f, 3)
                    mutex[i] = bsa1
                }
                else -> OCheck.throwIllegalArgument("Unrecognized contentType: $i")
            }
        }
        // Each newly built factory gets the parser factory, parse flag and codec flags before it
        // is cached; factories returned from the cache are not reconfigured.
        val hz1 = bsa1!!.get() as SourceFactory
        hz1.setParserFactory(listener as ParserFactory)
        hz1.setParseDuringExtraction(released)
        hz1.setCodecFlags(activeCount)
        reLinkedMapEntry[i] = hz1
        return hz1
    }

    /**
     * Runs the interceptor at index activeCount with a chain advanced by one. At index 0 no
     * pre-check runs. At index 2 it first checks the request that interceptor 1 passed on, then
     * checks the request in the result of interceptor 2.
     */
    suspend fun intercept(q: ImageLoadRequest): Any? {
        val list = delegate as List<RequestInterceptor>
        val a = activeCount

        if (a > 0) {
            checkRequestUnchanged(q, list[a - 1])
        }
        val b = list[a]
        val f = dataSourceFactory as ImageSize?
        val lz1 = SynchronizedPlayer(
            lock as ImageLoadRequest, list, a + 1, q, f, listener as ImageLoadListener?, released
        )
        val r = b.intercept(lz1) as LoadResult

        checkRequestUnchanged(r.getRequest(), b)
        return r
    }

    /**
     * Releases the surface captured at construction before closing the delegate.
     */
    override fun close() {
        synchronized(lock) {
            val e = surface as Surface?
            e?.release()
            (delegate as PlayerApi).close()
        }
    }

    /**
     * Stops playback at once but closes only when activeCount is 0; close re-enters the same lock,
     * which JVM monitors allow.
     */
    fun markReleased() {
        synchronized(lock) {
            released = true
            (delegate as PlayerApi).stop()
            if (activeCount == 0) {
                close()
            }
        }
    }

    /**
     * A non-null item is counted and wrapped, with the constructor's ScheduledAction attached as
     * its close listener; a null item is returned uncounted.
     */
    override fun acquireItem(): FrameItem? {
        synchronized(lock) {
            val i = (delegate as PlayerApi).acquireItem()
            return if (i != null) {
                activeCount++
                val re = ItemHolder(i)
                re.addCloseListener(listener as ScheduledAction)
                re
            } else {
                null
            }
        }
    }

    override fun getPlaybackState(): Int {
        synchronized(lock) {
            return (delegate as PlayerApi).getPlaybackState()
        }
    }

    override fun getSurface(): Surface? {
        synchronized(lock) {
            return (delegate as PlayerApi).getSurface()
        }
    }

    override fun stop() {
        synchronized(lock) {
            (delegate as PlayerApi).stop()
        }
    }

    override fun getCurrentIndex(): Int {
        synchronized(lock) {
            return (delegate as PlayerApi).getCurrentIndex()
        }
    }

    override fun getBufferedPercentage(): Int {
        synchronized(lock) {
            return (delegate as PlayerApi).getBufferedPercentage()
        }
    }

    override fun getCurrentPosition(): Int {
        synchronized(lock) {
            return (delegate as PlayerApi).getCurrentPosition()
        }
    }

    /**
     * The listener is wrapped in a DispatchingCallback bound to this wrapper before it reaches the
     * delegate.
     */
    override fun addListener(k: PlayerListener, executor: Executor) {
        synchronized(lock) {
            (delegate as PlayerApi).addListener(DispatchingCallback(27, this, k), executor)
        }
    }

    /**
     * Same counting and wrapping as acquireItem.
     */
    override fun acquirePreviousItem(): FrameItem? {
        synchronized(lock) {
            val i = (delegate as PlayerApi).acquirePreviousItem()
            if (i != null) {
                activeCount++
                val re = ItemHolder(i)
                re.addCloseListener(listener as ScheduledAction)
                return re
            } else {
                return null
            }
        }
    }
}
