/*
 * Draws a full-width box with fixed top padding, clipped to a shape rounded only at the top
 * corners, around a column that paints the caller's background color. The elevation parameter
 * serves as that corner radius. When showDivider is true, a SectionDivider is laid over the column
 * inside the same box.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.g4d
import unnamed.k87
import unnamed.mhc
import unnamed.SizeModifiers

/**
 * Surface with rounded top corners around a column of [content], optionally overlaid
 * with a [SectionDivider].
 */
@Composable
internal fun SectionCard(
    modifier: Modifier = Modifier,
    color: Color = Color.l,
    elevation: Dp = StatusDimens.sheetCornerRadius,
    showDivider: Boolean = false,
    dividerColor: Color = Color(0x29000000),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is not applied here, so the outer padding, clip and width stay fixed
    // whatever is passed in.
    Box(
        modifier = k87.e(Modifier.padding(top = StatusDimens.sheetTopPadding), g4d.e(), null)
            .clip(RoundedCornerShape(elevation, elevation, 0.dp, 0.dp))
            .then(SizeModifiers.fillMaxWidth),
    ) {
        // The background sits inside the clipped box, so the color follows the rounded top
        // corners.
        Column(
            modifier = modifier.background(color),
        ) {
            content()
        }
        // The divider is emitted after the Column in the same Box, so it draws on top of the
        // content.
        if (showDivider) {
            SectionDivider(
                mhc.c(Modifier.align(Alignment.d).padding(top = StatusDimens.dividerTopPadding), mhc.b(), true),
                dividerColor,
            )
        }
    }
}
