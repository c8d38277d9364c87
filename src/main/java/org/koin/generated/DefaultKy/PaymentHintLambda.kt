/*
 * Draws a payment status block as a three-argument composable lambda. A title sits at the bottom
 * end of a fixed-width box. Over it sits a padded row with a status label and an icon. The label
 * background is chosen from the status text, and the icon is enabled from the style and the
 * enabled flag.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class PaymentHintLambda(
    val title: String,
    val text: String,
    val lightColor: Long,
    val darkColor: Long,
    val style: AlignmentValue?,
    val enabled: Boolean,
    val padding: Long,
    val icon: Int
) : Lambda<Unit>(3), (Any?, Composer, Int) -> Unit {
    override fun invoke(
        formattedConfig: Any?,
        composer: Composer,
        changed: Int,
    ) {
        // When the change bits show no relevant change and the composer permits skipping, the
        // earlier output is kept and nothing is redrawn.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Box(
                modifier = Modifier
                    .width(StatusDimens.blockSize)
                    .height(IntrinsicSize.Max)
            ) {
                // Fills the width and anchors to the bottom end, with its content aligned to the
                // center end.
                PaymentStatusTitle(
                    title = title,
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd),
                    alignment = Alignment.CenterEnd,
                )

                // Centered inside the outer box, with its own end padding distinct from the other
                // sides.
                Box(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .align(Alignment.Center)
                        .padding(
                            start = StatusDimens.contentPadding,
                            top = StatusDimens.contentPadding,
                            end = StatusDimens.contentEndPadding,
                            bottom = StatusDimens.contentPadding
                        )
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The text is compared in lowercase against one fixed status phrase. For
                        // example, that phrase in capitals still selects lightColor, and any other
                        // text selects darkColor.
                        val state = when (text.lowercase()) {
                            "ожидает оплаты" -> lightColor
                            else -> darkColor
                        }
                        StatusLabelBlock(
                            text = text,
                            modifier = Modifier
                                .weight(1f),
                            backgroundColor = state
                        )

                        StatusIconRow(
                            enabled = style != null && enabled,
                            modifier = Modifier.padding(start = StatusDimens.iconStartPadding),
                            iconColorResId = padding
                        )
                    }
                }
            }
        }
    }

}
