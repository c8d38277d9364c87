// Stand-in for androidx.compose.material:material (Material 2), which the registry doesn't serve.
// Only the members the code calls; the work is handed on to the served material3 1.3.2.
package androidx.compose.material

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.minimumInteractiveComponentSize as m3MinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The Material 2 colours the code reads, taken from the material3 colour scheme in force. */
@Immutable
class Colors(
    val surface: Color,
    val isLight: Boolean,
)

object MaterialTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            return Colors(
                surface = scheme.surface,
                isLight = scheme.surface.luminance() > 0.5f,
            )
        }
}

@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    androidx.compose.material3.contentColorFor(backgroundColor)

/** Material 2 elevation overlay; the code only asks whether one is in force and lightens dark surfaces itself. */
interface ElevationOverlay

private object DefaultElevationOverlay : ElevationOverlay

val LocalElevationOverlay: ProvidableCompositionLocal<ElevationOverlay?> =
    staticCompositionLocalOf { DefaultElevationOverlay }

fun Modifier.minimumInteractiveComponentSize(): Modifier = m3MinimumInteractiveComponentSize()

fun ripple(): IndicationNodeFactory = androidx.compose.material3.ripple()
