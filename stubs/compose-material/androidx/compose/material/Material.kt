// Stand-in for androidx.compose.material:material (Material 2), which the registry doesn't serve.
// Only the members the code calls; the work is handed on to the served material3 1.3.2.
package androidx.compose.material

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.minimumInteractiveComponentSize as m3MinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

/** The Material 2 colours the code reads, taken from the material3 colour scheme in force. */
@Immutable
class Colors(
    val primary: Color,
    val surface: Color,
    val onSurface: Color,
    val isLight: Boolean,
)

object MaterialTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            return Colors(
                primary = scheme.primary,
                surface = scheme.surface,
                onSurface = scheme.onSurface,
                isLight = scheme.surface.luminance() > 0.5f,
            )
        }
}

@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    androidx.compose.material3.contentColorFor(backgroundColor)

/** Material 2 elevation overlay: lightens surfaces in a dark theme by their elevation. */
interface ElevationOverlay {
    @Composable
    fun apply(color: Color, elevation: Dp): Color
}

private object DefaultElevationOverlay : ElevationOverlay {
    @Composable
    override fun apply(color: Color, elevation: Dp): Color {
        val colors = MaterialTheme.colors
        return if (elevation > 0.dp && !colors.isLight) {
            val alpha = ((4.5f * ln(elevation.value + 1)) + 2f) / 100f
            contentColorFor(color).copy(alpha = alpha).compositeOver(color)
        } else {
            color
        }
    }
}

val LocalElevationOverlay: ProvidableCompositionLocal<ElevationOverlay?> =
    staticCompositionLocalOf { DefaultElevationOverlay }

fun Modifier.minimumInteractiveComponentSize(): Modifier = m3MinimumInteractiveComponentSize()

fun ripple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): IndicationNodeFactory = androidx.compose.material3.ripple(bounded, radius, color)

/** Material 2 button colours, carried as the material3 ones that do the drawing. */
object ButtonDefaults {
    @Composable
    fun buttonColors(
        backgroundColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        contentColor: Color = contentColorFor(backgroundColor),
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
            .compositeOver(MaterialTheme.colors.surface),
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
    )
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = androidx.compose.material3.ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = colors,
    content = content,
)

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color)
