package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The app's observable state holder: a [MutableLiveData] that observers read with observe(owner).
 * set/update change the value at once on the main thread and hand it to the main thread from any
 * other (the map's view model sets its states from its background scope); push/post always hand it
 * to the main thread.
 */
class MutableState<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(initial: T) : super(initial)

    fun current(): T? = value

    fun set(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    fun update(value: T) = set(value)

    fun push(value: T) {
        postValue(value)
    }

    fun post(value: T) {
        postValue(value)
    }
}
