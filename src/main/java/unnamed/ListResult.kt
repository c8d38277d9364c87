/*
 * Wraps a list so that two results are equal, and hash alike, exactly when their lists are equal.
 */
package unnamed

class ListResult(val data: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListResult) return false
        val that: ListResult = other as ListResult
        if (data != that.data) return false
        return true
    }
    override fun hashCode(): Int = data.hashCode()
    override fun toString(): String = "Result(data=$data)"
}
