/*
 * Forwards DensityScope to the wrapped delegate and adds a mutex that acquire takes and release
 * frees.
 */
package unnamed

internal class DensityDelegate(val delegate: DensityScope) : DensityScope by delegate {

    val latch: CoroutineMutex = CoroutineMutex()

    suspend fun acquire() {
        latch.lock()
    }

    fun release() {
        // Unlocks only when held, so release before acquire does nothing.
        if (latch.isLocked)
            latch.unlock(null)
    }
}
