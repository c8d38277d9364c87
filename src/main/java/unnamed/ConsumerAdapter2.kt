/*
 * Wraps one Function1 delegate so it can be passed where a Consumer2 is expected, forwarding each
 * accepted value to it. The integer kind picks the function type the delegate is cast to, both
 * when it is handed out as functionDelegate and when it is invoked, so kind and delegate must
 * agree or the cast throws ClassCastException. Any kind outside 0 to 28 falls to the
 * MultiScreenCallback branch. Equality and hashing both go through functionDelegate, so adapters
 * are compared by the function they wrap rather than by their own identity.
 */
package unnamed

/**
 * Holds no state beyond the two constructor values, and kind is read on every call, so one
 * instance always takes the same branch in the getter, in accept and in equals.
 */
class ConsumerAdapter2(
    val kind: Int,
    val delegate: Function1<*, *>
) : Consumer2, FunctionAdapter {

    /**
     * Recomputed on each read rather than stored: it returns the same delegate object, typed
     * through the cast for its kind. For example, kind 13 yields the delegate as
     * ReceiverDispatchFunction, while kind 40 reaches else and yields it as MultiScreenCallback.
     */
    override val functionDelegate: AdaptedFunction
        get() = when (kind) {
            0 -> delegate as DispatchFunction2
            // Kinds 1, 3, 4, 6 and 8 to 11 all map to DispatchFunction1, so for these the kind
            // value changes nothing about the cast.
            1 -> delegate as DispatchFunction1
            2 -> delegate as ActionLambda
            3 -> delegate as DispatchFunction1
            4 -> delegate as DispatchFunction1
            5 -> delegate as EventCallback
            6 -> delegate as DispatchFunction1
            7 -> delegate as BarcodeScanCallback
            8 -> delegate as DispatchFunction1
            9 -> delegate as DispatchFunction1
            10 -> delegate as DispatchFunction1
            11 -> delegate as DispatchFunction1
            12 -> delegate as ChatEventHandler
            13 -> delegate as ReceiverDispatchFunction
            14 -> delegate as ScreenActionHandler
            15 -> delegate as ActionDispatcher
            16 -> delegate as ActionDispatcher
            17 -> delegate as ScreenActionHandler
            18 -> delegate as ActionDispatcher
            19 -> delegate as MultiScreenCallback
            20 -> delegate as MultiScreenCallback
            21 -> delegate as ScreenActionHandler
            22 -> delegate as ScreenActionHandler
            23 -> delegate as MultiScreenCallback
            24 -> delegate as MultiScreenCallback
            25 -> delegate as MultiScreenCallback
            26 -> delegate as MultiScreenCallback
            27 -> delegate as ActionDispatcher2
            28 -> delegate as MultiScreenCallback
            else -> delegate as MultiScreenCallback
        }

    /**
     * Dispatches with the same kind-to-type table as functionDelegate. The two when blocks have to
     * be kept in step, since equals and hashCode see the getter's cast while calls go through this
     * one. The value is passed on unchecked, so its type must suit the delegate.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // Kind 0 is the only branch that treats the delegate as DispatchFunction2.
            0 -> (delegate as DispatchFunction2)(value)
            1 -> (delegate as DispatchFunction1)(value)
            2 -> (delegate as ActionLambda)(value)
            3 -> (delegate as DispatchFunction1)(value)
            4 -> (delegate as DispatchFunction1)(value)
            5 -> (delegate as EventCallback)(value)
            6 -> (delegate as DispatchFunction1)(value)
            7 -> (delegate as BarcodeScanCallback)(value)
            8 -> (delegate as DispatchFunction1)(value)
            9 -> (delegate as DispatchFunction1)(value)
            10 -> (delegate as DispatchFunction1)(value)
            11 -> (delegate as DispatchFunction1)(value)
            12 -> (delegate as ChatEventHandler)(value)
            13 -> (delegate as ReceiverDispatchFunction)(value)
            14 -> (delegate as ScreenActionHandler)(value)
            15 -> (delegate as ActionDispatcher)(value)
            16 -> (delegate as ActionDispatcher)(value)
            17 -> (delegate as ScreenActionHandler)(value)
            18 -> (delegate as ActionDispatcher)(value)
            19 -> (delegate as MultiScreenCallback)(value)
            20 -> (delegate as MultiScreenCallback)(value)
            21 -> (delegate as ScreenActionHandler)(value)
            22 -> (delegate as ScreenActionHandler)(value)
            23 -> (delegate as MultiScreenCallback)(value)
            24 -> (delegate as MultiScreenCallback)(value)
            25 -> (delegate as MultiScreenCallback)(value)
            26 -> (delegate as MultiScreenCallback)(value)
            27 -> (delegate as ActionDispatcher2)(value)
            28 -> (delegate as MultiScreenCallback)(value)
            else -> (delegate as MultiScreenCallback)(value)
        }
    }

    /**
     * Every branch, else included, runs the same test, so the result does not depend on kind. The
     * other object must be both a Consumer2 and a FunctionAdapter, and its functionDelegate must
     * equal this one's. An adapter of another kind around an equal delegate is therefore equal,
     * and a Consumer2 that is not a FunctionAdapter never is.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        1 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        2 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        3 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        4 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        5 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        6 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        7 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        8 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        9 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        10 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        11 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        12 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        13 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        14 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        15 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        16 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        17 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        18 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        19 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        20 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        21 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        22 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        23 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        24 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        25 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        26 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        27 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        28 -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
        else -> other is Consumer2
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped delegate, matching equals, which also compares functionDelegate, so equal
     * adapters give equal hash codes. The getter's cast runs here too, so a kind that does not
     * match the delegate throws on hashing.
     */
    override fun hashCode() = functionDelegate.hashCode()

}
