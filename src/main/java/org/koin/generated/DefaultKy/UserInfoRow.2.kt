/*
 * Lays out a row sized to its children's minimum intrinsic height: an optional fixed-size subtitle
 * with a spacer, a title taking the remaining width, and a trailing arrow. Clicking and the arrow
 * both need onClick and click to be non-null, and showArrow can still hide the arrow. The title
 * color depends only on click.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R
import unnamed.gl2
import unnamed.SizeModifiers

/**
 * Row with a title, an optional subtitle and a trailing arrow shown when the row is clickable.
 */
@Composable
internal fun UserInfoRow(
    title: String,
    modifier: Modifier = Modifier,
    accentColor: Color = Color.c,
    subtitle: String? = null,
    showArrow: Boolean = true,
    click: Click? = null,
    onClick: ((Click) -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .composed {
                // Both values are required; an onClick without a click leaves the row inert.
                if (onClick != null && click != null) clickable { onClick(click) } else this
            },
        verticalAlignment = Alignment.m,
    ) {
        // A null subtitle drops both the subtitle and its spacer, so the title starts at the row's
        // edge.
        if (subtitle != null) {
            ListItemSubtitle(
                subtitle,
                null,
                SizeModifiers.height(
                    SizeModifiers.width(Modifier, StatusDimens.subtitleWidth),
                    StatusDimens.subtitleHeight),
                variant = gl2.e,
            )
            Spacer(SizeModifiers.size(Modifier, StatusDimens.subtitleSpacing))
        }
        // Checks only click, so a row with a click but no onClick shows the accent color while not
        // being clickable.
        val effectiveTitleColor = if (click == null) {
            Color.defaultTextColor()
        } else {
            accentColor
        }
        // weight(1f) lets the title take all space left between the subtitle and the arrow.
        ListItemTitle(title, Modifier.weight(1f), effectiveTitleColor, 3, StatusDimens.titleSpacing)
        // The arrow is tinted with accentColor, matching the title color of a clickable row.
        if (onClick != null && click != null && showArrow) {
            Image(
                painter = painterResource(R.drawable.ic_sid_arrow_right),
                contentDescription = stringResource(R.string.sid_user_info_image_description),
                modifier = SizeModifiers.size(Modifier, StatusDimens.arrowIconSize),
                colorFilter = ColorFilter.tint(accentColor),
            )
        }
    }
}
