/*
 * Draws a clickable Material surface: a box that enforces the minimum touch size, casts a shadow
 * for its elevation, fills its shape with a background color, clips to that shape and shows a
 * ripple on click. The color is tinted only when it equals the theme surface color, an elevation
 * overlay is provided, the theme is dark and the absolute elevation is above zero. In that case
 * the content color is laid over the surface, so higher surfaces look lighter.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

@Composable
fun BorderedSurfaceContent(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Dp,
    absoluteElevation: Dp,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val elevationOverlay = LocalElevationOverlay.current
    var backgroundColor = color
    if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
        // Dark surfaces get lighter the higher their absolute elevation.
        if (absoluteElevation > 0.dp && !MaterialTheme.colors.isLight) {
            // Alpha grows with the log of the elevation: 1.dp gives (ln 2 × 4.5 + 2) / 100 ≈
            // 0.051, and 8.dp gives (ln 9 × 4.5 + 2) / 100 ≈ 0.119.
            val alpha = ((ln(absoluteElevation.value + 1f) * 4.5f) + 2f) / 100f
            backgroundColor = contentColorFor(backgroundColor).copy(alpha = alpha).compositeOver(backgroundColor)
        }
    }
    // Order matters: the shadow is drawn unclipped around the shape, the background fills the
    // shape, and clip comes before clickable so the ripple stays inside the shape;
    // propagateMinConstraints passes the minimum size on to the content.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = false
            )
            .then(Modifier)
            .background(
                color = backgroundColor,
                shape = shape
            )
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            ),
        propagateMinConstraints = true,
    ) {
        content()
    }
}
