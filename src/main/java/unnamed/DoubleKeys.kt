package unnamed

import java.util.function.ToDoubleFunction

/** A double sort key read through [selector], which must return a Number. */
class DoubleKeys(private val kind: Int, private val selector: (Any?) -> Any?) : ToDoubleFunction<Any?> {
    override fun applyAsDouble(value: Any?): Double = (selector(value) as Number).toDouble()
}
