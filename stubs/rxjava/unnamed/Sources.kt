// Stand-in for RxJava (io.reactivex, not served): the internals that the decompiled chat code calls under these names.
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/** A single result computed by the callable when subscribed. */
class CallableSingle(@JvmField val callable: Callable<*>, @JvmField val kind: Int) : RxSource() {
    override fun subscribe(observer: RxObserver) {
        var disposed = false
        observer.onSubscribe(Disposable { disposed = true })
        val value = try {
            callable.call()
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            if (!disposed) observer.onError(e)
            return
        }
        if (!disposed) observer.onSuccess(value)
    }
}

/** Hands each value to every current subscriber. */
open class StreamSubject : RxSource() {
    private val observers = CopyOnWriteArrayList<RxObserver>()

    override fun subscribe(observer: RxObserver) {
        observers.add(observer)
        observer.onSubscribe(Disposable { observers.remove(observer) })
    }

    fun onNext(value: Any?) = observers.forEach { it.onNext(value) }

    fun onError(e: Throwable) = observers.forEach { it.onError(e) }
}

/** Passes on the latest value once the source has been quiet for the window. */
class ThrottledStream(
    @JvmField val source: RxSource,
    @JvmField val scheduler: TaskScheduler,
    @JvmField val windowMillis: Long = 300
) : RxSource() {
    override fun subscribe(observer: RxObserver) {
        source.subscribe(object : RxObserver {
            var pending: Disposable? = null
            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
            override fun onNext(value: Any?) {
                synchronized(this) {
                    pending?.dispose()
                    pending = scheduler.schedule(Runnable { observer.onNext(value) }, windowMillis)
                }
            }
            override fun onError(e: Throwable) = observer.onError(e)
            override fun onComplete() = observer.onComplete()
        })
    }
}
