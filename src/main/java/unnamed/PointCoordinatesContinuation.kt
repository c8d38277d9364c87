/*
 * Packs x's raw float bits into the high 32 bits and y's into the low 32 bits of one Long, then
 * awaits DurationWaiter.awaitDelay with it.
 */
package unnamed

internal suspend fun awaitPointCoordinates(owner: RippleTarget, x: Float, y: Float) {
    val dispatcher: OffsetTarget = owner.dispatcher
    val packed: Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
    DurationWaiter.awaitDelay(dispatcher, packed)
}
