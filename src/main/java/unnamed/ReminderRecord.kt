package unnamed

import androidx.annotation.StringRes

/**
 * A titled value row of the reminder form; a tap runs onClick (opens the row's selector). The id
 * stays fixed for each row.
 */
data class ReminderRecord(
    val id: Long,
    @StringRes val titleRes: Int,
    val value: String?,
    val onClick: () -> Unit
)
