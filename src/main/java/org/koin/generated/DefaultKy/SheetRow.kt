/*
 * Unpacks a row's text, brushes and flags, and resolves its three pairs of color models into
 * colors. It then draws SheetRowContent inside a SheetSurface with the given background and the
 * row elevation. onAction is both forwarded to the content and, when present, made the surface's
 * click handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * Card for a sheet row; the row's color models are resolved to colors for its content.
 */
@Composable
internal fun SheetRow(
    row: ActionHandler3,
    modifier: Modifier,
    accentColor: Color,
    titleColor: Color,
    backgroundColor: Color,
    onAction: ((ActionHandler3, Click?) -> Unit)?,
) {
    val title = row.title
    val subtitle = row.subtitle
    val titleBrush = row.titleBrush
    val subtitleBrush = row.subtitleBrush
    val flags = row.flags
    val checkable = row.checkable
    // A null isCompleted counts as false.
    val isCompleted = row.isCompleted == true

    // Each color and its alternate are resolved together, giving primary, secondary and tertiary
    // values for the content.
    val primary = ActionHandler3.resolveColors(row.primaryColor, row.primaryColorAlt)
    val secondary = ActionHandler3.resolveColors(row.secondaryColor, row.secondaryColorAlt)
    val tertiary = ActionHandler3.resolveColors(row.tertiaryColor, row.tertiaryColorAlt)

    SheetSurface(
        modifier.composed {
            // With a null onAction the modifier is returned unchanged, so the surface has no click
            // handling. Otherwise a tap reports the row together with its checkable value.
            if (onAction != null) clickable { onAction(row, checkable) } else this
        },
        backgroundColor,
        StatusDimens.sheetRowElevation,
    ) {
        SheetRowContent(
            subtitle = subtitle,
            titleColor = titleColor,
            primary = primary,
            secondary = secondary,
            subtitleBrush = subtitleBrush,
            title = title,
            accentColor = accentColor,
            flags = flags,
            tertiary = tertiary,
            titleBrush = titleBrush,
            isCompleted = isCompleted,
            checkable = checkable,
            onAction = onAction,
            row = row,
        )
    }
}
