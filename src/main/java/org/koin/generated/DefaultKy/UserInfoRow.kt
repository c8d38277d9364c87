/*
 * Row showing an optional icon, a title and, when tappable, a trailing arrow; the click and the
 * arrow need both click and onClick, while click alone decides the title color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

@Composable
fun UserInfoRow(
    title: String,
    modifier: Modifier = Modifier.height(IntrinsicSize.Min),
    color: Color = Color.Black,
    iconUrl: String? = null,
    click: Click? = null,
    onClick: ((Click) -> Unit)? = null,
) {
    Row(
        modifier = modifier.composed {
            // composed builds the clickable modifier at composition time; without both callbacks
            // the caller's modifier is used unchanged.
            if (onClick != null && click != null) Modifier.clickable { onClick(click) } else Modifier
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconUrl != null) {
            showAsyncImage(
                iconUrl,
                null,
                modifier = Modifier
                    .width(IconWidth)
                    .height(IconHeight),
                contentScale = ContentScale.Inside,
            )
            // Only rows with an icon get this gap.
            Spacer(Modifier.width(IconTextSpacing))
        }
        // Without a click target the title is drawn in the disabled color.
        val textColor = if (click == null) disabledTextColor(Color.Gray) else color
        // Weight 1 gives the title all leftover width, pushing the arrow to the end; with click
        // set but no onClick the title keeps color yet shows no arrow.
        AtomicText(title, Modifier.weight(1f), textColor, 3)
        if (onClick != null && click != null) {
            // fillMaxHeight then wrapContentHeight centres the arrow in the row's height, which
            // the default IntrinsicSize.Min modifier sets to its tallest child.
            Image(
                painterResource(R.drawable.ic_sid_arrow_right),
                contentDescription = stringResource(R.string.sid_user_info_image_description),
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentHeight(),
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
