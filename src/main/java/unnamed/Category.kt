/*
 * Immutable category item holding its elements plus selected and clear-only flags.
 */
package unnamed

data class Category(
    val elements: List<Any>,
    override val isSelected: Boolean,
    override val isClearOnly: Boolean
) : CategoryItem {

    override fun toString(): String =
        "Category(elements=$elements, selected=$isSelected, clearOnly=$isClearOnly)"
}
