package unnamed

import io.reactivex.functions.Consumer

/** A Kotlin function used as an RxJava consumer; kind only told the compiled lambdas apart. */
class FunctionConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
