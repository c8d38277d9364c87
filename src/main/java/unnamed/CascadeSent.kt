/*
 * Immutable snapshot of a sent-timeout screen state, exposing its title, texts, timing and button
 * through SentTimeoutState.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class CascadeSent(
    override val titleResId: Int,
    override val description: Text,
    override val sender: Text,
    override val showOtherVariants: Boolean,
    override val timelineTill: Long,
    override val isSms: Boolean,
    override val buttonResId: Int,
) : SentTimeoutState
