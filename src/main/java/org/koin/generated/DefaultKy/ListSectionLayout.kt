package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import unnamed.SizeModifiers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import unnamed.px5
import unnamed.t85

/**
 * The default color follows the theme: Color.Black when dark, Color.LightGray otherwise.
 */
@Composable
fun renderListSection(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = DimenTokens.horizontalPadding,
    color: Color = if (isDarkTheme()) Color.Black else Color.LightGray,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
    ) {
        Box(modifier = px5.c(Modifier, t85.Max)) {
            // This starts from a fresh Modifier, so the caller's size or padding applies
            // only to the Column.
            CoreListSection(
                modifier = SizeModifiers.wrapContentHeight(Modifier),
                titleColor = color
            )
        }
        // Spans the full width and sits DimenTokens.topPadding below the box.
        SectionFromJSON(
            ConstantThree,
            properties = ZeroIntProvider.ZERO,
            margin = Modifier.fillMaxWidth().padding(top = DimenTokens.topPadding),
        )
    }
}
