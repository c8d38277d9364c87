package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Column showing an optional title and, below a spacer, an optional subtitle.
 *
 * @param modifier Modifier applied to the column
 * @param title Optional title text
 * @param subtitle Optional subtitle text
 * @param subColor Color passed to the subtitle
 * @param subUrl Text passed to the subtitle
 * @param subText Span passed to the subtitle
 * @param onClick Callback passed to the subtitle
 */
@Composable
fun UserInfoPanel(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    subColor: Color = Color.Unspecified,
    subUrl: String? = null,
    subText: SubtitleSpan? = null,
    onClick: ((Click) -> Unit)? = null,
) {
    // Children are end-aligned. With both title and subtitle null, this renders an empty column.
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        title?.let { UserInfoTitle(it) }
        // The spacer is emitted only together with a subtitle, so a title-only panel has no
        // trailing gap.
        subtitle?.let { subtitle ->
            Spacer(modifier = Modifier.padding(StatusDimens.spacing))
            // subColor, subUrl, subText and onClick take effect only when subtitle is non-null.
            subtitle.renderUserInfo(
                subColor = subColor,
                subUrl = subUrl,
                subText = subText,
                onClick = onClick
            )
        }
    }
}
