/*
 * Draws a separator as two SeparatorLine halves stacked in a centred column, with a fixed spacer
 * between them. The caller's modifier sizes the column.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Separator(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both lines have weight 0.5, so they split the height left after the spacer equally; for
        // example, 20 dp left gives 10 dp each.
        SeparatorLine(
            Modifier.weight(
                0.5f
            )
        )
        Spacer(Modifier.height(DimenTokens.separatorSpacing))
        SeparatorLine(
            Modifier.weight(
                0.5f
            )
        )
    }
}
