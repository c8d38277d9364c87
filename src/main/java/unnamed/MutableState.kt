package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The app's observable state holder: a [MutableLiveData] that observers read with observe(owner).
 * set/update change the value on the main thread; push/post may be called from any thread and
 * hand the value to the main thread.
 */
class MutableState<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(initial: T) : super(initial)

    fun current(): T? = value

    fun set(value: T) {
        this.value = value
    }

    fun update(value: T) {
        this.value = value
    }

    fun push(value: T) {
        postValue(value)
    }

    fun post(value: T) {
        postValue(value)
    }
}
