package sid.sdk.ui.utils.extensions

import org.koin.generated.DefaultKy.ShimmerEffectModifier
import androidx.compose.ui.Modifier as ComposeModifier
import unnamed.ModifierChains

/**
 * Appends the shimmer modifier after any modifiers already in this chain.
 */
fun ComposeModifier.shimmerEffect(): ComposeModifier = ModifierChains.then(this, ShimmerEffectModifier.INSTANCE)
