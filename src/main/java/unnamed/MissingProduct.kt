/*
 * Pairs a missing product's title with a count, as AvailableInfo.
 */
package unnamed

data class MissingProduct(val productTitle: String, val count: Int) : AvailableInfo
