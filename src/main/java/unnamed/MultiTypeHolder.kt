/*
 * Wraps one object in the mutable delegate field and implements many unrelated callback and reader
 * interfaces. Each of them casts delegate to the one type it needs, so an instance only serves the
 * methods that match what it was built with. Built around a ByteBuffer, it acts as a reader: m
 * takes one unsigned byte, a joins two, j copies a block and skip advances, all sharing the
 * buffer's position. findCachedValue and createCacheKey work with Coil memory-cache keys and
 * values, and the companion's createResult turns an accepted cached bitmap into a result object.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import coil.compose.AsyncImagePainter
import coil.memory.MemoryCache
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.UUID

open class MultiTypeHolder : p2b, h15, jj2, aya, ul7, r17, c04, py2, si4, uj4, hj1 {

    /**
     * Every override reads this through a cast, so a wrong or null value fails at the first call
     * that uses it, not at construction.
     */
    @JvmField
    var delegate: Any? = null

    constructor(value: Any?) {
        delegate = value
    }

    /**
     * The caller's buffer object itself is kept, so the big-endian order set here changes it for
     * the caller too.
     */
    constructor(buffer: ByteBuffer) {
        delegate = buffer
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Kind chooses the delegate: 11 builds and checks an options object, 14, 24 and 26 create
     * fresh containers (24 with a 16-slot null array), and any other value builds pm around this
     * holder.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> {
                val options = fa7.j()
                delegate = options
                val targetClassOption = dya.G0
                // A target class already set to anything other than kr1 is rejected; an unset or
                // matching one is then overwritten with kr1.
                val targetClass = options.b(targetClassOption, null) as Class<*>?
                if (targetClass != null && targetClass != kr1::class.java) {
                    ri2.f("Invalid target class configuration for ", this, ": ", targetClass)
                    throw NullPointerException()
                }
                options.n(targetClassOption, kr1::class.java)
                val targetNameOption = dya.F0
                // A generated name is stored only when none exists, so an earlier name survives; a
                // new one is kr1's canonical name, a hyphen and a random UUID.
                if (options.b(targetNameOption, null) == null) {
                    options.n(targetNameOption, kr1::class.java.canonicalName + "-" + UUID.randomUUID())
                }
            }
            14 -> delegate = pb7()
            24 -> delegate = db7(arrayOfNulls<a76>(16))
            26 -> delegate = HashSet<Any?>()
            else -> delegate = pm(this)
        }
    }

    constructor()

    open fun onItemDetached(item: uj3) {}

    override fun L(view: View, insets: kzb): kzb {
        // Removes the previously registered callback from owner.g.a0 before making a new one, so
        // repeated inset dispatches leave only the latest ka1 registered; the insets are returned
        // unchanged.
        val owner = delegate as la1
        val previous = owner.n
        if (previous != null) {
            owner.g.a0.remove(previous)
        }
        val callback = ka1(owner.j, insets)
        owner.n = callback
        callback.e(owner.window)
        owner.g.x(owner.n)
        return insets
    }

    @Throws(oy2::class)
    override fun a(): Int {
        // The first byte is the high half: bytes 0x12 then 0x34 give 0x1234, or 4660. If only one
        // byte remains, it is consumed before the second m throws oy2.
        val high = m().toInt() shl 8
        return m().toInt() or high
    }

    override fun apply(o: Any?): Any? {
        o as Void?
        return delegate as zo
    }

    override fun b(drawable: Drawable?) {
        val painter = delegate as AsyncImagePainter
        painter.k(AsyncImagePainter.State.Loading(if (drawable != null) painter.j(drawable) else null))
    }

    /**
     * Uses item as the token, the same token h posts with, so only that item's pending runnable is
     * cancelled.
     */
    override fun c(item: y07, menuItem: MenuItem) {
        (delegate as ww1).g.removeCallbacksAndMessages(item)
    }

    /**
     * d, e and f all read the same Image.Plane: its row stride, its byte buffer and its pixel
     * stride.
     */
    override fun d(): Int {
        return (delegate as Image.Plane).rowStride
    }

    override fun e(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    override fun f(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    open fun onItemAttached(item: uj3) {}

    override fun get(): Any {
        val context = (delegate as l65).a as Context
        val first = bb6(12)
        val second = ri6(10)
        return kcd(context, first, second)
    }

    override fun h(item: y07, menu: s17) {
        val owner = delegate as ww1
        val handler = owner.g
        // A null token clears every pending message on the handler, including runnables posted for
        // other items.
        handler.removeCallbacksAndMessages(null)
        val items = owner.i
        val size = items.size
        var index = 0
        // Linear search by identity on each vw1's b field; index becomes -1 when item is absent,
        // and then nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (item === (items[index] as vw1).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Moves to the following entry, which is null when item is last: with three entries and
        // item at index 2, next is null.
        index++
        val next = if (index < items.size) items[index] as vw1 else null
        // Runs 200 ms from now on the uptime clock, tokened by item so c can cancel it.
        handler.postAtTime(uw1(this, next, menu, item, 0), item, SystemClock.uptimeMillis() + 200L)
    }

    override fun i(uri: Uri): Cursor? {
        // The uri's last path segment is matched as image_id: a uri ending in /42 selects kind 1
        // thumbnails of image 42, returning only the _data column; query may return null.
        val selectionArgs = arrayOf(uri.lastPathSegment)
        return (delegate as ContentResolver)
            .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, pathProjection, "kind = 1 AND image_id = ?", selectionArgs, null)
    }

    override fun j(count: Int, bytes: ByteArray): Int {
        val buffer = delegate as ByteBuffer
        // Copies at most what remains: with 3 bytes left and count 10 it reads 3 and returns 3,
        // and the next call returns -1; a count of 0 also returns -1.
        val read = Math.min(count, buffer.remaining())
        if (read == 0) {
            return -1
        }
        buffer.get(bytes, 0, read)
        return read
    }

    open fun addExtraData(virtualViewId: Int, info: om, key: String, arguments: Bundle) {}

    @Throws(oy2::class)
    override fun m(): Short {
        val buffer = delegate as ByteBuffer
        if (buffer.remaining() < 1) {
            throw oy2()
        }
        // Masks to the unsigned range 0..255, so the byte -1 becomes 255.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    open fun nodeInfo(virtualViewId: Int): om? {
        return null
    }

    open fun checkDelegate() {
        delegate as fe2
    }

    override fun onFailure(e: Throwable) {
        (delegate as i15).close()
    }

    override fun onSuccess(o: Any?) {
        o as Void?
    }

    open fun findFocusedNode(focus: Int): om? {
        return null
    }

    open fun findCachedValue(request: q15, key: MemoryCache.Key, size: oea, scale: Int): t07? {
        // The lookup is skipped unless tm2.b accepts request.x; cache a is tried before cache b.
        if (tm2.b(request.x)) {
            val caches = (delegate as j29).b.value as m29?
            val cached: t07? = if (caches != null) {
                caches.a.j(key) ?: caches.b.j(key)
            } else {
                null
            }
            if (cached != null) {
                val bitmap = cached.a
                // A null config counts as ARGB_8888, so only an explicit HARDWARE bitmap needs
                // request.k to be reused.
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                var valid = false
                // The labelled run lets an accepting branch leave early and reach the valid check
                // below.
                run check@{
                    if (config != Bitmap.Config.HARDWARE || request.k) {
                        val isSampled = cached.b["coil#is_sampled"] as? Boolean ?: false
                        if (size == oea.c) {
                            if (!isSampled) {
                                valid = true
                            }
                        } else {
                            val transformationSize = key.extras["coil#transformation_size"]
                            // A key built with a transformation size must match the requested
                            // size's string exactly; no pixel comparison is done then.
                            if (transformationSize != null) {
                                valid = transformationSize == size.toString()
                            } else {
                                val width = bitmap.width
                                val height = bitmap.height
                                val widthDimension = size.a
                                val targetWidth = if (widthDimension is ge3) widthDimension.b else Int.MAX_VALUE
                                val heightDimension = size.b
                                val targetHeight = if (heightDimension is ge3) heightDimension.b else Int.MAX_VALUE
                                val multiplier = trd.a(width, height, targetWidth, targetHeight, scale)
                                val allowInexact = g.a(request)
                                if (allowInexact) {
                                    // Inexact matching never upscales: the multiplier is capped at
                                    // 1.0, and a match on either side is enough. With a 200 by 100
                                    // bitmap, a 100 by 50 target and multiplier 0.5, 200 times 0.5
                                    // is 100, so it is accepted.
                                    val downsample = if (multiplier > 1.0) 1.0 else multiplier
                                    if (Math.abs(targetWidth - width * downsample) <= 1.0 ||
                                        Math.abs(targetHeight - downsample * height) <= 1.0
                                    ) {
                                        valid = true
                                        return@check
                                    }
                                } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                                        Math.abs(targetWidth - width) <= 1) &&
                                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE ||
                                        Math.abs(targetHeight - height) <= 1)
                                ) {
                                    // The exact branch needs each side to be unbounded or within 1
                                    // pixel of the bitmap's size.
                                    valid = true
                                    return@check
                                }
                                // Fallback: accept when no scaling is needed or inexact sizing is
                                // allowed, but never a sampled bitmap that would need enlarging.
                                if ((multiplier == 1.0 || allowInexact) && (!(multiplier > 1.0) || !isSampled)) {
                                    valid = true
                                }
                            }
                        }
                    }
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    open fun emptyResult(): nh4? {
        return null
    }

    open fun nextSeed(): ByteArray {
        // Always 48 bytes: an am9 fills them through nextBytes, any other SecureRandom through
        // generateSeed.
        val random = (delegate as lcc).b as SecureRandom
        if (random !is am9) {
            return random.generateSeed(48)
        }
        val seed = ByteArray(48)
        random.nextBytes(seed)
        return seed
    }

    override fun skip(count: Long): Long {
        val buffer = delegate as ByteBuffer
        // Clamps to what remains: with 5 bytes left, a count of 8 moves 5 and returns 5.
        val skipped = Math.min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    open fun source(): sj3 {
        return delegate as sj3
    }

    open fun uuid(): UUID {
        return ah1.a
    }

    open fun defaultCount(): Int {
        return 1
    }

    open fun createCacheKey(request: q15, data: Any, options: xp7, listener: ju3): MemoryCache.Key? {
        // An explicit key on the request wins outright; otherwise each keyer pair is tried in list
        // order.
        val explicitKey = request.d
        val transformations = request.f
        if (explicitKey != null) {
            return explicitKey
        }
        val keyers = (delegate as j29).e.c
        val count = keyers.size
        var index = 0
        var baseKey: String?
        while (true) {
            if (index >= count) {
                baseKey = null
                break
            }
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.first as sv5
            // A keyer applies only when its registered class is a supertype of data's class; a
            // null result passes to the next keyer, and if none yields a key the method returns
            // null.
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                baseKey = keyer.a(data, options)
                if (baseKey != null) {
                    break
                }
            }
            index++
        }
        if (baseKey == null) {
            return null
        }
        val parameters = request.t.a
        val extras: Map<String, String>
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
                return null
            }
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(baseKey)
        }
        val map = LinkedHashMap<String, String>(extras)
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                throw ClassCastException()
                return null
            }
            map["coil#transformation_size"] = options.c.toString()
        }
        return MemoryCache.Key(baseKey, map)
    }

    override fun x(completer: gj1): Any {
        val future = delegate as gd6
        // The check holds only while future.f is still null, so the completer is stored once; the
        // returned string only labels this holder.
        wcd.f("The result can only set once!", future.f == null)
        future.f = completer
        return "ListFuture[$this]"
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmField
        val pathProjection = arrayOf("_data")

        @JvmField
        val emptyBytes = ByteArray(0)

        @JvmStatic
        fun buildMaterialCalendarItem(styleResId: Int, context: Context): MultiTypeHolder {
            wcd.a("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array = context.obtainStyledAttributes(styleResId, os8.u)
            // Attribute indices are not in Rect order: left is 0, top 2, right 1 and bottom 3.
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            ayc.b(context, array, 4)
            ayc.b(context, array, 9)
            ayc.b(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            val shapeAppearance = r7a.f(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).a()
            array.recycle()
            val holder = MultiTypeHolder()
            wcd.d(rect.left)
            wcd.d(rect.top)
            wcd.d(rect.right)
            wcd.d(rect.bottom)
            holder.delegate = shapeAppearance
            return holder
        }

        @JvmStatic
        fun createResult(chain: lz2?, request: q15, key: MemoryCache.Key, value: t07): qra {
            val bitmap = value.a
            val resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val extras = value.b
            // Missing extras default to a null disk cache key and an unsampled bitmap.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val fromChain = chain != null && chain.b
            return qra(drawable, request, 1, key, diskCacheKey, isSampled, fromChain)
        }
    }
}
