/*
 * Holds an untyped partners map together with an optional Long selection, null when unset.
 */
package unnamed

data class Partners(val partners:Map<*,*>, val selected:Long?)
