/*
 * Implements many small interfaces with fixed answers: empty class-part lists, a no-op fragment
 * callback, a task already completed with true, and a socket adapter factory for classes under one
 * package prefix. Its companion holds shared instances and standalone helpers. scheduleTimeout
 * pushes AsyncTimer nodes onto a shared 1-based heap, and takeNextTimeout waits on the same
 * enqueueLock and removes nodes once they are due. The other helpers build analytics pairs, a
 * product offer's cart availability, JVM signature strings and a log line with a stack trace.
 */
package unnamed

import android.util.Log
import com.google.android.gms.tasks.Task
import java.text.Normalizer
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductOffer

/**
 * Only toString reads type; every interface method ignores it.
 */
class MiscProviders(private val type: Int) :
    SocketAdapterFactory, ClassPartsProvider, FragmentCallback, ValueProvider,
    TaskContinuation, Action, Callback, Provider {

    companion object {

        val CONSUMER = MiscProviders(type = 1)
        val CONSUMER_TWO = MiscProviders(type = 2)
        val DISPATCHER = MiscProviders(type = 3)

        val EMPTY_RECT = BoundsRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        val FLAG_F = MiscProviders(type = 5)
        val FLAG_G = MiscProviders(type = 6)
        val FLAG_H = MiscProviders(type = 7)
        val DEFAULT_I = MiscProviders(type = 8)
        val DEFAULT_J = MiscProviders(type = 8)
        val DEFAULT_K = MiscProviders(type = 8)
        val DEFAULT_L = MiscProviders(type = 8)
        val DEFAULT_M = MiscProviders(type = 8)
        val DEFAULT_N = MiscProviders(type = 8)
        val STATE_O = MiscProviders(type = 11)
        val STATE_P = MiscProviders(type = 12)

        fun scheduleTimeout(node: AsyncTimer) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (AsyncTimer.head == null) {
                AsyncTimer.head = AsyncTimer()
                val watchdog = Watchdog("Okio Watchdog")
                // A daemon thread does not keep the JVM running at exit.
                watchdog.isDaemon = true
                watchdog.start()
            }

            val now = System.nanoTime()
            if (node.timeoutNanos != 0L && node.hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                node.timeoutAt = now + minOf(node.timeoutNanos, node.deadlineNanoTime() - now)
            } else if (node.timeoutNanos != 0L) {
                // With only a timeout, a now of 1_000 and a timeout of 500 give a fire time of
                // 1_500.
                node.timeoutAt = now + node.timeoutNanos
            } else if (node.hasDeadline) {
                // With only a deadline, the deadline is already an absolute nanoTime.
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node without a timeout or a deadline must not be scheduled.
                throw AssertionError()
            }

            // Insert the node onto the queue, doubling its array when it is full.
            val queue = AsyncTimer.queue
            // Slot 0 is unused, so the new size is also the new node's slot; with size 3 the node
            // goes to slot 4.
            val index = queue.size + 1
            queue.size = index
            val elements = queue.elements
            // A 4-slot array holds at most 3 nodes in slots 1 to 3, so the 4th node doubles it to
            // 8.
            if (index == elements.size) {
                val grown = arrayOfNulls<AsyncTimer>(index * 2)
                elements.copyInto(grown)
                queue.elements = grown
            }
            queue.siftUp(index, node)

            // Wake the watchdog when the node became the first one to time out.
            if (node.index == 1) {
                // Wakes the thread awaiting in takeNextTimeout so it recomputes its wait against
                // this earlier fire time.
                AsyncTimer.enqueueLock.signal()
            }
        }

        /**
         * Without isSuccess the value is the source name. With it the status is nested, so source
         * name "login" and true give "method" to {"login": {"status": "success"}}.
         */
        fun methodResult(
            source: AnalyticsSource,
            isSuccess: Boolean? = null
        ): Pair<String, Any?> {
            val method = source.sourceName
            if (isSuccess == null) return "method" to method else {
                val status = if (isSuccess) "success" else "fail"
                val statusValue = mapOf("status" to status)
                val statusMethod = mapOf(method to statusValue)
                return "method" to statusMethod
            }
        }

        /**
         * Returns the node that is due, or head when the queue stayed empty for the whole idle
         * period. Otherwise it returns null after waiting, and the caller must ask again.
         */
        fun takeNextTimeout(): AsyncTimer? {
            val queue = AsyncTimer.queue
            // Return the timeout that should fire. If it hasn't been reached yet, wait a bit.
            val waiting = queue.elements[1]
            if (waiting == null) {
                // Queue is empty. Return 'head' if it has been inactive for the timeout period, and so it
                // can be reclaimed.
                val startNanos = System.nanoTime()
                // A signal from scheduleTimeout can end this wait early, and the re-check below
                // then returns null so the new node is handled on the next call.
                AsyncTimer.enqueueLock.await(
                    AsyncTimer.IDLE_TIMEOUT_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                return when {
                    queue.elements[1] == null -> {
                        // An early wake-up with the queue still empty returns null rather than
                        // head; only the full idle timeout returns head.
                        val walk = System.nanoTime() - startNanos
                        when {
                            walk >= AsyncTimer.IDLE_TIMEOUT_NANOS -> AsyncTimer.head
                            else -> null
                        }
                    }

                    else -> null
                }
            }
            val startNanos = System.nanoTime()
            // With timeoutAt 5_000 and now 4_200 it waits 800 ns and returns null instead of
            // removing the node.
            val waitNanos = waiting.timeoutAt - startNanos
            if (waitNanos > 0) {
                // The head of the queue hasn't timed out yet. Await that.
                AsyncTimer.enqueueLock.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The head of the queue has timed out. Remove it.
            queue.remove(waiting)
            waiting.state = 2
            return waiting
        }

        /**
         * Turns each argument descriptor into a void constructor signature, so "I" becomes
         * "<init>(I)V", in argument order.
         */
        fun toConstructorSignatures(vararg signatures: String): Array<String> {
            val list = ArrayList<String>(signatures.size)
            signatures.forEach {
                list += "<init>($it)V"
            }
            return list.toTypedArray()
        }

        /**
         * Takes the first matching case in this order: in cart and available, no available price
         * with an empty cart, available, in cart but unavailable, delivery-only without delivery
         * context, and otherwise unavailable in context.
         */
        fun createDeliveryState(
            cart: CartInfo,
            state: CartContextState,
            offerId: Long,
            productOffer: ProductOffer,
            availabilityState: Int = 1
        ): Availability {
            val qty = cart.getProductInCartCount(0, offerId)
            if (qty > 0 && productOffer.isAvailable)
                return InCartState(qty)

            val isNoDelivery = state.noDeliveryContext
            // An unavailable offer with 2 in the cart and no available price skips this and
            // reaches the in-cart branches below.
            if (!productOffer.hasAvailablePrice && qty == 0)
                return NotAvailable
            if (productOffer.isAvailable)
                return Available(
                    productOffer.effectivePrice,
                    availabilityState
                )
            if (qty > 0) {
                if (state is CartContextState.Region)
                    return InCartNotAvailable(qty)
                // A "region" disabled reason counts like a Region context even when state is of
                // another kind.
                if (cart.disabledReasons[offerId] == "region")
                    return InCartNotAvailable(qty)
                return InCartOutOfContext(state, qty)
            }
            if (isNoDelivery && productOffer.isDeliveryOnly)
                return DeliveryOnlyUnavailable(availabilityState)
            return UnavailableInContext(state, availabilityState)
        }

        /**
         * LinkedHashSet keeps argument order and drops duplicates, so ("java/lang/String",
         * "length", "length") gives {"java/lang/String.length"}.
         */
        fun javaClassSet(prefix: String, vararg ends: String): LinkedHashSet<String> =
            ends.mapTo(LinkedHashSet()) { "$prefix.$it" }

        /**
         * javaLangSet("Object", "hashCode") gives "java/lang/Object.hashCode"; javaUtilSet works
         * the same way under java/util.
         */
        fun javaLangSet(name: String, vararg ends: String): LinkedHashSet<String> =
            javaClassSet("java/lang/$name", *ends)

        fun javaUtilSet(name: String, vararg ends: String): LinkedHashSet<String> =
            javaClassSet("java/util/$name", *ends)

        /**
         * The first true flag wins, so an order both ready and cancelled reports "ready". A null
         * order gives a null value, and an order with no flag set gives "unknown".
         */
        fun orderStatusPair(order: ApiStatusOrder?): Pair<String, String?> {
            val status = when {
                order == null -> null
                order.isAssemblyExpired -> "expired"
                order.isExpiring -> "expiring"
                order.isCartCountChanged -> "new cart"
                order.isCartPriceChanged -> "new price"
                order.isReady -> "ready"
                order.isCollecting -> "packing"
                order.isCancelled -> "canceled"
                order.isCompleted -> "completed"
                else -> "unknown"
            }
            return "order_status" to status
        }

        /**
         * The record gets the tag with a "LITE_SDK-" prefix, while Log.println receives the plain
         * tag.
         */
        fun logWithStack(level: Int, tag: String, message: String) {
            val record = LogRecord(level, "LITE_SDK-$tag")
            val block = record.body
                .append(message).append('\n')
                .append(Log.getStackTraceString(null))
            val header = StringBuilder()
            record.appendHeader(header)
            val ln = header.toString() + " " + block.toString()
            // NFKC folds compatibility characters, such as full-width letters, into their plain
            // forms before printing.
            val normalized = Normalizer.normalize(ln, Normalizer.Form.NFKC).replace("\\n", "")
                .replace("\\r", "")
            Log.println(level, tag, normalized)
        }

    }


    /**
     * Matches by class-name prefix alone, so any socket class in that package qualifies.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean =
        socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun accept(target: androidx.fragment.app.FragmentActivity) {}

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Any> = emptyList()

    /**
     * Walks up from the socket's runtime class to the first superclass whose simple name is
     * OpenSSLSocketImpl and wraps that class. If the top of the hierarchy is reached first, it
     * reports through ThrowHelper.fail and returns null.
     */
    override fun create(socket: SSLSocket): SocketAdapter? {
        var dalvikClass: Class<*>? = socket.javaClass
        val originalClass = dalvikClass

        while (dalvikClass!!.simpleName != "OpenSSLSocketImpl") {
            dalvikClass = dalvikClass.superclass
            if (dalvikClass == null) {
                ThrowHelper.fail("No OpenSSLSocketImpl superclass of socket of type $originalClass")
                return null
            }
        }

        return OpenSslSocketAdapter(dalvikClass)
    }

    override fun getFunctions(name: ErrorClassName, classDescriptor: ClassDescriptor): Collection<Any> =
        emptyList()

    override fun get(): Any = EmptyState.instance

    /**
     * Ignores value and returns a task already completed with true.
     */
    override fun then(value: Any?): Task<Boolean> {
        return TaskResults.completed(true)
    }


    /**
     * Type 27 prints as EmptyAction; every other type uses the default Object text.
     */
    override fun toString(): String = when (type) {
        27 -> "EmptyAction"
        else -> super.toString()
    }
}
