// Stand-in for RxJava (io.reactivex, not served): the internals that the decompiled chat code calls under these names.
package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicReference

/** Holds the task a subscription was scheduled as. */
class DisposableSlot : AtomicReference<Disposable?>(), Disposable {
    override fun dispose() {
        getAndSet(null)?.dispose()
    }
}

object SlotHelper {
    @JvmStatic
    fun replace(slot: DisposableSlot, d: Disposable?): Boolean {
        slot.set(d)
        return true
    }
}

object RxChecks {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)
}

object FatalErrors {
    @JvmStatic
    fun throwIfFatal(e: Throwable) {
        if (e is VirtualMachineError || e is LinkageError) throw e
    }
}

object ErrorHooks {
    @JvmStatic
    fun onError(e: Throwable) {
        Log.e("RxJava", "Undeliverable error", e)
    }
}

object ErrorWrapper {
    @JvmStatic
    fun wrap(e: Throwable): RuntimeException = e as? RuntimeException ?: RuntimeException(e)
}

/** A Kotlin function used as a consumer; kind only told the compiled lambdas apart. */
class FunctionConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}

/** Calls onNext for each value or the single result, onError for a failure. */
class CallbackObserver(
    @JvmField val onNext: (Any?) -> Any?,
    @JvmField val onError: (Any?) -> Any?
) : RxObserver, Disposable {
    @Volatile var upstream: Disposable? = null
    @Volatile var disposed = false

    override fun onSubscribe(d: Disposable) {
        upstream = d
        if (disposed) d.dispose()
    }

    override fun onNext(value: Any?) {
        if (!disposed) onNext.invoke(value)
    }

    override fun onError(e: Throwable) {
        if (!disposed) onError.invoke(e)
    }

    override fun dispose() {
        disposed = true
        upstream?.dispose()
    }
}

/** Passes on only the values the predicate accepts. */
class FilteringObserver(
    @JvmField val downstream: RxObserver,
    @JvmField val predicate: (Any?) -> Boolean,
    @JvmField val kind: Int
) : RxObserver {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)
    override fun onNext(value: Any?) {
        if (predicate(value)) downstream.onNext(value)
    }
    override fun onError(e: Throwable) = downstream.onError(e)
    override fun onComplete() = downstream.onComplete()
}

/** Calls the hook with the subscription before the downstream gets it. */
class SubscribeHookObserver(@JvmField val downstream: RxObserver, @JvmField val hook: (Any?) -> Any?) : RxObserver {
    override fun onSubscribe(d: Disposable) {
        hook(d)
        downstream.onSubscribe(d)
    }
    override fun onNext(value: Any?) = downstream.onNext(value)
    override fun onSuccess(value: Any?) = downstream.onSuccess(value)
    override fun onError(e: Throwable) = downstream.onError(e)
    override fun onComplete() = downstream.onComplete()
}

/** Delivers every event on the scheduler. */
class SchedulerHandoffObserver(@JvmField val downstream: RxObserver, @JvmField val scheduler: TaskScheduler) : RxObserver, Disposable {
    @Volatile var upstream: Disposable? = null
    @Volatile var disposed = false

    override fun onSubscribe(d: Disposable) {
        upstream = d
        downstream.onSubscribe(this)
    }
    override fun onNext(value: Any?) {
        scheduler.schedule(Runnable { if (!disposed) downstream.onNext(value) })
    }
    override fun onSuccess(value: Any?) {
        scheduler.schedule(Runnable { if (!disposed) downstream.onSuccess(value) })
    }
    override fun onError(e: Throwable) {
        scheduler.schedule(Runnable { if (!disposed) downstream.onError(e) })
    }
    override fun onComplete() {
        scheduler.schedule(Runnable { if (!disposed) downstream.onComplete() })
    }
    override fun dispose() {
        disposed = true
        upstream?.dispose()
    }
}

/** Subscribes to the source when run (on whatever scheduler runs it). */
class ScheduledSubscription(@JvmField val downstream: RxObserver, @JvmField val source: RxSource) : Runnable, RxObserver, Disposable {
    @JvmField val taskSlot = DisposableSlot()
    @Volatile var upstream: Disposable? = null

    override fun run() = source.subscribe(this)
    override fun onSubscribe(d: Disposable) {
        upstream = d
    }
    override fun onNext(value: Any?) = downstream.onNext(value)
    override fun onSuccess(value: Any?) = downstream.onSuccess(value)
    override fun onError(e: Throwable) = downstream.onError(e)
    override fun onComplete() = downstream.onComplete()
    override fun dispose() {
        taskSlot.dispose()
        upstream?.dispose()
    }
}

/** A set of subscriptions disposed together. */
class DisposableSet : LinkedHashSet<Disposable>()

class DisposableBag(@JvmField val kind: Int) : Disposable {
    @Volatile @JvmField var disposed = false
    @JvmField var resources: DisposableSet? = null

    fun add(d: Disposable): Boolean {
        if (!disposed) {
            synchronized(this) {
                if (!disposed) {
                    (resources ?: DisposableSet().also { resources = it }).add(d)
                    return true
                }
            }
        }
        d.dispose()
        return false
    }

    override fun dispose() {
        if (disposed) return
        val current = synchronized(this) {
            if (disposed) return
            disposed = true
            resources.also { resources = null }
        }
        disposeAll(current)
    }

    companion object {
        @JvmStatic
        fun disposeAll(set: DisposableSet?) {
            set?.forEach { it.dispose() }
        }
    }
}
