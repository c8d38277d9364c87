/*
 * Immutable category entry for CategoryContract: isSelected reports the stored selected flag, and
 * toString prints all five properties under the name Category.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class CategoryItem(
    val id: Long,
    val title: Text,
    val values: List<*>,
    val selected: Boolean,
    val subElementsScreen: Function2<*, *, *>
): CategoryContract {
    override fun isSelected(): Boolean  = selected

    override fun toString(): String =
        "Category(id=$id, title=$title, values=$values, selected=$selected, subElementsScreen=$subElementsScreen)"
}
