/*
 * Renders an error dialog body: a Box holding a column with a title and a description, plus a
 * square button pinned to its bottom-end corner. Both texts come from the optional preferences,
 * and each falls back to an empty string when preferences, their texts or the value is null.
 * Before display, the description passes through TextNewlineFlattener together with the
 * showDescription flag. Tapping the description forwards to onRetry, while the corner button calls
 * onDismiss and shows ErrorTextComposable for the same preferences.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import sid.sdk.global.models.SIDPreferences

/**
 * Error dialog body: title and description texts with a button aligned in the corner.
 */
@Composable
fun ErrorDialogContent(
    dialogTag: Color,
    onDismiss: () -> Unit,
    preferences: SIDPreferences?,
    titleTextSize: TextUnit,
    showDescription: Boolean,
    descriptionTextSize: TextUnit,
    onRetry: (Any?) -> Unit,
) {
    Box(modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical)) {
        // The bottom padding leaves space at the bottom of the Box, which is where the button
        // below is aligned.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.contentBottomPadding)
        ) {
            // Null preferences, texts or titleError all give an empty title, so TitleText is still
            // laid out.
            val errorMessage = preferences?.texts?.titleError ?: ""

            TitleText(text = errorMessage, textAlign = TextAlign.Start, maxLines = 2, fontSize = titleTextSize)

            Spacer(modifier = Modifier.height(Dimens.spacerHeight))

            val descriptionError = preferences?.texts?.descriptionError
            // The flattener takes the raw, possibly null text and the showDescription flag; its
            // result can be null, which the call below replaces with an empty string.
            val description = TextNewlineFlattener.flattenNewlines(descriptionError, showDescription)

            DescriptionText(
                text = description ?: "",
                textAlign = TextAlign.Start,
                maxLines = 2,
                fontSize = descriptionTextSize,
                onClick = onRetry
            )
        }
        // Declared after the Column inside the same Box, so it draws over the column at BottomEnd.
        // The content colour is contentColorFor of onSurface at 0.8 alpha composited over surface,
        // and both disabled colours reuse dialogTag.
        Button(
            onClick = onDismiss,
            modifier = Modifier
                .size(Dimens.buttonSize)
                .align(Alignment.BottomEnd),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = dialogTag,
                contentColor = contentColorFor(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface)
                ),
                disabledBackgroundColor = dialogTag,
                disabledContentColor = dialogTag
            )
        ) {
            ErrorTextComposable(preferences)
        }
    }
}
