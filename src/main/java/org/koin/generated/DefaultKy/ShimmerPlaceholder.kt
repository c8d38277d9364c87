/*
 * Draws a loading placeholder for a single entry: a round avatar with two rounded text-line bars
 * stacked to its right. Every shape is clipped before shimmerEffect, so the animated fill keeps
 * the circle or rounded-corner outline.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun ShimmerPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The row's height follows the taller of the avatar and the two-line text column.
        Row {
            // Round avatar shimmer
            Spacer(
                modifier = Modifier
                    .size(ShimmerAvatarSize)
                    .clip(CircleShape)
                    .shimmerEffect()
            )
            // size sets both dimensions, but inside the Row its width is what gives the horizontal
            // gap before the text column.
            Spacer(modifier = Modifier.size(ShimmerAvatarSpacing))
            // weight(1f) gives the text column all the width left after the avatar and the gap.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // First text line shimmer
                Spacer(
                    modifier = Modifier
                        .width(ShimmerTitleWidth)
                        .height(ShimmerTitleHeight)
                        .clip(RoundedCornerShape(ShimmerLineCornerRadius))
                        .shimmerEffect()
                )
                // This is the vertical gap between the title bar and the subtitle bar.
                Spacer(modifier = Modifier.size(ShimmerLineSpacing))
                // Second text line shimmer
                Spacer(
                    modifier = Modifier
                        .width(ShimmerSubtitleWidth)
                        .height(ShimmerSubtitleHeight)
                        .clip(RoundedCornerShape(ShimmerLineCornerRadius))
                        .shimmerEffect()
                )
            }
        }
    }
}
