/*
 * mua holds a key, an optional second key and a pointer input handler. j creates an sua node from
 * them, and k updates an existing node in place. k calls B0 when a key changes or the handler's
 * class differs, then stores the new handler. Equality compares both keys and the handler by
 * reference.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class mua(
    a: Any?,
    secondKey: mrd?,
    c: PointerInputEventHandler,
    i: Int,
) : e67() {
    val a: Any? = a

    // Bit 2 of the mask leaves the second key unset
    val b: Any? = if ((i and 2) != 0) null else secondKey
    val c: PointerInputEventHandler = c

    override fun j(): y57 = sua(a, b, c)

    override fun k(y: y57) {
        val node = y as sua
        val keyChanged = node.o != a
        node.o = a

        val extraChanged = node.p != b
        node.p = b

        // Only the handler's class is compared, so a new handler of the same class is stored
        // without calling B0.
        val handlerChanged = node.q::class.java !== c::class.java
        if (keyChanged || extraChanged || handlerChanged) {
            node.B0()
        }

        // The handler is assigned after the check, so the comparison above sees the node's
        // previous handler.
        node.q = c
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is mua) return false

        if (a != other.a) {
            return false
        }

        if (b != other.b) {
            return false
        }

        // The handler is compared by reference
        if (c !== other.c) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result
        result = 31 * result + c.hashCode()
        return result
    }
}
