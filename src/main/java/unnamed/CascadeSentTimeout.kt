/*
 * Holds one SentTimeoutState: a string resource title, display texts, and flags for showing other
 * variants and resending.
 */
package unnamed

import androidx.annotation.StringRes
import ru.talvira.app.model.local.Text

data class CascadeSentTimeout(
    @StringRes val titleResId: Int,

    val description: Text,
    val sender: Text,
    val showOtherVariants: Boolean,
    val button: Text,

    val canSendAgain: Boolean,
) : SentTimeoutState
