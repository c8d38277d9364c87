/*
 * A selection option that pairs a title resource id with a selection string.
 */
package unnamed

data class Region(val titleResId: Int, val selection: String) : SelectionOption
