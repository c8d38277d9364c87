package unnamed

import ru.talvira.app.model.view.Item

/**
 * A divider row between the bonus rows and the discount transactions.
 */
class DividerItem : Item {
    override fun equals(other: Any?) = other is DividerItem
    override fun hashCode() = javaClass.hashCode()
}
