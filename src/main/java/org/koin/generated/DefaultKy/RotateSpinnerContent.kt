/*
 * Draws a loading placeholder for a header and a list. A header row with two shimmering bars comes
 * first, then a gap, then three ShimmerListItem rows stacked in a column. All sizes come from
 * shared Shimmer constants. Shapes are clipped before shimmerEffect, so the effect follows the
 * rounded corners.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect
import unnamed.vs4

@Composable
fun RotateSpinnerContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Header row shimmer
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = vs4.b,
        ) {
            // Padding is applied after width, so the end spacing is taken out of
            // ShimmerHeaderTitleWidth. The clipped shimmer then covers only the remaining inner
            // part.
            Spacer(
                modifier = Modifier
                    .height(ShimmerHeaderTitleHeight)
                    .width(ShimmerHeaderTitleWidth)
                    .padding(end = ShimmerHeaderSpacing)
                    .clip(RoundedCornerShape(ShimmerHeaderCornerRadius))
                    .shimmerEffect()
            )
            Spacer(
                modifier = Modifier
                    .height(ShimmerHeaderActionHeight)
                    .width(ShimmerHeaderActionWidth)
                    .clip(RoundedCornerShape(ShimmerHeaderCornerRadius))
                    .shimmerEffect()
            )
        }
        Spacer(modifier = Modifier.height(ShimmerHeaderSpacing))
        // List items shimmer
        Column {
            // The number of placeholder rows is fixed at three.
            ShimmerListItem()
            ShimmerListItem()
            ShimmerListItem()
        }
    }
}
