/*
 * Compose modifier helpers: a click handler that shows no press feedback, and a shimmer
 * placeholder that sweeps a three-stop gradient across the element. Both go through composed, so
 * their remembered state is kept per call site. The shimmer measures its element and feeds that
 * size back into an infinite animation that moves the gradient's start offset.
 */
package zaltafen.sdk.ui.utils.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import zaltafen.sdk.ui.utils.isDarkTheme

internal fun Modifier.clickableWithoutIndicator(onClick: () -> Unit): Modifier {
    return composed {
        // Remembered so the same interaction source survives recomposition.
        val mutableInteractionSource = remember {
            MutableInteractionSource()
        }
        this.clickable(
            interactionSource = mutableInteractionSource,
            indication = null,
            onClick = { onClick() }
        )
    }
}

internal fun Modifier.shimmerEffect(): Modifier =
    composed {
        // Measured size of the element; drives the sweep range of the gradient
        var size by remember { mutableStateOf(IntSize.Zero) }
        val transition = rememberInfiniteTransition("transitionOfShimmerEffect")
        // Repeats a 2000 ms sweep; for a 100 px wide element the start moves from -200 to 200.
        val startOffsetX by transition.animateFloat(
            -2 * size.width.toFloat(),
            2 * size.width.toFloat(),
            infiniteRepeatable(tween(2000)),
            "transitionOfShimmerEffect"
        )

        // The gradient spans one element width across and the full height down, so it runs
        // diagonally; the dark theme swaps in darker stops.
        background(
            brush = Brush.linearGradient(
                listOf(
                    if (isDarkTheme()) Color(0xFF3A3A3A) else Color(0xFFE0E7EE),
                    if (isDarkTheme()) Color(0xFF1E1E1E) else Color(0xFFFFFFFF),
                    if (isDarkTheme()) Color(0xFF3A3A3A) else Color(0xFFE0E7EE),
                ),
                start = Offset(startOffsetX, 0f),
                end = Offset(startOffsetX + size.width, size.height.toFloat())
            )
        ).onGloballyPositioned {
            // Until the first layout the size is zero, so the sweep range collapses to 0; the
            // update triggers recomposition with the real width.
            size = it.size
        }
    }
