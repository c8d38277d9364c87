/*
 * Adds the result of the suspend action for each accumulated number to a running sum.
 */
package unnamed

public class SuspendFloatSummer(
    public val index: Int,
    private val action: suspend (Float) -> Float
) {
    public var sum: Float = 0f

    public suspend fun accumulate(number: Float) {
        sum += action(number)
    }
}
