/*
 * Draws a web-view toolbar that first reserves the status-bar height, then shows a row with a back
 * icon on the left and a close icon at the far right. The back icon is composed only while
 * canGoBack() returns true. The total height is reported through onHeightChanged on every
 * composition. The background and icon colors follow isDarkTheme().
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R

@Composable
fun Toolbar(
    canGoBack: () -> Boolean,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onHeightChanged: (Dp) -> Unit
) {
    // Converts the status bar's top inset from pixels to dp with the current density, so the
    // spacer below matches the system bar exactly.
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    val iconSize = ToolbarIconSize
    // Full toolbar height: the status bar area plus the icon row
    onHeightChanged(statusBarHeight + iconSize)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(if (isDarkTheme()) 0xFF121212 else 0xFFF5F5F5))
    ) {
        Spacer(Modifier.height(statusBarHeight).fillMaxWidth())
        Row(Modifier.fillMaxWidth()) {
            val iconColor = Color(if (isDarkTheme()) 0xFFFFFFFF else 0xFF000000)
            // The tint filter is remembered per icon color, so it is rebuilt only when the theme
            // changes the color, and both icons share it.
            val iconColorFilter by remember(iconColor) { mutableStateOf(ColorFilter.tint(iconColor)) }
            // canGoBack is called during composition, so the back arrow appears or disappears only
            // when this toolbar recomposes.
            if (canGoBack()) {
                Image(
                    painter = painterResource(R.drawable.ic_sid_arrow_big),
                    contentDescription = "\u0412\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u043d\u0430\u0437\u0430\u0434",
                    modifier = Modifier.size(iconSize).clickable(onClick = onBack),
                    contentScale = ContentScale.Crop,
                    colorFilter = iconColorFilter
                )
            }
            // The weighted spacer takes all leftover width, which keeps the close icon at the end
            // whether or not the back icon is present.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_sid_cross_without_curve),
                contentDescription = "\u0417\u0430\u043a\u0440\u044b\u0442\u044c \u0431\u0440\u0430\u0443\u0437\u0435\u0440",
                modifier = Modifier.size(iconSize).clickable(onClick = onClose),
                contentScale = ContentScale.Crop,
                colorFilter = iconColorFilter
            )
        }
    }
}
