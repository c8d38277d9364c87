// Stand-in for RxJava (io.reactivex, not served): the internals that the decompiled chat code calls under these names.
package unnamed

/** Observer of a stream or of a single result (RxJava's Observer and SingleObserver in one). */
interface RxObserver {
    fun onSubscribe(d: Disposable) {}
    fun onNext(value: Any?)
    fun onSuccess(value: Any?) = onNext(value)
    fun onError(e: Throwable)
    fun onComplete() {}
}

/** A source of values: a stream or a single result. */
abstract class RxSource {
    abstract fun subscribe(observer: RxObserver)

    fun observeOn(scheduler: TaskScheduler): RxSource {
        val upstream = this
        return object : RxSource() {
            override fun subscribe(observer: RxObserver) = upstream.subscribe(SchedulerHandoffObserver(observer, scheduler))
        }
    }
}
