/*
 * Draws a placeholder row with two shimmering lines and a trailing element. It is meant to be
 * called from inside a Column, because invoke is an extension on ColumnScope. A weighted column
 * holding the two rounded bars takes the width the trailing element leaves free.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import sid.sdk.ui.utils.extensions.shimmerEffect

object SkeletonContent {
    @Composable
    operator fun ColumnScope.invoke() {
        // Centering lines the trailing element up with the middle of the two-bar column.
        // rowEndPadding replaces defaultPadding on the end side only.
        Row(
            modifier = Modifier
                .padding(
                    start = defaultPadding,
                    top = defaultPadding,
                    end = rowEndPadding,
                    bottom = defaultPadding,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes this column take whatever width remains after TrailingContent is
            // measured.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Padding comes before clip, so each rounded shimmer stops short of the column end
                // by its own end padding.
                Spacer(
                    modifier = Modifier
                        .height(height = skeletonFirstLineHeight)
                        .fillMaxWidth()
                        .padding(end = skeletonFirstLineEndPadding)
                        .clip(RoundedCornerShape(skeletonFirstLineCornerRadius))
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.height(skeletonLineSpacing))
                Spacer(
                    modifier = Modifier
                        .height(height = skeletonSecondLineHeight)
                        .fillMaxWidth()
                        .padding(end = skeletonSecondLineEndPadding)
                        .clip(RoundedCornerShape(skeletonSecondLineCornerRadius))
                        .shimmerEffect()
                )
            }
            // Measured before the weighted column, so its width is taken first and the bars get
            // the remainder.
            TrailingContent(true)
        }
    }
}
