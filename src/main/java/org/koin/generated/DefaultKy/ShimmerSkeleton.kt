/*
 * Draws a loading placeholder: a shimmering rounded title bar between two vertical spacers,
 * followed by a divider. All sizes come from shared dimension values such as skeletonTitleHeight
 * and defaultPadding.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import sid.sdk.ui.utils.extensions.shimmerEffect

object ShimmerSkeleton {

    @Composable
    fun render(modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(height = skeletonVerticalSpacing))
            // Padding comes before clip and shimmerEffect, so the rounded shimmer covers only the
            // bar narrowed by skeletonTitleEndPadding.
            Spacer(
                modifier = Modifier
                    .height(skeletonTitleHeight)
                    .fillMaxWidth()
                    .padding(end = skeletonTitleEndPadding)
                    .clip(RoundedCornerShape(skeletonTitleCornerRadius))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(skeletonVerticalSpacing))
            // The divider is inset by dividerStartPadding on the start side and by defaultPadding
            // on the end side, unlike the full-width bar above it.
            DividerComposable.drawDivider(
                modifier = Modifier
                    .padding(start = dividerStartPadding, end = defaultPadding)
            )

        }
    }
}
