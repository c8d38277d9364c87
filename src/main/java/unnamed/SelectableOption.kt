/*
 * Data class for an option with a selection flag. toString labels it Options, while equals and
 * hashCode still cover all five properties, the function included.
 */
package unnamed

import kotlin.jvm.functions.Function1

data class SelectableOption(
    val optionId: Long,
    val title: String,
    val values: List<*>,
    override val isSelected: Boolean,
    val subElementsScreen: Function1<*, *>
) : OptionItem {

    override fun toString(): String {
        return "Options(id=$optionId, title=$title, values=$values, selected=$isSelected, subElementsScreen=$subElementsScreen)"
    }
}
