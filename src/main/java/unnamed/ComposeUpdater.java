/*
 * Re-runs ComposeUpdates.render with the state, key, flags and update content captured at
 * construction, passing the composer it receives as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeUpdater implements Function2 {
    public final int $$changed;
    public final UpdateFlags $flags;
    public final int $key1;
    public final ComposableContent $onUpdate;
    public final Object $state;

    public ComposeUpdater(Object obj, int i, UpdateFlags flags, ComposableContent composableContent, int i2) {
        this.$state = obj;
        this.$key1 = i;
        this.$flags = flags;
        this.$onUpdate = composableContent;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is ORed into the stored changed flags before they pass through updateChangedFlags;
        // the second invoke argument is ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i2 = this.$key1;
        UpdateFlags flags = this.$flags;
        ComposableContent composableContent = this.$onUpdate;
        ComposeUpdates.render(this.$state, i2, flags, composableContent, composer, i);
        return Unit.INSTANCE;
    }
}
