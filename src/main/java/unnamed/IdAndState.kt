/*
 * Mutable data class pairing a string id with an EntryState.
 */
package unnamed

data class IdAndState(var id: String, var state: EntryState)
