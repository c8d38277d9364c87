/*
 * Shimmer loading layout for a list section: a placeholder, a block and a row of four smaller
 * placeholders, separated by fixed spacing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val ListSectionContent: @Composable ColumnScope.() -> Unit = {
    ShimmerPlaceholder()
    Spacer(Modifier.height(ShimmerTopSpacing))
    ShimmerBlock()
    Spacer(Modifier.height(ShimmerBottomSpacing))
    val arrangement = if (isWideScreenTall()) {
        // On wide, tall screens SpaceBetween spreads the items, so no extra spacers are added.
        Arrangement.SpaceBetween
    } else {
        Arrangement.spacedBy(ShimmerItemSpacing, Alignment.CenterHorizontally)
    }
    // The row always uses SpaceBetween; arrangement only decides the extra spacers.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(4) {
            ShimmerPlaceholder2()
            // Spacers go only between items: for indexes 0 to 3 the check fails at 3, so three
            // spacers follow the first three placeholders.
            if (arrangement != Arrangement.SpaceBetween && 4 != it + 1) {
                Spacer(Modifier.width(ShimmerItemSpacing))
            }
        }
    }
}
