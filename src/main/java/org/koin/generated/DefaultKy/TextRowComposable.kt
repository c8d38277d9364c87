/*
 * Draws a text label over a background color that fills the box, with padding from
 * ContentBinderDimens around the label.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
public fun TextRowComposable(
    backgroundColor: Color,
    text: String,
    textColor: Color
) {
    Box {
        // Full-size background layer under the label
        Spacer(Modifier.fillMaxSize().background(backgroundColor))
        // The label is drawn after the spacer, so it sits on top of it.
        StatusLabelBlock(text, Modifier.padding(ContentBinderDimens.labelPadding), color = textColor)
    }
}
