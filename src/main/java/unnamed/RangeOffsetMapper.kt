/*
 * Maps a load state to a transition value chosen by kind: kind 0 always yields size wrapped as
 * UnsignedInt, kind 1 always yields a zero LongValue, and any other kind yields a slide offset.
 * For other kinds, Before takes the enter slide's offset for size, After takes the exit slide's,
 * and Current takes zero.
 */
package unnamed
import kotlin.jvm.internal.Lambda

class RangeOffsetMapper(
    val owner: TransitionModifierNode,
    val size: Long,
    val kind: Int
) : Lambda<Any?>(1),
    (LoadState) -> Any? {
    override fun invoke(state: LoadState): Any? {
        return when (this.kind) {
            0 -> {
                return when (state) {
                    LoadState.Before -> UnsignedInt(size)
                    LoadState.Current -> UnsignedInt(size)
                    LoadState.After -> {
                        // The cast throws unless transitionInfo is an ExitTransitionInfo.
                        val exitData =
                            (owner.transitionInfo as ExitTransitionInfo).data
                        return UnsignedInt(size)
                    }
                }
            }

            1 -> {
                if (owner.cachedResult != null && owner.lookupCachedResult() != null && owner.cachedResult != owner.lookupCachedResult()) {
                    when (state) {
                        LoadState.Before -> return LongValue(0.toLong())
                        LoadState.Current -> return LongValue(0.toLong())
                        LoadState.After -> {
                            val exitData =
                                (owner.transitionInfo as ExitTransitionInfo).data
                            return LongValue(0.toLong())
                        }
                    }
                }
                return LongValue(0.toLong())
            }

            else -> {
                // Both the transitionData and transitionInfo casts run before state is examined,
                // so they must succeed even for Current, whose offset is always 0.
                val slide = (owner
                    .transitionData as EnterTransitionData).data.slide
                // A null slide or slideOffset gives 0; otherwise slideOffset receives size wrapped
                // as UnsignedInt, and its value becomes the offset.
                val enterOffset =
                    if (slide?.slideOffset != null) slide.slideOffset.invoke(UnsignedInt(size))
                        .value else
                        0L
                val slide2 =
                    (owner.transitionInfo as ExitTransitionInfo).data.slide
                val exitOffset =
                    if (slide2?.slideOffset != null) slide2.slideOffset.invoke(UnsignedInt(size))
                        .value else
                        0L
                var offset = 0L
                when (state) {
                    LoadState.Before -> offset = enterOffset
                    LoadState.Current -> offset = 0L
                    LoadState.After -> offset = exitOffset
                }
                return LongValue(offset)
            }
        }
    }
}
