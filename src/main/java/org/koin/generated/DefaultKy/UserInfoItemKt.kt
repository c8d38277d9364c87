/*
 * Draws one row of user info: an optional fixed-size label, a title that fills the remaining
 * width, and an optional trailing arrow. The row is tappable, and can show the arrow, only when
 * both click and onClick are given; a tap then passes click to onClick. showArrow can hide the
 * arrow but cannot add one.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import sid.sdk.auth.R

@Composable
internal fun UserInfoItem(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = Color.DarkGray,
    label: String? = null,
    showArrow: Boolean = true,
    click: Click? = null,
    onClick: ((Click) -> Unit)? = null,
) {
    // Full width, together with the title's weight(1f), makes the title take all space the label
    // and arrow leave.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .composed {
                // The row only reacts to taps when there is both a target and a handler
                if (click != null && onClick != null) {
                    Modifier.clickable { onClick(click) }
                } else {
                    Modifier
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null label both the label and its spacer are skipped, so the title starts at the
        // row's edge.
        label?.apply {
            LabelText(
                label,
                null,
                Modifier
                    .width(Dimens.labelWidth)
                    .height(Dimens.labelHeight),
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.size(Dimens.labelSpacing))
        }
        // Non-clickable items use the themed default instead of the given color
        TitleText(
            title,
            Modifier.weight(1f),
            if (click == null) themedColor(Color.Black) else color,
            3,
            Dimens.titleSize,
        )
        // The arrow is tinted with color. If click is set but onClick is null, the title still
        // uses color, yet the row is not clickable and has no arrow.
        if (click != null && onClick != null && showArrow) {
            Image(
                painter = painterResource(R.drawable.ic_sid_arrow_right),
                contentDescription = stringResource(R.string.sid_user_info_image_description),
                modifier = Modifier.size(Dimens.arrowSize),
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
