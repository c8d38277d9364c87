/*
 * Draws a loading placeholder for a table section: a vertical, top-aligned, horizontally centred
 * column holding an icon-sized shimmer, a spacer-height element and a title-sized shimmer. Each
 * size comes from DesignTokens, so changing a token changes the placeholder layout.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import unnamed.SizeModifiers
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import sid.sdk.ui.utils.extensions.shimmerEffect

import androidx.compose.ui.Alignment
import unnamed.ged
import unnamed.rk9
import androidx.compose.foundation.layout.Arrangement
import unnamed.rsd

@Composable
fun showTableSectionShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both shimmer blocks share this corner radius so their rounding matches.
        val cornerRadius = DesignTokens.shimmerCornerRadius
        val iconShimmer = ged.b(
            SizeModifiers.height(SizeModifiers.width(Modifier, DesignTokens.iconShimmerWidth), DesignTokens.iconShimmerHeight),
            rk9.a(cornerRadius)
        ).shimmerEffect()
        rsd.a(iconShimmer)

        // This element has height only, with no shimmer, and separates the icon block from the
        // title block.
        rsd.a(
            SizeModifiers.height(Modifier, DesignTokens.shimmerSpacing)
        )

        val titleShimmer = ged.b(
            SizeModifiers.height(SizeModifiers.width(Modifier, DesignTokens.titleShimmerWidth), DesignTokens.titleShimmerHeight),
            rk9.a(cornerRadius)
        ).shimmerEffect()
        rsd.a(titleShimmer)
    }
}
