package unnamed

internal class CallbackModifierElement(
    val callback: x30,
) : e67<vc1>() {

    override fun j(): vc1 =
        vc1(callback)

    override fun k(node: vc1) {
        val newCallback = callback
        node.o = newCallback

        // While the node is attached, the current value goes to the new callback at once.
        if (node.n) {
            newCallback.invoke(node.p)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality is by callback identity, so a different but equal callback instance still
        // reaches the node.
        return other is CallbackModifierElement && callback === other.callback
    }

    /**
     * Identical callbacks share a hash, which keeps this consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}
