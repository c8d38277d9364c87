package unnamed

// Adapts a Kotlin function to kk7; every kind forwards the same way.
class ImplementForJava(
    val kind: Int,
    val function: (Any?) -> Unit
) : kk7, ti4 {
    override fun a(p: Any?) {
        function(p)
    }

    /**
     * Equality and hash both go through functionDelegate, so they stay consistent; kind plays no
     * part.
     */
    override fun equals(o: Any?): Boolean {
        return if (o is kk7 && o is ti4) {
            functionDelegate == o.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: ki4
        get() = function as ki4

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
