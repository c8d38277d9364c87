/*
 * Calls one of two rpc methods: variant 0 gets instruction fields, any other value loads all.
 */
package unnamed

suspend fun apiCallSuspendLambda(variant: Int): Any? {
    return when (variant) {
        0 -> rpc.getInstructionFields()
        else -> rpc.loadAll()
    }
}
