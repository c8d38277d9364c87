/*
 * Wraps a function object with an integer selector n and exposes it as a Consumer2<Any> and a
 * FunctionAdapter. The getter functionDelegate and the method invoke2 both switch on n to cast fn
 * to one function type. equals and hashCode work only through functionDelegate, so n matters only
 * through the cast it picks.
 */
package unnamed

// Adapts a Kotlin function to the Consumer2 interface
class LambdaAdapter(
    val n: Int,
    val fn: Function1<*, *>
) : Consumer2<Any>, FunctionAdapter {

    /**
     * Casts fn by n. If fn is not of the chosen type, the cast throws ClassCastException. A
     * negative n, or any n from 13 up, falls to ActionLambda.
     */
    override val functionDelegate: FunctionMarker
        get() = when (n) {
            0 -> fn as MultiScreenCallback
            1 -> fn as ReceiverDispatchFunction
            2 -> fn as CallbackDispatcher
            3 -> fn as CallbackDispatcher
            4 -> fn as CallbackDispatcher
            5 -> fn as CallbackDispatcher
            6 -> fn as CallbackDispatcher
            7 -> fn as CallbackDispatcher
            8 -> fn as MultiCaseFunction
            9 -> fn as CallbackDispatcher
            10 -> fn as CallbackDispatcher
            11 -> fn as MultiCaseFunction
            12 -> fn as ReceiverDispatcher
            else -> fn as ActionLambda
        }

    /**
     * Uses the same mapping from n to type as functionDelegate, so the two must change together
     * when a case is added.
     */
    override fun invoke2(p: Any?) {
        when (n) {
            0 -> (fn as MultiScreenCallback).invoke(p)
            1 -> (fn as ReceiverDispatchFunction).invoke(p)
            2 -> (fn as CallbackDispatcher).invoke(p)
            3 -> (fn as CallbackDispatcher).invoke(p)
            4 -> (fn as CallbackDispatcher).invoke(p)
            5 -> (fn as CallbackDispatcher).invoke(p)
            6 -> (fn as CallbackDispatcher).invoke(p)
            7 -> (fn as CallbackDispatcher).invoke(p)
            8 -> (fn as MultiCaseFunction).invoke(p)
            9 -> (fn as CallbackDispatcher).invoke(p)
            10 -> (fn as CallbackDispatcher).invoke(p)
            11 -> (fn as MultiCaseFunction).invoke(p)
            12 -> (fn as ReceiverDispatcher).invoke(p)
            else -> (fn as ActionLambda).invoke(p)
        }
    }

    /**
     * Ignores n and compares delegates only. Any Consumer2 that is also a FunctionAdapter with an
     * equal delegate counts as equal, and hashCode keeps the contract by hashing that same
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Consumer2<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
