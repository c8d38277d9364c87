/*
 * Returns an ArrangementPolicy, sharing one constant for the default pair and otherwise caching a
 * policy in the Composer's remembered slot, rebuilt when an argument changes or the slot is empty.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public abstract class RememberCache {
    public static final ArrangementPolicy empty = new ArrangementPolicy(Arrangers.ARRANGER_CENTER, Alignments.DEFAULT);

    public static final ArrangementPolicy remember(ArrangementSpec arrangement, Transform alignment, Composer $composer, int $changed) {
        if (arrangement.equals(Arrangers.ARRANGER_CENTER) && alignment.equals(Alignments.DEFAULT)) {
            ComposerState state = (ComposerState) $composer;
            // Each branch opens and closes a group under its own key, keeping the two paths
            // distinct in the composer's group structure.
            state.startGroup(-1446604504);
            state.endGroup(false);
            return empty;
        }
        ComposerState state = (ComposerState) $composer;
        state.startGroup(-1446550657);
        // The cached policy is stale when either argument is flagged as changed
        int invalid = ((($changed & 0xe) ^ 6) > 4 && state.changed(arrangement) || ($changed & 6) == 4 ? 1 : 0)
                | (((($changed & 0x70) ^ 0x30) <= 32 || !state.changed(alignment)) && ($changed & 0x30) != 32 ? 0 : 1);
        Object cached = state.rememberedValue();
        if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
            cached = new ArrangementPolicy(arrangement, alignment);
            state.updateRememberedValue(cached);
        }
        ArrangementPolicy constraintsKey = (ArrangementPolicy) cached;
        state.endGroup(false);
        return constraintsKey;
    }
}
