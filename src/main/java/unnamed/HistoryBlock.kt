/*
 * Wraps a list of fueled orders as one history item.
 */
package unnamed

data class HistoryBlock(val history: List<FueledOrder>) : HistoryItems
