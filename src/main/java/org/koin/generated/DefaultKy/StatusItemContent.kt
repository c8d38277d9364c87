/*
 * Renders one status entry as a row: a weighted column that stacks an optional title line, an
 * optional subtitle line and optional status text, followed by StatusIconRow. Each block appears
 * only when its text is non-blank, and top paddings change with which earlier blocks were shown.
 * The caller's expanded state and onClick go to the title, subtitle and status labels, and a null
 * onClick becomes a no-op lambda. The two StatusTextBlock actions hide themselves through
 * remembered flags keyed to description and subtitle, so new text brings them back.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import java.util.Locale
import unnamed.p72
import unnamed.q72

/**
 * As a ColumnScope extension it must be called inside a Column; expanded is only read here, so
 * whoever owns it decides when it toggles.
 */
@Composable
fun ColumnScope.StatusItemContent(
    bottomPadding: Dp,
    showDivider: Boolean,
    subtitle: String?,
    title: String?,
    statusText: String?,
    onClick: ((String) -> Unit)?,
    description: String?,
    expanded: MutableState<Boolean>,
    textColors: q72,
    actionText: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = DimenTokens.spacing12,
                top = DimenTokens.spacing12,
                end = bottomPadding,
                bottom = DimenTokens.spacing12,
            ),
    ) {
        // weight(1f) gives this column the width left after StatusIconRow is measured, and
        // heightIn keeps it at least columnHeight tall even when every text is blank.
        Column(
            modifier = Modifier
                .heightIn(min = DimenTokens.columnHeight)
                .fillMaxHeight()
                .weight(1f),
        ) {
            // IntrinsicSize.Max sizes this row to its tallest child so the title and the
            // description action can both center vertically in it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!title.isNullOrBlank()) {
                    // weight(1f, fill = false) lets a long title shrink to leave room for the
                    // description action, while a short title keeps only its own width.
                    Box(
                        modifier = Modifier
                            .heightIn(min = DimenTokens.titleHeight)
                            .weight(1f, fill = false),
                    ) {
                        TitleLabelBlock(
                            title,
                            Modifier.align(Alignment.CenterStart),
                            color = p72.titleTextColor,
                            expanded = expanded.value,
                            onClick = onClick ?: {},
                        )
                    }
                }

                // The description action hides itself once used; reset when the description changes
                var descriptionHidden by remember(description) { mutableStateOf(false) }
                // Example: tapping the action while description is "A" hides it; a later
                // description "B" gets a fresh false flag, so the action shows again.
                if (!description.isNullOrBlank() && !descriptionHidden) {
                    Box(
                        modifier = Modifier.heightIn(min = DimenTokens.titleHeight),
                    ) {
                        // The description goes in first and the title second; the block is sized
                        // to iconSize and pinned to the row's end.
                        StatusTextBlock(
                            description,
                            title,
                            Modifier
                                .size(DimenTokens.iconSize)
                                .align(Alignment.CenterEnd)
                                .padding(start = DimenTokens.iconStartPadding),
                            onClick = {
                                descriptionHidden = true
                            },
                            textColors = textColors,
                        )
                    }
                }
            }

            if (!subtitle.isNullOrBlank()) {
                // The gap above the subtitle is spacing8 when a title is shown and spacing16 when
                // the title is blank.
                Row(
                    modifier = Modifier
                        .padding(top = if (!title.isNullOrBlank()) DimenTokens.spacing8 else DimenTokens.spacing16)
                        .fillMaxWidth(),
                ) {
                    Box(
                        modifier = Modifier
                            .heightIn(min = DimenTokens.subtitleHeight)
                            .weight(1f, fill = false),
                    ) {
                        SubtitleLabelBlock(
                            subtitle,
                            Modifier,
                            expanded.value,
                            onClick ?: {},
                        )
                    }

                    // subtitlePlan is remembered per subtitle: after its action is tapped it stays
                    // hidden for that subtitle and goes back to false when the subtitle changes.
                    var subtitlePlan by remember(subtitle) { mutableStateOf(false) }
                    if (!subtitlePlan) {
                        // alignByBaseline lines this action up with the subtitle label's baseline
                        // in the same row.
                        StatusTextBlock(
                            actionText,
                            subtitle,
                            Modifier
                                .size(DimenTokens.iconSize)
                                .alignByBaseline()
                                .padding(start = DimenTokens.spacing8),
                            onClick = {
                                subtitlePlan = true
                            },
                            textColors = textColors,
                        )
                    }
                }
            }

            if (!statusText.isNullOrBlank()) {
                // Lowercasing with Locale.ROOT makes the match ignore letter case whatever the
                // device locale is, so any casing of this literal gets pendingStatusColor; any
                // other text gets a fixed color picked by isDarkTheme().
                val statusColor = if (statusText.lowercase(Locale.ROOT) == "ожидает оплаты") {
                    p72.pendingStatusColor
                } else {
                    Color(if (isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273)
                }
                // Top padding is statusTopPadding when a title or subtitle is non-blank, else
                // spacing16; with only status text present, for example, it uses spacing16.
                TextComponents2(
                    statusText,
                    Modifier
                        .heightIn(min = DimenTokens.statusHeight)
                        .padding(
                            top = if (!subtitle.isNullOrBlank() || !title.isNullOrBlank()) {
                                DimenTokens.statusTopPadding
                            } else {
                                DimenTokens.spacing16
                            }
                        ),
                    statusColor,
                    expanded.value,
                    onClick ?: {},
                )
            }
        }

        // Because it comes after the weighted column, it keeps its natural width and the column
        // shrinks around it; showDivider is passed on unchanged.
        StatusIconRow(showDivider)
    }
}
