/*
 * Draws a card that turns over on one axis, showing front or back content, with the turn animated
 * each time flipped changes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun FlipContainer(
    flipped: Boolean,
    front: @Composable () -> Unit,
    back: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Int = 500,
    expanded: Boolean = true,
) {

    val rotation by animateFloatAsState(
        targetValue = if (flipped) 180f else 0f,
        animationSpec = tween(durationMillis = durationMillis),
        label = "flip"
    )

    Box(
        modifier = modifier
            .graphicsLayer {
                if (expanded) rotationY = rotation else rotationX = rotation
            }
            .zIndex(if (flipped) 1f else 0f)
    ) {
        // Past 90 degrees the card is edge-on, so content swaps there; at 120 the back shows,
        // turned a further 180 so it is not mirrored.
        if(rotation <= 90) {
            front()
        } else {
            Box(modifier = Modifier.graphicsLayer { if (expanded) rotationY = 180f else rotationX = 180f }) { back() }
        }
    }
}
