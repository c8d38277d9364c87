/*
 * Immutable reminder record; equality, copy and component functions come from the data class, and
 * only the two amount fields may be null.
 */
package unnamed

import java.time.LocalDateTime

import ru.talvira.app.database.dao.DAOValue

data class ReminderEntity(
    val id: Long,
    val duration: Long,
    val period: Int,
    val medicationRule: DAOValue,
    val schedule: List<Any>,
    val currentAmount: Float?,
    val notifyAmount: Float?,
    val notified: Boolean,
    val beginAt: LocalDateTime,
    val productId: Long,
    val syncDone: Boolean,
    val active: Boolean
)
