/*
 * A composable loading placeholder: a padded, full-width column that centres a rounded shimmering
 * bar above an arrow icon.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import unnamed.SizeModifiers
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import sid.sdk.ui.utils.extensions.shimmerEffect
import unnamed.iu4

@Composable
fun ShimmerPlaceholder() {
    // Padding comes after the sizing modifiers and iu4(), so it applies inside those bounds, with
    // its own end value.
    Column(
        modifier = SizeModifiers.heightIn(Modifier, StatusDimens.placeholderSize)
            .then(SizeModifiers.fillMaxWidth)
            .then(iu4())
            .padding(
                start = StatusDimens.placeholderPadding,
                top = StatusDimens.placeholderPadding,
                end = StatusDimens.placeholderEndPadding,
                bottom = StatusDimens.placeholderPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before shimmerEffect so the shimmer is drawn inside the rounded corners.
        Box(
            modifier = SizeModifiers.width(SizeModifiers.height(Modifier, StatusDimens.shimmerSize), StatusDimens.shimmerExtent)
                .clip(RoundedCornerShape(StatusDimens.shimmerCornerRadius))
                .shimmerEffect()
        )
        // Column stacks its children, so the arrow sits below the shimmer bar.
        renderArrowIcon(true)
    }
}
