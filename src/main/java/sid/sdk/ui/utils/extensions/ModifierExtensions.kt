/*
 * Adds a shimmer effect by chaining the shared ShimmerEffectModifier after the receiver.
 */
package sid.sdk.ui.utils.extensions

import org.koin.generated.DefaultKy.ShimmerEffectModifier
import androidx.compose.ui.Modifier
import unnamed.ModifierChains

fun Modifier.shimmerEffect(): Modifier = ModifierChains.then(this, ShimmerEffectModifier.INSTANCE)
