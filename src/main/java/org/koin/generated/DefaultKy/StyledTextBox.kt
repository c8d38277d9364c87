package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Renders a full-width box of the given height with a centered loading indicator.
 *
 * @param modifier Modifier of the box
 * @param color Indicator color
 * @param height Height of the box
 */
@Composable
fun StyledTextBox(
    modifier: Modifier = Modifier,
    color: Color = Color.elkIndicatorColor,
    height: Dp = DimenTokens.textSpacing
    ) {
    // The caller's modifier comes first, so a size it sets before these takes precedence over the
    // height and full width.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
    ) {
        LoadingIndicator(modifier = Modifier.align(Alignment.Center), color = color)
    }
}
