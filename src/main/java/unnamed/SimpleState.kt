package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that view models write from any thread: on the main thread the value is set at once,
 * elsewhere it is posted.
 */
class SimpleState<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun get(): T? = value

    fun set(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = newValue
        } else {
            postValue(newValue)
        }
    }
}
