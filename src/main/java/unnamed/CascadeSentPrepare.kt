/*
 * Immutable data for one SentTimeoutState variant: a title resource, texts and a flag.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class CascadeSentPrepare(
    val titleResId: Int,
    val description: Text,
    val sender: Text,
    val showOtherVariants: Boolean,
    val button: Text
) : SentTimeoutState
