package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * foundation's clickable modifier (ClickableKt) for Java callers, which can't call the library's
 * own function (its name is mangled).
 */
object Clickables {
    /** clickable(interactionSource, indication, enabled, onClick); bit 4 of defaults leaves enabled at true. */
    @JvmStatic fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: Function0<Unit>,
        defaults: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled = defaults and 4 != 0 || enabled, onClick = onClick)

    @JvmStatic fun clickable(modifier: Modifier, onClick: Function0<Unit>): Modifier = modifier.clickable(onClick = onClick)
}
