/*
 * Data class carrying one description string as a DescriptionItem.
 */
package unnamed

data class Simple(val description: String) : DescriptionItem
