/*
 * Forwards each random-value request to the shared RandomHolder.defaultRandom instance, so every
 * DefaultRandomImpl draws from that one source instead of its own state; no override here reads
 * the value 0 passed to the RandomHolder constructor.
 */
package unnamed

import java.io.Serializable

public class DefaultRandomImpl : RandomHolder(0), Serializable {
    override fun nextBits(bitCount: Int): Int = RandomHolder.defaultRandom.nextBits(bitCount)
    override fun nextBoolean(): Boolean = RandomHolder.defaultRandom.nextBoolean()
    override fun nextBytes(array: ByteArray) {
        RandomHolder.defaultRandom.nextBytes(array)
    }
    /**
     * Returns the caller's own source array after the delegate fills it, ignoring whatever the
     * delegate returns; size is passed through unchanged.
     */
    override fun nextBytes(size: Int, source: ByteArray): ByteArray {
        RandomHolder.defaultRandom.nextBytes(size, source)
        return source
    }
    override fun nextDouble(): Double = RandomHolder.defaultRandom.nextDouble()
    override fun nextFloat(): Float = RandomHolder.defaultRandom.nextFloat()
    override fun nextInt(): Int = RandomHolder.defaultRandom.nextInt()
    override fun nextInt(until: Int): Int = RandomHolder.defaultRandom.nextInt(until)
    // The lower bound is passed on as given.
    override fun nextInt(from: Int, until: Int): Int = RandomHolder.defaultRandom.nextInt(from, until)
    override fun nextLong(): Long = RandomHolder.defaultRandom.nextLong()
}
