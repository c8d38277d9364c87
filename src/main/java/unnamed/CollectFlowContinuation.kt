/*
 * Chooses by i: 0 collects every emission of the owner's store data into a StateEmitter over
 * owner.latest and returns Unit; any other value returns the first value.
 */
package unnamed

class CollectFlowContinuation(private val owner: CachedPreferences, private val i: Int) {

    suspend fun run(): Any? {
        return when (this.i) {
            0 -> {
                owner.store.data.collect(StateEmitter(this.owner.latest, 4))
                Unit
            }
            else -> owner.store.data.firstValue()
        }
    }

}
